package com.ai.addxvideo.addxvideoplay;

import static com.ai.guard.vicohome.modules.HomeActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ai.addx.model.response.BaseResponse;
import com.ai.addx.model.response.PreLocationResponse;
import com.ai.addxbase.ResultListener;
import com.ai.guard.vicohome.R;
import com.ai.guard.vicohome.modules.HomeActivityTest;
import com.ai.guard.vicohome.modules.home.CameraFragment;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;
import com.ai.settingcore.DeviceSleepPlanCore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.CloudServer;

/** Live views of the home list: one that plays, one whose session the cloud refuses. */
@RunWith(RobolectricTestRunner.class)
public class LiveViewTest {
    private CloudServer server;
    private CameraFragment cameras;

    @Before
    public void openHome() throws Exception {
        server = SignedInCloud.start();
        // the player SDK keeps one player per camera for the process: drop the one an earlier test left with its signal session
        com.a4x.player.MediaPlayerController.instance().destroyPlayer("SN0000000001");
        cameras = HomeActivityTest.openCameras();
    }

    @After
    public void stopCloud() {
        server.stop();
    }

    private AddxBaseVideoView start(String serialNumber) throws InterruptedException {
        AddxBaseVideoView video = cameras.getDeviceAdapter().getVideoView(serialNumber);
        video.findViewById(R.id.start).performClick();
        // ticket, signal server, peer connection: until the view leaves its loading state (slower when the whole suite runs)
        for (int i = 0; i < 50 && (i < 10 || video.getCurrentState() == 1); i++) settle(200);
        return video;
    }

    @Test
    public void theOnlineCameraPlaysOnceItsFirstFrameArrives() throws Exception {
        AddxBaseVideoView video = start("SN0000000001");
        // ticket, signal server (the camera joins and answers the offer), peer connection, first frame
        assertEquals(2, video.getCurrentState());
        assertTrue(video.isPlaying());
    }

    @Test
    public void startingTheOfflineCameraStopsThePlayingOne() throws Exception {
        AddxBaseVideoView playing = start("SN0000000001");
        assertTrue(playing.isPlaying());
        start("SN0000000002");
        // one camera plays at a time: the other one's player stops (and closes its link later)
        assertFalse(playing.isPlaying());
    }

    @Test
    public void backLeavesFullScreen() throws Exception {
        AddxBaseVideoView video = cameras.getDeviceAdapter().getVideoView("SN0000000001");
        video.findViewById(R.id.fullscreen).performClick();
        settle(500);
        assertTrue(video.getMIsFullScreen());
        cameras.requireActivity().onBackPressed();
        settle(500);
        // back to its card in the list, not the home screen's exit toast
        assertFalse(video.getMIsFullScreen());
        assertEquals(R.id.rl_parent, ((android.view.View) video.getParent()).getId());
    }

    @Test
    public void talkHeldOnThePlayingViewSpeaksAndASnapshotIsSaved() throws Exception {
        android.app.Application app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.BLUETOOTH_CONNECT);
        LiveAddxVideoView video = (LiveAddxVideoView) start("SN0000000001");
        assertTrue(video.isPlaying());
        // the talk meter (an endless animation while shown) waits for talk
        assertFalse(video.findViewById(R.id.mic_visualized_view).isShown());
        android.media.AudioManager audio = (android.media.AudioManager) app.getSystemService(android.content.Context.AUDIO_SERVICE);

        video.findViewById(R.id.iv_mic_opt).performClick();
        android.view.View talk = video.findViewById(R.id.iv_mic);
        talk.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        settle(200);
        assertEquals(android.media.AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
        assertFalse(video.getMIsMicHidden());
        talk.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 100, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        settle(200);
        assertEquals(android.media.AudioManager.MODE_NORMAL, audio.getMode());
        assertTrue(video.getMIsMicHidden());

        video.findViewById(R.id.iv_screen_shot).performClick();
        settle(1000);
        // a frame of the live picture, saved as a file and copied into the album
        assertEquals(app.getString(R.string.image_save_to_ablum), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        android.content.ContentValues saved = org.robolectric.Shadows.shadowOf(app.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertTrue(saved.getAsString(android.provider.MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".png"));
    }

    @Test
    public void aPresetPointWhoseDeleteFailsStaysInTheList() throws Exception {
        AddxBaseVideoView video = start("SN0000000001");
        com.ai.addx.model.DeviceBean bean = video.getDataSourceBean();
        // the delete request cannot reach the cloud
        server.stop();
        // one point (the list then shows the add button too) and five (the most, no add button)
        for (int count : new int[]{1, 5}) {
            List<PreLocationResponse.PreLocationData.PresetPoint> points = RockerControlManager.getInstance().getProLocationData(bean.serialNumber);
            points.clear();
            for (int i = 1; i <= count; i++) {
                PreLocationResponse.PreLocationData.PresetPoint point = new PreLocationResponse.PreLocationData.PresetPoint();
                point.presetId = i;
                points.add(point);
            }
            PreLocationAdapter adapter = new PreLocationAdapter(PreLocationAdapter.adapterListerForAddItem(bean, points), data -> { });
            adapter.setPlayer(video);
            adapter.setBean(bean);
            adapter.deleteServerLocation(bean, 0);
            settle(1000);
            // kept by the manager and shown again: the points, and the add button below five
            assertEquals(count, points.size());
            assertEquals(1, adapter.getData().get(0).presetId);
            assertEquals(Math.min(count + 1, 5), adapter.getData().size());
        }
    }

    @Test
    public void aFirmwareUpdateTheUserHasNotIgnoredIsOffered() throws Exception {
        AddxBaseVideoView video = start("SN0000000001");
        com.ai.addxvideo.addxvideoplay.addxplayer.WebrtcPlayerWrap player = (com.ai.addxvideo.addxvideoplay.addxplayer.WebrtcPlayerWrap) video.getIAddxPlayer();
        // the cloud reports a newer firmware (bit 0); the user has not ignored it (otaIgnored unset)
        player.getMSource().setFirmwareStatus(1);
        player.freshLiveState(false);
        settle(200);
        assertEquals(-40020, video.getCurrentOpt());
    }

    @Test
    public void aCameraPutToSleepRefusesTheLiveTicketUntilWoken() throws Exception {
        List<Integer> answers = new ArrayList<>();
        DeviceSleepPlanCore.Companion.getInstance().setSleep("SN0000000001", true, new ResultListener<BaseResponse>() {
            @Override
            public void onSuccess(int code, String msg, BaseResponse data) {
                answers.add(code);
            }

            @Override
            public void onError(int code, String msg) {
                answers.add(code);
            }
        });
        settle(500);
        assertEquals(List.of(0), answers);
        AddxBaseVideoView video = start("SN0000000001");
        // the ticket answer -2133 (dormant) ends the session: the view shows its sleep error
        assertEquals(3, video.getCurrentState());
        assertEquals(-40004, video.getCurrentOpt());
        assertFalse(video.isPlaying());
        assertTrue(video.findViewById(R.id.layout_error).isShown());
        assertTrue(((android.widget.TextView) video.findViewById(R.id.tv_error_tips)).getText().toString().startsWith("Sleeping"));
        // the error's button wakes the camera (its owner asks the cloud); then it plays
        video.findViewById(R.id.tv_error_btn).performClick();
        settle(1000);
        assertEquals(video.getContext().getString(R.string.setup_success), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(2, start("SN0000000001").getCurrentState());
    }
}
