/*
 * Receives a URL; a non-null value is stored on the activity before initWebView runs, and null is
 * ignored.
 */
package com.ai.addxbase.mvvm

import com.ai.addxbase.EmptyResultListener

class WebViewUrlCallback(private val activity: WebViewActivity) :
    EmptyResultListener<String?>() {
    override fun onSuccess(code: Int, msg: String, s: String?) {
        s?.let {
            activity.url = it
            activity.initWebView()
        }
    }
}
