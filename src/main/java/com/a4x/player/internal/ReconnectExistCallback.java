/*
 * Arms a 5-second signal reconnect task under the player's pendingTaskId when a timer existence
 * check finds no timer with that ID. If one is already registered, it only logs a warning.
 */
package com.a4x.player.internal;

import java.util.concurrent.TimeUnit;

/**
 * Schedules the signal reconnect task unless the timer already exists.
 */
final class ReconnectExistCallback implements TimerManager.ExistCallback {

    final SignalStateListener signalStateListener;
    ReconnectExistCallback(SignalStateListener l) {
        signalStateListener = l;
    }

    @Override
    public void onExist(boolean exist) {
        LiveSdkLogger.d("MediaPlayer", "checkIfExist mSignalReconnectTimerName");
        if (exist) {
            LiveSdkLogger.w("MediaPlayer", "signal reconnect timer have exist");
            return;
        }
        TimerManager.instance().schedule(signalStateListener.player.pendingTaskId, new ReconnectTask(this), 5, TimeUnit.SECONDS);
    }
}
