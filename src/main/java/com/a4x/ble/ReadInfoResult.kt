package com.a4x.ble

import com.ai.addxbase.ApiResult
import app.device.model.BleDataBean

/**
 * 读取设备信息
 */
suspend fun A4xBluetoothManager.readInfoResult(): ApiResult<BleDataBean> = readDataByA4xBleAsync(bleToken!!)
