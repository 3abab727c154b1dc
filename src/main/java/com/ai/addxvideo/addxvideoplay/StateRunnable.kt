package com.ai.addxvideo.addxvideoplay

/**
 * Posted by the player callbacks with a code and an action index; index 2 (onError) keeps the code
 * as the view's error code (its error buttons act on it) and puts the view into the error state (3).
 */
internal class StateRunnable(
    private val code: Int,
    private val index: Int,
    private val view: AddxBaseVideoView,
) : Runnable {
    override fun run() {
        when (index) {
            2 -> {
                view.changeErrorCode(code)
                view.updateStateAndUI(3, code)
            }
        }
    }
}
