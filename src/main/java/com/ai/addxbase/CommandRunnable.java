/*
 * Runs one of several fixed actions chosen by an integer code given at construction, so one
 * Runnable class can serve many call sites. run() switches on that code once, and most branches
 * make one call and return. Code 13 instead loops forever, sending FCM heartbeat broadcasts until
 * its thread is interrupted. Any code not matched, including negatives, falls to the default
 * branch, which registers the process lifecycle observer.
 */
package com.ai.addxbase;

import android.content.Context;
import android.content.Intent;

import com.belvovia.common.utils.LogUtils;
import com.ai.addxbase.addxmonitor.LogUploadManager;
import com.ai.addxbind.devicebind.bluetooth.BleWifiManager;
import com.ai.addxvideo.R;
import com.ai.addxvideo.addxvideoplay.AddxBaseVideoView;
import com.ai.addxvideo.addxvideoplay.DataChannalCommandErrorHandle;
import com.ai.guard.vicohome.notification.FcmPushManager;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.idlefish.flutterboost.containers.FlutterBoostFragment;
import com.snowplowanalytics.core.session.ProcessObserver;

import app.evbetec.EvbeTecManager;
import com.ai.addxbase.AppInfoHolder;
import util.ToastUtils;

public final class CommandRunnable implements Runnable {
    /**
     * Chooses the branch in run(). It never changes after construction, so an instance performs
     * the same action each time it runs.
     */
    public final int command;

    public CommandRunnable(int i) {
        this.command = i;
    }

    @Override
    public final void run() {
        switch (this.command) {
            case 0:
                AppInfoHolder.exitApp();
                return;
            case 1:
                return;
            case 2:
                EvbeTecManager.resetBeginEvbeTec();
                return;
            case 3:
                BleWifiManager.Companion companion = BleWifiManager.Companion;
                return;
            case 4:
                BleWifiManager.Companion companion2 = BleWifiManager.Companion;
                return;
            case 5:
                BleWifiManager.Companion companion3 = BleWifiManager.Companion;
                return;
            case 6:
                BleWifiManager.Companion companion4 = BleWifiManager.Companion;
                return;
            case 7:
                // Cancels the socket connection held by the shared BleWifiManager instance.
                BleWifiManager.Companion.getINSTANCE().cancelConnectSocket();
                return;
            case 8:
                AddxBaseVideoView.Companion companion5 = AddxBaseVideoView.Companion;
                // Both uploads use the LogUploadManager for the account context, and the live log
                // upload is requested before the last live content.
                LogUploadManager.getInstance(AccountManager.getInstance().getmContext()).uploadOnlyLiveLog();
                LogUploadManager.getInstance(AccountManager.getInstance().getmContext()).uploadLastLiveContent();
                return;
            case 9:
                DataChannalCommandErrorHandle dataChannalCommandErrorHandle = DataChannalCommandErrorHandle.INSTANCE;
                // Codes 9 and 10 only show a short toast: a limit-reached message here, and a
                // calibration-in-progress message below.
                ToastUtils.showShort(R.string.limit_reached);
                return;
            case 10:
                DataChannalCommandErrorHandle dataChannalCommandErrorHandle2 = DataChannalCommandErrorHandle.INSTANCE;
                ToastUtils.showShort(R.string.calibrating_now_try_later);
                return;
            case 11:
            case 12:
                return;
            case 13:
                int i = FcmPushManager.DEFAULT_MODE;
                // Sends the FCM heartbeat broadcasts every three minutes until interrupted
                while (true) {
                    try {
                        // The context is fetched again on every pass, so each heartbeat uses
                        // whatever context the account manager holds at that moment.
                        Context mContext = AccountManager.getInstance().getmContext();
                        LogUtils.d("A4xPushManager_FCM", "sendHeart---fcm----");
                        // Broadcast failures are swallowed so that one failed send does not end
                        // the loop.
                        try {
                            mContext.sendBroadcast(new Intent("com.google.android.intent.action.GTALK_HEARTBEAT"));
                            mContext.sendBroadcast(new Intent("com.google.android.intent.action.MCS_HEARTBEAT"));
                        } catch (Exception ignored) {
                        }
                        // The loop blocks its thread indefinitely and only an InterruptedException
                        // ends it. Code 13 therefore needs a thread of its own, and stopping it
                        // means interrupting that thread.
                        Thread.sleep(180000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            case 14:
                // The shrinker's static field on this library class is absent from the published
                // transport-runtime; the read only loaded the class.
                int i2 = AlarmManagerSchedulerBroadcastReceiver.class.hashCode();
                return;
            case 15:
                int i3 = FlutterBoostFragment.classLoadMarker;
                return;
            case 16:
                int i4 = FlutterBoostFragment.classLoadMarker;
                return;
            default:
                // Reached for any code outside 0 to 16.
                ProcessObserver.Companion.addLifecycleObserver();
                return;
        }
    }
}
