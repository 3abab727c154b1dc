/*
 * Declares the common player contract that RingPlayerControl and SdcardPlayerControl extend:
 * start, stop and screenshot actions, plus queries of play, ring, light, tracking, voice and
 * screen state.
 */
package com.ai.addxvideo.addxvideoplay;

import com.a4x.player.ScreenshotCallback;
import com.ai.addxvideo.addxvideoplay.addxplayer.LivePlayer;

public interface AddxPlayerBase {

    public void startPlay();

    /**
     * Returns nothing, so the screenshot can only come back through the supplied callback.
     */
    public void getScreenShotPicture(ScreenshotCallback screenshotCallback);

    public int getPlayState();

    public void stopPlay();

    public LivePlayer getAddxPlayer();

    public boolean isRinging();

    public boolean isFullScreen();

    public boolean getWhiteLightOn();

    public boolean getSportTrackOpen();

    public int getBrokeVoiceType();

    public boolean isPrepareing();

    public boolean isPlaying();

    public void hideNav();
}
