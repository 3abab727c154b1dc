/*
 * Runs when the play timeout elapses. Unless the timer was cancelled, it marks the player failed
 * with ERR_TIMEOUT and reports the failure for the current live or SD-card session. It then resets
 * the player to idle, notifies listeners, cancels the tag and stops the player. All player state
 * is reached through the owning callback's player reference.
 */
package com.a4x.player.internal;

import com.a4x.player.A4xCommonEntity;
import com.a4x.player.A4xServiceContext;

/**
 * Runs when playback has not started within the timeout and stops the player.
 */
final class PlayTimeoutTask implements Runnable {
    final PlayTimeoutExistCallback playTimeoutExistCallback;
    PlayTimeoutTask(PlayTimeoutExistCallback l) {
        playTimeoutExistCallback = l;
    }

    @Override
    public void run() {
        LiveSdkLogger.e("MediaPlayer", "beginPlayTimeout, play timeout, player will stop");

        // If the timer under this tag was already cancelled, the task returns before touching
        // player state or reporting anything.
        boolean bCanceled = TimerManager.instance().haveCanceled(playTimeoutExistCallback.mediaPlayerImpl.playTimeoutTag);
        if(bCanceled) {
            LiveSdkLogger.e("MediaPlayer", "mPlayTimeoutFuture is canceled");
            return;
        }

        playTimeoutExistCallback.mediaPlayerImpl.updateState(4, A4xCommonEntity.ErrorMessage.ERR_TIMEOUT);
        // Live sessions compute and upload audio and video stats before sending live_failed, then
        // stop live for the configured target. SD-card playback sends its own failure event and
        // stops playback. Any other player type goes straight to the reset below.
        if (playTimeoutExistCallback.mediaPlayerImpl.playerType == CommonEntry.PlayerType.PLAYER_LIVE) {
            playTimeoutExistCallback.mediaPlayerImpl.computeAudioVideoStats();
            EventTrackProxy.instance().updateAVQualityParam(playTimeoutExistCallback.mediaPlayerImpl.deviceSn, playTimeoutExistCallback.mediaPlayerImpl.avStats);
            EventTrackProxy.nativeTrackLiveStream(playTimeoutExistCallback.mediaPlayerImpl.deviceSn, "live_failed", 0);
            playTimeoutExistCallback.mediaPlayerImpl.commandHandler.stopLive(playTimeoutExistCallback.mediaPlayerImpl.config.targetId);
            playTimeoutExistCallback.mediaPlayerImpl.eventReporter.report("liveFail", "live play failed", playTimeoutExistCallback.mediaPlayerImpl.createStatsRecord(""));
        } else if (playTimeoutExistCallback.mediaPlayerImpl.playerType == CommonEntry.PlayerType.PLAYER_PLAYBACK) {
            A4xEventTracker.nativeTrackSdPlay(playTimeoutExistCallback.mediaPlayerImpl.deviceSn, "sdcard_play_failed");
            playTimeoutExistCallback.mediaPlayerImpl.commandHandler.stopPlayback();
            playTimeoutExistCallback.mediaPlayerImpl.eventReporter.report("sdLivePlayFail", "sd playback failed", playTimeoutExistCallback.mediaPlayerImpl.createStatsRecord(""));
        }
        // Whatever the branch, the player is marked idle and notified, and the timer tag is
        // cancelled before stop() is considered.
        playTimeoutExistCallback.mediaPlayerImpl.playerType = CommonEntry.PlayerType.PLAYER_IDLE;
        playTimeoutExistCallback.mediaPlayerImpl.notifyPlayTimeout();
        TimerManager.instance().cancel(playTimeoutExistCallback.mediaPlayerImpl.playTimeoutTag);

        // for safemo app, player never stop
        if (!A4xServiceContext.instance().isSafemoApp()) {
            playTimeoutExistCallback.mediaPlayerImpl.stop();
        }
    }
}
