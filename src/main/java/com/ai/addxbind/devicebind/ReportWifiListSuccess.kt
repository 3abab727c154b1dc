/*
 * Delivers a scanned Wi-Fi list to the listener as a success with code 0.
 */
package com.ai.addxbind.devicebind

import com.ai.addxbase.ResultListener
import app.device.model.WifiInfoBean

fun reportWifiListSuccess(callback: ResultListener<List<WifiInfoBean>>, wifiList: List<WifiInfoBean>) {
        callback.onSuccess(0, "success getWifiList", wifiList)
}
