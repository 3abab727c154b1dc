package com.ai.addxbase

import android.app.Activity
import com.idlefish.flutterboost.FlutterBoost

/**
 * The FlutterBoost event hub under the names the base module uses: listeners for events that
 * Flutter pages send to the platform, and events sent to Flutter pages.
 */
object EventCenter {

    /** Handle of one added listener; remove() takes the listener off the hub. */
    fun interface Subscription {
        fun remove()
    }

    /** Told of an event a Flutter page sends under the key it was added for. */
    interface EventListener {
        fun onReceive(eventKey: String, arguments: Map<String, Any?>)
    }

    /** Told of an event together with the key it was sent under. */
    interface EventListener2 {
        fun onEvent(localKey: String?, params: Map<String, Any>?)
    }

    object Event {
        object Wrapper {
            /** Extracts a text value from the target it is given. */
            interface Handler2 {
                fun extract(target: Any?): String
            }
        }
    }

    class ActivityTracker private constructor() {

        fun addEventListener(eventKey: String, listener: EventListener): Subscription {
            val remover = FlutterBoost.instance().addEventListener(eventKey) { key, args ->
                listener.onReceive(key, args ?: emptyMap())
            }
            return Subscription { remover.remove() }
        }

        fun sendEventToFlutter(eventKey: String, arguments: Map<String, Any?>) {
            FlutterBoost.instance().sendEventToFlutter(eventKey, HashMap<String, Any?>(arguments))
        }

        fun currentActivity(): Activity? = FlutterBoost.instance().currentActivity()

        companion object {
            private val INSTANCE = ActivityTracker()

            @JvmStatic
            fun instance(): ActivityTracker = INSTANCE
        }
    }
}
