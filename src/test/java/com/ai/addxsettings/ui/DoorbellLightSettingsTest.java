/*
 * Drives the doorbell's floodlight schedule, its brightness and its call switch through the real
 * screens under Robolectric, then opens each screen a second time to check that the cloud kept the
 * change. Each test gets a freshly started, signed-in cloud that is stopped afterwards, so no
 * state carries between tests. The local helpers walk the view tree: row finds a setting row by
 * its title, toggle clicks that row's switch, first finds the first view of a given class, and
 * saved reads whether the page's view model last reported a successful update. Every check that
 * depends on a cloud reply goes through waitFor.
 */
package com.ai.addxsettings.ui;

import static com.ai.addxsettings.ui.DeviceSettingActivityTest.nextScreen;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.open;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.openSettings;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ai.addxbase.view.CommonSettingItemView;
import com.ai.addxbase.mvvm.RxViewModel;
import com.ai.addxsettings.ui.fragment.DeviceCallV1Fragment;
import com.ai.addxsettings.viewmodel.DeviceConfigViewModel;
import com.ai.guard.vicohome.R;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.CloudServer;

/** The seeded doorbell's floodlight and call settings, opened from its settings page, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DoorbellLightSettingsTest {
    /**
     * Set by logIn before every test and stopped by stopCloud after it; it is kept only so that it
     * can be stopped.
     */
    private CloudServer server;

    @Before
    public void logIn() throws Exception {
        // Each test starts from a new cloud with this account already signed in, and the doorbell
        // serial used below is opened under it.
        server = SignedInCloud.start("door@example.com", "Door1234");
    }

    @After
    public void stopCloud() {
        server.stop();
    }

    /** The cloud accepted the last change the page's view model sent. */
    private static boolean saved(DeviceConfigViewModel model) {
        // getValue reads the latest posted pair without observing it. It stays null until the
        // model has sent a change, so a page that has not saved anything reads as false. Only the
        // state half of the pair matters here.
        android.util.Pair<String, RxViewModel.State> last = model.getUpdateAttributesData().getValue();
        return last != null && last.second == RxViewModel.State.SUCCESS;
    }

    /** The switch row whose title reads {@code text} (in any letter case). */
    private static CommonSettingItemView row(View v, String text) {
        // Titles are compared without regard to case, because some pages upper-case their row
        // titles.
        if (v instanceof TextView && text.equalsIgnoreCase(((TextView) v).getText().toString())) {
            while (v != null && !(v instanceof CommonSettingItemView)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
            return (CommonSettingItemView) v;
        }
        // Searches depth-first through children in index order, and the first match wins. A view
        // that is not a ViewGroup skips the loop and yields null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            CommonSettingItemView found = row(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static CommonSettingItemView toggle(View root, String text) {
        CommonSettingItemView item = row(root, text);
        // Fails with a NullPointerException if no row has this title, and fails the assertion if
        // the row's switch is hidden.
        assertEquals(View.VISIBLE, item.getSwitchItem().getVisibility());
        // Marks the switch pressed, as a real touch would, before clicking it.
        item.getSwitchItem().setPressed(true);
        item.getSwitchItem().performClick();
        return item;
    }

    /** The first view of that type under root. */
    private static <T extends View> T first(View v, Class<T> type) {
        // The root itself counts, so a root of the requested class is returned as-is.
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = first(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The doorbell's floodlight page, from its settings page. */
    private static FloodLightSettingActivity openFloodlight(String sn) throws InterruptedException {
        // The click asks for the floodlight screen; nextScreen picks up that request and open
        // brings the activity up.
        openSettings(sn).findViewById(R.id.floodlight_settings).performClick();
        return open(FloodLightSettingActivity.class, nextScreen());
    }

    @Test
    public void floodlightScheduleOnAndItsBrightnessReachTheCloudAndReadBack() throws Exception {
        DeviceSettingActivity settings = openSettings("SN0000000003");
        // The settings page must list the light settings for this doorbell before the floodlight
        // page can be reached.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.light_settings).getVisibility());
        FloodLightSettingActivity flood = openFloodlight("SN0000000003");
        String schedule = flood.getString(R.string.floodlight_settings_schedule_toggle);
        String plan = flood.getString(R.string.floodlight_settings_schedule_setting_btn);
        View root = flood.getWindow().getDecorView();
        // Rows appear only once the page has loaded its config, so the test waits for the schedule
        // row before doing anything else.
        waitFor(() -> row(root, schedule) != null);
        // The plan row stays hidden while the schedule is off.
        assertEquals(View.GONE, row(root, plan).getVisibility());
        assertTrue(toggle(root, schedule).isChecked());
        // The plan row is expected only after the cloud has accepted the switch.
        waitFor(() -> saved(flood.getDeviceConfigViewModel()));
        assertEquals(View.VISIBLE, row(root, plan).getVisibility());
        row(root, plan).performClick();
        FloodLightScheduleActivity page = open(FloodLightScheduleActivity.class, nextScreen());
        SeekBar brightness = first(page.getWindow().getDecorView(), SeekBar.class);
        // The seeded brightness is 30.
        assertEquals(30, brightness.getProgress());
        brightness.setProgress(60);
        // setProgress from code does not raise onStopTrackingTouch, so the listener is called
        // directly, as releasing the bar would; the save is awaited right after.
        shadowOf(brightness).getOnSeekBarChangeListener().onStopTrackingTouch(brightness);
        waitFor(() -> saved(page.getDeviceConfigViewModel()));

        // A newly opened floodlight page reads the schedule again, so what it shows comes back
        // from the cloud.
        View again = openFloodlight("SN0000000003").getWindow().getDecorView();
        waitFor(() -> row(again, schedule) != null);
        assertTrue(row(again, schedule).isChecked());
        row(again, plan).performClick();
        View plan2 = open(FloodLightScheduleActivity.class, nextScreen()).getWindow().getDecorView();
        // 60 here proves the brightness change was saved, not just shown.
        assertEquals(60, first(plan2, SeekBar.class).getProgress());
    }

    /** The doorbell call page the settings page opened over itself (its row there has the same title). */
    private static DeviceCallV1Fragment callPage(DeviceSettingActivity settings) {
        // The fragment is added under its class name as its tag; null until it has been opened.
        return (DeviceCallV1Fragment) settings.getSupportFragmentManager().findFragmentByTag(DeviceCallV1Fragment.class.getName());
    }

    @Test
    public void doorbellCallOffReachesTheCloudAndReadsBack() throws Exception {
        DeviceSettingActivity settings = openSettings("SN0000000003");
        // The call row opens a fragment over the settings page rather than a new activity, which
        // is why it is found through callPage.
        settings.findViewById(R.id.device_call).performClick();
        String call = settings.getString(R.string.setting_call_switch);
        // callPage is checked first so that requireView is never called on a fragment that is not
        // there yet.
        waitFor(() -> callPage(settings) != null && row(callPage(settings).requireView(), call) != null);
        // The call switch starts on, so this click turns it off.
        toggle(callPage(settings).requireView(), call);
        waitFor(() -> saved(callPage(settings).mDeviceConfigViewModel));

        // A new settings activity loads its state afresh, so the unchecked switch below is read
        // back from the cloud.
        DeviceSettingActivity again = openSettings("SN0000000003");
        again.findViewById(R.id.device_call).performClick();
        waitFor(() -> callPage(again) != null && row(callPage(again).requireView(), call) != null);
        assertFalse(row(callPage(again).requireView(), call).isChecked());
    }
}
