// Stand-in for org.webrtc (not served by any registry here): a frame renderer without EGL: it draws nothing, but keeps the last frame's size, reports frames to its frame listeners (each once, as a blank bitmap of the frame's size times its scale) and keeps a blank bitmap of the last frame's size.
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

    /** A blank picture of the last frame's size (1x1 before any frame). */
    public Bitmap getLastRenderFrameBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, lastWidth), Math.max(1, lastHeight), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        return bitmap;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        lastWidth = frame.getRotatedWidth();
        lastHeight = frame.getRotatedHeight();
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
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLACK);
            entry.listener.onFrame(bitmap);
        }
    }

    /** The removal of a frame listener as run on the render thread: removes it and counts the latch down. */
    public static void eooeies_1743164323807_o00OOoo(EglRenderer renderer, CountDownLatch latch, FrameListener listener) {
        if (renderer != null) {
            renderer.removeFrameListener(listener);
        }
        if (latch != null) {
            latch.countDown();
        }
    }

    /** The EGL set-up as run on the render thread (nothing to set up here). */
    public static void eooeies_1743164323807_o00OoOoO(EglRenderer renderer, EglBase.Context sharedContext, int[] configAttributes) {
    }
}
