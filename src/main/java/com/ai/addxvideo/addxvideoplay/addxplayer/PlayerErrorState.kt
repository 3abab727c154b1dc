package com.ai.addxvideo.addxvideoplay.addxplayer

/** Player error codes the players hand to their views (see ErrorMessages for the labels). */
object PlayerErrorState {
    /** The live request got no answer in time ("直播超时"). */
    const val ERROR_TIME_OUT = -10003
}
