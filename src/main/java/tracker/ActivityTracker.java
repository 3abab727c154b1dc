package tracker;

import com.idlefish.flutterboost.FlutterBoost;

/**
 * The FlutterBoost hub under the name the bind screens use.
 */
public final class ActivityTracker {
    private ActivityTracker() {
    }

    public static FlutterBoost instance() {
        return FlutterBoost.instance();
    }
}
