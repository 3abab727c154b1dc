/*
 * Takes a new password twice, checks it, and then either passes it to the nickname step of
 * registration or sends a reset request. The account, verification code and flow flag come from
 * the launching intent, and the flag defaults to registration when it is missing. Continue is
 * enabled only while both fields are non-empty. The screen finishes when a REGISTER_COMPLETED
 * event arrives on RxBus; it subscribes in onCreate and unregisters in onDestroy.
 */
package com.ai.guard.vicohome.modules.mine.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belvovia.common.utils.KeyboardUtils;
import com.belvovia.common.utils.NetworkUtils;
import com.belvovia.common.utils.ValidationUtils;
import com.ai.addx.model.request.ResetPasswordEntry;
import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.ai.addxnet.ApiClient;
import com.base.resmodule.view.CommonEditText;
import com.blankj.rxbus.RxBus;
import com.mb.app.R;
import common.ToastUtils;
import app.ui.theme.ContinueButtonStyler;

import java.util.regex.Pattern;

public class PwdSettingActivity extends BaseToolBarActivity {
    private TextView continueButton;
    private CommonEditText passwordInput;
    private CommonEditText passwordConfirmInput;
    /**
     * Chooses the title and what continue does: registration hands on, otherwise the password is
     * reset.
     */
    private boolean isFlowRegister;
    String account;
    /**
     * Sent with the new password. It is only carried through this screen and never checked here.
     */
    private String verificationCode;
    @Override
    protected final boolean isConnResultScreen() {
        return true;
    }

    @Override
    protected final int getLayoutId2() {
        return R.layout.activity_password_setting;
    }

    @Override
    protected final boolean isFullScreenToolBar() {
        return true;
    }

    @Override
    protected final void setupStatusBar(@Nullable Bundle savedInstanceState) {
        super.setupStatusBar(savedInstanceState);
    }

    @Override
    protected final void initListener() {
        continueButton.setOnClickListener(this);
        // Each watcher also reads the other field, so the button state is correct whichever field
        // changed last.
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                continueButton.setEnabled(!TextUtils.isEmpty(s) && !TextUtils.isEmpty(passwordConfirmInput.getText()));
                ContinueButtonStyler.instance.setContinueBtn(continueButton);
            }
        });
        passwordConfirmInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                continueButton.setEnabled(!TextUtils.isEmpty(s) && !TextUtils.isEmpty(passwordInput.getText()));
                ContinueButtonStyler.instance.setContinueBtn(continueButton);
            }
        });
    }

    @Override
    protected final void initData() {
        account = getIntent().getStringExtra("EXTRA_ACCOUNT");
        // A missing extra counts as registration, so a reset caller must pass false explicitly.
        isFlowRegister = getIntent().getBooleanExtra("EXTRA_IS_FLOW_REGISTER", true);
        verificationCode = getIntent().getStringExtra("EXTRA_VERIFICATION_CODE");
        continueButton = findViewById(R.id.tv_continue);
        ((TextView)findViewById(R.id.tv_password_setting_title)).setText(isFlowRegister ? R.string.create_your_account : R.string.create_new_password);
        passwordInput = findViewById(R.id.text_input_edit_text_password);
        passwordConfirmInput = findViewById(R.id.text_input_edit_text_password_confirm);
    }

    @Override
    protected final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets a later registration step close this screen once sign-up completes.
        RxBus.getDefault().subscribe(this, "REGISTER_COMPLETED", new RxBus.Callback<Object>() {
            @Override
            public void onEvent(Object o) {
                PwdSettingActivity.this.finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Checks run in order: network, strength, match, then the branch. The first failure shows
        // a toast and nothing is sent.
        if(v.getId() == R.id.tv_continue) {
            KeyboardUtils.hideSoftInput(this);
            if (!NetworkUtils.isNetworkAvailable(this)) {
                ToastUtils.showIconShort(R.string.phone_no_net);
            } else if(!Pattern.matches("^(?=.*[a-z])(?=.*[A-Z]).{8,}$",passwordInput.getText())) {
                ToastUtils.showIconShort(R.string.check_requirements);
            }  else if(!TextUtils.equals(passwordInput.getText(), passwordConfirmInput.getText())) {
                ToastUtils.showIconShort(R.string.error_two_passwork_match);
            } else if (isFlowRegister){
                // The confirm text is passed on; the equality check just above makes it the same
                // as the password.
                RegisterSetNickNameActivity.Launcher.toRegisterSetNickNameActivity(this, 1, account, passwordConfirmInput.getText().toString(), verificationCode);
            } else {
                // 重置密码
                ResetPasswordEntry resetPasswordEntry = new ResetPasswordEntry();
                // An account in phone-number format is sent as phone, anything else as email.
                if (ValidationUtils.checkPhoneNumber(account)) {
                    resetPasswordEntry.phone = (account);
                } else {
                    resetPasswordEntry.setEmail(account);
                }
                resetPasswordEntry.setCode(verificationCode);
                String inputPwd = passwordInput.getText().toString();
                resetPasswordEntry.setPassword(inputPwd);
                // The result is handled by ResetPasswordCallback, which gets this activity and its
                // context.
                ApiClient.getInstance().resetPassword(resetPasswordEntry, new ResetPasswordCallback(this, getContext()));
            }
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        KeyboardUtils.fixSoftInputLeaks(this);
        // Drops the REGISTER_COMPLETED subscription so the callback cannot finish a destroyed
        // activity.
        RxBus.getDefault().unregister(this);
    }

    @Override
    public String getToolBarTitle() {
        return null;
    }
}
