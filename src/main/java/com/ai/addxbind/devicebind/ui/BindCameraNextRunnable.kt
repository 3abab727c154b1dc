/*
 * Performs one of two deferred actions on BindCameraNextActivity. Case 0 forwards to the feedback
 * click; any other number closes the loading dialog and opens BindCameraActivity with the current
 * intent.
 */
package com.ai.addxbind.devicebind.ui

/**
 * Deferred actions of [BindCameraNextActivity], selected by [caseId].
 */
class BindCameraNextRunnable(private val activity: BindCameraNextActivity, private val caseId: Int) : Runnable {

    override fun run() {
        when (caseId) {
            0 -> {
                activity.onFeedbackClick()
            }
            else -> {
                activity.dismissLoadingDialog()
                BindCameraActivity.start(activity, activity.intent)
            }
        }
    }
}
