package com.a4x.player.internal;
import com.a4x.player.A4xCommonEntity;
import com.a4x.player.A4xServiceContext;
import com.a4x.player.A4xSurfaceRender;
import com.a4x.player.DevicePlayer;
import com.a4x.player.DevicePushListener;
import com.a4x.player.ParamMap;
import com.a4x.player.PlayerSignalConnection;
import com.a4x.player.PlayerStateListener;
import com.a4x.player.ResultCallback;
import com.a4x.player.StationParams;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * DevicePlayer implementation for live and SD-card playback. The host listener and renderers are
 * held weakly so the player does not keep them alive, and every use checks get() again because the
 * referent can be collected at any time.
 */
public final class MediaPlayerImpl implements DevicePlayer {

    private static final String LOGTAG = "MediaPlayer";

    private static final int IDLE_STATE = 0;
    private static final int PLAYING_STATE = 1;
    private static final int PLAYED_STATE = 2;
    private static final int STOPPING_STATE = 3;
    private static final int STOPPED_STATE = 5;
    private static final int ERR_STATE = 6;

    WeakReference<PlayerStateListener> hostRef;
    private WeakReference<DevicePushListener> devPushListenerRef;
    WeakReference<EglSurfaceViewRenderer> renderViewRef;
    WeakReference<A4xSurfaceRender> surfaceRenderRef;

    private String clickId;


    private MediaFileRecorder audioForwarder;
    int playerState = IDLE_STATE;
    boolean speakEnabled = false;
    private long playbackPosition = 0;
    CommonEntry.PlayerType playerType = CommonEntry.PlayerType.PLAYER_IDLE;
    boolean idle = true;

    /**
     * Starts true so a fresh player reports hasClosed() true. startPlayback clears it and
     * stopPlayback sets it again; stopLive leaves it alone.
     */
    private  boolean manualRtcClose = true;
    A4xSignal.SignalConnState signalState = A4xSignal.SignalConnState.SIGNAL_IDLE;
    Boolean firstFrameReported;
    Boolean audioTestEnabled;
    StationParams config;
    Map<String, String> avStats;
    boolean p2pActive;
    String deviceSn;
    LogReporter eventReporter;
    P2PConnection peerConnection;
    private SignalConnection signalClient;
    PlayControl commandHandler;

    @Override
    public void startPlayback(long sttm) {
        LiveSdkLogger.i(LOGTAG, "startPlayback enter,signal state="+signalState+", player state="+playerState+", starttm="+sttm);
        // A start during PLAYING or PLAYED changes nothing; the host gets the current state with
        // ERR_IN_PROGRESS.
        if (playerState == PLAYED_STATE || playerState == PLAYING_STATE) {
            LiveSdkLogger.w(LOGTAG, "startPlayback, player is playing this moment, must stop first");
            if (hostRef != null && hostRef.get() != null) hostRef.get().onState(deviceSn, playerState, A4xCommonEntity.ErrorMessage.ERR_IN_PROGRESS);
            return;
        }
        prepareForStart();
        idle = false;
        manualRtcClose = false;
        playbackPosition = sttm;
        playerType = CommonEntry.PlayerType.PLAYER_PLAYBACK;
        // The wall-clock milliseconds form the id, e.g. 12345 gives "click-12345".
        clickId = "click-" + System.currentTimeMillis();

        firstFrameReported = true;
        audioTestEnabled = false;
        p2pActive = false;

        sendStartPlay();
        A4xEventTracker.nativeUpdateSdPlayParam(deviceSn,
                new A4xEventTracker.TrackSdPlayParam.Builder()
                        .clickId(clickId)
                        .playTime(sttm + "")
                        .build());
        A4xEventTracker.nativeUpdateCommonParam(deviceSn,
                new A4xEventTracker.TrackPointCommonParam.Builder()
                        .playType("sdplay")
                        .connectionId(EventTrackProxy.instance().getConnectionId(deviceSn))
                        .build());
        A4xEventTracker.nativeTrackSdPlay(deviceSn, "sdcard_play_start");
        // Cancels any pending delayed P2P close for this target so it cannot fire while the new
        // session starts.
        TimerManager.instance().cancel(getDelayCloseP2pName());
        eventReporter.report("sdLivePlayStart", "sd playback start",createStatsRecord("startPlaySdVideo"));
        // The state moves to PLAYING before the P2P connect starts, so a second startPlayback
        // arriving in between is refused by the guard above.
        updateState(PLAYING_STATE, A4xCommonEntity.ErrorMessage.ERR_IN_PROGRESS);
        // Ends any earlier play timeout before arming a new one, so only one timer is live.
        endPlayTimeout();
        beginPlayTimeout();
        startP2pConnect();
        resetVideoCapturer();
        LiveSdkLogger.i(LOGTAG, "startPlayback leave");
    }

    @Override
    public int startRecord(String filePath, ResultCallback callback) {
        LiveSdkLogger.i(LOGTAG, "startRecord, path="+filePath);
        int err = -1;
        // Recording needs PLAYED_STATE and a peer connection; otherwise err stays -1 and the
        // callback gets onError(-1, "").
        if (playerState == PLAYED_STATE && peerConnection != null) {
            // The recorder is reused across calls, but its video track is taken from the current
            // peer connection on every start.
            if (audioForwarder == null) audioForwarder = new MediaFileRecorder();
            audioForwarder.videoTrackRef = new WeakReference<>(peerConnection.getRemoteVideoTrack());
            err = audioForwarder.start(filePath);
        } else LiveSdkLogger.w(LOGTAG, "startRecord, player state have not ready, state="+playerState);
        if (callback != null) {
            if (err != 0) {
                LiveSdkLogger.e(LOGTAG, "startRecord failed");
                callback.onError(err, "");
            } else {
                LiveSdkLogger.e(LOGTAG, "startRecord success");
                callback.onSuccess(0, "");
            }
        }
        return err;
    }

    @Override
    public void stopLive(int serialNumber) {
        LiveSdkLogger.i(LOGTAG, "stopLive enter, serialnumber=" + deviceSn+", this:"+this);
        long delay = System.currentTimeMillis();
        // playerType is reset even when the early return below is taken.
        playerType = CommonEntry.PlayerType.PLAYER_IDLE;
        // A stop in any closed or closing state only reports STOPPING with ERR_IN_PROGRESS to the
        // host.
        if (playerState == IDLE_STATE || playerState == STOPPED_STATE || playerState == STOPPING_STATE || playerState == ERR_STATE) {
            LiveSdkLogger.w(LOGTAG, "stopLive, player has being closed, state="+playerState);
            if (hostRef != null && hostRef.get() != null) hostRef.get().onState(deviceSn, STOPPING_STATE, A4xCommonEntity.ErrorMessage.ERR_IN_PROGRESS);
            return;
        }
        if (renderViewRef != null && renderViewRef.get() != null) renderViewRef.get().stopRender();
        if (surfaceRenderRef != null && surfaceRenderRef.get() != null) surfaceRenderRef.get().stopRender();

        // PLAYING without PLAYED means the stream stopped before it completed, so it is reported
        // as an interruption.
        if (playerState == PLAYING_STATE) {
            EventTrackProxy.nativeTrackLiveStream(deviceSn, "live_interrupt", 0);
            eventReporter.report("liveInterrupt", "liveInterrupt",createStatsRecord(""));
            reportSignalDebugLog();
        }
        if (commandHandler != null) commandHandler.stopLive(config.targetId);
        // avStats must be computed before it is pushed to the tracker on the next line.
        computeAudioVideoStats();
        EventTrackProxy.instance().updateAVQualityParam(deviceSn, avStats);
        EventTrackProxy.nativeTrackLiveStream(deviceSn, "live_stop",0);
        A4xEventTracker.nativeUpdateCommonParam(deviceSn,
                new A4xEventTracker.TrackPointCommonParam.Builder()
                        .playType("idle")
                        .build());
        endPlayTimeout();
        idle = true;
        eventReporter.report("liveStop", "stop live play",createStatsRecord("stopLive"));
        flushDecoder();
        stopInternal(serialNumber);
        if (hostRef != null && hostRef.get() != null) hostRef.get().onState(deviceSn, STOPPING_STATE, A4xCommonEntity.ErrorMessage.ERR_OK);
        LiveSdkLogger.w(LOGTAG, "stopLive done, elapse:"+(System.currentTimeMillis()-delay));
        // Terminated last, after every report this method makes.
        eventReporter.terminate();
    }

    @Override
    public void stopPlayback(int serialNumber) {
        LiveSdkLogger.i(LOGTAG, "stopPlayback enter, delay="+serialNumber);
        playerType = CommonEntry.PlayerType.PLAYER_IDLE;
        if (playerType == CommonEntry.PlayerType.PLAYER_PLAYBACK && (playerState == IDLE_STATE || playerState == STOPPED_STATE || playerState == STOPPING_STATE || playerState == ERR_STATE)) {
            LiveSdkLogger.w(LOGTAG, "stopPlayback, player has being closed");
            if (hostRef != null && hostRef.get() != null) hostRef.get().onState(deviceSn, STOPPING_STATE, A4xCommonEntity.ErrorMessage.ERR_IN_PROGRESS);
            return;
        }
        if (renderViewRef != null && renderViewRef.get() != null) renderViewRef.get().stopRender();
        if (surfaceRenderRef != null && surfaceRenderRef.get() != null) surfaceRenderRef.get().stopRender();
        if (commandHandler != null) commandHandler.stopPlayback();
        if (playerState == PLAYING_STATE) {
            eventReporter.report("sdLivePlayInterrupt", "sdLivePlayInterrupt", createStatsRecord(""));
            reportSignalDebugLog();
        }
        idle = true;
        // Together with idle, this makes hasClosed() return true.
        manualRtcClose = true;
        A4xEventTracker.nativeTrackSdPlay(deviceSn, "sdcard_play_stop");
        A4xEventTracker.nativeUpdateCommonParam(deviceSn,
                new A4xEventTracker.TrackPointCommonParam.Builder()
                        .playType("idle")
                        .build());
        eventReporter.report("sdLivePlayStop", "sd playback stop", createStatsRecord("sd playback stop"));
        endPlayTimeout();
        flushDecoder();
        stopInternal(serialNumber);
        if (hostRef != null && hostRef.get() != null) hostRef.get().onState(deviceSn, STOPPING_STATE, A4xCommonEntity.ErrorMessage.ERR_OK);
        LiveSdkLogger.w(LOGTAG, "stopPlayback, leave");
        eventReporter.terminate();
        playerType = CommonEntry.PlayerType.PLAYER_IDLE;
    }

    @Override
    public void stopRecord(ResultCallback callback) {
        LiveSdkLogger.d(LOGTAG, "=====stopRecord");
        if (audioForwarder != null) audioForwarder.stop();
        if (callback != null) callback.onSuccess(0, "");
    }

    @Override
    public void switchHandsetAndSpeaker(Boolean enableHandset) {
        // A null argument throws NullPointerException on unboxing.
        if (enableHandset) A4xAudioSet.changeToHeadset(A4xServiceContext.instance().getContext());
        else A4xAudioSet.changeToSpeaker(A4xServiceContext.instance().getContext());
    }

    @Override
    public void triggerAlarm(String enable, ResultCallback callback) {
        LiveSdkLogger.d(LOGTAG, "======triggerAlarm");
        commandHandler.triggerAlarm(enable, callback);
    }

    @Override
    public void setWhiteLight(Boolean turnOn, ResultCallback callback) {
        commandHandler.SetWhiteLight(config.targetId, turnOn, callback);
    }

    @Override
    public void setDevDataPushListener(DevicePushListener listener) {
        this.devPushListenerRef = new WeakReference<>(listener);
    }

    public void setAVOptions(ParamMap avOptions) {
    }

    @Override
    public void deletePreset(String presetId, int serial, ResultCallback callback) {
    }

    @Override
    public void getPreset(String dir, ResultCallback callback) {
    }

    public void reportSignalDebugLog() {
    }

    /**
     * The name is keyed by target, e.g. targetId "abc" gives "delayCloseP2p-abc". config must be
     * set before this is called.
     */
    public String getDelayCloseP2pName() {
        return "delayCloseP2p-" + config.targetId;
    }

    public CommonEntry.PlayerType playerType() {
        return playerType;
    }

    @Override
    public int getPlayerState() {
        return playerState;
    }

    /**
     * True only when both idle and manualRtcClose are set. After startPlayback it stays false
     * until stopPlayback runs.
     */
    @Override
    public boolean hasClosed() {
        return idle && manualRtcClose;
    }

    @Override
    public PlayerSignalConnection getSignalConnection() {
        return signalClient;
    }

}
