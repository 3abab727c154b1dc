/*
 * Applies a player error code to the playback activity, but only while an SD-card control fragment
 * is loading data and the normal page exists and is hidden. Four codes each dismiss the fragment's
 * dialog and then either show a no-access dialog or move the activity to the network-error,
 * timeout or connection-limit state. Every other code is ignored.
 */
package com.ai.addxsettings.ui.playback;

import android.view.View;

import com.ai.addxvideo.addxvideoplay.AddxVideoHolder;

public final class ErrorDispatchRunnable implements Runnable {
    public final SdcardPlaybackListener listener;
    public final int errorCode;

    @Override
    public final void run() {
        PlaybackActivity activity = listener.activity;
        PlaybackControl currentFragment = activity.getCurrentFragment();

        // Fragment type, page visibility and loading state are read when the task runs, not when
        // it was posted. An error that arrives after loading has finished, or after the normal
        // page has become visible again, is dropped.
        if (!(currentFragment instanceof SdcardControlFragment)) return;

        SdcardControlFragment fragment = (SdcardControlFragment) currentFragment;
        if (activity.normalPage == null || activity.normalPage.getVisibility() == View.VISIBLE || !fragment.isLoadingData()) {
            return;
        }

        int errorCode = this.errorCode;
        // Each handled case dismisses the fragment's dialog before it changes state. An unhandled
        // code leaves the dialog and the state as they are.
        switch (errorCode) {
            case -40001: {
                fragment.dismissDialog();
                AddxVideoHolder.Companion.showNoAccessDialog(activity, new DelayedNoopRunnable(0));
                return;
            }
            case -20001: {
                fragment.dismissDialog();
                PlaybackActivity.setStateAndRefreshUI(activity, PlaybackActivity.State.NETWORK_ERROR);
                return;
            }
            case -10009: {
                fragment.dismissDialog();
                PlaybackActivity.setStateAndRefreshUI(activity, PlaybackActivity.State.TIMEOUT);
                return;
            }
            case -120000: {
                fragment.dismissDialog();
                PlaybackActivity.setStateAndRefreshUI(activity, PlaybackActivity.State.ERROR_DEVICE_MAX_CONNECT_LIMIT);
                return;
            }
        }
    }

    public ErrorDispatchRunnable(SdcardPlaybackListener listener, int errorCode) {
        this.listener = listener;
        this.errorCode = errorCode;
    }
}
