/*
 * Holds the settings for joining a device's Wi-Fi network. Three factory methods fill the
 * identifiers, SSID and password from a stored local record, from a DeviceBean, or from explicit
 * values. The remaining fields keep their defaults.
 */
package com.ai.addxbase.bluetooth

import com.ai.addx.model.DeviceBean

class WifiConfig {
    var userSN: String = ""
    var serialNumber: String = ""
    var ssid: String = ""
    var password:String? = ""
    var dependLogin:Boolean = true
    var connectWifiWithBSSID = true
    /**
     * Default timeout is 50*1000 ms, i.e. 50 seconds.
     */
    var timeOut: Long = 50*1000L
    var timeOutRunnable: Runnable? = null


    companion object Factory{
        @JvmStatic
        fun defaultConfig(userSN: String): WifiConfig {
            // Throws IllegalArgumentException when no stored record exists for userSN or the
            // record has no SSID; both cases share one message.
            val b = APDeviceManager.INSTANCE.getLocalApDeviceInfo(userSN)
                ?: throw IllegalArgumentException("local userSN $userSN not exist")
            if (b.apDeviceSSID==null) {
                throw IllegalArgumentException("local userSN $userSN not exist")
            }else{
                return WifiConfig().apply {
                    ssid = b.apDeviceSSID?:""
                    password = b.apDeviceSSIDPassword
                    // The returned config takes userSN from the record, falling back to an empty
                    // string, rather than from the argument.
                    this.userSN =  b.userSn?:""
                    serialNumber = b.serialNumber?:""
                }
            }
        }

        @JvmStatic
        fun default(device: DeviceBean): WifiConfig {
            return WifiConfig().apply {
                userSN = device.userSn ?: ""
                serialNumber = device.serialNumber ?: ""
                ssid = device.apDeviceSSID ?: ""
                // Password may stay null here, while the other fields fall back to empty strings.
                password = device.apDeviceSSIDPassword
            }
        }

        @JvmStatic
        fun defaultConfig(userSN: String, serialNumber: String, ssid: String, password: String): WifiConfig {
            return WifiConfig().apply {
                this.userSN = userSN
                this.serialNumber = serialNumber
                this.ssid = ssid
                this.password = password
            }
        }
    }
}
