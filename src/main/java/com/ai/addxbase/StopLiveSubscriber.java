/*
 * Receives the stop-live response and does nothing with it, so results are ignored.
 */
package com.ai.addxbase;

import com.ai.addx.model.response.BaseResponse;
import com.ai.addxnet.HttpSubscriber;

final class StopLiveSubscriber extends HttpSubscriber<BaseResponse> {
    StopLiveSubscriber() {
    }

    @Override
    public void doOnNext(BaseResponse baseResponse) {
    }
}
