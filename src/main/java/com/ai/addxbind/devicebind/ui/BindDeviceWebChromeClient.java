/*
 * Tracks page loading for BindDeviceCourseActivity's WebView: it forwards JavaScript console
 * output to the app log and, once a page finishes loading, turns on scroll tracking and hides the
 * progress indicator.
 */
package com.ai.addxbind.devicebind.ui;

import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.belvovia.common.utils.LogUtils;
import com.ai.addxbind.R;

final class BindDeviceWebChromeClient extends WebChromeClient {
    final BindDeviceCourseActivity activity;

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        LogUtils.d("BindDeviceCourseActivity", "onConsoleMessage--------" + consoleMessage.message());
        // Calling super keeps the default console handling after the message is logged.
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
        if (newProgress == 100) {
            // Loading can finish after the activity is gone, and touching its views then would act
            // on a dead screen.
            if (activity.isDestroyed()) {
                return;
            }
            // The listener is installed only after a full load, so swipes made while loading never
            // count toward the bind-button threshold; each later load to 100 replaces it with a
            // new one.
            activity.webView.setOnTouchListener(new TouchDispatchListener(activity, 1));
            View pb_loading = activity.findViewById(R.id.pb_loading);
            // INVISIBLE rather than GONE keeps the indicator's layout space, so the surrounding
            // views do not shift.
            pb_loading.setVisibility(View.INVISIBLE);
        }
    }

    BindDeviceWebChromeClient(BindDeviceCourseActivity activity) {
        this.activity = activity;
    }
}
