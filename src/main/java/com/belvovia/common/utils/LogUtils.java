/*
 * Every logging call ends in print, which replaces a null tag or message and then sends the line
 * to the delegate or to android.util.Log.println. The message-only overloads use the default tag,
 * the tag overloads first join their parts, and df formats first. The delegate is read once per
 * call from a volatile field, so setLogDelegate can swap it from any thread without locking.
 */
package com.belvovia.common.utils;

import android.util.Log;

import com.belvovia.common.Logger;

import java.util.Locale;

/**
 * App-wide logging front. Each call joins its message parts (a Throwable part is written with its
 * stack trace) and hands the line to the delegate set by setLogDelegate, or to android.util.Log
 * while none is set.
 */
public final class LogUtils {

    /** Level letters, indexed by android.util.Log priority minus 2 (VERBOSE .. ASSERT). */
    public static final char[] T = new char[]{'V', 'D', 'I', 'W', 'E', 'A'};

    /**
     * Volatile so that a delegate set on one thread is seen by logging calls on other threads;
     * null means lines go straight to android.util.Log.
     */
    private static volatile Logger logDelegate;

    private LogUtils() {
    }

    /**
     * Passing null sends later lines back to android.util.Log.println.
     */
    public static void setLogDelegate(Logger delegate) {
        logDelegate = delegate;
    }

    /** Default tag of the calls that pass only a message. */
    private static final String DEFAULT_TAG = "LogUtils";

    public static void d(String msg) {
        print(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void i(String msg) {
        print(Log.INFO, DEFAULT_TAG, msg);
    }

    public static void w(String msg) {
        print(Log.WARN, DEFAULT_TAG, msg);
    }

    public static void e(String msg) {
        print(Log.ERROR, DEFAULT_TAG, msg);
    }

    public static void v(String tag, Object... msgs) {
        print(Log.VERBOSE, tag, join(msgs));
    }

    public static void d(String tag, Object... msgs) {
        print(Log.DEBUG, tag, join(msgs));
    }

    public static void i(String tag, Object... msgs) {
        print(Log.INFO, tag, join(msgs));
    }

    public static void w(String tag, Object... msgs) {
        print(Log.WARN, tag, join(msgs));
    }

    public static void e(String tag, Object... msgs) {
        print(Log.ERROR, tag, join(msgs));
    }

    /** Debug line built with String.format(format, args). */
    public static void df(String tag, String format, Object... args) {
        String msg;
        try {
            // With null or empty args no formatting happens, so a message with a stray '%' still
            // logs as typed, and a null format logs as "null". Locale.ENGLISH keeps digits and
            // separators the same whatever the device locale is.
            msg = args == null || args.length == 0 ? String.valueOf(format) : String.format(Locale.ENGLISH, format, args);
        } catch (RuntimeException e) {
            // A format that does not match its args falls back to the raw format followed by the
            // joined args: "n=%d" with "x" throws on conversion and logs "n=%d x".
            msg = format + " " + join(args);
        }
        print(Log.DEBUG, tag, msg);
    }

    private static String join(Object... msgs) {
        // A null varargs array, as in d(tag, (Object[]) null), logs as "null".
        if (msgs == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < msgs.length; i++) {
            Object part = msgs[i];
            // Parts are separated by one space, so ("a", 1, null) gives "a 1 null", because
            // StringBuilder writes null as "null".
            if (i > 0) {
                sb.append(' ');
            }
            if (part instanceof Throwable) {
                // A Throwable part adds its whole stack trace text, not just its toString.
                sb.append(Log.getStackTraceString((Throwable) part));
            } else {
                sb.append(part);
            }
        }
        return sb.toString();
    }

    private static void print(int priority, String tag, String msg) {
        String t = tag == null ? DEFAULT_TAG : tag;
        if (msg == null) {
            msg = "null";
        }
        // The volatile field is read once into a local, so a concurrent setLogDelegate cannot
        // change the delegate between the null check and the call.
        Logger delegate = logDelegate;
        if (delegate == null) {
            Log.println(priority, t, msg);
            return;
        }
        // ASSERT and any other priority outside VERBOSE to WARN go to delegate.error, so the
        // delegate receives five levels.
        switch (priority) {
            case Log.VERBOSE:
                delegate.verbose(t, msg);
                break;
            case Log.DEBUG:
                delegate.debug(t, msg);
                break;
            case Log.INFO:
                delegate.info(t, msg);
                break;
            case Log.WARN:
                delegate.warning(t, msg);
                break;
            default:
                delegate.error(t, msg);
                break;
        }
    }
}
