package com.ai.addxbase

/**
 * Library event tags of doorbells and calls (the keys of tagInfos).
 */
class DeviceEventTypes {
    companion object {
        /**
         * Doorbell tags: the bell was pressed, the doorbell was removed.
         */
        val boorBell: List<String> = listOf("DOORBELL_PRESS", "DOORBELL_REMOVE")

        fun getIsCall(eventType: String?): Boolean = eventType == "DEVICE_CALL"
    }
}
