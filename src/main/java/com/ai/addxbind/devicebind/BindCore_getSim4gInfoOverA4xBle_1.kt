/*
 * Fetches SIM and 4G info from a device over an A4x BLE GATT link and reports the result to a
 * ResultListener on the main dispatcher. It connects using the device's BLE identifier and userSn,
 * requires a BLE token, sends the get4GInfo request, then parses the JSON reply. A non-zero "code"
 * is passed through as the error code, while code 0 yields a Sim4gInfoBean built from "sim" and
 * "singleValue".
 */
package com.ai.addxbind.devicebind

import com.a4x.ble.A4xBluetoothManager
import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.CoroutineDispatchers
import com.ai.addxbase.ResultListener
import com.ai.addxbind.devicebind.model.BindDeviceModel
import app.device.model.Sim4gInfoBean
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.BindCore_getSim4gInfoOverA4xBle_1(
    deviceInfo: BindDeviceModel,
    callback: ResultListener<Sim4gInfoBean>,
) {
    val a4xBluetoothManager = A4xBluetoothManager.instance
    // Suspends until the connect attempt settles; userSn must be non-null, or the !! throws before
    // any callback runs.
    val connected = a4xBluetoothManager.autoConnectA4xGatt(
        deviceInfo.bleIdentifier,
        deviceInfo.userSn!!
    )
    if (!connected) {
        launch(CoroutineDispatchers.main()) {
            callback.onError(-3, "gatt connect fail")
        }
        return
    }

    // No BLE token yet: report it as a failed connect
    if (A4xBluetoothManager.instance.bleToken == "") {
        launch(CoroutineDispatchers.main()) {
            callback.onError(-3, "gatt connect fail: no ble token")
        }
        return
    }

    var response = A4xBluetoothManager.instance.getInfoOverA4xBle("get4GInfo")
    LogUtils.d("BindCore", "response get4GInfo : $response")

    // A reply of five characters or fewer counts as no response, so a four-character reply reports
    // error -8.
    if (response.length <= 5) {
        launch(CoroutineDispatchers.main()) {
            callback.onError(-8, "gatt response null")
        }
        return
    }

    val jsonObject: JSONObject? = JSON.parseObject(response)

    if (jsonObject == null) {
        return
    }

    val code: Int = jsonObject.get("code") as Int
    if (code != 0) {
        launch(CoroutineDispatchers.main()) {
            callback.onError(code, "get4GInfo fail")
        }
        return
    }

    launch(CoroutineDispatchers.main()) {
        callback.onSuccess(0, "success get4GInfo",
            Sim4gInfoBean().apply {
                sim = jsonObject.get("sim").toString()
                singleValue = jsonObject.get("singleValue") as Int
            }
        )
    }
}
