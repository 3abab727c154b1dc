// Stand-in for org.webrtc (not served by any registry here): WebRTC's logging, written to android.util.Log.
package org.webrtc;

import android.util.Log;

public final class Logging {

    public enum Severity { LS_VERBOSE, LS_INFO, LS_WARNING, LS_ERROR, LS_NONE }

    private Logging() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
