/*
 * Starts a low-latency BLE scan and suspends until the first matching device is reported, then
 * returns it. The scan callback pushes devices into a callbackFlow, and taking the first element
 * closes the flow, which runs awaitClose and stops the scan.
 */
package com.a4x.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings

import com.belvovia.common.utils.LogUtils

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first

suspend fun scanForDevice(
    macAddr: String,
    userSn: String?,
    scanner: BluetoothLeScanner?
): BluetoothDevice =
    callbackFlow {
        val scanCallback: ScanCallback = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                val scannedDevice = result.device
                LogUtils.i("a4xBleManager", "Bluetooth Device Scanned Addr: ${scannedDevice.address}")
                // 异常操作无抛出，光记录日志
                if (channel.isClosedForSend) {
                    LogUtils.w(
                        "a4xBleManager",
                        "Bluetooth device was scanned, but channel is already closed"
                    )
                    return
                }
                // Non-suspending send from the scanner callback; a failed send is ignored.
                trySend(scannedDevice)
            }

            override fun onScanFailed(errorCode: Int) {
                // A failure is only logged, so the caller keeps waiting.
                LogUtils.e("a4xBleManager", "Scan failed $errorCode")
            }
        }
        val scanSetting = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .build()
        // An empty address means no address filter, leaving a null filter entry.
        var scanFilter = if (macAddr == "") null else ScanFilter.Builder().setDeviceAddress(macAddr).build()
        // A serial number filter replaces the address filter
        if (!userSn.isNullOrEmpty()) {
            // Matches the serial number's bytes in manufacturer data keyed by 5382.
            scanFilter = ScanFilter.Builder().setManufacturerData(
                5382,
                userSn!!.toByteArray()
            ).build()
        }
        // With a null scanner no scan starts and the call suspends until cancelled.
        scanner?.startScan(listOf(scanFilter), scanSetting, scanCallback)
        awaitClose {
            scanner?.stopScan(scanCallback)
        }
    }.first()
