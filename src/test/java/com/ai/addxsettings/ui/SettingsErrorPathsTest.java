/*
 * Checks what the camera's screens do when the cloud refuses a change. After SN0000000001's video
 * page has loaded, the camera is unbound from the account, and the tests expect a failure toast
 * and the screen to revert to its old value. A third test checks that the settings page of offline
 * camera SN0000000002 hides its settings and still offers removal. Pages and rows come from the
 * helpers in VideoSettingsTest and DeviceSettingActivityTest, and each test runs on a freshly
 * started, signed-in cloud.
 */
package com.ai.addxsettings.ui;

import static com.ai.addxsettings.ui.DeviceSettingActivityTest.around;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.openSettings;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.row;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.waitFor;
import static com.ai.addxsettings.ui.VideoSettingsTest.dialog;
import static com.ai.addxsettings.ui.VideoSettingsTest.openVideo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ai.addx.model.request.SerialNoEntry;
import com.ai.addxbase.view.CommonSettingItemView;
import com.ai.guard.vicohome.R;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;
import com.ai.settingcore.DeviceSettingApiClient;
import com.belvovia.common.utils.StringUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.CloudServer;

/** What the camera's settings do when the cloud refuses a change, and for a camera that is offline. */
@RunWith(RobolectricTestRunner.class)
public class SettingsErrorPathsTest {
    private CloudServer server;

    @Before
    public void logIn() throws Exception {
        server = SignedInCloud.start();
    }

    @After
    public void stopCloud() {
        server.stop();
    }

    @Test
    public void aChangeTheCloudRefusesIsToastedAndTheSwitchGoesBack() throws Exception {
        View root = openVideo();
        // Meanwhile the camera leaves the account (removed on another phone): the cloud refuses its changes.
        assertEquals(0, DeviceSettingApiClient.Companion.getSInstance().unbindDevice(new SerialNoEntry("SN0000000001")).toBlocking().first().getResult());
        // Titles on this page are shown with each word upper-cased, so the lookup uses the same
        // form.
        CommonSettingItemView anti = around(root, StringUtils.upperAllWords(root.getContext().getString(R.string.anti_flicker)), CommonSettingItemView.class);
        anti.getSwitchItem().setPressed(true);
        anti.getSwitchItem().performClick();
        // The switch flips at once, before any reply comes back.
        assertTrue(anti.isSwitchCheck());
        // Any toast means the refusal has been handled.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(root.getContext().getString(R.string.open_fail_retry), ShadowToast.getTextOfLatestToast());
        // Once the cloud has refused, the switch is back off.
        assertFalse(anti.isSwitchCheck());
    }

    @Test
    public void aResolutionTheCloudRefusesIsNotShownAsSet() throws Exception {
        View root = openVideo();
        // Unbinds the camera in the same way, so the resolution change is refused.
        assertEquals(0, DeviceSettingApiClient.Companion.getSInstance().unbindDevice(new SerialNoEntry("SN0000000001")).toBlocking().first().getResult());
        // The current resolution row, 1080P, opens a chooser dialog, and 720P is picked from it.
        row(root, "1080P").performClick();
        row(dialog(), "720P").performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(root.getContext().getString(R.string.open_fail_retry), ShadowToast.getTextOfLatestToast());
        // The page still shows 1080P and no row reads 720P.
        assertNotNull(row(root, "1080P"));
        assertNull(row(root, "720P"));
    }

    @Test
    public void anOfflineCameraOffersOnlyItsRemoval() throws Exception {
        DeviceSettingActivity settings = openSettings("SN0000000002");
        // The state line shows the offline text.
        assertEquals(settings.getString(R.string.offline), ((TextView) settings.findViewById(R.id.device_state_text)).getText().toString());
        // Either GONE or INVISIBLE passes; the group only must not be visible.
        assertTrue(settings.findViewById(R.id.group_settings).getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_unbind_device).getVisibility());
    }
}
