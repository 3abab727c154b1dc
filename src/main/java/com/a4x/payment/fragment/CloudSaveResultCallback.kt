/*
 * On a successful payment result, opens VipServiceOldActivity with the fragment's getUsingTire
 * value and then finishes the fragment; a failed result does nothing.
 */
package com.a4x.payment.fragment

import com.fennolor.paymentcore.OutcomeCallback
import com.fennolor.paymentcore.PayResult

class CloudSaveResultCallback(private val fragment: CloudSaveFragment) : OutcomeCallback {
    override fun onResult(result: PayResult) {
        if (result.isSuccess) {
            VipServiceOldActivity.start(fragment, fragment.getUsingTire())
            fragment.finish()
        }
    }
}
