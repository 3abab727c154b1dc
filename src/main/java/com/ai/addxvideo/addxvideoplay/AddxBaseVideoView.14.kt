package com.ai.addxvideo.addxvideoplay

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import util.HandlerUtils
import util.ToastUtils
import com.a4x.player.ScreenshotCallback
import com.a4x.player.StationParams
import com.belvovia.common.utils.ActivityUtils
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.addxvideo.addxvideoplay.addxplayer.LivePlayer
import com.ai.addxvideo.addxvideoplay.addxplayer.LiveManagerInstance
import com.ai.addxvideo.addxvideoplay.addxplayer.PlayerListener
import com.ai.addxvideo.addxvideoplay.addxplayer.WebrtcPlayerWrap
import com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer.AddxIjkVideoPlayer

abstract class AddxBaseVideoView @JvmOverloads constructor(
    context: Context,
    private val logTag: String
) : FrameLayout(context), AddxVideoControl, PlayerListener, View.OnClickListener, View.OnTouchListener {

    open var iAddxPlayer: LivePlayer? = null
    private var controller: VideoViewListener? = null
    private var renderView: SurfaceView? = null
    private var renderContainer: ViewGroup? = null

    private var currentState = 0
    private var errorCode = 0
    private var autoResolutionEnabled = false
    private var playBeginTimeRecord = 0L//播放开始时间戳
    private var playTimeRecordSpan = 0L
    private var downloadStringBuilder = StringBuilder()
    @Volatile
    private var mIsFullScreen = false

    private var netToastPending = false
    private var errorReportPending = false
    private var errorCodeWhenUserClickForCountly = 0

    private var deviceBean: DeviceBean? = null

    private var activity: Activity? = null
    private var mSystemUiVisibility = 0
    private var mThisVideoViewParentInNormalLayout: ViewGroup? = null
    @Volatile
    private var liveStartTime: Long = 0
    private var mute = false

    private val fadeOut = object : Runnable {
        override fun run() {
            mShowing = false
        }
    }
    private var startBtnAction: () -> Unit = {}
    private var brokeVoiceType = 0

    @Synchronized
    open fun startFullScreen(hideNavBeforeFullScreen: Boolean) {
        LogUtils.d(logTag, "startFullScreen---name:" + deviceBean?.deviceName)
        // Returns at once when already full screen, so a second call cannot detach and re-add the
        // view twice. The method is synchronized and the flag is volatile.
        if (mIsFullScreen) {
            LogUtils.e(logTag, "startFullScreen------not reset startFullScreen mIsFullScreen:"  + mIsFullScreen)
            return
        }
        controller?.onFullScreenStateChange(true, deviceBean!!)
        mIsFullScreen = true
        // Saved before hideNavKey changes the system UI flags, so the value held is the one from
        // normal layout.
        mSystemUiVisibility = activity!!.window.decorView.systemUiVisibility
        stopRecordVideo()
        ActivityUtils.hideSupportActionBar(activity, true, true)
        hideNavKey()
        if (hideNavBeforeFullScreen) {
            // When hideNavBeforeFullScreen is true the screen is locked to reverse landscape;
            // otherwise to landscape.
            ActivityUtils.scanForActivity(activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
        } else {
            ActivityUtils.scanForActivity(activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        // Remove a4xview from its current parent.
        if (parent != null) {
            // The old parent is kept in a field before removal. A view must have no parent when
            // addView is called below, or Android throws.
            mThisVideoViewParentInNormalLayout = parent as ViewGroup
            mThisVideoViewParentInNormalLayout?.removeView(this)
        }

        // The render view is detached and re-added to the same container at match-parent size;
        // removing first keeps addView from failing on a view that already has a parent.
        renderContainer?.removeView(renderView)
        clearErrorCode()
        renderContainer?.let { container ->
            renderView?.let {
                container.addView(it, FrameLayout.LayoutParams(-1, -1))
            }
        }

        val contentView = activity!!.findViewById<View>(android.R.id.content) as ViewGroup
        // Every existing child of the content view is made INVISIBLE, not GONE, so its layout is
        // kept while this view covers the screen.
        if (contentView.childCount > 0) {
            var i = 0
            val childCount = contentView.childCount
            while (i < childCount) {
                val child = contentView.getChildAt(i)
                child?.visibility = View.INVISIBLE
                i++
            }
        }
        // Added last, so it is drawn on top of the hidden children and fills the content view.
        contentView.addView(this, ViewGroup.LayoutParams(-1, -1))
        // If the controls were showing, the pending fade is cancelled and the nav-key fade is
        // scheduled again after DEFAULT_SHOW_TIME.
        if (mShowing) {
            removeCallbacks(fadeOut)
            mShowing = false
            onNavKeyEventDelayed(DEFAULT_SHOW_TIME)
        }

        //全屏后如果是没有播放，点击开始按钮
        if (!isPlaying() && !isPrepareing() && canTryPlay()) {
            startBtn?.callOnClick()
        }
    }

    open fun startInternal() {
        LogUtils.d(logTag, "startLive------name:" + deviceBean?.deviceName)
        activity!!.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        resetResolutionForG0()
        liveStartTime = SystemClock.elapsedRealtime()
        playTimeRecordSpan = 0
        // The previous error code is carried over only when currentState is 5; in any other state
        // it is reset to 0.
        errorCodeWhenUserClickForCountly = when (currentState == 5) {
            true -> errorCode
            else -> 0
        }
        playBeginTimeRecord = SystemClock.elapsedRealtime()
        downloadStringBuilder.clear()
        LogUtils.d(logTag, "setRenderView--begin--a4xview hashcode:" + hashCode() + "--renderview hashcode:" + (renderView?.hashCode() ?: 0) + "---name:" + deviceBean?.deviceName)
        // Only the ijk player gets the data source and a freshly created render view; the view is
        // recreated before it is handed to the player.
        if (iAddxPlayer is AddxIjkVideoPlayer) {
            iAddxPlayer?.setDataSource(deviceBean)
            recreateRenderView()
            iAddxPlayer?.setRenderView(renderView)
        }
        LogUtils.d(logTag, "setRenderView--end--a4xview hashcode:" + hashCode() + "--renderview hashcode:" + (renderView?.hashCode() ?: 0) + "---name:" + deviceBean?.deviceName)
        startReally()
        LogUtils.d(logTag, "startLive--------endtime:" + System.currentTimeMillis() + "------name:" + deviceBean?.deviceName)
    }

    override fun startPlay() {
        if (!canTryPlay()) {
            LogUtils.df(logTag, "start-----fail-----canTryPlay = false")
        }
        iAddxPlayer = LiveManagerInstance.getInstance().getPlayer(deviceBean)
        (iAddxPlayer as? WebrtcPlayerWrap)?.setLiveTrackInSdk(false)
        errorReportPending = true
        // On failure, startInternal is skipped, but iAddxPlayer has already been replaced and
        // errorReportPending is already true.
        if (!initApDeviceSdkBeforeStart()) {
            ToastUtils.showShort("ap live not be logined")
            return
        }

        startInternal()
    }

    fun startPlayWithNetToastandRecord(from:String,disableAutoResolution:Boolean){
        this.createRecordClick(from)
        this.showNetWorkToast()
        // A true disableAutoResolution always turns switching off; otherwise the stored setting is
        // used.
        iAddxPlayer?.autoResolutionSwitchEnable(if (disableAutoResolution) false else autoResolutionEnabled)
        netToastPending = false
        this.startPlay()
    }

    open fun startReally() {
        iAddxPlayer?.startLive(StationParams().also { params ->
            params.isCheckDormancyPlan = true
            // A null deviceBean or a null mApType gives false.
            params.apMode = deviceBean?.mApType == true
            params.resolution = mVideoRatio
            params.enabled = needCheck4GVIP
        })
    }

    fun stayLiveAndResetCountdown(reason:String?){
        // Does nothing unless playback is running.
        if(!isPlaying()){
            return
        }
        this.hideLongLiveTipLayout()
        this.reportPlayStopEvent(reason)
    }

    override fun stopPlay() {
        LogUtils.d(logTag, "stopPlay------begintime:" + System.currentTimeMillis() + "----name:" + deviceBean?.deviceName)
        brokeVoiceType = -1
        if (isPlaying()) {
            // A screenshot is taken only while playing. The bitmap is posted to the handler, and
            // errors are ignored.
            iAddxPlayer?.screenShot(object : ScreenshotCallback {
                override fun onSuccess(code: Int, bitmap: Bitmap?) {
                    bitmap?.let {
                        HandlerUtils.handler.post(ScreenShotTask(this@AddxBaseVideoView, it, 2))
                    }
                }

                override fun onError(code: Int, msg: String?) {
                }

            })
        }
        removeCallbacks(fadeOut)
        mShowing = false
        startBtn?.visibility = View.VISIBLE
        removeCallbacks(startBtnAction)
        stopInternal()
        LogUtils.d(logTag, "stopPlay------endtime:" + System.currentTimeMillis() + "----name:" + deviceBean?.deviceName)
    }

    fun updateLiveAudioToggleOn(audioOn: Boolean) {
        deviceBean?.setLiveAudioToggleOn(audioOn)
        updateSoundIcon(mute)
    }

}
