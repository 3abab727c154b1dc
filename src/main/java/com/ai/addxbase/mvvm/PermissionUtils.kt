package com.ai.addxbase.mvvm

import rx.Observable
import rx.functions.Func1
import java.util.concurrent.TimeUnit

/**
 * Retry policy for Observable.retryWhen: each error resubscribes after delayMillis, up to
 * maxRetries times; the error after the last retry ends the stream.
 */
class PermissionUtils(private val maxRetries: Int, private val delayMillis: Long) :
    Func1<Observable<out Throwable>, Observable<*>> {

    private var retryCount = 0

    override fun call(errors: Observable<out Throwable>): Observable<*> =
        errors.flatMap { error ->
            if (++retryCount <= maxRetries) {
                Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
            } else {
                Observable.error<Long>(error)
            }
        }
}
