/*
 * Fetches QR-code bind data for the given bind type, trying up to five times two seconds apart
 * while the coroutine stays active, and returns null if no attempt yields data.
 */
package com.ai.addxbind.devicebind

import com.ai.addx.model.response.BindCableResponse
import com.ai.addxbind.devicebind.network.BindNetwork
import kotlinx.coroutines.isActive

internal suspend fun kotlinx.coroutines.CoroutineScope.getQRCodeInfoWithRetry(
    type: BindType,
    ssid: String?,
    ssidPassword: String?,
    callback: BindCallback
): BindCableResponse.CableBindData? {
    val maxRetries = 5
    var retryCount = 0
    // Stops early if the scope is cancelled, even when retries remain.
    while (retryCount < maxRetries && isActive) {
        val cableResponse = when (type) {
            BindType.WIRE_QR -> BindNetwork.getQRCodeCableBitmap()
            BindType.SIM4G_QR -> BindNetwork.get4GBindInfo()
            else -> BindNetwork.getQRCodeInfo(ssid ?: "", ssidPassword ?: "")
        }
        if (cableResponse != null) {
            // Only BindListener callbacks receive progress code 10304 with the operation id.
            if (callback is BindListener) {
                callback.onProcess(10304, cableResponse.operationId)
            }
            return cableResponse
        }
        retryCount++
        // Wait before the next attempt; no wait after the last one
        if (retryCount < maxRetries) {
            kotlinx.coroutines.delay(2000)
        }
    }
    return null
}
