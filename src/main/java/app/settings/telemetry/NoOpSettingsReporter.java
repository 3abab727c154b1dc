/*
 * Implements every SettingsReporter method with an empty body, so each call is accepted and
 * dropped: no event is sent and no argument is read. It extends LiveReporterImpl rather than
 * EventReporter, and SettingsReporterRegistry registers it alongside EventSettingsReporter.
 */
package app.settings.telemetry;

import analytics.tracking2.LiveReporterImpl;

import java.util.HashMap;

// ============================================================
// NoOp implementation
// ============================================================
public final class NoOpSettingsReporter extends LiveReporterImpl
        implements SettingsReporter {
    @Override
    public void recordAlarmBellVolumeChange(String cur, String wanted, boolean ok, String err) {
    }

    @Override
    public void recordDeviceVoice(String cur, String wanted, boolean ok, String err) {
    }

    @Override
    public void recordSoundSettingsClick() {
    }

    @Override
    public void recordSpeakerClick(String status, boolean ok, String err) {
    }

    @Override
    public void recordSpeakerVolumeChange(String cur, String wanted, boolean ok, String err) {
    }

    @Override
    public void recordVideoIndicatorClick(String status, boolean ok, String err) {
    }

    @Override
    public void sdcardFormatClick(String size) {
    }

    @Override
    public void sdcardFormatClickCancel() {
    }

    @Override
    public void sdcardFormatClickOk() {
    }

    @Override
    public void sdcardFormatClickProgress(String ok, String status) {
    }

    @Override
    public void sdcardPlaybackClick() {
    }

    @Override
    public void sdcardPlaybackEnterClick() {
    }

    /**
     * info is never touched, so a null map is accepted here, unlike in EventSettingsReporter,
     * where putAll would throw.
     */
    @Override
    public void sdcardPlaybackLive(HashMap<String, Object> info) {
    }

    @Override
    public void sdcardPlaybackTimeShow(String realOk, String error) {
    }
}
