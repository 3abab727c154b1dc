// Stand-in for org.webrtc (not served by any registry here): a video track: frames it carries go to its sinks (a connected PeerConnection's remote track carries its camera's test picture).
package org.webrtc;

import java.util.concurrent.CopyOnWriteArrayList;

public class VideoTrack extends MediaStreamTrack {

    private final CopyOnWriteArrayList<VideoSink> sinks = new CopyOnWriteArrayList<>();

    public void addSink(VideoSink sink) {
        if (sink != null && !sinks.contains(sink)) {
            sinks.add(sink);
        }
    }

    /** A frame the track carries: encode sinks get its encoded image first (as received), each sink the frame; then it is released. */
    void deliver(VideoFrame frame, boolean key) {
        EncodedImage image = new EncodedImage(java.nio.ByteBuffer.allocate(0), frame.getRotatedWidth(), frame.getRotatedHeight(),
                key ? EncodedImage.FrameType.VideoFrameKey : EncodedImage.FrameType.VideoFrameDelta);
        for (VideoSink sink : sinks) {
            if (sink instanceof EncodeVideoSink) ((EncodeVideoSink) sink).onEncodedFrame(image);
        }
        for (VideoSink sink : sinks) {
            sink.onFrame(frame);
        }
        frame.release();
    }

    public void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }

    public void addEncodeSink(EncodeVideoSink sink) {
        addSink(sink);
    }

    public void removeEncodeSink(EncodeVideoSink sink) {
        removeSink(sink);
    }
}
