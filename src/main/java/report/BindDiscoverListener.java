package report;

/**
 * The back-end reports of app.live.report.BindDiscoverListener under this package's name.
 */
public final class BindDiscoverListener {
    private BindDiscoverListener() {
    }

    public static app.live.report.BindDiscoverListener.BackEndTrackManager getBackEndTrackManager() {
        return app.live.report.BindDiscoverListener.getBackEndTrackManager();
    }
}
