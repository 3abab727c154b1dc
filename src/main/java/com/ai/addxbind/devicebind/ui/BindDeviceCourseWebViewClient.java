/*
 * Keeps link navigation inside the tutorial WebView: returning false from shouldOverrideUrlLoading
 * lets the WebView load each requested URL itself.
 */
package com.ai.addxbind.devicebind.ui;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class BindDeviceCourseWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }
}
