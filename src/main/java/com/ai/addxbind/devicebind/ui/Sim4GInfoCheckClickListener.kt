/*
 * Action 0 restarts the add-device flow with AddDevice1Activity; any other action opens an article
 * through WebViewManager by a fixed numeric id.
 */
package com.ai.addxbind.devicebind.ui

import android.view.View
import com.ai.webpage.WebViewManager

/**
 * Sim4GInfoCheckActivity 点击监听
 */
class Sim4GInfoCheckClickListener(
    private val activity: Sim4GInfoCheckActivity, private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> AddDevice1Activity.start(activity)

            else -> WebViewManager.getInstance().showArticles(activity, 31870602979353L)
        }
    }
}
