package com.a4x.paymentcore.google

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.belvovia.common.utils.LogUtils
import com.fennolor.paymentcore.PayCode
import com.fennolor.paymentcore.PayParams
import com.fennolor.paymentcore.PayResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Waits for the store's answer to the purchase flow of one product and resumes the waiting payment
 * with it. Success only when the store reports OK with a purchased (not pending) purchase of this
 * product; the purchase is passed on in any, for the server to verify. User cancel, already owned
 * and other codes come back as failures with the store's code as subCode.
 */
internal class PayStateListener(
    private val product: PayParams,
    private val executor: GoogleExcutorImpl,
    private val continuation: CancellableContinuation<PayResult>,
) : GooglePayUpdateListener(product) {

    override fun onPayUpdate(billingClient: BillingResult, list: List<Purchase>?) {
        if (!continuation.isActive) return
        val code = billingClient.responseCode
        val result = if (code == BillingClient.BillingResponseCode.OK) {
            // Updates for other products (another flow) are not this payment's answer.
            val purchase = list?.firstOrNull { it.products.contains(product.id) }
                ?: list?.firstOrNull { it.products.contains(product.basePlanId) }
                ?: return
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                PayHelper.result(PayCode.Success, code, "google purchase success", purchase)
            } else {
                PayHelper.result(PayCode.Failed, code, "google purchase not completed, state:${purchase.purchaseState}")
            }
        } else {
            PayHelper.result(PayCode.Failed, code, "google purchase failed:$code")
        }
        LogUtils.d("Payment_Google", "pay state of ${product.id}: $result")
        executor.payUpdateListeners.remove(product)
        continuation.resume(result)
    }
}
