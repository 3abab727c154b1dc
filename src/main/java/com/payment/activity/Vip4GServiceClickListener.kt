/*
 * Handles Vip4GServiceActivity clicks. Action 0 starts Sim4GPlanActivity from the clicked view and
 * records a change-plan click tagged vip_type 4g. Any other code opens the manager.
 */
package com.payment.activity

import android.view.View
import android.widget.TextView
import com.a4x.paymentcore.track.payClickTrack
import com.payment.R

class Vip4GServiceClickListener(val activity: Vip4GServiceActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                Sim4GPlanActivity.startByTrackView(activity.activity, v)
                (activity.findViewByIdCached(activity, R.id.tv_change_plan) as TextView).payClickTrack(Pair("vip_type","4g"))
            }
            else -> Vip4GServiceActivity.openManager(activity)
        }
    }
}
