/*
 * Receives a processed video-stream frame as bytes, with its width, height and algorithm id.
 */
package com.a4x.ai.callback;

public interface VideoStreamAlgorithmCallback {
    void onVideoStreamProcessed(byte[] data,
                                int width,
                                int height,
                                int algoId);
}
