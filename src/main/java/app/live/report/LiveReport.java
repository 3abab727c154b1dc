package app.live.report;

/**
 * The back-end live reports of BindDiscoverListener under another name.
 */
public final class LiveReport {
    public static final BindDiscoverListener.BackEndTrackManager backEndTrackManager =
            BindDiscoverListener.getBackEndTrackManager();

    private LiveReport() {
    }
}
