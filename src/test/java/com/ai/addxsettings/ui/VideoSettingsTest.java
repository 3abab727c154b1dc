/*
 * Changes anti-flicker, its frequency, the resolution and the stream codec of camera SN0000000001
 * from its video page, then opens the page again to check each value held. The codec is checked
 * against the cloud's camera record. openVideo and dialog are package-visible and are also used by
 * SettingsErrorPathsTest. Each test runs on a freshly started, signed-in cloud that is stopped
 * afterwards.
 */
package com.ai.addxsettings.ui;

import static com.ai.addxsettings.ui.DeviceSettingActivityTest.around;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.camera;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.nextScreen;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.open;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.openSettings;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.row;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ai.addxbase.view.CommonChooseItemView;
import com.ai.addxbase.view.CommonSettingItemView;
import com.ai.guard.vicohome.R;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;
import com.belvovia.common.utils.StringUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.CloudServer;

/** The camera's video settings (anti-flicker, resolution, stream codec), opened from its settings screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoSettingsTest {
    private CloudServer server;

    @Before
    public void logIn() throws Exception {
        server = SignedInCloud.start();
    }

    @After
    public void stopCloud() {
        server.stop();
    }

    /**
     * Goes through the settings screen to the video page and returns the page's decor view, so
     * rows can be searched by text.
     */
    static View openVideo() throws InterruptedException {
        openSettings("SN0000000001").findViewById(R.id.rl_video_setting).performClick();
        return open(DeviceVideoSettingActivity.class, nextScreen()).getWindow().getDecorView();
    }

    static View dialog() {
        // The newest dialog is the chooser opened by the previous click.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void antiFlickerResolutionAndCodecReachTheCloudAndReadBack() throws Exception {
        View root = openVideo();
        // The title appears on the page with each word upper-cased.
        String antiFlicker = StringUtils.upperAllWords(root.getContext().getString(R.string.anti_flicker));
        CommonSettingItemView anti = around(root, antiFlicker, CommonSettingItemView.class);
        anti.getSwitchItem().setPressed(true);
        anti.getSwitchItem().performClick();
        // Turning anti-flicker on shows its frequency row, reading 60Hz, once loading ends.
        waitFor(() -> anti.getLoadingState() == 0 && row(root, "60Hz").getVisibility() == View.VISIBLE);
        row(root, "60Hz").performClick();
        // Each chooser is picked from by row text, and the page row is expected to change to the
        // choice.
        row(dialog(), "50Hz").performClick();
        waitFor(() -> row(root, "50Hz") != null);
        row(root, "1080P").performClick();
        row(dialog(), "720P").performClick();
        waitFor(() -> row(root, "720P") != null);
        // This row opens the codec page as a separate screen.
        row(root, StringUtils.upperAllWords(root.getContext().getString(R.string.str_inter))).performClick();
        SwitchEncodeActivity encode = open(SwitchEncodeActivity.class, nextScreen());
        CommonChooseItemView h265 = encode.findViewById(R.id.item_h265);
        h265.performClick();
        // Switching codec asks for confirmation; the right button confirms here.
        ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick();
        // Checked and enabled together mean the switch has settled.
        waitFor(() -> h265.isChecked() && h265.isEnabled());

        View again = openVideo();
        assertTrue(around(again, antiFlicker, CommonSettingItemView.class).isSwitchCheck());
        assertNotNull(row(again, "50Hz"));
        assertNotNull(row(again, "720P"));
        // The cloud's camera record holds h265, not just the page.
        assertEquals("h265", camera("SN0000000001").getDefaultCodec());
    }
}
