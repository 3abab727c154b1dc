// Stand-in for org.webrtc (not served by any registry here): receives video frames and their encoded images.
package org.webrtc;

public interface EncodeVideoSink extends VideoSink {
    void onEncodedFrame(EncodedImage image);
}
