/*
 * Handles the three playback (audio track) error callbacks of WebRTC's Java audio device module by
 * writing one error log entry for each; it holds no state and is installed when P2PConnection
 * builds its audio device module.
 */
package com.a4x.player.internal;

import org.webrtc.audio.JavaAudioDeviceModule;

final class AudioTrackErrorLogger implements JavaAudioDeviceModule.AudioTrackErrorCallback {

    private static final String TAG = "P2PConnection";

    @Override
    public void onWebRtcAudioTrackError(String s) {
        LiveSdkLogger.e(TAG, "onWebRtcAudioRecordStartError");
    }

    @Override
    public void onWebRtcAudioTrackInitError(String s) {
        LiveSdkLogger.e(TAG, "onWebRtcAudioRecordStartError");
    }

    @Override
    public void onWebRtcAudioTrackStartError(JavaAudioDeviceModule.AudioTrackStartErrorCode audioTrackStartErrorCode, String s) {
        LiveSdkLogger.e(TAG, "onWebRtcAudioRecordStartError");
    }
}
