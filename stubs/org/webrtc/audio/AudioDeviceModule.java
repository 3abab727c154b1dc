// Stand-in for org.webrtc (not served by any registry here): the audio input and output of peer connections.
package org.webrtc.audio;

public interface AudioDeviceModule {
}
