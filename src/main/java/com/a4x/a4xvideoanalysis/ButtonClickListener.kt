package com.a4x.a4xvideoanalysis

import android.view.View

// kind selects which button of the bird analysis page was clicked
internal class ButtonClickListener(
    @JvmField val activity: AiBirdAnalysisActivity,
    @JvmField val kind: Int,
) : View.OnClickListener {

    /**
     * 0 is feedback, 1 refresh, 2 close, 3 submit, and any other value toggles.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> activity.onFeedbackClicked(v)
            1 -> activity.onRefreshClicked()
            2 -> activity.finish()
            3 -> activity.submitFeedback()
            else -> activity.onToggleClicked()
        }
    }
}
