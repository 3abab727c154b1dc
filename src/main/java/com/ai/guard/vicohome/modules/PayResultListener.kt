/*
 * Handles a payment outcome. Only a successful result while the pay manager reports V4 pay passes
 * true to the optional callback and opens the VIP service screen; any other result does nothing. A
 * throwaway view tagged with the spm value serves as the referrer node attached to the launch
 * intent.
 */
package com.ai.guard.vicohome.modules

import android.content.Intent
import android.view.View
import app.functions.Invoker1
import com.payment.activity.VipServiceActivity
import com.fennolor.paymentcore.OutcomeCallback
import com.fennolor.paymentcore.PayManager
import com.fennolor.paymentcore.PayResult
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker
import com.ai.addxbase.mvvm.BaseActivity

class PayResultListener(
        private val activity: BaseActivity,
        private val spm: String?,
        private val callback: Invoker1<in Boolean, Unit>?
) : OutcomeCallback {
    override fun onResult(result: PayResult) {
        val targetView = View(activity) //占位View，用于获取埋点参考
        Tracker.setTrackNode(targetView, TrackNode("spmB" to spm))
        if (result.isSuccess && PayManager.get().isV4Pay()) {
            // The callback runs before the VIP screen starts and is never invoked with false.
            callback?.invoke(true)
            val intent = Tracker.putReferrerTrackNode(
                    Intent(
                            activity, VipServiceActivity::class.java
                    ), targetView
            )
            activity.startActivity(intent)
        }
    }
}
