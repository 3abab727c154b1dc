// Stand-in for org.webrtc (not served by any registry here): a renderer for a surface that tells its RendererEvents of the first frame and of each change of frame size.
package org.webrtc;

public class SurfaceEglRenderer extends EglRenderer {

    private RendererCommon.RendererEvents rendererEvents;
    private volatile boolean firstFrameRendered;
    private volatile boolean firstFrameEventEnabled = true;
    private int width;
    private int height;
    private int rotation;

    public SurfaceEglRenderer(String name) {
        super(name);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents, int[] configAttributes,
                     RendererCommon.GlDrawer drawer) {
        this.rendererEvents = rendererEvents;
        firstFrameRendered = false;
        width = height = rotation = 0;
        super.init(sharedContext, configAttributes, drawer);
    }

    /** Whether the next first frame is reported (turning it on reports the next frame as first). */
    public void enableFirstFrameRendered(Boolean enable) {
        firstFrameEventEnabled = Boolean.TRUE.equals(enable);
        if (firstFrameEventEnabled) {
            firstFrameRendered = false;
        }
    }

    @Override
    public void onFrame(VideoFrame frame) {
        RendererCommon.RendererEvents events = rendererEvents;
        if (events != null) {
            if (!firstFrameRendered && firstFrameEventEnabled) {
                firstFrameRendered = true;
                events.onFirstFrameRendered();
            }
            int w = frame.getBuffer().getWidth();
            int h = frame.getBuffer().getHeight();
            if (w != width || h != height || frame.getRotation() != rotation) {
                width = w;
                height = h;
                rotation = frame.getRotation();
                events.onFrameResolutionChanged(w, h, rotation);
            }
        }
        super.onFrame(frame);
    }
}
