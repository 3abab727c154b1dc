/*
 * Handler taking an optional Throwable that ignores it and only logs a cancel warning for the bind
 * check looper, naming the held continuation and callback.
 */
package com.ai.addxbind.devicebind

import com.belvovia.common.utils.LogUtils
import kotlinx.coroutines.CancellableContinuation

internal class BindCore_listenerBindCheckLooper_2_1(
    private val job: CancellableContinuation<Unit>,
    private val bindCallback: BindCallback,
) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        LogUtils.w(
            "BindCore",
            "job:$job callback:$bindCallback bind check looper is cancel",
        )
    }
}
