package com.payment.activity

import com.ai.addxbase.AppInfoHolder

/**
 * The app facts the payment pages show in their texts: the app's name, as the package manager
 * labels it (AppInfoHolder), read each time it is asked for.
 */
object AppConfigHolder {

    val appName: String
        get() = AppInfoHolder.getAppName()

    object AppInfo {
        val appName: String
            get() = AppInfoHolder.getAppName()

        @JvmName("appNameValue")
        fun getAppName(): String = appName
    }
}
