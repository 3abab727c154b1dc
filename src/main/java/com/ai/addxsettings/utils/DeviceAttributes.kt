/*
 * Keeps one device's attribute bean in a process-wide lazy singleton and exposes flags and
 * identifiers read from its fixed and real-time sections. Every getter walks the bean null-safely,
 * so until a bean is set the nullable getters return null. setAttributes stores the bean after
 * giving it its own mutable copy of the modifiable list, while the attr setter stores a bean
 * unchanged.
 */
package com.ai.addxsettings.utils

import com.ai.settingcore.model.response.DeviceAttributesBean
import com.ai.settingcore.model.response.DeviceAttributesResponse

class DeviceAttributes {

    private var attributesBean: DeviceAttributesBean? = null

    var attr:DeviceAttributesBean?
    get() = attributesBean
        set(value){
            attributesBean =value
        }

    /**
     * The copy replaces the list on the passed bean itself, which is stored and not cloned, so
     * callers can later edit the list in place; a null list stays null.
     */
    fun setAttributes(attributesBean: DeviceAttributesBean) {
        //复制为新的可变列表
        val newApi2CnrMinCfg = attributesBean.modifiableAttributes?.toMutableList()
        attributesBean.modifiableAttributes = newApi2CnrMinCfg
        this.attributesBean = attributesBean
    }

    val attributes: DeviceAttributesBean? get() = attributesBean

    /**
     * 是否校验
     */
    private var calibration = false
    var isCalibration: Boolean
        get() = calibration
        set(calibration) {
        this.calibration = calibration
    }


    /**
     * True only when the real-time ICCID is present and non-empty; a missing bean or section gives
     * false.
     */
    fun is4GDevice(): Boolean = ! attributesBean?.realTimeAttributes?.iccid.isNullOrEmpty()
    val deviceIsAdmin: Boolean
        get() {
            return  (attributesBean?.fixedAttributes?.roleName !="admin")
        }

    val supportPirAi: Boolean? get() = attributesBean?.fixedAttributes?.supportPirAi

    val supportStarlightSensor: Boolean? get() = attributesBean?.fixedAttributes?.supportStarlightSensor

    val supportWhiteLight: Boolean? get() = attributesBean?.fixedAttributes?.supportWhiteLight

    fun getIsWiredNet(): Boolean = attributesBean?.realTimeAttributes?.deviceNetType == 1

    //设备是否处于休眠状态
   val deviceIsSleep get() =  attributesBean?.realTimeAttributes?.deviceStatus == 3

    val supportIndoor: Boolean? get() = attributesBean?.fixedAttributes?.supportIndoor

    //设备是否离线
    val deviceIsOffline: Boolean
        get() {
            val attr = attributesBean?.realTimeAttributes
            // Missing real-time attributes count as not offline. Even with online equal to 0,
            // status codes 11 and 12 are kept out of the offline result.
            val isOffline = attr != null && attr.online == 0 && attr.deviceStatus != 11 && attr.deviceStatus != 12
            return isOffline
        }

    //获取设备类型
    val modelCategory: Int? get() {
        return attributesBean?.fixedAttributes?.modelCategory
    }

    fun getSN(): String? {
        return attributesBean?.fixedAttributes?.userSn
    }
    val serialNumber: String? get() {
        return attributesBean?.serialNumber
    }

    val modifiableAttributes: List<DeviceAttributesResponse.Modifiable>? get() {
        return attributesBean?.modifiableAttributes
    }

    companion object {
        /**
         * Built on first access; the synchronized lazy makes concurrent first callers share the
         * same instance.
         */
        @JvmStatic
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DeviceAttributes() }


    }
}
