// Stand-in for org.webrtc (not served by any registry here): receives a statistics report.
package org.webrtc;

public interface RTCStatsCollectorCallback {
    void onStatsDelivered(RTCStatsReport report);
}
