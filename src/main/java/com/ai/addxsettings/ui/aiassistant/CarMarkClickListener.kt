/*
 * Routes a click on a car-mark screen to one of four actions on the given activity, chosen by the
 * action code fixed when the listener is built.
 */
package com.ai.addxsettings.ui.aiassistant

import android.view.View
import com.ai.webpage.WebViewManager

class CarMarkClickListener(private val activity: CarMarkActivity, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        // Codes 0, 1 and 2 submit, open an article page and toggle edit mode; any other code,
        // negative ones included, deletes labels.
        when (action) {
            0 -> {
                activity.submitMerge()
            }
            1 -> {
                WebViewManager.getInstance().showArticles(activity, 4409754919577L)
            }
            2 -> {
                activity.toggleEditMode()
            }
            else -> {
                activity.deleteLabels()
            }
        }
    }

}
