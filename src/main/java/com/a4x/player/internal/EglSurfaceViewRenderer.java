/*
 * Extends the WebRTC SurfaceViewRenderer so rendering can be stopped without tearing down the
 * view, and so teardown runs off the caller's thread. release sets renderStopped and runs the
 * parent release on a new thread. Any later init waits for that thread before initializing again.
 * The onFrame override drops frames while renderStopped is set. First-frame and resolution events
 * are forwarded to an optional FirstFrameListener and to the RendererEvents given to init, which
 * are held only weakly.
 */
package com.a4x.player.internal;

import android.content.Context;
import android.util.AttributeSet;

import java.lang.ref.WeakReference;

import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoFrame;

public class EglSurfaceViewRenderer extends SurfaceViewRenderer {
  public String logTag = "EglSurfaceViewRenderer";
  public interface FirstFrameListener {
    public void onFirstFrameRender();
  }

  /**
   * Set by release and stopRender; cleared by init and enableFirstFrameRenderEvent; read by
   * onFrame to drop frames.
   */
  private boolean renderStopped;
  /**
   * The thread running the parent release, kept so a later init can join it; cleared once it has
   * finished.
   */
  private Thread releaseThread;
  private WeakReference<RendererCommon.RendererEvents> rendererEvents;
  public FirstFrameListener firstFrameListener;

  public EglSurfaceViewRenderer(Context context) {
    super(context);
  }

  public EglSurfaceViewRenderer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void start() {

  }

  public void stop() {

  }

  public void enableFirstFrameRenderEvent(Boolean enable) {
    super.enableFirstFrameRendered(enable);
    this.renderStopped = false;
  }

  /**
   * Uses the shared EGL context from PeerConnectionFactoryProxy and passes null events to the
   * parent; callbacks reach rendererEvents only through the overrides below. A RuntimeException is
   * logged and swallowed, leaving renderStopped unchanged.
   */
  public void init(RendererCommon.RendererEvents rendererEvents) {
    LiveSdkLogger.d(logTag, "EglSurfaceViewRender, init, " + this);

    try {
      this.rendererEvents = new WeakReference<>(rendererEvents);
      EglBase.Context eglBaseContext =
          PeerConnectionFactoryProxy.instance().getEglContext();

      init(eglBaseContext, null);
      this.renderStopped = false;
    } catch (RuntimeException e) {
      LiveSdkLogger.e(logTag, "EglSurfaceViewRender, failed,e=" + e);
    }
  }

  @Override
  public void init(EglBase.Context sharedContext,
                   final RendererCommon.RendererEvents rendererEvents,
                   final int[] configAttributes,
                   RendererCommon.GlDrawer drawer) {
    // Blocks until any release started earlier has finished, so a re-init does not overlap a
    // teardown still running on the release thread.
    awaitPendingRelease();
    super.init(sharedContext, rendererEvents, configAttributes, drawer);
  }

  private void awaitPendingRelease() {
    Thread pending = releaseThread;
    if (pending == null) {
      return;
    }
    boolean interrupted = false;
    // Keeps joining after an interrupt, because returning early would let init race the release;
    // the interrupt is re-asserted afterwards so the caller can still see it.
    while (pending.isAlive()) {
      try {
        pending.join();
      } catch (InterruptedException e) {
        interrupted = true;
      }
    }
    if (interrupted) {
      Thread.currentThread().interrupt();
    }
    releaseThread = null;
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
  public void onFirstFrameRendered() {
    super.onFirstFrameRendered();
    LiveSdkLogger.d(logTag, "onFirstFrameRendered");
    if (null != firstFrameListener) {
      this.firstFrameListener.onFirstFrameRender();
    }

    if (this.rendererEvents != null && this.rendererEvents.get() != null) {
      this.rendererEvents.get().onFirstFrameRendered();
    }
  }

  @Override
  public void onFrame(VideoFrame frame) {
    if (renderStopped) {
      return;
    }
    super.onFrame(frame);
  }

  @Override
  public void onFrameResolutionChanged(int videoWidth,
                                       int videoHeight,
                                       int rotation) {
    super.onFrameResolutionChanged(videoWidth, videoHeight, rotation);
    if (this.rendererEvents != null && this.rendererEvents.get() != null) {
      this.rendererEvents.get().onFrameResolutionChanged(videoWidth,
                                                         videoHeight,
                                                    rotation);
    }
  }

  @Override
  public void release() {
    this.renderStopped = true;
    LiveSdkLogger.d(logTag, "EglSurfaceViewRender, release, " + this);

    // The underlying release runs off the calling thread
    releaseThread = new Thread(new Runnable() {
      @Override
      public void run() {
          EglSurfaceViewRenderer.super.release();
      }
    });
    releaseThread.start();
  }

  public void stopRender() {
    this.renderStopped = true;
    LiveSdkLogger.d(logTag, "stopRender");
  }
}
