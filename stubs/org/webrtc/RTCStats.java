// Stand-in for org.webrtc (not served by any registry here): one statistics object of a report: its id, type and members.
package org.webrtc;

import java.util.Map;

public class RTCStats {

    private final String id;
    private final String type;
    private final Map<String, Object> members;

    RTCStats(String id, String type, Map<String, Object> members) {
        this.id = id;
        this.type = type;
        this.members = members;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public Map<String, Object> getMembers() {
        return members;
    }
}
