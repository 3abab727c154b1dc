/*
 * Restarts the P2P connection on its own thread. It stops any current peer connection and reports
 * a start event that depends on the player type. It arms the play timeout for live and playback
 * only, clears p2pActive, cancels the timer under checkKey and starts a new connect.
 */
package com.a4x.player.internal;

import com.a4x.player.A4xCommonEntity;

final class ReconnectP2pThread extends Thread {
    final MediaPlayerImpl player;

    ReconnectP2pThread(MediaPlayerImpl player) {
        this.player = player;
    }

    @Override
    public void run() {
        LiveSdkLogger.w("MediaPlayer", "reconnectP2p thread starting");

        if(this.player.peerConnection != null) {
            this.player.peerConnection.stop();
        }

        // 埋点
        if(this.player.playerType == CommonEntry.PlayerType.PLAYER_LIVE) {
            this.player.eventReporter.report(null, "start live play", this.player.createStatsRecord("startLive"));
            // Only live play gets the in-progress state update; playback just reports its start
            // event.
            this.player.updateState(1, A4xCommonEntity.ErrorMessage.ERR_IN_PROGRESS);
        } else if(this.player.playerType == CommonEntry.PlayerType.PLAYER_PLAYBACK) {
            this.player.eventReporter.report(null, "sd playback start", this.player.createStatsRecord("startPlaySdVideo"));
        }

        if(this.player.playerType == CommonEntry.PlayerType.PLAYER_LIVE
                || this.player.playerType == CommonEntry.PlayerType.PLAYER_PLAYBACK) {
            this.player.beginPlayTimeout();  // 仅直播和SD时需要初始化超时时间
        }

        this.player.p2pActive = false;

        TimerManager.instance().cancel(this.player.checkKey);

        // The success tracking event is sent right after startP2pConnect returns, whatever the
        // later outcome of the connect.
        this.player.startP2pConnect();
        EventTrackProxy.nativeTrackSafeRtcConnectProcess(this.player.deviceSn, "start_safertc_success", 0);
    }
}
