/*
 * Fetches a WebRTC ticket for the player's device on a background thread, then handles the REST
 * client's callback. On success it caches the ticket in the player's ticket info and decides
 * whether to open a new signal connection. The checking flag given at construction seeds that
 * decision: when it is set, a successful fetch reaches initSignalConnection unless play was
 * interrupted. When it is clear, only a signal server URL that differs from the one cached before
 * does. Login, token, dormancy and 4G access result codes move a non-idle player to state 4 with
 * the mapped error.
 */
package com.a4x.player.internal;

import com.a4x.player.A4xCommonEntity;
import com.a4x.player.A4xServiceContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * webrtc的ticket获取接口
 */
final class WebRtcTicketThread extends Thread {
    final MediaPlayerImpl mediaPlayer;
    /**
     * Boxed flag copied into needResetSignal on each response; it is unboxed there, so it must not
     * be null.
     */
    final Boolean bChecking;

    WebRtcTicketThread(MediaPlayerImpl mediaPlayerImpl, Boolean bl) {
        this.mediaPlayer = mediaPlayerImpl;
        this.bChecking = bl;
    }

    @Override
    public void run() {
        final MediaPlayerImpl mediaPlayerImpl = this.mediaPlayer;
        mediaPlayerImpl.eventReporter.report("getWebRtcTicket", "start get webrtcticket", this.mediaPlayer.createStatsRecord(""));
        RestApiClient.instance().getWebRTCTicket(this.mediaPlayer.deviceSn, this.mediaPlayer.config, new RestApiClient.StringCallback(){

            @Override
            public void onResponse(int errorCode, String body) {
                boolean needResetSignal = bChecking;
                // The URL the REST client last used is recorded with the tracked process before
                // any branch on the result.
                A4xEventTracker.nativeUpdateSafeRtcProcessParam(mediaPlayerImpl.deviceSn, new A4xEventTracker.TrackSafeRtcProcessParam.Builder().webSocketTicketUrl(RestApiClient.instance().lastUrl).build());
                String oldSignalUrl = null;
                // A nonzero transport error code ends the response here, without touching the
                // cached ticket or the signal state.
                if (errorCode != 0) {
                    LiveSdkLogger.e("MediaPlayer", "getWebRTCTicket failed, sn=" + mediaPlayerImpl.deviceSn + ", errCode=" + errorCode + ",apiurl=" + A4xServiceContext.instance().nodeUrl());
                    mediaPlayerImpl.eventReporter.report(null, "get webrtcticket failed", mediaPlayerImpl.createStatsRecord("getWebRtcTicketFail:" + errorCode));
                    EventTrackProxy.nativeTrackSafeRtcConnectProcess(mediaPlayerImpl.deviceSn, "get_websocket_ticket", errorCode);
                    return;
                }
                try {
                    JSONObject wsInfo = new JSONObject(body);
                    int retCode = wsInfo.getInt("result");
                    EventTrackProxy.nativeTrackSafeRtcConnectProcess(mediaPlayerImpl.deviceSn, "get_websocket_ticket", retCode);
                    if (retCode != 0) {
                        mediaPlayerImpl.eventReporter.report(null, "get webrtcticket failed", mediaPlayerImpl.createStatsRecord("getWebRtcTicketFail:" + retCode));
                        // These result codes stop the flow before the cache and signal checks; the
                        // state update is skipped while the player is idle.
                        if (retCode == A4xCommonEntity.ErrorMessage.ERR_NOT_LOGIN.index || retCode == A4xCommonEntity.ErrorMessage.ERR_LOG_IN_EXPIRED.index || retCode == A4xCommonEntity.ErrorMessage.ERR_ACCOUNT_GET_KICKED.index || retCode == A4xCommonEntity.ErrorMessage.ERR_TOKEN_MISSING.index || retCode == A4xCommonEntity.ErrorMessage.ERR_IN_DORMANCYPLAN.index || retCode == A4xCommonEntity.ErrorMessage.ERR_DEVICE_4G_NO_ACCESS.index) {
                            LiveSdkLogger.e("MediaPlayer", "getWebRTCTicket failed, result=" + retCode);
                            if (mediaPlayerImpl.playerType != CommonEntry.PlayerType.PLAYER_IDLE) {
                                mediaPlayerImpl.updateState(4, A4xCommonEntity.ErrorMessage.getError(retCode));
                            }
                            return;
                        }
                        // With the checking flag set and a nonzero result, nothing further runs.
                        // With the flag clear, control falls through to copying the cached ticket
                        // id into serverUrl, then returns at the reset check.
                        if (needResetSignal) {
                            LiveSdkLogger.e("MediaPlayer", "getWebRTCTicket failed, and there have no valid cache webrtcTicket info");
                            return;
                        }
                    } else {
                        LiveSdkLogger.i("MediaPlayer", "asyncCacheWebRTCTicket getWebRtcticket SUCC---webrtc");
                        mediaPlayerImpl.eventReporter.report("getWebRtcTicket", "get webrtcticket successfully", mediaPlayerImpl.createStatsRecord(""));
                        // The previous signal server must be read before cacheRtcTicket replaces
                        // the data; otherwise a change could not be detected.
                        if (mediaPlayerImpl.ticketInfo.mData != null && mediaPlayerImpl.ticketInfo.mData.signalServer != null) {
                            oldSignalUrl = mediaPlayerImpl.ticketInfo.mData.signalServer;
                        }
                        mediaPlayerImpl.ticketInfo.cacheRtcTicket(mediaPlayerImpl.deviceSn, body);
                        if (mediaPlayerImpl.ticketInfo.mData != null && mediaPlayerImpl.ticketInfo.mData.signalServer != null) {
                            // Example: the cached server is a, the new ticket names b, and the
                            // flag is clear, so the signal state is set to disconnected and a new
                            // connection is started below.
                            if (oldSignalUrl != null && !oldSignalUrl.equals(mediaPlayerImpl.ticketInfo.mData.signalServer) && !needResetSignal) {
                                LiveSdkLogger.w("MediaPlayer", "getWebRTCTicket, reconnect, oldSignalServerUrl:" + oldSignalUrl + ", newSignalUrl:" + mediaPlayerImpl.ticketInfo.mData.signalServer);
                                mediaPlayerImpl.signalState = A4xSignal.SignalConnState.SIGNAL_DISCONNECT;
                                needResetSignal = true;
                            }
                        }
                    }
                }
                catch (JSONException e) {
                    LiveSdkLogger.e("MediaPlayer", "asyncCacheWebRTCTicket getWebRtcticket, exception:" + e);
                    mediaPlayerImpl.eventReporter.report("getWebRtcTicket", "get webrtcticket failed", mediaPlayerImpl.createStatsRecord(""));
                    return;
                }
                // Reached after a success, or after a non-blocking failure with the flag clear;
                // serverUrl takes the id of whatever ticket data is cached.
                mediaPlayerImpl.serverUrl = mediaPlayerImpl.ticketInfo.mData.id;
                if (mediaPlayerImpl.isPlayInterrupted()) {
                    return;
                }
                if (needResetSignal == false) return;
                mediaPlayerImpl.initSignalConnection();
            }
        });
    }

}
