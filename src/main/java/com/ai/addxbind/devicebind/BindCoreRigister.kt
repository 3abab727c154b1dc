/*
 * Keeps one shared BindCoreRigister, built lazily under a lock on the first get(), which holds the
 * last registered EventReporter.
 */
package com.ai.addxbind.devicebind

import kotlin.LazyThreadSafetyMode

class BindCoreRigister {

    var bindCoreProtocol: EventReporter? = null

    companion object {
        private val instance: Lazy<BindCoreRigister> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BindCoreRigister()
        }

        @JvmStatic
        fun get(): BindCoreRigister {
            return instance.value
        }
    }

    /**
     * Each call replaces the reporter stored by any earlier call.
     */
    fun register(core: EventReporter) {
        this.bindCoreProtocol = core
    }
}
