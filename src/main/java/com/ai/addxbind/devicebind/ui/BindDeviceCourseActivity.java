/*
 * Shows a bind-device tutorial page in a WebView and reveals a bind button once the user has
 * scrolled the page. onCreate takes one of two paths: when AppFuntionHelper.isItron() is true it
 * sets up zoom and overview mode and loads a fixed page at once. Otherwise it shows a loading
 * dialog, asks FeedbackCore for a token, and leaves FeedbackTokenCallback to build the page
 * address from the "requestid" extra, load it, and close the dialog. BindDeviceWebChromeClient
 * hooks onTouchScroll to the WebView only after a page reaches full progress, and onDestroy
 * releases the WebView through ViewUtils2.
 */
package com.ai.addxbind.devicebind.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;

import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.ViewUtils2;
import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.ai.addxbase.util.AppFuntionHelper;
import com.ai.addxbind.R;
import com.ai.addxbind.devicebind.view.ScrollWebView;
import com.ai.feedbackcore.FeedbackCore;

public class BindDeviceCourseActivity extends BaseToolBarActivity {
    public static final int FALLBACK_INDEX;

    ScrollWebView webView;
    /**
     * Running total of upward swipe distance in pixels, kept across gestures and never below zero.
     */
    private float scrollOffset = 0;
    /**
     * Y position of the last ACTION_DOWN, used to measure the next ACTION_UP swipe.
     */
    private float touchStartY = 0;

    // Shows the bind button once the page has been scrolled far enough.
    public static void onTouchScroll(BindDeviceCourseActivity activity, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.touchStartY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // A finger moving up gives a positive delta; for example, down at y=400 and up at
            // y=320 adds 80.
            activity.scrollOffset += activity.touchStartY - event.getY();
            // Clamping stops downward swipes from building a negative balance that later upward
            // swipes would have to cancel out first.
            activity.scrollOffset = activity.scrollOffset < 0 ? 0 : activity.scrollOffset;
            LogUtils.e("BindDeviceCourseActivity", "mWebView--onTouch-->" + activity.scrollOffset);
            // With the example above the total is 80, so the button appears; a lone 30-pixel swipe
            // would leave it hidden.
            if (activity.scrollOffset > 50) {
                View to_bind = activity.findViewById(R.id.tobind);
                to_bind.setVisibility(View.VISIBLE);
                // This runs on every qualifying ACTION_UP, so the visibility and click listener
                // are set again each time, which has no further effect.
                to_bind.setOnClickListener(new ActivityClickListener(activity, 4));
            }
        }
    }

    @Override
    protected final int getLayoutId2() {
        return R.layout.activity_bind_device_course;
    }

    @Override
    public String getToolBarTitle() {
        return "";
    }

    @Override
    protected final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = findViewById(R.id.webview);
        webView.setWebChromeClient(new BindDeviceWebChromeClient(this));
        // The fixed-page branch needs no token, so it shows no loading dialog; only the other
        // branch opens one, which the callback must close.
        if (AppFuntionHelper.isItron()) {
            WebSettings webSettings = webView.getSettings();
            webSettings.setUseWideViewPort(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setLoadWithOverviewMode(true);
            // Without this client, link taps could be handed to another app instead of staying in
            // the tutorial view.
            webView.setWebViewClient(new BindDeviceCourseWebViewClient());
            webView.loadUrl("https://faq.camvendor.example/nz/en/articles002");
        } else {
            Intent intent = getIntent();
            String requestId = intent.getStringExtra("requestid");
            // The dialog stays up until FeedbackTokenCallback reports success or error, and both
            // of its methods dismiss it.
            showLoadingDialog();
            FeedbackCore.getInstance().getFeedbackTokenAndInitZendesk(new FeedbackTokenCallback(this, requestId));
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // The WebView must be released after super.onDestroy so it does not outlive the activity.
        ViewUtils2.INSTANCE.releaseWebview(webView);
    }

    static {
        FALLBACK_INDEX = 0;
    }
}
