// Stand-in for org.webrtc (not served by any registry here): the audio device module; no audio is captured or played here, so its callbacks are kept but never called.
package org.webrtc.audio;

import android.content.Context;

import java.nio.ByteBuffer;

public class JavaAudioDeviceModule implements AudioDeviceModule {

    public enum AudioRecordStartErrorCode { AUDIO_RECORD_START_EXCEPTION, AUDIO_RECORD_START_STATE_MISMATCH }

    public enum AudioTrackStartErrorCode { AUDIO_TRACK_START_EXCEPTION, AUDIO_TRACK_START_STATE_MISMATCH }

    public interface AudioRecordErrorCallback {
        void onWebRtcAudioRecordInitError(String errorMessage);

        void onWebRtcAudioRecordStartError(AudioRecordStartErrorCode errorCode, String errorMessage);

        void onWebRtcAudioRecordError(String errorMessage);
    }

    public interface AudioTrackErrorCallback {
        void onWebRtcAudioTrackInitError(String errorMessage);

        void onWebRtcAudioTrackStartError(AudioTrackStartErrorCode errorCode, String errorMessage);

        void onWebRtcAudioTrackError(String errorMessage);
    }

    /** Captured audio samples. */
    public static class AudioSamples {
        /**
         * WebRTC's AudioSamples also carries the audio format, channel count and sample rate; this
         * stub keeps only the bytes.
         */
        private final byte[] data;

        AudioSamples(byte[] data) {
            this.data = data;
        }

        public byte[] getData() {
            return data;
        }
    }

    public interface SamplesReadyCallback {
        void onWebRtcAudioRecordSamplesReady(AudioSamples samples);

        /** Processes captured samples in place; returns how many bytes of the buffer are valid. */
        int onWebRtcAudioSamplesProcess(ByteBuffer audioBuffer, int sampleSize);
    }

    private final AudioTrackErrorCallback audioTrackErrorCallback;
    private final AudioRecordErrorCallback audioRecordErrorCallback;
    private final SamplesReadyCallback samplesReadyCallback;

    private JavaAudioDeviceModule(Builder builder) {
        audioTrackErrorCallback = builder.audioTrackErrorCallback;
        audioRecordErrorCallback = builder.audioRecordErrorCallback;
        samplesReadyCallback = builder.samplesReadyCallback;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private AudioTrackErrorCallback audioTrackErrorCallback;
        private AudioRecordErrorCallback audioRecordErrorCallback;
        private SamplesReadyCallback samplesReadyCallback;
        private int audioSource = android.media.MediaRecorder.AudioSource.VOICE_COMMUNICATION;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setAudioTrackErrorCallback(AudioTrackErrorCallback callback) {
            audioTrackErrorCallback = callback;
            return this;
        }

        public Builder setAudioRecordErrorCallback(AudioRecordErrorCallback callback) {
            audioRecordErrorCallback = callback;
            return this;
        }

        public Builder setSamplesReadyCallback(SamplesReadyCallback callback) {
            samplesReadyCallback = callback;
            return this;
        }

        /** The MediaRecorder.AudioSource that capture records from. */
        public Builder setAudioSource(int audioSource) {
            this.audioSource = audioSource;
            return this;
        }

        /**
         * Unlike WebRTC, which builds its recorder and player from the context and audio source,
         * this stub keeps only the three callbacks and never reads the context or audio source.
         */
        public JavaAudioDeviceModule createAudioDeviceModule() {
            return new JavaAudioDeviceModule(this);
        }
    }
}
