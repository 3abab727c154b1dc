package unnamed;

/**
 * Preference writes under another name (functions of StringConcatKt.kt).
 */
public final class TraceLogger {
    private TraceLogger() {
    }

    public static void putBooleanPref(android.content.SharedPreferences prefs, String key, boolean value) {
        StringConcatKt.putBooleanPref(prefs, key, value);
    }
}
