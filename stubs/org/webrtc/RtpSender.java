// Stand-in for org.webrtc (not served by any registry here): the sending side of an RTP track.
package org.webrtc;

public class RtpSender {

    private MediaStreamTrack track;

    /** Sends this track (null sends nothing). */
    public boolean setTrack(MediaStreamTrack track, boolean takeOwnership) {
        this.track = track;
        return true;
    }
}
