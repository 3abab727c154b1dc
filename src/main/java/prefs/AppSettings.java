/*
 * Hands callers the AppPrefs object that AppPrefs.getInstance returns for the given context, under
 * this package's name.
 */
package prefs;

import android.content.Context;

import app.prefs.AppPrefs;

/**
 * AppPrefs under another name.
 */
public final class AppSettings {
    private AppSettings() {
    }

    public static AppPrefs getInstance(Context context) {
        return AppPrefs.getInstance(context);
    }
}
