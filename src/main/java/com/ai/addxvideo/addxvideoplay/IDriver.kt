package com.ai.addxvideo.addxvideoplay

/**
 * The player driver a video view is attached to through AddxVideoControl.setDriver.
 */
interface IDriver
