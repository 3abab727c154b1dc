/*
 * Turns an HTTP subscription's response into a player callback, reporting success and
 * unsubscribing when the result code is non-negative.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer;

import com.a4x.player.ResultCallback;
import com.ai.addx.model.response.DataBaseResponse;
import com.ai.addxnet.HttpSubscriber;

final class AppTrack extends HttpSubscriber<DataBaseResponse> {
    final ResultCallback listener;
    @Override
    public void doOnNext(DataBaseResponse response) {
        // Negative result codes trigger no callback and leave the subscription active.
        if (response.getResult() >= 0) {
            listener.onSuccess(0, "");
            unsubscribe();
        }
    }

    AppTrack(ResultCallback listener) {
        this.listener = listener;
    }
}
