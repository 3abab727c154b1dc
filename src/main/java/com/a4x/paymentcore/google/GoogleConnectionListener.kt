/*
 * Reacts to billing connection events by retrying the connection and then reporting the outcome to
 * the executor's service listeners. Retries are limited by a counter held in a caller-supplied
 * IntRef, so its value persists across every reconnect this listener starts. Each retry passes
 * this same listener back to startConnection, so the next event comes back here.
 */
package com.a4x.paymentcore.google

import com.fennolor.paymentcore.PayCode
import com.fennolor.paymentcore.PayResult
import com.belvovia.common.utils.LogUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlin.jvm.internal.Ref

internal class GoogleConnectionListener(
    private val retryCounter: Ref.IntRef,
    private val billingClient: BillingClient,
    private val executor: GoogleExcutorImpl
) : BillingClientStateListener {
    override fun onBillingServiceDisconnected() {
        LogUtils.d("Payment_Google", "google service disconnected")
        // With the counter starting at 0, three reconnects are attempted, and the fourth
        // disconnect reports failure.
        if (retryCounter.element < 3) {
            retryCounter.element++
            LogUtils.d("Payment_Google", "retry times ${retryCounter.element}")
            billingClient.startConnection(this)
        } else {
            // A disconnect has no BillingResult, so the failure carries 0 as its response code.
            val result: PayResult = PayHelper.result(PayCode.Failed, 0, "google service disconnected")
            executor.notifyServiceListeners(result)
        }
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        LogUtils.w("Payment_Google", "connect gs code: ${result.responseCode}")
        // An OK setup reports success at once, whatever the counter holds.
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            executor.notifyServiceListeners(
                PayHelper.result(
                    PayCode.Success,
                    result.responseCode,
                    "google service connected"
                )
            )
        } else if (retryCounter.element < 3) {
            // This logs the count before the increment, so the first retry logs 0, while the
            // disconnect path logs after incrementing.
            LogUtils.w("Payment_Google", "connect retry,retry times:${retryCounter.element} ${result.responseCode}")
            retryCounter.element++
            billingClient.startConnection(this)
        } else {
            // Once retries are used up, the last response code is passed on in both the code and
            // the message.
            executor.notifyServiceListeners(
                PayHelper.result(
                    PayCode.Failed,
                    result.responseCode,
                    "google service connect failed:${result.responseCode}"
                )
            )
        }
    }

}
