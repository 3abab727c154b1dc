/*
 * Tracks a 120-second countdown for each method name and index pair, using the elapsedRealtime
 * clock. The first getTimer call for a pair records a start time and reports 120000. Later calls
 * report the remaining milliseconds, truncated to whole seconds, until the window is nearly over,
 * and then restart it. One lazily created instance holds every start time.
 */
package camera.control;

import android.os.SystemClock;
import android.util.SparseArray;

import java.util.HashMap;

public final class RateLimiter {
    private static RateLimiter instance;
    /**
     * Start timestamps in elapsedRealtime milliseconds, keyed by method name and then by index.
     */
    private HashMap<String, SparseArray<Long>> timers = new HashMap();

    private RateLimiter() {
    }

    public static RateLimiter getInstance() {
        if (instance == null) {
            instance = new RateLimiter();
        }

        return instance;
    }

    public long getTimer(String methodName, int index) {
        long now = SystemClock.elapsedRealtime();
        // Both the name and the index need a recorded start; otherwise the else branch records now
        // as the start.
        if (this.timers.containsKey(methodName) && this.timers.get(methodName).get(index) != null) {
            SparseArray<Long> timer = this.timers.get(methodName);
            long since = timer.get(index);
            // The window restarts after more than 119000 ms, so the other branch never reports
            // less than 1000. Example: since=0 and now=119500 stores 119500 and returns 120000.
            if (now - since > 119000L) {
                timer.put(index, now);
                return 120000L;
            } else {
                // Integer division drops the partial second. Example: since=0 and now=45300 gives
                // 120000-45300=74700, which becomes 74000.
                return (120000L - (now - since)) / 1000L * 1000L;
            }
        } else {
            // Reuses the existing array for the name so other indices keep their start times.
            SparseArray<Long> timer = this.timers.containsKey(methodName) ? this.timers.get(methodName) : new SparseArray();
            timer.put(index, now);
            this.timers.put(methodName, timer);
            return 120000L;
        }
    }
}
