// Stand-in for org.webrtc (not served by any registry here): an encoded video image.
package org.webrtc;

import java.nio.ByteBuffer;

public class EncodedImage {

    public enum FrameType { EmptyFrame, VideoFrameKey, VideoFrameDelta }

    public final ByteBuffer buffer;
    public final int encodedWidth;
    public final int encodedHeight;
    public final FrameType frameType;

    EncodedImage(ByteBuffer buffer, int encodedWidth, int encodedHeight, FrameType frameType) {
        this.buffer = buffer;
        this.encodedWidth = encodedWidth;
        this.encodedHeight = encodedHeight;
        this.frameType = frameType;
    }
}
