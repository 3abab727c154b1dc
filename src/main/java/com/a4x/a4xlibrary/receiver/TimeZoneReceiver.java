/*
 * Broadcast receiver that only logs the context and intent of each broadcast it gets, and does
 * nothing else.
 */
package com.a4x.a4xlibrary.receiver;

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
