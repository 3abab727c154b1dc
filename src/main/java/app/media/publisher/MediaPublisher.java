/*
 * Streams microphone audio to a server over RTMP or RTSP. A caller creates an instance with
 * newInstance and calls init to build the RTMP client, the audio capture and, unless output is
 * PCM, the encoder. It then calls startConnect, which connects on a pooled thread and reports back
 * through the given Handler. setMicEnable starts or stops capture and encoding, and sendData
 * routes encoded frames to the RTMP client by output format. disconnect stops everything on a
 * pooled thread and ends in onRelease, whose locked flags stop a connect that finishes late from
 * marking the publisher as publishing again.
 */
package app.media.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.ThreadPools;
import com.ai.addxvideo.addxvideoplay.addxplayer.LivePlayer;
import com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer.voiceTalk.AudioMimeType;
import com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer.voiceTalk.TransferProtocol;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.easydarwin.push.EasyPusher;

public final class MediaPublisher {

    /**
     * Every branch here reads this config: the output format picks the encoder and send path, and
     * the transfer protocol picks the connect routine.
     */
    AudioConfig config;

    RtmpClient rtmpClient;

    /**
     * Opened lazily on the first setMicEnable(true) and kept afterwards; while it is null,
     * enabling or disabling the mic never touches capture or encoder.
     */
    private AudioCapture.AudioDevice audioDevice;
    private AudioCapture audioCapture;

    AudioEncoder audioEncoder;
    /**
     * These flags are volatile because pool threads write them and the caller's thread reads them.
     */
    public volatile boolean publishing;
    /**
     * Set true only when the mic is disabled on a connected non-P2P stream, just before
     * HeartbeatTask is queued; cleared on enable and on disconnect.
     */
    volatile boolean stopRequested;
    volatile boolean released;

    WeakReference<LivePlayer> micFrameListener;
    /**
     * Changed only when a callback handler exists, so a successful connect with a null handler
     * leaves this false.
     */
    AtomicBoolean connected = new AtomicBoolean(false);
    private Handler callbackHandler;
    EasyPusher easyPusher;

    /**
     * 连接开始的本地时间
     */
    private long connectStartTime;

    private MediaPublisher(AudioConfig config) {
        this.config = config;
    }

    /**
     * Must run before setMicEnable, startConnect or disconnect, which dereference audioCapture and
     * rtmpClient without null checks; audioEncoder stays null for PCM output.
     */
    public boolean init(Context context) {
        rtmpClient = RtmpClient.newInstance();
        audioCapture = AudioCapture.newInstance();
        if (config.getOutputAudioFormat() != AudioMimeType.PCM) {
            audioEncoder = AudioEncoder.newInstance(config);
        }
        audioCapture.setCallback(new AudioDataListener(this));
        if (audioEncoder != null) {
            audioEncoder.setCallback(new PublisherFrameListener(this, context));
        }

        return true;
    }

    public byte[] intToByte(int args) {
        byte[] abyte0 = new byte[1];
        // The loop body runs exactly once, for i = 0, so only one byte is produced: 300 gives 300
        // % 256 = 44.
        for (int i = 0; i >= 0; i--) {
            abyte0[i] = (byte) (args % 0x100);
            args /= 0x100;
        }
        return abyte0;
    }

    public void setMicEnable(boolean enable) {
        LogUtils.e("setMicEnable", "" + enable);
        if (!enable) {
            if (audioDevice != null) {
                if (config.getOutputAudioFormat() != AudioMimeType.PCM) {
                    audioEncoder.stop();
                }
                audioCapture.stop();
            }
            // The heartbeat is queued only for a live non-P2P connection; a P2P stream or a failed
            // connect just stops capture.
            if (config.getTransferProtocol() != TransferProtocol.P2P && connected.get()) {
                stopRequested = true;
                ThreadPools.CACHED_POOL.execute(new HeartbeatTask(this));
            }
        } else {
            stopRequested = false;
            // initAudioDevice may return null, in which case capture is not started and the next
            // enable call tries again.
            if (audioDevice == null) {
                audioDevice = audioCapture.initAudioDevice(config.getAudioSample(),
                        config.getAudioFormat(), config.getAudioChannel());
            }
            if (audioDevice != null) {
                audioCapture.start();
                if (config.getOutputAudioFormat() != AudioMimeType.PCM) {
                    audioEncoder.start();
                }
            }
        }
    }

    /**
     * The pts is divided by 1000 before sending, so 2,500,000 goes out as 2500; PCM has no case
     * here, so PCM buffers are dropped.
     */
    static void sendData(MediaPublisher publisher, byte[] buffer, long pts) {
        AudioMimeType format = publisher.config.getOutputAudioFormat();
        switch (format) {
            case AMR:
                publisher.rtmpClient.sendAmr(buffer, buffer.length, pts / 1000);
                break;
            case AAC:
                // A two-byte AAC buffer is taken as the codec specific config and sent without a
                // timestamp; any other length is a normal frame.
                if (buffer.length == 2) {
                    publisher.rtmpClient.sendAacSpec(buffer, 2);
                } else {
                    publisher.rtmpClient.sendAac(buffer, buffer.length, pts / 1000);
                }
                break;
        }
    }

    /**
     * Sends 16 zero bytes with timestamp 0; the AAC over RTSP branch needs easyPusher, which only
     * connectRtsp creates.
     */
    static void sendEmptyData(MediaPublisher publisher) {
        byte[] buffer = new byte[16];
        if (publisher.config.getOutputAudioFormat() == AudioMimeType.PCM) {
            publisher.rtmpClient.sendPcm(buffer, 16, 0);
        } else if (publisher.config.getOutputAudioFormat() == AudioMimeType.AAC){
            if (publisher.config.getTransferProtocol() == TransferProtocol.RTSP) {
                byte[] rtpBuffer = publisher.audioEncoder.addADTStoPacket(buffer, 16);
                publisher.easyPusher.push(rtpBuffer, 0, rtpBuffer.length, 0, 0);
            } else if (publisher.config.getTransferProtocol() == TransferProtocol.RTMP) {
                publisher.rtmpClient.sendAac(buffer, 16, 0);
            }
        } else if (publisher.config.getOutputAudioFormat() == AudioMimeType.AMR) {
            publisher.rtmpClient.sendAmr(buffer, 16, 0);
        }
        LogUtils.d("sendEmptyData", buffer);
    }

    public static MediaPublisher newInstance(AudioConfig config) {
        return new MediaPublisher(config);
    }

    //连接rtmp服务器，结果以消息 1（成功）或 2（失败）通知
    static void connectRtmp(MediaPublisher publisher, final Handler callbackHandler) {
        int connectRet = publisher.rtmpClient.connect(publisher.config.getUrl(), publisher.config.getTimeOut());
        // Only a negative result counts as failure; zero or any positive value is success.
        if (connectRet < 0) {
            Log.d("MediaPublisher", "connectRtmp连接失败");

            if (callbackHandler != null) {
                publisher.connected.getAndSet(false);
                callbackHandler.sendEmptyMessage(2);
            }
        } else {
            Log.d("MediaPublisher", "connectRtmp连接成功 ");
            // Measured from the time stored in startConnect and used only for logging.
            long logueTime = SystemClock.elapsedRealtime() - publisher.connectStartTime;
            LogUtils.d("MediaPublisher", "connectServerTime-------" + logueTime);

            if (callbackHandler != null) {
                publisher.connected.getAndSet(true);
                callbackHandler.sendEmptyMessage(1);
            }
            // publishing is set on success unless onRelease ran meanwhile, which makes later
            // startConnect calls return early until onRelease clears it.
            synchronized (publisher) {
                if (!publisher.released) {
                    publisher.publishing = true;
                }
            }
        }
    }

    public boolean isConnected() {
        return connected.get();
    }


    //连接服务器
    public void startConnect(final Handler callbackHandler, final Context context) {

        // The start time and handler are stored before the publishing check, so even a rejected
        // call replaces the handler.
        connectStartTime = SystemClock.elapsedRealtime();
        this.callbackHandler = callbackHandler;
        if (publishing) {
            LogUtils.e("connect failed  return dur to isPublish=" + publishing);
            return;
        }
        // Cleared so that the connect below may set publishing on success.
        released = false;

        ThreadPools.CACHED_POOL.execute(new Runnable() {
            @Override
            public void run() {
                switch (config.getTransferProtocol()) {
                    case RTMP:
                        connectRtmp(MediaPublisher.this, callbackHandler);
                        break;
                    case RTSP:
                        connectRtsp(MediaPublisher.this, callbackHandler, context);
                        break;
                    // P2P and any other protocol start no connection and send no message.
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 连接rtsp服务器
     */
    static void connectRtsp(MediaPublisher publisher, Handler callbackHandler, Context context) {
        publisher.easyPusher = new EasyPusher();

        publisher.easyPusher.initPush(context, new RtspStatusListener(publisher, callbackHandler));


        // A channel setting of 12 maps to 2 channels; any other value maps to 1.
        publisher.easyPusher.setMediaInfo(28, 25, 86018,
                publisher.config.getAudioChannel() == 12 ? 2 : 1,
                publisher.config.getAudioSample(), publisher.config.getAudioFormat());
        try {
            URI uri = new URI(publisher.config.getUrl());

            LogUtils.e("audioUri", publisher.config.getUrl());
            String uri_host = uri.getHost();
            int uri_port = uri.getPort();
            String uri_path = uri.getPath();
            LogUtils.e("uri_host", uri_host);
            LogUtils.e("uri_port", uri_port + "");
            // Strips one leading separator, so "/live/mic" becomes "live/mic"; the URI port is
            // only logged, and start is given 554.
            if (uri_path.startsWith(File.separator)) {
                uri_path = uri_path.replaceFirst(File.separator, "");
            }
            LogUtils.e("uri_path", uri_path);
            publisher.easyPusher.start(uri_host, String.valueOf(554), uri_path, 1);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    public void disconnect() {

        ThreadPools.CACHED_POOL.execute(new Runnable() {
            @Override
            public void run() {
                // Message 3 is sent only if a handler is set, and the handler is then cleared, so
                // a second disconnect sends no second 3.
                if (callbackHandler != null) {
                    connected.getAndSet(false);
                    callbackHandler.sendEmptyMessage(3);
                    callbackHandler = null;
                }

                if (audioEncoder != null) {
                    audioEncoder.stop();
                }
                stopRequested = false;

                audioCapture.stop();
                //stop push stream
                if (easyPusher != null)
                    easyPusher.stop();
                if (config.getTransferProtocol() == TransferProtocol.RTMP)
                    rtmpClient.stop();
                // Runs last so resources are released only after capture, encoder and stream have
                // stopped.
                onRelease(MediaPublisher.this);
            }
        });
    }

    //释放采集和编码资源
    static void onRelease(MediaPublisher publisher) {
        // Shares the instance lock with connectRtmp, so a connect that completes after this block
        // cannot set publishing back to true.
        synchronized (publisher) {
            publisher.callbackHandler = null;
            publisher.publishing = false;
            publisher.released = true;
        }
        Log.i("MediaPublisher", "onRelease: ");
        if (publisher.audioCapture != null)
            publisher.audioCapture.release();

        if (publisher.audioEncoder != null)
            publisher.audioEncoder.release();
    }

    public void setOnMicFrameListener(LivePlayer player) {
        // Held weakly so this publisher does not keep the player alive; get() returns null once
        // the player is collected.
        micFrameListener = new WeakReference<>(player);
    }
}
