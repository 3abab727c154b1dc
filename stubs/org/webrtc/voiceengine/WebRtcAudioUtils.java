// Stand-in for org.webrtc (not served by any registry here): switches for WebRTC's own echo cancelling, gain control and noise suppression.
package org.webrtc.voiceengine;

public final class WebRtcAudioUtils {

    private static volatile boolean acousticEchoCanceler;
    private static volatile boolean automaticGainControl;
    private static volatile boolean noiseSuppressor;

    private WebRtcAudioUtils() {
    }

    public static void setWebRtcBasedAcousticEchoCanceler(boolean enable) {
        acousticEchoCanceler = enable;
    }

    public static void setWebRtcBasedAutomaticGainControl(boolean enable) {
        automaticGainControl = enable;
    }

    public static void setWebRtcBasedNoiseSuppressor(boolean enable) {
        noiseSuppressor = enable;
    }
}
