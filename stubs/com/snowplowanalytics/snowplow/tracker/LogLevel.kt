// Stand-in for snowplow-android-tracker (not served by any registry here): how much the tracker logs.
package com.snowplowanalytics.snowplow.tracker

enum class LogLevel { OFF, ERROR, DEBUG, VERBOSE }
