/*
 * Delegates to an async token-based read; bleToken must not be null.
 */
package com.a4x.ble

import app.device.model.BleDataBean
import com.ai.addxbase.ApiResult

/**
 * 读取扫描到的无线列表
 */
suspend fun A4xBluetoothManager.readCxScanedWifiList(): ApiResult<BleDataBean> {
    return readDataByA4xBleAsync(bleToken!!)
}
