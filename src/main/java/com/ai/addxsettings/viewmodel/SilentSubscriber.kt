/*
 * Ignores the HTTP response entirely, even a negative result. Errors only print a stack trace.
 */
package com.ai.addxsettings.viewmodel

import com.ai.addx.model.response.BaseResponse
import com.ai.addxnet.HttpSubscriber

class SilentSubscriber : HttpSubscriber<BaseResponse>() {

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun doOnNext(t: BaseResponse) {

    }


}
