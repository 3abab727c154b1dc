/*
 * Runs deferred actions on bind-flow screens using the same untyped-target pattern as the click
 * listener. run casts the stored target to the type its case expects and calls into it. Cases 0 to
 * 4 act on activities, and any other number reports a click event through WifiAPConnectFragment.
 */
package com.ai.addxbind.devicebind.ui

import com.ai.addxbind.devicebind.BindTrack

/**
 * Runs one of several deferred screen actions; [caseId] selects the action and the type of [target].
 */
class ActivityTaskRunnable(private val target: Any, private val caseId: Int) : Runnable {

    override fun run() {
        when (caseId) {
            0 -> {
                getT<APSetPasswordActivity>().run {
                    // savedPassword is read when the runnable runs, not when it is created.
                    connectWifi(savedPassword)
                }
            }
            1 -> {
                getT<BindCameraAPDingDongActivity>().releasePlayer()
            }
            2 -> {
                getT<CableGuideActivity>().run {
                    // The loading dialog is dismissed before the next screen starts, and the
                    // current intent is passed on so its extras carry forward.
                    dismissLoadingDialog()
                    BindCameraNextActivity.start(this, intent, "wired_guide_page")
                }
            }
            3 -> {
                getT<CableWireChooseActivity>().selectWiredQrMode()
            }
            4 -> {
                getT<Sim4GInfoCheckActivity>().run {
                    dismissLoadingDialog()
                }
            }
            else -> {
                // requireActivity throws if the fragment is no longer attached when this runs.
                getT<WifiAPConnectFragment>().run {
                    BindTrack.reportClick(
                        requireActivity(),
                        "page_connect_ap_guide_click",
                        "feedback_btn"
                    )
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> getT(): T = target as T
}
