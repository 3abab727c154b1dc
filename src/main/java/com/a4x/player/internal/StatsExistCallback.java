/*
 * Once TimerManager reports whether the player's liveTimerName timer exists, an existing timer is
 * only logged; otherwise a repeating statistics task is scheduled.
 */
package com.a4x.player.internal;

import java.util.concurrent.TimeUnit;

// GetStats定时器已存在时不再预约，否则每秒执行一次统计
final class StatsExistCallback implements TimerManager.ExistCallback {
    final StatsTimerStarter starter;

    StatsExistCallback(StatsTimerStarter starter) {
        this.starter = starter;
    }

    @Override
    public void onExist(boolean exist) {
        if (exist) {
            LiveSdkLogger.i("MediaPlayer", "have exist GetStats timer");
        } else {
            // No initial delay, then a one-second period under liveTimerName, so later existence
            // checks find this timer.
            TimerManager.instance().scheduleAtFixedRate(starter.player.liveTimerName, new StatsTaskRunnable(this),
                    0, 1, TimeUnit.SECONDS);
        }
    }
}
