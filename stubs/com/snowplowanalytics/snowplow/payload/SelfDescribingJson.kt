// Stand-in for snowplow-android-tracker (not served by any registry here): a JSON value tagged with the schema that describes it.
package com.snowplowanalytics.snowplow.payload

class SelfDescribingJson(val schema: String, val data: Any?) {
    /** The value as sent: {"schema": ..., "data": ...}. */
    val map: Map<String, Any?>
        get() = mapOf("schema" to schema, "data" to data)
}
