package com.ai.addxbase

import android.content.Context
import java.util.Locale

/**
 * The language the app uses for the system locale (one it supports), e.g. "en" or "zh".
 */
val appSupportLanuageBySystem: String
    get() = LanguageUtils.getAppSupportLanuageBySystem()

/**
 * The phone's current locale, as LanguageUtils reads it.
 */
val systemLocale: Locale
    get() = LanguageUtils.getSystemLocale()

/**
 * Opens the home screen.
 */
fun jumpToMain(context: Context) {
    ActivityJumper.jumpToMain(context)
}
