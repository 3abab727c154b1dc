/*
 * Reads and writes int values in a private SharedPreferences file chosen by name. Each instance
 * opens that file through the application context.
 */
package com.belvovia.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** A named SharedPreferences file. */
public final class PrefsHelper {

    private final SharedPreferences prefs;

    public PrefsHelper(Context context, String name) {
        prefs = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The stored int, or 0. */
    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public void setInt(String key, int value) {
        // apply updates the in-memory value at once, so a getInt right after this call sees it.
        prefs.edit().putInt(key, value).apply();
    }
}
