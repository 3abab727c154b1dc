// Stand-in for org.webrtc (not served by any registry here): a statistics report: its stats by id (empty here: no connection ever carries media).
package org.webrtc;

import java.util.Collections;
import java.util.Map;

public class RTCStatsReport {

    private final Map<String, RTCStats> stats;

    RTCStatsReport(Map<String, RTCStats> stats) {
        this.stats = stats;
    }

    public Map<String, RTCStats> getStatsMap() {
        return Collections.unmodifiableMap(stats);
    }
}
