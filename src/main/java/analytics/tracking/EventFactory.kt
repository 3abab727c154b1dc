package analytics.tracking

/**
 * EventReporter.EventFactory under the name its callers import.
 */
typealias EventFactory = EventReporter.EventFactory
