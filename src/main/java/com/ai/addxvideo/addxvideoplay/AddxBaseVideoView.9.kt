package com.ai.addxvideo.addxvideoplay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.a4x.player.A4xVideoViewRender
import com.a4x.player.ReportListener
import com.belvovia.common.utils.FileUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.OrientationUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.request.ReporLiveCommonEntry
import com.ai.addx.model.request.ReporLiveInterruptEntry
import com.ai.addx.model.request.ReporLiveP2pConnectEntry
import com.ai.addxbase.BaseSdk
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxvideo.addxvideoplay.addxplayer.LivePlayer
import com.ai.addxvideo.addxvideoplay.addxplayer.PlayerListener
import com.ai.addxvideo.R
import app.live.report.LiveReport
import com.ai.addxvideo.addxvideoplay.HandlerHolder
import app.util.ToastUtils
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

@SuppressLint("ClickableViewAccessibility")
abstract class AddxBaseVideoView : FrameLayout, AddxPlayerBase, PlayerListener,
    View.OnClickListener, View.OnTouchListener {

    companion object {
        /**
         * 1 * 60 * 1000 ms = 60,000 ms, one minute.
         */
        const val LIVE_DURATION_FREE = 1 * 60 * 1000
        const val DEFAULT_DELAY = 50L
        const val MESSAGE_RECONNECTION = 2
        const val TAG_AUTO_ZOOM = "ExpandView"
        /**
         * 11 * 60 * 1000 ms = 660,000 ms, eleven minutes.
         */
        const val DEFAULT_ARTIFICIAL_MIN_DURATION = 11 * 60 * 1000
    }

    protected var renderContainer: ViewGroup? = null
    protected var renderView: SurfaceView? = null
    protected var videoCover: ImageView? = null
    protected var playerState: ImageView? = null
    protected var playerIcon: ImageView? = null
    protected var deviceBean: DeviceBean? = null
    protected var playStateTimeText: TextView? = null
    protected var recordStateTimeText: TextView? = null

    protected var activity: Activity? = null

    protected var shadowView: RelativeLayout? = null

    protected val coroutineScope = CoroutineScope(Dispatchers.IO)

    protected val logTag = javaClass.simpleName

    private var lastErrorCode = 0

    @Volatile
    private var lastLiveResult = false

    @Volatile
    private var lastLiveResultMsg = ""

    @Volatile
    private var lastP2pConnectLiveResult = false

    @Volatile
    private var lastP2pConnectLiveResultMsg = ""

    @Volatile
    private var liveStateMes = ""

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    @Volatile
    private var exitTime: Long = 0
    private var searchExitTime: Long = 0

    /**
     * Time in ms from liveStartTime to the first prepared frame; 0 after an error.
     */
    private var playTimeRecordSpan = 0L

    // 单位:ms
    private var lastTouchTime = 0L

    @Volatile
    open var liveRenderStartTime = 0L
    private var clickRecorded = false

    @Volatile
    private var isFullScreen = false

    private var recordTimerSubscription: Subscription? = null

    @Volatile
    private var recordTimeSpan = 0L

    @Volatile
    private var downloadSpeedHasZeroState = false

    @Volatile
    private var liveDownloadSpeedHasZeroState = false

    @Volatile
    protected var isRecording: Boolean = false

    @Volatile
    protected var liveStartTime: Long = 0

    @Volatile
    protected var isRecordStopping = false

    @Volatile
    protected var liveDurationReached = false

    private var stopType: String? = ""

    @Volatile
    private var liveDownloadSpeed: String? = null
    private var liveDownloadSpeedNow: Long = 0

    @Volatile
    private var recordDownloadSpeed: String? = null
    private var recordDownloadSpeedNow: Long = 0

    private var downloadStringBuilder = StringBuilder()

    //下载速度显示逻辑
    override fun onDownloadSpeedUpdate(downloadSpeed: Long) {
        // Speeds are collected only during the first minute after liveStartTime, as a
        // comma-separated list in whole KB/s, e.g. 204800 then 102400 bytes/s gives
        // "200K/s,100K/s"; integer division drops fractions.
        if (SystemClock.elapsedRealtime() - liveStartTime <= 1 * 60 * 1000) {
            if (downloadStringBuilder.isNotEmpty()) {
                downloadStringBuilder.append(",")
            }
            downloadStringBuilder.append("${downloadSpeed / 1024}K/s")
        }

        // Every update, including those after the first minute, goes through HandlerHolder.handler
        // instead of touching views here.
        HandlerHolder.handler.post(
            PlayRunnable(
                downloadSpeed,
                this,
                0
            )
        )
    }

    /**
     * States 0, 10 and 11 are lifecycle steps; the others become error codes. States 3 and 4 share
     * -40005, and 8 and 9 share -40020. States 6 and 9 only raise an error when their check
     * passes; unknown states are ignored.
     */
    override fun onPlayerState(state: Int, message: String?) {
        // 将播放器状态映射为错误码
        when (state) {
            0 -> {
                onPreparing(getIAddxPlayer())
            }
            10 -> {
                onPrepared(getIAddxPlayer())
            }
            11 -> {
                onVideoPause(getIAddxPlayer())
            }
            2 -> {
                onError(-40000)
            }
            3 -> {
                onError(-40005)
            }
            4 -> {
                onError(-40005)
            }
            5 -> {
                onError(-40007)
            }
            6 -> {
                if (needShowSleepState())
                    onError(-40004)
            }
            7 -> {
                onError(-40021)
            }
            8 -> {
                onError(-40020)
            }
            9 -> {
                if (needShowOtaUpdateUI()) {
                    onError(-40020)
                }
            }
            12 -> {
                onError(-10003)
            }
            13 -> {
                onError(-120000)
            }
            14 -> {
                onError(-10010)
            }
            15 -> {
                onError(-40022)
            }
            16 -> {
                onError(-40001)
            }
            17 -> {
                onError(-40031)
            }
            else -> {

            }

        }
    }

    open fun onPrepared(player: LivePlayer?) {
        liveRenderStartTime = System.currentTimeMillis()
        LogUtils.d(logTag, "onPrepared-------name:${deviceBean?.deviceName}")
        needScreenShotPrepared()

        // Measured with elapsedRealtime like liveStartTime, so wall-clock changes do not skew it.
        // liveRenderStartTime and lastTouchTime use wall-clock time and must not be compared with
        // liveStartTime.
        playTimeRecordSpan = SystemClock.elapsedRealtime() - liveStartTime

        lastTouchTime = System.currentTimeMillis()

        HandlerHolder.handler.post(AddxViewTask(this, 1))
        // Only 4G devices start the long-live countdown and report its reset, tagged with the
        // current screen orientation.
        if (deviceBean?.is4GDevice() == true) {
            //4G直播间计时器
            LogUtils.d("TTTTTT", "startLongLiveDurationTimer" + System.currentTimeMillis())
            startLongLiveDurationTimer()

            val screenDirection = if (OrientationUtils.isLandscape(MyApp.appHolder.instance)) {
                "landscape"
            } else ("portrait")
            liveSelfTrack(
                "live_countdown_reset",
                "reset_method" to "start_live",
                "activate_screen" to screenDirection
            )
        }
    }

    open fun onPreparing(player: LivePlayer?) {
        LogUtils.d(logTag, "-onPreparing----name:${deviceBean?.deviceName}")
        HandlerHolder.handler.post(AddxViewTask(this, 3))
    }

    open fun onVideoPause(player: LivePlayer?) {
        // The pause is toggled on videoPlayer; the passed player only decides whether to toggle at
        // all.
        val mediaPlayer = videoPlayer as LivePlayer
        if (player != null) {
            mediaPlayer.togglePauseVideo()
            LogUtils.d(logTag, "-onVideoPaused-toggleVideo  name:${deviceBean?.deviceName}")
        }
    }


    open fun onError(eventType: Int) {
        // A cancelled CoroutineScope's job stays cancelled, so coroutines launched in
        // coroutineScope after an error never run.
        coroutineScope.cancel()
        LogUtils.d(logTag, "----------onError-------name:${deviceBean?.deviceName}")
        playTimeRecordSpan = 0
        // Set to -1 for every error, whatever eventType is.
        lastErrorCode = -1
        HandlerHolder.handler.post(StateRunnable(eventType, 2, this))
    }


    @SuppressLint("SetTextI18n")
    override fun onRecordState(state: Int, message: String?) {
        when (state) {
            2 -> {
                LogUtils.d(logTag, "stopRecordVideo------------completed")
                // A completion with no file path returns early: the recording flags stay set and
                // task 8 is not posted.
                if (TextUtils.isEmpty(message)) {
                    return
                }
                try {
                    // Flags are cleared before the toast and album sync, so a failure there still
                    // leaves the state reset; the exception is only printed and task 8 is still
                    // posted.
                    isRecording = false
                    isRecordStopping = false
                    ToastUtils.showShort(R.string.video_saved_to_ablum)
                    com.belvovia.common.utils.FileUtils.syncVideoToAlbum(
                        BaseSdk.getInstance().getmContext(),
                        message,
                        System.currentTimeMillis()
                    )
                }catch (e:Exception){
                    e.printStackTrace()
                }

                HandlerHolder.handler.post(AddxViewTask(this, 8))
            }
            0 -> {
                // Any earlier timer is dropped first so a repeated start never runs two counters.
                // The interval emits 0 at once and then one tick per second on the main thread.
                recordTimerSubscription?.unsubscribe()
                recordTimerSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .onBackpressureBuffer()
                    .take(Integer.MAX_VALUE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RecordTimeObserver(this))
                setRecordingUi()
                recordStateTimeText?.visibility = View.VISIBLE
                isRecording = true
                onNavKeyEvent()
            }
            1 -> {
                LogUtils.e(
                    logTag,
                    "startRecording-------------- error---name:${deviceBean?.deviceName}"
                )
            }
            3 -> {
                ToastUtils.showShort(R.string.record_failed)
            }
        }
    }

    /**
     * The default resets recordTimeSpan and unsubscribes the record timer through onDestroy;
     * subclasses may override this.
     */
    protected open fun onNavKeyEvent() {
        onDestroy()
    }

    private fun onDestroy() {
        recordTimeSpan = 0L
        recordTimerSubscription?.unsubscribe()
        recordTimerSubscription = null
    }

    override fun onRenderView(surfaceView: SurfaceView) {
        LogUtils.e(logTag, "onRenderView--------------surfaceView:${surfaceView}")
        renderView = surfaceView
        // Task 4 runs 1.5 s after the render view arrives.
        HandlerHolder.handler.postDelayed(AddxViewTask(this, 4), 1500)
        (renderView as A4xVideoViewRender).setDisableCropFrame(true)//关闭crop filter
        // SurfaceView z-order has to be set before the view is attached to its window, so this
        // comes before addView. In full screen the surface is drawn above the window.
        if (isFullScreen) {
            renderView?.setZOrderOnTop(true)
            renderView?.setZOrderMediaOverlay(true)
        } else {
            renderView?.setZOrderOnTop(false)
            renderView?.setZOrderMediaOverlay(false)
        }
        // Each new render view gets a fresh id, so a view added earlier to the container does not
        // share it.
        renderView?.id = View.generateViewId()
        renderView?.setOnTouchListener(this)
        renderContainer?.addView(
            renderView,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )
    }

    override fun onReport(operation: String?, params: ReportListener.ReportParams?) {
        // A null params gives the string "null" here.
        setLiveClickId("${params?.operation}")
        // Only an explicit non-retry resets clickRecorded; a null params leaves it as it is.
        if (params?.retry == false) {
            clickRecorded = false
        }
        when (operation) {
            "liveStart" -> {
                LiveReport.backEndTrackManager.reportLiveStart(
                    getNewLiveReportData(
                        false,
                        null,
                        params
                    )
                )
            }
            "liveWebsocketConnected" -> {
                val newLiveReportData = getNewLiveReportData(false, null, params)
                LiveReport.backEndTrackManager.reportLiveWebsocketConnected(newLiveReportData)
            }
            "dataChannelSend" -> {
                val newLiveReportData = getNewLiveReportData(true, null, params)
                // For data channel events, cmd carries params.tenantName.
                newLiveReportData?.cmd = params?.tenantName
                LiveReport.backEndTrackManager.reportLiveDatachannelStart(newLiveReportData)
            }
            "dataChannelSuccess" -> {
                val newLiveReportData = getNewLiveReportData(true, null, params)
                newLiveReportData?.cmd = params?.tenantName
                LiveReport.backEndTrackManager.reportLiveDatachannelSuccess(newLiveReportData)
            }
            "liveWebsocketStart" -> {
                LiveReport.backEndTrackManager.reportLiveWebsocketStart(
                    getNewLiveReportData(
                        false,
                        null,
                        params
                    )
                )
            }
            "liveSendOffer" -> {
                val reporLiveP2pConnect = ReporLiveP2pConnectEntry()
                reporLiveP2pConnect.sessionid = params?.pageName
                // The return value is ignored; the entry built above is what gets reported, with
                // params.pageName as the session id.
                getNewLiveReportData(false, reporLiveP2pConnect, params)
                LiveReport.backEndTrackManager.reportLiveSendOffer(reporLiveP2pConnect)
            }
            "livep2pConnected" -> {
                val reporLiveP2pConnect = ReporLiveP2pConnectEntry()
                reporLiveP2pConnect.sessionid = params?.pageName
                getNewLiveReportData(false, reporLiveP2pConnect, params)
                LiveReport.backEndTrackManager.reportLivep2pConnected(reporLiveP2pConnect)
            }
            "liveSuccess" -> {
                LiveReport.backEndTrackManager.reportLiveSuccess(
                    getNewLiveReportData(
                        true,
                        null,
                        params
                    )
                )
            }
            "liveStop" -> {
                LiveReport.backEndTrackManager.reportLiveStop(
                    getNewLiveReportData(
                        false,
                        null,
                        params
                    )
                )
            }
            "getWebRtcTicket" -> {
                LiveReport.backEndTrackManager.reportLiveGetWebRtcTicket(deviceBean?.serialNumber, params?.sessionId, true)
            }
            //上报直播间中断
            "liveInterrupt" -> {
                val reporLiveInterrupt =
                    getNewLiveInterruptWhenLoaddingReportData(params)
                // endWay is stopType, which starts as an empty string.
                reporLiveInterrupt.endWay = stopType
                LiveReport.backEndTrackManager.reportLiveInterrupt(reporLiveInterrupt)
            }
            "liveFail" -> {
                LiveReport.backEndTrackManager.reportLiveFail(
                    getNewLiveReportData(
                        false,
                        null,
                        params
                    )
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    open fun onResetRecordUi() {
        // Both the normal and the full-screen layout are reset. The background is cleared only in
        // the normal layout.
        getNormalLayoutViewGroup().findViewById<ImageView>(R.id.iv_record)
            ?.setImageResource(R.mipmap.live_last_record)
        getNormalLayoutViewGroup().findViewById<ImageView>(R.id.iv_record)
            ?.setBackgroundResource(0)
        getFullLayoutViewGroup().findViewById<ImageView>(R.id.iv_record)
            ?.setImageResource(R.mipmap.live_last_record)
        getNormalLayoutViewGroup().findViewById<TextView>(R.id.tv_record_time)?.visibility =
            View.INVISIBLE
        getNormalLayoutViewGroup().findViewById<TextView>(R.id.tv_record_time)?.text = "00:00"
        getFullLayoutViewGroup().findViewById<TextView>(R.id.tv_record_time)?.visibility =
            View.INVISIBLE
        getFullLayoutViewGroup().findViewById<TextView>(R.id.tv_record_time)?.text = "00:00"
        // The subscription is unsubscribed but left assigned; recordTimeSpan is not reset here.
        recordTimerSubscription?.unsubscribe()
    }
}
