/*
 * Turns a device-state push into an error state on the playback activity. It runs as a task posted
 * to the activity's handler. Each recognised state calls handleSdcardPushError with a matching
 * State and a Boolean flag, and the first match returns. A state that matches no check leaves the
 * activity untouched.
 */
package com.ai.addxsettings.ui.playback;

import com.a4x.player.A4xCommonEntity;
import com.ai.addxsettings.R;

import util.ToastUtils;

public final class DeviceStateHandler implements Runnable {
    public final SdcardPlaybackListener listener;
    public final A4xCommonEntity.DeviceState state;

    @Override
    public final void run() {
        SdcardPlaybackListener listener = this.listener;
        A4xCommonEntity.DeviceState deviceState = A4xCommonEntity.DeviceState.INTERNAL_ERROR;
        A4xCommonEntity.DeviceState newState = this.state;
        PlaybackActivity activity = listener.activity;

        // INTERNAL_ERROR becomes the list-fetch failure state and passes FALSE, as the
        // viewer-limit case does. The SD-card conditions below all pass TRUE.
        if (newState == deviceState) {
            PlaybackActivity.handleSdcardPushError(activity, PlaybackActivity.State.GET_LIST_EXCEPTION, Boolean.FALSE);
            return;
        }

        A4xCommonEntity.DeviceState recordState = A4xCommonEntity.DeviceState.RECORD_IS_PLAYING;
        // The viewer-limit case is the only one that shows a toast before it moves the activity to
        // the connection-limit state.
        if (newState == recordState) {
            ToastUtils.showShort(R.string.SDcard_video_viewers_limit);
            PlaybackActivity.handleSdcardPushError(activity, PlaybackActivity.State.ERROR_DEVICE_MAX_CONNECT_LIMIT, Boolean.FALSE);
            return;
        }

        A4xCommonEntity.DeviceState invalidState = A4xCommonEntity.DeviceState.SDCARD_INVALID;
        if (newState == invalidState) {
            PlaybackActivity.handleSdcardPushError(activity, PlaybackActivity.State.SDCARD_NOT_EXIT, Boolean.TRUE);
            return;
        }

        A4xCommonEntity.DeviceState formatingState = A4xCommonEntity.DeviceState.SDCARD_IS_FORMATING;
        // Formatting in progress and needing a reformat produce the identical call with
        // SDCARD_FORMAT_ERROR and TRUE.
        if (newState == formatingState) {
            PlaybackActivity.handleSdcardPushError(activity, PlaybackActivity.State.SDCARD_FORMAT_ERROR, Boolean.TRUE);
            return;
        }

        A4xCommonEntity.DeviceState reformatState = A4xCommonEntity.DeviceState.SDCARD_NEEDTO_REFORMAT;
        if (newState == reformatState) {
            PlaybackActivity.handleSdcardPushError(activity, PlaybackActivity.State.SDCARD_FORMAT_ERROR, Boolean.TRUE);
            return;
        }

        A4xCommonEntity.DeviceState noRecordState = A4xCommonEntity.DeviceState.SDCARD_NO_RECORDFILE;
        // An SD card with no recordings maps to the empty-video state. Any device state not
        // checked here falls through and the method ends with no effect.
        if (newState == noRecordState) {
            PlaybackActivity.handleSdcardPushError(activity, PlaybackActivity.State.SDCARD_VIDEO_EMPTY, Boolean.TRUE);
            return;
        }
    }

    public DeviceStateHandler(SdcardPlaybackListener listener, A4xCommonEntity.DeviceState state) {
        this.listener = listener;
        this.state = state;
    }
}
