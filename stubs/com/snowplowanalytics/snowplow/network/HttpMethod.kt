// Stand-in for snowplow-android-tracker (not served by any registry here): the HTTP method events are sent with.
package com.snowplowanalytics.snowplow.network

enum class HttpMethod { GET, POST }
