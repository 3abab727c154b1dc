// Stand-in for org.webrtc (not served by any registry here): the audio output: pausing playout and the callback told of played audio (none plays here).
package org.webrtc.audio;

import java.nio.ByteBuffer;

public class WebRtcAudioTrack {

    public interface WebRtcAudioRecordCallback {
        void onWebRtcAudioTrackInit(int audioFormat, int sampleRate, int channelCount);

        void onWebRtcAudioTracking(ByteBuffer audio, int bufferSize, boolean isSpeaking);
    }

    private static volatile boolean playoutEnabled = true;
    private static volatile WebRtcAudioRecordCallback recordCallback;

    /** Lets the remote audio play (true) or holds it (false). */
    public static void pausePlayout(Boolean enable) {
        playoutEnabled = Boolean.TRUE.equals(enable);
    }

    public static void setWebRtcRecordCallback(WebRtcAudioRecordCallback callback) {
        recordCallback = callback;
    }
}
