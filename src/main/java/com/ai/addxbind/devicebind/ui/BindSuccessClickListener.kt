package com.ai.addxbind.devicebind.ui

import app.bind.dialog.InstallationGuideDialog
import android.view.View
import com.ai.addxbase.ADDXBind
import com.ai.addxbind.devicebind.BindTrack

/**
 * BindSuccessActivity 点击监听
 */
class BindSuccessClickListener(
    private val activity: BindSuccessActivity, private val action: Int
) : View.OnClickListener {
    /**
     * Action 1 ignores the click, and any value above 2 falls through to onNextOrHome.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> onGuideClick()

            // Intentionally does nothing
            1 -> {}

            2 -> onNextClick()

            else -> activity.onNextOrHome()
        }
    }

    // Click listener for guide button
    fun onGuideClick() {
        InstallationGuideDialog(activity).show()
    }

    // Click listener for next button
    fun onNextClick() {
        // Both tracking events are sent on every next click, before the flow chooses a page.
        BindTrack.reportClick(
            activity, "page_power_on_device_click", "next_btn"
        )
        BindTrack.reportDev(
            "dev_check_bluetooth_scan_permission_info",
            "true",
            "",
            activity
        )
        // The AP local bind flow opens the AP ding-dong page and hands it this activity's intent.
        // Otherwise the plain add-device page opens.
        if (ADDXBind.isInAPLocalBindFlow()) {
            BindCameraAPDingDongActivity.start(activity, activity.intent)
        } else {
            AddDevice1Activity.start(activity)
        }
    }
}
