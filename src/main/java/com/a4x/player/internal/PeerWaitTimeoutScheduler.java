/*
 * Schedules a one-shot 20-second watchdog under the player's check key, but only when the timer
 * manager reports that no timer exists for that key. When it fires, it returns early if the peer
 * connection is already connected or play was interrupted. Otherwise it stops a peer that is still
 * connecting, reports and tracks the timeout, and restarts the P2P connection as an automatic
 * retry.
 */
package com.a4x.player.internal;

import java.util.concurrent.TimeUnit;

import org.webrtc.PeerConnection;

/**
 * 设置超时等待时间
 */
final class PeerWaitTimeoutScheduler implements TimerManager.ExistCallback {
    final MediaPlayerImpl session;

    PeerWaitTimeoutScheduler(MediaPlayerImpl mediaPlayerImpl) {
        this.session = mediaPlayerImpl;
    }

    @Override
    public void onExist(boolean exist) {
        // An existing timer under the same key means a watchdog is already pending, so a second
        // one is not scheduled.
        if (exist) {
            LiveSdkLogger.i("MediaPlayer", "PeerInWait timer have exist");
            return;
        }
        TimerManager.instance().schedule(session.checkKey, new Runnable(){

            @Override
            public void run() {
                LiveSdkLogger.e("MediaPlayer", "waitPeerConnectedTimeout, peer connect timeout");
                if (TimerManager.instance().haveCanceled(session.checkKey)) {
                    LiveSdkLogger.e("MediaPlayer", "waitPeerConnectedTimeout, mPeerInWaitFuture is canceled");
                    return;
                }
                TimerManager.instance().cancel(session.checkKey);
                if (session.peerConnection.getState() == PeerConnection.PeerConnectionState.CONNECTED) {
                    LiveSdkLogger.i("MediaPlayer", "waitPeerConnectedTimeout p2p have connected");
                    return;
                }
                if (session.isPlayInterrupted()) {
                    return;
                }
                // Only a peer stuck in CONNECTING is stopped here; any other unconnected state
                // goes straight on to the report and retry.
                if (session.peerConnection.getState() == PeerConnection.PeerConnectionState.CONNECTING) {
                    LiveSdkLogger.w("MediaPlayer", "peer connection still connecting, stop it");
                    session.peerConnection.stop();
                }
                session.eventReporter.report(null, "peer connected timeout", session.createStatsRecord(""));
                EventTrackProxy.nativeTrackSafeRtcConnectProcess(session.deviceSn, "safertc_failed", 0);
                // Flags the tracked SafeRTC process as an automatic retry, then records the start,
                // calls startP2pConnect, and records success once that call returns.
                A4xEventTracker.nativeUpdateSafeRtcProcessParam(session.deviceSn, new A4xEventTracker.TrackSafeRtcProcessParam.Builder().isAutoRetry(1).build());
                EventTrackProxy.nativeTrackSafeRtcConnectProcess(session.deviceSn, "start_safertc", 0);
                session.startP2pConnect();
                EventTrackProxy.nativeTrackSafeRtcConnectProcess(session.deviceSn, "start_safertc_success", 0);
            }
        }, 20, TimeUnit.SECONDS);
    }

}
