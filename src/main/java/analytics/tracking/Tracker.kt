package analytics.tracking

/**
 * The event sink EventReporter hands its events to (EventTracker2) under the name the reporter uses.
 */
typealias Tracker = EventTracker2
