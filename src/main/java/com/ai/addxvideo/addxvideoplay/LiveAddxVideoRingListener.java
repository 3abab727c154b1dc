/*
 * Forwards ring results from the player to the inline live video view. Each result schedules ring
 * recovery on the view and refreshes its ring UI with both flags. When the ring ends, the UI is
 * cleared.
 */
package com.ai.addxvideo.addxvideoplay;

import com.belvovia.common.utils.LogUtils;

public final class LiveAddxVideoRingListener implements PlayerEventListener.RingCallback {

    final LiveAddxVideoView videoView;

    LiveAddxVideoRingListener(LiveAddxVideoView view) {
        this.videoView = view;
    }

    @Override
    public void callback(Boolean isRingOpen, Boolean isTimeout) {
        callback(isRingOpen.booleanValue(), isTimeout.booleanValue());
    }

    public void callback(boolean isRingOpen, boolean isTimeout) {
        LogUtils.d("LiveAddxVideoView", "ring callback------ret=" + isRingOpen + "----isOpen=" + isTimeout);
        LiveAddxVideoView liveAddxVideoView = this.videoView;
        // Recovery is scheduled before the UI refresh here, the reverse of the full-screen
        // listener.
        liveAddxVideoView.delayRecoverRing();
        liveAddxVideoView.refreshRingUI(isRingOpen, isTimeout);
    }

    @Override // com.ai.addxvideo.addxvideoplay.PlayerEventListener.RingCallback
    public void ringEnd() {
        this.videoView.refreshRingUI(false, false);
    }
}
