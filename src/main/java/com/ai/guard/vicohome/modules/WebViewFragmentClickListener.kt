/*
 * Handles clicks in a WebViewFragment by kind. Kind 0 calls loadding and then loadUrl. Any other
 * kind moves the cached webview back one page when it has history and does nothing otherwise.
 */
package com.ai.guard.vicohome.modules

import android.view.View
import android.webkit.WebView

import com.mb.eooeies.R

public class WebViewFragmentClickListener(val fragment:WebViewFragment,val kind:Int):View.OnClickListener {
    override fun onClick(view: View) {
        when(kind){
            0->{
            fragment.loadding()
            fragment.loadUrl()
            }
            else->{
            val b =
                (fragment.findViewByIdCached(fragment, R.id.webview_) as WebView?)?.canGoBack() == true;
                if (b) {
                    (fragment.findViewByIdCached(fragment, R.id.webview_) as WebView?)?.goBack();
                }
            }
        }
    }
}
