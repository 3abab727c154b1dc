package com.a4x.player.internal;

import com.a4x.player.A4xCommonEntity;
import com.a4x.player.A4xServiceContext;
import com.a4x.player.AppUtils;
import com.a4x.player.BindDiscoverListener;
import com.a4x.player.DeviceModelHolder;
import com.a4x.player.DevicePlayer;
import com.a4x.player.ReportListener;
import com.a4x.player.StationParams;
import com.a4x.player.StringPair;
import com.a4x.player.safertc.SafeRtcManager;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.PeerConnection;

public final class MediaPlayerImpl implements DevicePlayer {

    private static final String MEDIA_PLAYER_TAG = "MediaPlayer";

    private String clickId;
    WeakReference<AppUtils> hostRef;
    private final ReentrantLock connectLock;

    private static final String RTC_JOIN_LIVE_METHOD = "JOIN_LIVE";
    StationParams config;

    P2PConnection peerConnection;
    double downloadSpeed;
    String resolution = "1280x720";

    WebRTCTicketInfo ticketInfo;
    A4xSignal.SignalConnState signalState = A4xSignal.SignalConnState.SIGNAL_IDLE;
    private SignalConnection signalClient;
    String deviceSn;
    private WeakReference<BindDiscoverListener> apConfigRef;
    String serverUrl;
    String pendingTaskId;
    A4xCommonEntity.NetworkMode networkMode = A4xCommonEntity.NetworkMode.NET_MODE_WIFI;

    private StringPair apPlayParam;

    String networkType = "unknown";
    Boolean firstFrameReported;
    private A4xSignal.SignalListener signalListener;

    private DeviceModelHolder apReporter;
    private boolean manualRtcClose = true;
    boolean idle = true;
    int playerState = 0;
    CommonEntry.PlayerType playerType = CommonEntry.PlayerType.PLAYER_IDLE;

    /**
     * Picks hardware or software video decoding from the reported models. With no reporter or an
     * empty model list it returns and leaves the current decode setting alone.
     */
    private void checkVideoDecodeType() {
        LiveSdkLogger.d(MEDIA_PLAYER_TAG, "checkVideoDecodeType");
        if (apReporter == null || apReporter.models == null || apReporter.models.length == 0) {
            return;
        }
        // Starts as supported, so hardware decoding stays on when every model is the auto
        // resolution.
        Boolean supported = Boolean.TRUE;
        for (int i = 0; i < apReporter.models.length; i++) {
            // Auto entries are skipped. The loop stops at the first model that is not supported,
            // so one such model turns hardware decoding off.
            if (!apReporter.models[i].equals(A4xCommonEntity.VideoResolution.VIDEO_SIZE_AUTO.getValue())) {
                supported = RtcPlayer.checkResolutionSupport(apReporter.models[i]);
            }
            if (!supported) {
                break;
            }
        }
        LiveSdkLogger.i(MEDIA_PLAYER_TAG, "checkVideoDecodeType, checkResolutionSupport=" + supported);
        if (!supported) {
            peerConnection.enableVideoHardwareDecode(Boolean.FALSE);
        } else {
            peerConnection.enableVideoHardwareDecode(Boolean.TRUE);
        }
    }

    /**
     * Handles a peer-in from the device by creating at most one SDP offer per peer connection.
     */
    final void dealPeerIn(String senderClientId) {
        LiveSdkLogger.i(MEDIA_PLAYER_TAG, "dealPeerIn, msg=" + senderClientId + ", p2pState:" + peerConnection.getState());
        if (isPlayInterrupted()) {
            return;
        }
        if (peerConnection == null) {
            return;
        }
        // A later peer-in is ignored when the connection is already connected or disconnected, or
        // when an offer already exists. This keeps a second offer from being created.
        if (peerConnection.getState() == PeerConnection.PeerConnectionState.CONNECTED || peerConnection.getState() == PeerConnection.PeerConnectionState.DISCONNECTED) {
            LiveSdkLogger.w(MEDIA_PLAYER_TAG, "PeerConnection is connected or disconnected, recv more peer_in");
        } else if (peerConnection.offerCreated) {
            LiveSdkLogger.w(MEDIA_PLAYER_TAG, "PeerConnection have create sdpoffer");
        } else {
            LiveSdkLogger.i(MEDIA_PLAYER_TAG, "dealPeerIn, senderClientId=" + deviceSn + ", current player state=" + playerState + " mSerialNumber=" + deviceSn);
            peerConnection.createOffer(new MediaPlayerCallback(this, 1));
            LiveSdkLogger.i(MEDIA_PLAYER_TAG, "dealPeerIn done");
        }
    }

    final void initSignalConnection() {
        LiveSdkLogger.i(MEDIA_PLAYER_TAG, "===>TEST initSignalConnection enter this:" + this);
        // tryLock does not wait, so a concurrent caller returns at once. The finally block below
        // runs only after the lock has been acquired, which keeps the unlock matched.
        if (!connectLock.tryLock()) {
            LiveSdkLogger.w(MEDIA_PLAYER_TAG, "initSignalConnection have lock this:" + this);
            return;
        }
        try {
            if (isPlayInterrupted()) {
                return;
            }
            LiveSdkLogger.i(MEDIA_PLAYER_TAG, "initSignalConnection, signal state=" + signalState);
            if (signalClient == null) {
                LiveSdkLogger.e(MEDIA_PLAYER_TAG, "initSignalConnection, mSignalConnection is null");
                return;
            }
            if (signalState == A4xSignal.SignalConnState.SIGNAL_CONNECTING) {
                LiveSdkLogger.w(MEDIA_PLAYER_TAG, "initSignalConnection, connection state:SIGNAL_CONNECTING, so return");
                return;
            }
            // If the socket is already open, it is reused: the player authenticates again and
            // rejoins the live session instead of reconnecting.
            if (signalState == A4xSignal.SignalConnState.SIGNAL_CONNECTED) {
                LiveSdkLogger.w(MEDIA_PLAYER_TAG, "initSignalConnection, websocket have connected");
                authSignal();
                joinLive();
                return;
            }
            // Any other state drops the old socket and marks it closed before a fresh init.
            if (signalState != A4xSignal.SignalConnState.SIGNAL_CONNECTED) {
                LiveSdkLogger.w(MEDIA_PLAYER_TAG, "initSignalConnection close first");
                signalClient.close();
                signalState = A4xSignal.SignalConnState.SIGNAL_CLOSED;
            }
            // Cancels the pending timer task so it cannot fire against the new connection.
            TimerManager.instance().cancel(pendingTaskId);
            A4xEventTracker.nativeUpdateSafeRtcProcessParam(deviceSn, new A4xEventTracker.TrackSafeRtcProcessParam.Builder().wsHost(ticketInfo.mData.signalServer).wsAddr(ticketInfo.mData.signalServerIpAddress).build());
            EventTrackProxy.nativeTrackSafeRtcConnectProcess(deviceSn, "ws_start", 0);
            // AP mode connects to the address in apPlayParam.second with a fixed host name and
            // path, using mode 1. joinLive does nothing in this mode.
            if (networkMode == A4xCommonEntity.NetworkMode.NET_MODE_AP) {
                LiveSdkLogger.d(MEDIA_PLAYER_TAG, "initSignalConnection, AP mode websocket addr=" + apPlayParam.second + ", state=" + signalState);
                String wsUrl = apPlayParam.second;
                if (wsUrl == null) {
                    return;
                }
                if (signalClient.init(wsUrl, "ap.device.example", ticketInfo.mData.signalPort, "/websocket", 1) == 0) {
                    signalClient.addListener(signalListener);
                    signalState = A4xSignal.SignalConnState.SIGNAL_CONNECTING;
                    int ret = signalClient.connect();
                    if (ret != 0) {
                        LiveSdkLogger.e(MEDIA_PLAYER_TAG, "initSignalConnection failed");
                        return;
                    }
                    return;
                }
                LiveSdkLogger.e(MEDIA_PLAYER_TAG, "mSignalConnection.init failed");
                return;
            }
            EventTrackProxy.nativeUpdateEventState(deviceSn, "kWsConnectEvent", A4xStationState.WsConnectState.WS_STATE_CONNECTING.ordinal());
            // URI.create throws on a malformed signal server string. A URI without a host ends the
            // attempt here.
            URI uri = URI.create(ticketInfo.mData.signalServer);
            String host = uri.getHost();
            String path = ticketInfo.mData.websocketPath;
            if (host == null) {
                LiveSdkLogger.i(MEDIA_PLAYER_TAG, "initSignalConnection, host is null");
                return;
            }
            // The resolved IP address is preferred for the connection. The host name is still
            // passed on, and it stands in when no IP is given.
            String signalHost = ticketInfo.mData.signalServerIpAddress;
            if (signalHost == null || signalHost.length() == 0) {
                signalHost = host;
            }
            LiveSdkLogger.i(MEDIA_PLAYER_TAG, "initSignalConnection, new SignalConnection---webrtc, host=" + host + ", signalUrl=" + ticketInfo.mData.signalServer + ", signalServerIpAddress=" + signalHost + ", port:" + ticketInfo.mData.signalPort + ", this:" + this);
            // Mode 2 is used only in the Safemo app when the device is in local IoT mode;
            // otherwise mode 0.
            long code = (A4xServiceContext.instance().isSafemoApp() && SafeRtcManager.instance().isLocalIotMode(deviceSn)) ? signalClient.init(signalHost, host, ticketInfo.mData.signalPort, path, 2) : signalClient.init(signalHost, host, ticketInfo.mData.signalPort, path, 0);
            if (code == 0) {
                signalClient.addListener(signalListener);
                LiveSdkLogger.i(MEDIA_PLAYER_TAG, "initSignalConnection will connect this:" + this);
                // The state is set to connecting before connect(), so calls made meanwhile stop at
                // the connecting check.
                signalState = A4xSignal.SignalConnState.SIGNAL_CONNECTING;
                signalClient.connect();
            } else {
                LiveSdkLogger.e(MEDIA_PLAYER_TAG, "mSignalConnection.init failed");
            }
        } finally {
            connectLock.unlock();
            LiveSdkLogger.i(MEDIA_PLAYER_TAG, "initSignalConnection done this:" + this);
        }
    }

    final ReportListener.ReportParams createStatsRecord(String event) {
        ReportListener.ReportParams record = new ReportListener.ReportParams();
        record.eventName = "webrtc";
        record.eventType = config.targetId;
        record.sessionId = ticketInfo.mData.traceId;
        record.retry = firstFrameReported;
        record.roomId = serverUrl;
        if (peerConnection != null) {
            record.pageName = peerConnection.getSessionId();
            // For example, "sessionId:abc 1280x720".
            record.traceId = "sessionId:" + record.pageName + " " + resolution;
        }
        record.operation = clickId;
        record.model = networkType;
        // Carries the download speed as text, e.g. 2048.0 becomes "2048.0B/s".
        record.errorCode = (String.valueOf(downloadSpeed) + "B/s");
        record.tenantName = event;
        record.timestamp = RestApiClient.instance().connectElapsed;
        record.online = playerType == CommonEntry.PlayerType.PLAYER_LIVE;
        if (config != null) {
            record.success = config.enabled;
        }
        return record;
    }

    /**
     * In the Safemo app only a manual RTC close counts. Elsewhere, either that or the idle flag
     * interrupts play.
     */
    final boolean isPlayInterrupted() {
        LiveSdkLogger.i(MEDIA_PLAYER_TAG, "interruptPlay, mManualPlayClose:" + idle + ", mManualRtcClose:" + manualRtcClose);
        if (A4xServiceContext.instance().isSafemoApp()) {
            return manualRtcClose;
        }
        return manualRtcClose || idle;
    }

    final void joinLive() {
        if (networkMode == A4xCommonEntity.NetworkMode.NET_MODE_AP) {
            return;
        }
        if (isPlayInterrupted()) {
            LiveSdkLogger.w(MEDIA_PLAYER_TAG, "joinLive but player have stop or closed playerState:" + playerState);
        }
        JSONObject json = new JSONObject();
        try {
            json.put("method", RTC_JOIN_LIVE_METHOD);
            String groupId = ticketInfo.mData.groupId;
            // A missing or empty group falls back to the device serial number, and a missing or
            // empty role falls back to "viewer".
            if (groupId == null || groupId.isEmpty()) {
                json.put("group", deviceSn);
            } else {
                json.put("group", ticketInfo.mData.groupId);
            }
            String role = ticketInfo.mData.role;
            if (role == null || role.isEmpty()) {
                json.put("role", "viewer");
            } else {
                json.put("role", ticketInfo.mData.role);
            }
            json.put("name", ticketInfo.mData.id);
            String traceId = ticketInfo.mData.traceId;
            if (traceId != null) {
                json.put("traceId", traceId);
            } else {
                // Without a trace id from the ticket, one is built from the current epoch
                // milliseconds.
                json.put("traceId", "trace-" + System.currentTimeMillis());
            }
            json.put("recipientClientId", deviceSn);
            String payload = json.toString();
            LiveSdkLogger.i(MEDIA_PLAYER_TAG, "joinLive, payload=" + payload);
            int ret = signalClient.send(payload.getBytes(), payload.length(), false);
            if (ret != 0) {
                LiveSdkLogger.e(MEDIA_PLAYER_TAG, "send join live failed");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LiveSdkLogger.i(MEDIA_PLAYER_TAG, "joinLive done");
    }
}
