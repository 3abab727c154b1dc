/*
 * Result callback contract; default arguments let Kotlin callers pass only a code.
 */
package com.ai.addxbase

interface ResultListener<T> {
    fun onSuccess(code: Int, msg: String = "", data: T? = null)
    fun onError(code: Int, msg: String? = null)
}
