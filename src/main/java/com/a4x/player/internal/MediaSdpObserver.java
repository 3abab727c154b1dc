/*
 * A logging-only WebRTC SDP observer: each of the four create and set outcomes writes one debug
 * line and does nothing else, and the session description and failure message are not used.
 */
package com.a4x.player.internal;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

public class MediaSdpObserver implements SdpObserver {
    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
        LiveSdkLogger.d("d", "=======MediaSdpObserver, onCreateSuccess");
    }

    @Override
    public void onSetSuccess() {
        LiveSdkLogger.d("d", "=======MediaSdpObserver, onSetSuccess");
    }

    @Override
    public void onCreateFailure(String s) {
        LiveSdkLogger.d("d", "=======MediaSdpObserver, onCreateFailure");
    }

    @Override
    public void onSetFailure(String s) {
        LiveSdkLogger.d("d", "=======MediaSdpObserver, onSetFailure");
    }
}
