/*
 * Tests of the home camera list against the cloud server, each starting from the camera tab opened
 * signed in. A camera renamed directly through ApiClient shows up only after a pull-to-refresh,
 * while one renamed through RenameDeviceActivity shows up after settling. The location popup
 * filters the list by the chosen row. names reads the fragment's current items, and
 * LocationPopupWindowRows calls the popup adapter's click listener directly.
 */
package com.ai.guard.vicohome.modules.home;

import static com.ai.guard.vicohome.modules.HomeActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.TypedItem;
import com.ai.addx.model.request.DeviceNameEntry;
import com.ai.addxnet.ApiClient;
import com.ai.addxsettings.ui.DeviceSettingActivityTest;
import com.ai.addxsettings.ui.RenameDeviceActivity;
import com.ai.guard.vicohome.R;
import com.ai.guard.vicohome.modules.HomeActivityTest;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.CloudServer;

/** The home tab's camera list: pull-to-refresh and the location selector. */
@RunWith(RobolectricTestRunner.class)
public class CameraListTest {
    private CloudServer server;
    private CameraFragment cameras;

    @Before
    public void openHome() throws Exception {
        server = SignedInCloud.start();
        // The tab is opened after the server starts, so each test begins with the two seeded
        // cameras already loaded.
        cameras = HomeActivityTest.openCameras();
    }

    @After
    public void stopCloud() {
        server.stop();
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (TypedItem item : cameras.getItems()) names.add(((DeviceBean) item.getData()).deviceName);
        return names;
    }

    @Test
    public void pullingTheListShowsACameraRenamedOnTheCloud() throws Exception {
        DeviceNameEntry rename = new DeviceNameEntry();
        rename.setSerialNumber("SN0000000002");
        rename.setDeviceName("Garden");
        // This renames the camera on the server only; a result of 0 is read as success.
        assertEquals(0, ApiClient.getInstance().updateDeviceName(rename).toBlocking().first().getResult());
        // The list still shows the old name, which shows that the rename does not reach the app
        // until a refresh.
        assertEquals(Arrays.asList("Front Door", "Backyard"), names());

        PullToRefreshBase<?> list = cameras.getView().findViewById(R.id.recycle_view_device);
        // setRefreshing starts pull-to-refresh as a user's pull would, which reloads the list.
        list.setRefreshing();
        settle(1500);
        assertEquals(Arrays.asList("Front Door", "Garden"), names());
        // The refresh indicator must have stopped, not just the data changed.
        assertEquals(false, list.isRefreshing());
        // the camera's card shows its new name
        assertTrue(HomeActivityTest.texts(cameras.getDeviceAdapter().getVideoView("SN0000000002"), new ArrayList<>()).contains("Garden"));
    }

    @Test
    public void aCameraRenamedInItsSettingsShowsOnHome() throws Exception {
        DeviceSettingActivityTest.openSettings("SN0000000001");
        // The intent carries only the current name, under DEVICE_NAME.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), RenameDeviceActivity.class).putExtra("DEVICE_NAME", "Front Door");
        RenameDeviceActivity rename = Robolectric.buildActivity(RenameDeviceActivity.class, intent).setup().get();
        ((EditText) rename.findViewById(R.id.et_rename)).setText("Porch");
        // The toolbar's right text acts as the save control.
        rename.getMyToolBar().getRightTextView().performClick();
        // waitFor polls until the rename page is finishing; settle then gives home time to pick up
        // the new name.
        DeviceSettingActivityTest.waitFor(rename::isFinishing);
        settle(1500);
        assertEquals(Arrays.asList("Porch", "Backyard"), names());
    }

    @Test
    public void theLocationSelectorShowsTheCamerasOfTheChosenLocation() throws Exception {
        TextView title = cameras.getView().findViewById(R.id.tv_all_camera);
        title.performClick();
        // The popup is reached through the shadow application's latest popup window, and its rows
        // stay the same view for the second selection below.
        RecyclerView rows = shadowOf((android.app.Application) androidx.test.core.app.ApplicationProvider.getApplicationContext()).getLatestPopupWindow().getContentView().findViewById(R.id.recycle_view_base_popup_window);
        // all devices, the account's location, shared devices
        LocationPopupWindowRows.click(rows, 2);
        settle(500);
        assertEquals("Shared devices", title.getText().toString());
        // No camera is in the shared group, so the list is empty; picking row 1 afterwards filters
        // back to the account's location, where both cameras show.
        assertEquals(0, names().size());

        title.performClick();
        LocationPopupWindowRows.click(rows, 1);
        settle(500);
        assertEquals("Home", title.getText().toString());
        assertEquals(Arrays.asList("Front Door", "Backyard"), names());
    }

    /** Taps a row of the location popup as its adapter reports the click. */
    static final class LocationPopupWindowRows {
        /**
         * Calls the adapter's item click listener with a null view, so this works only while the
         * listener uses the position and not the row view.
         */
        static void click(RecyclerView rows, int position) {
            com.ai.addxbase.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.ai.addxbase.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter();
            adapter.getOnItemClickListener().onItemClick(adapter, (View) null, position);
        }
    }
}
