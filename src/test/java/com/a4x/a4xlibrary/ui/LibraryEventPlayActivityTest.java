/*
 * Drives the recorded event player screen against a cloud server started for each test and stopped
 * after it. openEvent hosts the library fragment, picks a day, finds the row of a given event key,
 * and builds LibraryEventPlayActivity from the intent the fragment started for a result. settle is
 * the shared pump: it sleeps real time so network threads can answer, advances the main looper,
 * and creates and starts the downloader's shared service for each start request Robolectric
 * recorded. Tests then select recordings in the player's adapter and click the download or delete
 * controls, checking toasts, files in the video directory, media store inserts and dialog state.
 * deleteOnCloud removes a recording through LibraryCore so that the cloud and the screen disagree.
 */
package com.a4x.a4xlibrary.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.a4x.a4xlibrary.LibraryCore;
import com.a4x.a4xlibrary.model.response.RecordBean;
import com.a4x.a4xlibrary.model.response.RecordEventBean;
import com.ai.a4xstandarddesign.CustomerRecycleView;
import com.ai.addxbase.DirManager;
import com.ai.addxbase.ResultListener;
import com.ai.guard.vicohome.R;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

import app.cache.CacheManager;
import server.CloudServer;

/** A recorded event's player screen against the cloud stand-in: download to the album, a refused delete. */
@RunWith(RobolectricTestRunner.class)
public class LibraryEventPlayActivityTest {
    private CloudServer server;

    @Before
    public void logIn() throws Exception {
        server = SignedInCloud.start();
    }

    @After
    public void stopCloud() {
        server.stop();
    }

    /** Lets network answers reach the main thread as time passes, and runs the services the app started (Robolectric starts none). */
    public static void settle(long ms) throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        // The do-while always runs at least one 50 ms step; settle(1000) runs about 20 steps, each
        // sleeping 50 ms of real time and moving the looper clock 50 ms.
        long end = System.currentTimeMillis() + ms;
        do {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the clock runs: delayed messages (the downloader's) arrive
            Intent started;
            // Drains every recorded start request; intents for other services are taken off the
            // queue and ignored.
            while ((started = shadowOf(app).getNextStartedService()) != null) {
                if (FileDownloadService.SharedMainProcessService.class.getName().equals(started.getComponent().getClassName())) {
                    // create() and then startCommand with flags 0 and start id 1 deliver the
                    // intent to onStartCommand as the system would.
                    Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, started).create().startCommand(0, 1);
                }
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Opens the library, picks the day of an event recorded secondsAgo, and opens that event in the player screen. */
    public static LibraryEventPlayActivity openEvent(String videoEventKey, long secondsAgo) throws Exception {
        CacheManager.getInstance().remove("FILTER_CONDITION");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LibraryFragment fragment = new LibraryFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle(1500);
        // Converts seconds to milliseconds: 1800 becomes 1,800,000 ms, half an hour before now.
        fragment.setSelectedCalendar(System.currentTimeMillis() - secondsAgo * 1000);
        fragment.onCalendarSelect(fragment.calendarView.getSelectedCalendar(), true);
        settle(1000);
        // Linear search for the row of videoEventKey; if the key is not listed, get throws
        // IndexOutOfBoundsException and the test fails there.
        int index = 0;
        while (!videoEventKey.equals(((RecordEventBean) fragment.records.get(index)).getVideoEventKey())) index++;
        fragment.onItemClick(fragment.recordAdapter, null, index);
        // The row click launches the player for a result, which Robolectric only records, so the
        // activity is built here from that intent.
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        LibraryEventPlayActivity play = Robolectric.buildActivity(LibraryEventPlayActivity.class, asked.intent).setup().get();
        settle(1500);
        return play;
    }

    /** Deletes the recording on the cloud, as another phone would, while this screen still shows it. */
    static void deleteOnCloud(RecordBean record) throws InterruptedException {
        // Both callbacks are empty, so the outcome is ignored and settle(500) only gives the
        // request time to reach the cloud.
        LibraryCore.Companion.getSInstance().deleteRecord(Collections.singletonList(record.getTraceId()), new ResultListener<app.model.RemovedInfo>() {
            @Override
            public void onSuccess(int code, String msg, app.model.RemovedInfo removed) {
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        settle(500);
    }

    public static RvEventRecordAdapter recordings(LibraryEventPlayActivity play) {
        // Looks only at the page at currentPosition; getRefreshableView yields the inner
        // RecyclerView, whose adapter holds the event's RecordBean rows.
        CustomerRecycleView list = play.viewPagerAdapter.getViewByPos(play.currentPosition).findViewById(R.id.item_library_morevideo);
        return (RvEventRecordAdapter) ((RecyclerView) list.getRefreshableView()).getAdapter();
    }

    /** The page of the event shown: its recordings' rows, as the screen lays them out. */
    public static View shownPage(LibraryEventPlayActivity play) {
        return play.viewPagerAdapter.getViewByPos(play.currentPosition);
    }

    @Test
    public void downloadsARecordingIntoTheAlbum() throws Exception {
        LibraryEventPlayActivity play = openEvent("EV-SN1-01", 1800);
        RecordBean first = (RecordBean) recordings(play).getData().get(0);
        // The path the download is expected to write: the video directory plus the trace id plus
        // ".mp4"; deleting it first means a non-empty file can only come from this test.
        File file = new File(DirManager.getInstance().getVideo(), first.getTraceId() + ".mp4");
        file.delete();
        // Marks this row as selected before the download button is clicked.
        first.setSelect(true);
        play.findViewById(R.id.tv_download).performClick();
        // Polls up to 100 times at settle(100), about 10 seconds, stopping as soon as the success
        // toast is the latest one.
        for (int i = 0; i < 100 && !play.getString(R.string.record_success).equals(ShadowToast.getTextOfLatestToast()); i++) settle(100);
        assertEquals(play.getString(R.string.record_success), ShadowToast.getTextOfLatestToast());
        assertTrue(file.length() > 0);
        settle(500); // the album copy runs on the app's thread pool
        ShadowContentResolver resolver = shadowOf(play.getContentResolver());
        // Only the last insert is checked, and it must target the external video collection.
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(resolver.getInsertStatements().size() - 1).getUri());
    }

    @Test
    public void aRecordingThatFailsToDownloadDoesNotHoldUpTheNext() throws Exception {
        LibraryEventPlayActivity play = openEvent("EV-SN1-01", 1800);
        RecordBean gone = (RecordBean) recordings(play).getData().get(0);
        RecordBean next = (RecordBean) recordings(play).getData().get(1);
        File file = new File(DirManager.getInstance().getVideo(), next.getTraceId() + ".mp4");
        file.delete();
        // the first is deleted elsewhere, so the cloud no longer serves its video
        deleteOnCloud(gone);
        gone.setSelect(true);
        next.setSelect(true);
        play.findViewById(R.id.tv_download).performClick();
        // both end (one failed), so no late callback of this batch reaches the next test
        for (int i = 0; i < 100 && app.download.LibraryDownloadQueueController.getInstance().checkAllTaskStatus() != 3; i++) settle(100);
        LibraryCore.Companion.getSInstance().stopDownload(); // the download queue outlives this test
        // The second recording's file exists even though the first one failed.
        assertTrue(file.length() > 0);
    }

    @Test
    public void aDeleteTheCloudRefusesKeepsItsDialogOpen() throws Exception {
        LibraryEventPlayActivity play = openEvent("EV-SN1-01", 1800);
        RecordBean first = (RecordBean) recordings(play).getData().get(0);
        first.setSelect(true);
        // the recording is deleted elsewhere (another phone) while this screen shows it
        deleteOnCloud(first);
        // Delete opens a confirm dialog rather than deleting at once; its right button confirms.
        play.findViewById(R.id.tv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.right).performClick();
        settle(1000);
        assertEquals(play.getString(R.string.failed_to_delete_and_try), ShadowToast.getTextOfLatestToast());
        assertTrue(confirm.isShowing());
    }

    @Test
    public void tappingThePlayingRecordingTwicePausesThenResumesIt() throws Exception {
        LibraryEventPlayActivity play = openEvent("EV-SN1-01", 1800);
        RvEventRecordAdapter adapter = recordings(play);
        // Keeps the player engine instance so that it can later be checked for identity rather
        // than equality.
        Object engine = GSYVideoManager.instance().getMediaPlayer();
        assertTrue(GSYVideoManager.instance().isPlaying());
        // The first tap on the row that is playing pauses at once, with no settle needed.
        play.onItemClick(adapter, null, 0);
        assertFalse(GSYVideoManager.instance().isPlaying());
        play.onItemClick(adapter, null, 0);
        settle(500);
        assertTrue(GSYVideoManager.instance().isPlaying());
        assertSame(engine, GSYVideoManager.instance().getMediaPlayer()); // resumed, not restarted from the start
        // The adapter still reports row 0 through getIsPlay after the resume.
        assertEquals(0, adapter.getIsPlay());
    }
}
