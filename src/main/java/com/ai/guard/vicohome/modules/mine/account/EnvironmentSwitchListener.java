/*
 * Routes a pick from a login-screen bottom dialog by a debug flag fixed at construction: in debug
 * the value becomes a server environment through AccountManager.changeEnv, otherwise the view
 * model's selected locale.
 */
package com.ai.guard.vicohome.modules.mine.account;

import com.ai.addxbase.AccountManager;
import com.ai.addxbase.init.BuildEnv;
import com.ai.addxsettings.dialog.CommonBottomDialog;
import com.belvovia.common.utils.LogUtils;

/**
 * Choice of LoginActivity.showSwitchDialog: in debug a server environment (the app then restarts
 * on it), otherwise a region, which becomes the selected locale.
 */
final class EnvironmentSwitchListener implements CommonBottomDialog.ItemClickListener {
    private final LoginActivity activity;
    private final boolean debug;
    private final StringBuilder merchantIdBuilder;

    EnvironmentSwitchListener(LoginActivity activity, Boolean debug, StringBuilder merchantIdBuilder) {
        this.activity = activity;
        // Null counts as false, so a null flag takes the locale path.
        this.debug = Boolean.TRUE.equals(debug);
        this.merchantIdBuilder = merchantIdBuilder;
    }

    @Override
    public void onItemClick(int position, String value) {
        if (debug) {
            // The caller's builder is never cleared here, so each pick appends to earlier ones and
            // the log shows the whole accumulated text.
            merchantIdBuilder.append(value);
            LogUtils.d("EnvironmentSwitch", "switch env to " + merchantIdBuilder);
            AccountManager.getInstance().changeEnv(activity, BuildEnv.parseEnv(value));
        } else {
            activity.accountViewModel.onSelectLocale(value);
        }
    }
}
