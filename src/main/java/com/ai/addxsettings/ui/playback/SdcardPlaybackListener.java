/*
 * Receives SD-card playback events from the video view and routes them to the playback activity.
 * How an error is handled depends on whether the normal page is visible. While the page is hidden,
 * the error code is posted to ErrorDispatchRunnable. While it is shown, the device is queried
 * again, and the SD-card-missing state is raised if the card is absent or unsupported. Push errors
 * are posted as DeviceStateHandler tasks, and reaching the end of the recordings ends SD-card
 * playback through a task posted to the player view.
 */
package com.ai.addxsettings.ui.playback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.a4x.player.A4xCommonEntity;
import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.DeviceBean;
import com.ai.addxbase.ResultListener;
import com.ai.addxsettings.R;
import com.ai.addxvideo.addxvideoplay.SdcardAddxVideoView;
import com.ai.settingcore.DeviceManageCore;

import util.ToastUtils;

import rx.Subscription;

final class SdcardPlaybackListener implements SdcardAddxVideoView.SdcardEventListener {
    final PlaybackActivity activity;

    SdcardPlaybackListener(PlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        PlaybackActivity activity = this.activity;
        // Visibility is read here, on the thread that reports the error. ErrorDispatchRunnable
        // reads it again when it runs.
        if (activity.normalPage.getVisibility() != View.VISIBLE) {
            activity.baseMainHandler.post(new ErrorDispatchRunnable(this, errorCode));
            return;
        }

        // The query's subscription is added to the activity's subscriptions so it is held
        // alongside the activity's other subscriptions.
        Subscription subscription = DeviceManageCore.Companion.getInstance().
                querySingleDeviceInfo(activity.deviceBean.serialNumber,
                        new ResultListener<DeviceBean>() {

                            @Override
                            public void onSuccess(int resultCode, @NonNull String errorMessage, @Nullable DeviceBean dataSourceBean) {
                                // A negative result code only logs and returns, leaving the UI
                                // unchanged.
                                if (resultCode < 0) {
                                    StringBuilder logMessage = new StringBuilder();
                                    logMessage.append("getSingleDevice----====doOnNext---sn:");
                                    logMessage.append("${dataSourceBean!!.serialNumber}");
                                    LogUtils.d(activity.logTag, logMessage.toString());
                                    return;
                                }

                                // A device that still reports a supported SD card leaves the page
                                // as it is. Only an absent or unsupported card raises
                                // SDCARD_NOT_EXIT with TRUE.
                                if (dataSourceBean.hasSdCardAndSupport()) {
                                    return;
                                }

                                PlaybackActivity.handleSdcardPushError(activity, PlaybackActivity.State.SDCARD_NOT_EXIT, true);
                            }

                            @Override
                            public void onError(int errorCode, @Nullable String errorMessage) {
                            }
                        });

        activity.subscriptions.add(subscription);
    }

    @Override
    public void onPlayError() {
        LogUtils.d(activity.logTag, "sdcardPlayListener---onPlayError:");
    }

    @Override
    public void onReceivePushError(A4xCommonEntity.DeviceState state) {
        PlaybackActivity act = activity;
        LogUtils.d(act.logTag, "sdcardPlayListener---onReceivePushError---state:" + state);
        // The raw state is logged before posting. DeviceStateHandler maps it to an activity state
        // later, when the handler runs the task.
        act.baseMainHandler.post(new DeviceStateHandler(this, state));
    }

    @Override
    public void onPlayToEnd() {
        activity.playerView.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.d(activity.logTag, "sdcardPlayListener---toEnd:");
                PlaybackActivity act = activity;
                // The no-more-video toast appears only if the player was still playing or
                // preparing. Playback is ended in both cases.
                if (act.playerView.isPlaying() || act.playerView.isPrepareing()) {
                    ToastUtils.showShort(R.string.sdcard_no_more_video);
                }
                PlaybackActivity.endSdcardPlay(act);
            }
        });
    }
}
