/*
 * Feeds push messages straight into the Firebase receiver service and checks how they show up. In
 * the background a push becomes a system notification; in the foreground, repeated share pushes
 * end with a single dialog. The app's state is set through Robolectric shadows: the notification
 * permission is granted and this process is registered with ActivityManager at a chosen
 * importance. inBackground and processImportance are public static, so the other push tests reuse
 * them. Each test starts with a signed-in CloudServer session and ends by stopping the server.
 */
package com.ai.guard.vicohome.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Process;

import androidx.test.core.app.ApplicationProvider;

import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;
import com.google.firebase.messaging.RemoteMessage;
import com.payment.activity.ExchangeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import dialog.ShareSuccessDialog;

import server.CloudServer;

/** A push message arriving while the app is in the background is shown as a notification. */
@RunWith(RobolectricTestRunner.class)
public class FcmMessageReceiverTest {
    private CloudServer server;

    @Before
    public void logIn() throws Exception {
        server = SignedInCloud.start();
        inBackground();
    }

    /** The user allowed notifications, and the app is not in the foreground. */
    public static void inBackground() {
        Application app = ApplicationProvider.getApplicationContext();
        // Granted through the shadow application, so the receiver is allowed to post a
        // notification.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        processImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
    }

    /** The app's process as the system ranks it (cached: in the background; foreground: in front). */
    public static void processImportance(int importance) {
        Application app = ApplicationProvider.getApplicationContext();
        // Describes this very process by its package name and pid, so a lookup of the running
        // processes finds it with the importance set next.
        ActivityManager.RunningAppProcessInfo me = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        me.importance = importance;
        // Replaces the shadow's process list with this single entry; a later call, as in the
        // foreground test, overrides the background state set in logIn.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(me));
    }

    @After
    public void stopCloud() {
        server.stop();
    }

    @Test
    public void aWarningPushInTheBackgroundIsShown() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        FcmMessageReceiver receiver = Robolectric.buildService(FcmMessageReceiver.class).create().get();
        // The data map is built field by field as string pairs, which is all a RemoteMessage's
        // data holds.
        receiver.onMessageReceived(new RemoteMessage.Builder("cloud")
                .addData("type", "301").addData("title", "Backyard").addData("body", "Battery low").addData("msgId", "8")
                .build());
        // One idle round lets work posted to the main looper run before the notifications are
        // read.
        SignedInCloud.idle();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        // Exactly one notification is expected, with the push's body as its text.
        assertEquals(1, shown.size());
        assertEquals("Battery low", String.valueOf(shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    /** Three "camera shared with you" pushes while the app is in front leave one dialog to close. */
    @Test
    public void sharePushesInTheForegroundShowOneDialog() throws Exception {
        // A screen is open, so the receiver has an activity to show a dialog over.
        Robolectric.buildActivity(ExchangeActivity.class).setup();
        // Runs after logIn's background setup and switches the process to the foreground for this
        // test only.
        processImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        FcmMessageReceiver receiver = Robolectric.buildService(FcmMessageReceiver.class).create().get();
        // The same push three times, with an idle round after each, so each push is handled before
        // the next one arrives.
        for (int i = 0; i < 3; i++) {
            receiver.onMessageReceived(new RemoteMessage.Builder("cloud")
                    .addData("type", "102").addData("title", "Shared").addData("body", "A camera was shared").addData("msgId", "9")
                    .addData("extras", "{\"deviceName\":\"Garage\",\"adminName\":\"Ann\",\"adminEmail\":\"ann@example.com\"}")
                    .build());
            SignedInCloud.idle();
        }
        // Counts distinct ShareSuccessDialog instances that are still showing; dialogs that were
        // shown and then dismissed are left out.
        Set<Dialog> showing = new HashSet<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ShareSuccessDialog && d.isShowing()) showing.add(d);
        }
        assertEquals(1, showing.size());
    }
}
