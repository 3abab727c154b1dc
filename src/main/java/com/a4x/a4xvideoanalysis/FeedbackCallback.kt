/*
 * Handles the result of committing a bird name: both outcomes dismiss the loading dialog and show
 * a toast, but only success finishes the activity, so after an error the list stays open.
 */
package com.a4x.a4xvideoanalysis

import util.ToastUtils
import com.ai.addxbase.ResultListener

class FeedbackCallback(private val activity: AiBirdAnalysisActivity) : ResultListener<Any> {
    override fun onSuccess(code: Int, msg: String, entity: Any?) {
        activity.dismissLoadingDialog()
        ToastUtils.showShort(R.string.library_feedback_success)
        activity.finish()
    }

    override fun onError(code: Int, msg: String?) {
        activity.dismissLoadingDialog()
        ToastUtils.showShort(R.string.library_feedback_failed)
    }
}
