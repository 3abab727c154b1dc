/*
 * Receives keep-alive responses, posts a timing log line on RxBus and hands the response or the
 * error to the player.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer

import android.os.SystemClock
import com.ai.addx.model.response.BaseResponse
import com.ai.addxnet.HttpSubscriber
import com.blankj.rxbus.RxBus

class KeepAliveSubscriber(private val startTime: Long,private val player: BaseAddxVideoPlayer) : HttpSubscriber<BaseResponse>() {
    override fun doOnNext(response: BaseResponse?) {
        // spendTime is the milliseconds elapsed since startTime, which must come from
        // SystemClock.elapsedRealtime; for example, a start of 1000 and a current time of 1350
        // give 350.
        RxBus.getDefault().post("保活响应,result="+ response?.result+",spendTime="+(SystemClock.elapsedRealtime()-startTime),"LOG_ADD_INFO")
        player.keepAliveResponse(response)
    }

    override fun doOnError(e: Throwable) {
        super.doOnError(e)
        player.keepAliveResponseError(e)
    }
}
