/*
 * A BroadcastReceiver whose onReceive returns at once, reading neither the context nor the
 * delivered intent.
 */
package com.ai.guard.vicohome.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
