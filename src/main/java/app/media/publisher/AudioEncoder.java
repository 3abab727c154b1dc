/*
 * Encodes PCM chunks into AAC or AMR-NB frames with a MediaCodec on its own worker thread, and
 * hands each encoded frame to a FrameCallback. Producers call putAudioData, which fills an
 * unbounded queue. The worker takes one chunk at a time, feeds it to the codec and then drains
 * every output buffer that is ready. start must run before putAudioData, because chunks are
 * accepted only while the encoding flag is set. stop or release clear the flag and interrupt the
 * worker, and the worker then stops and releases the codec it started with.
 */
package app.media.publisher;

import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.belvovia.common.utils.LogUtils;
import com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer.voiceTalk.AudioMimeType;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;

public final class AudioEncoder {
    /**
     * Reused by every dequeueOutputBuffer call on the worker thread, and recreated on each start.
     */
    MediaCodec.BufferInfo bufferInfo;
    private LinkedBlockingQueue<byte[]> dataQueue;
    private MediaCodec codec;
    private boolean encoding;
    private final AudioConfig config;
    private Thread thread;
    private FrameCallback callback;
    /**
     * Index into sampleRates of the configured rate, written into the frequency field of the ADTS
     * header.
     */
    private int sampleIndex;

    private AudioEncoder(AudioConfig config) {
        this.config = config;
        this.dataQueue = new LinkedBlockingQueue<>();
        int sampleId;
        // sampleRates is already filled here, because field initializers run before the
        // constructor body wherever they sit in the class. For example, 16000 Hz stops the loop at
        // index 8 and 44100 Hz stops it at index 4.
        for (sampleId = 0; sampleId < sampleRates.length; sampleId++) {
            if (sampleRates[sampleId] == config.audioSample) {
                break;
            }
        }
        // unsupported sample rate: sampleIndex stays 0
        if (sampleId >= sampleRates.length) {
            return;
        }
        LogUtils.e("sampleId", sampleId + "");
        sampleIndex = sampleId;
    }

    public static AudioEncoder newInstance(AudioConfig config) {
        return new AudioEncoder(config);
    }

    public void setCallback(FrameCallback callback) {
        this.callback = callback;
    }

    /**
     * Clears the flag and interrupts the worker so it leaves its loop, and codec.stop() runs then.
     */
    public void stop() {
        this.encoding = false;
        if (null != this.thread) {
            this.thread.interrupt();
        }
    }

    // For adts seqHeader
    private int[] sampleRates = new int[]{96000, 88200, 64000, 48000, 44100, 32000,
            24000, 22050, 16000, 12000, 11025, 8000, 7350, -1, -1, -1};

    public void clear() {
        LogUtils.d("MediaEncoder", "clear buffer");
        if (dataQueue != null) {
            dataQueue.clear();
        }
    }

    public void putAudioData(byte[] audioData) {
        if (encoding) {
            try {
                dataQueue.put(audioData);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            LogUtils.d("MediaEncoder", "putAudioData not invoke dur to audioEncodeLoop=false");
        }
    }

    public void start() {
        // Interrupting a previous worker makes it leave its loop and stop its own codec.
        if (null != this.thread) {
            this.thread.interrupt();
        }

        LogUtils.d("MediaEncoder", "initAudioEncoder");
        // The channel count is 2 only for CHANNEL_IN_STEREO, and any other config value counts as
        // mono.
        int channelConfig = config.audioChannel == AudioFormat.CHANNEL_IN_STEREO
                ? 2 : 1;
        int audioSampleRate = config.audioSample;
        String mimeType = AudioMimeType.AAC == this.config.outputAudioFormat ? MediaFormat.MIMETYPE_AUDIO_AAC : MediaFormat.MIMETYPE_AUDIO_AMR_NB;
        try {
            this.codec = MediaCodec.createEncoderByType(mimeType);
        } catch (IOException e) {
            e.printStackTrace();
        }

        //编码配置
        MediaFormat format = MediaFormat.createAudioFormat(mimeType, audioSampleRate, channelConfig);
        //数据大小
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 100 * 1024);
        //比特率
        format.setInteger(MediaFormat.KEY_BIT_RATE, 12200);
        if (null != this.codec) {
            this.codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        }

        // 重置参数
        this.dataQueue.clear();

        this.bufferInfo = new MediaCodec.BufferInfo();

        LogUtils.d("MediaEncoder", "onStart");
        // With no codec created, start fails here before the worker thread is launched.
        if (null == this.codec) {
            throw new RuntimeException("请初始化音频编码器");
        }
        // The worker keeps its own reference, so it stops and releases the codec it started even
        // if a later start replaces this.codec.
        final MediaCodec workerCodec = this.codec;
        this.encoding = true;
        this.thread = new Thread() {
            @Override
            public void run() {

                workerCodec.start();

                // Each take blocks until a chunk arrives. An interrupt from stop, release or a new
                // start ends the loop.
                while (encoding) {
                    try {
                        encodeAudioData(AudioEncoder.this, dataQueue.take());
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        break;
                    }
                }
                if (null != workerCodec) {
                    try {
                        workerCodec.stop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    workerCodec.release();
                }
            }
        };
        this.thread.setName("audioEncoderThread");
        this.thread.start();
    }

    /**
     * Prepends a 7-byte ADTS header with no CRC, whose 13-bit frame length includes the header.
     * For the LC profile, 16000 Hz mono and a 200-byte chunk, packetLen is 207, byte 2 is 0x60,
     * byte 4 is 25 and byte 5 is 0xFF.
     */
    public byte[] addADTStoPacket(byte[] packet, int chunkLen) {
        int packetLen = chunkLen + 7;
        byte[] frame = new byte[packetLen];
        int profile = MediaCodecInfo.CodecProfileLevel.AACObjectLC;
        int freqIdx = sampleIndex;
        int chanCfg = config.audioChannel == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xF1;
        frame[2] = (byte) (((profile - 1) << 6) + (freqIdx << 2) + (chanCfg >> 2));
        frame[3] = (byte) (((chanCfg & 3) << 6) + (packetLen >> 11));
        frame[4] = (byte) ((packetLen & 0x7FF) >> 3);
        frame[5] = (byte) (((packetLen & 7) << 5) + 0x1F);
        frame[6] = (byte) 0xFC;
        System.arraycopy(packet, 0, frame, 7, chunkLen);
        return frame;
    }

    private static void encodeAudioData(AudioEncoder encoder, byte[] data) {

        if (encoder.encoding) {
            //获取输入buffer index
            int index = encoder.codec.dequeueInputBuffer(-1);

            //---data 数据输入到 编码器---
            if (index >= 0) {
                //根据返回的index 拿到可以用的buffer
                ByteBuffer inputBuffer = encoder.codec.getInputBuffers()[index];
                //清空buffer
                inputBuffer.clear();
                //put 需要编码的数据
                inputBuffer.put(data);
                inputBuffer.limit(data.length);

                // The presentation time is the monotonic clock in microseconds at queue time.
                long timestamp = System.nanoTime() / 1000;
                //数据 放入  输入队列
                encoder.codec.queueInputBuffer(index, 0, data.length, timestamp, 0);
            }

            //---输出队列成功后 得到编码后的数据---
            int ouIndex = encoder.codec.dequeueOutputBuffer(encoder.bufferInfo, 0);

            while (ouIndex >= 0) {
                //拿到用于存放编码后数据的 buffer
                ByteBuffer outputBuffer = encoder.codec.getOutputBuffers()[ouIndex];

                // Position and limit restrict the read to the valid encoded bytes that bufferInfo
                // describes.
                outputBuffer.position(encoder.bufferInfo.offset);
                outputBuffer.limit(encoder.bufferInfo.offset + encoder.bufferInfo.size);

                if (null != encoder.callback) {
                    byte[] temp = new byte[encoder.bufferInfo.size];
                    outputBuffer.get(temp);
                    encoder.callback.onOutputFrame(temp, encoder.bufferInfo.presentationTimeUs);
                }

                // The buffer goes back to the codec even when there is no callback, otherwise
                // output buffers would run out and encoding would stall.
                encoder.codec.releaseOutputBuffer(ouIndex, false);

                ouIndex = encoder.codec.dequeueOutputBuffer(encoder.bufferInfo, 0);
            }
        } else {
            LogUtils.d("MediaEncoder", "encodeAudioData not invoke dur to audioEncodeLoop=false");
        }
    }

    public void release() {
        LogUtils.d("MediaEncoder", "onRelease");
        this.encoding = false;
        if (null != this.thread) {
            this.thread.interrupt();
        }
        this.dataQueue.clear();
        if (null != codec) {
            codec.release();
        }
    }

    public interface FrameCallback {
        void onOutputFrame(byte[] frame, long presentationTimeUs);
    }

}
