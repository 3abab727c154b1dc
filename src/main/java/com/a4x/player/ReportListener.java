/*
 * Callback for reporting events: onReport receives an event type string and a ReportParams bag of
 * optional fields. Unset strings are null, timestamp and durationMs default to 0, and the Boolean
 * flags are boxed so they can be left null.
 */
package com.a4x.player;

public interface ReportListener {
    void onReport(String type, ReportParams params);


    final class ReportParams {
        public String deviceId;
        public String sessionId;
        public String roomId;
        public String streamId;
        public String traceId;
        public String errorCode;
        public String errorMessage;
        public String model;
        public String operation;
        public String pageName;
        public String reason;
        public String tenantName;
        public String eventType;
        public String eventName;
        public long timestamp = 0L;
        public long durationMs = 0L;
        public Boolean success;
        public Boolean online;
        public Boolean retry;
    }
}
