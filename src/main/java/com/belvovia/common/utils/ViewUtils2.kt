/*
 * Android view helpers that look for dialogs in an activity's view tree, tear down a WebView,
 * vibrate the device, and show a toast placed at a view's top edge.
 */
package com.belvovia.common.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Vibrator
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.webkit.WebView

object ViewUtils2 {
    private fun hasDialogChild(root: ViewGroup): Boolean {
        val count = root.childCount
        for (i in 0 until count) {
            val child = root.getChildAt(i)
            if ((child as Any) is Dialog) {
                return true
            }
            // Recurses depth-first into nested ViewGroups and returns true as soon as any subtree
            // matches.
            if (child is ViewGroup && hasDialogChild(child)) {
                return true
            }
        }
        return false
    }

    fun isDialogShowing(activity: Activity): Boolean {
        // peekDecorView returns null before the decor view exists, and that case yields false.
        val topView = activity.window.peekDecorView()
        if (topView is ViewGroup) {
            return hasDialogChild(topView)
        }
        return false
    }

    /**
     * 释放Webview资源
     */
    fun releaseWebview(mWebView: WebView?) {
        try {
            if (mWebView != null) {
                // Loading an empty page and clearing history before destroy leaves the view with
                // no content, and any exception during teardown is swallowed.
                mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
                mWebView.clearHistory()
                mWebView.destroy()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 震动需要权限
     * <uses-permission android:name="android.permission.VIBRATE"/>
     */
    fun Vibrate(context: Context?, milliseconds: Long) {
        if (context == null) return
        val vib = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vib.vibrate(milliseconds)
    }

    /**
     * Shows [message] as a toast along the top edge of the view [rootId] in [activity] (the top of
     * the screen when the activity has no such view); short when [short] is true, else long.
     */
    fun showTopToast(activity: Activity, rootId: Int, message: String?, short: Boolean) {
        if (message.isNullOrEmpty()) return
        val location = IntArray(2)
        activity.findViewById<View>(rootId)?.getLocationOnScreen(location)
        val toast = Toast.makeText(activity, message, if (short) Toast.LENGTH_SHORT else Toast.LENGTH_LONG)
        // location[1] is the view's on-screen y, used as the vertical offset; for example, a view
        // at y=200 places the toast 200px below the top.
        toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, location[1])
        toast.show()
    }
}
