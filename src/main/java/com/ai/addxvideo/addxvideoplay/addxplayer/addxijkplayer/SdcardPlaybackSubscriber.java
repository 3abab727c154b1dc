/*
 * Receives the SD-card slice query started by getSDVideoList. After the base HttpSubscriber
 * handling, it reports any failure to the given VideoSliceCallback with code -1 and the
 * exception's message.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer;

import com.a4x.player.VideoSliceCallback;
import com.ai.addx.model.response.SdcardPlaybackResponse;
import com.ai.addxnet.HttpSubscriber;

final class SdcardPlaybackSubscriber extends HttpSubscriber<SdcardPlaybackResponse> {
    final VideoSliceCallback callback;

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        callback.onError(-1, e.getMessage());
    }

    SdcardPlaybackSubscriber(VideoSliceCallback videoSliceCallback) {
        this.callback = videoSliceCallback;
    }

    @Override
    public void doOnNext(SdcardPlaybackResponse response) {
    }
}
