/*
 * Wraps one private SharedPreferences file as a process-wide singleton. The first getInstance call
 * builds it from that call's context, and later calls return the same instance whatever context
 * they pass. Each typed put opens an editor and commits with apply, so reads see the new value at
 * once while the disk write happens in the background. When a key is missing, reads return the
 * caller's default, or null and false for the one-argument forms.
 */
package com.belvovia.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings of the app, kept in one SharedPreferences file. One instance per process,
 * bound to the application context.
 */
public final class PreferenceStore {

    private static final String FILE_NAME = "common_preference_store";
    /**
     * Volatile, together with the double-checked locking in getInstance, so only one instance is
     * made even when threads race on the first call.
     */
    private static volatile PreferenceStore instance;

    private final SharedPreferences sp;

    private PreferenceStore(Context context) {
        // Keeps the application context when there is one, so the singleton does not hold on to an
        // Activity.
        Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
        sp = app.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static PreferenceStore getInstance(Context context) {
        if (instance == null) {
            synchronized (PreferenceStore.class) {
                if (instance == null) {
                    instance = new PreferenceStore(context);
                }
            }
        }
        return instance;
    }

    public void put(String key, String value) {
        // Every put is its own edit and apply, so several puts in a row are separate commits
        // rather than one batch.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void put(String key, float value) {
        sp.edit().putFloat(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
