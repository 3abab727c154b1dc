/*
 * Handles the server's reply to a language change. On success it records the new language on the
 * account (null for follow system), recreates the main activity, schedules a DelayedRestartTask
 * 2000 ms later on the application handler, and reports the language to the account change
 * listener. On failure it hides the loading dialog, shows a network-error toast and returns the
 * check mark to the earlier row.
 */
package com.ai.guard.vicohome.modules.mine.appSetting;

import com.ai.addxbase.AccountManager;
import com.ai.addxbase.AppConfig;
import com.ai.addxbase.ResultCallback;
import com.ai.guard.vicohome.utils.Utils;
import com.mb.eooeies.R;

import tasks.DelayedRestartTask;

import util.ToastUtils;

final class LanguageSwitchCallback implements ResultCallback<Integer> {
    final LanguageSettingActivity activity;
    final LanguageAdapter.LanguageItem item;
    /**
     * The tapped row's adapter index, used by restoreCheckPosition only when no earlier row was
     * recorded.
     */
    final int position;

    LanguageSwitchCallback(LanguageSettingActivity activity, LanguageAdapter.LanguageItem item, int position) {
        this.activity = activity;
        this.item = item;
        this.position = position;
    }

    @Override
    public void success(Integer integer) {
        if (item != null && item.locale != null) {
            // A null language is stored for the follow-system row, which has no locale.
            AccountManager.getInstance().updateLanguage(item.locale.getLanguage(), null);
        } else {
            AccountManager.getInstance().updateLanguage(null, null);
        }
        Utils.recreateMainActivity();
        // The restart task runs 2000 ms after the main activity is recreated.
        AccountManager.getInstance().getmApplicationHandler().postDelayed(new DelayedRestartTask(), 2000);
        // "follow system" has no locale of its own, so report the system-derived language
        String language = item != null && item.locale != null
                ? item.locale.getLanguage()
                : AppConfig.getAppSupportLocaleBySystem().getLanguage();
        AccountManager.getInstance().getAccountChangeListener().onLanguageChanged(language);

    }

    @Override
    public void fail(int errorCode, String errorMsg) {
        activity.dismissLoadingDialog();
        ToastUtils.showShort(R.string.network_error);
        // Without this the list would keep showing the language the server rejected.
        LanguageSettingActivity.restoreCheckPosition(activity, position);
    }
}
