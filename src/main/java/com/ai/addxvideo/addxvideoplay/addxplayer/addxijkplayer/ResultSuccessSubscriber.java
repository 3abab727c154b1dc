package com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer;

import com.a4x.player.ResultCallback;
import com.ai.addx.model.response.DataBaseResponse;

/**
 * Subscriber of the white-light poll in AddxIjkVideoPlayer.setWhiteLight: each polled answer with a
 * non-negative result is passed on to the callback as a success. Failed polls are not reported,
 * so the poll just goes on; the callback may be null.
 */
final class ResultSuccessSubscriber extends com.ai.addxnet.HttpSubscriber<DataBaseResponse> {
    final ResultCallback callback;

    ResultSuccessSubscriber(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void doOnNext(DataBaseResponse response) {
        if (response.getResult() >= 0 && callback != null) {
            callback.onSuccess(0, "");
        }
    }
}
