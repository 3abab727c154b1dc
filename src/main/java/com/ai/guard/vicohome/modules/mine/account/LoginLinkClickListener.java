/*
 * One click handler serves three login-screen views, chosen by the kind fixed at construction.
 * Kind 0 opens the region picker for a result, seeded with the view model's current country. Any
 * other kind opens a web page with its URL from AppUrlManager and its title from string resources.
 */
package com.ai.guard.vicohome.modules.mine.account;

import android.view.View;

import com.ai.addxbase.mvvm.WebViewActivity;
import com.ai.guard.vicohome.modules.home.selectCountry.SelectRegionActivity;
import com.mb.eooeies.R;

import app.util.AppUrlManager;

/**
 * Clicks of the login screen: 0 the region flag in the toolbar (region picker), 1 the user
 * agreement link, 2 the privacy policy link.
 */
final class LoginLinkClickListener implements View.OnClickListener {
    private final LoginActivity activity;
    private final int kind;

    LoginLinkClickListener(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                SelectRegionActivity.toSelectRegionActivityForResult(activity, activity.accountViewModel.getCountry());
                break;
            case 1:
                WebViewActivity.start(activity, AppUrlManager.getInstance().getTermsOfUse(), activity.getString(R.string.user_agreement));
                break;
            // Every kind other than 0 and 1 lands here, so an unknown kind opens the privacy
            // policy.
            default:
                WebViewActivity.start(activity, AppUrlManager.getInstance().getPrivacyPolicy(), activity.getString(R.string.privacy_policy));
                break;
        }
    }
}
