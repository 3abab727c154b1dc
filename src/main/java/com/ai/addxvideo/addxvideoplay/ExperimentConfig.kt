package com.ai.addxvideo.addxvideoplay

/**
 * The player's experiment settings. Only the default experiment exists; it hands out the default
 * strategies.
 */
object ExperimentConfig {
    val defaultExperimentManager = ExperimentManager()

    class ExperimentManager {
        fun getPlayerPauseRestartStrategy(view: AddxBaseVideoView): DefaultPlayerPauseRestartStrategy =
            DefaultPlayerPauseRestartStrategy(view)
    }
}
