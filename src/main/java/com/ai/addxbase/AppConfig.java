/*
 * Static facade that passes each call unchanged to LanguageUtils. supportLocales is the very list
 * object LanguageUtils holds, not a copy, so both names see the same locales and the same saved
 * setting.
 */
package com.ai.addxbase;

import android.content.Context;

import java.util.ArrayList;
import java.util.Locale;

import rx.Subscription;

/**
 * The app's language settings under the name the settings screens use; LanguageUtils does the
 * work.
 */
public final class AppConfig {
    /**
     * The same list as LanguageUtils.supportLocales.
     */
    public static final ArrayList<Locale> supportLocales = LanguageUtils.supportLocales;

    /**
     * Not instantiable; every member is static.
     */
    private AppConfig() {
    }

    public static Locale getPreferencesSystemLocale(Context context) {
        return LanguageUtils.getPreferencesSystemLocale(context);
    }

    public static Locale getSavedLocale(Context context) {
        return LanguageUtils.getSavedLocale(context);
    }

    public static Locale getAppSupportLocaleBySystem() {
        return LanguageUtils.getAppSupportLocaleBySystem();
    }

    /**
     * The Rx Subscription comes straight from LanguageUtils, so the caller can unsubscribe it to
     * drop the pending update; resultCallback and successValue are handed on as given.
     */
    public static Subscription updateLanguageToService(String language, Context context,
                                                       ResultCallback<Integer> resultCallback, Integer successValue) {
        return LanguageUtils.updateLanguageToService(language, context, resultCallback, successValue);
    }

    public static String getSupportLocalBySaveLocalToFlutter() {
        return LanguageUtils.getSupportLocalBySaveLocalToFlutter();
    }
}
