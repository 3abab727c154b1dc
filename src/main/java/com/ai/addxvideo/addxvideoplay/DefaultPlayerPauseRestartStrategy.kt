package com.ai.addxvideo.addxvideoplay

/**
 * How a video view restarts play after its page was paused: by default it plays again on resume
 * when it was playing or preparing at the pause.
 */
class DefaultPlayerPauseRestartStrategy(private val view: AddxBaseVideoView)
