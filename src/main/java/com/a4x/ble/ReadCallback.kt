/*
 * Adapts a ResultListener callback to a suspended coroutine, resuming it with an error or success
 * ApiResult.
 */
package com.a4x.ble

import app.device.model.BleDataBean
import com.ai.addxbase.ApiResult
import com.ai.addxbase.ResultListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ReadCallback internal constructor(private val continuation: CancellableContinuation<ApiResult<BleDataBean>>) :
    ResultListener<BleDataBean> {
    override fun onError(code: Int, msg: String?) {
        // Only an active continuation is resumed, so late or repeated callbacks are dropped.
        if (continuation.isActive) {
            continuation.resume(ApiResult.error(code, msg ?: ""))
        }
    }

    override fun onSuccess(code: Int, msg: String, data: BleDataBean?) {
        if (continuation.isActive) {
            // Success requires non-null data.
            continuation.resume(ApiResult.success(data!!))
        }
    }
}
