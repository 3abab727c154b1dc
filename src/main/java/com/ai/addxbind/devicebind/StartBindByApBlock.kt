/*
 * Runs a wireless bind. It queries wireless bind info from the network using the stored local bind
 * code and reports the operation id as progress. It then starts a Bluetooth connect carrying the
 * bind text, a Bluetooth device search and bind checking for that operation id. It suspends in the
 * core's bind-check loop and always releases the connection and the search listener afterwards.
 */
package com.ai.addxbind.devicebind

import com.belvovia.common.utils.LogUtils
import com.ai.addxbind.devicebind.BindCore.DeviceSearchCallback
import com.ai.addxbind.devicebind.BindCore.WifiConnectCallback
import com.ai.addxbind.devicebind.base.BindCheckManager
import com.ai.addxbind.devicebind.bluetooth.BleWifiManager
import com.ai.addxbind.devicebind.bluetooth.DeviceSearcher
import com.ai.addxbind.devicebind.model.BindDeviceModel
import com.ai.addxbind.devicebind.network.BindNetwork
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.startBindByApBlock(
    ssid: String,
    ssidPassword: String?,
    core: BindCore,
    callback: BindCallback,
    bindDeviceModel: BindDeviceModel
) {
    // 查询无线绑定信息，返回 bindText
    val bindCodeLocal = BindCodeStore.bindCodeLocal
    // A null Wi-Fi password is sent as an empty string.
    val wirelessInfo = BindNetwork.getWirelessInfo(
        ssid,
        ssidPassword ?: "",
        bindCodeLocal,
    )
    // The query failed, so -10304 is reported and the function returns before any Bluetooth or
    // check work starts, leaving nothing to release.
    if (wirelessInfo == null) {
        core.callbackError(
            callback, -10304, "wireless bind ,query info failed,please retry and restart bind"
        )
        return
    }
    (callback as? BindListener)?.onProcess(10304, wirelessInfo.operationId)

    // 走蓝牙搜索并连接
    val connectWirelessRelease = BleWifiManager.INSTANCE.startConnectWirelessDevice(bindDeviceModel,
        wirelessInfo.bindText,
        WifiConnectCallback(this, callback, wirelessInfo, core))
    val searchListener = DeviceSearchCallback(this, bindDeviceModel, core, callback)
    DeviceSearcher.get().startSearchInternal(searchListener, DeviceSearcher.StartType.BLUETOOTH)
    BindCheckManager.get().startBindCheck(wirelessInfo.operationId, ssid, ssidPassword)
    // The finally block also runs if the loop throws or the coroutine is cancelled.
    try {
        // 轮询检查绑定进度，直到走完流程
        core.listenerBindCheckLooper(callback)
    } finally {
        LogUtils.w("BindCore", "finally startWirelessBind release")
        connectWirelessRelease.run()
        // 一定要有这个  否则会一直搜索蓝牙
        DeviceSearcher.get().removeListenerAndStopSearchIfListenerNull(searchListener)
    }
}
