// Stand-in for org.webrtc (not served by any registry here): copies picture planes between buffers of different strides.
package org.webrtc;

import java.nio.ByteBuffer;

public class YuvHelper {

    /** Copies height rows of width bytes from src (rows srcStride apart) to dst (rows dstStride apart). */
    public static void copyPlane(ByteBuffer src, int srcStride, ByteBuffer dst, int dstStride, int width, int height) {
        byte[] row = new byte[width];
        for (int y = 0; y < height; y++) {
            src.position(y * srcStride);
            src.get(row, 0, width);
            dst.position(y * dstStride);
            dst.put(row, 0, width);
        }
    }
}
