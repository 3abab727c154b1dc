package com.ai.addxvideo.addxvideoplay

/**
 * Playback speed change the player SDK hands to AddxVideoControl.streamSpeedChange. No view
 * reads any of it yet.
 */
class PlaySpeedEntry
