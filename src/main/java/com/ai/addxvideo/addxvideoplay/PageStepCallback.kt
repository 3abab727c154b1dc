/*
 * Forwards a PageStep result to a handler chosen by kind. Target is untyped, so each branch casts
 * it, and a target that does not match its kind throws ClassCastException.
 */
package com.ai.addxvideo.addxvideoplay

import com.belvovia.common.steps.PageStep
import com.ai.addxbase.mvvm.LocationActivity

// Forwards a page step result to the handler selected by kind
internal class PageStepCallback(
    private val target: Any,
    private val kind: Int,
) : PageStep.StepResultCallback {
    override fun onStepResult(
        step: PageStep,
        result: PageStep.PageStepResult,
    ) {
        when (kind) {
            0 -> AddxBaseVideoView.instanceStepResultHandler(target as AddxBaseVideoView, step, result)
            // Kind 1 takes a screenshot unless the step failed and saves it through
            // ScreenShotSaveCallback; a null player skips the screenshot.
            1 -> {
                val view = target as AddxBaseVideoView
                if (result != PageStep.PageStepResult.Failed) {
                    view.iAddxPlayer?.screenShot(ScreenShotSaveCallback(view))
                }
            }
            2 -> AddxBaseVideoView.instanceStepResultHandler2(target as AddxBaseVideoView, step, result)
            else -> LocationActivity.startLocating(target as LocationActivity, result)
        }
    }
}
