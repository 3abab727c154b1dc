package androidx.viewpager.widget;

import android.content.SharedPreferences;
import android.util.Log;

import com.blankj.rxbus.RxBus;

/**
 * Small helpers its callers share: text joins, a log line, a preference write, a bus event and
 * the plane offset of a frame buffer.
 */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    /** Logs prefix followed by value at debug level under tag. */
    public static void logDebug(String prefix, Object value, String tag) {
        Log.d(tag, prefix + value);
    }

    /** Writes the string preference (see PrefsWriter). */
    public static void putString(SharedPreferences prefs, String key, String value) {
        PrefsWriter.putStringPref(prefs, key, value);
    }

    /** Posts event on the bus. */
    public static void postEvent(RxBus bus, String event) {
        bus.post(event);
    }

    /** prefix followed by "true" or "false". */
    public static String concat(String prefix, boolean value) {
        return prefix + value;
    }

    /** a followed by b. */
    public static String concat(String a, String b) {
        return a + b;
    }

    /** a * b / c + d, e.g. the start of the V plane: stride * height / 2 after the Y plane. */
    public static int mulDivAdd(int a, int b, int c, int d) {
        return a * b / c + d;
    }
}
