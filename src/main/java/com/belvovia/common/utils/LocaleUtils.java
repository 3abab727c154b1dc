package com.belvovia.common.utils;

import android.content.Context;
import android.content.res.Resources;

import java.util.Locale;

/** The system's own locale, whatever locale the app has switched to. */
public final class LocaleUtils {

    private LocaleUtils() {
    }

    public static Locale getSystemLocale(Context context) {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }
}
