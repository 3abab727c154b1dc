package app.live.report;

import android.util.Pair;

import analytics.tracking2.EventReporter;



/**
 * The shared event reporter of BindDiscoverListener under another name, with the event keys
 * its callers use here.
 */
public final class TrackReporters {
    private TrackReporters() {
    }

    public static EventReporter get() {
        return BindDiscoverListener.get();
    }

    public interface BindTrackReporter {
        Pair<String, String> LIVE_REMOTECONTROL_ROTATE = BindDiscoverListener.BindTrackReporter.liveRemotecontrolRotate;
        Pair<String, String> LIVE_REMOTECONTROL_SAVEPOINT_SHOW = BindDiscoverListener.BindTrackReporter.liveRemoteControlSavePointShow;
        Pair<String, String> LIVE_REMOTECONTROL_SPORTTRACK_SWITCH_CLICK = BindDiscoverListener.BindTrackReporter.liveRemoteControlSportTrackSwitchClick;
    }
}
