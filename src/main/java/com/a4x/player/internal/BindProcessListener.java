/*
 * Holds the shared per-session state of a device player: network and resolution settings,
 * connection and signalling objects, timing marks, status flags, weak references to views and
 * listeners, and three lock objects. Fields without a modifier are package-private, so code in the
 * same package can read and write them directly, and the abstract class leaves the DevicePlayer
 * methods to a concrete subclass.
 */
package com.a4x.player.internal;

import com.a4x.player.A4xCommonEntity;
import com.a4x.player.A4xSurfaceRender;
import android.content.Context;
import com.a4x.player.DataChannelWrapper;
import com.a4x.player.DeviceModelHolder;
import com.a4x.player.DevicePlayer;
import com.a4x.player.DevicePushListener;
import com.a4x.player.LocalAudioListener;
import com.a4x.player.PlayerStateListener;
import com.a4x.player.StationParams;
import com.a4x.player.StringPair;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public abstract class BindProcessListener implements DevicePlayer {

    /**
     * Defaults give a fresh instance Wi-Fi mode, the idle player type and a 1280x720 resolution
     * before any configuration is applied.
     */
    A4xCommonEntity.NetworkMode networkMode = A4xCommonEntity.NetworkMode.NET_MODE_WIFI;
    CommonEntry.PlayerType playerType = CommonEntry.PlayerType.PLAYER_IDLE;
    String resolution = "1280x720";
    StationParams config;
    PlayControl commandHandler;
    P2PConnection peerConnection;
    LogReporter eventReporter;
    boolean p2pActive;
    /**
     * Starts true, which matches playerType starting as PLAYER_IDLE.
     */
    boolean idle = true;
    boolean autoResolutionSwitch;
    long resumeTime;
    long startTime;
    String networkType = "unknown";
    String serverUrl;
    String deviceSn;
    String pendingTaskId;
    Map<String, String> avStats;
    WebRTCTicketInfo ticketInfo;
    CommonEntry.AutoBitrateConfig rateConfig;
    long lastActivityTime;
    A4xSignal.SignalConnState signalState = A4xSignal.SignalConnState.SIGNAL_IDLE;
    /**
     * Weak references let the views and context be collected while this object lives, so each
     * get() may return null.
     */
    WeakReference<EglSurfaceViewRenderer> renderViewRef;
    WeakReference<A4xSurfaceRender> surfaceRenderRef;
    WeakReference<Context> appRef;
    String checkKey;
    CommonEntry.DeviceOnlineState deviceOnlineState;
    CommonEntry.MediaStatsTracker mediaStats;
    String liveTimerName;
    String firstFrameTimeoutTag;
    String playTimeoutTag;
    String sessionTag;
    int pendingRetries = 0;
    boolean speakEnabled = false;
    /**
     * Boxed Booleans start as null, giving a third state distinct from true and false.
     */
    Boolean firstFrameReported;
    Boolean audioTestEnabled;
    double downloadSpeed;
    private String clientName = "acmevision";
    private Boolean keepalive;
    private double volume = 3.0;
    private long playbackPosition = 0L;
    private boolean manualRtcClose = true;
    private int closeDelaySeconds = 20;
    /**
     * Three separate locks; a ReentrantLock is not released automatically and must be unlocked on
     * every path that locks it.
     */
    private final Object stateLock = new Object();
    private final ReentrantLock connectLock = new ReentrantLock();
    private final Object sessionLock = new Object();
    private String clickId;
    private DeviceModelHolder apReporter;

    private LocalAudioListener audioObserver;
    private WeakReference<DevicePushListener> devicePushListenerRef;

    private PeerConnectionLogger peerObserver;
    private DataChannelWrapper.DataChannelObserver dataChannelObserver;
    private MediaFileRecorder audioForwarder;
    private StringPair apPlayParam;
    private DataChannelCommander commandDispatcher;
    private SignalConnection sessionMonitor;
    private PlayControl streamController;
    private A4xSignal.SignalListener signalObserver;

    private EglSurfaceViewRenderer.FirstFrameListener firstFrameObserver;

    private DataChannelCommander.SendObserver dataChannelSendObserver;

    private EncodeCallback.FirstEncodeFrameObserver frameSourceHolder;

    /**
     * Also weak, so a listener that is collected reads as null.
     */
    private WeakReference<PlayerStateListener> playerRef;
}
