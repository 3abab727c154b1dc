/*
 * Turns one service listener result into a coroutine resume, unregistering itself from the
 * executor first so later notifications skip it.
 */
package com.a4x.paymentcore.google

import com.fennolor.paymentcore.OutcomeCallback
import com.fennolor.paymentcore.PayResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class GoogleResultContinuation(
    private val executor: GoogleExcutorImpl,
    private val continuation: CancellableContinuation<PayResult>
) : OutcomeCallback {
    override fun onResult(result: PayResult) {
        executor.serviceListeners.remove(this)
        continuation.resume(result)
    }
}
