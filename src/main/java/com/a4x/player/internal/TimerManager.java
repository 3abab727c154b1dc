/*
 * Process-wide singleton that runs named one-shot and periodic tasks on a scheduled pool of 8
 * threads. It keeps each task's ScheduledFuture in a map keyed by name, guarded by one lock.
 * Callers schedule under a name, then use that name to cancel the task or to ask whether it
 * exists, was cancelled or is done. The map holds only the newest future per name, and an earlier
 * task under the same name stays scheduled. After shutdown the pool is not recreated, so later
 * schedule calls throw RejectedExecutionException.
 */
package com.a4x.player.internal;

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TimerManager {
    public interface ExistCallback {
        void onExist(boolean exist);
    }

    public static TimerManager instance() {
        if (sInstance == null) {
            synchronized (TimerManager.class) {
                if (sInstance == null) {
                    sInstance = new TimerManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * cancel(true) interrupts a running task, and the entry is then removed. An unknown name is a
     * no-op.
     */
    public void cancel(String name) {
        androidx.viewpager.widget.SharedHelpers.logDebug("cancel name:", name,
                TAG);
        synchronized (lock) {
            if (futures.containsKey(name)) {
                ScheduledFuture future = (ScheduledFuture) futures.get(name);
                future.cancel(true);
                futures.remove(name);
            }
        }
    }

    /**
     * The callback runs synchronously while the lock is held, so other threads block until it
     * returns.
     */
    public void checkIfExist(String name, ExistCallback callback) {
        synchronized (lock) {
            if (futures.containsKey(name)) {
                callback.onExist(true);
            } else {
                callback.onExist(false);
            }
        }
    }

    /**
     * True for an unknown name, including one removed by cancel, or for a cancelled future. A task
     * that finished normally reads as false.
     */
    public boolean haveCanceled(String name) {
        synchronized (lock) {
            if (futures.containsKey(name)) {
                ScheduledFuture future = (ScheduledFuture) futures.get(name);
                if (future.isCancelled()) {
                    return true;
                }
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * True for an unknown name and for any future that completed normally, threw or was cancelled.
     * A periodic future is done only once it is cancelled or has failed.
     */
    public boolean haveDone(String name) {
        synchronized (lock) {
            if (!futures.containsKey(name)) {
                return true;
            }
            ScheduledFuture future = (ScheduledFuture) futures.get(name);
            if (future.isDone()) {
                return true;
            }
            return false;
        }
    }

    /**
     * A completed one-shot task stays in the map until cancel or shutdown, so checkIfExist still
     * reports it.
     */
    public int schedule(String name, Runnable runnable, int delay, TimeUnit unit) {
        LiveSdkLogger.d(TAG, "schedule name" + ":" + name + ", delay" + ":" + delay);
        synchronized (lock) {
            ScheduledFuture future = executor.schedule(runnable, delay, unit);
            if (future == null) {
                LiveSdkLogger.e(TAG, "schedule failed, name" + ":" + name);
                return -1;
            }
            futures.put(name, future);
            LiveSdkLogger.d(TAG, "schedule SUCC" + " name" + ":" + name);
            return 0;
        }
    }

    /**
     * If a run throws, later runs are suppressed and the future becomes done.
     */
    public int scheduleAtFixedRate(
            String name, Runnable runnable, int initialDelay, int period, TimeUnit unit) {
        LiveSdkLogger.d(TAG, "scheduleAtFixedRate name" + ":" + name + ", period" + ":" + period);
        synchronized (lock) {
            ScheduledFuture future = executor.scheduleAtFixedRate(runnable, initialDelay, period, unit);
            if (future == null) {
                LiveSdkLogger.e(TAG, "scheduleAtFixedRate failed, name" + ":" + name);
                return -1;
            }
            futures.put(name, future);
            return 0;
        }
    }

    /**
     * shutdownNow interrupts running tasks and discards queued ones, and then every name is
     * forgotten.
     */
    public void shutdown() {
        synchronized (lock) {
            ExecutorService executor = this.executor;
            if (executor != null && !executor.isTerminated()) {
                this.executor.shutdownNow();
            }
            futures.clear();
        }
    }

    private LinkedHashMap futures = new LinkedHashMap<String, ScheduledFuture>();
    private ScheduledExecutorService executor =
            Executors.newScheduledThreadPool(MAX_SERIAL_THREADS);
    private final Object lock = new Object();

    private static volatile TimerManager sInstance = null;

    private TimerManager() {}

    private static final int MAX_SERIAL_THREADS = 8;

    private static final String TAG = "TimerManager";
}
