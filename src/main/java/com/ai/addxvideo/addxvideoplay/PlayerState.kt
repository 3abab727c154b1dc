package com.ai.addxvideo.addxvideoplay

/**
 * Named values of AddxBaseVideoView.currentState that are set without updateStateAndUI. NONE is
 * the idle state a view starts in; PLAY_STOP marks a player released by releasePlayer, apart from
 * the states 0 to 3 and 5 that updateStateAndUI shows.
 */
object PlayerState {
    const val NONE = 0
    const val PLAY_STOP = 4
}
