package com.a4x.player;

import org.webrtc.VideoFrame;

/**
 * A video frame sink.
 */
public abstract class VideoFrameSink {
    /**
     * Process a video frame.
     * @param videoFrame The video frame
     */
    public abstract void onFrame(VideoFrame videoFrame);

    /**
     * Called when no video frame arrives in time.
     */
    public abstract void onFrameTimeout();

    /**
     * Called when the video freezes.
     */
    public abstract void onFreeze();
}
