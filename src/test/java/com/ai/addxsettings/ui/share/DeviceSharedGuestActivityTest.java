/*
 * Signs in with a guest account through SignedInCloud.start and opens HomeActivity. Each test
 * waits until CameraFragment's adapter has a video view for SN0000000001 and taps that card's
 * share icon. It then builds DeviceSharedGuestActivity from the recorded intent with the helpers
 * from DeviceSettingActivityTest. One test expects the admin's name and email on the page; the
 * other checks that starting a pull refresh on the permission list ends it at once.
 */
package com.ai.addxsettings.ui.share;

import static com.ai.addxsettings.ui.DeviceSettingActivityTest.nextScreen;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.open;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.waitFor;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.text;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.ai.guard.vicohome.modules.HomeActivity;
import com.ai.guard.vicohome.modules.home.CameraFragment;
import com.ai.guard.vicohome.R;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.CloudServer;

/** The guest's page of a shared camera (who shared it), opened from the camera's card on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSharedGuestActivityTest {
    private CloudServer server;

    @Before
    public void logIn() throws Exception {
        server = SignedInCloud.start("guest@example.com", "Guest1234");
    }

    @After
    public void stopCloud() {
        server.stop();
    }

    @Test
    public void theGuestsSharePageFromTheHomeCardNamesTheAdmin() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The fragment is looked up by the tag made from its class name.
        CameraFragment cameras = (CameraFragment) home.getSupportFragmentManager().findFragmentByTag(CameraFragment.class.getName());
        // The card's video view exists only after the device list has loaded, so the share icon
        // can't be tapped before this.
        waitFor(() -> cameras.getDeviceAdapter().getVideoView("SN0000000001") != null);
        cameras.getDeviceAdapter().getVideoView("SN0000000001").findViewById(R.id.iv_share).performClick();
        DeviceSharedGuestActivity page = open(DeviceSharedGuestActivity.class, nextScreen());
        View root = page.getWindow().getDecorView();
        // Both the admin's name and email must appear somewhere in the page's view tree.
        assertNotNull(text(root, "Demo User"));
        assertNotNull(text(root, "demo@example.com"));
    }

    @Test
    public void pullingThePermissionListEndsItsRefresh() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CameraFragment cameras = (CameraFragment) home.getSupportFragmentManager().findFragmentByTag(CameraFragment.class.getName());
        waitFor(() -> cameras.getDeviceAdapter().getVideoView("SN0000000001") != null);
        cameras.getDeviceAdapter().getVideoView("SN0000000001").findViewById(R.id.iv_share).performClick();
        DeviceSharedGuestActivity page = open(DeviceSharedGuestActivity.class, nextScreen());
        PullToRefreshBase<?> list = page.findViewById(R.id.crv_permission_list);
        // No idling happens between these calls, so the refresh must already be over when
        // setRefreshing returns.
        list.setRefreshing();
        assertFalse(list.isRefreshing());
    }
}
