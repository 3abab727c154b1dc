/*
 * Handles the server reply to a logout request made from the account settings screen, holding that
 * screen plus the loading and confirmation dialogs it has to close. A transport error or a
 * negative result code only dismisses the loading dialog and shows a timeout toast, so the
 * confirmation dialog stays open. Any other result ends the local session and returns the app to
 * login.
 */
package com.ai.guard.vicohome.modules.mine.account;

import androidx.core.app.NotificationManagerCompat;

import com.ai.addx.model.response.BaseResponse;
import com.ai.addxbase.AccountManager;
import com.ai.addxbase.DirManager;
import com.ai.addxbase.view.dialog.CommonCornerDialog;
import com.ai.addxnet.HttpSubscriber;
import com.ai.addxvideo.addxvideoplay.addxplayer.LiveManagerInstance;
import com.ai.guard.vicohome.utils.Utils;
import com.ai.guard.vicohome.weiget.dialog.LoadingDialog;
import com.mb.eooeies.R;

import app.prefs.AppPrefs;
import toastutils.ToastUtils;

final class AccountLogoutCallback extends HttpSubscriber<BaseResponse> {
    final AccountSettingActivity accountActivity;
    final LoadingDialog loadingDialog;
    final CommonCornerDialog confirmDialog;

    @Override
    public void doOnError(Throwable throwable) {
        super.doOnError(throwable);
        ToastUtils.showShort(R.string.network_timeout);
        // Only the loading dialog is dismissed here; the confirmation dialog is left showing.
        loadingDialog.dismiss();
    }

    @Override
    public void doOnNext(BaseResponse baseResponse) {
        // Negative result codes count as failure; zero and positive codes count as success.
        if (baseResponse.getResult() < 0) {
            loadingDialog.dismiss();
            ToastUtils.showShort(R.string.network_timeout);
            return;
        }
        // On success it opens the login screen, closes every screen except login, cancels
        // notification 10241024, clears caches and the account, and then releases the live
        // players.
        AccountSettingActivity.startLogin(accountActivity);
        Utils.finishActivityExcept(LoginAndRegisterActivity.class);
        NotificationManagerCompat.from(accountActivity.getContext()).cancel(10241024);
        AppPrefs.getInstance(accountActivity).setAppLinkageShow(Boolean.FALSE);
        DirManager.getInstance().removeCachePics();
        AccountManager.getInstance().clearInfo();
        loadingDialog.dismiss();
        confirmDialog.dismiss();
        LiveManagerInstance.getInstance().releaseAll();
    }

    AccountLogoutCallback(AccountSettingActivity activity, LoadingDialog dialog, CommonCornerDialog commonCornerDialog) {
        accountActivity = activity;
        loadingDialog = dialog;
        confirmDialog = commonCornerDialog;
    }
}
