/*
 * Turns a device's model category into a localized type label and infers a display aspect ratio
 * from its first supported resolution, falling back to 16:9 whenever no rule decides.
 */
package com.ai.addxbase

import com.ai.addx.model.DeviceBean

class DeviceUtil {

    companion object {
        val TAG = "DeviceUtil"

        /**
         * Category 1 yields the camera label and 2 the doorbell label; null or any other value
         * yields the unknown label.
         */
        private fun getDeview(integer: Int?): String {
            when (integer) {
                1 -> {
                    return CommonHelper.resConfig(R.string.device_type_camera).config()
                }
                2 -> {
                    return CommonHelper.resConfig(R.string.device_type_doorbell).config()
                }
                else -> {
                    return CommonHelper.resConfig(R.string.device_type_unknown).config()
                }
            }
        }

        @JvmStatic
        fun getDeviceCategray(bean: DeviceBean? = null): String {
            return getDeview(bean?.modelCategory)
        }

        @JvmStatic
        fun getDeviceCategray(integer: Int? = null): String {
            return getDeview(integer)
        }
        fun getDeviceScreenRatio(deviceBean : DeviceBean):String{
            deviceBean.deviceSupport?.apply {
                var lowercase: String? = null
                // Only the first listed resolution is examined, lowercased so that "1536P" also
                // matches.
                if(deviceSupportResolution != null && deviceSupportResolution?.size != 0) {
                    lowercase =  deviceSupportResolution?.get(0)?.lowercase()
                    if (lowercase?.contains("p") == true) {
                        // Any other "p" entry, such as "1080p", counts as 16:9.
                        if (lowercase == "480p" || lowercase == "1536p") {
                            return "4:3"
                        } else {
                            return "16:9"
                        }

                    }
                    // A "WxH" entry gives 4:3 only when width over height equals 4/3 exactly, e.g.
                    // "640x480"; "1920x1080" or a part that fails to parse falls through to 16:9.
                    if (lowercase?.contains("x") == true) {
                        var oldFullRatioList = lowercase.split("x")
                        try {
                            var orl: Double =
                                oldFullRatioList[0].toDouble() / oldFullRatioList[1].toDouble()
                            if (orl == 4 / 3.0) {
                                return "4:3"
                            }
                        } catch (E: Exception) {
                        }

                    }
                }

            }
            // Reached when support data or the resolution list is null or empty, or when no rule
            // matched.
            return "16:9"
        }

    }


}
