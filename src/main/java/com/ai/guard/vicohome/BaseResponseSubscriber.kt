package com.ai.guard.vicohome

import com.ai.addx.model.response.BaseResponse
import com.ai.addxnet.HttpSubscriber

/**
 * Both the response and any error are dropped, so a caller gets no outcome.
 */
class BaseResponseSubscriber internal constructor() : HttpSubscriber<BaseResponse>() {

    override fun onError(e: Throwable) {
        // Errors are ignored
    }

    override fun doOnNext(getLastAppResponse: BaseResponse) {
        // The response is not used
    }

}
