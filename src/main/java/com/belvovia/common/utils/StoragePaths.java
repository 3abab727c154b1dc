/*
 * Returns the app's private data directory from its ApplicationInfo and the absolute path of its
 * cache directory from the context.
 */
package com.belvovia.common.utils;

import android.content.Context;

/** The app's internal storage directories. */
public final class StoragePaths {

    private StoragePaths() {
    }

    /** /data/data/<package>. */
    public static String getInternalAppDataPath(Context context) {
        return context.getApplicationInfo().dataDir;
    }

    /** /data/data/<package>/cache. */
    public static String getInternalAppCachePath(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }
}
