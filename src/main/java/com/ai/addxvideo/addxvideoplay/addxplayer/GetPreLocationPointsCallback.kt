/*
 * Forwards a pre-location list response's result code and point list to an optional
 * PreLocationCallback; the list is null when data is null.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer

import com.a4x.player.PreLocationCallback
import com.ai.addx.model.response.PreLocationResponse

internal class GetPreLocationPointsCallback(private val callBack: PreLocationCallback?) : (PreLocationResponse) -> Unit {
    override fun invoke(baseResponse: PreLocationResponse) {
        callBack?.onSuccess(baseResponse.result,baseResponse.data?.list)
    }
}
