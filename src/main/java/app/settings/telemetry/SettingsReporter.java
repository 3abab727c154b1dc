/*
 * Declares the settings telemetry events, one method per user action or outcome.
 * EventSettingsReporter sends them as analytics events, NoOpSettingsReporter ignores them, and
 * SettingsReporterRegistry registers both.
 */
package app.settings.telemetry;

import java.util.HashMap;

public interface SettingsReporter {
    /**
     * In EventSettingsReporter these two strings go under current_language and wanted_language,
     * even though the method records a volume change.
     */
    void recordAlarmBellVolumeChange(String currentLanguage, String wantedLanguage, boolean result, String errorMsg);

    void recordDeviceVoice(String currentLanguage, String wantedLanguage, boolean result, String errorMsg);

    void recordSoundSettingsClick();

    void recordSpeakerClick(String status, boolean result, String errorMsg);

    void recordSpeakerVolumeChange(String currentLanguage, String wantedLanguage, boolean result, String errorMsg);

    void recordVideoIndicatorClick(String status, boolean result, String errorMsg);

    void sdcardFormatClick(String sdcardTotalSize);

    void sdcardFormatClickCancel();

    void sdcardFormatClickOk();

    void sdcardFormatClickProgress(String realSdcardStatus, String format);

    void sdcardPlaybackClick();

    void sdcardPlaybackEnterClick();

    /**
     * EventSettingsReporter merges these entries as-is into the event map, where they can
     * overwrite its existing keys.
     */
    void sdcardPlaybackLive(HashMap<String, Object> playbackBundle);

    void sdcardPlaybackTimeShow(String status, String sdcardStatus);
}
