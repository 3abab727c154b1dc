/*
 * Schedules per-request deadlines for data channel commands and reports them through callbacks on
 * a background thread. Callers register a task under a request id with cacheDelayRequestCall,
 * which puts it both in a map for lookup and in a DelayQueue ordered by expiry. After start, a
 * worker thread blocks on the queue. When a deadline passes, the worker calls onError for timeout
 * tasks and onComplete for the rest. Removing a task by request id takes it out of both structures
 * so it never fires, and the map and queue are guarded by this instance's lock.
 */
package com.a4x.player.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.DelayQueue;
import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

public final class DelayRequestManager {
    private String tag = "AsyncDelayCaller";
    /**
     * Maps request id to DelayTask. A second registration with the same id replaces the map entry,
     * while the earlier task stays in the queue and can still fire.
     */
    public HashMap pendingRequests = null;
    public DelayQueue<Delayed> delayQueue = null;
    /**
     * Checked only between takes, so after stop the worker keeps waiting until one more task
     * expires before it exits.
     */
    public boolean stopped = false;

    public interface DelayCallback {
        void onComplete(DelayTask delayTask);

        void onError(DelayTask delayTask);
    }

    public final class DelayTask implements Delayed {
        public String action;
        public DelayCallback callback;
        public long expireTime;
        public String requestId;
        /**
         * A value of 1 marks a timeout task whose expiry reports onError; 0 makes expiry report
         * onComplete.
         */
        public int timeoutMode = 0;

        DelayTask(long delaySeconds, boolean timeout, String requestId, String action, DelayCallback callback) {
            if (timeout) {
                this.timeoutMode = 1;
            }
            this.requestId = requestId;
            this.action = action;
            this.callback
                    = callback;
            // Absolute deadline in epoch milliseconds; for example, delaySeconds 3 gives the
            // current time plus 3000.
            this.expireTime = (delaySeconds * 1000) + System.currentTimeMillis();
        }

        @Override
        public int compareTo(Delayed delayed) {
            if (!(delayed instanceof DelayTask)) {
                return -1;
            }
            DelayTask delayTask = (DelayTask) delayed;
            // Never returns 0: equal deadlines compare as -1, and any non-DelayTask argument is
            // treated as later than this task.
            return (this.expireTime - delayTask.expireTime > 0) ? 1 : -1;
        }

        @Override
        public long getDelay(TimeUnit timeUnit) {
            // Gives the remaining time, which goes negative once expired; TimeUnit.convert
            // truncates, so 1500 ms left reads as 1 in SECONDS.
            return timeUnit.convert(this.expireTime - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }

        /**
         * Resets the deadline relative to the current time, not to the old deadline.
         */
        public void updateDelayTime(long delaySeconds) {
            this.expireTime = (delaySeconds * 1000) + System.currentTimeMillis();
        }
    }

    public synchronized void cacheDelayRequestCall(int timeoutSeconds, String requestId, String action,
            boolean timeoutEnabled, DelayCallback callback) {
        DelayTask delayTask = new DelayTask((long) timeoutSeconds, timeoutEnabled, requestId, action, callback);
        // Registered in both structures, so removeDelayTaskByRequestId can cancel the task and the
        // worker can fire it.
        this.pendingRequests.put(requestId, delayTask);
        this.delayQueue.add(delayTask);
        LiveSdkLogger.d(this.tag, "cacheDelayRequestCall, add delay datachannel command, action=" + action + ", requestId="
                + requestId);
    }

    /**
     * Takes every registered task off the queue so none fires, but leaves the map entries, so
     * getDelayItemByRequestId still finds them.
     */
    public synchronized void clearCommandRemoveableDelayTask() {
        for (Map.Entry value : (Set<Map.Entry>) this.pendingRequests.entrySet()) {
            this.delayQueue.remove(value.getValue());
        }
    }

    /**
     * Returns the task removed from the map, or null if none was registered under that id.
     */
    public synchronized DelayTask removeDelayTaskByRequestId(String requestId) {
        DelayTask delayTask = (DelayTask) this.pendingRequests.remove(requestId);
        this.delayQueue.remove(delayTask);
        return delayTask;
    }

    public void start() {
        final DelayRequestManager delayRequestManager = this;
        new Thread() {
            @Override
            public void run() {
                try {
                    // Callbacks run on this worker thread outside the lock, so they may call back
                    // into the synchronized methods.
                    while (!delayRequestManager.stopped) {
                        Delayed take = delayRequestManager.delayQueue.take();
                        LiveSdkLogger.d(delayRequestManager.tag, "delayQueue.task");
                        if ((take instanceof DelayTask) && ((DelayTask) take).callback != null) {
                            if (((DelayTask) take).timeoutMode == 1) {
                                LiveSdkLogger.w(delayRequestManager.tag,
                                        "datachannel response timeout, action:"
                                                + ((DelayTask) take).action);
                                ((DelayTask) take).callback.onError(
                                        (DelayTask) take);
                                // The map entry is cleared only if it still refers to this task,
                                // so a newer registration under the same id survives.
                                synchronized (delayRequestManager) {
                                    if (delayRequestManager.pendingRequests.get(((DelayTask) take).requestId) == take) {
                                        delayRequestManager.pendingRequests.remove(((DelayTask) take).requestId);
                                    }
                                }
                            } else {
                                // Tasks without the timeout flag stay in the map after onComplete
                                // until they are removed by request id.
                                LiveSdkLogger.w(delayRequestManager.tag,
                                        "datachannel response onComplete, action:"
                                                + ((DelayTask) take).action);
                                ((DelayTask) take).callback.onComplete(
                                        (DelayTask) take);
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    // Interruption of take is the only way out of the loop besides the stopped
                    // flag.
                    LiveSdkLogger.w(delayRequestManager.tag,
                            "delayThread--thow exception, exit");
                }
            }
        }.start();
    }

    public DelayRequestManager() {
        this.pendingRequests = new HashMap();
        this.delayQueue = new DelayQueue();
    }

    public synchronized DelayTask getDelayItemByRequestId(String requestId) {
        return (DelayTask) this.pendingRequests.get(requestId);
    }

    public void stop() {
        this.stopped = true;
    }
}
