/*
 * Builds push analytics events fluently and sends them through one shared tracker. Each
 * EventBuilder collects key-value pairs and then reports them under its event key, with "push" as
 * the tracker's category.
 */
package com.ai.guard.vicohome.notification

import analytics.tracking.EventReporter
import com.a4x.log.track.DeviceInfoTracker
import java.util.HashMap

class PushTrack {

    class EventBuilder(eventKey: String) {
        var eventKey: String
        private val params: HashMap<String, kotlin.Any?>

        init {
            this.params = HashMap()
            this.eventKey = eventKey
        }

        fun with(key: String, value: kotlin.Any?): EventBuilder {
            // Writing a key a second time replaces the earlier value.
            params[key] = value
            return this
        }

        fun report() {
            INSTANCE.report(eventKey, params)
        }
    }

    private var tracker = EventReporter.EventFactory.with(DeviceInfoTracker(), "push")

    private fun report(eventKey: String, params: HashMap<String, kotlin.Any?>) {
        tracker.simple().extras(params).track(eventKey)
    }

    companion object {
        /**
         * Created on first report under a lock, so every builder reports through the same tracker.
         */
        private val INSTANCE: PushTrack by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PushTrack() }
    }
}
