/*
 * Coordinates secure RTC connections to stations, keyed by device serial number, on top of the
 * A4xPeerFetch native layer. connectSafeRTC stores a ticket holding the tokens, installs the
 * manager's listeners into A4xPeerFetch and starts the connection through selectLocalOrCloudRtc.
 * mDNS discovery later updates that ticket's address and local mode. The listeners record each RTC
 * and station state in maps and forward it to at most one external observer of each kind. Separate
 * locks guard the ticket map, the connection open and close calls, and the HTTP agent's init and
 * deinit, while a foreground/background flag follows app state changes.
 */
package com.a4x.player.safertc;

import com.a4x.player.A4xPeerFetch;
import com.a4x.player.MediaPlayerController;
import com.a4x.player.RtcConnection.RtcStateChangeListener;
import com.a4x.player.SignalConnection;
import com.a4x.player.StationParams;
import com.a4x.player.internal.A4xEventTracker;
import com.a4x.player.internal.A4xStationState.A4xStationConnectState;
import com.a4x.player.internal.A4xStationState.StationStateListener;
import com.a4x.player.internal.EventTrackProxy;
import com.a4x.player.internal.LiveSdkLogger;
import com.belvovia.common.utils.Utils;
import com.ai.addxbase.contentprovider.MyApp;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.PeerConnection;

public final class SafeRtcManager {


    /**
     * Per-station connection data cached under groupId, which connectSafeRTC sets to the serial
     * number so that lookups by serial find it.
     */
    public static final class BxStationTicket {
        public String groupId;
        public String accessToken;
        public String linkToken;
        public String signalServerIp;
        public long userId;
        public boolean localMode;

        public BxStationTicket() {
        }

        public String makeLocalRtcTicket() {
            JSONObject body = new JSONObject();
            try {
                body.put("result", 0);
                body.put("msg", "Success");
                JSONObject data = new JSONObject();
                data.put("traceId", "BZFHfmLAumL8IRh8NxyKv1");
                data.put("groupId", this.groupId);
                data.put("role", "viewer");
                // userId is written as a decimal string, so 42 becomes "42".
                data.put("id", this.userId + "");
                data.put("signalServer", "wss://" + this.signalServerIp + ":8443");
                data.put("signalServerIpAddress", this.signalServerIp);
                data.put("websocketPath", "/bx-channel/connect");
                data.put("accessToken", this.accessToken);
                JSONObject param = new JSONObject();
                param.put("interval", 61);
                param.put("timeout", 120);
                param.put("retryInterval", 4);
                param.put("retryCount", 12);
                param.put("ban1Ref", 50);
                param.put("ban2Ref", 49);
                param.put("ban3Ref", 50);
                param.put("dtim", 5);
                data.put("keepAliveParams", param);
                body.put("data", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return body.toString();
        }
    }

    /**
     * Volatile, so the double-checked locking in instance() cannot publish a partly constructed
     * manager.
     */
    private static volatile SafeRtcManager sharedInstance;
    /**
     * External observer. Its setter replaces any previous one, and the internal listeners check
     * for null before forwarding to it.
     */
    private RtcStateChangeListener rtcStateObserver;
    private StationStateListener stationStateObserver;
    /**
     * Lets repeated discovery for one device reuse the same MdnsService.
     */
    private HashMap discoveries = new HashMap(); // key 是设备Sn

    /**
     * 监听Rtc连接状态
     */
    private RtcStateChangeListener rtcStateListener = new RtcStateChangeListener() {
        // Records the state before forwarding, so connectSafeRTC sees the latest value. rtcStates
        // is declared further down, but it is only read when a callback runs, which is after
        // construction.
        @Override
        public void onRtcStateChange(String sn, String connectionId, int state) {
            LiveSdkLogger.d("A4xSafeRtc", "onRtcStateChange rtcState:" + state);
            synchronized (rtcStates) {
                rtcStates.put(sn, state);
            }
            if (rtcStateObserver != null) {
                rtcStateObserver.onRtcStateChange(sn, connectionId, state);
            }
        }
    };
    /**
     * 监听设备状态
     */
    private StationStateListener stationStateListener = new StationStateListener() {
        @Override
        public void onStationState(String sn, int state) {
            LiveSdkLogger.w("A4xSafeRtc", "onStationState station state:" + state + ", sn:" + sn);

            // 打埋点
            EventTrackProxy.nativeTrackStationState(sn, state);
            // Stored before the observer runs, so getStationState called from inside the observer
            // already returns the new state.
            synchronized (stationStates) {
                stationStates.put(sn, state);
            }
            // Closing under rtcLock keeps this native close from interleaving with the open and
            // close sequences in connectSafeRTC and closeSafeRTC.
            if (state == A4xStationConnectState.STATION_STATE_DISCONNECTED.ordinal() ||
                    state == A4xStationConnectState.STATION_STATE_NET_ERROR.ordinal()) {
                // 断开或网络错误时，关闭SDK 对应连接
                synchronized (rtcLock) {
                    A4xPeerFetch.closeRtcConnectionImmediately(sn);
                }
            }
            if (stationStateObserver != null) {
                stationStateObserver.onStationState(sn, state);
            }
        }
    };
    /**
     * Maps each serial to its last reported RTC state, kept as a boxed PeerConnectionState
     * ordinal. This map and stationStates are each guarded by synchronizing on the map itself.
     */
    private HashMap rtcStates = new HashMap();
    /**
     * Guarded by ticketLock rather than by synchronizing on the map.
     */
    private HashMap bxStationTickets = new HashMap(); // key 是设备Sn
    private final Object ticketLock = new Object();
    private final Object rtcLock = new Object();
    private final Object httpLock = new Object();
    private HashMap stationStates = new HashMap();
    // 1：应用在后台，0：应用在前台
    private int backgroundState = 0;

    /**
     * Double-checked creation. The app state listener is registered once, inside the lock, when
     * the instance is first built. appStateListener is already set at that point because field
     * initializers run in the constructor.
     */
    public static SafeRtcManager instance() {
        if (sharedInstance == null) {
            synchronized (SafeRtcManager.class) {
                if (sharedInstance == null) {
                    sharedInstance = new SafeRtcManager();
                    // 监听应用前后台切换状态
                    app.util.AppUtils.registerAppStatusChangedListener(sharedInstance, sharedInstance.appStateListener);
                }
            }
        }
        return sharedInstance;
    }

    public void cacheBxStationTicket(BxStationTicket ticket) {
        synchronized (ticketLock) {
            // A ticket with the same groupId replaces the earlier one.
            bxStationTickets.put(ticket.groupId, ticket);
        }
    }

    public void closeSafeRTC(String sn) {
        androidx.viewpager.widget.SharedHelpers.logDebug("closeSafeRTC sn:", sn, "A4xSafeRtc");

        // Held under rtcLock so a close does not run inside another thread's connect sequence. A
        // close called from within connectSafeRTC re-enters the same lock, which Java monitors
        // allow.
        synchronized (rtcLock) {
            A4xPeerFetch.closeRtcConnectionImmediately(sn);
        }
        // 需要外部看到 idle 的状态
        if (stationStateObserver != null) {
            // Nothing is recorded when no observer is set, so stationStates then keeps its
            // previous value for this serial.
            A4xStationConnectState state = A4xStationConnectState.STATION_STATE_IDLE; // 模拟进入初始状态
            synchronized (stationStates) {
                stationStates.put(sn, state.ordinal());
            }
            stationStateObserver.onStationState(sn, state.ordinal());
        }
    }

    public int connectSafeRTC(String sn, String linkToken, String cloudToken, String signalServerIp, long userId) {
        LiveSdkLogger.d("A4xSafeRtc", "===>TEST connectSafeRTC sn:" + sn + ", linkToken:linkToken, cloudToken:cloudToken, iotCloudAddr:" + signalServerIp + ", usrId:" + userId);
        synchronized (rtcLock) {
            // 检查rtc 是否已经连接，如果已连接并且linkToken不一致，关闭上一次连接
            boolean rtcConnected;
            synchronized (rtcStates) {
                // A serial with no reported state counts as not connected. Only the CONNECTED
                // ordinal makes this true.
                rtcConnected = rtcStates.containsKey(sn) && (int) rtcStates.get(sn) == PeerConnection.PeerConnectionState.CONNECTED.ordinal();
            }
            if (rtcConnected) {
                LiveSdkLogger.d("A4xSafeRtc", "connectSafeRTC safertc have connected sn:" + sn);
                String dbgStr = getBxStationLinkToken(sn);
                // Only a reconnect with a different link token closes the existing connection. The
                // same token leaves it open, and the steps below still run.
                if (!linkToken.equals(dbgStr)) {
                    LiveSdkLogger.d("A4xSafeRtc", "linkToken different closeSafeRTC firstly");
                    closeSafeRTC(sn);
                }
            }
            // A4xPeerFetch holds these listeners weakly, so the manager's own fields are what keep
            // them alive.
            A4xPeerFetch.rtcStateListener = new WeakReference<>(rtcStateListener);
            A4xPeerFetch.stationStateListener = new WeakReference<>(stationStateListener);

            String eventId = EventTrackProxy.instance().getConnectionId(sn);
            A4xEventTracker.nativeUpdateCommonParam(sn, new A4xEventTracker.TrackPointCommonParam.Builder().devSN(sn).connectionId(eventId).build());
            // 安全Rtc连接开始埋点
            EventTrackProxy.nativeTrackSafeRtcConnectProcess(sn, "start_safertc", 0);
            // 存储ticket和Token信息给safertc连接使用
            BxStationTicket ticket = new BxStationTicket();
            // Replaces any cached ticket for this serial, which resets signalServerIp to null and
            // localMode to false until discovery runs again.
            ticket.groupId = sn;
            ticket.accessToken = cloudToken;
            ticket.linkToken = linkToken;
            ticket.userId = userId;
            ticket.localMode = false;
            cacheBxStationTicket(ticket);
            // 开始建立rtc连接
            return selectLocalOrCloudRtc(sn, linkToken);
        }
    }

    public void discoverLocalDevice(String sn) {
        androidx.viewpager.widget.SharedHelpers.logDebug("discoverLocalDevice enter sn:", sn, "A4xSafeRtc");
        MdnsService service = (MdnsService) discoveries.get(sn);
        if (service == null) {
            service = new MdnsService();
            discoveries.put(sn, service);
        }
        MdnsService finalService = service;
        // Each call replaces the callback, so only the latest discovery request for this serial
        // receives results.
        service.callback = new MdnsService.DiscoveryCallback() {
            @Override
            public void onDiscoveryResult(List<MdnsService.DeviceInfo> list) {
                boolean result = false;
                if (!list.isEmpty()) {
                    for (int i = 0; i < list.size(); i++) {
                        MdnsService.DeviceInfo info = list.get(i);
                        // The first entry whose serial matches supplies the host; later entries
                        // are ignored.
                        if (info.sn.equals(sn)) {
                            LiveSdkLogger.d("A4xSafeRtc", "discoverLocalDevice mDNS found local device:" + sn);
                            setBxStationLocalAddr(sn, info.host, true);
                            result = true;
                            break;
                        }
                    }
                }
                if (!result) {
                    LiveSdkLogger.w("A4xSafeRtc", "discoverLocalDevice mDNS not found device:" + sn);
                    // No match, including an empty list, switches the ticket back to cloud mode
                    // with an empty address.
                    setBxStationLocalAddr(sn, "", false);
                }
                // The service stops after its first result, found or not, and stays in the map for
                // reuse on the next call.
                finalService.stop();
            }
        };
        service.start(sn, MyApp.getInstance().getApplicationContext());
    }

    public String getBxStationLinkToken(final String sn) {
        synchronized (ticketLock) {
            String linkToken = null;
            if (bxStationTickets.containsKey(sn)) {
                BxStationTicket ticket = (BxStationTicket) bxStationTickets.get(sn);
                linkToken = ticket.linkToken;
            }
            return linkToken;
        }
    }

    public BxStationTicket getBxStationTicket(String sn) {
        synchronized (ticketLock) {
            BxStationTicket ticket = null;
            if (bxStationTickets.containsKey(sn)) {
                ticket = (BxStationTicket) bxStationTickets.get(sn);
            }
            return ticket;
        }
    }

    public SignalConnection getSignalConnection(String sn) {
        MediaPlayerController controller = MediaPlayerController.instance();
        // Reaches the serial's signal connection through createPlayer on the shared
        // MediaPlayerController.
        return controller.createPlayer(sn).getSignalConnection();
    }

    public int getStationState(String sn) {
        // A serial with no recorded state reports DISCONNECTED.
        int state = A4xStationConnectState.STATION_STATE_DISCONNECTED.ordinal();
        synchronized (stationStates) {
            if (stationStates.containsKey(sn)) {
                state = (int) stationStates.get(sn);
            }
        }
        return state;
    }

    public boolean isLocalIotMode(final String sn) {
        synchronized (ticketLock) {
            boolean local = false;
            if (bxStationTickets.containsKey(sn)) {
                BxStationTicket ticket = (BxStationTicket) bxStationTickets.get(sn);
                // False when no ticket is cached, so a device counts as cloud mode until discovery
                // marks it local.
                local = ticket.localMode;
            }
            return local;
        }
    }

    public int setupHttpAgent() {
        int ret = 0;
        synchronized (httpLock) {
            // Sets the native log level and a log file under the SDK log directory before init.
            // The result of init is logged and returned as the HTTP server port.
            A4xPeerFetch.setLogLevel(0, LiveSdkLogger.getLogFileDir() + "a4x_peerfetch.log");
            ret = A4xPeerFetch.init(1);
        }
        LiveSdkLogger.d("A4xSafeRtc", "setupHttpAgent http server port:" + ret);
        return ret;
    }

    public void setBxStationLocalAddr(String sn, String addr, boolean local) {
        synchronized (ticketLock) {
            // 是否在局域网模式下
            if (bxStationTickets.containsKey(sn)) {
                // Only an existing ticket is updated, so discovery results that arrive before
                // connectSafeRTC caches a ticket are dropped. The put stores the same object
                // again.
                BxStationTicket ticket = (BxStationTicket) bxStationTickets.get(sn);
                ticket.signalServerIp = addr;
                ticket.localMode = local;
                bxStationTickets.put(sn, ticket);
            }
        }
    }

    public void setRtcStateObserver(RtcStateChangeListener rtcObserver) {
        LiveSdkLogger.d("A4xSafeRtc", "setRtcStateObserver enter");
        rtcStateObserver = rtcObserver;
    }

    public void setStationStateObserver(StationStateListener stationObserver) {
        LiveSdkLogger.d("A4xSafeRtc", "setStationStateObserver enter");
        stationStateObserver = stationObserver;
    }

    public void stopHttpAgent() {
        LiveSdkLogger.w("A4xSafeRtc", "stopHttpAgent enter");
        synchronized (httpLock) {
            // Shares httpLock with setupHttpAgent so that init and deinit never overlap.
            A4xPeerFetch.deinit();
        }
    }

    public int getRtcState(String sn) {
        // Queried from the native layer directly, unlike getStationState, which reads the cached
        // map.
        return A4xPeerFetch.getPeerConnState(sn);
    }

    public int selectLocalOrCloudRtc(String sn, String linkToken) {
        LiveSdkLogger.d("A4xSafeRtc", "createSafeRtcConnection sn:" + sn);
        StationParams customParam = new StationParams();
        // Every connection made here is created as a station connection with dormancy-plan
        // checking turned on.
        customParam.verifyDormancyPlan = true;
        customParam.isBXStation = true;
        int ret = A4xPeerFetch.createRtcConnectionWithCustomParam(sn, linkToken, customParam);
        // A nonzero result is only logged. The state replay below still runs, and the code is
        // returned to the caller.
        if (ret != 0) {
            LiveSdkLogger.e("A4xSafeRtc", "createRtcConnectionWithCustomParam failed");
        }
        // Replays an already CONNECTED station or RTC state to the observers, so a caller
        // reconnecting to a live connection learns of it without waiting for a new change. Other
        // states are not replayed.
        int curStationState = getStationState(sn);
        if (curStationState == A4xStationConnectState.STATION_STATE_CONNECTED.ordinal()) {
            if (stationStateObserver != null) {
                stationStateObserver.onStationState(sn, curStationState);
            }
        }
        int curRtcState = getRtcState(sn);
        if (curRtcState == PeerConnection.PeerConnectionState.CONNECTED.ordinal()) {
            if (rtcStateObserver != null) {
                // The link token is passed in the connectionId position here.
                rtcStateObserver.onRtcStateChange(sn, linkToken, curRtcState);
            }
        }
        return ret;
    }

    public Utils.AppStateListener appStateListener = new Utils.AppStateListener() {
        @Override
        public void onBackground() {
            LiveSdkLogger.w("A4xSafeRtc", "onBackground enter");
            // Written by the app state callbacks and read through isBackground, which returns this
            // int rather than a boolean.
            backgroundState = 1;
        }

        @Override
        public void onForeground() {
            LiveSdkLogger.w("A4xSafeRtc", "onForeground enter");
            backgroundState = 0;
        }
    };

    public int isBackground() {
        return backgroundState;
    }
}
