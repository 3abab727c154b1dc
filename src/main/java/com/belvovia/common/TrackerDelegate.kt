package com.belvovia.common

/** Receives the events that [EventTracker] tracks, once set as EventTracker.shared.tracker. */
interface TrackerDelegate {
    fun track(eventKey: String, map: Map<String, Any>)
}

/** EventTracker's name for the same delegate type. */
typealias EventReporter = TrackerDelegate
