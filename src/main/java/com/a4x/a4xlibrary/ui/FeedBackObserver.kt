/*
 * Observes feedback values for a LibraryFeedBackActivity. It either passes the loaded tag options
 * to the activity, or turns a submit result into a toast.
 */
package com.a4x.a4xlibrary.ui

import android.util.Pair
import app.util.ToastUtils
import com.a4x.a4xlibrary.R
import com.ai.addx.model.response.SelectOption

class FeedBackObserver(private val activity: LibraryFeedBackActivity, private val kind: Int) : androidx.lifecycle.Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Kind 0 expects the loaded tags with the read-only flag; every other kind expects a Boolean result.
        when (kind) {
            0 -> activity.onFeedbackLoaded(value as Pair<List<SelectOption>, Boolean>)
            else -> {
                val success = value as Boolean
                if (success) {
                    ToastUtils.showShort(R.string.library_feedback_success)
                    // Only a successful submission closes the activity; after a failure it stays
                    // open.
                    activity.finish()
                } else {
                    ToastUtils.showShort(R.string.library_feedback_failed)
                }
            }
        }
    }
}
