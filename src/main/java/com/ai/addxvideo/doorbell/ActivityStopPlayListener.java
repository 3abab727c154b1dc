/*
 * Closes ShowDoorbellPushLiveActivity when the doorbell live view reports that playback stopped,
 * but only while the activity is in the foreground.
 */
package com.ai.addxvideo.doorbell;

import androidx.lifecycle.Lifecycle;

import com.belvovia.common.utils.LogUtils;
import com.ai.addxvideo.addxvideoplay.DoorbellPushLiveAddxVideoView;

public final class ActivityStopPlayListener
        implements DoorbellPushLiveAddxVideoView.PlayerStopListener {

    final ShowDoorbellPushLiveActivity activity;

    ActivityStopPlayListener(ShowDoorbellPushLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void stopPlay() {
        // A stop reported while paused or stopped leaves the activity open rather than finishing
        // it in the background.
        if (this.activity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            LogUtils.d(this.activity.logTag, "finish----stopPlay");
            this.activity.finish();
        }
    }

}
