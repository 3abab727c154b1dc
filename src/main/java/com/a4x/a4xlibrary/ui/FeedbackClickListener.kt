/*
 * Handles taps in a LibraryFeedBackActivity, choosing one of three responses from the action code
 * fixed when the listener is built.
 */
package com.a4x.a4xlibrary.ui

import android.view.View
import app.util.AppUrlManager
import com.a4x.a4xlibrary.R
import com.ai.addxbase.mvvm.WebViewActivity

class FeedbackClickListener(val activity: LibraryFeedBackActivity, private val action: Int) :
    View.OnClickListener {

    val CANCEL = 0
    val PRIVACY_POLICY = 1

    override fun onClick(v: View?) {
        // Action 1 opens the privacy policy page titled with the privacy_policy string, action 0
        // finishes the activity, and any other value, such as 2, re-enables editing.
        when (action) {
            PRIVACY_POLICY -> {
                val url = AppUrlManager.getInstance().privacyPolicy
                WebViewActivity.start(
                    activity.context, url,
                    activity.getString(R.string.privacy_policy)
                )
            }
            CANCEL -> {
                activity.finish()
            }
            else -> {
                activity.enableEditing()
            }
        }
    }
}
