package com.ai.addxsettings.ui.playback;

import static com.ai.addxsettings.ui.DeviceSettingActivityTest.nextScreen;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.open;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.openSettings;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager2.widget.ViewPager2;

import com.ai.addxsettings.ui.DeviceSettingActivity;
import com.ai.guard.vicohome.R;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.CloudServer;

/** The playback screen (time axis) opened from the camera's settings, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackActivityTest {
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
    public void sdPlaybackOpensOnTheSdTabAndAsksTheCameraForTheDay() throws Exception {
        DeviceSettingActivity settings = openSettings("SN0000000001");
        settings.findViewById(R.id.rl_sdcard_7day).performClick();
        PlaybackActivity playback = open(PlaybackActivity.class, nextScreen());
        TabLayout tabs = playback.findViewById(R.id.tab_layout);
        assertEquals(playback.getString(R.string.sd_card), tabs.getTabAt(1).getText().toString());
        assertTrue(tabs.getTabAt(1).isSelected());
        assertEquals(1, ((ViewPager2) playback.findViewById(R.id.viewpager2)).getCurrentItem());
        // the day's recordings are asked of the camera through its WebRTC player's data channel;
        // no camera answers there, so the day stays loading
        assertTrue(playback.isWehRtcPlayer());
        waitFor(() -> playback.getCurrentFragment() instanceof SdcardControlFragment
                && ((SdcardControlFragment) playback.getCurrentFragment()).isLoadingData());
    }
}
