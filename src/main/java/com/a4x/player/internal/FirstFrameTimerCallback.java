/*
 * Handles the timer manager's answer about whether a first-frame timeout is already pending for a
 * player. If none is pending, it schedules one under the player's firstFrameTimeoutTag to fire
 * after 10 seconds. When it fires, it does nothing if the tag was canceled or the player is not
 * playable. Otherwise it reports a failure event chosen by player type and sets state 4 with the
 * no-first-frame error. It then pushes audio/video stats to event tracking and stops the player
 * unless isSafemoApp is true.
 */
package com.a4x.player.internal;

import com.a4x.player.A4xCommonEntity;
import com.a4x.player.A4xServiceContext;

import java.util.concurrent.TimeUnit;

final class FirstFrameTimerCallback implements TimerManager.ExistCallback {
    final MediaPlayerImpl player;

    FirstFrameTimerCallback(MediaPlayerImpl player) {
        this.player = player;
    }

    @Override
    public void onExist(boolean existed) {
        // An existing timer is kept, so repeated calls never stack timeouts.
        if (existed) {
            LiveSdkLogger.i("MediaPlayer", "WaitFirstFrame Timer have exist");
            return;
        }

        TimerManager.instance().schedule(this.player.firstFrameTimeoutTag, new Runnable() {
            @Override
            public void run() {
                LiveSdkLogger.e("MediaPlayer", "waitFirstFrameTimeout, recv first frame timeout");

                // Checked when the task runs, so a cancel recorded under the same tag makes the
                // timeout a no-op.
                if (TimerManager.instance().haveCanceled(player.firstFrameTimeoutTag)) {
                    LiveSdkLogger.e("MediaPlayer", "waitFirstFrameTimeout, mWaitFirstFrame timer is canceled");
                    return;
                }

                if (FirstFrameTimerCallback.this.player.isPlayable()) {
                    // For other player types no event is reported, but the state change and stats
                    // still happen.
                    if (FirstFrameTimerCallback.this.player.playerType == CommonEntry.PlayerType.PLAYER_LIVE) {
                        player.eventReporter.report("liveFail", "live play failed", player.createStatsRecord(""));
                    } else if (FirstFrameTimerCallback.this.player.playerType == CommonEntry.PlayerType.PLAYER_PLAYBACK) {
                        player.eventReporter.report("sdLivePlayFail", "sd playback failed", player.createStatsRecord(""));
                    }
                    FirstFrameTimerCallback.this.player.updateState(4, A4xCommonEntity.ErrorMessage.ERR_PLAY_NOTRECV_FIRSTFRAME);
                    // Stats are computed first, so avStats holds current values when it is handed
                    // to tracking.
                    player.computeAudioVideoStats();
                    EventTrackProxy.instance().updateAVQualityParam(player.deviceSn, player.avStats);

                    EventTrackProxy.nativeTrackLiveStream(player.deviceSn, "live_failed", 0);

                    if (!A4xServiceContext.instance().isSafemoApp()) {
                        FirstFrameTimerCallback.this.player.stop();
                    }
                }
            }
        }, 10, TimeUnit.SECONDS);
    }
}
