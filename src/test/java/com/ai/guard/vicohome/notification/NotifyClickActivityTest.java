/*
 * Sends a motion push into the Firebase receiver while the app is in the background and waits for
 * its notification. It then opens NotifyClickActivity with that notification's own tap intent and
 * collects the activities started before it finishes. Whether the push's recording still exists on
 * the CloudServer decides the route. A known trace id opens the home screen and then the event
 * player; an unknown one opens only the home screen. The background state comes from
 * FcmMessageReceiverTest.inBackground, applied after the signed-in session starts.
 */
package com.ai.guard.vicohome.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.a4x.a4xlibrary.ui.LibraryEventPlayActivity;
import com.ai.guard.vicohome.modules.HomeActivity;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.CloudServer;

/** Tapping a motion push's notification opens what the push is about. */
@RunWith(RobolectricTestRunner.class)
public class NotifyClickActivityTest {
    private CloudServer server;
    private Application app;

    @Before
    public void logInInTheBackground() throws Exception {
        server = SignedInCloud.start();
        app = ApplicationProvider.getApplicationContext();
        FcmMessageReceiverTest.inBackground();
    }

    @After
    public void stopCloud() {
        server.stop();
    }

    /** Sends a motion push for a recording and returns what tapping its notification opens. */
    private List<Intent> tapMotionPush(String traceId) throws Exception {
        FcmMessageReceiver receiver = Robolectric.buildService(FcmMessageReceiver.class).create().get();
        receiver.onMessageReceived(new RemoteMessage.Builder("cloud")
                .addData("type", "1").addData("title", "Front Door").addData("body", "Motion detected")
                .addData("msgId", "9").addData("traceId", traceId)
                .addData("extras", "{\"serialNumber\":\"SN0000000001\",\"deviceName\":\"Front Door\",\"timestamp\":"
                        + System.currentTimeMillis() / 1000 + ",\"thumbnailUrl\":\"" + server.baseUrl() + "img/event/" + traceId + ".png\"}")
                .build());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = null;
        // Polls for up to 100 idle rounds, about 5 s, because the notification can appear some
        // time after the push; it is matched by its text, not by its position.
        for (int i = 0; i < 100 && shown == null; i++) {
            SignedInCloud.idle();
            for (Notification n : shadowOf(nm).getAllNotifications()) {
                if ("Motion detected".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) shown = n;
            }
        }
        assertNotNull(shown);
        // The shadow of the notification's PendingIntent gives back the Intent it wraps, so the
        // click screen starts with exactly what a tap would deliver.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        NotifyClickActivity click = Robolectric.buildActivity(NotifyClickActivity.class, tap).setup().get();
        List<Intent> opened = new ArrayList<>();
        // Waits up to 60 rounds, about 3 s, for the click screen to finish its lookup and close.
        for (int i = 0; i < 60 && !click.isFinishing(); i++) SignedInCloud.idle();
        // Each intent taken out is put at the front of the list, so opened ends up in the reverse
        // of the order in which the queue hands them out.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) opened.add(0, next); // latest first
        assertTrue(click.isFinishing());
        return opened;
    }

    @Test
    public void aMotionPushOpensItsRecordingOverTheLibrary() throws Exception {
        List<Intent> opened = tapMotionPush("TR-SN1-0001");
        // Two starts: the home screen, with its STATE_CHECK_INDEX extra, and then the event
        // player.
        assertEquals(2, opened.size());
        assertEquals(HomeActivity.class.getName(), opened.get(0).getComponent().getClassName());
        assertEquals(11111002, opened.get(0).getIntExtra("STATE_CHECK_INDEX", 0));
        assertEquals(LibraryEventPlayActivity.class.getName(), opened.get(1).getComponent().getClassName());
    }

    @Test
    public void aMotionPushWhoseRecordIsGoneOpensTheCameras() throws Exception {
        List<Intent> opened = tapMotionPush("TR-GONE");
        // Only the home screen starts here, and its STATE_CHECK_INDEX differs from the one used
        // when the recording exists.
        assertEquals(1, opened.size());
        assertEquals(HomeActivity.class.getName(), opened.get(0).getComponent().getClassName());
        assertEquals(11111001, opened.get(0).getIntExtra("STATE_CHECK_INDEX", 0));
    }
}
