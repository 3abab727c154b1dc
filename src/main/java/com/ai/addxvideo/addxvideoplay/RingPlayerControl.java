/*
 * Extends the common player contract for the ring-capable live player. It redeclares every
 * inherited method unchanged and adds three UI hooks: refreshing the ring display with ringing and
 * success flags, scheduling a delayed ring recovery, and refreshing the white-light display.
 */
package com.ai.addxvideo.addxvideoplay;

import com.a4x.player.ScreenshotCallback;
import com.ai.addxvideo.addxvideoplay.addxplayer.LivePlayer;

public interface RingPlayerControl extends AddxPlayerBase {

    /**
     * These overrides repeat the AddxPlayerBase signatures and add no new requirement.
     */
    @Override
    public void startPlay();

    @Override
    public void getScreenShotPicture(ScreenshotCallback screenshotCallback);

    @Override
    public int getPlayState();

    @Override
    public void stopPlay();

    @Override
    public LivePlayer getAddxPlayer();

    @Override
    public boolean isRinging();

    @Override
    public boolean isFullScreen();

    @Override
    public boolean getWhiteLightOn();

    @Override
    public boolean getSportTrackOpen();

    @Override
    public int getBrokeVoiceType();

    @Override
    public boolean isPrepareing();

    @Override
    public boolean isPlaying();

    @Override
    public void hideNav();

    public void refreshRingUI(boolean isRinging, boolean isSuccess);

    public void delayRecoverRing();

    public void refreshLightUI(boolean isWhiteLightOn);
}
