package app.media.publisher;

import android.content.Context;

import com.belvovia.common.utils.LogUtils;
import com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer.voiceTalk.TransferProtocol;

/**
 * Delivers each encoded frame from the audio encoder according to the configured transfer
 * protocol. RTMP hands the frame to the publisher's sendData, P2P only logs it, and any other
 * protocol wraps it in an ADTS header and pushes it through easyPusher.
 */
final class PublisherFrameListener implements AudioEncoder.FrameCallback {
    final MediaPublisher publisher;

    @Override
    public void onOutputFrame(byte[] frame, long presentationTimeUs) {
        byte[] buffer = frame;
        long timeStamp = presentationTimeUs;

        LogUtils.d("MediaPublisher", "outputFrame--------" + buffer.length);

        if (publisher.config.transferProtocol == TransferProtocol.RTMP) {
            LogUtils.d("MediaPublisher", "outputFrame-----sendByRtmp---" + buffer.length);
            MediaPublisher.sendData(publisher, buffer, timeStamp);
        } else if (publisher.config.transferProtocol == TransferProtocol.P2P) {
            LogUtils.e("MediaPublisher", "mConfig.transferProtocol == TransferProtocol.P2P");
        } else {
            buffer = publisher.audioEncoder.addADTStoPacket(buffer, buffer.length);
            // Dividing presentationTimeUs by 1000 gives milliseconds, and the whole ADTS frame,
            // header included, is pushed from offset 0.
            publisher.easyPusher.push(buffer, 0, buffer.length, timeStamp / 1000, 0);
        }
    }

    PublisherFrameListener(MediaPublisher publisher, Context context) {
        super();
        this.publisher = publisher;
    }
}
