/*
 * Turns device rotation events into fullscreen changes for the library video player. Each callback
 * acts only while a video player exists and the activity is resumed, so rotations while paused or
 * in the background are ignored. Landscape either way enters fullscreen, and portrait leaves it.
 */
package com.a4x.a4xlibrary.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import androidx.lifecycle.Lifecycle;

import com.belvovia.common.utils.ActivityUtils;
import com.belvovia.common.utils.LogUtils;

final class PlayerOrientationListener extends com.ai.addxbase.OrientationListener {

    final BaseLibraryActivity activity;

    PlayerOrientationListener(BaseLibraryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void landscapeScreen() {
        LogUtils.d(activity.TAG, "mOrientationSensorListener-----landscapeScreen----LibraryEventPlayActivity");
        if (activity.videoPlayer != null && activity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            Activity hostActivity = ActivityUtils.scanForActivity(activity.getContext());
            // The orientation is requested on the Activity found from the context before the
            // player enters fullscreen.
            hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            activity.videoPlayer.startWindowFullscreen(activity.getContext(), true, true);
        }
    }

    @Override
    public void landscapeReverseScreen() {
        LogUtils.d(activity.TAG, "mOrientationSensorListener-----landscapeReverseScreen----LibraryEventPlayActivity");
        if (activity.videoPlayer != null && activity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            Activity hostActivity = ActivityUtils.scanForActivity(activity.getContext());
            // Same as landscapeScreen, but with the reversed landscape orientation for a device
            // turned the other way.
            hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            activity.videoPlayer.startWindowFullscreen(activity.getContext(), true, true);
        }
    }

    @Override
    public void portraitScreen() {
        LogUtils.d(activity.TAG, "mOrientationSensorListener-----portraitScreen----LibraryEventPlayActivity");
        if (activity.videoPlayer != null && activity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            // Portrait leaves fullscreen without requesting any orientation on the host.
            activity.videoPlayer.onBackFullscreen();
        }
    }
}
