/*
 * Turns orientation sensor callbacks from OrientationListener into landscape, portrait or
 * reverse-landscape switches of PlaybackActivity's player. It reads the activity's logTag,
 * lifecycle, normalPage and playerView directly on each callback.
 */
package com.ai.addxsettings.ui.playback;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.belvovia.common.utils.LogUtils;
import com.ai.addxbase.OrientationListener;
import com.ai.addxvideo.addxvideoplay.AddxVideoHolder;

/**
 * Screen rotation is passed to the player only while the activity is RESUMED and normalPage is
 * VISIBLE. Otherwise the sensor event is only logged.
 */
final class PlaybackOrientationListener extends OrientationListener {
    /**
     * Read afresh on every callback, so the gate uses the activity's current lifecycle state and
     * page visibility.
     */
    final PlaybackActivity activity;

    @Override // com.ai.addxbase.OrientationListener
    public void landscapeScreen() {
        String str = this.activity.logTag;
        LogUtils.d(str, "mOrientationSensorListener-----landscapeScreen----backactivity");
        if (this.activity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED && this.activity.normalPage.getVisibility() == View.VISIBLE) {
            // landscapeScreen passes (true, false), portraitScreen passes (false, false) and
            // landscapeReverseScreen passes (true, true); only these flags differ between the
            // three callbacks.
            AddxVideoHolder.Companion.changeVideoScreen(this.activity.playerView, true, false);
        }
    }

    @Override // com.ai.addxbase.OrientationListener
    public void portraitScreen() {
        String str = this.activity.logTag;
        LogUtils.d(str, "mOrientationSensorListener-----portraitScreen----backactivity");
        if (this.activity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED && this.activity.normalPage.getVisibility() == View.VISIBLE) {
            AddxVideoHolder.Companion.changeVideoScreen(this.activity.playerView, false, false);
        }
    }

    @Override // com.ai.addxbase.OrientationListener
    public void landscapeReverseScreen() {
        String str = this.activity.logTag;
        LogUtils.d(str, "mOrientationSensorListener-----landscapeReverseScreen----backactivity");
        if (this.activity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED && this.activity.normalPage.getVisibility() == View.VISIBLE) {
            AddxVideoHolder.Companion.changeVideoScreen(this.activity.playerView, true, true);
        }
    }

    /**
     * Holds the activity for as long as the listener is referenced.
     */
    PlaybackOrientationListener(PlaybackActivity playbackActivity) {
        this.activity = playbackActivity;
    }
}
