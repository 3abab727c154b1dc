/*
 * Each timer tick stops early if the timer was canceled or playerState is not 2, then gathers
 * receive bitrate statistics unless the thread is interrupted, swallowing any Throwable.
 */
package com.a4x.player.internal;

final class StatsTaskRunnable implements Runnable {
    final StatsExistCallback callback;

    StatsTaskRunnable(StatsExistCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The cancel check comes first, so a tick that runs after cancellation does nothing.
        if (TimerManager.instance().haveCanceled(callback.starter.player.liveTimerName)) {
            LiveSdkLogger.e("MediaPlayer", "GetStats timer have canceled");
            return;
        }

        if (callback.starter.player.playerState != 2) {
            return;
        }

        try {
            // interrupt of thread
            if (!Thread.currentThread().isInterrupted()) {
                MediaPlayerImpl.statisticRecvBitrate(callback.starter.player);
            }
        } catch (Throwable e) {
            return;
        }

    }
}
