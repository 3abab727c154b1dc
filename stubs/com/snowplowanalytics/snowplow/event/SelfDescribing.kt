// Stand-in for snowplow-android-tracker (not served by any registry here): a custom event, its data and the context entities sent with it.
package com.snowplowanalytics.snowplow.event

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

class SelfDescribing(val eventData: SelfDescribingJson) {
    val entities: MutableList<SelfDescribingJson> = ArrayList()
}
