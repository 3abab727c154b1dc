/*
 * Binds a wired device: fetches its cable bind info, reports progress, starts the bind check,
 * connects the socket, then waits in the looper.
 */
package com.ai.addxbind.devicebind

import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.response.BindCableResponse
import com.ai.addxbind.devicebind.base.BindCheckManager
import com.ai.addxbind.devicebind.bluetooth.BleWifiManager
import com.ai.addxbind.devicebind.model.BindDeviceModel
import com.ai.addxbind.devicebind.network.BindNetwork

internal suspend fun BindCore.startBindByWire(model: BindDeviceModel, listener: BindCallback) {
    // Both values must be non-null; otherwise this throws before any network call.
    val wireDevice = model.wireDevice!!
    val userSn = wireDevice.userSn!!
    val cableInfo: BindCableResponse.CableBindData? =
        BindNetwork.getOptionIdForCable(userSn)
    // A failed lookup ends the bind with error -10304 before any check starts.
    if (cableInfo == null) {
        callbackError(listener, -10304, "wire bind ,wire bind info query failed,please retry start bind")
        return
    }
    notifyOver4GProcess(listener, cableInfo)
    BindCheckManager.get().startBindCheck(cableInfo.operationId)
    //连接有线设备，返回的 Runnable 用于释放 socket
    val releaseAction = BleWifiManager.INSTANCE.startConnectWireDevice(model, cableInfo.contents!!)
    try {
        listenerBindCheckLooper(listener)
    } finally {
        LogUtils.w("BindCore", "finally socket release")
        releaseAction.run()
    }
}
