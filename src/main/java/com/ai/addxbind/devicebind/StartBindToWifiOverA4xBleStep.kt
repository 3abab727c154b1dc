/*
 * Runs one bind step: BLE status checking runs in a child coroutine of the caller's scope while
 * this function starts the bind check and suspends on the check looper.
 */
package com.ai.addxbind.devicebind

import com.ai.addx.model.BindApResponse
import com.ai.addxbind.devicebind.base.BindCheckManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 并行启动 A4x BLE 绑定状态检测，然后开始绑定检查并等待检查轮询结束。
 */
suspend fun CoroutineScope.startBindToWifiOverA4xBleStep(
    core: BindCore,
    result: BindApResponse.DataBean,
    ssid: String,
    ssidPassword: String,
    listener: BindCallback
) {
    // Launched rather than awaited, so the BLE check runs alongside the bind check instead of
    // delaying its start.
    launch {
        core.checkBindStatusOverA4xBle(listener)
    }
    // Starts the check for this response's operation before the looper is awaited.
    BindCheckManager.get().startBindCheck(result.operationId, ssid, ssidPassword)
    core.listenerBindCheckLooper(listener)
}
