/*
 * Turns a click on the delete-account confirmation screen into one of three outcomes: flipping the
 * agreement checkbox, calling the activity's showLoadingAndUnregisterPush, or opening the
 * delete-account article in a web view.
 */
package com.ai.guard.vicohome.modules.mine.account

import android.view.View
import com.ai.webpage.WebViewManager
import kotlinx.android.synthetic.main.activity_delete_account_confirm.*

// action selects which of the activity's click handlers runs.
class ClickDispatcher(private val activity: DeleteAccountConfirmActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any code other than 0 or 1, negatives included, opens the article.
        when(action){
            0 -> activity.cb_agreement.isChecked = !activity.cb_agreement.isChecked
            1 -> with(DeleteAccountConfirmActivity) { activity.showLoadingAndUnregisterPush() }
            else -> WebViewManager.getInstance().showArticles(activity, WebViewManager.Article.DELETE_ACCOUNT)
        }
    }
}
