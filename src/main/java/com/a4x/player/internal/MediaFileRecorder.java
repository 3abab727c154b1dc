/*
 * Records a remote WebRTC video track and mixed audio into an MP4 file through native writer and
 * mixer handles. start creates the writer, requires a live video track, creates a two-input mixer
 * and starts the encoder listener on that track. Encoded video frames are then written as H.264
 * from the first key frame on. Remote encoded audio feeds mixer input 0 and local microphone audio
 * feeds input 1; each remote audio callback also pulls a mixed block and writes it as PCM. The
 * recording flag gates both audio callbacks, and videoTrackRef must be set before start.
 */
package com.a4x.player.internal;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.webrtc.EncodedImage;
import org.webrtc.VideoTrack;

import com.a4x.player.EncoderListener;
import com.a4x.player.LocalAudioListener;

public final class MediaFileRecorder {
    /**
     * Zero means no writer is open; video frames are written only while it is non-zero, and
     * teardown resets it to zero.
     */
    private long mp4WriterHandle = 0;

    private A4xAudioMixer audioMixer;
    private long audioMixerHandle;
    private boolean audioMixEnabled;
    /**
     * Reused 2048-byte direct buffer for mixed output, allocated on first use and cleared before
     * each pull.
     */
    private ByteBuffer audioBuffer;
    private boolean recording;      //是否在录制中

    /**
     * Drops non-key frames until the first key frame of a recording arrives; start and stop both
     * reset it.
     */
    public boolean keyFrameReceived = false;
    private final EncoderListener encodeCallback;
    public com.a4x.player.LocalAudioListener localAudioCallback;

    public WeakReference<VideoTrack> videoTrackRef;

    public MediaFileRecorder() {
        ReentrantLock _lock = new ReentrantLock();
        Condition condition = _lock.newCondition();

        this.encodeCallback = new EncoderListener() {

            @Override
            public void OnEncodeAudio(EncodeCallback.AudioFormat format, ByteBuffer buffer, int len) {
                LiveSdkLogger.d("MediaFileRecord", "OnEncodeAudio, bytesWritten=" + len
                        + ", format.sampleRate=" + format.sampleRate
                        + ", channels=" + format.channels
                        + ", bytelen=" + buffer.limit());

                if (!recording)
                    return;

                // 远端音频送入混音通道 0
                audioMixer.feedAudioSamples(audioMixerHandle, 0, buffer, buffer.limit());
                // Mixed output is pulled only once a mixer handle exists, and it is written only
                // when the pull returns 0.
                if (audioMixerHandle > 0) {
                    if (audioBuffer == null) {
                        audioBuffer = ByteBuffer.allocateDirect(1024 * 2);
                    }

                    audioBuffer.clear();
                    if (audioMixer.getMixedAudioSamples(audioMixerHandle, audioBuffer, 2 * 1024) == 0) {
                        LiveSdkLogger.d("MediaFileRecord", "mixed audio sample len:" + 960);
                        A4xMediaKit.writePCM(mp4WriterHandle, audioBuffer, 960);
                    }
                }
            }

            public ByteBuffer cloneByteBuffer(final ByteBuffer original) {
                final ByteBuffer clone = ByteBuffer.allocate(original.capacity());
                original.rewind();
                clone.put(original);
                original.rewind();
                clone.flip();

                return clone;
            }

            @Override
            public void onEncodedFrame(EncodedImage encodedImage) {
                LiveSdkLogger.d("MediaFileRecord", "====onEncodeImage, bytelen="+encodedImage.buffer.remaining() + ", frameType=" + encodedImage.frameType);
                // Once one key frame has passed, every later frame is written whatever its type.
                if(!keyFrameReceived && encodedImage.frameType != EncodedImage.FrameType.VideoFrameKey) { //过滤非I帧
                    return;
                }
                keyFrameReceived = true;

                if(mp4WriterHandle != 0) {
                    A4xMediaKit.writeH264(mp4WriterHandle, encodedImage.buffer, encodedImage.buffer.limit());
                }
            }
        };

        this.localAudioCallback = new LocalAudioListener() {
            @Override
            public void OnLocalAudio(byte[] data) {
                LiveSdkLogger.d("MediaFileRecord", "OnLocalAudio, audioData len:" + data.length);
                if (!recording)
                    return;

                // Each callback copies the bytes into a new direct buffer of the same length
                // before handing them to mixer input 1.
                ByteBuffer out_mixed_pcm = ByteBuffer.allocateDirect(data.length);
                out_mixed_pcm.put(data);
                // 本地音频送入混音通道 1
                audioMixer.feedAudioSamples(audioMixerHandle, 1, out_mixed_pcm, data.length);
            }
        };


        LinkedList<Object> localMicAudioFileNames = new LinkedList<>();
        LinkedList<Object> otherAudioInfoList = new LinkedList<>();
        audioMixer = new A4xAudioMixer();

        audioMixEnabled = false;
        recording = false;
    }

    //==== 以下方法给外部调用
    public void enableAudioMixed(boolean enable) {
        LiveSdkLogger.d("MediaFileRecord", "enableAudioMixed, enable:" + enable);
        // Turns on only when asked to enable while it is off; every other call turns it off, so
        // enabling twice in a row leaves it disabled.
        if(enable && audioMixEnabled == false) {
            audioMixEnabled = true;
        } else {
            audioMixEnabled = false;
        }
    }

    public int start(String filePath) {
        LiveSdkLogger.d("MediaFileRecord", "=====startRecord, path="+filePath);
        // The directory is everything before the last '/': "/data/rec/a.mp4" gives "/data/rec",
        // while a bare "a.mp4" has no '/' and returns -1.
        int pos = filePath.lastIndexOf("/");
        if(pos < 0) {
            LiveSdkLogger.e("MediaFileRecord","MediaFileRecord start fail, invalid filePath");
            return -1;
        }

        String dir = filePath.substring(0, pos);
        File f = new File(dir);
        // An existing directory is used as is; -2 is returned only when creating a missing one
        // fails.
        if(!f.exists()) {
            if(!f.mkdirs()) {   // create folder recursively
                LiveSdkLogger.e("MediaFileRecord","mkdirs fail, dir="+dir);
                return -2;
            }
        }

        this.mp4WriterHandle = A4xMediaKit.createMp4Writer(filePath, 15, 48000);
        if(this.mp4WriterHandle == 0) {
            LiveSdkLogger.e("MediaFileRecord", "createMp4Writer failed");
            return -1;
        }

        // 启动实时写入
        if(this.videoTrackRef == null || this.videoTrackRef.get() == null) {
            LiveSdkLogger.e("MediaFileRecord", "remote videotrack is null");
            // The writer just opened is released so a failed start leaves no handle behind; no
            // mixer exists yet at this point.
            A4xMediaKit.destory(this.mp4WriterHandle);
            this.mp4WriterHandle = 0;
            return -1;
        }

        // 两路输入（远端与本地），单声道，48kHz，16位
        this.audioMixerHandle = A4xAudioMixer.createAudioMixer(2, 1, 48000, 16);

        this.keyFrameReceived = false;
        this.encodeCallback.start(this.videoTrackRef.get());
        // Set last, after the writer and mixer handles exist, so the audio callbacks, which return
        // early while it is false, stay idle until then.
        this.recording = true;

        return 0;
    }

    /**
     * Clears the recording flag before releasing anything and zeroes each handle after release, so
     * a repeated stop, or one without start, destroys nothing twice; it always returns 0.
     */
    public int stop() {
        LiveSdkLogger.d("MediaFileRecord", "=====stopRecord");
        this.keyFrameReceived = false;
        this.recording = false;
        if(this.videoTrackRef != null && this.videoTrackRef.get() != null) {
            this.encodeCallback.stop(this.videoTrackRef.get());
        }

        if(this.mp4WriterHandle != 0) {
            A4xMediaKit.destory(this.mp4WriterHandle);
            this.mp4WriterHandle = 0;
        }

        if(this.audioMixerHandle != 0) {
            A4xAudioMixer.destroy(this.audioMixerHandle);
            this.audioMixerHandle = 0;
        }

        return 0;
    }

}
