/*
 * Keeps one AppInitCallback on a lazily created shared instance. registerBaseCoreCall replaces any
 * earlier callback, and baseCoreCall is null until it is called.
 */
package com.ai.addxbase

import kotlin.LazyThreadSafetyMode

class BaseCoreCallRegister {

    companion object {
        private val instance: BaseCoreCallRegister by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BaseCoreCallRegister()
        }

        @JvmStatic
        fun get(): BaseCoreCallRegister {
            return instance
        }
    }

    var baseCoreCall: AppInitCallback? = null

    fun registerBaseCoreCall(core: AppInitCallback) {
        this.baseCoreCall = core
    }

}
