// Stand-in for org.webrtc (not served by any registry here): writes video frames to a file (no encoder here: frames are only let go).
package org.webrtc;

public class VideoFileRenderer implements VideoSink {

    @Override
    public void onFrame(VideoFrame frame) {
    }

    /** The writing of one frame as run on the file thread: lets the converted buffer and the frame go. */
    public static void writeFrameOnFileThread(VideoFileRenderer renderer, VideoFrame.I420Buffer buffer, VideoFrame frame) {
        if (buffer != null) {
            buffer.release();
        }
        if (frame != null) {
            frame.release();
        }
    }
}
