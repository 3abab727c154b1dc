/*
 * Filters success callbacks: four reserved negative codes go to logoutWhenError instead, and every
 * other code reaches doOnSuccess.
 */
package com.ai.addxbase

abstract class AbstractResultListener<T> : ResultListener<T> {

    override fun onSuccess(code: Int, msg: String, data: T?) {
        // Both -1025 and -1022 pass 0, so logoutWhenError cannot tell them apart.
        when(code){
            -1025 -> logoutWhenError(0)
            -1024 -> logoutWhenError(-2)
            -1023 -> logoutWhenError(-1)
            -1022 -> logoutWhenError(0)
            else -> doOnSuccess(code, msg, data)
        }
    }

    override abstract fun onError(code: Int, msg: String?)
    abstract fun doOnSuccess(code: Int, msg: String, data: T?)
    abstract fun logoutWhenError(code:Int)
}
