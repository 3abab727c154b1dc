package report;

import android.util.Pair;

import analytics.tracking2.EventReporter;
import app.live.report.BindDiscoverListener;

/**
 * The reporter of the live view's preset-location events (rotating to a point, adding one).
 */
public final class ReportHelper {
    private ReportHelper() {
    }

    public static EventReporter get() {
        return BindDiscoverListener.get();
    }

    public interface Events {
        /** A tap on a saved point, which rotates the camera to it. */
        Pair<String, String> POINT_CLICK = BindDiscoverListener.BindTrackReporter.liveRemotecontrolSavepointRotate;
        /** Adding a point refused by the player side (e.g. the list is full). */
        Pair<String, String> PLAYER_EVENT = BindDiscoverListener.BindTrackReporter.liveRemotecontrolSavepointAdd;
        /** The camera's answer to adding a point. */
        Pair<String, String> LOCATION_EVENT = BindDiscoverListener.BindTrackReporter.liveRemotecontrolSavepointAdd;
    }
}
