package com.ai.addxvideo.addxvideoplay

/**
 * A result the player reports with an error code or an on/off switch; the video views that
 * handle it (handleErrorCode, sendOnOffAction, updatePrivacyState) subclass the base view.
 */
class ResultEntry
