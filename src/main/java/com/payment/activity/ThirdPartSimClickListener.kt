/*
 * Handles four click cases for ThirdPartSimCardActivity, chosen by the caseId fixed at
 * construction. Cases 0 and 1 call the static selectVhSim and selectThirdPartSim helpers. Case 2
 * continues to InstallVhSimActivity, and any other value continues to the main screen. Both
 * continue cases tag their button with a spmD node and send a click track before navigating.
 */
package com.payment.activity

import android.content.Intent
import android.view.View
import android.widget.Button
import com.payment.R
import com.a4x.paymentcore.track.payClickTrack
import com.a4x.tracker_core.Tracker
import com.a4x.tracker_core.TrackNode
import com.ai.addxbase.jumpToMain

class ThirdPartSimClickListener(
    private val activity: ThirdPartSimCardActivity,
    private val caseId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseId) {
            0 -> ThirdPartSimCardActivity.selectVhSim(activity)
            1 -> ThirdPartSimCardActivity.selectThirdPartSim(activity)
            2 -> {
                // VH CONTINUE
                Tracker.setTrackNode(
                    activity.findViewByIdCached<Button>(activity, R.id.vh_continue),
                    TrackNode("spmD" to "install_official_card_btn")
                )
                payClickTrack(activity.findViewByIdCached<Button>(activity, R.id.vh_continue))
                // Launched for a result with request code 1000, so the install screen's outcome
                // comes back to this activity.
                activity.startActivityForResult(
                    Intent(activity, InstallVhSimActivity::class.java), 1000
                )
            }
            else -> {
                // Third part CONTINUE
                Tracker.setTrackNode(
                    activity.findViewByIdCached<Button>(activity, R.id.third_part_continue),
                    TrackNode("spmD" to "continue_own_card_btn")
                )
                payClickTrack(activity.findViewByIdCached<Button>(activity, R.id.third_part_continue))
                // Unlike case 2, this path starts no result-returning screen and hands control
                // straight to jumpToMain.
                jumpToMain(activity)
            }
        }
    }
}
