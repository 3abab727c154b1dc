// Stand-in for org.webrtc (not served by any registry here): an audio track with a volume.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {

    private double volume = 1.0;
    private boolean audioTest;

    public void setVolume(double volume) {
        this.volume = volume;
    }

    /** Switches the track's test mode, naming what it tests. */
    public void setAudioTest(Boolean enable, String name) {
        audioTest = Boolean.TRUE.equals(enable);
    }
}
