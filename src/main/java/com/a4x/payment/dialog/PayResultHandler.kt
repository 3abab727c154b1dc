/*
 * Acts on a payment outcome according to step. At step 4, a successful payment opens
 * Vip4GServiceActivity, with referrer tracking taken from the window's decor view, and finishes
 * the current activity. At step 5 the activity finishes whatever the result; any other case leaves
 * it open.
 */
package com.a4x.payment.dialog

import android.content.Intent
import com.ai.addxbase.mvvm.BaseActivity
import com.fennolor.paymentcore.OutcomeCallback
import com.fennolor.paymentcore.PayResult
import com.payment.activity.Vip4GServiceActivity
import com.a4x.tracker_core.Tracker

class PayResultHandler internal constructor(
    private val step: Int,
    private val activity: BaseActivity) : OutcomeCallback {
    override fun onResult(payResult: PayResult) {
        val isPaySuccess = payResult.isSuccess
        if (isPaySuccess && step == 4) {
            val intent = Intent(activity, Vip4GServiceActivity::class.java)
            activity.startActivity(
                Tracker.putReferrerTrackNode(
                    intent,
                    activity.window.decorView
                )
            )
            activity.finish()
        } else if (step == 5) {
            activity.finish()
        }
    }
}
