/*
 * Keeps a running, timestamped text log of a playback session and turns named session events into
 * queued reports that a background worker hands to a registered listener. report() appends the
 * event message to the shared log buffer, copies the whole buffer and the elapsed time into the
 * caller's params, and queues them under lock. The worker thread created by start() takes reports
 * in order, attaches a device status string from a cache filled by updateDevState() or requests it
 * from RestApiClient, and delivers. Nothing is queued until start() runs; terminate() ends the
 * session, and the current worker then flushes what remains. Where both lock and bufferLock are
 * held, lock is taken first.
 */
package com.a4x.player.internal;

import com.a4x.player.A4xServiceContext;
import com.a4x.player.ReportListener;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class LogReporter {
    private ReportListener listener;
    /**
     * Session log text shared by record() and every queued report. It is guarded by bufferLock and
     * emptied when it passes 16000 characters, at start(), and when the current worker exits.
     */
    private StringBuffer logBuffer = new StringBuffer();
    private final Object bufferLock = new Object();
    /**
     * Pending reports in arrival order, added and removed only while lock is held; report() adds
     * at the tail and workers take from the head.
     */
    private LinkedList<ReportListener.ReportParams> reportQueue = new LinkedList<>();
    /**
     * Starts true, so report() ignores every event until start() clears it; terminate() sets it
     * again.
     */
    private boolean terminated = true;
    /**
     * The current worker thread. A worker that is no longer the current one leaves its loop.
     */
    private volatile Thread reportThread;
    /**
     * Guards reportQueue and the worker hand-over. queueNotEmpty is signalled by report() and by
     * terminate() to wake a waiting worker.
     */
    final ReentrantLock lock = new ReentrantLock();
    final Condition queueNotEmpty = this.lock.newCondition();

    /**
     * Read by describeStreams() into the streamId of stream-related reports. wantedStream has no
     * default and prints as null until it is set.
     */
    public String realStream = "unknown";
    public String wantedStream;
    public String codecName = "unknown";
    /**
     * Time of the previous record() call, used for each line's offset; startTime marks the session
     * start, is set by the first type-1 record, and is cleared by terminate().
     */
    private long lastRecordTime;
    private long startTime;
    /**
     * Device status by device id, filled by updateDevState() and looked up with a report's
     * eventType.
     */
    ConcurrentHashMap deviceStatusCache = new ConcurrentHashMap();

    public LogReporter() {
        new ReentrantLock().newCondition();
    }

    public void start() {
        // Each call clears the flag and starts a new worker thread that runs until terminate or
        // the next start.
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                // Checked again after each report, so a terminated or replaced worker takes no new
                // items.
                while (!LogReporter.this.isStopped()) {
                    LogReporter.this.lock.lock();
                    boolean waitRet = true;
                    ReportListener.ReportParams supposedParams;
                    try {
                        // Waits in 500 ms slices rather than indefinitely. start() does not signal
                        // a replaced worker, so this timeout is what lets it see within half a
                        // second that it is no longer current. A timed-out wait just loops again,
                        // so waitRet only shows whether the last wait was woken by a signal.
                        while (LogReporter.this.reportQueue.size() == 0 && !LogReporter.this.isStopped()) {
                            waitRet = LogReporter.this.queueNotEmpty.await(500L, TimeUnit.MILLISECONDS);
                        }
                    } catch (InterruptedException e) {
                        // An interrupt ends the wait early while the queue may still be empty; the
                        // finally block still runs and decides what to do.
                        LiveSdkLogger.e("LogReport", "log report thread thow exception, e=" + e.toString());
                    } finally {
                        // Leave the loop without taking a report once terminated
                        if (LogReporter.this.isStopped()) {
                            LogReporter.this.lock.unlock();
                            break;
                        }
                        LiveSdkLogger.e("LogReport", "log report thread unlock, size=" + LogReporter.this.reportQueue.size() + ", waitRet=" + waitRet);
                        // Empty only when the wait was ended by an interrupt; a null result just
                        // restarts the outer loop.
                        supposedParams = LogReporter.this.reportQueue.size() > 0 ? LogReporter.this.reportQueue.removeFirst() : null;
                        LogReporter.this.lock.unlock();
                    }
                    if (supposedParams == null) {
                        continue;
                    }
                    // Cached status is used only when an entry exists and the subject held in
                    // deviceId is neither liveFail nor sdLivePlayFail. Those two failures, and any
                    // device not cached, go through a fresh getDeviceInfo request, and delivery is
                    // then left to DeviceInfoCallback, which receives this reporter and the
                    // report.
                    if (LogReporter.this.deviceStatusCache.containsKey(supposedParams.eventType) && !supposedParams.deviceId.equals("liveFail") && !supposedParams.deviceId.equals("sdLivePlayFail")) {
                        if (LogReporter.this.deviceStatusCache.containsKey(supposedParams.eventType)) {
                            supposedParams.errorMessage = LogReporter.this.buildDeviceStatus((RestApiClient.DeviceInfo) LogReporter.this.deviceStatusCache.get(supposedParams.eventType));
                        }
                        // Runs on the worker thread with lock already released, so the listener is
                        // called outside lock.
                        LogReporter.this.deliverReport(supposedParams);
                    } else {
                        RestApiClient.instance().getDeviceInfo(supposedParams.eventType, new DeviceInfoCallback(LogReporter.this, supposedParams));
                    }
                }
                // After termination, a worker that is still the current one delivers reports still
                // queued straight away under the lock. Only cached status is attached, and no
                // device info request is made. The cache and the log buffer are then emptied.
                LogReporter.this.lock.lock();
                // A replaced worker returns here, so it neither drains a queue that now feeds the
                // newer worker nor wipes that worker's cache and log.
                if (LogReporter.this.reportThread != Thread.currentThread()) {
                    LogReporter.this.lock.unlock();
                    LiveSdkLogger.e("LogReport", "mReportThread exit");
                    return;
                }
                while (LogReporter.this.reportQueue.size() > 0) {
                    ReportListener.ReportParams params = LogReporter.this.reportQueue.removeFirst();
                    if (LogReporter.this.deviceStatusCache.containsKey(params.eventType)) {
                        params.errorMessage = LogReporter.this.buildDeviceStatus((RestApiClient.DeviceInfo) LogReporter.this.deviceStatusCache.get(params.eventType));
                    }
                    LogReporter.this.deliverReport(params);
                    LiveSdkLogger.e("LogReport", "terminal, topic=" + params.deviceId + ", log=" + params.reason + ", device_status=" + params.errorMessage);
                }
                LogReporter.this.deviceStatusCache.clear();
                synchronized (LogReporter.this.bufferLock) {
                    LogReporter.this.logBuffer.delete(0, LogReporter.this.logBuffer.length());
                }
                LogReporter.this.lock.unlock();
                LiveSdkLogger.e("LogReport", "mReportThread exit");
            }
        });
        this.lock.lock();
        try {
            this.terminated = false;
            // reportThread must be set before worker.start(). Otherwise the new thread's first
            // isStopped() check would see another thread as current, and it would exit at once.
            // Setting it also makes any previous worker stop at its next check.
            this.reportThread = worker;
            // A replaced worker skips its exit cleanup, so the last session's cache and log
            // buffer are emptied here.
            this.deviceStatusCache.clear();
            synchronized (this.bufferLock) {
                this.logBuffer.delete(0, this.logBuffer.length());
            }
        } finally {
            this.lock.unlock();
        }
        worker.start();
    }

    /**
     * True once the session is terminated, or once a later start() has made a different thread
     * current.
     */
    private boolean isStopped() {
        return this.terminated || this.reportThread != Thread.currentThread();
    }

    /**
     * Formats device info as online=..,awake=..,deviceStatus=..,firmwareStatus=0. For example,
     * fields true, false and 2 give online=true,awake=false,deviceStatus=2,firmwareStatus=0.
     * firmwareStatus is fixed at 0, and a null input gives an empty string.
     */
    String buildDeviceStatus(RestApiClient.DeviceInfo devInfo) {
        if (devInfo == null) {
            return "";
        }
        String builder = new StringBuilder().append("online=").append(devInfo.online).append(",awake=").append(devInfo.awake).append(",deviceStatus=").append(devInfo.deviceStatus).toString();
        return builder + ",firmwareStatus=0";
    }

    /**
     * Passes the report to the listener, keyed by params.deviceId, which report() fills with the
     * subject name. With no listener set, the report is only logged and goes no further.
     */
    void deliverReport(ReportListener.ReportParams params) {
        ReportListener reportListener = this.listener;
        if (reportListener != null) {
            reportListener.onReport(params.deviceId, params);
            LiveSdkLogger.d("LogReport", "LogReport, report to app, subject=" + params.deviceId + ", connectLog=" + params.reason);
            return;
        }
        LiveSdkLogger.d("LogReport", "LogReport, report to cloud, subject=" + params.deviceId);
    }

    /**
     * With wantedStream A, realStream B and codecName C this gives want:A, real:B, codec:C. Before
     * any assignment it reads want:null, real:unknown, codec:unknown.
     */
    private String describeStreams() {
        return new StringBuilder().append("want:").append(this.wantedStream).append(", real:").append(this.realStream).append(", codec:").append(this.codecName).toString();
    }

    /**
     * Appends one line holding the date, the milliseconds since the previous record, and the text.
     * recordType 1 starts the session clock only when none is running, so that line's offset is 0.
     * Example: a type-1 record at clock 5000 and a type-0 record at 5250 give offsets [0] and
     * [250]. While lastRecordTime is 0, the offset is the raw clock value.
     */
    public void record(String log, int recordType) {
        synchronized (this.bufferLock) {
            // Past 16000 characters the whole buffer is discarded, not trimmed, so the next report
            // holds only text recorded from here on.
            if (this.logBuffer.length() > 16000) {
                LiveSdkLogger.d("LogReport", "record up to max size 16k");
                this.logBuffer.setLength(0);
            }
            if (recordType == 1 && this.startTime == 0) {
                this.lastRecordTime = System.currentTimeMillis();
                this.startTime = this.lastRecordTime;
            }
            String date = MediaCodecUtils.getCurrentDateFormat();
            long curTime = System.currentTimeMillis();
            long offset = curTime - this.lastRecordTime;
            this.logBuffer.append(date + ":[" + offset + "] " + log + "\n");
            this.lastRecordTime = curTime;
        }
    }

    /**
     * Ignored when isSafemoApp() is true or the session is terminated, and a null subject only
     * records the message. For each named subject, the message is recorded, and the whole log so
     * far, the subject and the time since startTime are written into the caller's params object,
     * which is then queued itself. Any other subject records and queues nothing.
     */
    public void report(String subject, String errorMessage, ReportListener.ReportParams params) {
        LiveSdkLogger.d("LogReport", "LogReport, report, topic=" + subject + ", errMsg=" + errorMessage);
        if (A4xServiceContext.instance().isSafemoApp()) {
            return;
        }
        this.lock.lock();
        try {
            if (this.terminated) {
                return;
            }
            if (subject == null) {
                record(errorMessage, 0);
                return;
            }
            // liveStart, rtcConnectStart and sdLivePlayStart record with type 1, which can start
            // the session clock. liveFail, liveInterrupt, liveStart, rtcConnectStart and
            // liveSuccess also get the stream description in streamId.
            switch (subject) {
                case "getWebRtcTicket":
                    record(errorMessage, 0);
                    // A snapshot of the buffer at this moment. The buffer itself is kept, so
                    // successive reports carry growing, overlapping logs.
                    params.reason = this.logBuffer.toString();
                    params.deviceId = subject;
                    // Example: startTime 10000 and a report at 12500 give durationMs 2500. If
                    // startTime is 0, this is the raw clock value.
                    params.durationMs = System.currentTimeMillis() - this.startTime;
                    this.reportQueue.addLast(params);
                    break;
                case "liveFail":
                    record(errorMessage, 0);
                    params.reason = this.logBuffer.toString();
                    params.deviceId = subject;
                    params.durationMs = System.currentTimeMillis() - this.startTime;
                    params.streamId = describeStreams();
                    this.reportQueue.addLast(params);
                    LiveSdkLogger.w("LogReport", "report , isClicked=" + params.retry);
                    break;
                case "liveInterrupt":
                    record(errorMessage, 0);
                    params.reason = this.logBuffer.toString();
                    params.deviceId = subject;
                    params.durationMs = System.currentTimeMillis() - this.startTime;
                    params.streamId = describeStreams();
                    this.reportQueue.addLast(params);
                    break;
                case "liveStart":
                    LiveSdkLogger.d("LogReport", "log report LIVE_START");
                    record(errorMessage, 1);
                    params.reason = this.logBuffer.toString();
                    params.deviceId = subject;
                    params.durationMs = System.currentTimeMillis() - this.startTime;
                    params.streamId = describeStreams();
                    this.reportQueue.addLast(params);
                    break;
                case "dataChannelSend":
                    record(errorMessage, 0);
                    params.reason = this.logBuffer.toString();
                    params.deviceId = subject;
                    params.durationMs = System.currentTimeMillis() - this.startTime;
                    this.reportQueue.addLast(params);
                    break;
                case "liveSendOffer":
                    record(errorMessage, 0);
                    params.reason = this.logBuffer.toString();
                    params.deviceId = subject;
                    params.durationMs = System.currentTimeMillis() - this.startTime;
                    this.reportQueue.addLast(params);
                    break;
                case "liveStop":
                    record(errorMessage, 0);
                    params.reason = this.logBuffer.toString();
                    params.deviceId = subject;
                    params.durationMs = System.currentTimeMillis() - this.startTime;
                    this.reportQueue.addLast(params);
                    break;
                case "livep2pConnected":
                    record(errorMessage, 0);
                    params.reason = this.logBuffer.toString();
                    params.deviceId = subject;
                    params.durationMs = System.currentTimeMillis() - this.startTime;
                    this.reportQueue.addLast(params);
                    break;
                case "rtcConnectStart":
                    LiveSdkLogger.d("LogReport", "log report RTC_CONNECT_START");
                    record(errorMessage, 1);
                    params.reason = this.logBuffer.toString();
                    params.deviceId = subject;
                    params.durationMs = System.currentTimeMillis() - this.startTime;
                    params.streamId = describeStreams();
                    this.reportQueue.addLast(params);
                    break;
                case "dataChannelSuccess":
                    record(errorMessage, 0);
                    params.reason = this.logBuffer.toString();
                    params.deviceId = subject;
                    params.durationMs = System.currentTimeMillis() - this.startTime;
                    this.reportQueue.addLast(params);
                    break;
                case "liveWebsocketConnected":
                    record(errorMessage, 0);
                    params.reason = this.logBuffer.toString();
                    params.deviceId = subject;
                    params.durationMs = System.currentTimeMillis() - this.startTime;
                    this.reportQueue.addLast(params);
                    break;
                case "liveWebsocketStart":
                    record(errorMessage, 0);
                    params.reason = this.logBuffer.toString();
                    params.deviceId = subject;
                    params.durationMs = System.currentTimeMillis() - this.startTime;
                    this.reportQueue.addLast(params);
                    break;
                case "liveSuccess":
                    record(errorMessage, 0);
                    params.reason = this.logBuffer.toString();
                    params.deviceId = subject;
                    params.durationMs = System.currentTimeMillis() - this.startTime;
                    params.streamId = describeStreams();
                    this.reportQueue.addLast(params);
                    LiveSdkLogger.w("LogReport", "report , isClicked=" + params.retry);
                    break;
                case "sdLivePlayStart":
                    record(errorMessage, 1);
                    params.reason = this.logBuffer.toString();
                    params.deviceId = subject;
                    params.durationMs = System.currentTimeMillis() - this.startTime;
                    this.reportQueue.addLast(params);
                    break;
                case "sdLivePlayStop":
                    record(errorMessage, 0);
                    params.reason = this.logBuffer.toString();
                    params.deviceId = subject;
                    params.durationMs = System.currentTimeMillis() - this.startTime;
                    this.reportQueue.addLast(params);
                    break;
                case "sdLivePlayFail":
                    record(errorMessage, 0);
                    params.reason = this.logBuffer.toString();
                    params.deviceId = subject;
                    params.durationMs = System.currentTimeMillis() - this.startTime;
                    this.reportQueue.addLast(params);
                    LiveSdkLogger.w("LogReport", "report , isClicked=" + params.retry);
                    break;
                case "sdLivePlayInterrupt":
                    record(errorMessage, 0);
                    params.reason = this.logBuffer.toString();
                    params.deviceId = subject;
                    params.durationMs = System.currentTimeMillis() - this.startTime;
                    this.reportQueue.addLast(params);
                    break;
                case "sdLivePlaySuccess":
                    record(errorMessage, 0);
                    params.reason = this.logBuffer.toString();
                    params.deviceId = subject;
                    params.durationMs = System.currentTimeMillis() - this.startTime;
                    this.reportQueue.addLast(params);
                    LiveSdkLogger.w("LogReport", "report , isClicked=" + params.retry);
                    break;
                default:
                    break;
            }
            // Reached by every call that gets to the switch, including unknown subjects that
            // queued nothing. In that case the worker finds the queue still empty and waits again.
            this.queueNotEmpty.signalAll();
        } finally {
            this.lock.unlock();
        }
        // Interrupt subjects end the session after the lock is released. Their report is already
        // queued, so the current worker delivers it during its final drain.
        if ("liveInterrupt".equals(subject) || "sdLivePlayInterrupt".equals(subject)) {
            terminate();
        }
    }

    /**
     * terminated is set outside the lock and only if it was clear, so a second call only logs. The
     * signal wakes a waiting worker at once, and resetting both times lets the next type-1 record
     * start a fresh session clock.
     */
    public void terminate() {
        LiveSdkLogger.w("LogReport", "terminate, mReportQueue.size=" + this.reportQueue.size());
        if (!this.terminated) {
            this.terminated = true;
            this.lock.lock();
            try {
                this.queueNotEmpty.signalAll();
                this.startTime = 0L;
                this.lastRecordTime = 0L;
            } finally {
                this.lock.unlock();
            }
        }
    }

    /**
     * The listener is read once per delivery; setting it to null makes later reports only logged.
     */
    public void setReportListener(ReportListener reportListener) {
        this.listener = reportListener;
    }

    /**
     * Fetches device info asynchronously and caches it under deviceId only when errCode is 0; on
     * failure any earlier entry stays. Reports whose eventType equals this id use the entry, and
     * start() or the current worker's exit clears it.
     */
    public void updateDevState(final String deviceId) {
        RestApiClient.instance().getDeviceInfo(deviceId, new RestApiClient.DeviceInfoCallback() {
            @Override
            public void onResponse(int errCode, RestApiClient.DeviceInfo deviceInfo) {
                if (errCode == 0) {
                    LogReporter.this.deviceStatusCache.put(deviceId, deviceInfo);
                } else {
                    LiveSdkLogger.e("LogReport", "updateDevState failed, errCode=" + errCode);
                }
            }
        });
    }
}
