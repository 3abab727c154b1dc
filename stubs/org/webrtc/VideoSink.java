// Stand-in for org.webrtc (not served by any registry here): receives video frames.
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
