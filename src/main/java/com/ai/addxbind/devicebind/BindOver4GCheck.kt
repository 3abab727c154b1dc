/*
 * Runs the 4G bind check, starting a BLE status check alongside the looper polling for the cable
 * operation id.
 */
package com.ai.addxbind.devicebind

import com.ai.addx.model.response.BindCableResponse
import com.ai.addxbind.devicebind.base.BindCheckManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun BindCore.startBindOver4GCheck(
    scope: CoroutineScope,
    cableInfo: BindCableResponse.CableBindData,
    listener: BindCallback
) {
    // Launched so it runs concurrently rather than blocking the looper below.
    scope.launch {
        checkBindStatusOverA4xBle(listener)
    }
    BindCheckManager.get().startBindCheck(cableInfo.operationId)
    listenerBindCheckLooper(listener)
}
