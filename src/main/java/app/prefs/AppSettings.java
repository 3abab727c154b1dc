package app.prefs;

import android.content.Context;

/**
 * AppPrefs under another name: getInstance and AppSettings.AppPrefs.getInstance both return the
 * one app.prefs.AppPrefs.
 */
public final class AppSettings {
    private AppSettings() {
    }

    public static app.prefs.AppPrefs getInstance(Context context) {
        return app.prefs.AppPrefs.getInstance(context);
    }

    public static final class AppPrefs {
        private AppPrefs() {
        }

        public static app.prefs.AppPrefs getInstance(Context context) {
            return app.prefs.AppPrefs.getInstance(context);
        }
    }
}
