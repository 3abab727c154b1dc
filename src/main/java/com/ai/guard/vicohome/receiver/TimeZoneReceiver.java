/*
 * Logs each broadcast it receives as the context and intent strings under the TimeZoneReceiver
 * tag, and does nothing more.
 */
package com.ai.guard.vicohome.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belvovia.common.utils.LogUtils;

public class TimeZoneReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.d("TimeZoneReceiver", context.toString() + ":" + intent.toString());
    }
}
