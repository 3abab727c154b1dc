/*
 * Receives processed frames with their width and height, and statistics as one string.
 */
package com.a4x.ai;

public interface IAIVideoRenderCallback {
    public void renderFrame(byte[] processedFrame, int width, int height);
    void statsCallback(String infos);
}
