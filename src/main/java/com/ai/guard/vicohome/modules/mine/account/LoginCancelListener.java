/*
 * When the dialog is cancelled, this sets the static AppConfigViewModel.configLoaded flag to true;
 * reading DEFAULT_FLAG has no other effect.
 */
package com.ai.guard.vicohome.modules.mine.account;

import android.content.DialogInterface;

public final class LoginCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int defaultFlag = LoginAndRegisterActivity.DEFAULT_FLAG;
        AppConfigViewModel.configLoaded = true;
    }
}
