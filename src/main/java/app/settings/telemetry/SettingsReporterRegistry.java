/*
 * On construction, registers one EventSettingsReporter and one NoOpSettingsReporter with the
 * TrackBaseManager base.
 */
package app.settings.telemetry;

import analytics.tracking2.TrackBaseManager;

public final class SettingsReporterRegistry extends TrackBaseManager {
    public SettingsReporterRegistry() {
        register(new EventSettingsReporter());
        register(new NoOpSettingsReporter());
    }
}
