/*
 * Builds timestamped file paths for recordings and turns the resolution labels that devices report
 * into player resolution values. The string overload maps each accepted spelling of a size (such
 * as "720P", "1280x720" or "P720") to one VideoResolution value, and returns unknown labels
 * unchanged. The DeviceBean overload runs each supported resolution through it and fills a map
 * keyed by list position. It also calls the callback when an automatic option appears.
 */
package com.ai.addxvideo.addxvideoplay

import com.a4x.player.A4xCommonEntity.VideoResolution
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.DirManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BaseLiveHelper {
    companion object {

        @JvmStatic
        fun getRecordPath(): String {
            // The stamp is 14 digits and only goes down to the second, so two recordings started
            // in the same second get the same path.
            val nowTime = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
            return (DirManager.getInstance()
                .getRecordVideoPath() + nowTime + ".mp4")
        }

        @JvmStatic
        fun parseRatio(value: String): String {
            return when (value) {
                "360P", "640x360", "P360" -> {
                    VideoResolution.VIDEO_SIZE_640x360.value
                }
                "480P", "640x480", "P480" -> VideoResolution.VIDEO_SIZE_640x480.value
                "720P", "1280x720", "P720" -> VideoResolution.VIDEO_SIZE_1280x720.value
                "1080P", "1920x1080", "P1080" -> VideoResolution.VIDEO_SIZE_1920x1080.value
                "1536P", "2048x1536", "P1536" -> VideoResolution.VIDEO_SIZE_2048x1536.value
                "1296P", "2304x1296", "P1296" -> VideoResolution.VIDEO_SIZE_2304x1296.value
                "1440P", "2560×1440", "P1440" -> VideoResolution.VIDEO_SIZE_2560x1440.value
                "auto", "AUTO" -> VideoResolution.VIDEO_SIZE_AUTO.value
                else -> value
            }
        }

        /**
         * Clears the map first, so a device with fewer than two resolutions leaves it empty. Keys
         * are list positions: key 0 holds the device's first resolution. The callback is only ever
         * called with true, once for each auto entry, and the default does nothing.
         */
        fun parseRatio(
            mDeviceRatioList: HashMap<Int, String>, dataSourceBean: DeviceBean,
            callback: (Boolean) -> Unit = {}
        ) {
            mDeviceRatioList.clear()
            val list = dataSourceBean.deviceSupport?.deviceSupportResolution
            // The list is only filled when the device offers at least two resolutions
            if (list != null && list.size >= 2) {
                for ((index, item) in list.withIndex()) {
                    LogUtils.d("BaseLiveHelper", "Ratio.parseRatio(item)-----item:$item" + "----Ratio.parseRatio(item):${parseRatio(item)}")
                    val ratio = parseRatio(item)
                    if (ratio == VideoResolution.VIDEO_SIZE_AUTO.value) {
                        callback(true)
                    }
                    mDeviceRatioList[index] = ratio
                }
            }
        }

    }
}
