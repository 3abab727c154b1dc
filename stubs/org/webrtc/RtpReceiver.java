// Stand-in for org.webrtc (not served by any registry here): the receiving side of an RTP track.
package org.webrtc;

public class RtpReceiver {

    private final String id;

    RtpReceiver(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }
}
