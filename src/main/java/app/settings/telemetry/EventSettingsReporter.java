/*
 * Sends an analytics event for each settings action declared in SettingsReporter. Every method
 * follows the same steps: ask BindDiscoverListener.get() for a segmentation map keyed by an event
 * name and code, add the method's arguments under fixed keys, then pass the map to reportEvent.
 * All 14 methods use their own name and code pair, with none repeated. No state is kept between
 * calls, and the arguments are stored as given, null strings included.
 */
package app.settings.telemetry;

import analytics.tracking2.EventReporter;

import app.live.report.BindDiscoverListener;

import java.util.HashMap;

// ============================================================
// Event implementation (actual analytics)
// ============================================================
public final class EventSettingsReporter extends EventReporter
        implements SettingsReporter {
    @Override
    public void recordAlarmBellVolumeChange(String cur, String wanted, boolean ok, String err) {
        // The volume values go under keys named current_language and wanted_language.
        // recordDeviceVoice and recordSpeakerVolumeChange use the same two keys, so consumers read
        // these values under those names whatever cur and wanted hold.
        HashMap<String, Object> map = BindDiscoverListener.get().getSegmentation("advancedSettings_soundSettings_alarmBellVolume_change", "11_02_01");
        map.put("current_language", cur);
        map.put("wanted_language", wanted);
        // result is stored as a Boolean here and in the other sound and indicator methods, while
        // sdcardFormatClickProgress and sdcardPlaybackTimeShow store result as a String.
        map.put("result", ok);
        map.put("error_msg", err);
        BindDiscoverListener.get().reportEvent(map);
    }

    @Override
    public void recordDeviceVoice(String cur, String wanted, boolean ok, String err) {
        HashMap<String, Object> map = BindDiscoverListener.get().getSegmentation("advancedSettings_soundSettings_cameraSound_change", "11_01_02");
        map.put("current_language", cur);
        map.put("wanted_language", wanted);
        map.put("result", ok);
        map.put("error_msg", err);
        BindDiscoverListener.get().reportEvent(map);
    }

    @Override
    public void recordSoundSettingsClick() {
        // Click-only events send the segmentation map with no extra keys. The same holds for the
        // SD card format cancel and done events and for the playback and playback-enter events.
        HashMap<String, Object> map = BindDiscoverListener.get().getSegmentation("advancedSettings_soundSettings_click", "11_00_01");
        BindDiscoverListener.get().reportEvent(map);
    }

    @Override
    public void recordSpeakerClick(String status, boolean ok, String err) {
        HashMap<String, Object> map = BindDiscoverListener.get().getSegmentation("advancedSettings_soundSettings_speaker_click", "11_01_01");
        map.put("status", status);
        map.put("result", ok);
        map.put("error_msg", err);
        BindDiscoverListener.get().reportEvent(map);
    }

    @Override
    public void recordSpeakerVolumeChange(String cur, String wanted, boolean ok, String err) {
        HashMap<String, Object> map = BindDiscoverListener.get().getSegmentation("advancedSettings_soundSettings_speakerVolume_change", "11_01_03");
        map.put("current_language", cur);
        map.put("wanted_language", wanted);
        map.put("result", ok);
        map.put("error_msg", err);
        BindDiscoverListener.get().reportEvent(map);
    }

    @Override
    public void recordVideoIndicatorClick(String status, boolean ok, String err) {
        HashMap<String, Object> map = BindDiscoverListener.get().getSegmentation("advancedSettings_video_indicator_click", "11_03_01");
        map.put("status", status);
        map.put("result", ok);
        map.put("error_msg", err);
        BindDiscoverListener.get().reportEvent(map);
    }

    @Override
    public void sdcardFormatClick(String size) {
        HashMap<String, Object> map = BindDiscoverListener.get().getSegmentation("advancedSettings_sdcardFormat_click", "12_00_00");
        // The size string is stored under show_size exactly as passed, with no formatting.
        map.put("show_size", size);
        BindDiscoverListener.get().reportEvent(map);
    }

    @Override
    public void sdcardFormatClickCancel() {
        HashMap<String, Object> map = BindDiscoverListener.get().getSegmentation("advancedSettings_sdcardFormat_cancel_click", "12_00_02");
        BindDiscoverListener.get().reportEvent(map);
    }

    @Override
    public void sdcardFormatClickOk() {
        HashMap<String, Object> map = BindDiscoverListener.get().getSegmentation("advancedSettings_sdcardFormat_done_click", "12_00_01");
        BindDiscoverListener.get().reportEvent(map);
    }

    @Override
    public void sdcardFormatClickProgress(String ok, String status) {
        HashMap<String, Object> map = BindDiscoverListener.get().getSegmentation("advancedSettings_sdcardFormat_task_show", "12_00_03");
        // The first argument goes under result and the second under msg, although the interface
        // names them realSdcardStatus and format.
        map.put("result", ok);
        map.put("msg", status);
        BindDiscoverListener.get().reportEvent(map);
    }

    @Override
    public void sdcardPlaybackClick() {
        HashMap<String, Object> map = BindDiscoverListener.get().getSegmentation("sdcardRecord_play_click", "13_00_02");
        BindDiscoverListener.get().reportEvent(map);
    }

    @Override
    public void sdcardPlaybackEnterClick() {
        HashMap<String, Object> map = BindDiscoverListener.get().getSegmentation("settings_sdcardRecord_click", "13_00_00");
        BindDiscoverListener.get().reportEvent(map);
    }

    @Override
    public void sdcardPlaybackLive(HashMap<String, Object> info) {
        HashMap<String, Object> map = BindDiscoverListener.get().getSegmentation("sdcardRecord_live_event", "13_00_03");
        // putAll copies every caller entry into the segmentation map, so a caller key that matches
        // one returned by getSegmentation replaces it. A null info throws NullPointerException
        // from putAll.
        map.putAll(info);
        BindDiscoverListener.get().reportEvent(map);
    }

    @Override
    public void sdcardPlaybackTimeShow(String realOk, String error) {
        HashMap<String, Object> map = BindDiscoverListener.get().getSegmentation("settings_sdcardRecord_timelineshow", "13_00_01");
        // realOk is stored as result and error as msg, both as strings.
        map.put("result", realOk);
        map.put("msg", error);
        BindDiscoverListener.get().reportEvent(map);
    }
}
