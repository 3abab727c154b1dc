/*
 * Player callback that ties the video view to the fragment currently shown. A start click goes
 * ahead only if the fragment agrees, and when nothing is playing yet it copies the fragment's time
 * window into the player. When playback starts, the start time is reported back and the point
 * timer begins. State changes toggle keeping the screen on, and a stop cancels the poll
 * subscription.
 */
package com.ai.addxsettings.ui.playback;

import android.view.View;

import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.DeviceBean;
import com.ai.addxbase.WakeLockManager;
import com.ai.addxvideo.addxvideoplay.NoOpVideoPlayCallback;

final class PlaybackPlayerListener extends NoOpVideoPlayCallback {
    final PlaybackActivity activity;

    PlaybackPlayerListener(PlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onClickStart(View view, DeviceBean deviceBean) {
        PlaybackActivity activity = this.activity;
        PlaybackControl currentFragment = activity.getCurrentFragment();

        // Returning false ends handling before the player or any subscription is touched, so the
        // fragment decides whether a start is allowed.
        if (!currentFragment.onClickLiveStartButton()) {
            return false;
        }

        // If the player is already playing, its existing start and end times are kept. Otherwise
        // any scroll subscription is cancelled before the fragment's point time and end time are
        // copied into the player.
        if (!activity.playerView.isPlaying()) {
            if (activity.scrollSubscription != null) {
                activity.scrollSubscription.unsubscribe();
            }

            StringBuilder msg = new StringBuilder("mIAddxSdcardView----getPointTime:");
            msg.append(currentFragment.getPointTime());
            msg.append("----getPlayEndTime:");
            msg.append(currentFragment.getPlayEndTime());
            LogUtils.d(activity.logTag, msg.toString());

            activity.playerView.setPlayingStartTime(currentFragment.getPointTime());
            activity.playerView.setPlayingEndTime(currentFragment.getPlayEndTime());
        }

        return true;
    }

    @Override
    public void onPlayStateChanged(int state, int errorCode) {
        PlaybackActivity activity = this.activity;
        try {
            // Screen-on follows isPlaying on every change, whatever state and error code are
            // passed in. An exception from the wake-lock manager is only logged, so this callback
            // never throws.
            if (activity.playerView.isPlaying()) {
                WakeLockManager.Companion.getInstance().keepScreenOn();
            } else {
                WakeLockManager.Companion.getInstance().stopKeepScreenOn();
            }
        } catch (Exception e) {
            StringBuilder msg = new StringBuilder("mWakeLock---------exception:");
            msg.append(e.getMessage());
            LogUtils.d(activity.logTag, msg.toString());
        }
    }

    @Override
    public void onStartPlay() {
        PlaybackActivity activity = this.activity;
        // The fragment receives the player's start time, which onClickStart set from the
        // fragment's point time. After that the activity's point timer is started.
        activity.getCurrentFragment().onStartLiving(activity.playerView.getPlayingStartTime());
        PlaybackActivity.startPointTimer(activity);
    }

    @Override
    public void onBackPressed() {
        // no-op
    }

    @Override
    public void onError(int error) {
        // no-op
    }

    @Override
    public void onStopPlay() {
        PlaybackActivity activity = this.activity;
        // The null check covers a stop that arrives before any poll subscription exists.
        if (activity.pollSubscription != null) {
            activity.pollSubscription.unsubscribe();
        }
    }
}
