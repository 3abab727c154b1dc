package com.ai.addxvideo.addxvideoplay

/**
 * Posted by updateStateAndUI: applies the UI of the state and error code it was given, on the
 * main thread, even if the view's fields have changed again since.
 */
internal class StateUpdateTask(
    private val view: AddxBaseVideoView,
    private val state: Int,
    private val opt: Int,
) : Runnable {
    override fun run() {
        AddxBaseVideoView.applyStateUi(view, state, opt)
    }
}
