// Stand-in for org.webrtc (not served by any registry here): receives WebRTC's log lines.
package org.webrtc;

public interface Loggable {
    void onLogMessage(String message, Logging.Severity severity, String tag);
}
