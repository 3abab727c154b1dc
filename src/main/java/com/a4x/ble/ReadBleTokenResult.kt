package com.a4x.ble

import com.ai.addxbase.ApiResult

suspend fun A4xBluetoothManager.readBleTokenResult(a4xBlueDataBean: BleData.BleDataBean): ApiResult<BleData.BleDataBean> {
    // Reads using the token carried by the given bean, which must be non-null.
    return readDataByA4xBleAsync(a4xBlueDataBean.bleToken!!)
}
