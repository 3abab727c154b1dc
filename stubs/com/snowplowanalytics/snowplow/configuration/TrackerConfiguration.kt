// Stand-in for snowplow-android-tracker (not served by any registry here): what the tracker adds to events and tracks by itself.
package com.snowplowanalytics.snowplow.configuration

import com.snowplowanalytics.snowplow.tracker.LogLevel
import com.snowplowanalytics.snowplow.tracker.LoggerDelegate

/**
 * Holds the tracker's settings, each set through a chainable call that returns the same object; in
 * these stubs only appId is read when the tracker is built, and the other switches are just
 * stored, whereas the real tracker applies them to its events.
 */
class TrackerConfiguration(val appId: String) {
    var base64encoding = true; private set
    var sessionContext = true; private set
    var platformContext = true; private set
    var lifecycleAutotracking = false; private set
    var screenViewAutotracking = true; private set
    var screenContext = true; private set
    var applicationContext = true; private set
    var exceptionAutotracking = true; private set
    var installAutotracking = true; private set
    var userAnonymisation = false; private set
    var loggerDelegate: LoggerDelegate? = null; private set
    var logLevel = LogLevel.OFF; private set

    fun base64encoding(enabled: Boolean) = apply { base64encoding = enabled }
    fun sessionContext(enabled: Boolean) = apply { sessionContext = enabled }
    fun platformContext(enabled: Boolean) = apply { platformContext = enabled }
    fun lifecycleAutotracking(enabled: Boolean) = apply { lifecycleAutotracking = enabled }
    fun screenViewAutotracking(enabled: Boolean) = apply { screenViewAutotracking = enabled }
    fun screenContext(enabled: Boolean) = apply { screenContext = enabled }
    fun applicationContext(enabled: Boolean) = apply { applicationContext = enabled }
    fun exceptionAutotracking(enabled: Boolean) = apply { exceptionAutotracking = enabled }
    fun installAutotracking(enabled: Boolean) = apply { installAutotracking = enabled }
    fun userAnonymisation(enabled: Boolean) = apply { userAnonymisation = enabled }
    fun loggerDelegate(delegate: LoggerDelegate?) = apply { loggerDelegate = delegate }
    fun logLevel(level: LogLevel) = apply { logLevel = level }
}
