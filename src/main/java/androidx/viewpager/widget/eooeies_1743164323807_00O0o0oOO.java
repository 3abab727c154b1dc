package androidx.viewpager.widget;

import android.content.SharedPreferences;
import android.util.Log;

import com.blankj.rxbus.RxBus;

/**
 * Small helpers its callers share: text joins, a log line, a preference write, a bus event and
 * the plane offset of a frame buffer.
 */
public final class eooeies_1743164323807_00O0o0oOO {
    private eooeies_1743164323807_00O0o0oOO() {
    }

    /** Logs prefix followed by value at debug level under tag. */
    public static void eooeies_1743164323807_o00OoO0o(String prefix, Object value, String tag) {
        Log.d(tag, prefix + value);
    }

    /** Writes the string preference (see PrefsWriter). */
    public static void eooeies_1743164323807_o00OoO00(SharedPreferences prefs, String key, String value) {
        PrefsWriter.putStringPref(prefs, key, value);
    }

    /** Posts event on the bus. */
    public static void eooeies_1743164323807_o00OoO0(RxBus bus, String event) {
        bus.post(event);
    }

    /** prefix followed by "true" or "false". */
    public static String eooeies_1743164323807_o00Oo0O(String prefix, boolean value) {
        return prefix + value;
    }

    /** a followed by b. */
    public static String eooeies_1743164323807_o00Oo00o(String a, String b) {
        return a + b;
    }

    /** a * b / c + d, e.g. the start of the V plane: stride * height / 2 after the Y plane. */
    public static int eooeies_1743164323807_0o00OOoOo(int a, int b, int c, int d) {
        return a * b / c + d;
    }
}
