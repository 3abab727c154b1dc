package com.ai.addxbase.bluetooth

/**
 * How a Wi-Fi network is secured, which decides how WifiTools configures it: open, WEP key or
 * WPA passphrase.
 */
enum class WifiCapability {
    WIFI_CIPHER_NO_PASS,
    WIFI_CIPHER_WEP,
    WIFI_CIPHER_WPA
}
