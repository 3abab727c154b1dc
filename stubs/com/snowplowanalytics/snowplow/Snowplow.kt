// Stand-in for snowplow-android-tracker (not served by any registry here): builds the tracker for a namespace and collector endpoint.
package com.snowplowanalytics.snowplow

import android.content.Context
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration
import com.snowplowanalytics.snowplow.configuration.SubjectConfiguration
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration
import com.snowplowanalytics.snowplow.controller.TrackerController

object Snowplow {
    @JvmStatic
    fun createTracker(
        context: Context,
        namespace: String,
        network: NetworkConfiguration,
        vararg configurations: Any,
    ): TrackerController = TrackerController(namespace, network.endpoint)
        .apply {
            appId = configurations.filterIsInstance<TrackerConfiguration>().firstOrNull()?.appId ?: ""
            userId = configurations.filterIsInstance<SubjectConfiguration>().firstOrNull()?.userIdValue
        }
}
