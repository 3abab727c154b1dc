/*
 * Maps the JSON body of a device attributes response. The top-level data field holds a
 * DeviceAttributesBean. The nested Serializable holders model fixed attributes, real-time status,
 * SD card usage, and modifiable settings with their options and integer ranges. Each class only
 * holds mutable values and has no logic. Non-null numbers and booleans keep their 0 or false
 * defaults when a key is absent, and nullable ones stay null.
 */
package com.ai.settingcore.model.response

import com.ai.addx.model.DeviceBean
import com.ai.addx.model.DeviceSupportJson
import com.ai.addx.model.response.BaseResponse
import com.alibaba.fastjson.annotation.JSONField
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * data stays null until a deserializer fills it, so callers must handle a response that has no
 * body.
 */
class DeviceAttributesResponse : BaseResponse() {
    var data: DeviceAttributesBean? = null

    class leastAndMost : Serializable {
        var at_leat: Int = 0
        var at_most: Int = 0
        var checkables: List<String>? = null
    }

    /**
     * Sizes arrive as plain Ints with no unit conversion here, and formatStatus is kept as a raw
     * code.
     */
    class SDCard : Serializable {
        var formatStatus: Int = 0
        var free: Int = 0
        var total: Int = 0
        var used: Int = 0
    }

    class FixedAttributes : Serializable {
        var iccid: String? = null
        var icon: String? = null
        var macAddress: String? = null
        var modelCategory: Int = 0
        var modelNo: String? = null
        var displayModelNo: String? = null
        var smallIcon: String? = null
        var userSn: String? = null
        /**
         * Unlike the other support flags, this one is nullable, so an explicit JSON null leaves it
         * null despite the false default.
         */
        var support12Hours: Boolean? = false
        var supportIndoor: Boolean = false
        var supportStarlightSensor: Boolean = false
        var supportPirAi: Boolean = false
        var supportWhiteLight: Boolean = false
        var supportOtaAutoUpgrade: Boolean = false
        var wiredMacAddress: String? = null
        var roleName: String? = null
        var quantityCharge: Boolean = false
        var canStandby: Int = 0
        var supportJson: DeviceSupportJson? = null
        var supportManualFloodlightSwitch: Boolean = false
        var supportManualFloodlightLuminance: Boolean = false
        var supportTriggerFloodlightSwitch: Boolean = false
        var supportPlanFloodlightSwitch: Boolean = false
        var supportPlanFloodlightLuminance: Boolean = false
        var floodlightLuminanceRange: DeviceBean.DeviceSupportIntRange? = null
        var triggerFloodlightCooldownTimeOptions: List<String>? = null
    }

    class RealTimeAttributes : Serializable {
        var imei: String? = null
        var iccid: String? = null
        var mcuNumber: String? = null
        var ip: String? = null
        /**
         * Both annotations map the wire key isCharging onto charging, so Gson and fastjson agree;
         * removing either one breaks that library's mapping.
         */
        @SerializedName("isCharging")
        @JSONField(name = "isCharging")
        var charging: Int = 0
        var networkName: String? = null
        var deviceStatus: Int = 0
        var signalStrength: Int = 0
        var deviceNetType: Int = 0
        var online: Int = 0
        var offlineTime: Int = 0
        var wifiChannel: Int? = 0
        var firmwareId: String? = null
        var newestFirmwareId: String? = null
        var chargingMode: Int = 0
        var batteryLevel: Int? = null
        var sdCard: SDCard? = null
        var simStatus: Int? = null
        var signalLevel: Int? = null
        var simThirdParty: Int? = null
        var whiteLight: Int? = null
        var firmwareStatus: Int? = null
        var displayGitSha: String? = null
    }

    class Modifiable : Serializable {
        /**
         * value is typed Any?, so its runtime type depends on the JSON and the parser, and callers
         * must check it before casting.
         */
        var value: Any? = null
        var name: String = ""
        var type: String? = null
        var disabled: Boolean = false
        var disabledOptions: List<String>? = null
        var options: List<Any>? = null
        var intRange: InitRange? = null
    }

    /**
     * Gives an integer range as min, max and interval, each 0 when absent.
     */
    class InitRange : Serializable {
        var max = 0
        var min = 0
        var interval: Int = 0
    }
}
