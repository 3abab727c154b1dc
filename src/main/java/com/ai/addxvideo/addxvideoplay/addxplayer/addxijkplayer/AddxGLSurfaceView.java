/*
 * GL view that, from either constructor, requests an OpenGL ES 2.0 context and installs one
 * AddxIjkplayerRender that draws continuously, then forwards surface, screenshot and size requests
 * to that renderer. A holder callback logs surface events and clears the renderer flag when the
 * surface is destroyed. The overridden setRenderer sets that flag, so getIsSetRender reports
 * whether a renderer has been attached since the last surface loss.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import javax.microedition.khronos.opengles.GL10;

public class AddxGLSurfaceView extends GLSurfaceView {
    AddxIjkplayerRender renderer;
    /**
     * True once setRenderer has run, and false again after surfaceDestroyed; read by
     * getIsSetRender.
     */
    private boolean rendererSet;

    public AddxGLSurfaceView(Context context) {
        super(context);
        setupSurface();
    }

    private void setupSurface() {
        // 在此处注册 Surface Callback
        getHolder().addCallback(new SurfaceHolder.Callback2() {
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
                Log.d("AddxGLSurfaceView", "AddxGL---AddxGLSurfaceView-------surfaceChanged22");
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                Log.d("AddxGLSurfaceView", "AddxGL---AddxGLSurfaceView-------surfaceCreated222");
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                Log.d("AddxGLSurfaceView", "AddxGL---AddxGLSurfaceView-------surfaceDestroyed222");
                rendererSet = false;
            }

            @Override
            public void surfaceRedrawNeeded(SurfaceHolder holder) {
                Log.d("AddxGLSurfaceView", "AddxGL---AddxGLSurfaceView-------surfaceRedrawNeeded222");
            }
        });

        // 禁止重新设置 Renderer
        if (!rendererSet) {
            // The client version must be set before setRenderer, and GLSurfaceView accepts
            // setRenderer only once per view, so this block runs only from the constructor path.
            setEGLContextClientVersion(2);
            renderer = new AddxIjkplayerRender(getContext());
            setRenderer(renderer);
            // Continuous mode redraws repeatedly without requestRender, so a new video frame is
            // latched by whichever draw follows onFrameAvailable.
            setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        }

    }

    public void initRenderSize() {
        if (renderer != null) {
            renderer.initRenderSize();
        }
    }

    public AddxGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupSurface();
    }

    public boolean getIsSetRender() {
        return rendererSet;
    }

    /**
     * Returns null until the renderer's onSurfaceCreated has built a Surface on the GL thread, and
     * a different object after each surface re-creation.
     */
    public Surface getMediaPlayerSurface() {
        return renderer.getMediaPlayerSurface();
    }

    public void removeScreenSpotListener() {
        renderer.removeScreenSpotListener();
    }

    /**
     * Set this before the GL surface is created to receive the first Surface; the callback runs on
     * the GL thread.
     */
    public void setReadySurfaceRecreateListener(ReadySurfaceListener readySurfaceRecreateListener) {
        renderer.setReadySurfaceRecreateListener(readySurfaceRecreateListener);
    }

    /**
     * The listener runs on the GL thread after each frame is drawn and before glFinish.
     */
    public void setScreenSpotListener(ScreenShotListener screenSpotListener) {
        renderer.setScreenSpotListener(screenSpotListener);
    }

    public interface ReadySurfaceListener {
        void onReadySurfaceCallback(Surface surface);
    }

    public interface ScreenShotListener {
        void screenShotCallback(GL10 gl);
    }

    @Override
    protected final void onAttachedToWindow() {
        Log.d("AddxGLSurfaceView", "AddxGL---AddxGLSurfaceView-------onAttachedToWindow");
        super.onAttachedToWindow();
    }

    @Override
    public void onResume() {
        Log.d("AddxGLSurfaceView", "AddxGL---AddxGLSurfaceView-------onResume");
        super.onResume();
    }

    @Override
    protected final void onWindowVisibilityChanged(int visibility) {
        Log.d("AddxGLSurfaceView", "AddxGL---AddxGLSurfaceView-------onWindowVisibilityChanged");
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public void setRenderer(Renderer renderer) {
        // Calls the base first, so the flag is set only if GLSurfaceView accepted the renderer
        // without throwing.
        super.setRenderer(renderer);
        rendererSet = true;
    }

}
