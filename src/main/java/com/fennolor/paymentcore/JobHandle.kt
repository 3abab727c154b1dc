/*
 * Wraps a coroutine Job so that a running payment can be cancelled with a user-cancel reason.
 */
package com.fennolor.paymentcore

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

/**
 * 用于取消支付时使用
 */
class JobHandle(var job: Job) : CancellablePayment() {
    override fun cancel() {
        this.job.cancel(CancellationException("cancel by user"))
    }
}
