package androidx.viewpager.widget;

import android.content.SharedPreferences;

/**
 * Preference writes: apply() commits in memory now and writes to disk asynchronously.
 */
public final class PrefsWriter {
    private PrefsWriter() {
    }

    public static void putStringPref(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
