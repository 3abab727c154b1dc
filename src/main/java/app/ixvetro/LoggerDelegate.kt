package app.ixvetro

/**
 * The tracker SDK's log receiver (debug, error, verbose lines) under the name the app's logger
 * implements.
 */
typealias LoggerDelegate = com.snowplowanalytics.snowplow.tracker.LoggerDelegate
