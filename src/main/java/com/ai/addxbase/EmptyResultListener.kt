/*
 * A ResultListener whose callbacks do nothing, left open so that subclasses override only what
 * they need.
 */
package com.ai.addxbase

open class EmptyResultListener<T> : ResultListener<T> {
    override fun onSuccess(code: Int, msg: String, data: T?) {

    }

    override fun onError(code: Int, msg: String?) {

    }
}
