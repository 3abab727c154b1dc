package app.tracker;

import com.idlefish.flutterboost.FlutterBoost;

/**
 * The FlutterBoost hub under the name the bind tracking uses to send events to Flutter pages.
 */
public final class ActivityTracker {
    private ActivityTracker() {
    }

    public static FlutterBoost instance() {
        return FlutterBoost.instance();
    }
}
