/*
 * Turns the outcome of one server request into a single ResultCallback call. A thrown error, a
 * network exception, a timeout and a negative result each map to their own error code from the
 * player ResultCallback constants, while a result of zero or more gives onSuccess(0, null). The
 * error paths run the HttpSubscriber base handler first, and a null callback is skipped.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer;

import com.a4x.player.ResultCallback;
import com.ai.addx.model.response.BaseResponse;

final class ResultCallbackSubscriber extends com.ai.addxnet.HttpSubscriber<BaseResponse> {
    final ResultCallback callback;

    ResultCallbackSubscriber(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void doOnError(Throwable e) {
        super.doOnError(e);
        if (callback != null) {
            callback.onError(com.ai.addxvideo.addxvideoplay.addxplayer.ResultCallback.INSTANCE.getERROR_EXCEPTION(), e.getMessage());
        }
    }

    @Override
    public boolean onNetworkException() {
        super.onNetworkException();
        if (callback != null) {
            callback.onError(com.ai.addxvideo.addxvideoplay.addxplayer.ResultCallback.INSTANCE.getERROR_NETWORK_EXCEPTION(), "network exception");
        }
        // Returns true after reporting, as the timeout path does too.
        return true;
    }

    @Override
    public boolean onTimeOut() {
        super.onTimeOut();
        if (callback != null) {
            callback.onError(com.ai.addxvideo.addxvideoplay.addxplayer.ResultCallback.INSTANCE.getERROR_TIMEOUT(), "server response timeOut");
        }
        return true;
    }

    @Override
    public void doOnNext(BaseResponse response) {
        if (response.getResult() < 0) {
            if (callback != null) {
                callback.onError(com.ai.addxvideo.addxvideoplay.addxplayer.ResultCallback.INSTANCE.getERROR_SERVEER_RESPONSE_ERROR(), "server response error:" + response.getResult());
            }
        } else if (callback != null) {
            callback.onSuccess(0, null);
        }
    }
}
