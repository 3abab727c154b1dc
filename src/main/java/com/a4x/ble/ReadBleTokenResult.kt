/*
 * Reads BLE data via the bean's token, which must not be null.
 */
package com.a4x.ble

import app.device.model.BleDataBean
import com.ai.addxbase.ApiResult

suspend fun A4xBluetoothManager.readBleTokenResult(a4xBlueDataBean: BleDataBean): ApiResult<BleDataBean> {
    return readDataByA4xBleAsync(a4xBlueDataBean.bleToken!!)
}
