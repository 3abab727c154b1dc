/*
 * Hosts the library fragment in a bare FragmentActivity, selects the day of a recording made half
 * an hour earlier, and then sends system broadcasts through the application context to check how
 * the list and the event player react. Setup clears the cached filter condition before the
 * fragment is built and pumps with HomeActivityTest.settle after each step that waits on the
 * cloud. One test deletes an event's recordings through the API client and expects the list to
 * drop the event only after a time-zone-change broadcast. The other opens the first row in the
 * player and expects a connectivity broadcast with no active network to end in the error state.
 */
package com.a4x.a4xlibrary.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.a4x.a4xlibrary.LibraryApiClient;
import com.a4x.a4xlibrary.model.response.RecordEventBean;
import com.a4x.a4xlibrary.videoview.VideoPlayer;
import com.ai.addx.model.request.DeleteRecordEntry;
import com.ai.guard.vicohome.R;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;

import app.cache.CacheManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.ai.guard.vicohome.modules.HomeActivityTest;

import server.CloudServer;

/** System broadcasts the library tab and its player listen to, as registered by the app. */
@RunWith(RobolectricTestRunner.class)
public class LibraryBroadcastsTest {
    private CloudServer server;
    private FragmentActivity host;
    private LibraryFragment fragment;
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void openTheLibraryOnTheDayOfARecording() throws Exception {
        // The server is started before any UI exists and is stopped in stopCloud after every test.
        server = SignedInCloud.start();
        CacheManager.getInstance().remove("FILTER_CONDITION");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new LibraryFragment();
        // commitNow attaches the fragment synchronously, so its view and calendar exist before the
        // first settle.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        HomeActivityTest.settle(1500);
        // 1800 * 1000 ms is 30 minutes before now; selecting the calendar and then calling
        // onCalendarSelect with its selected value mirrors a tap on that day.
        fragment.setSelectedCalendar(System.currentTimeMillis() - 1800 * 1000);
        fragment.onCalendarSelect(fragment.calendarView.getSelectedCalendar(), true);
        HomeActivityTest.settle(1000);
    }

    @After
    public void stopCloud() {
        server.stop();
    }

    /**
     * Collects the event keys of fragment.records in list order, so membership checks see exactly
     * what the fragment holds.
     */
    private List<String> shownEvents() {
        List<String> keys = new ArrayList<>();
        for (RecordEventBean r : fragment.records) keys.add(r.getVideoEventKey());
        return keys;
    }

    @Test
    public void aTimeZoneChangeReloadsTheDaysRecordings() throws Exception {
        assertTrue(shownEvents().contains("EV-SN1-01"));
        // The event's recordings are deleted elsewhere (another phone): the list shows them until it reloads.
        DeleteRecordEntry gone = new DeleteRecordEntry();
        gone.setTraceIdList(Arrays.asList("TR-SN1-0001", "TR-SN1-0002"));
        // toBlocking().first() waits for the delete response, so the cloud has already removed the
        // recordings when the broadcast triggers a reload.
        LibraryApiClient.Companion.getSInstance().deleteRecord(gone).toBlocking().first();
        // Still shown: deleting on the cloud alone does not refresh the list.
        assertTrue(shownEvents().contains("EV-SN1-01"));
        app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        HomeActivityTest.settle(1000);
        assertFalse(shownEvents().toString(), shownEvents().contains("EV-SN1-01"));
    }

    @Test
    public void losingTheNetworkStopsThePlayingEventWithAnError() throws Exception {
        // A null view and position 0 stand for a tap on the first row; the player is launched for
        // a result, which the host's shadow records.
        fragment.onItemClick(fragment.recordAdapter, null, 0);
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        LibraryEventPlayActivity play = Robolectric.buildActivity(LibraryEventPlayActivity.class, asked.intent).setup().get();
        HomeActivityTest.settle(1500);
        VideoPlayer player = play.viewPagerAdapter.getViewByPos(play.currentPosition).findViewById(R.id.video_player);
        assertEquals(VideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        // A null active network makes the connectivity manager report no connection to whatever
        // the broadcast receiver queries.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Advances the main looper's clock by 12 seconds, so messages posted with a delay after
        // the broadcast run before the state is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertEquals(VideoPlayer.CURRENT_STATE_ERROR, player.getCurrentState());
        assertEquals(play.getString(R.string.error_no_net), ((TextView) player.findViewById(R.id.tv_error_tips)).getText().toString());
    }
}
