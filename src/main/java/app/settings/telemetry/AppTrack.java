package app.settings.telemetry;

import analytics.tracking2.TrackBaseManager;

public final class AppTrack extends TrackBaseManager {
    /**
     * Registers the analytics reporter before the no-op one.
     */
    public AppTrack() {
        register(new EventSettingsReporter());
        register(new NoOpSettingsReporter());
    }
}
