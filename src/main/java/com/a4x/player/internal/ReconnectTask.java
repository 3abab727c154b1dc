/*
 * Runs after the reconnect delay and restores the signal connection for the listener's player. It
 * does nothing if playback was interrupted in the meantime.
 */
package com.a4x.player.internal;

import com.a4x.player.A4xServiceContext;

/**
 * Re-establishes the signal connection unless playback was interrupted.
 */
final class ReconnectTask implements Runnable {
    final ReconnectExistCallback reconnectExistCallback;
    ReconnectTask(ReconnectExistCallback l) {
        reconnectExistCallback = l;
    }

    @Override
    public void run() {
        if(reconnectExistCallback.signalStateListener.player.isPlayInterrupted()) {
            LiveSdkLogger.w("MediaPlayer", "SignalStateListener, signal connection reinit, but interrupt");
            return;
        }

        LiveSdkLogger.i("MediaPlayer", "postDelayed, reinitSignalConnection, this:" + this);

        // The Safemo app recovers by requesting a fresh WebRTC ticket, while other apps
        // reinitialise the signal connection directly.
        if (A4xServiceContext.instance().isSafemoApp()) {
            reconnectExistCallback.signalStateListener.player.getWebRTCTicket();
        }
        else {
            reconnectExistCallback.signalStateListener.player.initSignalConnection();
        }
    }
}
