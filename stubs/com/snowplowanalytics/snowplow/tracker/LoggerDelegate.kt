// Stand-in for snowplow-android-tracker (not served by any registry here): where the tracker's log lines go.
package com.snowplowanalytics.snowplow.tracker

interface LoggerDelegate {
    fun error(tag: String, msg: String)
    fun debug(tag: String, msg: String)
    fun verbose(tag: String, msg: String)
}
