package com.ai.addxsettings.ui.playback;

import static com.ai.addxsettings.ui.DeviceSettingActivityTest.nextScreen;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.open;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.openSettings;
import static com.ai.guard.vicohome.modules.HomeActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.viewpager2.widget.ViewPager2;

import com.a4x.player.MediaPlayerController;
import com.ai.addxsettings.ui.DeviceSettingActivity;
import com.ai.addxvideo.addxvideoplay.AddxBaseVideoView;
import com.ai.guard.vicohome.modules.HomeActivityTest;
import com.ai.guard.vicohome.R;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.CloudServer;

/** The playback screen (time axis) opened from the camera's settings, against the cloud stand-in (the camera answers on its data channel). */
@RunWith(RobolectricTestRunner.class)
public class PlaybackActivityTest {
    private CloudServer server;

    @Before
    public void logIn() throws Exception {
        server = SignedInCloud.start();
        // the player SDK keeps one player per camera for the process: drop the one an earlier test left with its signal session
        MediaPlayerController.instance().destroyPlayer("SN0000000001");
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
        // the month's days with recordings are asked of the camera through its WebRTC player's data
        // channel (queued until the channel opens); the camera answers them from its card
        assertTrue(playback.isWehRtcPlayer());
        for (int i = 0; i < 50 && !(playback.getCurrentFragment() instanceof SdcardControlFragment
                && ((SdcardControlFragment) playback.getCurrentFragment()).isGetSdHasVideoDays()); i++) settle(200);
        assertTrue(((SdcardControlFragment) playback.getCurrentFragment()).isGetSdHasVideoDays());
    }

    @Test
    public void fromTheLiveViewTheCardsDaysAndTheDaysRecordingsReachTheTimeAxis() throws Exception {
        // as a user comes from the live view: the camera's player is connected when playback opens
        AddxBaseVideoView live = HomeActivityTest.openCameras().getDeviceAdapter().getVideoView("SN0000000001");
        live.findViewById(R.id.start).performClick();
        for (int i = 0; i < 50 && !live.isPlaying(); i++) settle(200);
        openSettings("SN0000000001").findViewById(R.id.rl_sdcard_7day).performClick();
        PlaybackActivity playback = open(PlaybackActivity.class, nextScreen());
        for (int i = 0; i < 50 && !(playback.getCurrentFragment() instanceof SdcardControlFragment
                && !((SdcardControlFragment) playback.getCurrentFragment()).getData().isEmpty()
                && !((SdcardControlFragment) playback.getCurrentFragment()).isLoadingData()); i++) settle(200);
        SdcardControlFragment sd = (SdcardControlFragment) playback.getCurrentFragment();
        assertFalse(sd.getData().isEmpty());
        assertFalse(sd.isLoadingData());
        assertFalse(sd.getSchemeMap().isEmpty());
    }
}
