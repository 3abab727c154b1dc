// Stand-in for org.webrtc (not served by any registry here): a frame renderer without EGL: it keeps the last frame's picture (its I420 planes turned into RGB), reports frames to its frame listeners (each once, as that picture scaled by its scale) and gives the picture to the view that draws it.
package org.webrtc;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Surface;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

public class EglRenderer implements VideoSink {

    public interface FrameListener {
        void onFrame(Bitmap frame);
    }

    private static final class ListenerAndScale {
        final FrameListener listener;
        final float scale;

        ListenerAndScale(FrameListener listener, float scale) {
            this.listener = listener;
            this.scale = scale;
        }
    }

    protected final String name;
    private final CopyOnWriteArrayList<ListenerAndScale> frameListeners = new CopyOnWriteArrayList<>();
    private volatile boolean paused;
    private volatile boolean mirror;
    private volatile float fpsReduction = Float.POSITIVE_INFINITY;
    private volatile int lastWidth;
    private volatile int lastHeight;
    private volatile boolean hasImage;
    private volatile int[] lastPixels;

    public EglRenderer(String name) {
        this.name = name;
    }

    public void init(EglBase.Context sharedContext, int[] configAttributes, RendererCommon.GlDrawer drawer) {
    }

    public void createEglSurface(Surface surface) {
    }

    public void release() {
        frameListeners.clear();
        hasImage = false;
    }

    public void addFrameListener(FrameListener listener, float scale) {
        addFrameListener(listener, scale, null);
    }

    public void addFrameListener(FrameListener listener, float scale, RendererCommon.GlDrawer drawer) {
        frameListeners.add(new ListenerAndScale(listener, scale));
    }

    public void removeFrameListener(FrameListener listener) {
        for (ListenerAndScale entry : frameListeners) {
            if (entry.listener == listener) {
                frameListeners.remove(entry);
            }
        }
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setFpsReduction(float fps) {
        fpsReduction = fps;
        paused = fps == 0f;
    }

    public void disableFpsReduction() {
        setFpsReduction(Float.POSITIVE_INFINITY);
    }

    public void pauseVideo() {
        setFpsReduction(0f);
    }

    public void clearImage() {
        hasImage = false;
    }

    /** The last frame's picture (a black pixel before any frame). */
    public Bitmap getLastRenderFrameBitmap() {
        int[] pixels = lastPixels;
        if (pixels == null) {
            Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLACK);
            return bitmap;
        }
        return Bitmap.createBitmap(pixels, lastWidth, lastHeight, Bitmap.Config.ARGB_8888);
    }

    @Override
    public void onFrame(VideoFrame frame) {
        VideoFrame.I420Buffer i420 = frame.getBuffer().toI420();
        int[] pixels = toArgb(i420);
        i420.release();
        lastWidth = i420.getWidth();
        lastHeight = i420.getHeight();
        lastPixels = pixels;
        hasImage = true;
        if (paused) {
            return;
        }
        Iterator<ListenerAndScale> it = frameListeners.iterator();
        while (it.hasNext()) {
            ListenerAndScale entry = it.next();
            frameListeners.remove(entry);
            int w = Math.max(1, (int) (lastWidth * entry.scale));
            int h = Math.max(1, (int) (lastHeight * entry.scale));
            entry.listener.onFrame(Bitmap.createScaledBitmap(getLastRenderFrameBitmap(), w, h, true));
        }
    }

    /** The planes' colours as ARGB pixels (BT.601, video range), as the GL drawer's shader computes them. */
    private static int[] toArgb(VideoFrame.I420Buffer b) {
        int w = b.getWidth(), h = b.getHeight();
        java.nio.ByteBuffer y = b.getDataY(), u = b.getDataU(), v = b.getDataV();
        int[] pixels = new int[w * h];
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                float yy = 1.164f * ((y.get(row * b.getStrideY() + col) & 0xff) - 16);
                int uv = (row / 2) * b.getStrideU() + col / 2;
                float uu = (u.get(uv) & 0xff) - 128, vv = (v.get((row / 2) * b.getStrideV() + col / 2) & 0xff) - 128;
                pixels[row * w + col] = Color.rgb(clamp(yy + 1.596f * vv), clamp(yy - 0.392f * uu - 0.813f * vv), clamp(yy + 2.017f * uu));
            }
        }
        return pixels;
    }

    private static int clamp(float c) {
        return Math.max(0, Math.min(255, Math.round(c)));
    }

    /** The removal of a frame listener as run on the render thread: removes it and counts the latch down. */
    public static void removeFrameListenerOnRenderThread(EglRenderer renderer, CountDownLatch latch, FrameListener listener) {
        if (renderer != null) {
            renderer.removeFrameListener(listener);
        }
        if (latch != null) {
            latch.countDown();
        }
    }

    /** The EGL set-up as run on the render thread (nothing to set up here). */
    public static void initEglOnRenderThread(EglRenderer renderer, EglBase.Context sharedContext, int[] configAttributes) {
    }
}
