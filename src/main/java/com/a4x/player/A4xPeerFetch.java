/*
 * Connects a native library, loaded when the class initializes, to one WebRTC peer connection per
 * device serial number. Static entry points create, query and close connections and data channels
 * by serial, and Java sends peer state, data-channel state and incoming binary data back through
 * the native callbacks. A static map from serial to RtcConnection holds the per-device state.
 * Create and close paths run under a shared lock object, while the lookups synchronize on the map
 * itself. Each RtcConnection gets its player from MediaPlayerController and attaches its
 * data-channel observer once the connection reports CONNECTED.
 */
package com.a4x.player;

import com.a4x.player.internal.A4xStationState;
import com.a4x.player.internal.EventTrackProxy;
import com.a4x.player.internal.LiveSdkLogger;
import com.ai.addx.model.JsonBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.DataChannel;
import org.webrtc.PeerConnection;

public class A4xPeerFetch {
    /**
     * Held weakly so this static field does not keep the listener alive; both the reference and
     * its referent are checked for null before each notification.
     */
    static public WeakReference<com.a4x.player.RtcConnection.RtcStateChangeListener> rtcStateListener;
    /**
     * Copied into StationParams.state when a connection is created with non-null params, so the
     * player receives the current station listener.
     */
    static public WeakReference<A4xStationState.StationStateListener> stationStateListener;

    /**
     * Plain holder whose fields are filled by the native parseSCPPacket call.
     */
    public static final class ScpPacket implements JsonBean {
        public int magic;
        public int len;
        public int ver;
        public int http;
        public int reserved;
        public int trans;
        public int fin;
        public int seq;
        public int streamId;

        public byte[] payload;
    }

    /**
     * Per-device state stored in the connections map under the device serial; at most one instance
     * exists per serial, since createRtcConnectionWithCustomParam reuses an existing entry.
     */
    final static public class RtcConnection {
        /**
         * Fully qualified to tell the top-level RtcConnection type apart from this nested class of
         * the same simple name; it is the object returned by player.createRtcConnection.
         */
        public com.a4x.player.RtcConnection peerConnection;
        /**
         * Cached copy of the peer state, updated by stateObserver; closeP2pConnection sets it to
         * CLOSED directly without waiting for a callback.
         */
        public PeerConnection.PeerConnectionState connectionState;
        /**
         * The single data channel of this connection, assigned only when the peer state is
         * CONNECTED; every lookup by id or label returns this same object, and it stays null until
         * then.
         */
        public DataChannelWrapper dataChannel;
        public DevicePlayer player;
        public String linkToken;
        public String sn;

        public RtcConnection() {

        }

        /**
         * Records each transition and, on CONNECTED, takes the connection's data channel and
         * attaches dataChannelObserver so incoming binary data reaches the native side. It then
         * reports the state ordinal to native code and to the optional Java listener.
         */
        private com.a4x.player.RtcConnection.RtcStateObserver stateObserver = new com.a4x.player.RtcConnection.RtcStateObserver() {
            @Override
            public void onState(PeerConnection.PeerConnectionState state) {
                LiveSdkLogger.d(TAG, "RtcConnectionStateObserver onConnectionChange=" + state);

                connectionState = state;
                switch (state) {
                    case CONNECTED: {
                        dataChannel = peerConnection.getDataChannel();
                        dataChannel.setObserver(dataChannelObserver);
                        break;
                    }

                    default:
                        break;
                }

                // Native code is told before the Java listener, and both receive the enum ordinal,
                // not the enum.
                onPcStateChange(sn, state.ordinal());
                if (rtcStateListener != null && rtcStateListener.get() != null) {
                    rtcStateListener.get().onRtcStateChange(sn, linkToken, state.ordinal());
                }
            }
        };

        private DataChannelWrapper.DataChannelObserver dataChannelObserver = new DataChannelWrapper.DataChannelObserver() {
            @Override
            public void onBinaryData(byte[] buf, int len, int channelId) {
                LiveSdkLogger.d(TAG, "RtcConnectionStateObserver onBinaryData size:" + len);
                // Byte 2 carries the flags and bit 1 (mask 0x02) marks an http proxy message. For
                // flag byte 0x03, (0x03 & 0x02) >> 1 = 1 and the buffer is forwarded; for 0x01 the
                // result is 0 and it is dropped. The buffer must hold at least three bytes, and
                // the whole array is forwarded regardless of len.
                int flagByte = buf[2] & 0xFF;
                int http = (flagByte & 0x02) >> 1;

                if (http == 0) {
                    LiveSdkLogger.w(TAG, "it's not a http proxy message");
                    return;
                }

                A4xPeerFetch.onBinaryData(sn, channelId, buf);
            }

            @Override
            public void onDataChannelStateChange(int channelId, String label, DataChannel.State state) {
                LiveSdkLogger.d(TAG, "DataChannelObserver, onDataChannelStateChange, state=" + state
                        + "channel=" + channelId + ",label=" + label);
                // Matches on org.webrtc DataChannel.State ordinals: CONNECTING 0, OPEN 1, CLOSING
                // 2, CLOSED 3. OPEN goes to onDcOpen together with the label; the other states go
                // to onDcStateChange with their ordinal.
                switch (state.ordinal()) {
                    case 1://OPEN:
                        LiveSdkLogger.d(TAG, "DataChannelObserver, onDataChannelStateChange, CHANNEL_OPEN---webrtc");
                        onDcOpen(sn, channelId, label);
                        break;
                    case 0://CONNECTING:
                    case 3://CLOSED:
                    case 2://CLOSING:
                        onDcStateChange(sn, channelId, state.ordinal());
                        break;
                    default:
                        break;
                }
            }

            // String messages and the open and close hooks are ignored here; only binary data and
            // state changes are passed on.
            @Override
            public void onMessage(byte[] msg) {

            }

            @Override
            public void onOpen() {

            }

            @Override
            public void onClose() {

            }
        };

        /**
         * Stores the serial, gets the device player and asks it for a peer connection, passing
         * stateObserver so later transitions flow through it. It then reports the starting state
         * to the Java listener.
         */
        public void createRtcConnection(String deviceSn, StationParams params) {
            androidx.viewpager.widget.SharedHelpers.logDebug(
                    "RtcConnection.createRtcConnection, sn:", deviceSn, TAG);

            sn = deviceSn;
            player = MediaPlayerController.instance().createPlayer(sn);
            player.setLogLevel(0, "");

            // In the Safemo app, a player that has not closed counts as a connection already in
            // progress. The method then records a failure event and returns, leaving
            // peerConnection and the other fields as they were.
            if (A4xServiceContext.instance().isSafemoApp() && !player.hasClosed()) {
                EventTrackProxy.nativeTrackSafeRtcConnectProcess(sn, "start_safertc_failed", 0);
                LiveSdkLogger.w(TAG, "createRtcConnection aready have rtcconnection is connecting, sn:" + deviceSn);
                return;
            }

            if (params != null && stationStateListener != null && stationStateListener.get() != null) {
                params.state = stationStateListener.get();
            }

            peerConnection = player.createRtcConnection(params, stateObserver);
            connectionState = peerConnection.getState();

            // The observer's CONNECTED branch normally attaches the data channel; this step covers
            // a connection that is already CONNECTED when it is returned.
            if (peerConnection.getState() == PeerConnection.PeerConnectionState.CONNECTED) {
                LiveSdkLogger.d(TAG, "RtcConnection.createRtcConnection aready CONNECTED");
                dataChannel = peerConnection.getDataChannel();
                dataChannel.setObserver(dataChannelObserver);
            }

            if (rtcStateListener != null && rtcStateListener.get() != null) {
                rtcStateListener.get().onRtcStateChange(sn, linkToken, connectionState.ordinal());
            }
            EventTrackProxy.nativeTrackSafeRtcConnectProcess(sn, "start_safertc_success", 0);
        }

        /**
         * The id is only logged; the connection has a single channel, and that one is returned.
         */
        public DataChannelWrapper getDataChannelById(int channelId) {
            LiveSdkLogger.d(TAG, "getDataChannelById, id:" + channelId);
            return dataChannel;
        }

        /**
         * The label is only logged; the same single channel is returned.
         */
        public DataChannelWrapper getDataChannelByLabel(String label) {
            androidx.viewpager.widget.SharedHelpers.logDebug(
                    "getDataChannelByLabel, label:", label, TAG);
            return dataChannel;
        }

        /**
         * true releases the whole player and false destroys only its RTC connection. The state is
         * set to CLOSED even when player is null, so a later static createRtcConnection for this
         * serial takes the reconnect branch.
         */
        public void closeP2pConnection(boolean close) {
            LiveSdkLogger.d(TAG, "closeP2pConnection immediately:" + close);
            connectionState = PeerConnection.PeerConnectionState.CLOSED;

            if (player == null) {
                return;
            }

            if (close) {
                player.release();
            } else {
                player.destroyRtcConnection();
            }
        }

        public PeerConnection.PeerConnectionState getConnectionState() {
            LiveSdkLogger.d(TAG, "getConnectionState, mConnectionState:" + connectionState);
            return connectionState;
        }

        /**
         * Creates nothing: it returns the existing channel, or null before CONNECTED. When that
         * channel is already OPEN it reports OPEN (ordinal 1) to native code again, along with the
         * channel's id.
         */
        public DataChannelWrapper createDataChannel(String label) {
            LiveSdkLogger.d(TAG, "RtcConnection.createDataChannel, label:" + label);
            DataChannelWrapper channel = getDataChannelByLabel(label);
            if (channel == null) {
                LiveSdkLogger.w(TAG, "createDataChannel no exist datachannel");
                return channel;
            }

            if (channel.getState() == DataChannel.State.OPEN) {
                LiveSdkLogger.d(TAG, "createDataChannel exist channel state is OPEN");
                int id = channel.getChannelId();
                onDcStateChange(sn, id, channel.getState().ordinal());
            } else {
                LiveSdkLogger.d(TAG, "createDataChannel return with state:" + channel.getState());
            }

            return channel;
        }
    }

    static private String TAG = "A4xPeerFetch";
    /**
     * Raw map from serial String to RtcConnection. Entries are added by
     * createRtcConnectionWithCustomParam and are not removed in this class; closing only changes
     * their state.
     */
    static private HashMap connections = new HashMap();
    /**
     * Guards the create and close paths; the lookup methods lock the map instead, and the insert
     * in createRtcConnectionWithCustomParam takes both.
     */
    private static final Object lock = new Object();

    static {
        // Runs on first use of the class; the native methods below cannot be called until this
        // library is loaded.
        System.loadLibrary("A4xPeerFetch");
    }

    public static native int init(int type);

    public static native void setLogLevel(int level, String logPath);

    public static native void deinit();

    /**
     * SCP packet helpers implemented natively; parseSCPPacket writes its results into the
     * ScpPacket passed in.
     */
    public static native int makeSCPStreamId();

    public static native byte[] constructSCPPacket(int streamId, byte[] chunkData, boolean isResponse);

    public static native int parseSCPPacket(byte[] data, ScpPacket packet);

    public static native boolean isSCPPacket(byte[] data);

    /**
     * Callbacks into native code, called from the RtcConnection observers and from
     * createDataChannel.
     */
    public static native void onDcOpen(String sn, int id, String label);

    public static native void onDcStateChange(String sn, int id, int state);

    public static native void onBinaryData(String sn, int id, byte[] data);

    public static native void onPcStateChange(String sn, int state);

    public static native void onMessageNative(String sn, String msg);

    /**
     * Gentle close: the entry stays in the map and only its RTC connection is destroyed through
     * closeP2pConnection(false). An unknown serial is logged and ignored.
     */
    public static void closeRtcConnection(String sn) {
        androidx.viewpager.widget.SharedHelpers.logDebug(
                "JNI closeRtcConnection, sn:", sn, TAG);

        synchronized (lock) {
            RtcConnection connection;

            if (!connections.containsKey(sn)) {
                LiveSdkLogger.e(TAG, "can't find rtc connection for sn:" + sn);
                return;
            }

            connection = (RtcConnection) connections.get(sn);
            if(connection != null){
                connection.closeP2pConnection(false);
            }
        }

        LiveSdkLogger.d(TAG, "JNI closeRtcConnection, exit");
    }

    /**
     * Like closeRtcConnection, but closeP2pConnection(true) releases the whole player.
     */
    public static void closeRtcConnectionImmediately(String sn) {
        androidx.viewpager.widget.SharedHelpers.logDebug(
                "closeRtcConnectionImmediately, sn:", sn, TAG);

        synchronized (lock) {
            RtcConnection connection;

            if (!connections.containsKey(sn)) {
                LiveSdkLogger.e(TAG, "can't find rtc connection for sn:" + sn);
                return;
            }

            connection = (RtcConnection) connections.get(sn);
            if(connection != null){
                connection.closeP2pConnection(true);
            }
        }
    }

    /**
     * Returns the PeerConnectionState ordinal, or 0 for an unknown serial or a null state. That 0
     * is the same value as NEW, whose ordinal is 0.
     */
    public static int getPeerConnState(String sn) {
        androidx.viewpager.widget.SharedHelpers.logDebug(
                "JNI getPeerConnState, sn:", sn, TAG);
        int state = 0;
        RtcConnection connection;

        // Only the lookup is synchronized; the state read happens outside the monitor on the
        // RtcConnection's cached field.
        synchronized (connections) {
            if (!connections.containsKey(sn)) {
                LiveSdkLogger.e(TAG, "can't find peer conn for sn:" + sn);
                return state;
            }

            connection = (RtcConnection) connections.get(sn);
        }

        PeerConnection.PeerConnectionState rtcConnState = connection.getConnectionState();
        if (rtcConnState != null) {
            state = rtcConnState.ordinal();
        }

        LiveSdkLogger.d(TAG, "JNI getPeerConnState, exit");
        return state;
    }

    /**
     * Returns JSON such as {"dc_state":1,"channel_id":5} for an OPEN channel, or an empty string
     * when the serial, connection or channel is missing. The label does not pick a channel.
     */
    public static String getDataChannelState(String sn, String label) {
        LiveSdkLogger.d(TAG, "JNI getDataChannelState, sn:" + sn + ", label:" + label);
        DataChannelWrapper channel;
        RtcConnection connection;

        synchronized (connections) {
            if (!connections.containsKey(sn)) {
                LiveSdkLogger.e(TAG, "can't find rtc connection for sn:" + sn);
                return "";
            }

            connection = (RtcConnection) connections.get(sn);
        }
        if (connection == null) {
            LiveSdkLogger.d(TAG, "JNI getDataChannelState, connection == null,exit");
            return "";
        }

        channel = connection.getDataChannelByLabel(label);
        if (channel == null) {
            LiveSdkLogger.e(TAG, "can't find data channel for label:" + label);
            return "";
        }

        JSONObject result = new JSONObject();
        try {
            int dcState = 0;
            DataChannel.State state = channel.getState();
            if (state == null){
                LiveSdkLogger.e(TAG, "state is null");
                // A null state is reported as 3, the CLOSED ordinal.
                dcState = 3;
            }else{
                dcState = state.ordinal();
            }
            result.put("dc_state", dcState);
            result.put("channel_id", channel.getChannelId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LiveSdkLogger.d(TAG, "JNI getDataChannelState, exit, state:" + channel.getState());
        return result.toString();
    }

    /**
     * Returns 0 once the bytes are handed to sendData and -1 when there is no connection or no
     * channel yet. It reads the dataChannel field directly, so it fails until the peer has reached
     * CONNECTED.
     */
    static public int sendDcMessage(String sn, byte[] message, boolean reliable) {
        LiveSdkLogger.d(TAG, "JNI sendDcMessage, sn:" + sn + ", message:" + message);
        RtcConnection connection;

        synchronized (connections) {
            if (!connections.containsKey(sn)) {
                LiveSdkLogger.e(TAG, "can't find data channel connection for sn:" + sn);
                return -1;
            }

            connection = (RtcConnection) connections.get(sn);
        }
        if (connection == null) {
            LiveSdkLogger.d(TAG, "JNI sendDcMessage, connection == null,exit");
            return -1;
        }

        DataChannelWrapper channel = connection.dataChannel;
        if (channel == null) {
            LiveSdkLogger.d(TAG, "JNI sendDcMessage, connection.mCmdTransportChannel == null,exit");
            return -1;
        }
        channel.sendData(message, reliable);
        LiveSdkLogger.d(TAG, "JNI sendDcMessage, done");
        return 0;
    }

    /**
     * Closes the connection's only channel whatever label is given.
     */
    static public void closeDataChannelLabel(String sn, String label) {
        LiveSdkLogger.d(TAG, "JNI closeDataChannelLabel, sn:" + sn + ", label:" + label);
        RtcConnection connection;

        synchronized (connections) {
            if (!connections.containsKey(sn)) {
                LiveSdkLogger.d(TAG, "JNI closeDataChannelLabel, can't find data channel connection, exit");
                return;
            }

            connection = (RtcConnection) connections.get(sn);
        }
        if (connection == null) {
            LiveSdkLogger.d(TAG, "JNI closeDataChannelLabel, no rtcConnection, exit");
            return;
        }

        DataChannelWrapper channel = connection.getDataChannelByLabel(label);
        if (channel == null) {
            LiveSdkLogger.d(TAG, "JNI closeDataChannelLabel, can't find data channel, exit");
            return;
        }
        channel.close();

        LiveSdkLogger.d(TAG, "JNI closeDataChannelLabel, exit");
    }

    /**
     * Closes the connection's only channel whatever id is given.
     */
    static public void closeDataChannel(String sn, int channelId) {
        LiveSdkLogger.d(TAG, "JNI closeDataChannel, sn:" + sn + ", channelId:" + channelId);
        RtcConnection connection;

        synchronized (connections) {
            if (!connections.containsKey(sn)) {
                LiveSdkLogger.e(TAG, "can't find data channel connection for sn:" + sn);
                return;
            }

            connection = (RtcConnection) connections.get(sn);
        }
        if (connection == null) {
            LiveSdkLogger.d(TAG, "JNI closeDataChannel, connection == null, exit");
            return;
        }

        DataChannelWrapper channel = connection.getDataChannelById(channelId);
        if (channel == null) {
            LiveSdkLogger.e(TAG, "can't find data channel for Id:" + channelId);
            LiveSdkLogger.d(TAG, "JNI closeDataChannel, can't find data channel, exit");
            return;
        }

        LiveSdkLogger.d(TAG, "JNI closeDataChannel, A4xDataChannel=" + channel
                + "state=" + channel.getState());
        channel.close();
    }

    /**
     * Returns the existing channel's id, or -1 when the serial is unknown or no channel has been
     * attached yet.
     */
    static public int createDataChannel(String sn, String label) {
        LiveSdkLogger.d(TAG, "JNI createDataChannel, sn:" + sn + ", label:" + label);
        RtcConnection connection;

        synchronized (connections) {
            if (!connections.containsKey(sn)) {
                LiveSdkLogger.e(TAG, "can't find peer conn or data channel connection for sn:" + sn);
                return -1;
            }

            connection = (RtcConnection) connections.get(sn);
        }
        DataChannelWrapper channel = null;
        channel = connection != null ? connection.createDataChannel(label) : null;

        if (channel == null) {
            LiveSdkLogger.e(TAG, "JNI createDataChannel can't find data channel for label:" + label);
            return -1;
        }
        LiveSdkLogger.d(TAG, "JNI createDataChannel, A4xDataChannel="+ channel
                + ",state=" + channel.getState() + ",channelId="+channel.getChannelId());
        return channel.getChannelId();
    }

    /**
     * Decides whether to (re)build the connection for a serial. For an existing entry in NEW,
     * FAILED or CLOSED, it reconnects with the stored linkToken and no params. For CONNECTED it
     * rebuilds only outside the Safemo app. Any other state, including null, is only logged. A new
     * serial gets params with verifyDormancyPlan set and no link token.
     */
    static public void createRtcConnection(String sn) {
        RtcConnection a4xRtcConnection;
        androidx.viewpager.widget.SharedHelpers.logDebug(
                "JNI createRtcConnection, sn:", sn, TAG);

        synchronized (lock) {
            if (connections.containsKey(sn)) {
                a4xRtcConnection = (RtcConnection) connections.get(sn);
                PeerConnection.PeerConnectionState state = a4xRtcConnection.getConnectionState();

                if (state == PeerConnection.PeerConnectionState.NEW
                        || state == PeerConnection.PeerConnectionState.FAILED
                        || state == PeerConnection.PeerConnectionState.CLOSED) {
                    LiveSdkLogger.w(TAG, "createRtcConnection existing connection reconnect");
                    EventTrackProxy.nativeTrackSafeRtcConnectProcess(sn, "start_safertc", 0);
                    createRtcConnectionWithCustomParam(sn, a4xRtcConnection.linkToken, null);
                } else if (state == PeerConnection.PeerConnectionState.CONNECTED) {//already connected
                    if (!A4xServiceContext.instance().isSafemoApp()) {
                        LiveSdkLogger.w(TAG, "rtcconnection have CONNECTED, keep it");
                        createRtcConnectionWithCustomParam(sn,
                                a4xRtcConnection.linkToken, null);
                    }
                } else {
                    LiveSdkLogger.d(TAG, "rtc connecton have connected update state:" + state);
                }
            } else {
                LiveSdkLogger.d(TAG, "createRtcConnection safertc have not been created, sn:" + sn);
                StationParams params = new StationParams();
                params.verifyDormancyPlan = true;
                createRtcConnectionWithCustomParam(sn, null, params);
            }
        }
    }

    /**
     * Gets or creates the map entry, stores the link token and runs the instance
     * createRtcConnection, all under lock; the return value is 0 in every case.
     */
    static public int createRtcConnectionWithCustomParam(String sn,
                    String linkToken, StationParams customParams) {
        LiveSdkLogger.d(TAG, "createRtcConnectionWithCustomParam sn:" + sn
                + ", linkToken:linkToken");

        synchronized (lock) {
            RtcConnection connection = (RtcConnection) connections.get(sn);
            if (connection == null) {
                connection = new RtcConnection();
                // The insert also locks the map so that lookups, which synchronize on the map
                // rather than on lock, do not read it while it is being changed.
                synchronized (connections) {
                    connections.put(sn, connection);
                }
            }
            connection.linkToken = linkToken;
            connection.createRtcConnection(sn, customParams);
        }

        return 0;
    }
}
