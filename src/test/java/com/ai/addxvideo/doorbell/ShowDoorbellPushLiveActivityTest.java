/*
 * Feeds a doorbell push of type 3 straight into FcmMessageReceiver while
 * FcmMessageReceiverTest.inBackground has the app in the background. It polls the shadow
 * application for the call page that the push starts. It then builds ShowDoorbellPushLiveActivity
 * from that intent and checks the serial number and the push body shown as its heading. The second
 * test rings DoorbellHelper twice, 3 s apart, and listens on RxBus for the page-close timeout. It
 * measures how long after the second ring that timeout arrives.
 */
package com.ai.addxvideo.doorbell;

import static com.ai.guard.vicohome.modules.HomeActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ai.addxvideo.addxvideoplay.addxplayer.doorbell.DoorbellHelper;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;
import com.blankj.rxbus.RxBus;
import com.ai.guard.vicohome.notification.FcmMessageReceiver;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;


import com.ai.guard.vicohome.notification.FcmMessageReceiverTest;

import server.CloudServer;

/** A doorbell press pushed while the app is in the background opens the doorbell call page. */
@RunWith(RobolectricTestRunner.class)
public class ShowDoorbellPushLiveActivityTest {
    private CloudServer server;

    @Before
    public void logIn() throws Exception {
        // The server starts before the app is moved to the background, so the push is handled with
        // a live server.
        server = SignedInCloud.start();
        FcmMessageReceiverTest.inBackground();
    }

    @After
    public void stopCloud() {
        server.stop();
    }

    @Test
    public void aDoorbellPushOpensTheCallPageOfThatCamera() throws Exception {
        // the host has no media decoder: the ring tone plays as a 3 s sound
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // A timestamp in seconds; the same value goes into the top-level timestamp and the extras
        // JSON.
        long now = System.currentTimeMillis() / 1000;
        // The service is created but never started; onMessageReceived is called on it directly.
        FcmMessageReceiver receiver = Robolectric.buildService(FcmMessageReceiver.class).create().get();
        receiver.onMessageReceived(new RemoteMessage.Builder("cloud")
                .addData("type", "3").addData("title", "Front Door").addData("body", "Someone is at the door")
                .addData("msgId", "9").addData("traceId", "ring-1").addData("timestamp", String.valueOf(now))
                .addData("extras", "{\"serialNumber\":\"SN0000000001\",\"deviceName\":\"Front Door\",\"timestamp\":" + now + "}")
                .build());
        Application app = ApplicationProvider.getApplicationContext();
        Intent call = null;
        // The call page may start only after asynchronous work, so the loop checks up to 60 times
        // with 50 ms settles, about 3 s in all.
        for (int i = 0; i < 60 && call == null; i++) {
            settle(50);
            call = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(call);
        assertEquals(ShowDoorbellPushLiveActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("SN0000000001", call.getStringExtra("DEVICE_SERIAL_NO"));

        ShowDoorbellPushLiveActivity page = Robolectric.buildActivity(ShowDoorbellPushLiveActivity.class, call).setup().get();
        // This gives the page time to set up the doorbell's live view before it is checked.
        settle(1500);
        assertFalse(page.isFinishing());
        assertNotNull(page.videoView);
        // the page says who rings once the doorbell's live view is set up
        android.widget.TextView desc = page.findViewById(com.ai.addxvideo.R.id.head_title_desc);
        assertEquals(android.view.View.VISIBLE, desc.getVisibility());
        assertEquals("Someone is at the door", desc.getText().toString());
    }

    @Test
    public void aSecondRingOfTheSameDoorbellGetsItsOwnFifteenSeconds() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // A one-element array lets the anonymous callback write the time. Only the first close
        // event is kept.
        long[] closedAt = {0};
        // A plain object serves as the subscriber key, so unregister removes exactly this
        // subscription.
        Object page = new Object();
        RxBus.getDefault().subscribe(page, "EVENT_TIMEOUT_TO_CLOSE_DOORBELL_PAGE", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                if (closedAt[0] == 0) closedAt[0] = System.nanoTime();
            }
        });
        DoorbellHelper.Companion.getINSTANCE().playLocalDoorBell("SN0000000001");
        // The 3 s pause matches the 3000 ms tone length set by the media info provider.
        settle(3000);
        DoorbellHelper.Companion.getINSTANCE().playLocalDoorBell("SN0000000001");
        long secondRing = System.nanoTime();
        while (closedAt[0] == 0 && System.nanoTime() - secondRing < 20_000_000_000L) settle(100);
        // If the 15 s timer counted from the first ring, the page would close about 12 s (15 - 3)
        // after the second ring and fail the 14 000 ms check. Counting from the second ring gives
        // about 15 s.
        RxBus.getDefault().unregister(page);
        // the ring and its page close 15 s after the last press, not 15 s after the first
        assertTrue((closedAt[0] - secondRing) / 1_000_000 >= 14_000);
    }
}
