/*
 * Holds what the bind flow knows about one discovered device: its scan result, serial number, AP
 * credentials and load progress. Once supportBindFlow, networkConnectivity and singleValue are
 * filled in, setSupportBindFlowByBleParse unpacks supportBindFlow into boolean flags and packs a
 * four-bit cableState. The cableEnabled, isNetoworkEnabled, supportCable and surpportWireLess
 * checks each read one bit of that value, and all four return false while cableState is null.
 * cableNetValue computes the same packed value on demand without storing it. Equality and hash
 * depend only on userSn.
 */
package com.ai.addxbind.devicebind.model

import android.bluetooth.le.ScanResult

import com.ai.addx.model.DeviceBean
import com.ai.addx.model.UserSnResponseData
import com.ai.addxbind.devicebind.bluetooth.BleDeviceSearcher

import java.io.Serializable

class WirelessDeviceModel : Serializable {
    var data: ScanResult? = null
    var localDataString: String = ""//本地数据
    var isDeviceOnServer: Boolean = true
    var name: String = ""
    var userSn: String = ""//设备sn
    var apSSID: String = ""//设备热点SSID
    var apPassword: String = ""//设备热点密码
    var safePassword: String = "" // 安全密码
    var wireMacAddress: String? = null
    var cableState: Int? = null
    var loadState: Int = 0//加载状态
    var loadDeviceStateIndex: IntArray? = null//加载设备信息
    var loadCableStateIndex: IntArray? = null//加载有线连接状态

    var userApInfo: UserSnResponseData.DeviceApInfo? = null

    var wirelessMacAddress: String? = null
    var time: Long = 0L
    var loadingStartTime: Long = 0
    var bindState: BleDeviceSearcher.BindState? = null
    var supportApConnect: Boolean = false
    var supportApPaired: Boolean = true
    var support4GBindFlow: Boolean = false
    var support5GWifi: Boolean = false
    var supportBindFlow: Int = 0
    var networkConnectivity: Int = 0
    var deviceInfo: DeviceBean? = null//设备信息
    var bindConnectionStatus: Int = 0
    var totalBTStr: String = ""
    var singleValue:Int = 0


    /**
     * Reads supportBindFlow bits 1, 6, 2 and 3 into the four support flags, then packs cableState.
     * For example, supportBindFlow 5 (bits 0 and 2), networkConnectivity 1 and singleValue 0 give
     * supportApPaired true, the other flags false, and cableState 8 + 4 + 2 = 14.
     */
    fun setSupportBindFlowByBleParse() {
        supportBindFlow.let {
            support4GBindFlow = (it and (1 shl 1)) != 0
            supportApConnect = (it and (1 shl 6)) != 0
            supportApPaired = (it and (1 shl 2)) != 0
            support5GWifi = (it and (1 shl 3)) != 0
            cableState = calculateNetValue(
                    (it and (1 shl 2)) != 0,
                    (it and (1 shl 0)) != 0,
                    (networkConnectivity and (1 shl 0)) != 0,
                    singleValue > 0
            )
        }
    }

    val cableNetValue: Int
        get() = supportBindFlow.let {
            calculateNetValue(
                    (it and (1 shl 2)) != 0,
                    (it and (1 shl 0)) != 0,
                    (networkConnectivity and (1 shl 0)) != 0,
                    singleValue > 0
            )
        }

    /**
     * Packs the four booleans into bits 3 down to 0 in argument order, so all true gives 15 and
     * all false gives 0. Callers pass supportBindFlow bits 2 and 0, then networkConnectivity bit
     * 0, then singleValue > 0.
     */
    private fun calculateNetValue(
        supportApPaired: Boolean,
        support4GBindFlow: Boolean,
        connected: Boolean,
        hasSingle: Boolean
    ): Int {
        var netValue: Int = 0
        if (supportApPaired) {
            netValue = netValue or (1 shl 3)
        }
        if (support4GBindFlow) {
            netValue = netValue or (1 shl 2)
        }
        if (connected) {
            netValue = netValue or (1 shl 1)
        }
        if (hasSingle) {
            netValue = netValue or (1 shl 0)
        }
        return netValue
    }

    /**
     * 是否支持有线网
     */
    fun cableEnabled(): Boolean {
        // Mask 4 is cableState bit 2, which comes from supportBindFlow bit 0; the infix and binds
        // tighter than ==, so the mask is applied before the comparison.
        return cableState != null && cableState!! and 4 == 4
    }

    /**
     * 是否有线网连接
     */
    fun isNetoworkEnabled(): Boolean {
        // Mask 8 is bit 3, which comes from supportBindFlow bit 2, the same bit that sets
        // supportApPaired.
        return cableState != null && cableState!! and 8 == 8
    }

    fun supportCable(): Boolean {
        // Mask 2 is bit 1, set when networkConnectivity bit 0 is set.
        return cableState != null && cableState!! and 2 == 2
    }

    /**
     * 是否支持无线网
     */
    fun surpportWireLess(): Boolean {
        // Mask 1 is bit 0, set when singleValue is positive.
        return cableState != null && cableState!! and 1 == 1
    }

    override fun toString(): String {
        return ("name = " + name + " sn = " + userSn
                + " localDataString = " + localDataString
                + " bindState = " + bindState
                + " apSSID = " + apSSID
                + " apPassword = " + apPassword
                + " userApInfo = " + userApInfo?.serialNumber
                + " cableState = " + cableState
                + " cableEnabled() = " + cableEnabled()
                + " isNetoworkEnabled() = " + isNetoworkEnabled()
                + " wireMacAddress = " + wirelessMacAddress
                + " cableMacAddress = " + wireMacAddress
                + " supportApConnect = " + supportApConnect
                + " supportBindFlow= " + supportBindFlow
                + " networkConnectivity = " + networkConnectivity
                + " bindConnectionStatus =" + bindConnectionStatus
                + " singleValue = " + singleValue
                )
    }

    override fun equals(other: Any?): Boolean {
        // Models with matching serial numbers compare equal, so hash-based collections treat a
        // re-scanned device with the same userSn as a duplicate.
        return userSn == (other as WirelessDeviceModel).userSn
    }

    override fun hashCode(): Int {
        return userSn.hashCode()
    }
}
