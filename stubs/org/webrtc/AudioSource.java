// Stand-in for org.webrtc (not served by any registry here): a source of audio with its constraints.
package org.webrtc;

public class AudioSource {

    private final MediaConstraints constraints;

    AudioSource(MediaConstraints constraints) {
        this.constraints = constraints;
    }
}
