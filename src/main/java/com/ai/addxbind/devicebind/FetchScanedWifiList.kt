/*
 * Asks a BLE device for the Wi-Fi networks it has scanned and reports the outcome to a
 * ResultListener. The steps run in order: connect GATT through autoConnectA4xGatt, require a
 * non-empty bleToken, send the request, check the response length, then branch on the JSON code
 * field. Each check that fails stops the function and reports an error. Each outcome is reported
 * by launching a coroutine on the main dispatcher in the receiver scope, so callbacks run there
 * rather than in the caller's context.
 */
package com.ai.addxbind.devicebind

import com.a4x.ble.A4xBluetoothManager
import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.CoroutineDispatchers
import com.ai.addxbase.ResultListener
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import app.device.model.WifiInfoBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.fetchScanedWifiList(bleIdentifier: String, userSn: String, callback: ResultListener<List<WifiInfoBean>>) {
    if (!A4xBluetoothManager.instance.autoConnectA4xGatt(bleIdentifier, userSn)) {
        launch(CoroutineDispatchers.main()) { closeGattAndReportScanError(callback) }
        return
    }

    // Without a BLE session token the device cannot be queried
    if (A4xBluetoothManager.instance.bleToken == "") {
        launch(CoroutineDispatchers.main()) { closeGattAndReportScanError(callback) }
        return
    }

    val response = A4xBluetoothManager.instance.getCxScanedWifiListOverA4xBle()

    LogUtils.d("BindCore","response getScanedWifiListOverA4xBle : "+response)

    // A response this short cannot hold a JSON result
    if (response.length <= 5) {
        launch(CoroutineDispatchers.main()) { reportWifiResponseError(callback) }
        return
    }

    val responseObj: JSONObject = JSON.parseObject(response) ?: return
    // Code 0 parses the wifiList field into WifiInfoBean items; any other value, such as 3, goes
    // to reportWifiResponseErrorCode with that value.
    when (val code = responseObj["code"] as Int) {
        0 -> {
            val wifiList = JSON.parseArray("${responseObj["wifiList"]}", WifiInfoBean::class.java)
            launch(CoroutineDispatchers.main()) { reportWifiListSuccess(callback, wifiList) }
        }
        else -> launch(CoroutineDispatchers.main()) { reportWifiResponseErrorCode(code, callback) }
    }

}
