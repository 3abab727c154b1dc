/*
 * Suspends on the single-device request for the given serial number and returns its nullable
 * response unchanged, without checking the result code.
 */
package com.ai.addxsettings.viewmodel

import com.ai.addx.model.request.SerialNoEntry
import com.ai.addx.model.response.GetSingleDeviceResponse
import com.ai.addxbase.GlobalSwap.await
import com.ai.addxnet.ApiClient

suspend fun requestSingleDevice(
    sn: String
): GetSingleDeviceResponse? {
    return ApiClient.getInstance().getSingleDevice(
        SerialNoEntry(
            sn
        )
    ).await()
}
