/*
 * Extends the common player contract for playing back recordings from a device's SD card. It
 * redeclares every inherited method unchanged. It adds two RxJava queries keyed by an
 * SdcardPlaybackEntry, one for the days that have video and one for the video list. It also adds
 * setters for the playing window's start and end times.
 */
package com.ai.addxvideo.addxvideoplay;

import com.a4x.player.ScreenshotCallback;
import com.ai.addx.model.request.SdcardPlaybackEntry;
import com.ai.addx.model.response.GetSdHasVideoDayResponse;
import com.ai.addx.model.response.SdcardPlaybackResponse;
import com.ai.addxvideo.addxvideoplay.addxplayer.LivePlayer;

import rx.Observable;

public interface SdcardPlayerControl extends AddxPlayerBase {

    @Override
    public void startPlay();

    public Observable<GetSdHasVideoDayResponse> getSdHasVideoDays(final SdcardPlaybackEntry entry);

    public Observable<SdcardPlaybackResponse> getVideoList(SdcardPlaybackEntry entry);

    public void setPlayingStartTime(long startTime);

    @Override
    public void hideNav();

    /**
     * Only the start time has a getter; the end time can be set but not read back through this
     * interface.
     */
    public long getPlayingStartTime();

    public void setPlayingEndTime(long endTime);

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
}
