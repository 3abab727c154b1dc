/*
 * Opens one of two legal pages in the in-app web view, with the URL from AppUrlManager and the
 * title from string resources, by the kind fixed at construction.
 */
package com.ai.guard.vicohome.modules.mine.account;

import android.view.View;

import com.ai.addxbase.mvvm.WebViewActivity;
import com.mb.app.R;

import app.util.AppUrlManager;

/**
 * Links of the register screen's agreement text: 0 the user agreement, 1 the privacy policy.
 */
final class RegisterLinkClickListener implements View.OnClickListener {
    private final RegisterActivity activity;
    private final int kind;

    RegisterLinkClickListener(RegisterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Only 0 selects the terms; any other value, not just 1, opens the privacy policy.
        if (kind == 0) {
            WebViewActivity.start(activity, AppUrlManager.getInstance().getTermsOfUse(), activity.getString(R.string.user_agreement));
        } else {
            WebViewActivity.start(activity, AppUrlManager.getInstance().getPrivacyPolicy(), activity.getString(R.string.privacy_policy));
        }
    }
}
