package com.ai.guard.vicohome.modules.mine.account;

import android.content.Context;

import com.ai.addx.model.UserBean;
import com.ai.addx.model.response.BaseResponse;
import com.ai.addxbase.AccountManager;
import com.ai.addxbase.view.dialog.CommonCornerDialog;
import com.ai.addxnet.ProgressSubscriber;
import com.ai.guard.vicohome.utils.ErrorMessageResolver;
import com.mb.app.R;

import util.ToastUtils;

/**
 * Answer of the nickname change: on success the stored user takes the new name and the screen
 * closes (with the leave dialog, when it asked); a negative result shows its error.
 */
final class RenameNickNameCallback extends ProgressSubscriber<BaseResponse> {
    final RenameNickNameActivity activity;
    final CommonCornerDialog dialog;

    RenameNickNameCallback(RenameNickNameActivity activity, Context context, CommonCornerDialog dialog) {
        super(context, false);
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void doOnNext(BaseResponse response) {
        if (response.getResult() < 0) {
            ToastUtils.showIconShort(ErrorMessageResolver.INSTANCE.parse(response.getResult()));
            return;
        }
        UserBean user = AccountManager.getInstance().getUser();
        if (user != null) {
            user.setName(activity.currentName);
            AccountManager.getInstance().updateUser(user);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.finish();
    }

    @Override
    public void doOnError(Throwable throwable) {
        super.doOnError(throwable);
        ToastUtils.showIconShort(R.string.other_error_with_code);
    }
}
