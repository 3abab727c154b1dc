package com.ai.guard.vicohome.modules.mine.account;

import android.content.Context;

import com.ai.addx.model.response.BaseResponse;
import com.ai.addxnet.ProgressSubscriber;
import com.ai.guard.vicohome.utils.ErrorMessageResolver;
import com.mb.app.R;

import util.ToastUtils;

/**
 * Answer of the password reset: a negative result shows its error; success goes back to the login
 * screen with the account filled in.
 */
final class ResetPasswordCallback extends ProgressSubscriber<BaseResponse> {
    final PwdSettingActivity activity;

    ResetPasswordCallback(PwdSettingActivity activity, Context context) {
        super(context, false);
        this.activity = activity;
    }

    @Override
    public void doOnNext(BaseResponse response) {
        if (response.getResult() < 0) {
            ToastUtils.showIconShort(ErrorMessageResolver.INSTANCE.parse(response.getResult()));
            return;
        }
        ToastUtils.showIconShort(R.string.reset_password_success);
        LoginActivity.toLoginActivity(activity, activity.account);
        activity.finish();
    }

    @Override
    public void doOnError(Throwable throwable) {
        super.doOnError(throwable);
        ToastUtils.showIconShort(R.string.other_error_with_code);
    }
}
