/*
 * A serializable pairing-device record that wraps either a wireless-device model or a wired-device
 * model and presents them through one set of accessors. Most derived getters prefer the wired
 * model's value when it is non-empty and otherwise fall back to the wireless model's. deviceType
 * decides which wrapped model drives supportWire, supportWireless, equals and hashCode. The
 * bind-flow checks read bits of supportBindFlow and require a non-empty bleIdentifier first.
 */
package com.ai.addxbind.devicebind.model

import com.ai.addx.model.UserSnResponseData
import java.io.Serializable

/**
 * @description：通用配对设备实体，屏蔽WirelessDevice和WireDevice
 */
open class BindDeviceModel(deviceType: Int? = 0) : Serializable {
    /**
     * Null or any value other than 0 or 1 falls to the else branches: supportWire gives false,
     * supportWireless gives true, equals gives false and hashCode gives 0.
     */
    var deviceType: Int? = deviceType
    var wirelessDevice: WirelessDeviceModel? = null
    var wireDevice: WireDeviceModel? = null
    var userSn: String? = null
    var serialNumber: String = ""
    var wireDeviceBindEnabled: Boolean = false
    var wireNetworkEnabled: Boolean = false
    var isFirstFind: Boolean = true
    var apInfo: String? = null
    var icon: String? = null
    var smallIcon: String? = null
    var apRuleTextDeviceStatePosition: String? = null
    /**
     * Last fallback for deviceName and modelNo when neither wrapped model supplies a value.
     */
    var displayModelNo: String? = null
    /**
     * 是否支持ap扫码直连<br></br>
     * 0-不支持 1-支持
     */
    var supportApConnect: Int? = null
    /**
     * The wireMacAddress and wirelessMacAddress getters read the wrapped models, not this field or
     * macAddress.
     */
    var wiredMacAddress: String? = null
    var macAddress: String? = null
    /**
     * 是否支持ap配置router{白表}<br></br>
     * 0-不支持 1-支持
     */
    var supportApSetWifi: Int? = null
    /**
     * 0-未连接
     * 1-连接wifi
     * 2-连接以太网口
     * 3-连接wifi和以太网口
     */
    var net: Int? = null

    /**
     * support4GBindFlow and supportTwowayBleWifiBindFlow return false while this is null or empty,
     * whatever supportBindFlow holds.
     */
    var bleIdentifier: String? = null

    /**
     * Bluetooth pairing flow
     * 0: None
     * 1: Bluetooth ProtoBuf, network cable activation, and APP screen wireless network
     * 2: Bluetooth ProtoBuf, smartcard-activated
     * 4: Bluetooth ProtoBuf, APP screen wireless network activation
     * 8: Bluetooth ProtoBuf, bluetooth network activation
     */
    var supportBindFlow = 0

    var networkConnectivity = 0 // 是否需要连接wifi 0:不需要 1:需要
    var singleValue = -1
    var bindConnectionStatus = 0 // 网络连接状态，
    var iccid = ""
    var mcc = ""
    var mnc = ""
    var apn = ""
    var apnv = 0

    var operationId: String? = null

    /**
     * iccid, mcc, mnc, apn, apnv and operationId are left out of this string.
     */
    override fun toString(): String {
        return "BindDeviceModel(deviceType=$deviceType, wirelessDevice=$wirelessDevice, wireDevice=$wireDevice, " +
                "userSn=$userSn, serialNumber='$serialNumber', wireDeviceBindEnabled=$wireDeviceBindEnabled, " +
                "wireNetworkEnabled=$wireNetworkEnabled, isFirstFind=$isFirstFind, apInfo=$apInfo, icon=$icon, " +
                "smallIcon=$smallIcon, apRuleTextDeviceStatePosition=$apRuleTextDeviceStatePosition, " +
                "displayModelNo=$displayModelNo, supportApConnect=$supportApConnect, " +
                "wiredMacAddress=$wiredMacAddress, macAddress=$macAddress, supportApSetWifi=$supportApSetWifi, " +
                "net=$net, bleIdentifier=$bleIdentifier, supportBindFlow=$supportBindFlow, " +
                "networkConnectivity=$networkConnectivity, singleValue=$singleValue, " +
                "bindConnectionStatus=$bindConnectionStatus)"
    }

    /**
     * These two flags are read back unchanged by cableEnabled and isNetoworkEnabled.
     */
    public fun updateCommonParams(wireDeviceBindEnabled: Boolean, wireNetworkEnabled: Boolean) {
        this.wireDeviceBindEnabled = wireDeviceBindEnabled
        this.wireNetworkEnabled = wireNetworkEnabled
    }

    /**
     * A null wired model counts as an empty localIcon, so the wireless model's icon is returned,
     * which may itself be null.
     */
    val deviceIconUrl: String? get() {
        if (wireDevice?.localIcon.isNullOrEmpty()) {
            return wirelessDevice?.userApInfo?.icon
        } else {
            return wireDevice?.localIcon
        }
    }

    /**
     * Order: the wireless model's displayModelNo, then its modelNo, when userApInfo exists;
     * otherwise, with a wired model, customModel or else the wireless model's name; otherwise the
     * displayModelNo field. Missing values become "".
     */
    public val deviceName: String get() {
        if (wirelessDevice != null && wirelessDevice?.userApInfo != null) {
            if (wirelessDevice?.userApInfo?.displayModelNo.isNullOrEmpty()) {
                return wirelessDevice?.userApInfo?.modelNo ?: ""
            }
            return wirelessDevice?.userApInfo?.displayModelNo ?: ""
        } else if (wireDevice != null) {
            if (wireDevice?.customModel.isNullOrEmpty()) {
                return wirelessDevice?.name ?: ""
            } else {
                return wireDevice?.customModel ?: ""
            }
        }
        return displayModelNo ?: ""
    }

    // 设备userSn
    public val deviceUserSn: String get() {
        // Wired userSn wins when non-empty, then wireless userSn, then "". equals does not use
        // this merged value.
        if (wireDevice?.userSn.isNullOrEmpty()) {
            return wirelessDevice?.userSn ?: ""
        }
        return wireDevice?.userSn ?: ""
    }

    // 设备有线mac的地址
    public val wireMacAddress: String? get() {
        if (wireDevice?.wiredMac.isNullOrEmpty()) {
            return wirelessDevice?.wireMacAddress
        }
        return wireDevice?.wiredMac
    }

    // 设备无线mac的地址
    public val wirelessMacAddress: String? get() {
        if (wireDevice?.wirelessMac.isNullOrEmpty()) {
            return wirelessDevice?.wirelessMacAddress
        }
        return wireDevice?.wirelessMac
    }

    // modelNo id
    public val modelNo: String get() {
        // Same branch order as deviceName but without the displayModelNo and customModel
        // overrides.
        return if (wirelessDevice != null && wirelessDevice?.userApInfo != null) {
            wirelessDevice?.userApInfo?.modelNo ?: ""
        } else if (wireDevice != null) {
            wirelessDevice?.name ?: ""
        } else {
            displayModelNo ?: ""
        }
    }

    /**
     * For deviceType 0 with both models present, only the wired model's supportCable is consulted.
     * The !! reads repeat the null check because these are mutable properties.
     */
    public fun supportWire(): Boolean {
        return when (deviceType) {
            0 -> {
                if (wireDevice != null) {
                    return wireDevice!!.supportCable()
                } else {
                    return if (wirelessDevice != null) {
                        wirelessDevice!!.supportCable()
                    } else {
                        false
                    }
                }
            }

            1 -> {
                return if (wireDevice != null) {
                    wireDevice!!.supportCable()
                } else {
                    false
                }
            }

            else -> {
                false
            }
        }
    }

    /**
     * Same model choice as supportWire. The else branch differs, returning true, so an unknown
     * deviceType reports wireless support.
     */
    public fun supportWireless(): Boolean {
        when (deviceType) {
            0 -> {
                if (wireDevice != null) {
                    return wireDevice!!.surpportWireLess()
                } else {
                    if (wirelessDevice != null) {
                        return wirelessDevice!!.surpportWireLess()
                    } else {
                        return false
                    }
                }
            }

            1 -> {
                if (wireDevice != null) {
                    return wireDevice!!.surpportWireLess()
                } else {
                    return false
                }
            }

            else -> {
                return true
            }
        }
    }

    public fun cableEnabled(): Boolean {
        return wireDeviceBindEnabled
    }

    public fun isNetoworkEnabled(): Boolean {
        return wireNetworkEnabled
    }

    /**
     * Reads the wireless model's flag only, so a wired-only record gives false.
     */
    public fun support5G(): Boolean {
        if (wirelessDevice != null) {
            return wirelessDevice!!.support5GWifi
        }
        return false
    }

    /**
     * Uses the wireless model's supportApConnect, not this class's Int field of the same name.
     */
    public fun supportAPDirectConnect(): Boolean {
        if (wirelessDevice != null) {
            return wirelessDevice!!.supportApConnect
        }
        return false
    }

    public fun supportWireAndWireless(): Boolean {
        // With deviceType 2, supportWire is false, so this is false even though supportWireless is
        // true.
        if (supportWire() && supportWireless()) {
            return true
        }
        return false
    }

    //-------------------------------- gprs ---------------------------------------
    public fun support4GBindFlow(): Boolean {
        if (bleIdentifier.isNullOrEmpty()) {
            return false
        }
        // Tests the 0x02 bit. For example, supportBindFlow 6 gives 6 and 2 = 2, so true.
        // supportBindFlow 5 gives 0, so false.
        return if ((this.supportBindFlow and 0x02) > 0) true else false
    }

    public fun supportTwowayBleWifiBindFlow(): Boolean {
        // Any one of bits 0x04, 0x08, or the 0x02 check above makes this true. For example,
        // supportBindFlow 8 gives true, while supportBindFlow 1 has none of these bits set and
        // gives false.
        if (bleIdentifier.isNullOrEmpty()) {
            return false
        }

        // 不是双向配网
        if ((this.supportBindFlow and 0x04) <= 0 && (this.supportBindFlow and 0x08) <= 0 && !support4GBindFlow()) {
            return false
        } else {
            return true
        }
    }

    /**
     * Only the userSn of the model chosen by this object's deviceType is compared. The other
     * object's deviceType is not checked, and a non-BindDeviceModel argument is treated as having
     * a null userSn.
     */
    override fun equals(other: Any?): Boolean {
        return when (deviceType) {
            0 -> {
                return wirelessDevice?.userSn == (other as? BindDeviceModel)?.wirelessDevice?.userSn
            }

            1 -> {
                return wireDevice?.userSn == (other as? BindDeviceModel)?.wireDevice?.userSn
            }

            else -> {
                return false
            }
        }
    }

    /**
     * Uses the same userSn that equals compares, giving 0 when it is missing, so records that are
     * equal share a hash.
     */
    override fun hashCode(): Int {
        return when (deviceType) {
            0 -> wirelessDevice?.userSn?.hashCode() ?: 0
            1 -> wireDevice?.userSn?.hashCode() ?: 0
            else -> 0
        }
    }
}
