package com.a4x.player.internal;

import com.a4x.player.A4xCommonEntity;
import com.a4x.player.A4xSurfaceRender;
import com.a4x.player.BindDiscoverListener;
import com.a4x.player.DataChannelWrapper;
import com.a4x.player.DevicePlayer;
import com.a4x.player.PlayerStateListener;
import com.a4x.player.StringPair;
import com.a4x.player.safertc.SafeRtcManager;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.EncodedImage;
import org.webrtc.PeerConnection;

/**
 * Runs one device's play session: signal auth, WebRTC ticket, peer connection, SDP offer,
 * reconnect and bitrate stats.
 */
public final class MediaPlayerImpl implements DevicePlayer {
    String mDevId;

    WebRTCTicketInfo mTicketInfo;
    String mServerUrl;
    LogReporter mEventReporter;

    /**
     * Default resolution for live offers. The value "auto" makes isPlayable return false.
     */
    String mResolution = "1280x720";
    private String mClientName = "examplebrand";

    Boolean mAudioTest;

    long mStartTime;

    private final Object mPlayLock;

    WeakReference<PlayerStateListener> mHost;
    WeakReference<EglSurfaceViewRenderer> mEglRenderViewRef;
    WeakReference<A4xSurfaceRender> mSurfaceRenderRef;

    private WeakReference<BindDiscoverListener> mConfigWifiRef;

    private StringPair mAPPlayParam;
    private SignalConnection mSignalConnection;
    private PeerConnectionLogger mPeerObserver;
    P2PConnection mP2pConnection;
    private DataChannelWrapper.DataChannelObserver mDataChannelObserver;
    private DataChannelCommander.SendObserver mDataChannelSendObserver;
    PlayControl mPlayControl;
    private VideoFrameMonitor.FirstEncodeFrameObserver mFrameSourceHolder;
    Boolean mFirstFrameReported;

    /**
     * 播放类型
     */
    CommonEntry.PlayerType mPlayerType = CommonEntry.PlayerType.PLAYER_IDLE;

    A4xSignal.SignalConnState mSgeConnState = A4xSignal.SignalConnState.SIGNAL_IDLE;

    String mPlayTimeoutTag;
    private int mCloseDelay = 20;

    int mPlayerState = 0;

    CommonEntry.DeviceOnlineState mDevOnline;
    A4xCommonEntity.NetworkMode mNetworkMode = A4xCommonEntity.NetworkMode.NET_MODE_WIFI;
    boolean mAutoSwitch;

    public static void sendSdpOffer(MediaPlayerImpl o, int code, String sdp) {
        LiveSdkLogger.i("MediaPlayer", "dealPeerIn, createOffer, send sdp offer---webrtc, error=" + code);
        // A nonzero code from createOffer means no offer is sent and no liveSendOffer report is
        // made.
        if (code != 0) {
            LiveSdkLogger.e("MediaPlayer", "dealPeerIn, createOffer failed");
        } else {
            String videoSize = "";
            // Only live play puts the resolution into the offer; playback sends an empty
            // videoSize.
            if (o.mPlayerType == CommonEntry.PlayerType.PLAYER_LIVE) {
                videoSize = o.mResolution;
            }

            String jsonOffer = "";
            if (o.mNetworkMode == A4xCommonEntity.NetworkMode.NET_MODE_AP) {
                // In AP mode the offer needs mAPPlayParam.first. If it is missing, jsonOffer stays
                // empty and that empty string still goes to send below.
                if (o.mAPPlayParam == null) {
                    LiveSdkLogger.e("MediaPlayer", "mAPPlayParam is invalid");
                } else if (o.mAPPlayParam.first == null) {
                    LiveSdkLogger.e("MediaPlayer", "mAPPlayParam is invalid");
                } else {
                    jsonOffer = o.mP2pConnection.makeSendSdpOffer(sdp, o.mDevId, o.mServerUrl, o.mClientName, videoSize, o.mAPPlayParam.first);
                }
            } else {
                jsonOffer = o.mP2pConnection.makeSendSdpOffer(sdp, o.mDevId, o.mServerUrl, o.mClientName, videoSize, "");
            }

            LiveSdkLogger.i("MediaPlayer", "createOffer SUCC and send offer");
            if (o.mSignalConnection.send(jsonOffer.getBytes(), jsonOffer.length(), false) != 0) {
                LiveSdkLogger.e("MediaPlayer", "send offer failed");
            }

            EventTrackProxy.nativeTrackSafeRtcConnectProcess(o.mDevId, "send_offer", 0);

            // These flags are snapshots taken after sending and are used only for the report text.
            Boolean appSocketState = o.mSgeConnState == A4xSignal.SignalConnState.SIGNAL_CONNECTED;
            Boolean deviceSocketState = o.mDevOnline == CommonEntry.DeviceOnlineState.DEVICE_ONLINE;
            Boolean p2pConnectState = o.mP2pConnection.getState() == PeerConnection.PeerConnectionState.CONNECTED;
            String send_offer_info = "send sdp offer" +
                    "(appSocketState:" + appSocketState +
                    ",deviceSocketState:" + deviceSocketState +
                    ",p2pConnectState:" + p2pConnectState +
                    ",sessionId:" + o.mP2pConnection.getSessionId() + ")";

            o.mEventReporter.report("liveSendOffer", send_offer_info, o.createStatsRecord(""));
        }
    }

    final void startPeerConnection() {
        LiveSdkLogger.i("MediaPlayer", "startInternal, playstate=" + mPlayerState + ", p2pState:"
                + (mP2pConnection != null ? mP2pConnection.getState() : null));

        // This check is made outside the lock; both objects must stay non-null once set.
        if (mP2pConnection == null || mPlayControl == null) {
            LiveSdkLogger.e("MediaPlayer", "mP2pConnection is null object");
            return;
        }

        synchronized (mPlayLock) {
            // Only states other than CONNECTING, CONNECTED and DISCONNECTED lead to a rebuild.
            // DISCONNECTED counts as still live, so a new connection is built only once the old
            // one reaches a state like FAILED or CLOSED.
            if (mP2pConnection.getState() == PeerConnection.PeerConnectionState.CONNECTING
                    || mP2pConnection.getState() == PeerConnection.PeerConnectionState.CONNECTED
                    || mP2pConnection.getState() == PeerConnection.PeerConnectionState.DISCONNECTED) {
                LiveSdkLogger.i("MediaPlayer", "startInternal peerconnection is CONNECTING or DISCONNECTED or CONNECTED, return");
                return;
            }

            if (isPlayInterrupted()) {
                LiveSdkLogger.w("MediaPlayer", "startInternal manual closed");
                return;
            }

            LiveSdkLogger.w("MediaPlayer", "startInternal, make a new PeerConnection, state=" + mP2pConnection.getState());
            // The old connection is stopped before the observer is set and a new connection is
            // created, so its callbacks don't mix with the new session.
            mP2pConnection.stop();

            mP2pConnection.setObserver(mPeerObserver);
            PeerConnection peerConnection = mP2pConnection.createPeerConnection(mServerUrl, mTicketInfo.mData.getIceServer());
            // On failure nothing below runs, so the data channel and play control are not started
            // for this attempt.
            if (mP2pConnection.getConnection() == null || peerConnection == null) {
                LiveSdkLogger.e("MediaPlayer", "createPeerConnection failed");
                return;
            }

            A4xEventTracker.TrackPointCommonParam commonParam =
                    new A4xEventTracker.TrackPointCommonParam.Builder().rtcSessionId(mP2pConnection.getSessionId()).build();
            A4xEventTracker.nativeUpdateCommonParam(mDevId, commonParam);

            EventTrackProxy.nativeTrackSafeRtcConnectProcess(mDevId, "create_peer_connection", 0);

            mP2pConnection.getDataChannel().setObserver(mDataChannelObserver);
            mPlayControl.mDataChannel.setDataChannelConnection(mP2pConnection.getDataChannel());
            mPlayControl.mDataChannel.setDataChannelSendObserver(mDataChannelSendObserver);
            mPlayControl.start();

            // The listener is installed once and kept across rebuilds. It re-enables first-frame
            // render events, stops the monitor on the current remote video track, and stores the
            // encoded size as realStream, for example 1280x720.
            if (mFrameSourceHolder.mEncodeFrameListener == null) {
                mFrameSourceHolder.mEncodeFrameListener = new VideoFrameMonitor.FirstEncodeFrameObserver.EncodeFrameListener() {
                    @Override
                    public void onEncodeFrame(EncodedImage image) {
                        if (mEglRenderViewRef != null && mEglRenderViewRef.get() != null) {
                            mEglRenderViewRef.get().enableFirstFrameRenderEvent(true);
                        }

                        if (mSurfaceRenderRef != null && mSurfaceRenderRef.get() != null) {
                            mSurfaceRenderRef.get().enableFirstFrameRenderEvent(true);
                        }

                        // 收到第一个编码后的帧
                        LiveSdkLogger.i("MediaPlayer", "recv first frame, width:" + image.encodedWidth
                                + ", height:" + image.encodedHeight + ", frameType:" + image.frameType);

                        mEventReporter.report(null, "receive first frame", createStatsRecord(""));

                        mFrameSourceHolder.stop(mP2pConnection.getRemoteVideoTrack());

                        // 记录首帧的分辨率, 作为实时分辨率
                        String videoSize = image.encodedWidth + "x" + image.encodedHeight;
                        mEventReporter.realStream = videoSize;
                    }
                };
            }
        }
    }

    static void reconnectP2p(MediaPlayerImpl o) {
        LiveSdkLogger.w("MediaPlayer", "reconnectP2p");

        if (o.mPlayerType == CommonEntry.PlayerType.PLAYER_LIVE) {
            o.mEventReporter.report(null, "live play failed", o.createStatsRecord(""));
        } else if (o.mPlayerType == CommonEntry.PlayerType.PLAYER_PLAYBACK) {
            o.mEventReporter.report(null, "sd playback failed", o.createStatsRecord(""));
        }

        // The failure report above is sent even when play was interrupted; only the reconnect is
        // skipped.
        if (o.isPlayInterrupted()) {
            return;
        }

        // mAudioTest must be non-null here, since unboxing a null Boolean throws. Clearing
        // mFirstFrameReported lets the next connection report its first frame again.
        if (o.mAudioTest) {
            o.mFirstFrameReported = false;
            if (o.mEglRenderViewRef != null && o.mEglRenderViewRef.get() != null) {
                o.mEglRenderViewRef.get().enableFirstFrameRenderEvent(true);
            }

            if (o.mSurfaceRenderRef != null && o.mSurfaceRenderRef.get() != null) {
                o.mSurfaceRenderRef.get().enableFirstFrameRenderEvent(true);
            }
        }

        A4xEventTracker.TrackSafeRtcProcessParam param =
                new A4xEventTracker.TrackSafeRtcProcessParam.Builder().isAutoRetry(1).build();
        A4xEventTracker.nativeUpdateSafeRtcProcessParam(o.mDevId, param);

        EventTrackProxy.nativeTrackSafeRtcConnectProcess(o.mDevId, "start_safertc", 0);

        // The reconnect runs on its own thread, so this returns at once.
        new ReconnectP2pThread(o).start();
    }

    static void statisticRecvBitrate(MediaPlayerImpl o) {
        if (o.isPlayInterrupted()) {
            LiveSdkLogger.w("MediaPlayer", "statisticRecvBitrate have been canced");
            return;
        }

        // Stats are requested only while the peer connection is CONNECTED; results arrive in
        // StatsCallback.
        if (o.mP2pConnection != null && o.mP2pConnection.peerConnection != null
                && o.mP2pConnection.getState() == PeerConnection.PeerConnectionState.CONNECTED){
            o.mP2pConnection.peerConnection.getStats(new StatsCallback(o));
        }
    }

    final boolean isPlayable() {
        if (!mAutoSwitch) {
            return false;
        }

        if (mResolution.equals("auto")) {
            return false;
        }

        // True only when auto switch is on, the resolution is not "auto", p2p is CONNECTED and
        // mPlayerState is 1. mP2pConnection must be non-null once the first two checks pass.
        return mAutoSwitch && !mResolution.equals("auto")
                && mP2pConnection.getState() == PeerConnection.PeerConnectionState.CONNECTED && mPlayerState == 1;
    }

    static void testAudio(MediaPlayerImpl o, Boolean autoCheck, Boolean checkSilence, double ar, double br) {
        LiveSdkLogger.d("MediaPlayer", "audioTest, open:" + autoCheck + ", signalTest:" + checkSilence + ", amplitude:" + ar
                + ", threshold:" + br);

        Thread t = new AudioDetectThread(o, autoCheck, checkSilence, ar, br);
        t.start();
    }

    final void startP2pConnect() {
        // mP2pConnection is dereferenced here, so it must exist before this is called.
        LiveSdkLogger.i("MediaPlayer", "startP2pConnect, mDevOnline:" + mDevOnline +
                ", p2pState:" + mP2pConnection.getState());

        // Without a connected signal socket the device is treated as offline.
        if (mSgeConnState != A4xSignal.SignalConnState.SIGNAL_CONNECTED) {
            mDevOnline = CommonEntry.DeviceOnlineState.DEVICE_OFFLINE;
        }

        // AP mode skips the ticket request and the CONNECTED check. startPeerConnection still
        // returns early if a connection is in progress.
        if (mNetworkMode == A4xCommonEntity.NetworkMode.NET_MODE_AP) {
            LiveSdkLogger.i("MediaPlayer", "startP2pConnect, mNetworkMode=NET_MODE_AP");
            startPeerConnection();
            dealPeerIn(mDevId);
            return;
        }

        // Only CONNECTED stops here; any other state requests a new ticket.
        if (mP2pConnection.getState() == PeerConnection.PeerConnectionState.CONNECTED) {
            LiveSdkLogger.w("MediaPlayer", "startP2pConnect, device is online and p2p connected/connecting");
            return;
        }

        getWebRTCTicket();
    }

    final void authSignal() {
        // AP mode has no signal server, so no auth is sent.
        if (mNetworkMode == A4xCommonEntity.NetworkMode.NET_MODE_AP) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("method", "AUTH");
            String token = SafeRtcManager.instance().getBxStationLinkToken(mDevId);
            // linkToken is added only when one exists for this device.
            if (token != null) {
                jsonObject.put("linkToken", token);
            }

            jsonObject.put("accessToken", mTicketInfo.mData.accessToken);
            jsonObject.put("id", mTicketInfo.mData.id);
            jsonObject.put("clientType", "app");
            jsonObject.put("status", "normal");

            String authJson = jsonObject.toString();
            // the payload carries tokens, so only its length is logged
            LiveSdkLogger.i("MediaPlayer", "authSignal, payload length=" + authJson.length());
            if (mSignalConnection.send(authJson.getBytes(), authJson.length(), false) != 0) {
                LiveSdkLogger.e("MediaPlayer", "send signal auth failed");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LiveSdkLogger.i("MediaPlayer", "authSignal done");
    }

    final void endPlayTimeout() {
        LiveSdkLogger.i("MediaPlayer", "endPlayTimeout");
        // This uses the same mPlayTimeoutTag as beginPlayTimeout, so both must see the same tag.
        TimerManager.instance().cancel(mPlayTimeoutTag);
    }


    final void beginPlayTimeout() {
        LiveSdkLogger.i("MediaPlayer", "beginPlayTimeout, state=" + mPlayerState);
        TimerManager.instance().checkIfExist(mPlayTimeoutTag, new PlayTimeoutExistCallback(this));
    }
}
