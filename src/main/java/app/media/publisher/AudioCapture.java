/*
 * Captures microphone PCM on a worker thread. initAudioDevice must succeed before start does
 * anything. start then runs a reader thread that copies each read into a new array for the
 * callback. stop clears the volatile flag so that loop ends, waits up to 500 ms for it and stops
 * the recorder. release stops and then frees the recorder, after which initAudioDevice has to be
 * called again before start.
 */
package app.media.publisher;

import android.annotation.SuppressLint;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.belvovia.common.utils.LogUtils;

/**
 * Microphone capture for MediaPublisher: opens an AudioRecord for the configured sample rate,
 * format and channel mask, and while started hands every PCM buffer it reads to the callback on
 * its own thread.
 */
public final class AudioCapture {

    /** Receives each buffer of captured PCM bytes. */
    public interface GatherDataListener {
        void onGathererData(byte[] data);
    }

    /** An opened recorder and the size of the buffers read from it. */
    public static final class AudioDevice {
        final AudioRecord record;
        final int bufferSize;

        AudioDevice(AudioRecord record, int bufferSize) {
            this.record = record;
            this.bufferSize = bufferSize;
        }
    }

    private GatherDataListener callback;
    private AudioDevice device;
    /**
     * The capture thread reads this on each loop pass, while start and stop write it under the
     * lock; volatile lets the worker see the change.
     */
    private volatile boolean capturing;
    private Thread captureThread;

    private AudioCapture() {
    }

    public static AudioCapture newInstance() {
        return new AudioCapture();
    }

    public void setCallback(GatherDataListener callback) {
        this.callback = callback;
    }

    /**
     * Opens the microphone; returns null when the parameters are not supported or the recorder
     * cannot be initialized.
     */
    @SuppressLint("MissingPermission")
    public AudioDevice initAudioDevice(int sampleRate, int audioFormat, int channelConfig) {
        // A non-positive size is the platform's error result for an unsupported rate, channel and
        // format combination, so no recorder is opened.
        int bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        if (bufferSize <= 0) {
            LogUtils.e("AudioCapture", "unsupported audio parameters, minBufferSize=" + bufferSize);
            return null;
        }
        AudioRecord record;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, audioFormat, bufferSize);
        } catch (RuntimeException e) {
            LogUtils.e("AudioCapture", "create AudioRecord failed", e);
            return null;
        }
        // A recorder that was constructed can still fail to initialize; it is released here so it
        // does not keep holding the microphone.
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            return null;
        }
        device = new AudioDevice(record, bufferSize);
        return device;
    }

    public synchronized void start() {
        // A start while already capturing, or before a device has been opened, does nothing.
        if (device == null || capturing) {
            return;
        }
        capturing = true;
        // The worker keeps its own reference, so later changes to the device field do not reach
        // the running loop.
        final AudioDevice current = device;
        current.record.startRecording();
        captureThread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[current.bufferSize];
                while (capturing) {
                    int read = current.record.read(buffer, 0, buffer.length);
                    // A negative count is a recorder error. The loop ends but the flag stays true,
                    // so stop is still needed before a new start.
                    if (read < 0) {
                        LogUtils.e("AudioCapture", "AudioRecord read failed, code=" + read);
                        break;
                    }
                    if (read > 0 && callback != null) {
                        // Each callback gets its own array of exactly the bytes read, because
                        // buffer is reused by the next read; 1920 bytes read into a 3840-byte
                        // buffer give a 1920-byte copy.
                        byte[] data = new byte[read];
                        System.arraycopy(buffer, 0, data, 0, read);
                        callback.onGathererData(data);
                    }
                }
            }
        }, "AudioCapture");
        captureThread.start();
    }

    public synchronized void stop() {
        if (!capturing) {
            return;
        }
        capturing = false;
        if (captureThread != null) {
            try {
                // Waits at most 500 ms, then drops the thread reference whether or not the loop
                // has finished.
                captureThread.join(500);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the caller can still see the interruption.
                Thread.currentThread().interrupt();
            }
            captureThread = null;
        }
        // Only a recorder that is actually in the recording state gets stopped.
        if (device != null && device.record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            device.record.stop();
        }
    }

    public synchronized void release() {
        // Stopping first ends the read loop before the recorder is freed.
        stop();
        if (device != null) {
            device.record.release();
            device = null;
        }
    }
}
