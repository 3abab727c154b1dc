/*
 * Passes a video frame's bytes, width and height to a listener.
 */
package tv.danmaku.ijk.media.player;

public interface IVideoFrameCallback {
    void onVideoFrame(int width, int height, byte[] videoFrame);
}
