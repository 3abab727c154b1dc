/*
 * Returns whatever AppPrefs.getInstance gives for the context, under another class name.
 */
package app.prefs;

import android.content.Context;

/**
 * AppPrefs under another name.
 */
public final class SharePreManager {
    private SharePreManager() {
    }

    public static AppPrefs getInstance(Context context) {
        return AppPrefs.getInstance(context);
    }
}
