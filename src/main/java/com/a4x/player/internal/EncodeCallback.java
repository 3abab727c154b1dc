/*
 * Taps a WebRTC video track's encoded-frame sink and the process-wide audio record callback, and
 * gates both paths on one shared enabled flag. start turns the flag on, attaches this object to
 * the track and installs it as the audio callback, recording it as the static owner. stop turns
 * the flag off, uninstalls the audio callback only if this instance still owns it, and detaches
 * the video sink on a background thread. onWebRtcAudioTrackInit replaces the stored format, which
 * onWebRtcAudioTracking passes with each buffer to OnEncodeAudio. FirstEncodeFrameObserver hands
 * at most one encoded frame per start to its listener and then disables itself.
 */
package com.a4x.player.internal;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

import org.webrtc.EncodeVideoSink;
import org.webrtc.EncodedImage;
import org.webrtc.VideoFrame;
import org.webrtc.VideoTrack;
import org.webrtc.audio.WebRtcAudioTrack;

public class EncodeCallback implements EncodeVideoSink, WebRtcAudioTrack.WebRtcAudioRecordCallback {
    private String tag = "EncodeVideoCallback";
    /**
     * Defaults to 48000 Hz mono until onWebRtcAudioTrackInit reports the real format.
     */
    private AudioFormat audioFormat = new AudioFormat(48000, 1);
    /**
     * Shared by the video and audio paths, so clearing it also stops audio buffers from reaching
     * OnEncodeAudio.
     */
    public boolean enabled = false;
    /**
     * Volatile because the thread started by stop reads it while start may set it on another
     * thread.
     */
    private volatile VideoTrack startedTrack;
    /**
     * Static because the audio callback slot is global, so a later start on any instance takes it
     * over.
     */
    private static volatile EncodeCallback recordCallbackOwner;

    @Override
    public void onFrame(VideoFrame frame) {
    }

    @Override
    public void onEncodedFrame(EncodedImage image) {
        LiveSdkLogger.d(tag, "onEncodeImage");
    }

    public void OnEncodeAudio(AudioFormat audioFormat, ByteBuffer audio, int bufferSize) {

    }

    public static final class AudioFormat {
        public int sampleRate;
        public int channels;
        AudioFormat(int sampleRate, int channels) {
            this.sampleRate = sampleRate;
            this.channels = channels;
        }
    }

    public static final class FirstEncodeFrameObserver extends EncodeCallback {

        public interface EncodeFrameListener {
            void onEncodeFrame(EncodedImage frame);
        }

        public EncodeFrameListener listener;

        @Override
        public void onEncodedFrame(EncodedImage image) {
            LiveSdkLogger.d("FirstEncodeFrameReceiveObserver", "onEncodedFrame");
            if (!enabled) {
                return;
            }
            if (listener != null) {
                listener.onEncodeFrame(image);
            }
            // After the first frame, later frames and audio return early until start is called
            // again.
            enabled = false;
        }
    }

    @Override
    public void onWebRtcAudioTrackInit(int audioFormat, int sampleRate, int channelCount) {
        // The int audioFormat parameter shadows the field and is only logged. The field is rebuilt
        // from the rate and channel count.
        this.audioFormat = new AudioFormat(sampleRate, channelCount);
        LiveSdkLogger.d(tag, "onWebRtcAudioTrackInit, " +
                "audioformat=" + audioFormat +
                ", sampleRate=" + sampleRate +
                ", channels=" + channelCount);
    }

    @Override
    public void onWebRtcAudioTracking(ByteBuffer audio, int bufferSize, boolean isSpeaking) {
        if (!enabled) {
            return;
        }
        OnEncodeAudio(audioFormat, audio, bufferSize);
    }

    public void start(VideoTrack videoTrack) {
        LiveSdkLogger.d(tag, "start");
        if (videoTrack == null) {
            return;
        }
        try {
            // Set before the sink is attached, so a frame delivered right after attaching is not
            // dropped.
            enabled = true;
            startedTrack = videoTrack;
            videoTrack.addEncodeSink(this);
            recordCallbackOwner = this;
            WebRtcAudioTrack.setWebRtcRecordCallback(this);
        } catch (IllegalStateException e) {
            // Failures are only logged, and the flag and startedTrack stay as already set.
            LiveSdkLogger.d(tag, "start failed, e:" + e);
        }
    }

    public void stop(VideoTrack videoTrack) {
        LiveSdkLogger.d(tag, "stop");
        if (videoTrack == null) {
            return;
        }

        enabled = false;
        // Clearing this lets the pending removal go ahead unless start assigns the same track
        // again first.
        startedTrack = null;
        // Cleared only if this callback is still the registered one.
        if (recordCallbackOwner == this) {
            recordCallbackOwner = null;
            WebRtcAudioTrack.setWebRtcRecordCallback(null);
        }

        // A weak reference means the pending thread does not keep the callback alive.
        final WeakReference<EncodeCallback> weakSelf = new WeakReference<>(this);
        // The sink is removed on a separate thread, so stop does not wait for it. If the callback
        // has already been collected, or has been started again on this track, the removal is skipped.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final EncodeCallback self = weakSelf.get();
                if(weakSelf != null && self != null){
                    if (self.startedTrack == videoTrack) {
                        return;
                    }
                    try {
                        videoTrack.removeEncodeSink(self);
                        // Started again on this track meanwhile: put the sink back.
                        if (self.startedTrack == videoTrack) {
                            videoTrack.addEncodeSink(self);
                        }
                    } catch (IllegalStateException e) {
                        LiveSdkLogger.d(tag, "stop failed, e:" + e);
                    }
                }
            }
        });
        thread.start();
    }
}
