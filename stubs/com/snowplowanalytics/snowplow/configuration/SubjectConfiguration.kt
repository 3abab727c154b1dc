// Stand-in for snowplow-android-tracker (not served by any registry here): who the events are about.
package com.snowplowanalytics.snowplow.configuration

class SubjectConfiguration {
    var userIdValue: String? = null
        private set

    fun userId(userId: String?): SubjectConfiguration {
        userIdValue = userId
        return this
    }
}
