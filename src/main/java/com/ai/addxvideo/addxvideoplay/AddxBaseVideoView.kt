package com.ai.addxvideo.addxvideoplay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat.checkSelfPermission

import com.a4x.player.A4xCommonEntity.VideoResolution
import com.a4x.player.RtcConnection
import com.belvovia.common.steps.PageStep
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.addxvideo.R
import com.ai.addxvideo.addxvideoplay.addxplayer.LivePlayer
import com.ai.addxvideo.addxvideoplay.addxplayer.PlayerListener
import app.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob

import org.webrtc.PeerConnection
import org.webrtc.RendererCommon
import rx.Subscription
import rx.subscriptions.CompositeSubscription

 abstract class AddxBaseVideoView(
    context: Context
) : FrameLayout(context), AddxPlayerBase, PlayerListener,
    View.OnClickListener,
    View.OnTouchListener {
    private val createTime = 600 * 1000L //10minutes
    protected var ivReport: ImageView? = null
    private var liveRenderStartTime = 1L
    val subscription: CompositeSubscription = CompositeSubscription()
    val coroutineScope = MainScope()
    private val uiScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    internal val logTag = "AddxBaseVideoView"
    protected var mute = true
    private var disableCropFrame: Boolean = true
    val defaultShowTime = 3500L

    /**
     * 视频画面比例
     */
    protected var videoRatio: String = VideoResolution.VIDEO_SIZE_AUTO.value
    private var deviceRatioList: HashMap<Int, String> = hashMapOf()
    private var beginDateString = ""

    val viewTask = AddxViewTask(this, 2)
    private var mShowing = false
    private var mSystemUiVisibility = 0
    private var addxChannel: String = ""
    private var eventPlayerName = "home_player"
    private var mForceStop = false
    protected var fromBackground = false
    protected var defaultThumbRid: Int? = R.mipmap.live_default_cover
    private var deviceBean: DeviceBean? = null

    fun refreshThumb() {
        try {
            val options = RequestOptions()
            // Uses the built-in cover when defaultThumbRid is null.
            options.placeholder(defaultThumbRid ?: R.mipmap.live_default_cover)

            // With no context the load is skipped. A null thumbImage throws and is only logged.
            if (KtExt.onContext != null) {
                Glide.with(KtExt.onContext).load(addxChannel)
                    .apply(options).into(thumbImage!!)
            }
        } catch (exception: Exception) {
            LogUtils.d(logTag, "refreshThumb exception:${exception}")
        }
    }

    /**
     * Success toggles playback and Cancel restores the controller hide timer. Any other result is
     * ignored.
     */
    protected var startBtnAction = ActionHolder.Callback2<Unit> { step, result ->
        if (result == PageStep.PageStepResult.Success) {
            onCLickUiPlayPause()
        } else if (result == PageStep.PageStepResult.Cancel) {
            viewTask.scheduleHideController()
            viewTask.refresh()
        }
    }

    private var playBeginTimeRecord = 0L

    @Volatile
    protected var isRecordStopping = false

    private var playTimeRecordSpan = 0L

    private var lastTouchTime: Long = 0
    private var downloadSpeedSubscription: Subscription? = null
    private var downloadStringBuilder = StringBuilder()
    private var defaultDelayTime = 3000L
    private var brokeVoiceType = -1

    private var thumbBitmap: Bitmap? = null
    private var isSupportThumb: Boolean = true
    private var serverThumbTime: Long = 0

    private var mThumbImgTime: Long = 0
    private var localThumbTime: Long = 0


    private var changeThumbImgToServiceImgRunnable: Runnable? = null

    protected var isPlayerLoading = false

    private var edgeCloudBrokeType = ""

    protected fun getSavedChannelId(liveResult: VideoPlayBean?): String {
        // Takes the part of deviceSN after the last underscore, so "ABC_123" gives "123"; with no
        // underscore the whole serial is returned, and a missing token gives "".
        return liveResult?.token?.props?.deviceSN?.split("_")?.last() ?: ""
    }

    // Keeps the current stream protocol when the bean is overwritten
    private fun copyBean(bean: DeviceBean) {
        // Read before copy() overwrites the model, then put back, so the current stream protocol
        // survives. Does nothing while deviceBean is null.
        val streamProtocol = deviceBean?.deviceModel?.streamProtocol
        deviceBean?.copy(bean)
        deviceBean?.deviceModel?.streamProtocol = streamProtocol
    }

    /**
     * ===================================================================================
     *      给iAddxPlayer的mediaSource赋值并准备
     * ===================================================================================
     */
    open fun setMediaSource(
        autoPlay: Boolean, antiBroke: Int, usingMotion: Boolean?, usingThumb: Boolean?, extInfo: Any?
    ) {
        // Without a channel nothing is prepared and no state or timer is touched.
        if (TextUtils.isEmpty(addxChannel)) {
            return
        }
        // -1 keeps the previous anti-shake value.
        if (antiBroke != -1) {
            // Checked before brokeVoiceType is overwritten below: the exit toast shows only on a
            // manual start that moves the value from 0 to 1.
            val recoveryBroke = !autoPlay && antiBroke == 1 && brokeVoiceType == 0
            if (recoveryBroke) {
                ToastUtils.showToastForShortTime(
                    context.getString(R.string.anti_shake_exit_1)
                )
            }
            brokeVoiceType = antiBroke
        }

        if (autoPlay) {
            isPlayerLoading = true
            updateStateAndUI(STATE_PREPAREING, 0)
        }

        LogUtils.df(
            logTag,
            "setMediaSource,stop: $stopType, autoPlay: $autoPlay, currentState:${currentState}, selectedChannel: $addxChannel"
        )
        playBeginTimeRecord = System.currentTimeMillis()
        beginDateString = TimeUtils.getDateNow(AppConfig.sDateFormatLocalFullDetailUs)
        // Cancels any pending swap first, so only one thumbnail swap runs, 7000 ms after the
        // latest call.
        removeCallbacks(changeThumbImgToServiceImgRunnable)
        changeThumbImgToServiceImgRunnable =
            Runnable { changeThumbImgToServiceImg() }
        postDelayed(changeThumbImgToServiceImgRunnable, 7000)

        liveStartTime = System.currentTimeMillis()
        rtcClickTime = System.currentTimeMillis()
        markPageStart(liveStartTime)

        deviceRatioList.clear()


        isPlayByChannelId = true

        // A null usingMotion or usingThumb counts as true; the stop flag is set only when stopType
        // is "exit".
        val mediaSource = MediaSource(
            addxChannel,
            IMG_GALLERY,
            "",
            stopType == "exit",
            autoPlay,
            usingMotion != false,
            usingThumb != false,
            RendererCommon.ScalingType.SCALE_ASPECT_FIT,
            extInfo,
            eventPlayerName
        )


        isPrepared = true
        resetVideo()

        // After the reset, a manual start leaves the view idle until the user presses play.
        if (!autoPlay) {
            updateState2IdleOnStopBtnClicked()
        }

        controller?.onChannelChange()

        // The source is handed over last, after the reset. The !! throws if no player exists.
        iAddxPlayer!!.setMediaSource(mediaSource)
    }

    open fun resetVideo() {
        errorCode = 0
        if (iAddxPlayer != null) {
            iAddxPlayer?.reset()
        }

        previousOption = 0

        viewTask.removeCountDownAnimation()

        if (controller?.getViewType() != ViewType.Monitor) {
            tvErrorTips?.setOnClickListener(null)
            // Clears only the underline bit and keeps the other paint flags; a null view counts as
            // 0.
            tvErrorTips?.paintFlags = (tvErrorTips?.paintFlags ?: 0) and Paint.UNDERLINE_TEXT_FLAG.inv()

            viewTask.removeCloseGuideEternal()
        }

        // The data channel stays open while a recording runs.
        if (!RtcConnection.isRecording) {
            closeAddxDataChannel()
        }

        try {
            // Only while the ratio is changing: the container is emptied and the surface is set to
            // null and then back to renderView, unless the player is already released. A player
            // that is not a LivePlayer throws here and is handled by the catch.
            if (changgingRatio && iAddxPlayer != null && renderView != null) {
                iAddxPlayer?.stopService()
                renderContainer?.removeAllViews()
                if (!(iAddxPlayer as LivePlayer).isReleased) {
                    (iAddxPlayer as LivePlayer).setSurfaceView(null)
                    (iAddxPlayer as LivePlayer).setSurfaceView(renderView)
                }
            }
        } catch (e: Exception) {
            // After any failure renderView is dropped, so the next ratio change skips this block.
            renderView = null
            LogUtils.d(logTag, "changeRatio Exception:${e}")
        }
        isUnderlineErrorInTabState = false
        PlayerSerialTask.clear()
        stopLiveLoadingData()
    }
    @Volatile
    protected var changgingRatio: Boolean = false

    protected var viewGroupForAnimationView: ViewGroup? = null
    private var isUnderlineErrorInTabState: Boolean = false


    protected open fun closeAddxDataChannel() {
        val addxDataChannelToClose = iAddxPlayer?.addxDataChannel
        addxDataChannelToClose?.registerListener {}
        iAddxPlayer?.closeAddxDataChannel()
        mRecordAndShotLL?.removeClose()
    }

    protected open fun onPlayStateChanged() {}

    @SuppressLint("SetTextI18n")

    protected open fun onRecordTimeUpdate(recordTimeS: Int) {
        recordTimeText?.text = "$recordTimeS"
    }

    private var recordPath: String? = null
        get() = "${FileUtil.getVideoDir(context, Configures.account)}/$deviceId"

    private fun onScreenShotClick() {
        // Without photo permission, the request is shown first and the screenshot is taken only on
        // Success. The return stops the direct capture below.
        if (!PermissionsUtil.isAlrightPermissionPhotoModule(context!!)) {
            PermissionsUtil.checkPermissionPhotoModule(
                context!!, PageStep(
                    context as? Activity,
                    pageName = "AddxVideoView",
                    isMainStep = false,
                    clickTrigger = true,
                    defaultPositiveResult = PageStep.PageStepResult.Cancel,
                ),
                { realtimeStep, pageStepResult ->
                    LogUtils.d(logTag, "realtimeStep=${realtimeStep.pageName}, $pageStepResult")
                    if (pageStepResult == PageStep.PageStepResult.Success) {
                        iAddxPlayer?.screenShot(screenshotCallback())
                    }
                })
            return
        }

        iAddxPlayer?.screenShot(screenshotCallback())
    }


    open fun setVideoRatio(position: Int) {

    }


    override fun onMicPremissionSuccess() {
    }


    fun checkPermissions(permissions: Array<String>): Boolean {
        // Returns false below API 23 or without a context. On newer versions, an empty array
        // returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
            return permissions.all {
                checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }
        } else {
            return false
        }
    }


    protected open fun onChangePlayerUi(hide: Boolean) {
    }

    open fun getViewTypeString(): String {
        return ""
    }

    open fun getGalleryButtonType(): Int = 0

    open fun isSupportPIP(): Boolean = false

    open fun switch2SmoothQuality(isAnti: Boolean?) {
    }

    /**
     * Inflated once on first use, with no parent, so it can be attached later.
     */
    private val fullLayoutViewGroup: ViewGroup by lazy {
        LayoutInflater.from(KtExt.onContext).inflate(R.layout.layout_addx_play_base_full_screen, null, false) as ViewGroup
    }

    private val normalLayoutViewGroup: ViewGroup by lazy {
        LayoutInflater.from(KtExt.onContext).inflate(R.layout.layout_addx_play_base_normal, null, false) as ViewGroup
    }


    data class DownlinkStatsMessage(
        val type: String,
        val transport: String,
        val analytics: List<Analytics>,
        val clearPacket: Int,
        val emptySegment: Int,
        val notFoundSegment: Int,
        val notFoundPacket: Int,
    ) {
        data class Analytics(
            val fragmentId: String,
            val startTimestampMilli: Long,
            val endTimestampMilli: Long,
            val downloadTimeMilli: Int,
            val totalTimeMilli: Int,
            val streamDelayMilli: Int,
            val statusCode: Int,
            val content: Content,
            val connection: Connection,
        ) {
            data class Content(
                val type: String,
                val totalByteSize: Int,
                val packetTotal: Int,
                val packetRetransmissionTotal: Int,
                val packetMissingTotal: Int,
                val droppedFrameCount: Int,
                val songIndex: Int,
                val songItemIndex: Int,
            )

            data class Connection(
                val region: String,
                val datacenter: String,
                val serverIp: String,
                val clientIp: String,
            )
        }

        fun onNewAnalytics(analytics: Analytics){
            // Converts milliseconds to seconds, e.g. 1500 gives 1.5.
            val delayS = analytics.streamDelayMilli.toFloat() / 1000
            LogUtils.d("OnDataReceived delayS:$delayS")
        }
    }

    private var rtcConnectionCreateCallback: RtcConnection.RtcStateObserver =
        object : RtcConnection.RtcStateObserver {
            override fun onState(state: PeerConnection.PeerConnectionState?) {
                LogUtils.d(logTag, "RtcConnectionStateObserver, state:$state")
            }
        }

    init {
        initAttributes(context, null)
    }

    open fun resetOnReturnFromChild() {

    }

    companion object {
        private var flagCache: HashMap<String, Boolean> = HashMap()
    }
}
