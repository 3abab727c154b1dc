/*
 * Receives an in-app product details response and resumes the waiting coroutine with a PayResult.
 * On success, it matches the returned details to the requested products in request order and
 * attaches the converted items as the result's payload. On failure, it returns a Failed result
 * that carries the response code.
 */
package com.a4x.paymentcore.google

import com.fennolor.paymentcore.PayCode
import com.fennolor.paymentcore.PayParams
import com.fennolor.paymentcore.PayResult
import com.belvovia.common.utils.LogUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class InAppDetailsCallback(
    private val continuation: CancellableContinuation<PayResult>,
    private val productList: List<PayParams>
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(
        result: BillingResult,
        skuDetailsList: List<ProductDetails>
    ) {
        // Drops the response once the coroutine is cancelled or already resumed, so it is never
        // resumed twice.
        if (!continuation.isActive) {
            return
        }
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            LogUtils.w(
                "Payment_Google_PayHelper",
                "query inapp product success : $productList \n $skuDetailsList"
            )
            // The size in the message counts the returned details, not the matched ones.
            val res =
                PayHelper.result(
                    PayCode.Success,
                    result.responseCode,
                    "query inapp success size:${skuDetailsList.size}"
                )
            val list = mutableListOf<Any>()
            // The output follows productList order. A requested id with no INAPP detail is left
            // out, and a duplicated request gives a duplicate entry: a request for a, b and c with
            // details for a and c yields two items.
            for (productInfo in productList) {
                skuDetailsList.firstOrNull {
                    it.productId == productInfo.id && it.productType == BillingClient.ProductType.INAPP
                }?.run {
                    // The productId used here comes from the matched detail and equals
                    // productInfo.id.
                    list.add(PayHelper.parseInAppItem(productId, this))
                }
            }
            // The payload is a plain list of parsed items, which can be empty even on success.
            res.any = list
            continuation.resume(res)
        } else {
            LogUtils.e("Payment_Google_PayHelper", "query product failed : $skuDetailsList")
            continuation.resume(
                PayHelper.result(
                    PayCode.Failed,
                    result.responseCode,
                    "query product failed:${result.responseCode}"
                )
            )
        }
    }
}
