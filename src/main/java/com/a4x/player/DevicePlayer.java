package com.a4x.player;

/**
 * Player interface for live streaming.
 *
 * Obtained from {@link MediaPlayerController#createPlayer(String)}.
 */
public interface DevicePlayer {

    /**
     * Set player state listener for status changes.
     */
    void setPlayerStateListener(PlayerStateListener listener);

    /**
     * Set device data push listener.
     */
    void setDevDataPushListener(DevicePushListener listener);

    /**
     * Set encoded video stream listener.
     */
    void setEncodeVideoListener(EncoderListener listener);

    /**
     * Start live streaming.
     *
     * @param optionalData Extension field
     * @param properties   Station parameters
     */
    int startLive(String optionalData, StationParams properties);

    /**
     * Stop live streaming.
     *
     * @param reason Reason code
     */
    void stopLive(int reason);

    /**
     * Check if player is closed.
     */
    boolean hasClosed();

    /**
     * Get playing state.
     */
    int getPlayerState();

    /**
     * Set local render for video display.
     */
    void setRender(A4xSurfaceRender render);

    /**
     * Set a listener for decoded video frames.
     */
    void setDecodeVideoListener(VideoFrameSink2 listener);

    /**
     * Set the render view.
     */
    void setRenderView(A4xVideoViewRender renderView);

    /**
     * Set video resolution.
     */
    void setResolution(String resolution, String fps, ResultCallback callback);

    /**
     * Control PTZ (pan-tilt-zoom).
     *
     * @param pan   Pan ratio
     * @param tilt  Tilt ratio
     */
    void PTZControl(float pan, float tilt, ResultCallback callback);

    /**
     * Add PTZ preset.
     */
    void addPreset(String name, String note, ResultCallback callback);

    /**
     * Delete PTZ preset.
     */
    void deletePreset(String name, int offset, ResultCallback callback);

    /**
     * Set PTZ preset.
     */
    void setPreset(String name, ResultCallback callback);

    /**
     * Get preset locations.
     */
    void getPreset(String filter, ResultCallback callback);

    /**
     * Turn white light on/off.
     */
    void setWhiteLight(Boolean on, ResultCallback callback);

    /**
     * Start local recording.
     */
    int startRecord(String filePath, ResultCallback callback);

    /**
     * Stop local recording.
     */
    void stopRecord(ResultCallback callback);

    /**
     * Trigger device alarm.
     */
    void triggerAlarm(String duration, ResultCallback callback);

    /**
     * Capture screenshot.
     */
    int screenshot(ScreenshotCallback callback);

    /**
     * Set render volume.
     */
    void setVolume(double volume);

    /**
     * Start playback mode.
     */
    void startPlayback(long startTimestamp);

    /**
     * Stop playback mode.
     */
    void stopPlayback(int reason);

    /**
     * Switch between handset and speaker.
     */
    void switchHandsetAndSpeaker(Boolean state);

    /**
     * Change voice effect.
     */
    void changeVoice(A4xCommonEntity.VoiceEffects effect);

    /**
     * Enable/disable speaker.
     */
    void speakEnable(boolean enabled);

    /**
     * Enable/disable audio stream.
     */
    void audioEnable(boolean enabled);

    /**
     * Enable/disable auto resolution switching.
     */
    void autoResolutionSwitchEnable(boolean enabled);

    /**
     * Set log level.
     */
    void setLogLevel(int level, String directory);

    /**
     * Set log report listener.
     */
    void setLogReportListener(ReportListener listener);

    /**
     * Send keepalive.
     */
    void setKeepalive();

    /**
     * Create an RTC connection.
     */
    RtcConnection createRtcConnection(StationParams properties, RtcConnection.RtcStateObserver observer);

    /**
     * Get the signaling connection handle.
     */
    SignalConnection getSignalConnection();

    /**
     * Destroy the RTC connection.
     */
    void destroyRtcConnection();

    /**
     * Get the record file list.
     */
    void getRecordFileList(long eventTime, long timestamp, VideoSliceCallback callback);

    /**
     * Get day record list.
     */
    void dayHasRecord(long timestamp, long hour, DayRecordCallback callback);

    /**
     * Set local audio listener.
     */
    void setLocalAudioListener(LocalAudioListener listener);

    /**
     * Sets the token used for AP mode; initAPMode takes its own token together with the Wi-Fi
     * info.
     */
    void setAPToken(String token);
    void initAPMode(String token, String wifiInfo);
    /**
     * The holder's models field is a public array, so the caller can still change it after this
     * call.
     */
    void setDeviceModel(DeviceModelHolder model);

    /**
     * Release all resources.
     */
    void release();
}
