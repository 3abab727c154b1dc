/*
 * Declares a video-processing pipeline with create, start, put, stop and destroy steps; Start
 * receives the assets, frame size and the callback that gets rendered frames.
 */
package com.a4x.ai;

import android.content.res.AssetManager;

public interface IAIVideoProcessing {
    int Stop();

    int Create(String mediaPath);

    void Destroy();

    int Start(AssetManager mgr, int width, int height, IAIVideoRenderCallback renderCallback);

    int Put(byte[] pixelBuffer, int w, int h);

    public void renderFrame(byte[] processedFrame, int width, int height);

    public void logMetrics(String bucketParam);
}
