/*
 * Reads log entries from the device after a bind, one per BLE request, and records each one as a
 * tracked event. The token, version and connection state all come from the shared
 * A4xBluetoothManager instance. An end flag of 1, or old firmware, closes GATT and cancels the log
 * job held by BindCore.
 */
package com.ai.addxbind.devicebind

import com.a4x.ble.A4xBluetoothManager
import com.a4x.ble.utils.VersionUtils
import com.belvovia.common.EventTracker
import com.belvovia.common.utils.LogUtils
import com.alibaba.fastjson.JSON
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

private const val TAG = "BindCore"

/**
 * Polls log entries from the device over BLE and forwards them to the event tracker
 * until the device reports the end of the log or the connection goes away.
 */
internal suspend fun CoroutineScope.fetchDeviceLog(core: BindCore) {
    if (A4xBluetoothManager.instance.bleToken == "") {
        LogUtils.i(TAG, "Device Bind ok;BLE is closed, so token is null;")
        return
    }
    val version = A4xBluetoothManager.instance.version
    // Only firmware strictly newer than 2.0.0 is read; 2.0.0 itself compares equal and goes to the
    // else branch.
    if (version.isNotEmpty() && VersionUtils.compareVersions(version, "2.0.0") > 0) {
        while (isActive) {
            if (A4xBluetoothManager.instance.isA4xBleGattConnected) {
                if (A4xBluetoothManager.instance.bleToken == "") {
                    break
                }
                val jsonStr = A4xBluetoothManager.instance.getInfoOverA4xBle("getLog") as String
                // A reply of five characters or fewer counts as no entry, so the loop polls again.
                if (jsonStr.length > 5) {
                    val jsonObject = JSON.parseObject(jsonStr) ?: continue
                    try {
                        val deviceDateObject = jsonObject.getJSONObject("data")
                        val key = deviceDateObject.getString("key") ?: continue
                        val value = mutableMapOf<String, Any>()
                        // Every field except key becomes a property, so data {key:"a", n:1} tracks
                        // event "a" with {n:1}.
                        for (k in deviceDateObject.keys) {
                            if (k != "key")
                                value[k] = deviceDateObject[k] as Any
                        }
                        LogUtils.i(TAG, "deviceDateObject is $deviceDateObject")
                        EventTracker.shared.track(key, value)
                    } catch (e: Exception) {
                        LogUtils.i(TAG, "deviceDateObject is not right")
                        continue
                    }
                    // Read outside the try; a missing or non-Int "end" does not end polling.
                    val isLogEnd = jsonObject["end"] as? Int
                    LogUtils.i(TAG, "isLogEnd is $isLogEnd")
                    // The isActive recheck catches a cancellation that arrived while the entry was
                    // being handled.
                    if (!isActive || isLogEnd == 1) {
                        A4xBluetoothManager.instance.closeGATT()
                        core.logJob?.cancel(CancellationException("cancel job:${core.logJob} , stopGetLogJob"))
                        break
                    }
                }
            } else {
                break
            }
        }
    } else {
        // Older firmware, or an empty version, gets no log reads; the link closes at once.
        A4xBluetoothManager.instance.closeGATT()
        core.logJob?.cancel(CancellationException("cancel job:${core.logJob} , stopGetLogJob"))
        LogUtils.i(TAG, "BLE version error")
    }
}
