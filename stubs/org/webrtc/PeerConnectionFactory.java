// Stand-in for org.webrtc (not served by any registry here): makes peer connections (which cannot connect here) and audio sources and tracks.
package org.webrtc;

import android.content.Context;

import org.webrtc.audio.AudioDeviceModule;

public class PeerConnectionFactory {

    private static volatile boolean initialized;

    public static class InitializationOptions {
        final Context applicationContext;
        final Loggable loggable;
        final Logging.Severity loggableSeverity;

        private InitializationOptions(Context applicationContext, Loggable loggable, Logging.Severity severity) {
            this.applicationContext = applicationContext;
            this.loggable = loggable;
            this.loggableSeverity = severity;
        }

        public static Builder builder(Context applicationContext) {
            return new Builder(applicationContext);
        }

        public static class Builder {
            private final Context applicationContext;
            private Loggable loggable;
            private Logging.Severity severity;

            private Builder(Context applicationContext) {
                this.applicationContext = applicationContext;
            }

            public Builder setInjectableLogger(Loggable loggable, Logging.Severity severity) {
                this.loggable = loggable;
                this.severity = severity;
                return this;
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions(applicationContext, loggable, severity);
            }
        }
    }

    public static class Options {
    }

    public static class Builder {
        private DefaultVideoEncoderFactory videoEncoderFactory;
        private VideoDecoderFactory videoDecoderFactory;
        private Options options;
        private AudioDeviceModule audioDeviceModule;

        private Builder() {
        }

        public Builder setVideoEncoderFactory(DefaultVideoEncoderFactory factory) {
            this.videoEncoderFactory = factory;
            return this;
        }

        public Builder setVideoDecoderFactory(VideoDecoderFactory factory) {
            this.videoDecoderFactory = factory;
            return this;
        }

        public Builder setOptions(Options options) {
            this.options = options;
            return this;
        }

        public Builder setAudioDeviceModule(AudioDeviceModule audioDeviceModule) {
            this.audioDeviceModule = audioDeviceModule;
            return this;
        }

        /**
         * WebRTC passes the encoder, decoder, options and audio module set on this builder to the
         * native factory; this stub ignores them all and keeps only the initialize check.
         */
        public PeerConnectionFactory createPeerConnectionFactory() {
            if (!initialized) {
                throw new IllegalStateException("PeerConnectionFactory.initialize was not called");
            }
            return new PeerConnectionFactory();
        }
    }

    /** Readies the factory; a logger given in the options is told that WebRTC is not available. */
    public static void initialize(InitializationOptions options) {
        initialized = true;
        if (options.loggable != null) {
            options.loggable.onLogMessage(PeerConnection.UNAVAILABLE, Logging.Severity.LS_WARNING, "PeerConnectionFactory");
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration configuration, PeerConnection.Observer observer) {
        return new PeerConnection(configuration, observer);
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        return new AudioSource(constraints);
    }

    /**
     * Ignores the id and the source, unlike WebRTC, which makes a native track with that id fed by
     * the source.
     */
    public AudioTrack createAudioTrack(String id, AudioSource source) {
        return new AudioTrack();
    }

    /**
     * Empty here; WebRTC frees the native factory.
     */
    public void dispose() {
    }
}
