/*
 * Maps player resolution strings to labels: one function returns localized display text, and the
 * other returns a fixed SD, HD or 2K code. Both group sizes the same way: five sizes up to
 * 1280x960 count as 720p or SD, 1920x1080 as HD, and four sizes from 2048x1440 to 2560x1440 as 2K.
 * Any other string is returned as given. The class itself just pairs a value with an integer
 * wight.
 */
package com.ai.addxvideo.addxvideoplay

import android.content.Context
import com.a4x.player.A4xCommonEntity.VideoResolution
import com.ai.addxvideo.R

class ResolutionRatio(val value: String, val wight: Int) {

    companion object {
        /**
         * Compares against VideoResolution value strings; VIDEO_SIZE_AUTO maps to the localized
         * auto label here, while convertResolutionStrToRatioStr returns it unchanged.
         */
        @JvmStatic
        fun getShowTextByResolutionStr(context: Context, ratio: String): String {
            // Shadows the parameter so that each branch can reassign it and reach the single
            // return.
            var ratio = ratio
            if (ratio == VideoResolution.VIDEO_SIZE_640x360.value
                || ratio == VideoResolution.VIDEO_SIZE_640x480.value
                || ratio == VideoResolution.VIDEO_SIZE_960x720.value
                || ratio == VideoResolution.VIDEO_SIZE_1280x960.value
                || ratio == VideoResolution.VIDEO_SIZE_1280x720.value
            ) {
                ratio = context.getString(R.string.ratio_720p)
            } else if (ratio == VideoResolution.VIDEO_SIZE_1920x1080.value) {
                ratio = context.getString(R.string.video_hb)
            } else if (ratio == VideoResolution.VIDEO_SIZE_2048x1440.value
                || ratio == VideoResolution.VIDEO_SIZE_2048x1536.value
                || ratio == VideoResolution.VIDEO_SIZE_2304x1296.value
                || ratio == VideoResolution.VIDEO_SIZE_2560x1440.value
            ) {
                ratio = context.getString(R.string.twok)
            } else if (ratio == VideoResolution.VIDEO_SIZE_AUTO.value) {
                ratio = context.getString(R.string.auto)
            }
            return ratio
        }

        /**
         * Fixed label codes; R_SD, R_HD and R_2K are the values that
         * convertResolutionStrToRatioStr returns.
         */
        val R_AUTO: String = "AUTO"

        val R_SD: String = "SD"

        val R_HD: String = "HD"

        val R_2K: String = "2K"

        // Maps a resolution value to its ratio label; unknown values are returned unchanged
        @JvmStatic
        fun convertResolutionStrToRatioStr(ratio: String): String {
            // Needs no Context: for example, VIDEO_SIZE_1280x720 gives SD and VIDEO_SIZE_2304x1296
            // gives 2K.
            var ratio = ratio
            if (ratio == VideoResolution.VIDEO_SIZE_640x360.value
                || ratio == VideoResolution.VIDEO_SIZE_640x480.value
                || ratio == VideoResolution.VIDEO_SIZE_960x720.value
                || ratio == VideoResolution.VIDEO_SIZE_1280x960.value
                || ratio == VideoResolution.VIDEO_SIZE_1280x720.value
            ) {
                ratio = R_SD
            } else if (ratio == VideoResolution.VIDEO_SIZE_1920x1080.value) {
                ratio = R_HD
            } else if (ratio == VideoResolution.VIDEO_SIZE_2048x1440.value
                || ratio == VideoResolution.VIDEO_SIZE_2048x1536.value
                || ratio == VideoResolution.VIDEO_SIZE_2304x1296.value
                || ratio == VideoResolution.VIDEO_SIZE_2560x1440.value
            ) {
                ratio = R_2K
            }
            return ratio
        }
    }
}
