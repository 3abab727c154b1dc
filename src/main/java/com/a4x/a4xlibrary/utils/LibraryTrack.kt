/*
 * Reports library analytics events through one lazily created LibraryTrack: EventBuilder collects
 * parameters, and report() sends them through that shared instance with the current user id added.
 */
package com.a4x.a4xlibrary.utils

import analytics.tracking.EventReporter.EventFactory
import com.a4x.log.track.DeviceInfoTracker
import com.ai.addxbase.AccountManager
import java.util.HashMap

/**
 * 单例便捷调用，支持链式处理。
 */
class LibraryTrack {
    private var tracker: EventFactory =
        EventFactory.with(
            DeviceInfoTracker(), "library"
        )

    companion object {
        // SYNCHRONIZED means concurrent first calls to get() create only one instance.
        private val instance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LibraryTrack()
        }

        fun get(): LibraryTrack {
            return instance.value
        }
        // Each call starts a simple event, adds the user id as a string, then the builder's
        // params, and tracks it under eventKey.
        private fun trackEvent(track: LibraryTrack, eventKey: String, params: HashMap<String,Any?>){
            track.tracker
                .simple()
                .with("property_user_id", AccountManager.getInstance().userId.toString())
                .extras(params)
                .track(eventKey)
        }
    }


    class EventBuilder ( var eventKey : String) {
        private val params = HashMap<String, Any?>()

        fun with(key: String, value: Any?) : EventBuilder{
            // Reusing a key keeps the last value, and null values are kept as entries.
            this.params[key] = value
            return this
        }

        fun report(){
            // report() may be called more than once, and each call sends every param added so far.
            trackEvent(get(), eventKey, params)
        }
    }

}
