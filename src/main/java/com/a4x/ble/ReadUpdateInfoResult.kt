package com.a4x.ble

import com.ai.addxbase.ApiResult
import app.device.model.BleDataBean

/**
 * 读取设备升级信息
 */
suspend fun A4xBluetoothManager.readUpdateInfoResult(): ApiResult<BleDataBean> = readDataByA4xBleAsync(bleToken!!)
