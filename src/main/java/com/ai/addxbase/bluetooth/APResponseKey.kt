package com.ai.addxbase.bluetooth

/**
 * Lists response kinds, each using its request's string plus a "_RESPONSE" suffix.
 */
enum class APResponseKey(var nameValue:String) {
    KEY_REQUEST_WIFI("SET_WIFI_RESPONSE"),
    CHANGE_AP_PASSWORD("CHANGE_AP_PASSWORD_RESPONSE"),
}
