/*
 * Closes the Bluetooth GATT connection, records a wifi-list failure event with code -404, and then
 * reports that same code to the callback's onError.
 */
package com.ai.addxbind.devicebind

import app.device.model.WifiInfoBean
import com.a4x.ble.A4xBluetoothManager
import com.ai.addxbase.ResultListener

internal fun closeGattAndReportScanError(
    callback: ResultListener<List<WifiInfoBean>>
) {
    A4xBluetoothManager.instance.closeGATT()
    BindHelper.bindSDKSelfTrack(
        "bind_get_wifi_list_fail",
        "error_code" to "-404",
        "error_msg" to "get wifi scan and auto select device error"
    )
    callback.onError(-404, "scan and auto select device error")
}
