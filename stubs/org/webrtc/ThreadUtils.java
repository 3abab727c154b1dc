// Stand-in for org.webrtc (not served by any registry here): thread checks.
package org.webrtc;

import android.os.Looper;

public class ThreadUtils {

    public static void checkIsOnMainThread() {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            throw new IllegalStateException("Not on main thread!");
        }
    }
}
