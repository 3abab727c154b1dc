/*
 * Closes the PaymentFreeActivity once a payment outcome reports success; a failed outcome leaves
 * the screen open.
 */
package com.payment.activity

import com.fennolor.paymentcore.OutcomeCallback
import com.fennolor.paymentcore.PayResult

class PaymentFreeResultListener(private val activity: PaymentFreeActivity) : OutcomeCallback {

    override fun onResult(result: PayResult) {
        if (result.isSuccess) {
            activity.finish()
        }
    }
}
