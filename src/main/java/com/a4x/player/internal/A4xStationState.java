/*
 * Declares native methods that initialize from an endpoint JSON string and then uninit or update
 * events per device serial. State changes return through onStationStateChange to one shared static
 * listener, and the enums name the state values.
 */
package com.a4x.player.internal;

public class A4xStationState {
    public interface StationStateListener {
        void onStationState(String deviceSn, int state);
    }

    public static StationStateListener listener;

    /**
     * @param endpointJson 端点配置信息
     */
    public static native int nativeInit(String endpointJson);

    public static native void nativeUninit(String deviceSn);

    public static native void nativeUpdateEventState(String deviceSn, String eventJson, int state);

    public static void onStationStateChange(String deviceSn, int state) {
        // Reads the field once into a local, so a concurrent reassignment cannot null it between
        // the check and the call.
        StationStateListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onStationState(deviceSn, state);
        }
    }

    public enum A4xStationConnectState {
        STATION_STATE_IDLE,
        STATION_STATE_CONNECTING,
        STATION_STATE_CONNECTED,
        STATION_STATE_DISCONNECTED,
        STATION_STATE_NET_ERROR
    }

    public enum P2PConnectState {
        P2P_STATE_DISCONNECTED,
        P2P_STATE_CONNECTED
    }

    public enum WsConnectState {
        WS_STATE_CONNECTING,
        WS_STATE_CONNECTED,
        WS_STATE_DISCONNECTED,
        WS_STATE_STOPPED,
    }

    public enum WsAuthResult {
        WS_AUTH_SUCCESS,
        WS_AUTH_FAILED,
    }

    public enum PeerInOutEvent {
        EVENT_PEER_IN,
        EVENT_PEER_OUT
    }
    static {
        // Static initializers run at class initialization regardless of where they appear, so the
        // library is loaded before any native method here is first called.
        System.loadLibrary("a4xstationstate");
    }
}
