package com.a4x.ble;

import android.bluetooth.le.ScanResult;

import app.device.model.ScanedBean;

/**
 * Implement to receive BLE advertisement data as each scan result arrives.
 */
public interface BleScanListener {
    /**
     * 回调广播数据
     * @param BScanedBean   包装类
     * @param scanResult ble的结果
     */
    void onScanResult(ScanedBean BScanedBean, ScanResult scanResult);
}
