/*
 * Handles the outcome of a feedback submission shown in the given dialog: success toasts and
 * dismisses it, while failure toasts and passes the still-open dialog to
 * GiveAMarkHelper.setToFeedbackPage.
 */
package com.ai.guard.vicohome

import android.app.Dialog
import app.util.ToastUtils
import com.ai.addxbase.ResultListener
import com.mb.eooeies.R

class FeedbackCallback internal constructor(private val dialog: Dialog) : ResultListener<Any?> {
    override fun onSuccess(code: Int, msg: String, data: Any?) {
        ToastUtils.showShort(R.string.bird_feedback_success)
        dialog.dismiss()
    }

    override fun onError(code: Int, msg: String?) {
        ToastUtils.showShort(R.string.bird_feedback_failed)
        GiveAMarkHelper.setToFeedbackPage(dialog)
    }

}
