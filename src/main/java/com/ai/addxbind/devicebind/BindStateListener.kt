/*
 * Forwards each reported event into a BindTrack.EventBuilder, copying every key-value pair with
 * with, then sends it via report.
 */
package com.ai.addxbind.devicebind

internal class BindStateListener : EventReporter {
    override fun report(key: String, values: HashMap<String, Any>) {

        BindTrack.EventBuilder(key).also { builder ->
            values.forEach { (name, value) ->
                builder.with(name, value)
            }
        }.report()
    }
}
