/*
 * Relays joystick touch events from the live video view to whatever rocker listener the view
 * currently holds. While none is set, the events are dropped.
 */
package com.ai.addxvideo.addxvideoplay;

import com.ai.addxvideo.addxvideoplay.view.RockerView;

public final class LiveAddxVideoRockerListener implements actions.LiveVideoView.ProgressTouchListener {

    final LiveAddxVideoView videoView;

    LiveAddxVideoRockerListener(LiveAddxVideoView view) {
        this.videoView = view;
    }

    @Override
    public void onEndTouch() {
        // The listener is fetched anew on every event, so replacing it on the view takes effect
        // from the next touch onward.
        RockerView.RockerListener rockerListener = this.videoView.getMOnRockerPositionChangeListener();
        if (rockerListener != null) {
            rockerListener.onRockerEndTouch();
        }
    }

    @Override
    public void onPositionChange(float x, float y) {
        RockerView.RockerListener rockerListener = this.videoView.getMOnRockerPositionChangeListener();
        if (rockerListener != null) {
            rockerListener.onRockerPositionChange(x, y);
        }
    }

    @Override
    public void onStartTouch(boolean startTouch) {
        RockerView.RockerListener rockerListener = this.videoView.getMOnRockerPositionChangeListener();
        if (rockerListener != null) {
            rockerListener.onRockerStartTouch(startTouch);
        }
    }
}
