/*
 * Publishes microphone audio to audioUrl through a MediaPublisher for two-way talk with a device.
 * startPush picks RTSP or RTMP from the URL prefix and the codec from the device model. It then
 * builds an AudioConfig and starts connecting with a Handler. That Handler's VoiceTalkHandler
 * callback sends the start-voice-talk request on message 0x1. stopPush can notify the server to
 * stop, and it disconnects while publishing. The handler reads device and audioUrl when a message
 * arrives, so the setters affect both the next startPush and later start requests.
 */
package voicetalk;

import android.content.Context;
import android.media.AudioFormat;
import android.os.Handler;

import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.request.SerialNoEntry;
import com.ai.addxnet.ApiClient;
import com.ai.addxvideo.addxvideoplay.addxplayer.LivePlayer;
import com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer.voiceTalk.AudioMimeType;
import com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer.voiceTalk.TransferProtocol;

import app.media.publisher.AudioConfig;
import app.media.publisher.MediaPublisher;

public final class VoicePusher {

    protected String tag = VoicePusher.class.getSimpleName();
    /**
     * Only a default; startPush overwrites it on each call.
     */
    private TransferProtocol protocol = TransferProtocol.RTMP;
    protected String audioUrl;
    public DeviceBean device;
    private MediaPublisher player;
    /**
     * Handler(Callback) binds to the constructing thread's Looper, so the constructor needs a
     * thread that has one. Kind 0 selects the VoicePusher branch of VoiceTalkHandler.
     */
    private Handler handler = new Handler(new VoiceTalkHandler(this, 0));

    public VoicePusher(DeviceBean device, String url) {
        this.device = device;
        this.audioUrl = url;
    }


    // 设置麦克风是否启用
    public void setMicEnable(boolean isenable) {
        // Does nothing before the first startPush creates the publisher.
        if (player != null) {
            player.setMicEnable(isenable);
        }
    }

    // 设置麦克风帧监听器
    public void setOnMicFrameListener(LivePlayer listener) {
        // Does nothing before the first startPush creates the publisher.
        if (player != null) {
            player.setOnMicFrameListener(listener);
        }
    }

    // 开始推流音频
    public void startPush(Context context) {

        // The prefix check ignores case. The protocol is chosen again on every call from the
        // current audioUrl.
        if (audioUrl != null && audioUrl.toLowerCase().startsWith("rtsp")) {
            protocol = TransferProtocol.RTSP;
        } else {
            protocol = TransferProtocol.RTMP;
        }

        AudioMimeType audioCodecType = AudioMimeType.PCM;
        try {
            // Upper-cases the model's codec name before the lookup, so "aac" becomes AAC. A null
            // device, model or name, or a name with no matching constant, throws and is caught,
            // which leaves PCM.
            audioCodecType = AudioMimeType.valueOf(device.deviceModel.audioCodecType.toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // AAC is captured at 16000 Hz; PCM and any other codec at 8000 Hz.
        int inputAudioSamplingRate = audioCodecType == AudioMimeType.AAC ? 16000 : 8000;
        // Captures mono 16-bit PCM; the output codec, protocol and URL come from the choices
        // above.
        AudioConfig audioConfig = new AudioConfig.Builder()
                .setAudioSample(inputAudioSamplingRate)
                .setAudioFormat(AudioFormat.ENCODING_PCM_16BIT)
                .setAudioChannel(AudioFormat.CHANNEL_IN_MONO)
                .setTimeOut(6000)
                .setTransferProtocol(protocol)
                .setOutputAudioFormat(audioCodecType)
                .setUrl(audioUrl)
                .build();
        // Each call replaces the field with a new publisher, so stopPush and the mic setters act
        // only on the latest one.
        player = MediaPublisher.newInstance(audioConfig);

        player.init(context);

        // startConnect receives the handler whose callback sends the start-voice-talk request when
        // message 0x1 arrives.
        if (player != null && !player.isConnected()) {
            player.startConnect(handler, context);
        }
    }

    // 停止推流音频
    public void stopPush(boolean doNotify) {

        LogUtils.e(tag, "stopPush--------");

        // Without a connected publisher, stopPush does nothing, not even the server notification.
        if (player != null && player.isConnected()) {
            // doNotify decides whether the server is told to stop; BaseResponseSubscriber ignores
            // the reply.
            if (doNotify && device != null) {

                /*通知设备停止通话*/
                SerialNoEntry entry = new SerialNoEntry(device.serialNumber);
                ApiClient.getInstance()
                        .notifyStopVoiceTalk(entry, new BaseResponseSubscriber());

            }
            // Disconnects only while publishing; any exception is printed and swallowed, so
            // stopPush does not throw from here.
            if (player != null && player.publishing) {
                try {
                    player.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        }
    }

    // 设置音频地址
    public void setAudioUrl(String audioUrl) {
        // Used by the next startPush and by any start request the handler sends afterwards.
        this.audioUrl = audioUrl;
    }

    // 设置设备信息
    public void setDeviceBean(DeviceBean device) {
        this.device = device;
    }
}
