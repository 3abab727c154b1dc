/*
 * Consent dialog for the privacy policy. getLayoutRes names the layout, initView binds the four
 * text views and sets the title, and initListener sends their clicks to onClick. initListener uses
 * the fields that initView sets, so it must run after initView. Declining exits the app. Agreeing
 * stores the flag, closes the dialog and starts BugSnag. The two link texts open the terms of use
 * or the privacy policy URL in WebViewActivity.
 */
package com.ai.guard.vicohome.weiget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belvovia.common.ui.BaseDialog;
import com.belvovia.common.utils.PreferenceStore;
import com.ai.addxbase.BaseSdk;
import com.ai.addxbase.mvvm.WebViewActivity;
import com.ai.guard.vicohome.MyApp;
import com.ai.guard.vicohome.utils.AppRegionUtils;
import com.mb.eooeies.R;

import app.animation.listeners.AppInitializer;
import app.util.AppUrlManager;

/**
 * The privacy policy dialog
 * @see #show()
 */
public class PrivacyPolicyDialog extends BaseDialog implements View.OnClickListener {
    private TextView leftButton;
    private TextView rightButton;
    private TextView policyText;
    private TextView agreementText;

    public PrivacyPolicyDialog(@NonNull Context context) {
        super(context);
    }

    public PrivacyPolicyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_pivacy_policy;
    }

    @Override
    public void initListener() {
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        policyText.setOnClickListener(this);
        agreementText.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Because the dialog is not cancelable, Back and outside touches cannot close it, and the
        // user must choose one of the buttons.
        setCancelable(false);
        policyText = findViewById(R.id.tv_privacy_policy);
        agreementText = findViewById(R.id.tv_user_agreement);
        leftButton = findViewById(R.id.tv_left);
        rightButton = findViewById(R.id.tv_right);
        ((TextView)findViewById(zendesk.chat.R.id.title)).setText(getContext().getString(R.string.vicoo_policy, "HOMECAM"));
    }

    @Override
    public boolean isFullDialog() {
        return false;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_left) {
            // Declining exits without writing PRIVACY_POLICY_AGREE, so that flag stays unset.
            AppRegionUtils.exitApp();
        } else if(v.getId() == R.id.tv_right) {
            // The agreement is saved as true under PRIVACY_POLICY_AGREE in the PreferenceStore
            // built from the application context.
            PreferenceStore.getInstance(MyApp.getInstance().getApplicationContext()).put("PRIVACY_POLICY_AGREE", true);
            this.dismiss();
            // BugSnag is started only on this path, after the flag is saved and the dialog is
            // dismissed.
            AppInitializer.initBugSnag(BaseSdk.getInstance().getmContext());
        } else if(v.getId() == R.id.tv_user_agreement) {
            // The link clicks open the page in WebViewActivity and leave the dialog showing, so
            // the user comes back to the same choice.
            String title = getContext().getString(R.string.user_agreement);
            WebViewActivity.start(getContext(), AppUrlManager.getInstance().getTermsOfUse(), title);
        } else if (v.getId() == R.id.tv_privacy_policy) {
            String title = getContext().getString(R.string.privacy_policy);
            WebViewActivity.start(getContext(), AppUrlManager.getInstance().getPrivacyPolicy(), title);
        }
    }
}
