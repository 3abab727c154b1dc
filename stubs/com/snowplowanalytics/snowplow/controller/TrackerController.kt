// Stand-in for snowplow-android-tracker (not served by any registry here): the tracker events are handed to. No collector is reached here: each event gets an id and is kept, in order, in trackedEvents.
package com.snowplowanalytics.snowplow.controller

import com.snowplowanalytics.snowplow.event.SelfDescribing
import java.util.Collections
import java.util.UUID

class TrackerController(val namespace: String, val endpoint: String) {
    val trackedEvents: MutableList<SelfDescribing> = Collections.synchronizedList(ArrayList())

    fun track(event: SelfDescribing): UUID {
        trackedEvents.add(event)
        return UUID.randomUUID()
    }
}
