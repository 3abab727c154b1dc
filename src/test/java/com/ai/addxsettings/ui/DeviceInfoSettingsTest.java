/*
 * Opens the device info page from the settings screen's top icon, as a user would, and checks that
 * the auto-update switch and the time zone each save and read back on a second open.
 * openAutoUpdate and openTimeZones rebuild the whole chain on every call, so each reopen reads
 * state fresh from the signed-in session started in @Before and stopped in @After. Both reuse the
 * row lookup and polling helpers of DeviceSettingActivityTest.
 */
package com.ai.addxsettings.ui;

import static com.ai.addxsettings.ui.DeviceSettingActivityTest.nextScreen;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.open;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.openSettings;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.row;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ai.addx.model.MultiItemTimeZone;
import com.ai.addxbase.view.CommonSettingItemView;
import com.ai.addxsettings.adapter.SelectTimeZoneAdapter;
import com.ai.addxbase.mvvm.RxViewModel;
import com.ai.addxsettings.ui.fragment.AutoOtaFragment;
import com.ai.addxsettings.viewmodel.DeviceConfigViewModel;
import com.belvovia.common.utils.ViewModelUtils;
import com.ai.guard.vicohome.R;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;
import com.belvovia.common.utils.StringUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import database.TimeZoneBean;
import server.CloudServer;

/** The camera's device info page (opened from the top of its settings): firmware auto update, time zone. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoSettingsTest {
    private CloudServer server;

    @Before
    public void logIn() throws Exception {
        server = SignedInCloud.start();
    }

    @After
    public void stopCloud() {
        server.stop();
    }

    /** The auto update switch on its page, as the device info page opens it. */
    static AutoOtaFragment openAutoUpdate() throws InterruptedException {
        // Each call builds a fresh settings screen for the seeded camera; its top icon starts the
        // info page.
        openSettings("SN0000000001").findViewById(R.id.top_icon_container).performClick();
        DeviceBaseInfoActivity info = open(DeviceBaseInfoActivity.class, nextScreen());
        View root = info.getWindow().getDecorView();
        // Rows are matched on their exact text, so the title is upper-cased word by word, as the
        // info page shows it.
        String title = StringUtils.upperAllWords(info.getString(R.string.auto_ota));
        // The row may appear only after the page loads, so it is polled for before the click.
        waitFor(() -> row(root, title) != null);
        row(root, title).performClick();
        // One idle round lets pending work run before the fragment is looked up.
        SignedInCloud.idle();
        // The fragment is found by its class name as tag; the result is null if nothing was added
        // under that tag.
        AutoOtaFragment page = (AutoOtaFragment) info.getSupportFragmentManager().findFragmentByTag(AutoOtaFragment.class.getName());
        return page;
    }

    static CommonSettingItemView autoSwitch(AutoOtaFragment page) {
        return page.requireView().findViewById(R.id.cs_switch);
    }

    @Test
    public void autoUpdateOffReachesTheCloudAndReadsBack() throws Exception {
        AutoOtaFragment page = openAutoUpdate();
        CommonSettingItemView auto = autoSwitch(page);
        // The seeded camera starts with auto update on.
        assertTrue(auto.isSwitchCheck());
        // The switch is marked pressed before the click, as a touch would leave it.
        auto.getSwitchItem().setPressed(true);
        auto.getSwitchItem().performClick();
        // The DeviceConfigViewModel obtained for the fragment reports the save as a pair of key
        // and state.
        androidx.lifecycle.LiveData<android.util.Pair<String, RxViewModel.State>> saved = ViewModelUtils.get(DeviceConfigViewModel.class, page).getSetConfigLiveData();
        // Only SUCCESS ends the wait; a value in any other state does not count.
        waitFor(() -> saved.getValue() != null && saved.getValue().second == RxViewModel.State.SUCCESS);
        assertFalse(auto.isSwitchCheck());

        // A second full open must still show the switch off.
        assertFalse(autoSwitch(openAutoUpdate()).isSwitchCheck());
    }

    /** The time zone list, as the device info page's time zone row (showing the camera's zone) opens it. */
    static SelectTimeZoneActivity openTimeZones(String zoneShown) throws InterruptedException {
        openSettings("SN0000000001").findViewById(R.id.top_icon_container).performClick();
        DeviceBaseInfoActivity info = open(DeviceBaseInfoActivity.class, nextScreen());
        View root = info.getWindow().getDecorView();
        // The time zone row's text is the zone key itself, so waiting for zoneShown also serves as
        // the read-back check.
        waitFor(() -> row(root, zoneShown) != null);
        row(root, zoneShown).performClick();
        // open asserts that the row started the time zone list.
        return open(SelectTimeZoneActivity.class, nextScreen());
    }

    @Test
    public void aTimeZoneChosenFromTheListReachesTheCloudAndReadsBack() throws Exception {
        SelectTimeZoneActivity zones = openTimeZones("America/Los_Angeles");
        SelectTimeZoneAdapter list = (SelectTimeZoneAdapter) ((RecyclerView) zones.findViewById(R.id.rv_time_zone)).getAdapter();
        // berlin stays -1 unless an item of type 2 has the key Europe/Berlin; if several match,
        // the last one wins.
        int berlin = -1;
        for (int i = 0; i < list.getData().size(); i++) {
            MultiItemTimeZone item = list.getData().get(i);
            if (item.getItemType() == 2 && "Europe/Berlin".equals(((TimeZoneBean) item.getData()).getKey())) berlin = i;
        }
        // The adapter's click listener is called directly with no view, selecting the Berlin
        // position as a tap would.
        list.getOnItemClickListener().onItemClick(list, null, berlin);
        // The toolbar's right text saves the choice and finishes the list screen.
        zones.getMyToolBar().getRightTextView().performClick();
        waitFor(zones::isFinishing);

        openTimeZones("Europe/Berlin"); // the reopened info page's row reads back the new zone
    }
}
