/*
 * Receives a processed image as bytes, with its size and algorithm id.
 */
package com.a4x.ai.callback;

public interface ImageAlgorithmCallBack {
    void onImageProcessed(byte[] data, int width, int height, int algoId);
}
