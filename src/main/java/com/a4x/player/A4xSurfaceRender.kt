/*
 * Wraps a SurfaceEglRenderer as a WebRTC VideoSink that draws incoming frames onto a Surface,
 * optionally passing them through AiProcessor first. Callers use init to bind the EGL context and
 * setup to attach the surface, and init also attaches a surface kept by an earlier setup. Each
 * frame restarts a countdown timer, so a stall in frames triggers freeze and timeout callbacks on
 * renderListener. The renderer reports first-frame and resolution events back to this class, which
 * forwards them to its listeners and updates layoutMeasure's frame size on the main thread.
 * stopRender and release set a stopped flag that drops further frames.
 */
package com.a4x.player

import android.graphics.Bitmap
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Surface
import com.a4x.player.internal.EglSurfaceViewRenderer
import com.a4x.player.internal.LiveSdkLogger
import com.a4x.player.internal.PeerConnectionFactoryProxy
import org.webrtc.EglBase
import org.webrtc.EglRenderer
import org.webrtc.GlRectDrawer
import org.webrtc.RendererCommon
import org.webrtc.SurfaceEglRenderer
import org.webrtc.ThreadUtils
import org.webrtc.VideoFrame
import org.webrtc.VideoSink

class A4xSurfaceRender : VideoSink, RendererCommon.RendererEvents {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var firstFrameRenderObserver: EglSurfaceViewRenderer.FirstFrameListener? = null
    private val tag = "A4xSurfaceRender@${hashCode()}"
    private var eventListener: RendererCommon.RendererEvents? = null
    private val eglRenderer = SurfaceEglRenderer(tag)
    private var surface: Surface? = null
    private var layoutMeasure: RendererCommon.VideoLayoutMeasure =
        RendererCommon.VideoLayoutMeasure()
    private var stopped: Boolean = false
    var renderListener:VideoFrameSink? = null
    private val aiProcessor=AiProcessor();
    fun enableAI(enable: Boolean) {
        aiProcessor.aiEnable=enable;
    }

    /**
     * Runs 40 s with 4 s ticks. The first tick comes at start with about 40 s left, so no freeze
     * is reported. The next tick, after about 4 s without a frame, has about 36 s left, which is
     * below 37 s, so onFreeze fires, and it fires again every 4 s until onFinish reports a timeout
     * at 40 s.
     */
    private val frameTimeoutTimer = object :CountDownTimer(40*1000,4000){
        override fun onFinish() {
            logDebug("Receive frame timeout.")
            renderListener?.onFrameTimeout()
        }

        override fun onTick(millisUntilFinished: Long) {
            if (millisUntilFinished<37*1000){
                renderListener?.onFreeze();
            }
        }
    }

    fun addFrameListener(
        listener: EglRenderer.FrameListener,
        scale: Float,
        drawer: RendererCommon.GlDrawer
    ) {
        eglRenderer.addFrameListener(listener, scale, drawer)
    }

    fun clearImage() {
        eglRenderer.clearImage()
    }

    fun disableFpsReduction() {
        eglRenderer.disableFpsReduction()
    }

    fun enableFirstFrameRenderEvent(enable: Boolean?) {
        eglRenderer.enableFirstFrameRendered(enable)
        // Clearing stopped lets frames flow again after stopRender or release set it.
        stopped = false
    }

    fun init(event: RendererCommon.RendererEvents) {
        logDebug("init")
        // Uses the EGL context shared through PeerConnectionFactoryProxy, with a plain config and
        // a GlRectDrawer.
        init(
            PeerConnectionFactoryProxy.instance()
                .eglContext, event,
            EglBase.CONFIG_PLAIN, GlRectDrawer()
        )
    }

    override fun onFirstFrameRendered() {
        logDebug("onFirstFrameRendered")
        if (firstFrameRenderObserver != null) {
            firstFrameRenderObserver!!.onFirstFrameRender()
        }
        if (eventListener != null) {
            eventListener!!.onFirstFrameRendered()
        }
    }

    override fun onFrame(frame: VideoFrame) {
        if (stopped) {
            return
        }
        renderListener?.onFrame(frame)
        // Cancel then start restarts the full 40 s countdown, so the freeze and timeout callbacks
        // fire only after a gap since the last frame.
        frameTimeoutTimer.cancel()
        frameTimeoutTimer.start()
        if (aiProcessor.aiEnable) {
            // With AI on, this frame goes to aiProcessor; its enhanced output is drawn through the
            // handler given to it.
            aiProcessor.frameHandler = { frame -> eglRenderer.onFrame(frame) }
            aiProcessor.onFrame(frame)
        } else {
            eglRenderer.onFrame(frame);
        }
    }

    override fun onFrameResolutionChanged(videoWidth: Int, videoHeight: Int, rotation: Int) {
        logDebug("onFrameResolutionChanged videoWidth $videoWidth videoHeight $videoHeight rotation $rotation")
        if (eventListener != null) {
            eventListener!!.onFrameResolutionChanged(videoWidth, videoHeight, rotation)
        }
        // For any rotation other than 0 or 180, width and height swap, so a 1920x1080 frame at
        // rotation 90 is measured as 1080x1920.
        val rotatedWidth = if (rotation == 0 || rotation == 180) videoWidth else videoHeight
        val rotatedHeight = if (rotation == 0 || rotation == 180) videoHeight else videoWidth
        // run immediately when already on the main thread
        val handler = Handler(Looper.getMainLooper())
        val resolutionChange= Runnable {
                layoutMeasure.setFrameSize(rotatedWidth, rotatedHeight)
            }
        // layoutMeasure is otherwise changed only in setScalingType, after a main-thread check, so
        // this update is also kept on the main thread.
        if (Thread.currentThread() === Looper.getMainLooper().thread) {
           resolutionChange.run()
        } else {
            handler.post(resolutionChange)
        }
    }

    fun release() {
        stopped = true
        renderListener=null
        frameTimeoutTimer.cancel()
        logDebug("release")
        // The renderer is released on a new thread, so release returns without waiting for it;
        // stopped and the cleared renderListener already keep late frames from being handled.
        Thread {
            eglRenderer.release()
        }.start()
    }

    fun removeFrameListener(listener: EglRenderer.FrameListener) {
        eglRenderer.removeFrameListener(listener)
    }

    fun setDisableCropFrame(disable: Boolean) {
    }

    fun setEnableHardwareScaler(enabled: Boolean) {
        ThreadUtils.checkIsOnMainThread()
    }

    fun setFpsReduction(fps: Float) {
        eglRenderer.setFpsReduction(fps)
    }

    fun setMirror(mirror: Boolean) {
        eglRenderer.setMirror(mirror)
    }

    fun setScalingType(scalingType: RendererCommon.ScalingType?) {
        ThreadUtils.checkIsOnMainThread()
        layoutMeasure.setScalingType(scalingType)
    }

    fun setScalingType(
        scalingTypeMatchOrientation: RendererCommon.ScalingType?,
        scalingTypeMismatchOrientation: RendererCommon.ScalingType?
    ) {
        ThreadUtils.checkIsOnMainThread()
        layoutMeasure.setScalingType(scalingTypeMatchOrientation, scalingTypeMismatchOrientation)
    }

    fun setup(surface: Surface) {
        ThreadUtils.checkIsOnMainThread()
        // The surface is kept so that a later init can create the EGL surface for it.
        this.surface = surface
        eglRenderer.createEglSurface(surface)
        frameTimeoutTimer.start()
        Log.d("A4xSurfaceRender", "setup: surface $surface")
    }

    fun stopRender() {
        logDebug("stopRender")
        stopped = true
        frameTimeoutTimer.cancel()
    }

    private fun logDebug(log: String) {
        LiveSdkLogger.d("A4xSurfaceRender", "$tag : $log")
    }

    fun pauseVideo() {
        eglRenderer.pauseVideo()
    }

    fun getLastRenderFrameBitmap(): Bitmap {
        return eglRenderer.lastRenderFrameBitmap
    }


    fun addFrameListener(listener: EglRenderer.FrameListener, scale: Float) {
        eglRenderer.addFrameListener(listener, scale)
    }

    fun init(
        context: EglBase.Context?,
        eventListener: RendererCommon.RendererEvents?,
        configAttributes: IntArray?,
        drawer: RendererCommon.GlDrawer?
    ) {
        ThreadUtils.checkIsOnMainThread()
        this.eventListener = eventListener
        // Passing this as the events listener routes first-frame and resolution callbacks through
        // onFirstFrameRendered and onFrameResolutionChanged here before they reach eventListener.
        eglRenderer.init(context, this, configAttributes, drawer)
        surface?.let { eglRenderer.createEglSurface(it) }
    }
}
