/*
 * Builds analytics events fluently and sends them to a Tracker. EventFactory.with binds a tracker
 * and module, and page() or simple() returns a builder that already holds app_module. Calls to
 * with and extras then add string-valued props. build records the event type and key, and the
 * resulting EventReporter logs the event and passes key and props to tracker.track.
 */
package analytics.tracking

import com.belvovia.common.utils.LogUtils

class EventReporter private constructor(private val tracker: Tracker, private val trackerKey:String, private val props: MutableMap<String, Any?>) {
    companion object

    fun track() {
        LogUtils.i("CommonReporter", "Track event: $trackerKey, props $props")
        tracker.track(trackerKey, props)
    }

    open class EventBuilder(open var tracker:Tracker){
        private val params  =  HashMap<String, Any?>()
        /**
         * Subclasses add app_event_type first, then call this, so each built props map holds
         * app_event_type, app_module (if set) and the event key under "key". An empty key is
         * logged, not rejected.
         */
        open fun build(key:String) : EventReporter {
            if (key.isEmpty()){
                LogUtils.e("CommonReporter","event report error key is null : ")
            }
            params ["key"] = key
            // The builder's own map is passed, not a copy, so later with() calls on this builder
            // also change this reporter's props.
            return EventReporter(tracker,key,params)
        }
        fun extras(map:Map<String, Any?>?) : EventBuilder {
            map?.forEach {
                with(it.key,it.value)
            }
            return this
        }
        fun module( module :String):EventBuilder {
            with("app_module",module)
            return this
        }
        fun track(key: String){
            build(key).track()
        }
        fun with(key:String, value:Any?):EventBuilder{
            if (params.containsKey(key)){
            }
            // A repeated key overwrites the earlier value. For example, with("count", 3) stores
            // "3" and with("x", null) stores "none".
            params[key] = when(value) {
                null -> "none"
                !is String ->value.toString()
                else ->value
            }
            return this
        }
    }
    class PageEventBuilder(override var tracker: Tracker):EventBuilder(tracker){
        override fun build(key:String) : EventReporter {
            with("app_event_type","page")
            return super.build(key)
        }
    }
    class SimpleEventBuilder(override var tracker: Tracker):EventBuilder(tracker){
        override fun build(key:String) : EventReporter {
            with("app_event_type","simple")
            return super.build(key)
        }
    }

    class EventFactory private constructor(private val tracker: Tracker,private val eventName:String) {
        companion object ModuleBinder {
            /**
             * For example, with(tracker, "cart").page() gives a PageEventBuilder holding
             * app_module="cart".
             */
            fun with(analytics: Tracker, module: String): EventFactory {
                return EventFactory(analytics, module)
            }
        }
        fun page() : EventBuilder {
            return PageEventBuilder(tracker).module(eventName)
        }
        fun simple():EventBuilder{
            return SimpleEventBuilder(tracker).module(eventName)
        }
    }
}
