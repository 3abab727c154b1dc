/*
 * Lets the current user set a new password by typing the old one and the new one twice, or start
 * the forgotten password flow. Every edit in any of the three fields hides all error tips, and
 * Done is enabled only when all three fields hold text. validatePasswords checks the fields in
 * order and shows the tip for the first failure, and submitPasswordChange sends the old and new
 * passwords to the server. The forgotten password request goes through AccountViewModel, and
 * onStateChanged turns its state changes into navigation or toasts.
 */
package com.ai.guard.vicohome.modules.mine.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belvovia.common.utils.ViewModelUtils;
import com.ai.addx.model.request.UpdatePasswordEntry;
import com.ai.addxbase.AccountManager;
import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.ai.addxnet.ApiClient;
import com.ai.addxsettings.view.ClearEditText;
import com.ai.guard.vicohome.viewmodel.AccountViewModel;
import com.mb.app.R;

import util.ToastUtils;

import java.util.regex.Pattern;

public class ChangePasswordActivity extends BaseToolBarActivity implements TextWatcher {

    @Override
    public String getToolBarTitle() {
        return getString(R.string.create_new_password);
    }

    @Override
    protected final int getLayoutId2() {
        return R.layout.activity_change_password;
    }

    private AccountViewModel accountViewModel;
    private ClearEditText oldPasswordEdit;
    private ClearEditText newPasswordEdit;
    private ClearEditText confirmPasswordEdit;
    private TextView oldPasswordTips;
    private TextView confirmPasswordTips;
    private TextView newPasswordTips;
    private TextView forgotPasswordView;

    @Override
    protected final void initData() {
        accountViewModel = ViewModelUtils.get(AccountViewModel.class, this);
        int rightTextColor = getResources().getColor(R.color.theme_color_a30);
        getMyToolBar().getRightTextView().setEnabled(false);
        getMyToolBar().getRightTextView().setTextColor(rightTextColor);
        getMyToolBar().setRightText(R.string.done);
        // Done starts dimmed and disabled here, and afterTextChanged is the only place in this
        // class that turns it back on.
        getMyToolBar().setOnRightClickListener(new ChangePasswordClickListener(this));

        oldPasswordEdit = findViewById(R.id.et_old_password);
        newPasswordEdit = findViewById(R.id.et_new_password);
        confirmPasswordEdit = findViewById(R.id.et_new_password_confirm);
        oldPasswordTips = findViewById(R.id.tv_old_password_tips);
        newPasswordTips = findViewById(R.id.tv_new_password_tips);
        confirmPasswordTips = findViewById(R.id.tv_new_password_confirm_tips);
        forgotPasswordView = findViewById(R.id.tv_forgot_password);
    }

    @Override
    protected final void setupStatusBar(@Nullable Bundle savedInstanceState) {
        super.setupStatusBar(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_forgot_password) {
            // The code is requested for the current account rather than for anything typed on this
            // screen. The outcome arrives through forgotPasswordCodeState.
            accountViewModel.getVCodeForForgotPassword(AccountManager.getInstance().getUser().getAccount(), this);
        }
    }

    @Override
    protected final void initListener() {
        oldPasswordEdit.addTextChangedListener(this);
        newPasswordEdit.addTextChangedListener(this);
        confirmPasswordEdit.addTextChangedListener(this);
        forgotPasswordView.setOnClickListener(this);
        accountViewModel.forgotPasswordCodeState.observe(this, pair -> onStateChanged(this, pair));
    }

    /**
     * The pair is raw: first must be an AccountViewModel.State, and for the two WRONG states
     * second must be a String message. Any other state is ignored.
     */
    public static void onStateChanged(ChangePasswordActivity activity, Pair pair) {
        switch ((AccountViewModel.State) pair.first) {
            case SUCCESS:
                VerificationCodeActivity.toVerificationCodeActivity(activity.getContext(), 2, AccountManager.getInstance().getUser().getAccount());
                break;
            case ERROR:
                ToastUtils.showShort(R.string.other_error_with_code);
                break;
            case WRONG_TOAST:
                ToastUtils.showShort((String) pair.second);
                break;
            case WRONG_TEXT_ACCOUNT:
                ToastUtils.showIconShort((String) pair.second);
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Hiding every tip on each change clears errors left by an earlier validatePasswords run,
        // including tips for fields that are not being edited.
        oldPasswordTips.setVisibility(View.INVISIBLE);
        confirmPasswordTips.setVisibility(View.INVISIBLE);
        newPasswordTips.setVisibility(View.INVISIBLE);
        // isEmpty is true only when all three fields hold at least one character. For example, if
        // the old and new fields are filled but confirm is blank, Done stays disabled.
        boolean isEmpty = !TextUtils.isEmpty(oldPasswordEdit.getText().toString()) && !TextUtils.isEmpty(newPasswordEdit.getText().toString()) && !TextUtils.isEmpty(confirmPasswordEdit.getText().toString());
        if (isEmpty) {
            int rightTextColor = getResources().getColor(R.color.theme_color);
            getMyToolBar().getRightTextView().setTextColor(rightTextColor);
            getMyToolBar().getRightTextView().setEnabled(true);
        } else {
            int rightTextColor = getResources().getColor(R.color.theme_color_a30);
            getMyToolBar().getRightTextView().setTextColor(rightTextColor);
            getMyToolBar().getRightTextView().setEnabled(false);
        }
    }

    /**
     * Each field needs at least one lowercase letter, one uppercase letter and eight or more
     * characters, so Secret12 passes and secret12 fails. Checks stop at the first failing field,
     * so only one tip shows, and the match check runs only after all three formats pass.
     */
    static boolean validatePasswords(ChangePasswordActivity activity) {
        boolean isPased = true;
        if (!Pattern.matches("^(?=.*[a-z])(?=.*[A-Z]).{8,}$", activity.oldPasswordEdit.getText())) {
            isPased = false;
            activity.oldPasswordTips.setVisibility(View.VISIBLE);
        }
        if (isPased) {
            if (!Pattern.matches("^(?=.*[a-z])(?=.*[A-Z]).{8,}$", activity.newPasswordEdit.getText())) {
                isPased = false;
                activity.newPasswordTips.setVisibility(View.VISIBLE);
            } else if (!Pattern.matches("^(?=.*[a-z])(?=.*[A-Z]).{8,}$", activity.confirmPasswordEdit.getText())) {
                isPased = false;
                // The confirm tip is shared by the format error and the mismatch error, so its
                // text is set each time before it becomes visible.
                activity.confirmPasswordTips.setText(R.string.check_requirements);
                activity.confirmPasswordTips.setVisibility(View.VISIBLE);
            }
        }
        if (isPased) {
            // Compares the exact strings: Secret12 against Secret13 fails here even though both
            // passed the format check.
            if (!activity.newPasswordEdit.getText().toString().equals(activity.confirmPasswordEdit.getText().toString())) {
                activity.confirmPasswordTips.setText(R.string.error_two_passwork_match);
                activity.confirmPasswordTips.setVisibility(View.VISIBLE);
                isPased = false;
            }

        }
        return isPased;
    }

    static void submitPasswordChange(ChangePasswordActivity activity) {
        UpdatePasswordEntry entry = new UpdatePasswordEntry();
        entry.setOldPassword(activity.oldPasswordEdit.getText().toString());
        entry.setNewPassword(activity.newPasswordEdit.getText().toString());
        // The confirm field is only validated and never sent. The server receives just the old and
        // new passwords, and the response goes to ChangePasswordCallback along with this activity.
        ApiClient.getInstance().updatePassword(entry, new ChangePasswordCallback(activity, activity.getContext()));
    }
}
