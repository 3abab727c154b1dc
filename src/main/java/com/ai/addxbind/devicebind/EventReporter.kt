package com.ai.addxbind.devicebind

/**
 * Where the bind core sends its own events (network changes, socket steps, bind check steps):
 * a key and its values. The app registers one through BindCoreRigister.
 */
interface EventReporter {
    fun report(key: String, values: HashMap<String, Any>)
}
