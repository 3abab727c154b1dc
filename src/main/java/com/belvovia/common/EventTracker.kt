/*
 * A lazily created singleton that forwards events to a swappable EventReporter. Events are dropped
 * while tracker is null, and a null map is sent as an empty one.
 */
package com.belvovia.common

class EventTracker private constructor() {
    var tracker: EventReporter? = null

    companion object {
        val shared by lazy { EventTracker() }
    }

    fun track(eventKey: String, map: Map<String, Any>? = null) {
        tracker?.track(eventKey, map ?: emptyMap<String, Any>())
    }
}
