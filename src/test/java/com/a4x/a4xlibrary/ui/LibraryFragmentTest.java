/*
 * Exercises the library fragment hosted alone in a FragmentActivity after SignedInCloud.start():
 * listing a chosen day's events, filtering through FilterActivity, deleting in manager mode,
 * playing and marking a recording, sending feedback, and the GuideView click callback. Robolectric
 * only records the activities the fragment or player launch, so each test takes the recorded
 * intent from a shadow, builds the next activity from it, and pumps with HomeActivityTest.settle.
 * pickDay mirrors a calendar tap and waits for the day's events, and shownEvents reads the event
 * keys of fragment.records in order.
 */
package com.a4x.a4xlibrary.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.ai.guard.vicohome.modules.HomeActivityTest.settle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.a4x.a4xlibrary.model.response.RecordBean;
import com.a4x.a4xlibrary.model.response.RecordEventBean;
import com.a4x.a4xlibrary.view.GuideView;
import com.ai.a4xstandarddesign.CustomerRecycleView;
import com.ai.guard.vicohome.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import app.cache.CacheManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;

import server.CloudServer;

/** The library tab against the cloud stand-in, hosted on its own after logging in. */
@RunWith(RobolectricTestRunner.class)
public class LibraryFragmentTest {
    private CloudServer server;
    private FragmentActivity host;
    private LibraryFragment fragment;

    @Before
    public void logInAndOpenLibrary() throws Exception {
        server = SignedInCloud.start();
        CacheManager.getInstance().remove("FILTER_CONDITION"); // the filters a previous test chose
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new LibraryFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Lets the fragment's first load answer before any test starts.
        settle(1500);
    }

    @After
    public void stopCloud() {
        server.stop();
    }

    private List<String> shownEvents() {
        List<String> keys = new ArrayList<>();
        for (RecordEventBean r : fragment.records) keys.add(r.getVideoEventKey());
        return keys;
    }

    /** Taps a day in the calendar: selects it there, then the fragment hears the click. */
    private void pickDay(long secondsAgo) throws InterruptedException {
        // secondsAgo is converted to milliseconds before now; 1800 gives 1,800,000 ms.
        fragment.setSelectedCalendar(System.currentTimeMillis() - secondsAgo * 1000);
        fragment.onCalendarSelect(fragment.calendarView.getSelectedCalendar(), true);
        settle(1000);
    }

    @Test
    public void showsTheSeededEventsOfTheDayPicked() throws Exception {
        pickDay(1800);
        assertTrue(shownEvents().toString(), shownEvents().contains("EV-SN1-01"));
        // 100000 seconds is about 27.8 hours earlier, a different day from the one 1800 seconds
        // gives.
        pickDay(100000);
        assertTrue(shownEvents().toString(), shownEvents().contains("EV-SN2-02"));
        // the bar above the list counts the day picked
        TextView count = ((ViewGroup) fragment.requireView().findViewById(R.id.fl_middle_container)).findViewById(R.id.tv_tag1);
        // The count must lead with the list size, for example "3 events" when three events are
        // shown.
        assertTrue(count.getText().toString(), count.getText().toString().startsWith(shownEvents().size() + " events"));
    }

    @Test
    public void filtersByCameraAndEventType() throws Exception {
        fragment.requireView().findViewById(R.id.iv_filter).performClick();
        // The filter button launches FilterActivity for a result, so it is taken from the host's
        // shadow and built by hand.
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, asked.intent).setup().get();
        settle(1000);
        // the whole view of the front door camera, and people
        ((ViewGroup) filter.getMDeviceAzViews().get("SN0000000001").findViewById(R.id.device_az_container)).getChildAt(0).performClick();
        String people = filter.getString(R.string.notification_detection_people);
        for (View row : filter.getMAllViews()) {
            // Rows are matched by their text against the localized people label, and every match
            // is clicked.
            if (people.contentEquals(((TextView) row.findViewById(R.id.tv_value)).getText())) row.performClick();
        }
        filter.findViewById(R.id.tv_filter_confirm).performClick();
        // Hands the filter's result intent back to the host as RESULT_OK, which Robolectric does
        // not do when FilterActivity finishes.
        shadowOf(host).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        // The day is picked after the filter is applied, so the reload uses the new filter.
        pickDay(1800);
        assertEquals(Arrays.asList("EV-SN1-01"), shownEvents());
    }

    @Test
    public void deletesAnEventAfterItsConfirmDialog() throws Exception {
        pickDay(1800);
        int before = shownEvents().size();
        // The manager button is clicked before the row click, so the click at position 0 acts in
        // that mode; the test then expects exactly that event to be removed.
        fragment.requireView().findViewById(R.id.iv_manager).performClick();
        fragment.onItemClick(fragment.recordAdapter, null, 0);
        // Read before the delete, because the list changes once the cloud answers.
        String gone = shownEvents().get(0);
        // Only opens a confirm dialog; nothing is deleted until its right button is clicked.
        fragment.deleteLibraryVideo();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.right).performClick();
        settle(1000);
        // Exactly one event fewer, and it must be the one captured above.
        assertEquals(before - 1, shownEvents().size());
        assertFalse(shownEvents().contains(gone));
    }

    /** Opens the first event of the day of the seeded recording TR-SN1-0001 in the player screen. */
    private LibraryEventPlayActivity openFirstEvent() throws Exception {
        pickDay(1800);
        fragment.onItemClick(fragment.recordAdapter, null, 0);
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        LibraryEventPlayActivity play = Robolectric.buildActivity(LibraryEventPlayActivity.class, asked.intent).setup().get();
        settle(1500);
        return play;
    }

    private static RvEventRecordAdapter recordings(LibraryEventPlayActivity play) {
        CustomerRecycleView list = play.viewPagerAdapter.getViewByPos(play.currentPosition).findViewById(R.id.item_library_morevideo);
        return (RvEventRecordAdapter) ((RecyclerView) list.getRefreshableView()).getAdapter();
    }

    @Test
    public void playsAnEventAndMarksOneRecording() throws Exception {
        LibraryEventPlayActivity play = openFirstEvent();
        RvEventRecordAdapter adapter = recordings(play);
        // The first event of that day has two recordings.
        assertEquals(2, adapter.getData().size());
        assertTrue(GSYVideoManager.instance().isPlaying());
        ((RecordBean) adapter.getData().get(1)).setSelect(true);
        play.findViewById(R.id.tv_mark).performClick();
        settle(500);
        assertEquals(play.getString(R.string.marked_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendsFeedbackOnARecordingThenShowsItReadOnly() throws Exception {
        LibraryEventPlayActivity play = openFirstEvent();
        // A bare view with the question_reply id makes onItemChildClick act as if the reply
        // control of row 0 had been tapped.
        View reply = new View(play);
        reply.setId(R.id.question_reply);
        play.onItemChildClick(recordings(play), reply, 0);
        // Feedback is started without a result, so the intent comes from getNextStartedActivity.
        Intent asked = shadowOf(play).getNextStartedActivity();
        LibraryFeedBackActivity feedback = Robolectric.buildActivity(LibraryFeedBackActivity.class, asked).setup().get();
        settle(1000);
        ((RecyclerView) feedback.findViewById(R.id.question_tags)).getChildAt(0).performClick(); // the first reason's row
        ((CompoundButton) feedback.findViewById(R.id.cb_agreement)).setChecked(true);
        feedback.findViewById(R.id.submit).performClick();
        settle(1000);
        assertTrue(feedback.isFinishing());
        // Reopening from the same intent after the feedback was sent shows it read-only.
        LibraryFeedBackActivity again = Robolectric.buildActivity(LibraryFeedBackActivity.class, asked).setup().get();
        settle(1000);
        assertFalse(again.getEditable());
    }

    @Test
    public void aGuideOverlayTellsItsCallbackWhenTapped() {
        // A one-element array lets the lambda set a flag that the test can read.
        boolean[] told = {false};
        GuideView guide = GuideView.Builder.newInstance(host).setTargetView(fragment.calendarView).build();
        guide.onClickCallback = () -> told[0] = true;
        guide.show();
        // performClick runs first and must return true; only then is the flag read, so it reflects
        // the callback from this click.
        assertTrue(guide.performClick() && told[0]);
    }
}
