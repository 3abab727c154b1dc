/*
 * Checks the 4G SIM network through the device: auto-connect for userSn, send a checkNet request
 * with the APN, and go on to check bind status only when the device returns code 0.
 */
package com.ai.addxbind.devicebind

import app.device.model.ApnInfoBean
import com.a4x.ble.A4xBluetoothManager
import com.belvovia.common.utils.LogUtils
import com.alibaba.fastjson.JSON

suspend fun BindCore.startCheckSim4GNet(userSn: String, listener: BindCallback, apn: ApnInfoBean) {
    A4xBluetoothManager.instance.run {
        if (!autoConnectA4xGattByUser(userSn)) {
            callbackError(listener, -404, "scan and auto select device error")
            return
        }
    }
    val response = A4xBluetoothManager.instance.run {
        // Because run is inline, this return exits startCheckSim4GNet itself; with no token, the
        // listener gets an error callback first.
        if (bleToken == "") {
            callbackError(listener, -404, "ble token is empty")
            return
        }
        requstUpdateInfoOverA4xBle("checkNet", apn)
    }
    LogUtils.d("BindCore", "response checkNet : $response")
    // Replies of five characters or fewer count as invalid, so JSON parsing is never tried on
    // them.
    if (response.length <= 5) {
        handleErrorAndGetDeviceLog(listener, -400, "device response is error")
        return
    }
    // A code value that is not an Int makes this cast throw.
    val code = JSON.parseObject(response).get("code") as Int
    if (code != 0) {
        handleErrorAndGetDeviceLog(listener, -401, "device response error code is:${code.toString()}")
        return
    }

    checkBindStatusOverA4xBle(listener)
}
