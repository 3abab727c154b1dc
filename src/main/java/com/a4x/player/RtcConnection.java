/*
 * Abstraction over a WebRTC peer connection: callers stop it, read its PeerConnectionState, get or
 * create data channels, and register an RtcStateObserver that is handed state values.
 */
package com.a4x.player;

import org.webrtc.PeerConnection;

public interface RtcConnection {

    void stop();

    PeerConnection.PeerConnectionState getState();

    DataChannelWrapper getDataChannel();

    DataChannelWrapper createDataChannel(String label, DataChannelWrapper.DataChannelObserver observer);

    void setRtcConnectionStateObserver(RtcStateObserver observer);

    interface RtcStateChangeListener {
        void onRtcStateChange(String previousState, String newState, int reason);
    }

    interface RtcStateObserver {
        void onState(PeerConnection.PeerConnectionState state);
    }
}
