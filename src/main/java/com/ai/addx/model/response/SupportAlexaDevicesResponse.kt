/*
 * Response that nests device lists for each platform and the platform display switches, with every
 * field defaulting to null or false.
 */
package com.ai.addx.model.response

import com.ai.addx.model.DeviceBean
import java.io.Serializable

class SupportAlexaDevicesResponse : BaseResponse() {
    var data: DataBean? = null

    class DataBean : Serializable {
        /**
         * Both maps use the same DeviceBeans shape, which holds one nullable list per platform.
         */
        var firmwareNotSupportDeviceInfoMap: DeviceBeans? = null
        var platformDisplayControl: ArrayList<SupportPlatform>? = null
        var platformLinkedDevicesMap: DeviceBeans? = null

    }

    class SupportPlatform : Serializable {
        /**
         * Pairs a string key with a boolean flag that defaults to false.
         */
        var key: String = ""
        var value: Boolean = false

    }

    class DeviceBeans : Serializable {
        var alexa: ArrayList<DeviceBean>? = null
        var googlehome: ArrayList<DeviceBean>? = null
    }
}
