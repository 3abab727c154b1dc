package com.ai.addxvideo.addxvideoplay

/**
 * An AI error the player reports, for views overriding handleAiErrorCode.
 */
class AiErrorParams
