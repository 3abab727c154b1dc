// Stand-in for org.webrtc (not served by any registry here): a SurfaceView for video frames: once a frame has come it draws its renderer's picture of the last frame (EglRenderer.getLastRenderFrameBitmap) over the view, and it reports the first frame and frame size changes as its own RendererEvents and to the events given to init.
package org.webrtc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink, RendererCommon.RendererEvents {

    private final SurfaceEglRenderer eglRenderer;
    private RendererCommon.RendererEvents rendererEvents;
    private volatile boolean hasFrame;

    public SurfaceViewRenderer(Context context) {
        super(context);
        eglRenderer = new SurfaceEglRenderer(String.valueOf(getId()));
        setWillNotDraw(false);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
        eglRenderer = new SurfaceEglRenderer(String.valueOf(getId()));
        setWillNotDraw(false);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        init(sharedContext, rendererEvents, EglBase.CONFIG_PLAIN, new GlRectDrawer());
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents, int[] configAttributes,
                     RendererCommon.GlDrawer drawer) {
        this.rendererEvents = rendererEvents;
        eglRenderer.init(sharedContext, this, configAttributes, drawer);
    }

    public void enableFirstFrameRendered(Boolean enable) {
        eglRenderer.enableFirstFrameRendered(enable);
    }

    public void release() {
        eglRenderer.release();
        hasFrame = false;
        postInvalidate();
    }

    public void addFrameListener(EglRenderer.FrameListener listener, float scale) {
        eglRenderer.addFrameListener(listener, scale);
    }

    public void removeFrameListener(EglRenderer.FrameListener listener) {
        eglRenderer.removeFrameListener(listener);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onFrame(VideoFrame frame) {
        eglRenderer.onFrame(frame);
        hasFrame = true;
        postInvalidate();
    }

    /** The last frame's picture, scaled to the view (what EGL would put on the surface). */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hasFrame) {
            canvas.drawBitmap(eglRenderer.getLastRenderFrameBitmap(), null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
    }

    @Override
    public void onFirstFrameRendered() {
        if (rendererEvents != null) {
            rendererEvents.onFirstFrameRendered();
        }
    }

    @Override
    public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
        if (rendererEvents != null) {
            rendererEvents.onFrameResolutionChanged(videoWidth, videoHeight, rotation);
        }
    }
}
