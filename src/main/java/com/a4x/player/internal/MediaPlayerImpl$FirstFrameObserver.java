package com.a4x.player.internal;

import com.a4x.player.A4xCommonEntity;

final class MediaPlayerImpl$FirstFrameObserver implements EglSurfaceViewRenderer.FirstFrameListener {
    final MediaPlayerImpl mediaPlayer;

    MediaPlayerImpl$FirstFrameObserver(MediaPlayerImpl mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public void onFirstFrameRender() {
        MediaPlayerImpl player;
        LiveSdkLogger.i("MediaPlayer", "IFirstFrameRenderObserver ,render first frame---webrtc");
        // The timeout timers are cancelled before the state check, so even a late or repeated
        // frame callback stops them.
        TimerManager.instance().cancel(this.mediaPlayer.firstFrameTimeoutTag);
        this.mediaPlayer.endPlayTimeout();
        // Only the first frame of a play counts. If play was interrupted or the state is already
        // 2, it only logs a warning, so success is never reported twice.
        if (!this.mediaPlayer.isPlayInterrupted() && this.mediaPlayer.playerState != 2) {
            player = this.mediaPlayer;
            // Stamped before the state change, so anything reacting to state 2 already sees the
            // first-frame time.
            player.firstFrameTimeMillis = System.currentTimeMillis();
            player.updateState(2, A4xCommonEntity.ErrorMessage.ERR_OK);
            if (player.playerType == CommonEntry.PlayerType.PLAYER_LIVE) {
                EventTrackProxy.nativeTrackLiveStream(player.deviceSn, "live_success", 0);
                if (!player.audioTestEnabled || !player.firstFrameReported) {
                    player.eventReporter.report("liveSuccess", "first frame rendered", player.createStatsRecord(""));
                }
                MediaPlayerImpl.reconnectP2p(player);
            } else if (player.playerType == CommonEntry.PlayerType.PLAYER_PLAYBACK) {
                A4xEventTracker.nativeTrackSdPlay(player.deviceSn, "sdcard_play_success");
                player.eventReporter.report("sdLivePlaySuccess", "first frame rendered", player.createStatsRecord(""));
            }
            player.audioTestEnabled = Boolean.valueOf(true);
            player.lastActivityTime = System.currentTimeMillis();
            // Stats restart here, so counters cover only playback after the first rendered frame.
            player.mediaStats.reset();
            TimerManager.instance().checkIfExist(this.mediaPlayer.liveTimerName, new MediaPlayerImpl$FirstFrameObserver$StatsExistCallback(this));
            LiveSdkLogger.d("MediaPlayer", "=====onFirstFrameRender leave");
            return;
        }
        LiveSdkLogger.w("MediaPlayer", "IFirstFrameRenderObserver is playing or have stop");
    }
}
