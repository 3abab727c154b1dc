package com.a4x.player;

import org.webrtc.VideoFrame;

import com.a4x.player.internal.DecodeVideoSink;

/**
 * DecodeVideoSink that ignores incoming frames.
 */
public final class VideoFrameSink2 extends DecodeVideoSink {
    /**
     * Called when a new frame is available; the frame is ignored.
     *
     * @param frame the incoming frame.
     */
    @Override
    public void onFrame(VideoFrame frame) {
    }
}
