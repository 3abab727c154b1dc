/*
 * Handles the reply to a change-password request from ChangePasswordActivity. Negative result
 * codes become error toasts and leave the activity open. On success the stored user is updated
 * when data is present, the subscription is dropped and the activity closes.
 */
package com.ai.guard.vicohome.modules.mine.account;

import android.content.Context;

import com.ai.addx.model.response.ChangePasswordResponse;
import com.ai.addxbase.AccountManager;
import com.ai.addxnet.ProgressSubscriber;
import com.mb.eooeies.R;

import toastutils.ToastUtils;

final class ChangePasswordCallback extends ProgressSubscriber<ChangePasswordResponse> {
    final ChangePasswordActivity activity;

    @Override
    public void doOnNext(ChangePasswordResponse changePasswordResponse) {
        if (changePasswordResponse.getResult() < 0) {
            // -99999 and -1021 get their own messages; any other negative code falls to the
            // generic failure text.
            switch (changePasswordResponse.getResult()) {
                case -99999:
                    ToastUtils.showShort(R.string.other_error_with_code);
                    break;
                case -1021:
                    ToastUtils.showShort(R.string.pwd_error);
                    break;
                default:
                    ToastUtils.showShort(R.string.change_password_failed);
                    break;
            }
            return;
        }
        ToastUtils.showShort(R.string.change_password_success);
        // A success without data still shows the toast and finishes; the stored user is then left
        // unchanged.
        if (changePasswordResponse.getData() != null) {
            AccountManager.getInstance().updateUser(changePasswordResponse.getData());
        }
        // Unsubscribing before finish stops any later event from reaching this callback after the
        // activity is gone.
        unsubscribe();
        activity.finish();
    }

    @Override
    public void doOnError(Throwable throwable) {
        super.doOnError(throwable);
        ToastUtils.showShort(R.string.other_error_with_code);
    }

    ChangePasswordCallback(ChangePasswordActivity activity, Context context) {
        super(context, false);
        this.activity = activity;
    }
}
