/*
 * Routes each captured audio chunk, but only while the publisher is publishing. Raw PCM goes
 * straight to the RTMP client and to the mic-frame player, and any other output format is queued
 * on the audio encoder.
 */
package app.media.publisher;

import com.belvovia.common.utils.LogUtils;
import com.ai.addxvideo.addxvideoplay.addxplayer.LivePlayer;
import com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer.voiceTalk.AudioMimeType;

final class AudioDataListener implements AudioCapture.GatherDataListener {
    final MediaPublisher publisher;

    @Override
    public void onGathererData(byte[] ints) {
        if (!publisher.publishing)
            return;

        if (publisher.config.outputAudioFormat == AudioMimeType.PCM) {
            // The timestamp is wall-clock milliseconds at send time, not a capture time.
            publisher.rtmpClient.sendPcm(ints, ints.length, System.currentTimeMillis());
            LivePlayer player = this.publisher.micFrameListener.get();
            if (null != player) {
                player.onMicFrame(ints);
            }
            LogUtils.d("MediaPublisher", "onGathererData----- " + ints.length);
        } else {
            publisher.audioEncoder.putAudioData(ints);
        }
    }

    AudioDataListener(MediaPublisher publisher) {
        super();
        this.publisher = publisher;
    }
}
