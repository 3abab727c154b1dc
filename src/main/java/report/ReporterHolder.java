package report;

import android.util.Pair;

import analytics.tracking2.EventReporter;

import app.live.report.BindDiscoverListener;

/**
 * The shared event reporter of BindDiscoverListener under another name, with the event keys
 * its callers use here.
 */
public final class ReporterHolder {
    private ReporterHolder() {
    }

    public static EventReporter get() {
        return BindDiscoverListener.get();
    }

    public interface events {
        Pair<String, String> HOME_ADDCAMERA_CLICK = BindDiscoverListener.BindState2.addCameraClick;
    }
}
