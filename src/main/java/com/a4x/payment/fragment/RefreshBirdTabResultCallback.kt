/*
 * On a successful payment result, posts EVENT_REFRESH_BIRD_TAB on the default RxBus; a failed
 * result posts nothing.
 */
package com.a4x.payment.fragment

import com.blankj.rxbus.RxBus
import com.fennolor.paymentcore.OutcomeCallback
import com.fennolor.paymentcore.PayResult

class RefreshBirdTabResultCallback : OutcomeCallback {
    override fun onResult(result: PayResult) {
        if (result.isSuccess) RxBus.getDefault().post("", "EVENT_REFRESH_BIRD_TAB")
    }
}
