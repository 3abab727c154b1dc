/*
 * Adapts a successful pre-location add response to the player's optional ResultCallback, logging
 * the server result and reporting it with the saved rocker's coordinate.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer

import beans.CoordinateBean
import com.a4x.player.ResultCallback
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.response.BaseResponse

internal class AddPreLocationOnSuccessCallback(private val wrap: WebrtcPlayerWrap, private val callBack: ResultCallback?, private val saveRocker: CoordinateBean) :
    (BaseResponse) -> Unit {
    override fun invoke(baseResponse: BaseResponse) {
        LogUtils.d(wrap.TAG, "======addPreLocationPoint===saveRocker===suc:${baseResponse.result}")
        callBack?.onSuccess(baseResponse.result,saveRocker.coordinate)
    }
}
