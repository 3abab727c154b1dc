package com.a4x.player.internal;
import com.a4x.player.A4xCommonEntity;
import com.a4x.player.A4xSurfaceRender;
import com.a4x.player.AppConfig;
import com.a4x.player.DayRecordCallback;
import com.a4x.player.DevicePlayer;
import com.a4x.player.RtcConnectConfig;
import com.a4x.player.RtcConnection;
import com.a4x.player.ScreenshotCallback;
import com.a4x.player.StringPair;
import com.a4x.player.VideoSliceCallback;
import com.a4x.player.safertc.SafeRtcManager;

import java.lang.ref.WeakReference;
import java.util.Map;
import org.webrtc.PeerConnection;

public final class MediaPlayerImpl implements DevicePlayer {
    String serverUrl;
    String deviceSn;
    String checkKey;
    int playerState = 0;
    A4xSignal.SignalConnState signalState = A4xSignal.SignalConnState.SIGNAL_IDLE;
    A4xCommonEntity.NetworkMode networkMode = A4xCommonEntity.NetworkMode.NET_MODE_WIFI;
    CommonEntry.PlayerType playerType = CommonEntry.PlayerType.PLAYER_IDLE;
    P2PConnection peerConnection;
    PlayControl commandHandler;
    private StringPair apPlayParam;

    LogReporter eventReporter;
    private Boolean keepalive;
    WeakReference<EglSurfaceViewRenderer> renderViewRef;
    private double volume = 3.0;
    private long playbackPosition = 0;
    private int closeDelaySeconds = 20;
    private SignalConnection signalClient;
    RtcConnectConfig config;

    WebRTCTicketInfo ticketInfo;

    long lastActivityTime;
    Map<String, String> avStats;
    WeakReference<A4xSurfaceRender> surfaceRenderRef;
    boolean autoResolutionSwitch;
    private boolean manualRtcClose = true;
    private final Object sessionLock = new Object();
    boolean idle = true;

    @Override
    public void audioEnable(boolean enable) {
        LiveSdkLogger.d("MediaPlayer", "audioEnable, enable:" + enable);
        try {
            if (peerConnection == null) {
                return;
            }
            // Audio is switched only while CONNECTED. In any other state the call changes nothing
            // and is not remembered.
            if (peerConnection.getState() == PeerConnection.PeerConnectionState.CONNECTED) {
                if (enable) {
                    peerConnection.enableRemoteAudio(true);
                    // Re-applies the stored volume (3.0 by default) whenever remote audio is
                    // turned back on.
                    setVolume(this.volume);
                } else {
                    peerConnection.enableRemoteAudio(false);
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        LiveSdkLogger.d("MediaPlayer", "enableAudio over");
    }

    @Override
    public void autoResolutionSwitchEnable(boolean enable) {
        LiveSdkLogger.i("MediaPlayer", "autoResolutionSwitchEnable enable:" + enable);
        autoResolutionSwitch = enable;
    }

    @Override
    public void changeVoice(A4xCommonEntity.VoiceEffects voiceEffect) {
        LiveSdkLogger.d("MediaPlayer", "changeVoice, effect:" + voiceEffect);
        if (this.peerConnection != null) {
            this.peerConnection.setVoiceEffect(voiceEffect);
        }
    }

    public void computeAudioVideoStats() {

        long time = System.currentTimeMillis();
        // Integer division runs before Math.round, so the interval is whole seconds rounded down.
        // For example, 2500 ms since lastActivityTime gives 2, and anything under 1000 ms gives 0.
        long diff = Math.round((time - this.lastActivityTime) / 1000L);
        // A zero interval is raised to 1 so the bitrate division below cannot throw
        // ArithmeticException when stats are computed twice within a second.
        if (diff == 0) {
            diff = 1L;
        }
        // A missing "bytesRecv" counts as 0 bytes; a non-numeric value throws
        // NumberFormatException. With 500000 bytes over 2 s, the stored bitrate is 500000 * 8 / 2
        // = 2000000 bits per second.
        long videoRecv = this.avStats.get("bytesRecv") == null ? 0 : Long.parseLong(this.avStats.get("bytesRecv"));
        long vr = videoRecv * 8 / diff;
        this.avStats.put("videoRecvBitrate", String.valueOf(vr));
        LiveSdkLogger.i("MediaPlayer", "computeAudioVideoStats videoRecvBitrate:"
                + vr + ", interval:"
                + diff + ", lastRecv:"
                + videoRecv);
    }


    @Override
    public RtcConnection createRtcConnection(RtcConnectConfig config, RtcConnection.RtcStateObserver rtcStateObserver) {
        LiveSdkLogger.d("MediaPlayer", "createRtcConnection, sn:" + deviceSn + ", this:" + this);
        //增加connection_id
        A4xEventTracker.TrackPointCommonParam commonParam = new A4xEventTracker.TrackPointCommonParam.Builder()
                .connectionId(EventTrackProxy.instance().getConnectionId(deviceSn))
                .build();
        A4xEventTracker.nativeUpdateCommonParam(deviceSn, commonParam);
        // Copies the caller's settings into the existing config object, so this.config must
        // already be set.
        this.config.reset2(config);
        if (this.config.state != null) {
            A4xStationState.nativeInit(deviceSn);
            A4xStationState.listener = this.config.state;
        }
        resetVideoCapturer();
        eventReporter.report("rtcConnectStart", "start rtc connect", createStatsRecord(""));

        if (this.config.isAPMode) {
            networkMode = A4xCommonEntity.NetworkMode.NET_MODE_AP;
        } else {
            networkMode = A4xCommonEntity.NetworkMode.NET_MODE_WIFI;
        }
        // The session is marked active before connecting, so close paths do not treat it as idle
        // or manually closed.
        this.manualRtcClose = false;
        this.idle = false;

        if (peerConnection != null) {
            peerConnection.closeRequested = false;
        }

        // Cancels a close that destroyRtcConnection may have scheduled, so reconnecting within the
        // delay keeps the existing peer connection.
        TimerManager.instance().cancel(getDelayCloseP2pName());
        peerConnection.setRtcConnectionStateObserver(rtcStateObserver);

        this.startP2pConnect();
        return this.peerConnection;
    }


    @Override
    public void dayHasRecord(long beginTm, long endTm, DayRecordCallback callback) {
        LiveSdkLogger.d("MediaPlayer", "dayHasRecord, begintm=" + beginTm + ", playerState=" + this.playerState);
        // Serializes the SD-card queries, which reset playbackPosition and playerType and may
        // restart the connection.
        synchronized (sessionLock) {
            this.idle = false;
            this.manualRtcClose = false;
            this.playbackPosition = 0;
            this.playerType = CommonEntry.PlayerType.PLAYER_IDLE;

            TimerManager.instance().cancel(getDelayCloseP2pName());
            //增加sd_play
            A4xEventTracker.TrackPointCommonParam commonParam = new A4xEventTracker.TrackPointCommonParam.Builder()
                    .playType("sdplay")
                    .connectionId(EventTrackProxy.instance().getConnectionId(deviceSn))
                    .build();
            A4xEventTracker.nativeUpdateCommonParam(deviceSn, commonParam);
            // Only a new, failed or closed connection is restarted. DISCONNECTED is left alone
            // because WebRTC may recover from it by itself.
            if (peerConnection.getState() != PeerConnection.PeerConnectionState.CONNECTED &&
                    peerConnection.getState() != PeerConnection.PeerConnectionState.CONNECTING &&
                    peerConnection.getState() != PeerConnection.PeerConnectionState.DISCONNECTED) {
                LiveSdkLogger.i("MediaPlayer", "dayHasRecord, restart peerconnection, state=" + peerConnection.getState());
                this.startP2pConnect();
            }
            // The request is sent even if the connection was just restarted. With no
            // commandHandler it is dropped and the callback is never called.
            if (commandHandler != null) {
                commandHandler.getHasRecordDays(beginTm, endTm, callback);
            }
        }
    }

    @Override
    public void destroyRtcConnection() {
        LiveSdkLogger.i("MediaPlayer", "destroyRtcConnection enter");
        // AP sessions and keepalive sessions are never closed here. Others close after
        // closeDelaySeconds (20 by default), and createRtcConnection, dayHasRecord or
        // getRecordFileList cancel that close if called within the delay.
        if (networkMode != A4xCommonEntity.NetworkMode.NET_MODE_AP && !this.keepalive) {
            scheduleForClosePlayer(this.closeDelaySeconds);
        }
    }

    public void flushDecoder() {
        LiveSdkLogger.d("MediaPlayer", "flushDecoder");
        if (peerConnection != null) {
            peerConnection.flushDecoder();
        }
    }

    @Override
    public void getRecordFileList(long beginTm, long endTm, VideoSliceCallback callback) {
        LiveSdkLogger.d("MediaPlayer", "getRecorFileList, starttm=" + beginTm + ", playerState=" + this.playerState);
        synchronized (sessionLock) {
            this.playbackPosition = 0;
            this.idle = false;
            this.manualRtcClose = false;
            this.playerType = CommonEntry.PlayerType.PLAYER_IDLE;
            TimerManager.instance().cancel(getDelayCloseP2pName());
            //增加sd_play
            A4xEventTracker.TrackPointCommonParam commonParam = new A4xEventTracker.TrackPointCommonParam.Builder()
                    .playType("sdplay")
                    .connectionId(EventTrackProxy.instance().getConnectionId(deviceSn))
                    .build();
            A4xEventTracker.nativeUpdateCommonParam(deviceSn, commonParam);
            if (peerConnection.getState() != PeerConnection.PeerConnectionState.CONNECTED &&
                    peerConnection.getState() != PeerConnection.PeerConnectionState.CONNECTING &&
                    peerConnection.getState() != PeerConnection.PeerConnectionState.DISCONNECTED) {
                LiveSdkLogger.i("MediaPlayer", "getSdVideoList, restart peerconnection, state=" + peerConnection.getState());
                this.startP2pConnect();
            }

            if (commandHandler != null) {
                commandHandler.getRecordFileList(beginTm, endTm, callback);
            }
        }
    }

    public void getWebRTCTicket() {
        LiveSdkLogger.i("MediaPlayer", "getWebRTCTicket enter");
        boolean lastLocalMode = false;
        // The local mode is read before discovery runs, so the comparison below can tell whether
        // discovery changed it. Outside that app the previous mode stays false.
        if (AppConfig.instance().isSafemoApp()) {
            lastLocalMode = SafeRtcManager.instance().isLocalIotMode(this.deviceSn);
            SafeRtcManager.instance().discoverLocalDevice(this.deviceSn);
        }

        LiveSdkLogger.i("MediaPlayer", "waitPeerConnectedTimeout enter, state:" + this.peerConnection.getState());
        if (peerConnection.getState() == PeerConnection.PeerConnectionState.CONNECTED) {
            LiveSdkLogger.i("MediaPlayer", "waitPeerConnectedTimeout p2p have connected");
        } else {
            // Arms the wait-for-connection timeout only while the peer is not yet connected.
            TimerManager.instance().checkIfExist(this.checkKey, new PeerWaitTimeoutScheduler(this));
        }

        boolean needGetTicket = true;
        boolean needApplyWithLocal = this.ticketInfo.useLocalCacheWebrtcTicket(this.deviceSn);
        // the cached ticket is only used while the local IoT mode has not changed during discovery
        if (lastLocalMode == SafeRtcManager.instance().isLocalIotMode(this.deviceSn)) {
            if (needApplyWithLocal) {
                LiveSdkLogger.i("MediaPlayer", "getWebRTCTicket use cached ticket,signalServer:"
                        + ticketInfo.mData.signalServer);
                eventReporter.report(null, "use local cached webrtc ticket info",
                        createStatsRecord(""));
                if (null != ticketInfo.mData) {
                    this.serverUrl = ticketInfo.mData.id;
                }

                this.startPeerConnection();
                // The ticket thread still runs in non-AP mode but is told not to fetch, because
                // the cached ticket is already in use.
                needGetTicket = false;
                new Thread(new RunnableAdapter(this)).start();
            }
        } else {
            // The local mode changed during discovery, so the cached ticket is skipped and the
            // signal state is marked disconnected before a fresh ticket is fetched.
            this.signalState = A4xSignal.SignalConnState.SIGNAL_DISCONNECT;
            LiveSdkLogger.w("MediaPlayer", "getWebRTCTicket network may changed, dont use cached ticket");
        }

        // AP mode never requests a ticket; it connects through the address given to initAPMode.
        if (this.networkMode != A4xCommonEntity.NetworkMode.NET_MODE_AP) {
            LiveSdkLogger.i("MediaPlayer", "asyncCacheWebRTCTicket getWebRtcticket---webrtc");
            new WebRtcTicketThread(this, needGetTicket).start();
        }
    }

    @Override
    public void initAPMode(String ipaddr, String sn) {
        LiveSdkLogger.i("MediaPlayer", "initAPMode, apAddr=" + ipaddr);
        this.networkMode = A4xCommonEntity.NetworkMode.NET_MODE_AP;
        // Only the second field is set, holding the AP IP address. In AP mode serverUrl holds the
        // serial number rather than a URL.
        StringPair second = new StringPair();
        second.second = ipaddr;
        this.apPlayParam = second;
        this.serverUrl = sn;
        this.idle = false;
        this.manualRtcClose = false;
        initSignalConnection();
    }


    @Override
    public void release() {
        LiveSdkLogger.w("MediaPlayer", "release enter, nowtime=" + System.currentTimeMillis());
        A4xStationState.nativeUninit(deviceSn);
        EventTrackProxy.nativeTrackSafeRtcConnectProcess(deviceSn, "close_safertc", 0);
        // The close flag is set before stop() so anything stop() triggers sees the close as
        // requested. createRtcConnection clears it again.
        this.peerConnection.closeRequested = true;
        this.stop();
        this.playerType = CommonEntry.PlayerType.PLAYER_IDLE;
        this.idle = true;
        this.manualRtcClose = true;

        if (this.peerConnection != null) {
            this.peerConnection.release();
        }
        if (this.signalClient != null) {
            this.signalClient.close();
            this.signalState = A4xSignal.SignalConnState.SIGNAL_CLOSED;
        }
        if (this.renderViewRef != null && this.renderViewRef.get() != null) {
            this.renderViewRef.get().release();
        }
        if (this.surfaceRenderRef != null && this.surfaceRenderRef.get() != null) {
            this.surfaceRenderRef.get().release();
        }
        if (this.eventReporter != null) {
            this.eventReporter.terminate();
        }
        // Drops the cached ticket so the next session does not reuse it.
        if (this.ticketInfo != null) {
            this.ticketInfo.cleanCacheData(this.deviceSn);
        }
        //增加connection_id
        EventTrackProxy.instance().removeConnectionId(deviceSn);
        A4xEventTracker.nativeRemoveTracker(deviceSn);
        LiveSdkLogger.w("MediaPlayer", "release leave, nowtime=" + System.currentTimeMillis());
    }

    /**
     * Returns -1 when the callback is null or no renderer is alive, and 0 once a frame listener is
     * registered. The surface renderer is preferred over the view renderer.
     */
    @Override
    public int screenshot(ScreenshotCallback callback) {
        LiveSdkLogger.d("MediaPlayer", "screenshot enter");
        if (callback == null) {
            LiveSdkLogger.e("MediaPlayer", "screenshot, complete is null");
            return -1;
        }
        if (surfaceRenderRef != null && surfaceRenderRef.get() != null) {
            // 0.6f is passed as the frame scale for the captured bitmap.
            surfaceRenderRef.get().addFrameListener(new BitmapFrameListener2(this, callback), 0.6f);
            return 0;
        } else if (renderViewRef != null && renderViewRef.get() != null) {
            this.renderViewRef.get().addFrameListener(new BitmapFrameListener(this, callback), 0.6f);
            return 0;
        } else {
            LiveSdkLogger.e("MediaPlayer", "screenshot, viewRender is null");
            return -1;
        }
    }

}
