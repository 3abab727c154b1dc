/*
 * Dispatches clicks on VHSimCardActivity by action code. Action 0 tags the thanks button, records
 * the click and opens a confirmation dialog that can't be dismissed from outside. The dialog's
 * right button makes another instance of this listener with action 3, which goes to the main
 * screen. Action 1 continues, 2 shows the privacy policy, and any other code retries.
 */
package com.payment.activity

import android.view.View
import android.widget.TextView
import app.ui.ClickActionListener
import app.util.AppUrlManager
import com.ai.addxbase.ActivityJumper
import com.ai.addxbase.mvvm.WebViewActivity
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.a4x.paymentcore.track.payClickTrack
import com.a4x.paymentcore.track.payTrack
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker
import com.payment.R

class VHSimCardClickListener(val activity:VHSimCardActivity, val action:Int):View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // The track node is set first, so the payClickTrack call that follows runs on a
                // view that is already tagged.
                Tracker.setTrackNode(activity.findViewByIdCached(activity, R.id.btn_thanks) as TextView,
                    TrackNode(Pair("spmD", "thanks_button")))
                (activity.findViewByIdCached(activity, R.id.btn_thanks) as TextView).payClickTrack()
                // ask for confirmation before leaving the page
                val dialog = CommonCornerDialog(activity)
                    .setCancelOutside(false)
                    .setTitleText(R.string.secondary_confirm_popup_title)
                    .setMessage(R.string.cam_no_data_plan_admin_user)
                    .setLeftText(R.string.cancel)
                    .setLeftClickListener(ClickActionListener(2))
                    .setRightText(R.string.secondary_confirm_popup_leave_btn)
                    .setRightClickListener(VHSimCardClickListener(activity, 3))
                // The dialog's decor view is tagged with the page and alert identifiers and
                // tracked before show(). If the window is null, tracking is skipped but the dialog
                // still opens.
                dialog.window?.decorView?.let { view ->
                    Tracker.setTrackNode(view, TrackNode(Pair("spmB", "4g_free_trial_guide_page"),
                        Pair("spmC", "leave_confirm_alert")))
                    view.payTrack()
                }
                dialog.show()
            }
            1 -> {
                VHSimCardActivity.onContinueClicked(activity)
            }
            2 -> {
                WebViewActivity.start(activity, AppUrlManager.getInstance().privacyPolicy, activity.getString(
                    R.string.privacy_policy))
            }
            3 -> {
                ActivityJumper.jumpToMain(activity)
            }
            else -> VHSimCardActivity.onRetryClicked(activity)
        }
    }
}
