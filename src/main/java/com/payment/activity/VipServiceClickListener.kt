/*
 * Routes VipServiceActivity clicks by action code. Action 0 acts as back, and action 1 opens
 * VipManagerAcitity and records a click on the detail view. Action 2 opens the awareness flow, and
 * any other code calls openVipManager.
 */
package com.payment.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.a4x.payment.fragment.CloudSaveFragment
import com.a4x.paymentcore.track.payClickTrack
import com.a4x.tracker_core.Tracker
import com.ai.addxbase.util.AppFuntionHelper
import com.payment.R

class VipServiceClickListener(val activity:VipServiceActivity, val action:Int):View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.onBackPressed()

            }
            1 -> {
                VipManagerAcitity.start(activity)
                (activity.findViewByIdCached(activity, R.id.vip_detail) as TextView).payClickTrack()
            }
            2 -> {
                var intent: Intent
                // When IsVicohome() is true the target is AwarenessActivity; otherwise it is the
                // intent from CloudSaveFragment. Either way the clicked view is attached as the
                // referrer track node before the activity starts, and the click is then recorded
                // as awareness.
                if(AppFuntionHelper.IsVicohome()){
                    intent = AwarenessActivity.buildIntent(activity)
                    Tracker.putReferrerTrackNode(intent, v)
                    activity.startActivity(intent)
                }else{
                    intent = CloudSaveFragment.buildIntent(activity)
                    Tracker.putReferrerTrackNode(intent, v)
                    activity.startActivity(intent)
                }


                (activity.findViewByIdCached(activity, R.id.tv_change_plan) as TextView).payClickTrack(Pair("vip_type","awareness"))
            }
            else -> VipServiceActivity.openVipManager(activity)
        }
    }
}
