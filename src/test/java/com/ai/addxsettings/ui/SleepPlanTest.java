/*
 * Adds a sleep period for Monday from the motion-detection screen of camera SN0000000001 and
 * checks that the schedule shows it again after being opened afresh. openSchedule goes from
 * settings to motion detection to the schedule row, finds SleepTimeSettingFragment by its
 * class-name tag, and waits until the fragment shows either its empty view or its time list,
 * whichever the cloud's plans produce. The edit fragment is then found the same way on the
 * activity. Each test runs on a freshly started, signed-in cloud that is stopped afterwards.
 */
package com.ai.addxsettings.ui;

import static com.ai.addxsettings.ui.DeviceSettingActivityTest.nextScreen;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.open;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.openSettings;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.row;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.waitFor;

import android.view.View;
import android.view.ViewGroup;

import com.ai.addxsettings.ui.fragment.SleepEditTimeFragment;
import com.ai.addxsettings.ui.fragment.SleepTimeSettingFragment;
import com.ai.guard.vicohome.R;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;
import com.base.resmodule.view.MyToolBar;
import com.belvovia.common.utils.StringUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.CloudServer;

/** The camera's sleep schedule, reached from motion detection in its settings: a period added reaches the cloud. */
@RunWith(RobolectricTestRunner.class)
public class SleepPlanTest {
    private CloudServer server;

    @Before
    public void logIn() throws Exception {
        server = SignedInCloud.start();
    }

    @After
    public void stopCloud() {
        server.stop();
    }

    /** The schedule page as motion detection opens it, with the cloud's plans loaded. */
    static SleepTimeSettingFragment openSchedule() throws InterruptedException {
        openSettings("SN0000000001").findViewById(R.id.rl_motion_detection).performClick();
        MotionDetectionV1Activity motion = open(MotionDetectionV1Activity.class, nextScreen());
        View root = motion.getWindow().getDecorView();
        String title = motion.getString(R.string.schedule_time);
        // The row title may appear as written or with each word upper-cased, so both forms are
        // tried.
        View schedule = row(root, title) != null ? row(root, title) : row(root, StringUtils.upperAllWords(title));
        schedule.performClick();
        // One idle pass lets the work started by the click run, so the fragment can be found
        // below.
        SignedInCloud.idle();
        SleepTimeSettingFragment plans = (SleepTimeSettingFragment) motion.getSupportFragmentManager()
                .findFragmentByTag(SleepTimeSettingFragment.class.getName());
        // Either view becoming visible means the plans have loaded.
        waitFor(() -> plans.requireView().findViewById(R.id.empty).getVisibility() == View.VISIBLE
                || plans.requireView().findViewById(R.id.time_container).getVisibility() == View.VISIBLE);
        return plans;
    }

    @Test
    public void aPeriodAddedForMondayReachesTheCloudAndReadsBack() throws Exception {
        SleepTimeSettingFragment plans = openSchedule();
        // The camera starts with no plans, so the empty view shows first.
        waitFor(() -> plans.requireView().findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        plans.requireView().findViewById(R.id.add_sleep).performClick();
        SignedInCloud.idle();
        SleepEditTimeFragment edit = (SleepEditTimeFragment) plans.requireActivity().getSupportFragmentManager()
                .findFragmentByTag(SleepEditTimeFragment.class.getName());
        ViewGroup week = edit.requireView().findViewById(R.id.week_list);
        // Child index 1 of the week list is taken as Monday, the day the test names. Its text is
        // clicked, and then the toolbar's right-hand text saves the period.
        week.getChildAt(1).findViewById(R.id.text).performClick();
        ((MyToolBar) edit.requireView().findViewById(R.id.my_tool_bar)).getRightTextView().performClick();
        // The time list appears once the saved plan is listed.
        waitFor(() -> plans.requireView().findViewById(R.id.time_container).getVisibility() == View.VISIBLE);

        // A newly opened schedule loads from the cloud, so seeing the time list there again
        // confirms the period was kept.
        SleepTimeSettingFragment again = openSchedule();
        waitFor(() -> again.requireView().findViewById(R.id.time_container).getVisibility() == View.VISIBLE);
    }
}
