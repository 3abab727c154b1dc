package com.ai.addxvideo.addxvideoplay

import org.webrtc.RendererCommon

/**
 * What a video view asks its player to play: the channel, where the picture goes, and how.
 */
data class MediaSource(
    val channel: String,
    val imageTarget: String,
    val description: String,
    val stopOnExit: Boolean,
    val autoPlay: Boolean,
    val usingMotion: Boolean,
    val usingThumb: Boolean,
    val scalingType: RendererCommon.ScalingType,
    val extInfo: Any?,
    val playerName: String
) {
    companion object {
        /** Screenshots of the stream go to the photo gallery. */
        const val IMG_GALLERY = "gallery"
    }
}
