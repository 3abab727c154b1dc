package com.ai.addxvideo.addxvideoplay

/**
 * Stream state the player SDK hands to AddxVideoControl.streamInfo. No view reads any of it yet.
 */
class StreamInfo
