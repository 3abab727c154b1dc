package com.ai.addxvideo.addxvideoplay

import com.belvovia.common.EventTracker

/**
 * The player's own action events (clicks on its buttons, what was shown), sent through the app's
 * event tracker with the location, device and labels as fields.
 */
object HubbleSelfTrack {

    fun actionReport(
        event: String, location: Int, labels: Map<String, Any>?, sn: String?
    ) {
        actionReport(event, location, labels, null, null, sn, null, null, null, null)
    }

    fun actionReport(
        event: String, location: Int, labels: Map<String, Any>?, pageName: String?, elementId: String?,
        sn: String?, extra1: Any?, extra2: Any?, extra3: Any?, extra4: Any?
    ) {
        val map = mutableMapOf<String, Any>()
        map["location"] = location
        labels?.let { map.putAll(it) }
        pageName?.let { map["page_name"] = it }
        elementId?.let { map["element_id"] = it }
        sn?.let { map["serial_number"] = it }
        listOf(extra1, extra2, extra3, extra4).forEachIndexed { i, v -> if (v != null) map["extra${i + 1}"] = v }
        EventTracker.shared.track(event, map)
    }

    /** Something that was shown: whether a user caused it, where, and for how long (ms). */
    fun scrolledReport(event: String, isUser: Boolean, position: String, durationMs: Long) {
        EventTracker.shared.track(
            event,
            mapOf("is_user" to isUser, "position" to position, "duration" to durationMs)
        )
    }
}
