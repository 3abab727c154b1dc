package com.ai.addxvideo.addxvideoplay

/**
 * Keeps the live stream's measured download speed for a video view.
 */
class LiveSpeedManager
