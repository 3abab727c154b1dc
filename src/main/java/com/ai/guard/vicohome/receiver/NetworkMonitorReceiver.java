/*
 * Reacts to each broadcast it receives by telling the top activity, when that activity is a
 * BaseActivity, about the current connection. It first reports whether any network is connected,
 * then which transport is in use. Other activities, or no activity at all, are ignored.
 */
package com.ai.guard.vicohome.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belvovia.common.utils.NetworkUtil;
import com.ai.addxbase.mvvm.BaseActivity;
import com.ai.guard.vicohome.MyApp;
import com.ai.guard.vicohome.utils.Utils;

public class NetworkMonitorReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Activity activity = Utils.getTopActivity();
        if (activity == null) {
            return;
        }
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            if (!NetworkUtil.isConnected(MyApp.getInstance().getApplicationContext())) {
                baseActivity.onNetworkUnavailable();
            } else {
                baseActivity.onNetworkAvailable();
            }
            // Wi-Fi is checked before mobile data, so at most one of onWifiUse and onMobileUse
            // runs; when neither applies, such as when offline, neither is called.
            if (NetworkUtil.isWifiConnected(MyApp.getInstance().getApplicationContext())) {
                baseActivity.onWifiUse();
            } else if (NetworkUtil.isMobileData(MyApp.getInstance().getApplicationContext())) {
                baseActivity.onMobileUse();
            }
        }
    }
}
