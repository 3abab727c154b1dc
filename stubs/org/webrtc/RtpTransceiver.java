// Stand-in for org.webrtc (not served by any registry here): a sender and receiver of one kind of media.
package org.webrtc;

public class RtpTransceiver {

    private final MediaStreamTrack.MediaType mediaType;
    private final RtpSender sender = new RtpSender();
    private boolean stopped;

    RtpTransceiver(MediaStreamTrack.MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public RtpSender getSender() {
        return sender;
    }

    public void stop() {
        stopped = true;
        sender.setTrack(null, false);
    }
}
