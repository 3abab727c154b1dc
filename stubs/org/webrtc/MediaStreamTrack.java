// Stand-in for org.webrtc (not served by any registry here): a media track that can be switched on and off.
package org.webrtc;

public class MediaStreamTrack {

    public enum MediaType { MEDIA_TYPE_AUDIO, MEDIA_TYPE_VIDEO }

    private boolean enabled = true;

    public boolean enabled() {
        return enabled;
    }

    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }
}
