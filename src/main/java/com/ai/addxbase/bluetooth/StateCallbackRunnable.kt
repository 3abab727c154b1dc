/*
 * Invokes a tagged event's listener: mode 0 calls onClose, any other mode onOpen.
 */
package com.ai.addxbase.bluetooth

class StateCallbackRunnable(private val callback: TaggedEvent<*>, private val mode: Int) : Runnable {
    override fun run() {
        when(mode){
            0 -> callback.listener.onClose()
            else -> callback.listener.onOpen()
        }
    }
}
