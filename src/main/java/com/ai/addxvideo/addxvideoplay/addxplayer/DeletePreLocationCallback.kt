/*
 * Forwards a delete pre-location response's result code and message to an optional ResultCallback;
 * nothing happens when the callback is null.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer

import com.a4x.player.ResultCallback
import com.ai.addx.model.response.BaseResponse

internal class DeletePreLocationCallback(private val callBack: ResultCallback?) : (BaseResponse) -> Unit {
    override fun invoke(baseResponse: BaseResponse) {
        callBack?.onSuccess(baseResponse.result,baseResponse.msg)
    }
}
