/*
 * Handles the three audio-record error callbacks of WebRTC's Java audio device module by writing
 * one error log entry for each; it holds no state and is installed by
 * P2PConnection.setupAudioDeviceModule.
 */
package com.a4x.player.internal;

import org.webrtc.audio.JavaAudioDeviceModule;

final class AudioRecordErrorLogger implements JavaAudioDeviceModule.AudioRecordErrorCallback {
    private static final String TAG = "P2PConnection";

    @Override
    public void onWebRtcAudioRecordError(String s) {
        LiveSdkLogger.e(TAG, "onWebRtcAudioRecordError:$errorMessage");
    }

    @Override
    public void onWebRtcAudioRecordInitError(String s) {
        LiveSdkLogger.e(TAG, "onWebRtcAudioRecordInitError:$errorMessage");
    }

    @Override
    public void onWebRtcAudioRecordStartError(JavaAudioDeviceModule.AudioRecordStartErrorCode audioRecordStartErrorCode, String s) {
        LiveSdkLogger.e(TAG, "onWebRtcAudioRecordStartError:$errorMessage:$errorCode");
    }
}
