/*
 * Holds a mark, an event object and a checked flag, plus the string constants "known" and
 * "unknown".
 */
package com.ai.addx.model.request

class DeviceVehicleAiModel : BaseEntry() {

    var mark: String? = null
    var eventObject: String? = null
    var checked: Boolean = false

    companion object AiModelStatus {
        val KNOWN = "known"
        val UNKNOWN = "unknown"
    }
}
