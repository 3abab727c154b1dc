/*
 * Feeds the result of a request back into a LiveAddxVideoView: every path stops playback and
 * passes false to setSleepIcon for the icon captured at construction, and only the success paths
 * change the player state.
 */
package com.ai.addxvideo.addxvideoplay

import com.ai.addx.model.response.BaseResponse
import com.ai.addxbase.ResultListener
import com.facebook.drawee.view.SimpleDraweeView

class LivePlayCallback internal constructor(private val player: LiveAddxVideoView, icon: SimpleDraweeView) :
    ResultListener<BaseResponse> {
    private val sleepIcon: SimpleDraweeView = icon
    override fun onSuccess(code: Int, msg: String, response: BaseResponse?) {
        // A negative code keeps currentOpt as the second state argument and leaves dataSourceBean
        // untouched.
        if (code < 0) {
            player.updateStateAndUI(3, player.currentOpt)
            player.stopPlay()
        } else {
            player.dataSourceBean?.deviceStatus = 3
            player.stopPlay()
            player.updateStateAndUI(
                0,
                -40004
            )
        }
        player.setSleepIcon(sleepIcon, false)
    }

    override fun onError(code: Int, message: String?) {
        player.stopPlay()
        player.setSleepIcon(sleepIcon, false)
    }


}
