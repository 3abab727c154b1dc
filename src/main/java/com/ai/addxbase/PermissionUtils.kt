/*
 * Recognises the device-call tag and lists the two doorbell event tags.
 */
package com.ai.addxbase

 annotation class PermissionUtils {
    companion object{
        fun getIsCall(tag: String):Boolean{
            return tag == "DEVICE_CALL"
        }
        fun getBoorBell():List<String>{
            return listOf("DOORBELL_PRESS", "DOORBELL_REMOVE")
        }
    }
}
