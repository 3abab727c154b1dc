package com.ai.addxvideo.addxvideoplay

/**
 * Posted by the player callbacks with a code and an action index; index 2 (onError) puts the view
 * into the error state (3) for that code.
 */
internal class StateRunnable(
    private val code: Int,
    private val index: Int,
    private val view: AddxBaseVideoView,
) : Runnable {
    override fun run() {
        when (index) {
            2 -> view.updateStateAndUI(3, code)
        }
    }
}
