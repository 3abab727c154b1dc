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
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.widget.LinearLayout
import android.widget.TextView
import com.belvovia.common.utils.NetworkUtils
import com.belvovia.common.utils.OrientationUtils
import com.belvovia.common.utils.Utils
import com.ai.addxbase.ActivityJumper
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxvideo.addxvideoplay.addxplayer.ErrorMessages
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import android.content.pm.ActivityInfo
import android.view.SurfaceView
import com.belvovia.common.utils.ActivityUtils
import com.belvovia.common.utils.BitmapUtils2
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import androidx.core.content.res.ResourcesCompat
import com.ai.addxbase.AccountManager
import com.ai.addxbase.GlobalSwap
import app.functions.Invoker0
import threads.MainThread
import com.a4x.player.ReportListener.ReportParams
import com.ai.addx.model.request.ReporLiveInterruptEntry
import com.ai.addxbase.VideoSharePreManager
import com.ai.settingcore.DeviceManageCore
import com.base.resmodule.view.LoadingDialog
import android.graphics.BitmapFactory
import android.util.AttributeSet
import com.a4x.player.ReportListener
import com.a4x.player.ScreenshotCallback
import com.belvovia.common.EventTracker
import com.belvovia.common.utils.AppInfoUtils
import com.belvovia.common.utils.DeviceInfoUtils
import com.belvovia.common.utils.ImageDownloader
import com.belvovia.common.utils.Md5Utils
import com.ai.addx.model.request.ReporLiveCommonEntry
import com.ai.addxbase.BaseSdk
import com.ai.addxbase.DirManager
import com.ai.addxbase.bluetooth.LocalWebSocketClient
import com.ai.addxvideo.addxvideoplay.addxplayer.LiveManagerInstance
import com.ai.addxvideo.addxvideoplay.addxplayer.WebrtcPlayerWrap
import java.io.File
import com.a4x.tracker_core.SpmEventType
import com.a4x.tracker_core.Tracker
import com.ai.addxbase.permission.PermissionHelper
import com.a4x.tracker_core.TrackNode
import com.ai.addx.model.request.SerialNoEntry
import com.ai.addx.model.response.BaseResponse
import com.ai.addxbase.DeviceUtil
import com.ai.addxnet.ApiClient
import com.ai.webpage.WebViewManager
import prefs.AppSettings
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import subscriber.BaseNetSubscriber
import android.os.SystemClock
import android.widget.RelativeLayout
import androidx.annotation.RequiresApi
import com.a4x.player.A4xVideoViewRender
import com.belvovia.common.utils.FileUtils
import com.ai.addx.model.request.ReporLiveP2pConnectEntry
import app.live.report.LiveReport
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.cancel
import rx.Observable
import android.view.MotionEvent
import com.a4x.player.StationParams
import com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer.AddxGLSurfaceView
import com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer.AddxIjkVideoPlayer
import com.airbnb.lottie.LottieAnimationView
import com.belvovia.common.utils.ThreadPools
import com.ai.addxbase.CommandRunnable
import com.ai.addxbase.DeviceCacheManager
import report.LiveReportHolder
import app.util.DateLogUtils
import app.util.LocalCoverBitmapCache
import androidx.constraintlayout.widget.ConstraintLayout
import com.belvovia.common.ui.ConstraintRatioHelper
import android.app.Dialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.belvovia.common.utils.NetworkUtil
import com.ai.addxbase.view.dialog.CustomLayoutDialog
import app.prefs.AppPrefs
import android.view.WindowManager
import app.util.HandlerUtils
import com.a4x.player.A4xCommonEntity
import com.ai.addxbase.ResultListener
import com.ai.addxbase.util.AppFuntionHelper
import com.ai.settingcore.DeviceSleepPlanCore
import androidx.annotation.RawRes
import rounded.magicpic.MagicPixTransformation

@SuppressLint("ClickableViewAccessibility")
abstract class AddxBaseVideoView : FrameLayout, AddxPlayerBase, AddxVideoControl, PlayerListener,
    View.OnClickListener, View.OnTouchListener {

    /**
     * Length of the 4G live countdown in milliseconds: 1000 * 60 * 10 = 600000, which
     * startCountdown loads into remainingTime and counts down one second at a time.
     */
    private val createTime = 1000 * 60 * 10L //10分钟

    protected var ivReport: ImageView? = null

    /**
     * Wall-clock time (System.currentTimeMillis) taken in onPrepared when the first picture is
     * ready; startCountdown subtracts it from the current time to report total_streaming_duration
     * when the countdown stops the live.
     */
    @Volatile
    open var liveRenderStartTime = 0L

    /**
     * Shared RxJava container behind mSubscription; wakeDevice adds its sleep-plan request here
     * and onDetachedFromWindow clears it, which unsubscribes everything added so far while leaving
     * the container usable.
     */
    val subscription: CompositeSubscription = CompositeSubscription()

    /**
     * Main-thread scope that runs the countdown job started by startCountdown; onVideoPause and
     * onError cancel this scope as a whole, not only the countdown job.
     */
    val coroutineScope = MainScope()

    private val uiScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Prefix for this view's log lines; setLogTag only replaces it when given a non-empty tag.
     */
    @JvmField
    var logTag: String = ""

    /**
     * Current mute flag. init reads it from AudioRouteHelper for the device, and setMute and
     * setMuteState change it; updateSoundIcon and reloadLayout use it to pick the sound icon.
     */
    var mute = false // 记录当前是否已经静音
        private set

    /**
     * onRenderView sets this to true as soon as the player hands over its surface.
     */
    open var disableCropFrame = false // 是否去掉裁剪框以及静画框

    /**
     * Milliseconds the tapped controls stay marked as shown; DEFAULT_SHOW_TIME returns it, and
     * onTouch, backToNormal and startFullScreen pass it to onNavKeyEventDelayed, which posts
     * fadeOut after that delay.
     */
    val defaultShowTime = 3500L

    /**
     * 视频画面比例
     */
    protected var videoRatio: String = VideoResolution.VIDEO_SIZE_AUTO.value

    /**
     * Cleared at every setMediaSource so no ratio entry from an earlier source is carried over.
     */
    private var deviceRatioList: HashMap<Int, String> = hashMapOf()

    /**
     * Text form of the setMediaSource start time, formatted as yyyy-MM-dd HH:mm:ss.SSS with
     * Locale.US so the digits do not depend on the phone's language.
     */
    private var beginDateString = ""

    /**
     * Task object with index 2; resetVideo removes it from this view's message queue, so a pending
     * run of it is dropped when the video is reset.
     */
    internal val viewTask = AddxViewTask(this, 2)

    /**
     * True while the playback controls count as shown. onNavKeyEventDelayed sets it, fadeOut
     * clears it after the delay, and stopPlay, backToNormal and startFullScreen clear it directly;
     * onTouch reads it to decide whether a tap hides or shows.
     */
    open var mShowing: Boolean = false

    /**
     * Decor-view system UI flags saved by startFullScreen before the navigation keys are hidden,
     * so backToNormal can hand the same flags back to ActivityUtils.showNavKey.
     */
    var mSystemUiVisibility: Int = 0

    /**
     * setMediaSource does nothing while this is empty, and refreshThumb hands it to Glide as the
     * image to load.
     */
    private var addxChannel: String = ""

    /**
     * Player name for tracking, defaulting to the runtime class's simple name; it goes into
     * MediaSource, and captureClickActionReport chooses location 2 when the name contains
     * simplePlayer and 3 otherwise.
     */
    open var eventPlayerName: String = javaClass.simpleName

    private var mForceStop = false

    protected var fromBackground = false

    /**
     * Resource used as the Glide placeholder in refreshThumb and as the last fallback cover in
     * initThumbImageSource; init replaces it with the 4:3 cover for doorbell devices, but only
     * when a value is already set.
     */
    @RawRes
    open var defaultThumbRid:Int? = null // 加载缩略图默认设置的rid，用于横竖屏切换时对这个id有设置则去重新设置displayimg

    /**
     * 设备信息
     */
    var deviceBean: DeviceBean?= null

    /**
     * Loads addxChannel into thumbImage through Glide, showing defaultThumbRid (or
     * live_default_cover) until the load ends; any exception, including a null thumbImage reached
     * through the not-null assertion, is logged and dropped.
     */
    fun refreshThumb() {
        try {
            val options = RequestOptions()
            options.placeholder(defaultThumbRid ?: R.mipmap.live_default_cover)

            if (context != null) {
                Glide.with(context).load(addxChannel)
                    .apply(options).into(thumbImage!!)
            }
        } catch (exception: Exception) {
            LogUtils.d(logTag, "refreshThumb exception:${exception}")
        }
    }

    /** Posted START_SHOW_SPAN after the start button is shown: while playing, it hides it again. */
    var startBtnAction: () -> Unit = { if (isPlaying()) startBtn?.visibility = View.INVISIBLE }

    /**
     * Start time of the current attempt. setMediaSource stores System.currentTimeMillis here and
     * startInternal stores SystemClock.elapsedRealtime, so its clock depends on which of the two
     * ran last.
     */
    var playBeginTimeRecord: Long = 0

    /**
     * Guard for a stop that is still saving. stopRecordVideo sets it before asking the player to
     * stop, and onRecordState state 2 clears it once the file path arrives; while set, further
     * stop requests return at once.
     */
    @Volatile
    protected var isRecordStopping = false

    /**
     * Milliseconds from liveStartTime to onPrepared, taken on SystemClock.elapsedRealtime; onError
     * and startInternal set it back to 0.
     */
    var playTimeRecordSpan: Long = 0

    /**
     * Last moment the user touched the picture or the stream became ready, in wall-clock
     * milliseconds.
     */
    var lastTouchTime = 0L

    /**
     * Unsubscribed in resetVideo so no speed updates from an earlier session continue.
     */
    private var downloadSpeedSubscription: Subscription? = null

    /**
     * Download speed samples sent with live reports as download_speeds. onDownloadSpeedUpdate
     * appends one entry per update during the first minute, comma-separated, e.g. 204800 then
     * 102400 bytes/s give 200K/s,100K/s; startInternal clears it and streamSpeedTtestChange
     * replaces it with a success:... entry.
     */
    var downloadStringBuilder: StringBuilder = StringBuilder()

    private var defaultDelayTime = 3000L

    /**
     * Anti-shake voice type; -1 means none chosen. setMediaSource copies antiBroke into it unless
     * antiBroke is -1, setBrokeVoice sets it and passes it to the player, and stopPlay puts it
     * back to -1.
     */
    private var brokeVoiceType = -1

    override fun getBrokeVoiceType(): Int = brokeVoiceType

    /**
     * Bitmap the cover currently shows or should show; initThumbImageSource fills it,
     * startThumbTransition fades from it to a new image, and onThumbTransitionEnd and
     * saveScreenShot replace it.
     */
    var thumbBitmap: Bitmap? = null

    private var isSupportThumb: Boolean = true

    /**
     * Time stamp of the server thumbnail in use; refreshThumbImgFromService does not fetch again
     * unless the device's thumbImgTime is newer than this and newer than localThumbTime.
     */
    var serverThumbTime: Long = 0L

    /**
     * Time stamp of the source behind thumbBitmap: serverThumbTime for a server image,
     * localThumbTime or mLocalThumbTime for a local snapshot, and 0 when the default resource is
     * used.
     */
    var mThumbImgTime = 0L

    /**
     * Time of the last locally saved snapshot for this device, read from VideoSharePreManager in
     * initThumbImageSource.
     */
    private var localThumbTime: Long = 0

    /**
     * The one pending cover task. setMediaSource schedules a refreshThumbImgFromService run 7 s
     * ahead, and startThumbTransition swaps it for the end-of-fade task; each writer first removes
     * the task it replaces.
     */
    private var changeThumbImgToServiceImgRunnable: Runnable? = null

    /**
     * Set when setMediaSource starts with autoPlay.
     */
    protected var isPlayerLoading = false

    private var edgeCloudBrokeType = ""

    private var rtcClickTime = 0L

    private var isPlayByChannelId = false

    /**
     * Takes the last underscore-separated part of the token's deviceSN: abc_12_3 gives 3, a value
     * without underscores comes back whole, and any null on the way gives an empty string.
     */
    protected fun getSavedChannelId(liveResult: VideoPlayBean?): String {
        return liveResult?.token?.props?.deviceSN?.split("_")?.last() ?: ""
    }

    // Keeps the current stream protocol when the bean is overwritten
    internal fun copyBean(bean: DeviceBean) {
        // Does nothing when deviceBean is null; otherwise the old protocol is read before copy so
        // it can be written back afterwards.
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
        // An empty channel ends the call here, before any state, timer or report value is touched.
        if (TextUtils.isEmpty(addxChannel)) {
            return
        }
        // -1 leaves the anti-shake type as it is. A manual call (autoPlay false) asking for 1
        // while the current type is 0 also shows the exit toast first: brokeVoiceType 0, antiBroke
        // 1, autoPlay false gives the toast and then brokeVoiceType 1.
        if (antiBroke != -1) {
            val recoveryBroke = !autoPlay && antiBroke == 1 && brokeVoiceType == 0
            if (recoveryBroke) {
                ToastUtils.showToastForShortTime(
                    context.getString(R.string.anti_shake_exit_1)
                )
            }
            brokeVoiceType = antiBroke
        }

        // With autoPlay the view goes to state 1 (preparing) right away; updateStateAndUI sets the
        // fields now and posts the UI change.
        if (autoPlay) {
            isPlayerLoading = true
            updateStateAndUI(STATE_PREPAREING, 0)
        }

        LogUtils.df(
            logTag,
            "setMediaSource,stop: $stopType, autoPlay: $autoPlay, currentState:${currentState}, selectedChannel: $addxChannel"
        )
        // Both start times are taken from the wall clock here; beginDateString is the same instant
        // as text.
        playBeginTimeRecord = System.currentTimeMillis()
        beginDateString = DateLogUtils.millis2String(System.currentTimeMillis(), java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", java.util.Locale.US))
        // Replaces any earlier pending cover task and schedules refreshThumbImgFromService 7000 ms
        // later, so a newer server thumbnail can replace the cover after play has started.
        removeCallbacks(changeThumbImgToServiceImgRunnable)
        changeThumbImgToServiceImgRunnable =
            Runnable { refreshThumbImgFromService() }
        postDelayed(changeThumbImgToServiceImgRunnable, 7000)

        // notifyPlayerActive receives this start time; the base implementation ignores it.
        liveStartTime = System.currentTimeMillis()
        rtcClickTime = System.currentTimeMillis()
        notifyPlayerActive(liveStartTime)

        deviceRatioList.clear()


        // Set here and not read again in this class.
        isPlayByChannelId = true

        // Arguments in order: channel, gallery image type, an empty string, true only when the
        // last stop was exit, autoPlay, and usingMotion and usingThumb where null counts as true.
        // The object is only logged below; the player itself receives deviceBean.
        val mediaSource = MediaSource(
            addxChannel,
            MediaSource.IMG_GALLERY,
            "",
            stopType == "exit",
            autoPlay,
            usingMotion != false,
            usingThumb != false,
            RendererCommon.ScalingType.SCALE_ASPECT_FIT,
            extInfo,
            eventPlayerName
        )


        // startCountdown reads this flag on every tick and, seeing true, reloads the layout and
        // ends the countdown.
        isPrepared = true
        // Stops any running live session and clears the error state before the new data source is
        // set.
        resetVideo()

        // Without autoPlay the idle layout with the start button is shown directly instead of the
        // preparing state.
        if (!autoPlay) {
            changeUIToIdle()
        }

        controller?.onPlayStateChanged(currentState, 0)

        LogUtils.d(logTag, "setMediaSource: $mediaSource")
        // Throws when no player is set, so init (which assigns iAddxPlayer) must have run before
        // setMediaSource.
        iAddxPlayer!!.setDataSource(deviceBean)
    }

    open fun resetVideo() {
        // Error code 0 means no error; clearing it here lets the next state change show the idle
        // panel instead of the old error.
        errorCode = 0
        if (iAddxPlayer != null) {
            iAddxPlayer?.stopLive()
        }

        previousOption = 0

        // Drops a pending run of viewTask left by an earlier session.
        removeCallbacks(viewTask)

        // For any view type except Monitor, the error tips text loses its click listener and
        // underline; the flag arithmetic clears only the underline bit and keeps the other paint
        // flags.
        if (controller?.getViewType() != ViewType.Monitor) {
            tvErrorTips?.setOnClickListener(null)
            tvErrorTips?.paintFlags = (tvErrorTips?.paintFlags ?: 0) and Paint.UNDERLINE_TEXT_FLAG.inv()

        }

        // The data channel, and with it the record and screenshot button look, is only reset when
        // no recording is running, so a recording keeps its UI.
        if (!isRecording) {
            closeAddxDataChannel()
        }

        // While the resolution is changing, the live is stopped, the surface is detached from its
        // container and, unless the state is PLAY_STOP, the player gets null and then renderView
        // again so it binds to the same surface afresh. The cast assumes the player is a
        // LivePlayer.
        try {
            if (changgingRatio && iAddxPlayer != null && renderView != null) {
                iAddxPlayer?.stopLive()
                renderContainer?.removeAllViews()
                if (currentState != PlayerState.PLAY_STOP) {
                    (iAddxPlayer as LivePlayer).setRenderView(null)
                    (iAddxPlayer as LivePlayer).setRenderView(renderView)
                }
            }
        } catch (e: Exception) {
            // If re-binding fails, the surface reference is dropped so later code does not reuse
            // it.
            renderView = null
            LogUtils.d(logTag, "changeRatio Exception:${e}")
        }
        isUnderlineErrorInTabState = false
        // Ends any speed updates from the previous session.
        downloadSpeedSubscription?.unsubscribe()
    }

    /**
     * True while a resolution change is in progress; resetVideo re-binds the surface while it
     * holds, and backToNormal clears it.
     */
    @Volatile
    var changgingRatio = false // 正在切换分辨率

    protected var viewGroupForAnimationView: ViewGroup? = null

    private var isUnderlineErrorInTabState: Boolean = false

    protected open fun closeAddxDataChannel() {
        // The player keeps no data channel of its own apart from the live session, which stopLive
        // closes; the record and screenshot buttons go back to their idle look.
        onResetRecordUi()
    }

    /**
     * Hook run by applyStateUi after each state redraw; the base does nothing.
     */
    protected open fun onPlayStateChanged() {}

    @SuppressLint("SetTextI18n")

    protected open fun onRecordTimeUpdate(recordTimeS: Int) {
        // Shows the plain number of recorded seconds; subclasses can format it.
        recordTimeText?.text = "$recordTimeS"
    }

    /**
     * The getter ignores the stored value and builds the path on every read from the record
     * directory plus the serial number, e.g. directory /rec and serial S1 give /rec/S1; with no
     * bean the serial part is the text null.
     */
    private var recordPath: String? = null
        get() = "${DirManager.getInstance().recordVideoPath}/${deviceBean?.serialNumber}"

    /**
     * Without the photo permission, the permission flow is started and the screenshot runs only
     * when its result is Success; with it, the screenshot runs at once. ScreenShotSaveCallback
     * handles the picture in both paths, and context is asserted non-null.
     */
    private fun onScreenShotClick() {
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
                        // Runs later, only after the permission step reports Success.
                        iAddxPlayer?.screenShot(ScreenShotSaveCallback(this))
                    }
                })
            return
        }

        iAddxPlayer?.screenShot(ScreenShotSaveCallback(this))
    }

    open fun setVideoRatio(position: Int) {

    }

    override fun onMicPremissionSuccess() {
    }

    /**
     * Returns true only on Android M or later with a context and every permission granted; an
     * empty array on M or later gives true, while older versions always get false.
     */
    fun checkPermissions(permissions: Array<String>): Boolean {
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
     * Inflated on first access, from getPlayerLayoutId (full) or getLayoutResId (normal); reloadLayout
     * then swaps between the two. LazyThreadSafetyMode.NONE does no locking, so touch this only
     * from the UI thread. The view inflated the first time is kept for the life of this view.
     */
    val fullLayoutViewGroup: View by lazy(LazyThreadSafetyMode.NONE, FullLayoutViewFactory(this))

    val normalLayoutViewGroup: View by lazy(LazyThreadSafetyMode.NONE, NormalLayoutViewFactory(this))

    /**
     * Parsed downlink statistics: one message carries per-fragment Analytics plus counters for
     * cleared packets and missing segments and packets.
     */
    data class DownlinkStatsMessage(
        val type: String,
        val transport: String,
        val analytics: List<Analytics>,
        val clearPacket: Int,
        val emptySegment: Int,
        val notFoundSegment: Int,
        val notFoundPacket: Int,
    ) {
        // Timing and transfer figures for one fragment, with the content and connection details
        // nested.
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

        // Only logs the stream delay in seconds: streamDelayMilli 1500 gives 1.5.
        fun onNewAnalytics(analytics: Analytics){
            val delayS = analytics.streamDelayMilli.toFloat() / 1000
            LogUtils.d("OnDataReceived delayS:$delayS")
        }
    }

    /**
     * Passed to createRtcConnection in preApplyConnectWhenB; it only logs each peer connection
     * state.
     */
    private var rtcConnectionCreateCallback: RtcConnection.RtcStateObserver =
        object : RtcConnection.RtcStateObserver {
            override fun onState(state: PeerConnection.PeerConnectionState?) {
                LogUtils.d(logTag, "RtcConnectionStateObserver, state:$state")
            }
        }

    /**
     * Runs during FrameLayout construction with null attributes; a subclass override therefore
     * runs before the subclass's own fields are initialized.
     */
    init {
        initAttributes(context, null)
    }

    open fun resetOnReturnFromChild() {

    }

    companion object {
        // Bodies of the tasks that AddxViewTask, AddxClickListener and AddxRefTask post or run
        // for a view, chosen by their index.

        /** The record button's storage permission: recording starts once it is granted or not needed. */
        internal fun instanceStepResultHandler(owner: AddxBaseVideoView, step: PageStep, result: PageStep.PageStepResult) {
            LogUtils.d(owner.logTag, "record permission ${step.pageName}: $result")
            // Recording starts for any result except Failed and Cancel, and only if the view is
            // still playing (state 2) when the result arrives; recordPath is built at that moment.
            if (result != PageStep.PageStepResult.Failed && result != PageStep.PageStepResult.Cancel && owner.currentState == 2) {
                owner.iAddxPlayer?.startRecord(owner.recordPath)
            }
        }

        /** The mic permission: talking can start once it is granted. */
        internal fun instanceStepResultHandler2(owner: AddxBaseVideoView, step: PageStep, result: PageStep.PageStepResult) {
            if (result == PageStep.PageStepResult.Success) {
                owner.onMicPremissionSuccess()
            }
        }

        /** Posted by onDownloadSpeedUpdate (PlayRunnable mode 0): shows the speed in whole KB/s. */
        @JvmStatic
        fun runPostedPlayTask(downloadSpeed: Long, owner: AddxBaseVideoView) {
            // Integer division by 1024: 204800 bytes/s shows 200K/s, while anything under 1024
            // shows 0K/s.
            owner.tvDownloadSpeed?.text = "${downloadSpeed / 1024}K/s"
        }

        /** Task 1, posted by onPrepared: the player is prepared, so the view goes to playing (2). */
        internal fun runPendingUpdate(owner: AddxBaseVideoView) {
            owner.updateStateAndUI(2, owner.errorCode)
        }

        /** Task 3, posted by onPreparing: switches to the preparing state on the main thread. */
        internal fun runDelayedUpdate(owner: AddxBaseVideoView) {
            owner.onPreparingPosted()
        }

        /** Task 4, run 1.5 s after a render view arrives: the tip drawn over the surface. */
        internal fun runUiUpdate(owner: AddxBaseVideoView) {
            owner.setLiveTopLeftTipOnSurface()
        }

        /** Task 5, posted by onVideoPause: the paused view goes back to idle (0). */
        internal fun runStateUpdate(owner: AddxBaseVideoView) {
            owner.updateStateAndUI(0, owner.errorCode)
        }

        /** Task 6, posted at the end of changeUIToIdle: the cover image for the new state. */
        internal fun runLayoutUpdate(owner: AddxBaseVideoView) {
            owner.setThumbImageByPlayState()
        }

        /** Task 9 (and any other index), posted at the end of changeUIToError: the cover image,
         *  blurred while the error state (5) is shown. */
        internal fun runPostedUpdate(owner: AddxBaseVideoView) {
            owner.setThumbImageByPlayState()
        }

        /** Click 3, the error tips text: opens the device's sound settings. */
        internal fun onLayoutClick(owner: AddxBaseVideoView) {
            owner.openVoiceSetting()
        }

        /** Click 4, the underlined status link under the error: retries the live view. */
        internal fun onButtonClick(owner: AddxBaseVideoView) {
            owner.onRetryClicked()
        }

        /** Any other click index: the screenshot control. */
        internal fun onControlClick(owner: AddxBaseVideoView) {
            owner.onScreenShotClick()
        }

        /** Ref task 0, posted once MagicPix has put the new cover in ref: fades old to new. */
        @Suppress("UNCHECKED_CAST")
        internal fun applyRefValue(owner: AddxBaseVideoView, ref: Ref.ObjectRef<*>) {
            owner.startThumbTransition(ref as Ref.ObjectRef<Bitmap?>)
        }

        /** Any other ref task: the fade is over, so the cover in ref becomes thumbBitmap. */
        @Suppress("UNCHECKED_CAST")
        internal fun applyRefResult(owner: AddxBaseVideoView, ref: Ref.ObjectRef<*>) {
            owner.onThumbTransitionEnd(ref as Ref.ObjectRef<Bitmap?>)
        }

        /** currentState while the player is preparing (see isPrepareing). */
        const val STATE_PREPAREING = 1

        /**
         * UI for a state set by updateStateAndUI, run on the main thread by StateUpdateTask:
         * 1 connecting, 2 playing, 3 and 5 the error panel for opt; 0 is idle, or the error panel
         * when it carries an error code (e.g. -40004 after a wake-up). Then onPlayStateChanged.
         */
        internal fun applyStateUi(owner: AddxBaseVideoView, state: Int, opt: Int) {
            // Every state other than 0, 1 and 2 reaches changeUIToError, so an unknown state
            // number also shows the error panel for opt; state 0 with opt -40004 shows the sleep
            // panel rather than idle.
            when (state) {
                0 -> if (opt != 0) owner.changeUIToError(opt) else owner.changeUIToIdle()
                1 -> owner.changeUIToConnecting()
                2 -> owner.changeUIToPlaying()
                else -> owner.changeUIToError(opt)
            }
            owner.onPlayStateChanged()
        }

        private var flagCache: HashMap<String, Boolean> = HashMap()
        /**
         * 升级过程中是否点击过“暂不升级继续使用”的升级弹窗，如果点击过则无需再对更新的设备进行不允许播放的拦截处理
         * 用户手动执行开机操作，会清除是否点击过 对该设备的以下更新
         * 目的是不用去监听设备是否升级成功了，如果成功了需要清除这个map
         * 很难去检测这个，所以逻辑上，在设备开关机时去清除
         */
        @JvmStatic
        var mIsClickedNoNeedOtaUpdateMap = hashMapOf<String, Boolean>()

        /**
         * One minute in milliseconds: 1 * 60 * 1000 = 60000.
         */
        const val LIVE_DURATION_FREE = 1 * 60 * 1000
        const val DEFAULT_DELAY = 50L
        const val MESSAGE_RECONNECTION = 2
        const val TAG_AUTO_ZOOM = "ExpandView"
        /**
         * Eleven minutes in milliseconds: 11 * 60 * 1000 = 660000.
         */
        const val DEFAULT_ARTIFICIAL_MIN_DURATION = 11 * 60 * 1000
        // Shared by all views, keyed by device serial number
        private var clickedNoNeedOtaUpdateMap: HashMap<String, Boolean> = HashMap()
        /**
         * 获取缩略图在磁盘中的路径，也可以用于判断缩略图是否存在本地
         * @param sn 设备的序列号
         */
        fun getThumbImagePath(context: Context, sn: String): String? {
            // Prefers the server thumbnail file, but only when its stored time is newer than the
            // local snapshot time, then falls back to the local snapshot file, then to null.
            // Example: local 100, server 200 and the jpg on disk give the server path; with server
            // 100 and local 200 only the local cache is checked.
            val localThumbTime = VideoSharePreManager.getInstance().getThumbImgLastLocalFreshTime(sn)
            val serverThumbTime = VideoSharePreManager.getInstance().getThumbImgLastServerFreshTime(sn)
            val serverThumbImgPathName: String? =
                if (serverThumbTime > localThumbTime) {ImageDownloader.getThumbImgDir(context) + Md5Utils.md5(sn) + ".jpg"} else null

            if (FileUtils.isFileExists(serverThumbImgPathName)) {
                return serverThumbImgPathName
            }
            val localCoverSnapshotImgPathName = LocalCoverBitmapCache.getInstance().getDiskCacheFilePath(sn + null)
            if (FileUtils.isFileExists(localCoverSnapshotImgPathName)) {
                return localCoverSnapshotImgPathName
            }
            return null
        }

    }

    /**
     * Private full-screen flag set by startFullScreen and cleared by backToNormal; reloadLayout
     * uses it to pick the layout, and report fields use it for full versus half screen.
     */
    @Volatile
    private var isFullScreen = false

    /**
     * Current error code, 0 for none. changeErrorCode sets it; resetVideo, init and
     * startFullScreen clear it; the error buttons and retry handlers choose their action by it.
     */
    var errorCode = 0

    var fullScreenBtn: View? = null

    var thumbImage: ImageView? = null

    // 截图的 ImageView
    var mIvScreenShot: ImageView? = null

    /**
     * The surface_container view of the current layout; renderView is added to and removed from it
     * on every layout swap.
     */
    var renderContainer: ViewGroup? = null

    var normalLayout: ViewGroup? = null // 控制层：包含了视频状态文案的展示，顶部多种功能以及截屏/录制/声音等等功能

    var loadingLayout: LinearLayout? = null

    var freeLicenseLimitView: View? = null

    var animShotView: LinearLayout? = null

    var recordIcon: ImageView? = null

    var recordTimeText: TextView? = null

    var normalSoundBtn: ImageView? = null // 封面上的小声音图标

    /**
     * The underlined link under the error message (tv_underline_error_btn). Its current text
     * decides which click report is sent: the reconnect text gives a reconnect report and the
     * refresh text goes to onClickRefresh.
     */
    private var statusText: TextView? = null

    @JvmField
    var tvDownloadSpeed: TextView? = null // 实时网速

    var soundBtn: ImageView? = null // 打开声音图标

    /**
     * State number shown by the UI: 0 idle, 1 preparing, 2 playing, 5 error. Only
     * updateStateAndUI, updateCurrentState and setCurrentState write it, and only the last two
     * notify the controller at once.
     */
    @Volatile
    var currentState: Int = PlayerState.NONE
        private set

    private var isPrepared = false

    /**
     * Set by init from the given context; many methods assert it non-null, so they need init
     * first.
     */
    var activity: Activity? = null

    override fun getAddxPlayer(): LivePlayer? = iAddxPlayer

    private var cornerDialog: CommonCornerDialog? = null

    open var fromNotify = false // 是否来自消息通知

    /**
     * Passed to StationParams.enabled in startReally; when false, the -40000 left error button
     * just retries.
     */
    open var needCheck4GVIP: Boolean = true

    /**
     * Second argument of the latest updateStateAndUI call; the ignore-OTA success path redraws
     * with it.
     */
    var currentOpt = 0

    /**
     * Job of the running countdown; startCountdown cancels it before launching a new one, so only
     * one countdown runs at a time.
     */
    private var coroutineScope2: Job? = null

    /**
     * Set from the operation field of each report's parameters in onReport and added to every
     * tracking map as live_click_id.
     */
    open var liveClickId: String = ""

    // 缩略图渐变动画结束后，保存新的缩略图
    private fun onThumbTransitionEnd(localBitmap: Ref.ObjectRef<Bitmap?>) {
        // Runs 500 ms after startThumbTransition, when the fade has finished: the new image
        // becomes thumbBitmap and carries the server time stamp.
        LogUtils.d(logTag, "changeThumbImgToServiceImgAnimtor--animtor end")
        thumbBitmap = localBitmap.element
        mThumbImgTime = serverThumbTime
        setLiveTopLeftTipOnSurface()
    }

    // 打开设备声音设置页面
    private fun openVoiceSetting() {
        ActivityJumper.deviceVoiceSettingActivity(activity, deviceBean, true)
    }

    // 旧缩略图渐变为新缩略图，500ms 后保存新图
    private fun startThumbTransition(localBitmap: Ref.ObjectRef<Bitmap?>) {
        // Cross-fades from thumbBitmap to the new bitmap over 500 ms, then swaps the pending cover
        // task for the one that saves the new bitmap when the fade ends.
        LogUtils.d(logTag, "changeThumbImgToServiceImgAnimtor----name:" + deviceBean?.deviceName)
        val drawables = arrayOf<Drawable>(BitmapDrawable(thumbBitmap), BitmapDrawable(localBitmap.element))
        val transitionDrawable = TransitionDrawable(drawables)
        thumbImage?.setImageDrawable(transitionDrawable)
        transitionDrawable.startTransition(500)
        removeCallbacks(changeThumbImgToServiceImgRunnable)
        val runnable = Runnable { onThumbTransitionEnd(localBitmap) }
        changeThumbImgToServiceImgRunnable = runnable
        HandlerHolder.handler.postDelayed(runnable, 500L)
    }

    /**
     * 相应的皮肤
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun reloadLayout() {
        // Replaces the content with the full or normal layout, then looks up every control again,
        // so all view references point into the new layout. The state, sound icon and cover are
        // replayed at the end so the swapped layout shows the same UI as before.
        removeAllViews()
        LogUtils.d(logTag, "reloadLayout---------------mIsFullScreen:$isFullScreen")
        val lay = if (isFullScreen) {
            fullLayoutViewGroup
        } else {
            normalLayoutViewGroup
        }
        mAddxVideoContentView = lay
        addView(mAddxVideoContentView)

        // Needs mAddxVideoContentView already set, because the error container is looked up inside
        // it and refilled with a freshly inflated error view.
        reloadErrorLayout()

        thumbImage = mAddxVideoContentView.findViewById(R.id.thumbImage)
        normalLayout = mAddxVideoContentView.findViewById(R.id.normal_layout)
        loadingLayout = mAddxVideoContentView.findViewById(R.id.loading)
        freeLicenseLimitView = mAddxVideoContentView.findViewById(R.id.free_license_limit_view)
        fullScreenBtn = mAddxVideoContentView.findViewById(R.id.fullscreen)
        fullScreenBtn?.setOnClickListener(this)
        startBtn = mAddxVideoContentView.findViewById(R.id.start)
        startBtn?.setOnClickListener(this)
        tvDownloadSpeed = mAddxVideoContentView.findViewById(R.id.tv_download_speed)
        renderContainer = mAddxVideoContentView.findViewById(R.id.surface_container)

        animShotView = mAddxVideoContentView.findViewById(R.id.screen_shot_anim) // 半屏 全屏 各一个
        recordIcon = mAddxVideoContentView.findViewById(R.id.iv_record) // 半屏 全屏 各一个

        mIvScreenShot = mAddxVideoContentView.findViewById(R.id.iv_screen_shot) // 半屏 全屏 各一个
        mIvScreenShot?.setOnClickListener(this)

        recordTimeText = mAddxVideoContentView.findViewById(R.id.tv_record_time) // 半屏 全屏 各一个

        // Full screen has its own sound button; the normal layout reuses normalSoundBtn. The ratio
        // and listener hooks run after the views are found.
        if (isFullScreen) {
            soundBtn = mAddxVideoContentView.findViewById(R.id.iv_sound)
            soundBtn?.setOnClickListener(this)
            this.setFullScreenRatio()
            this.setFullScreenListener()
        } else {
            soundBtn = normalSoundBtn
            setNormalVideoRatio()
            setNormalListener()
        }
        onInitOrReloadUi()
        // Replays the current state and error code so the new layout shows the same panel as the
        // old one.
        updateStateAndUI(currentState, errorCode)
        updateSoundIcon(mute)
        setThumbImageByPlayState()  // 重新加载，设置图片

        // The debug text is hidden unless the live debug preference is on; onDebug shows it later
        // when it is.
        val tvDebug = findViewById<TextView>(R.id.tv_debug)
        if (tvDebug == null || !AppPrefs.getInstance(context).liveDebugStatus) {
            tvDebug?.visibility = View.GONE
        }
    }

    private fun onRetryClicked() {
        // -10010: 解码不支持时切换为自动分辨率
        if (errorCode == -10010) {
            changeAutoResolution()
        }
        startPlayWithNetToastandRecord("retry_btn_clickid_")

        // The report type follows the visible link text: the reconnect text gives a reconnect
        // click report, any other text a click report with the error message.
        if (activity?.getString(R.string.reconnect) == statusText?.text) {
            reportLiveReconnectClickEvent()
        } else {
            reportLiveClickEvent(ErrorMessages.getErrorMsg(errorCode))
        }
    }

    // --------视频截图、录制（通用）---------

    // 埋点
    internal fun reportScreenShotEvent(result: Boolean, error_msg: String? = null) {
        // Screenshot tracking: full or half screen, the result, whether a VPN is connected, and
        // error_msg only when given.
        val segmentation = LiveReportHolder.get().getSegmentation(app.live.report.BindDiscoverListener.BindTrackReporter.liveScreenshot)
        segmentation["live_player_way"] = if (isFullScreen) "fullscreen" else "halfscreen "
        segmentation["result"] = result;
        segmentation["is_open_vpn"] = NetworkUtils.isVPNConnect(Utils.getApp())
        if (error_msg != null) {
            segmentation["error_msg"] = error_msg
        }
        LiveReportHolder.get().reportEvent(segmentation)
    }

    /**
     * 播放中时取消倒计时任务，重新计时并上报重置方式
     */
    private fun reportPlayStopEvent(resetMethod: String?) {
        // Only acts while playing. It clears isPrepared so the loop does not stop at once, starts
        // a new 10-minute countdown and tracks the reset; an empty or null reason counts as
        // click_other_area, any other as click_reminder.
        if (!isPlaying()) {
            return
        }
        isPrepared = false
        coroutineScope2?.cancel()
        startCountdown()
        val reset_method = if (resetMethod == null || resetMethod.isEmpty()) "click_other_area" else "click_reminder"
        val activate_screen = if (OrientationUtils.isLandscape(MyApp.appHolder.instance   )) "landscape" else "portrait"
        liveSelfTrack(
            "live_countdown_reset",
            "reset_method" to reset_method,
            "activate_screen" to activate_screen
        )
    }

    internal fun setThumbImageByPlayState() {
        LogUtils.d(logTag, "setThumbImageByPlayState---currentState:$currentState---name:" + deviceBean?.deviceName)
        // Blurs the cover only in state 5; every other state shows it sharp.
        setThumbImageInternal(currentState == 5)
    }

    // 主线程中切换为准备中状态
    private fun onPreparingPosted() {
        LogUtils.d(logTag, "AppUtils.handler.post-onPreparing----name:" + deviceBean?.deviceName)
        // Runs on the main thread through task 3 and moves the view to state 1.
        updateStateAndUI(1, errorCode)
    }

    /**
     * Listener given to init; it gets state changes, start and underline clicks, full-screen
     * changes and back presses.
     */
    var controller: VideoViewListener? = null

    /**
     * True when the device supports MagicPix and the SDK allows showing it; init sets it, and the
     * cover processing passes it to MagicPixTransformation.
     */
    var showMagicPix = false

    /**
     * Parent the view had before startFullScreen moved it into the activity content; backToNormal
     * adds the view back to it.
     */
    var mThisVideoViewParentInNormalLayout: ViewGroup? = null

    var errorLayout: ViewGroup? = null // 该层用来展示错误信息，会挡住下面的视频层内容，如视频列表横向滑动

    /**
     * Surface the picture is drawn on; it comes from the player through onRenderView or, for the
     * ijk player, from recreateRenderView, and moves between containers when full screen changes.
     */
    var renderView: SurfaceView? = null

    // 包裹截图、录像控制按钮的 ViewGroup
    var mRecordAndShotLL: ViewGroup? = null

    /**
     * Only marks the controls as hidden; onNavKeyEventDelayed posts it and stopPlay and the
     * full-screen switches remove it.
     */
    private val fadeOut = object : Runnable {
        override fun run() {
            mShowing = false
        }
    }

    private fun startCountdown() {
        // Non-4G devices get no countdown; with no bean the countdown still runs.
        if (deviceBean != null && !deviceBean!!.is4GDevice()) return
        coroutineScope2?.cancel()
        // Runs on the main-thread scope, so the UI calls inside need no thread switch.
        coroutineScope2 = coroutineScope.launch {
            val longLiveDurationTimer: Long = createTime
            var remainingTime = longLiveDurationTimer
            while (remainingTime > 0 && isActive) {
                // Stops without stopping the live if the view left the playing state.
                if (!isPlaying()) {
                    return@launch
                }
                // Whole seconds split into minutes and seconds: 600000 ms gives 600 s, that is
                // 10:00, and 10000 ms gives 0:10.
                val leftTime = remainingTime / 1000
                val m = (leftTime / 60).toInt()
                val s = (leftTime % 60).toInt()
                LogUtils.d("TTTTTT", "longLiveDurationTimer =$m:$s")
                // isPrepared true (set by setMediaSource or a tap on the picture) ends this
                // countdown after a layout reload.
                if (isPrepared) {
                    reloadLayout()
                    return@launch
                }
                // The tip appears once, when 10 seconds are left.
                if (m == 0 && s == 10) {
                    showLongLiveTipLayout()
                }
                delay(1000)
                remainingTime -= 1000
            }
            // Only a countdown that ran out, not a cancelled one, hides the tip, tracks the
            // automatic stop with the streamed duration and screen direction, and stops the live.
            if (isActive) {
                hideLongLiveTipLayout()
                LogUtils.i("TTTTTT", "longLiveDurationTimer =stopLive")
                val liveDuration = System.currentTimeMillis() - liveRenderStartTime
                val direction =
                    if (OrientationUtils.isLandscape(MyApp.getInstance())) "landscape" else "portrait"
                liveSelfTrack(
                    "live_auto_stopped",
                    "total_streaming_duration" to liveDuration.toString(),
                    "activate_screen" to direction
                )
                iAddxPlayer?.stopLive()

            }
        }
    }

    /**
     * 弹窗提示解除静音失败，引导用户去开启
     */
    fun adminShowToOpenReceiveVoiceDialog() {
        // Needs activity; the right button is handled by RightClickListener with index 5.
        CommonCornerDialog(activity!!)
            .setTitleText(R.string.unmute_failed_title)
            .setMessage(R.string.unmute_failed_content)
            .setLeftText(R.string.cancel)
            .setRightText(R.string.go_open)
            .setRightClickListener(RightClickListener(this, 5))
            .show()
    }

    /**
     * 切换为显示海报大封面
     * 切换为正在缓冲等待自己位置
     * 清楚正在显示的错误类型（网络等）
     */
    open fun changeUIToConnecting() {
        // Connecting UI: loading and cover shown, start button, record and screenshot bar and
        // error panel hidden.
        LogUtils.d(logTag, "-----changeUIToConnecting, mIsFullScreen= $isFullScreen---name:${deviceBean?.deviceName}")
        startBtn?.visibility = View.INVISIBLE
        mRecordAndShotLL?.visibility = View.INVISIBLE
        errorLayout?.visibility = View.INVISIBLE
        loadingLayout?.visibility = View.VISIBLE
        thumbImage?.visibility = View.VISIBLE
        LogUtils.d(logTag, "-----changeUIToConnecting, startBtn= $startBtn---thumbImage:$thumbImage")
    }

    /**
     * 退出全屏
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Synchronized
    open fun backToNormal() {
        // Leaves full screen in this order: close popups, return if not full screen, stop
        // recording, restore system UI and portrait, notify the controller, clear the flags, show
        // the content's other children again, take this view out of the content, reload the normal
        // layout, return it to its saved parent and re-attach the surface.
        LogUtils.d(logTag,"backToNormal---name:${deviceBean?.deviceName}")
        backToNormalClosePopu()
        if (!isFullScreen) {
            LogUtils.e(logTag, "backToNormal------not reset backToNormal mIsFullScreen:$isFullScreen")
            return
        }

        this.stopRecordVideo()
        ActivityUtils.showNavKey(activity, mSystemUiVisibility)
        ActivityUtils.showSupportActionBar(activity, true, true)
        ActivityUtils.scanForActivity(activity).requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        controller?.onFullScreenStateChange(false,deviceBean!!)
        isFullScreen = false
        mIsFullScreen = false
        fromNotify = false
        changgingRatio = false
        val contentFrameLayout = activity!!.findViewById<View>(android.R.id.content)
                as ViewGroup

        // startFullScreen hid these children, so they are shown again before this view leaves the
        // content.
        if (contentFrameLayout.childCount > 0) {
            val count = contentFrameLayout.childCount
            for (i in 0 until count) {
                val child = contentFrameLayout.getChildAt(i)
                child?.visibility = VISIBLE
            }
        }
        contentFrameLayout.removeView(this@AddxBaseVideoView)
        // The surface leaves its old container before the reload, because Android refuses to add a
        // view that still has a parent.
        renderContainer?.removeView(renderView)
        reloadLayout()
        // The view goes back to its saved parent only when it is not already there.
        if (parent != mThisVideoViewParentInNormalLayout) {
            mThisVideoViewParentInNormalLayout?.addView(this@AddxBaseVideoView)
        }
        renderView?.let { renderContainer?.addView(it,LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)) }
        // If the controls were shown, the hide timer starts again so they fade after
        // DEFAULT_SHOW_TIME in the new layout.
        if (mShowing) {
            removeCallbacks(fadeOut)
            mShowing = false
            onNavKeyEventDelayed(DEFAULT_SHOW_TIME)
        }
    }

    /**
     * 判断可以立即播放视频的情况
     * 休眠、掉电、ota
     */
    fun canTryPlay(): Boolean {
        // Needs deviceBean. While the device sleeps, the answer is false when needShowSleepState()
        // is true; otherwise the firmware checks below decide.
        if (deviceBean!!.isDeviceSleep()) {
            //外部状态控制
            if (this.needShowSleepState()) return false
            //设备
            if (!deviceBean!!.isDeviceSleep()) return false
        }
        // False for an update in progress, a forced OTA, a low-power shutdown or a key-press
        // shutdown; true in every other case.
        val canTryShowPoster = if (deviceBean!!.isFirmwareUpdateing()) {
            false
        } else if (deviceBean!!.needForceOta()) {
            false
        } else if (deviceBean!!.isShutDownLowPower) {
            false
        } else !deviceBean!!.isShutDownPressKey
        return canTryShowPoster
    }

    /**
     * 加载本地图片并做MagicPix处理
     */
    open fun changeThumbImgToServiceImgAnimtor(path: String) {
        // Loads the file and, when it decodes, runs MagicPix on it and puts the result straight
        // into thumbImage; a file that does not decode changes nothing. thumbBitmap and the time
        // stamps are not changed here.
        val _bitmap: Ref.ObjectRef<Bitmap> = Ref.ObjectRef()
        val bitmap = BitmapUtils2.getBitmap(path)
        _bitmap.element = bitmap
        bitmap?.let {
            MagicPixTransformation.getMagicPixBitmap(showMagicPix, it) { magicPixBitmap, _ ->
                _bitmap.element = magicPixBitmap
                thumbImage?.setImageBitmap(_bitmap.element)
            }
        }
    }

    /**
     * Message text of the current error view; getErrorView sets it and resetVideo removes its
     * click and underline for non-Monitor views.
     */
    var tvErrorTips: TextView? = null
        protected set

    open fun changeUIToIdle() {
        LogUtils.d(
            logTag,
            "-----changeUIToIdle, mIsFullScreen= ${this.isFullScreen}--name:${deviceBean?.deviceName}"
        )
        thumbImage?.visibility = VISIBLE
        errorLayout?.visibility = INVISIBLE
        loadingLayout?.visibility = INVISIBLE
        // The free-license view appears only for devices that support it; changeUIToPlaying hides
        // it again.
        if(deviceBean?.supportFreeLicense() == true) freeLicenseLimitView?.visibility = VISIBLE

        // The start button shows in the normal layout always, and in full screen only when the
        // state is 0.
        if ((isFullScreen && currentState == 0) || (!isFullScreen)) {
            startBtn?.visibility = VISIBLE
            removeCallbacks(DelayedViewActionRunnable(startBtnAction, 1))
        }
        // Task 6 sets the cover for the new state after this frame.
        MainThread.handler.post(AddxViewTask(this, 6))

    }

    /**
     * Click id sent as clickid in live reports; createRecordClick and setDeviceClickId set it.
     */
    private var clickId: String? = null

    private var clickRecorded = false

    fun createRecordClick(clickType: String) {

        // A new id is made only when neither playing nor preparing, so clicks during a session
        // keep the first id, e.g. start_btn_clickid_ followed by the current milliseconds.
        if (!isPlaying() && !isPrepareing()) {
            clickId = clickType + System.currentTimeMillis()
        }
        clickRecorded = true
    }

    protected open fun getErrorLayoutId(): Int {
        // Full screen and normal screen use different error layouts.
        return if (isFullScreen) {
            R.layout.live_plager_full_error_page
        } else {
            R.layout.live_plager_no_full_error_default_page
        }
    }

    protected open fun changeUIToError(opt: Int?) {

        // Each opt picks the text, icon and buttons through setErrorInfo; an unknown opt leaves
        // the previous content but still shows the panel below.
        LogUtils.d(logTag, "AddxWebRtc------changeUIToError-opt is:$opt")
        when (opt) {
            -40002 -> setErrorInfo(
                R.string.camera_not_activated,
                R.mipmap.live_error_unactivated
            )

            -40004 -> setErrorInfo(
                R.string.camera_sleep,
                R.mipmap.ic_sleep_main_live, true, R.string.camera_wake_up, deviceBean?.isAdmin() == true,
                null, false
            ).apply {
                // An admin with a non-empty sleeping text sees only that text; everyone else sees
                // it followed by the admin wake-up hint.
                val sleepingText = activity!!.getString(R.string.sleeping)
                if (sleepingText.isNotEmpty() && deviceBean?.isAdmin()!!) {
                    tvErrorTips?.text = sleepingText
                } else {
                    tvErrorTips?.text =
                        sleepingText + "\n\n" + GlobalSwap.instance.resConfig(
                            R.string.admin_wakeup_camera
                        ).configDevice()
                }
            }

            -40001 -> {
                // No-access: the status link shows the refresh text, which
                // onClickUnderlineErrorButton routes to onClickRefresh.
                setErrorInfo(
                    R.string.error_2002,
                    R.mipmap.live_error__no_access,
                    null,
                    null,
                    null,
                    R.string.refresh
                )
            }

            -40005 -> {
                setErrorInfo(R.string.low_power, R.mipmap.lowpowershutdown)
            }

            -40007 -> {
                setErrorInfo(R.string.camera_off_solar, R.mipmap.lowpowershutdown)
            }

            -40005 -> {
                setErrorInfo(R.string.turned_off, R.mipmap.shutdown)
            }

            -40000 -> {
                // Poor network: help on the right button, reconnect on the left, both with their
                // own backgrounds.
                setErrorInfo(
                    R.string.camera_poor_network,
                    R.mipmap.live_offline,
                    null,
                    R.string.help,
                    true,
                    null,
                    false,
                    null,
                    R.string.reconnect,
                    true,
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.video_error_step_bg,
                        null
                    ),
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.bg_fill_02_white_corners_8,
                        null
                    )
                )
            }

            -10010 -> {
                // Decoding failure: the right button offers the automatic resolution and the
                // status link shows a thanks text in the theme color.
                setErrorInfo(
                    R.string.live_failure_auto_guidance,
                    R.mipmap.ic_video_img_error,
                    null,
                    R.string.live_failure_auto_try_btn,
                    true,
                    R.string.live_failure_auto_thanks,
                    true,
                    R.color.theme_color
                )
            }

            -40021 -> {
                setErrorInfo(
                    R.string.device_is_updating,
                    R.mipmap.ic_video_device_upgrade,
                    null,
                    null,
                    null,
                    null,
                    false
                )
            }

            -20001 -> {
                setErrorInfo(R.string.failed_to_get_information_and_try)
            }

            -10007,
            -111,
                -> {
                setErrorInfo(R.string.server_error, R.mipmap.live_exception)
            }

            -120000 -> {
                LogUtils.d(
                    logTag,
                    "AddxWebRtc------setErrorInfo-----------ERROR_DEVICE_MAX_CONNECT_LIMIT-------name:${deviceBean?.deviceName}" )
                setErrorInfo(R.string.server_error, R.mipmap.live_exception)
            }

            -40022 -> {
                LogUtils.d(
                    logTag,
                    "AddxWebRtc------setErrorInfo-----------ERROR_PHONE_NO_AP_CONNECT-------name:${deviceBean?.deviceName}" )
                //手机wifi连接不是ap模式
                setErrorInfo(
                    R.string.home_notconnect_hotspot,
                    R.mipmap.live_exception,
                    false,
                    null,
                    null,
                    R.string.home_viewdevice
                )
            }

            -40020 -> {
                // Update required. Admin status here compares adminId with the current user id.
                // Both admins and shared users get a data-plan prompt when the 4G plan must be
                // bought and the update is not forced; otherwise an update prompt with a skip link
                // when not forced, or without it when forced.
                val forceUpgrade = deviceBean?.needForceOta()
                var isAdmin = deviceBean != null && deviceBean?.adminId == AccountManager.getInstance().userId
                if (isAdmin) {
                    if(!forceUpgrade!!) {
                        var needSimBuy = deviceBean?.needBuySim4gPlan() == true
                        if(needSimBuy) {
                            setErrorInfo(
                                R.string.cam_no_data_plan_admin_user,
                                null,
                                false,
                                null,
                                null,
                                null,
                                false,
                                null,
                                R.string.subscribe_btn,
                                true,
                                ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.video_error_step_bg,
                                    null
                                )
                            )
                            return
                        } else {
                            setErrorInfo(
                                R.string.fireware_need_update_tips,
                                R.mipmap.ic_video_device_upgrade,
                                null,
                                R.string.update,
                                true,
                                R.string.firmware_update_skip,
                                true,
                                R.color.theme_color,
                                null,
                                true
                            )
                        }
                    } else {
                        setErrorInfo(R.string.fireware_need_update_tips, R.mipmap.ic_video_device_upgrade, null, R.string.update, true, null, false)
                    }
                } else {
                    if (!forceUpgrade!!) {
                        var needSimBuy = deviceBean?.needBuySim4gPlan() == true
                        if(needSimBuy){
                            setErrorInfo(
                                R.string.cam_no_data_plan_shared_user,
                                null,
                                false,
                                null,
                                null,
                                null,
                                false,
                                null,
                                R.string.reconnect,
                                true,
                                ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.video_error_step_bg,
                                    null
                                )
                            )
                            return
                        } else {
                            setErrorInfo(
                                R.string.forck_update_share,
                                R.mipmap.ic_video_device_upgrade,
                                null,
                                R.string.update,
                                false,
                                R.string.firmware_update_skip,
                                false,
                                R.color.theme_color,
                                null,
                                true
                            )
                        }
                    } else {
                        setErrorInfo(R.string.forck_update_share, R.mipmap.ic_video_device_upgrade, null, null, null, null, false)
                    }
                }
            }

            -120 -> {
                setErrorInfo(R.string.network_error_our_server, R.mipmap.live_timeout)
            }

            -10003 -> {
                //网络请求超时
                setErrorInfo(R.string.live_stream_timeout, R.mipmap.live_timeout)
            }

            else -> {
            }
        }

        // Common tail for every opt: hide loading, show the error panel and post task 9 to set the
        // blurred cover.
        loadingLayout?.visibility = INVISIBLE
        errorLayout?.visibility = VISIBLE
        MainThread.handler.post(AddxViewTask(this, 9))
    }

    /**
     * Delay in milliseconds before startBtnAction runs after play starts; it hides the start
     * button if still playing.
     */
    var START_SHOW_SPAN = 3000L

  private var ivErrorExit: ImageView? = null

    var ivErrorThumb: ImageView? = null

    var ivErrorFlag: ImageView? = null

  private var mMute = false

    /**
     * True from the player's record-start callback until the saved file is reported;
     * stopRecordVideo and screenshots check it.
     */
    @Volatile
    var isRecording = false // 是否正在录制视频
        protected set

  protected fun setVideoTatio() {
    // Starts from the saved ratio for this device. If the device offers ratios and the saved one
    // is empty or not among them, the entry with key 0 is used; if still empty, the automatic
    // resolution. Example: saved x, offered {0: a, 1: b} gives a.
    mVideoRatio = VideoSharePreManager.getInstance().getLiveRatio(deviceBean!!)
    BaseLiveHelper.parseRatio(mDeviceRatioList, deviceBean!!) { autoResolutionSwitch ->
      LogUtils.d(logTag, "是否支持自动挡切换------->$autoResolutionSwitch")
      // The parse callback stores whether automatic switching is supported and tells the player.
      supportAutoSwitch = autoResolutionSwitch
      iAddxPlayer?.autoResolutionSwitchEnable(autoResolutionSwitch)
    }
    if (mDeviceRatioList.isNotEmpty()) {
      //容错处理下
      if (TextUtils.isEmpty(mVideoRatio) || !mDeviceRatioList.containsValue(mVideoRatio)) {
        mVideoRatio = mDeviceRatioList[0]!!
      }
    }
    if (TextUtils.isEmpty(mVideoRatio)) {
      mVideoRatio = VideoResolution.VIDEO_SIZE_AUTO.value
    }
  }

    /**
     * 播放结束的原因
     */
    private var stopType: String? = null

  protected fun stopRecordVideo() {
    // Only acts while recording. A disabled record icon or isRecordStopping both mean a stop is
    // already saving, so a second call returns; otherwise the icon is disabled and the player is
    // asked to stop, and onRecordState state 2 clears the flags when the file is ready.
    if (isRecording) {
      if (recordIcon?.isEnabled() == false) {//正在调动，不要重复调用这个方法
        LogUtils.d("stopRecordVideo------------没有正在录制或者保存还没有完成")
        return
      }
      if (isRecordStopping) {
        LogUtils.d("stopRecordVideo------------没有正在录制或者保存还没有完成")
        return
      }
      isRecordStopping = true
      recordIcon?.setEnabled(false)
      recordTimeText?.visibility = View.INVISIBLE
      iAddxPlayer?.stopRecord()
      return
    } else {
      LogUtils.d("stopRecordVideo------------没有正在录制或者保存还没有完成")
    }
  }

  protected open fun changeUIToPlaying() {
    // Playing UI: cover, loading, error and license views hidden; the normal layout keeps the
    // start button and record bar visible, full screen hides them.
    LogUtils.d(logTag, "changeUIToPlaying, mIsFullScreen= ${isFullScreen}" + "-----name:${deviceBean?.deviceName}")
    thumbImage?.visibility = View.INVISIBLE
    loadingLayout?.visibility = View.INVISIBLE
    errorLayout?.visibility = View.INVISIBLE
    freeLicenseLimitView?.visibility = View.GONE
    if (!isFullScreen) {
      startBtn?.visibility = View.VISIBLE
      mRecordAndShotLL?.visibility = View.VISIBLE
    } else {
      startBtn?.visibility = View.INVISIBLE
      mRecordAndShotLL?.visibility = View.INVISIBLE
    }
    removeCallbacks(
      DelayedViewActionRunnable(
        startBtnAction,
        2
      )
    )

    // startBtnAction runs after START_SHOW_SPAN and hides the start button only if still playing.
    HandlerHolder.handler.apply {
      postDelayed(
        DelayedViewActionRunnable(startBtnAction, 3),
        START_SHOW_SPAN
      )
    }
  }

  fun fetchDeviceInfo(sn: String, loadingDialog: LoadingDialog) {
    // The callback receives the loading dialog, so it stays up until the device info arrives after
    // a wake-up.
    DeviceManageCore.instance.querySingleDeviceInfo(sn, DeviceInfoQueryCallback(loadingDialog, this))
  }

    open fun getCacheThumbImg(sn: String): Bitmap? {
        // Decodes the cover file for this serial if it exists; otherwise null.
        val path = getThumbPath(sn)
        val file = File(path)
        if (file.exists()) {
            return BitmapFactory.decodeFile(path)
        }
        return null
    }

  open fun getErrorView(): View {
    // Inflates a new error view, binds the error fields to its controls and gives each control an
    // AddxClickListener with its own index: 0 exit, 1 right button, 2 left button, 3 tips text
    // (sound settings) and 4 underlined link (retry).
    val view = View.inflate(activity, getErrorLayoutId(), null)

    tvErrorTips = view.findViewById(R.id.tv_error_tips)
    ivErrorExit = view.findViewById(R.id.iv_error_exit)
    val settingBack = view.findViewById<ImageView>(R.id.iv_error_setting)
    ivErrorFlag = view.findViewById(R.id.iv_error_flag)
    tvErrorButton = view.findViewById(R.id.tv_error_btn)
    tvErrorButtonLeft = view.findViewById(R.id.tv_error_btn_left)
    statusText = view.findViewById(R.id.tv_underline_error_btn)
    ivErrorThumb = view.findViewById(R.id.iv_error_thumb)

    ivErrorExit?.setOnClickListener(
      AddxClickListener(
        this,
        0
      )
    )
    tvErrorButton?.setOnClickListener(
      AddxClickListener(
        this,
        1
      )
    )
    tvErrorButtonLeft?.setOnClickListener(
      AddxClickListener(
        this,
        2
      )
    )
    tvErrorTips?.setOnClickListener(
      AddxClickListener(
        this,
        3
      )
    )
    statusText?.setOnClickListener(
      AddxClickListener(
        this,
        4
      )
    )
    return view
  }

  fun getNewLiveInterruptWhenLoaddingReportData(oo: ReportParams?): ReporLiveInterruptEntry {
    // The interrupt entry records stopType as endWay, then gets the common fields with live_result
    // false.
    val reportInterruptEntry = ReporLiveInterruptEntry()
    reportInterruptEntry.endWay = stopType
    getNewLiveReportData(false, reportInterruptEntry, oo)
    return reportInterruptEntry
  }

    protected var playerPauseRestartStrategy: DefaultPlayerPauseRestartStrategy? = null

    protected var networkTips: ImageView? = null

    var weakSupportMagicPix = false

    var magicPixEnable = false

    private var liveSpeedManager: LiveSpeedManager? = null

    //是否是4分屏
    private var isQuadMode: Boolean = false

    /**
     * Subclasses can override; the base returns the quad-mode flag.
     */
    open val isQuadModeSdk: Boolean
        get() = isQuadMode

    open fun setDeviceClickId(string: String?) {
        this.clickId = string
    }

    open var iAddxPlayer: LivePlayer? = null

    open val streamDesc : String?
        get() {
            // Protocol of the bound device model, or null without a bean.
            return this.deviceBean?.deviceModel?.streamProtocol
        }

    fun setLogTag(logTag: String?) {
        // Null or empty keeps the current tag; Home becomes Home-AddxBaseVideoView-.
        if (!TextUtils.isEmpty(logTag)) {
            this.logTag = logTag + "-" + "AddxBaseVideoView-"
        }
    }

    /**
     * The JVM name avoids a clash with the getter Kotlin generates for the deviceBean property.
     */
    @JvmName("deviceBeanOrNull")
    fun getDeviceBean(): DeviceBean? {
        return deviceBean
    }

    open fun setMute(mute: Boolean) {
        // Sets the mute flag and the player audio and swaps the network tips icon; unlike
        // setMuteState it neither reports nor stores the choice.
        this.mute = mute
        iAddxPlayer?.audioEnable(!mute)
        networkTips?.setImageResource(if (mute) R.mipmap.ic_mute else R.mipmap.ic_loading)
    }

    /**
     * All three constructors reach the init block above, which calls initAttributes with null
     * attributes.
     */
    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    /**
     * 底层SDK 拿到视频流状态，回调到这
     * 包括网速测试、码率、帧率、分辨率等
     *
     */
    override fun streamInfo(s: StreamInfo) {

    }

    fun getNewLiveReportData(
        live_result: Boolean,
        reporLiveCommonEntry: ReporLiveCommonEntry?,
        params: ReportListener.ReportParams?
    ): ReporLiveCommonEntry {
        // Fills the given entry, or a new one, with device, app, network and session fields.
        // Several fields carry ReportParams values under other names (error_msg from traceId,
        // connectLog from reason, cmd from tenantName, videoCodec from streamId), so changes here
        // change what the backend receives.
        return (reporLiveCommonEntry ?: ReporLiveCommonEntry()).apply {
            this.serialNumber = deviceBean?.serialNumber
            this.liveId = params?.sessionId

            //设备相关信息
            this.connect_device_version = deviceBean?.firmwareId
            this.connect_device_model =
                if (TextUtils.isEmpty(deviceBean?.displayModelNo)) deviceBean?.modelNo else deviceBean?.displayModelNo

            this.connect_device = deviceBean?.serialNumber
            this.user_id = AccountManager.getInstance().userId.toString()
            this.country = BaseSdk.getInstance().countryNo
            this.version_name =
                AppInfoUtils.getAppVersionName(BaseSdk.getInstance().getmContext()) + "(7c3e31)"
            this.version_code =
                AppInfoUtils.getAppVersionCode(BaseSdk.getInstance().getmContext()).toString()

            // Network type 1 is reported as wifi, 2 as 4g and anything else as none.
            val networkType = NetworkUtils.getSimpleNetworkType(BaseSdk.getInstance().getmContext())
            this.network =
                if (networkType == 1) "wifi" else if (networkType == 2) "4g" else "none"

            this.device_name = DeviceInfoUtils.getSystemModel()
            this.error_msg = params?.traceId
            this.stream_protocol = deviceBean?.deviceModel?.streamProtocol

            //当前是什么连接方式  p2p 和 relay
            this.p2p_connection_type = params?.model
            //这次连接请求是否连接成功
            this.live_result = if (live_result) 1 else 0
            //这次连接是否是点击了重连按钮
            this.property_isClick = params?.retry?.toString() ?: "false"
            this.clickid = clickId

            // Full screen wins over quad mode, which wins over half.
            this.live_player_type = if (isFullScreen) "full" else if (isQuadMode) "quad" else "half"
            this.wait_time = params?.durationMs ?: 0L
            this.download_speeds = downloadStringBuilder.toString()

            this.current_is_fullscreen = isFullScreen.toString()

            this.connectLog = params?.reason
            this.connect_device_state = params?.errorMessage

            this.cmd = params?.tenantName
            this.elapse = params?.timestamp ?: 0L
            this.videoCodec = params?.streamId
            this.is_open_vpn = NetworkUtils.isVPNConnect(Utils.getApp()).toString()
            this.isLive = params?.online?.toString() ?: "false"
            this.isCheck4GVipMode = params?.success?.toString() ?: "true"
        }
    }

    override fun initPlayerStateSwitchStrategy() {
        // The pause and restart strategy comes from the default experiment manager, bound to this
        // view.
        playerPauseRestartStrategy = ExperimentConfig.defaultExperimentManager.getPlayerPauseRestartStrategy(this)
    }

    // 开始播放
    override fun start() {
    }

    override val playerSurfaceView: View?
        get() = renderView

    override fun streamHardwareDecoder(decoder: String) {

    }

    override fun releasePlayer() {
        // Stops the live and sets PLAY_STOP, notifying the controller.
        iAddxPlayer?.stopLive()
        setCurrentState(PlayerState.PLAY_STOP)
    }

    override val playerCurrentState: Int
        get() = currentState

    override fun reportStart(params: ReportListener.ReportParams?) {

    }

    override fun reportConnectLog(params: ReportListener.ReportParams?) {

    }

    open fun showOrHideVideoCover(j: Double, isPlaying: Boolean) {

    }

    override fun changeStreamUrl(url: String?) {

    }

    override fun streamSpeedChange(playSpeedEntry: PlaySpeedEntry?) {

    }

    // 测速逻辑
    override fun streamSpeedTtestChange(params: ReportListener.ReportParams?) {
        // A speed test result replaces all collected samples with one success:... entry.
        downloadStringBuilder.clear()
        downloadStringBuilder.append("success:${params?.success}")
    }

    fun resetStateAndUI() {
        // Re-registers this view as player listener and resets to state 0 with no error.
        iAddxPlayer?.addListener(this@AddxBaseVideoView)
        updateStateAndUI(0, 0)
    }

    abstract override fun setDriver(driver: IDriver?)

    abstract override fun getDriver(): IDriver?

    abstract fun onAutoRestartPlay()

    abstract override fun onPause()

    abstract override fun onResume()

    abstract override fun onConfigurationChanged(isLandscape: Boolean)

    abstract fun clean()

    abstract override fun onRelease()

    abstract fun getVideoRatio(): Double?

    abstract fun resetControllerUI()

    /**
     * The callback gets the frame straight from the player.
     */
    override fun getScreenShotPicture(callBack: ScreenshotCallback) {
        iAddxPlayer?.screenShot(callBack)
    }

    /**
     * 播放画面出现的时候，播放视频底层构造出来的Surface内部View，隐藏封面、loading等UI
     */
    override fun notifyPlayerActive(start: Long) {

    }

    open fun getThumbPath(sn: String): String {
        return DirManager.getInstance().getCoverPath(sn)
    }

    open fun refreshThumbImgFromService() {
        // Needs a server time and URL. Nothing happens unless that time is newer than both
        // serverThumbTime and localThumbTime: with times 300, 200 and 100 it proceeds, and with
        // 150 against a local 200 it stops.
        val thumbImgTime = deviceBean?.thumbImgTime
        val thumbImgUrl = deviceBean?.thumbImgUrl
        if (thumbImgTime == null || TextUtils.isEmpty(thumbImgUrl)
        ) {
            LogUtils.d(logTag, "refreshThumbImgFromService---return")
            return
        }
        val thumbImgLastServerFreshTime =
            VideoSharePreManager.getInstance().getThumbImgLastServerFreshTime(deviceBean?.serialNumber)
        if (thumbImgTime <= serverThumbTime || thumbImgTime <= localThumbTime) {
            return
        }
        val path =
            ImageDownloader.getThumbImgDir(activity) + Md5Utils.md5(deviceBean?.serialNumber) + ".jpg"
        // When prefs already record this time and the file exists, the cached file is used instead
        // of downloading again.
        if (thumbImgTime == thumbImgLastServerFreshTime &&
            FileUtils.isFileExists(path)
        ) {
            LogUtils.d(logTag, "refreshThumbImgFromService---load cache thumb img")
            serverThumbTime = thumbImgTime
            changeThumbImgToServiceImgAnimtor(path)
        } else {
            //download new thumb
            LogUtils.d(logTag, "refreshThumbImgFromService---to download thumb img:$thumbImgUrl")
            // Download path: on success the time and URL go to prefs and mServerThumbTime, and the
            // cover is reloaded from the file; a failure does nothing.
            FileUtils.createOrExistsDir(ImageDownloader.getThumbImgDir(activity))
            ImageDownloader.downloadImg(thumbImgUrl, path, object : ImageDownloader.DownloadCallback {
                override fun success(filePath: String?, url: String?) {
                    LogUtils.d(logTag, "refreshThumbImgFromService--- download thumb img complete")
                    VideoSharePreManager.getInstance()
                        .setThumbImgServerLastFresh(dataSourceBean?.serialNumber, thumbImgTime, thumbImgUrl)
                    mServerThumbTime = thumbImgTime
                    changeThumbImgToServiceImgAnimtor(path)
                }

                override fun fail(filePath: String?) {
                }
            })
        }
    }

    /**
     * 隐藏底部虚拟键盘
     */
    fun hideNavKey() {
        // Navigation keys are hidden only in full screen.
        if (isFullScreen) {
            ActivityUtils.hideNavKey(activity)
        }
    }

    /**
     *  绑定设备和播放器，设置回调并初始化封面图
     */
    open fun init(
        context: Context, bean: DeviceBean, iAddxViewCallback: VideoViewListener
    ) {
        // Order matters: activity, deviceBean and the player are set before mute, ratio and state
        // are read, and controller is assigned before the first layout load. The layout is
        // inflated only on the first init; later calls keep the existing content.
        LogUtils.d(logTag, "setDeviceBean-------" + bean.serialNumber)
        val deviceSupport = bean.deviceSupport
        showMagicPix =
            (deviceSupport?.supportMagicPix ?: false) && BaseSdk.getInstance().isShowVideoMagicPix()
        // 如果app控制显示弱化支持，则设置成“弱化支持”
        weakSupportMagicPix = BaseSdk.getInstance().isWeakSuportVideoMagicPix()
        magicPixEnable = showMagicPix && !weakSupportMagicPix
        activity = ActivityUtils.getActivityContext(context)
        deviceBean = bean
        // The 4:3 doorbell cover replaces the default only when one was set.
        if (bean.doorbellDevice() && defaultThumbRid != null) {
            defaultThumbRid = R.mipmap.live_default_cover_4_3
        }

        // The player comes from LiveManagerInstance for this bean; WebrtcPlayerWrap players get
        // SDK-side live tracking turned off.
        iAddxPlayer = LiveManagerInstance.getInstance().getPlayer(deviceBean)
        (iAddxPlayer as? WebrtcPlayerWrap)?.liveTrackInSdk = false
        setOnClickListener(this)

        mute = AudioRouteHelper.getMuteState(deviceBean?.serialNumber)
        initVideoRatio()
        resetErrorCode()

        resetStateAndUI()
        controller = iAddxViewCallback
        // The content layout is attached on the first init; later reloads swap it.
        if (!::mAddxVideoContentView.isInitialized) {
            // activityContext defaults to the activity found from context when not already set.
            if (activityContext == null) activityContext = activity
            reloadLayout()
        }
        initThumbImageSource()
        refreshThumbImgFromService()


    }

    private fun resetErrorCode() {
        errorCode = 0
    }

    open fun initThumbImageSource() {
        // Server image first when its time is newer than the local snapshot and the jpg decodes.
        localThumbTime = VideoSharePreManager.getInstance().getThumbImgLastLocalFreshTime(
            deviceBean!!.serialNumber
        )
        serverThumbTime = VideoSharePreManager.getInstance().getThumbImgLastServerFreshTime(
            deviceBean!!.serialNumber
        )
        if (serverThumbTime > localThumbTime) {
            val path = ImageDownloader.getThumbImgDir(activity) + Md5Utils.md5(deviceBean?.serialNumber) + ".jpg"
            val bitmap = BitmapUtils2.getBitmap(path)
            if (bitmap != null) {
                thumbBitmap = bitmap
                mThumbImgTime = serverThumbTime
                return
            }
        }
        // Local snapshot, then the default resource with time 0, but only when no bitmap is set
        // yet, so an existing cover is kept.
        if (thumbBitmap == null) {
            thumbBitmap = getCacheThumbImg(deviceBean?.serialNumber ?: "")
            mThumbImgTime = localThumbTime
            if (thumbBitmap == null) {
                defaultThumbRid?.let {
                    thumbBitmap = BitmapFactory.decodeResource(
                        getResources(), it
                    )
                }
                mThumbImgTime = 0
            }
        }
    }

    /**
     * AP模式设备：本地websocket已登录时，为播放器设置设备ip和token
     */
    fun initApDeviceSdkBeforeStart(): Boolean {
        LogUtils.d(logTag, "initApDeviceSdkBeforeStart---")
        // Non-AP devices always pass. AP devices pass only when the local websocket is logged in;
        // then the player, which must be a WebrtcPlayerWrap, gets the device IP (asserted
        // non-null), the user id and the current token.
        if (deviceBean?.mApType == true) {
            LogUtils.d(logTag, "initApDeviceSdkBeforeStart---is ap--usersn:${deviceBean?.userSn}")
            val isLogined =
                LocalWebSocketClient.INSTANCE.isLogined(deviceBean?.userSn)
            if (isLogined) {
                // 建立webrtc前，设置设备ip、账号Id 用于ap模式认证
                (iAddxPlayer as WebrtcPlayerWrap).initAPMode(
                    deviceBean?.mIp!!,
                    AccountManager.getInstance().getUserId().toString()
                )

                // 已经登录，可以从 LocalWebSocketClient 获取 token
                val token = LocalWebSocketClient.INSTANCE.mCurrentToken
                // 设置 token，用于和设备认证
                (iAddxPlayer as WebrtcPlayerWrap).setAPToken(token)
                LogUtils.d(
                    logTag,
                    "initApDeviceSdkBeforeStart---islogined---mIp:${deviceBean?.mIp}---userId:${AccountManager.getInstance().userId}---token:$token"
                )
            }
            // 未登录返回false
            return isLogined
        } else {
            return true
        }
    }

    private fun onDestroy() {
        // Stops the record timer and zeroes its span; onNavKeyEvent calls this.
        recordTimeSpan = 0L
        recordTimerSubscription?.unsubscribe()
        recordTimerSubscription = null
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    open fun showPlayOnFullScreen() {

    }

    open fun isFirmwareSupportDolbyAudio(): Boolean {
        // 默认按固件支持杜比声音处理
        return true
    }

    open fun getCurrentAudioMode(): Int? {
        return null
    }

    open fun addClickPlayTrack() {

    }

    abstract fun showPauseUI(show: Boolean)

    /**
     *  当前播放是否已经停止
     *
     */
    open fun isCurrentPlayStop(): Boolean {
        return currentState == PlayerState.PLAY_STOP
    }

    fun changeErrorCode(errorCode: Int) {
        this.errorCode = errorCode
    }

    open fun updateCurrentState(state: Int) {
        // Sets the state and notifies the controller without redrawing the UI.
        this.currentState = state
        controller?.onPlayStateChanged(state, 0)
        LogUtils.d(logTag, " updateCurrentState ---state:$state")
    }

    abstract fun handleStateChange(currentState: Int)

    abstract fun showLoadingUI(show: Boolean)

    /**
     *  展示静音
     *
     */
    abstract fun showMuteUI(show: Boolean)

    abstract fun initVideoRatio()

    open fun setVideoEnlargeDrag(enable: Boolean) {}

    open fun setEnterPiPButton(enter: Boolean) {}

    open val triggerByStartButton: Boolean
        get() {
            return false
        }

    open fun setDoorbellOption(doorbellOption: View?) {
    }

    open fun hasPlayed(): Boolean {
        return false
    }

    open fun setFullScreenButton(fullScreen: Boolean) {}

    open fun setEnlarge(enlarge: Boolean) {}

    open fun shareList(): List<View>? {
        return null
    }

    open fun setShare(shares: List<Int?>?) {

    }

    protected fun hasEnlargeShare(): Boolean

    {
        // True when a share list exists or picture-in-picture is enabled.
        return !shareList().isNullOrEmpty() || enablePiP()
    }

    open fun enablePiP(): Boolean {
        return false
    }

    open fun useSimplePlayerWrap(): Boolean {
        return false
    }

    open fun setVolumeButton(show: Boolean)

    {

        showPauseUI(show)
    }

    open fun setDoorbellModel(isDoorbell: Boolean) {}

    open fun setDeviceBean(deviceBean: DeviceBean, layoutId: Int) {}

    open fun dynamicPictureDownSize(): Boolean {
        // True for low-density screens, low-memory phones or devices flagged by isOutFitVisual.
        return EnvSetting.INSTANCE.isLowDensity() || DeviceInfoUtils.isLowMemory(
            Utils.getApp()
        ) || DeviceInfoUtils.isOutFitVisual(Utils.getApp())
    }

    open fun enableSkipToLiveBtn(): Boolean {
        return false
    }

    open fun setSkipToLiveVisibleWhen(prediction: ((miousSec: Long) -> Boolean)?) {
    }

    open fun updateTimeline(miousSec: Long) {

    }

    open fun updateTimeline() {

    }

    open fun updateDuration(state: Int, length: Long) {

    }

    open fun setSkipToPosition(miousSecond: Long) {
    }

    open fun getSkipToPosition(): Long? {
        return -1
    }

    open fun setSkipToLiveOnClick(listener: OnClickListener) {

    }

    open fun hideCoverUI(isWork: Boolean) {

        showLoadingUI(isWork)
    }

    //以档播放时，截图，上报看历史视频的埋点数据
    open fun captureHistoryReportData(
        deviceId: String,
        imgWidth: Int,
        imgHeight: Int,
        imgUrl: String,
        serialNumber: String,
        captureResolution: String,
        time: String
    ) {
    }

    private fun setCurrentState(state: Int) {
        // Like updateCurrentState but logs the new state first; releasePlayer uses it.
        this.currentState = state
        LogUtils.d(logTag, "setCurrentState: $currentState")
        this.controller?.onPlayStateChanged(state, 0)
    }

    override fun setPlayerMusicOpen(musicOpen: Boolean) {
    }

    override fun getPlayerCurrentTime(): Long {
        return 0L
    }

    override fun getPlayerDuration(): Long {
        return 0L
    }

    open fun resolutionSwitchBack(status: Boolean, h: Int) {
    }

    open fun showResolution(playerOptMax: Int, playerOpt: Int) {
    }

    //处理播放过程错误码
    open fun handleErrorCode(errorCode: Int, entry: ResultEntry?) {
    }

    open fun handleAiErrorCode(params: AiErrorParams?) {
    }

    open fun withLiveTrackBase(segmentation: MutableMap<String, Any>): MutableMap<String, Any> {
        // Common tracking fields. is_official_sim is added only for 4G devices and is true when
        // simThirdParty is 0; is_admin is cast to Boolean.
        segmentation["device_type"] = "${deviceBean?.deviceNetType}"
        segmentation["device_model"] = "${deviceBean?.deviceModel?.modelName}"
        segmentation["display_model"] = "${deviceBean?.displayModelNo}"
        segmentation["serial_number"] = "${deviceBean?.serialNumber}"
        segmentation["firmware"] = "${deviceBean?.firmwareId}"
        segmentation["is_admin"] = deviceBean?.isAdmin() as Boolean
        segmentation["live_click_id"] = liveClickId
        segmentation["device_type"] = "${deviceBean?.deviceNetType}"
        segmentation["device_model"] = "${deviceBean?.deviceModel?.modelName}"
        segmentation["display_model"] = "${deviceBean?.displayModelNo}"
        segmentation["serial_number"] = "${deviceBean?.serialNumber}"
        segmentation["firmware"] = "${deviceBean?.firmwareId}"
        segmentation["is_admin"] = deviceBean?.isAdmin() as Boolean
        if (deviceBean?.is4GDevice() == true) {
            segmentation["is_official_sim"] = (deviceBean?.simThirdParty == 0)
        }
        return segmentation
    }

    open fun liveSelfTrack(eventKey: String, vararg params: Pair<String, Any>) {
        // Base fields first, then the event parameters, so a parameter with the same key
        // overwrites the base value.
        val mapOf = mutableMapOf<String, Any>()
        withLiveTrackBase(mapOf)
        val params2Map = params.toMap()
        mapOf.putAll(params2Map)
        EventTracker.shared.track(eventKey, mapOf)
    }

    // 两次截图时间差
    protected fun captureSpaceLimit(diff: Long?): Boolean {
        // A null difference counts as 0. Up to 180000 ms returns true and clears the last capture
        // time; 200000 returns false.
        if (diff ?: 0L <= 180 * 1000L) {
            lastCaptureActionReport = 0L
            return true
        } else {
            return false
        }
    }

    fun captureClickActionReport(isUser: Boolean) {
        // Location 2 for players whose name contains simplePlayer, otherwise 3.
        val location = if (eventPlayerName.contains("simplePlayer")) 2 else 3
        this.captureClickActionReport(isUser, location, null)
    }

    fun captureClickActionReport(isUser: Boolean, location: Int, videoRatio: Double?) {
        // With a ratio, one report with the ratio label is sent and nothing else. Without it, a
        // user capture also reports the time since the last automatic capture and clears that
        // time, while an automatic capture stores the current time, e.g. automatic at t, user at
        // t+5000 reports 5000.
        videoRatio?.let {
            val labels = mapOf<String, Any>("videoRatio" to videoRatio.toString())
            HubbleSelfTrack.actionReport(
                "video_capture_click", location, labels, null, null, deviceBean?.serialNumber, null, null, null, null
            )
            return
        }
        if (location == 2) {
            HubbleSelfTrack.actionReport("video_capture_click", 2, null, deviceBean?.serialNumber)
        } else {
            HubbleSelfTrack.actionReport("video_capture_click", 3, null, deviceBean?.serialNumber)
        }
        if (isUser) {
            HubbleSelfTrack.scrolledReport(
                "player_capture_thumbnail_expose", isUser, "suspendWindow", System.currentTimeMillis() - lastCaptureActionReport
            )
            lastCaptureActionReport = 0L
        } else {
            lastCaptureActionReport = System.currentTimeMillis()
        }
    }

    private var lastCaptureActionReport = 0L

    //卡顿数据对外接口
    open fun handleSeriesVideoStuckData(uploadData: SeriesVideoStuckData?) {
    }

    open fun getProfileStatus(): Int? {
        return 1 // 默认为1
    }

    open fun hideOrShowCloseButton(visibility: Int) {
    }

    open fun enableStatusReport(): Boolean {
        return false
    }

    open fun sendOnOffAction(onOff: ResultEntry?) {

    }

    open fun updatePrivacyState(onOff: ResultEntry?) {

    }

    open fun liveViewTrack(spmType: SpmEventType, vararg params: Pair<String, Any>) {
        // Same base fields as liveSelfTrack; a new throwaway View carries the track.
        val segmentation = mutableMapOf<String, Any>()
        withLiveTrackBase(segmentation)
        segmentation.putAll(params)
        Tracker.postTrack(View(MyApp.getInstance()), spmType, segmentation)
    }

    open fun magicPixStatus(status: Int) {
        LogUtils.df(logTag, "magicPixStatus--------->$status")
    }

    override fun onClick(view: View?) {
        // Each click works from deviceBean, asserted non-null, and dispatches on the view id.
        LogUtils.d(logTag, "onClick-------${deviceBean!!.serialNumber}")
        when (view?.id) {
            R.id.start -> {
                iAddxPlayer?.addListener(this)
                LogUtils.d(logTag, "onClick------start------name:${deviceBean?.deviceName}")
                // An AP device that is not logged in over the local websocket asks the controller
                // to connect and does not play.
                if (deviceBean?.mApType == true) {
                    if (!LocalWebSocketClient.INSTANCE.isLogined(deviceBean?.userSn!!)) {
                        controller?.toConnectApDevice(deviceBean?.userSn!!)
                        return
                    }
                }
                // The controller is asked first; a stop while playing ignores its answer, but a
                // start needs it to return true, so with no controller nothing starts.
                val result = controller?.onClickStart(view, deviceBean!!)
                if (isPlaying()) {
                    stopType = "endButton"
                    LogUtils.d(logTag, "LocalDrawableUtills----stopPlay--------name:${deviceBean?.deviceName}")
                    stopPlay()
                } else {
                    LogUtils.d(logTag, "LocalDrawableUtills----stopPlay---error---click start btn is not at playing")
                    if (result == true) {
                        startPlayWithNetToastandRecord("start_btn_clickid_")
                        reportLiveClickEvent("normal")
                    }
                }
            }

            R.id.fullscreen -> {
                createRecordClick("fullscreen_btn_clickid_")
                LogUtils.d(logTag, "onClick------fullscreen---name:${deviceBean!!.deviceName}")
                startFullScreen(false)
            }

            R.id.back -> {
                LogUtils.d(logTag, "onClick------back---name:${deviceBean!!.deviceName}")

                backToNormal()
                if (controller != null) {
                    controller!!.onBackPressed()
                }
            }

            R.id.iv_record -> {
                LogUtils.e(logTag, "currentState $currentState isRecording $isRecording---name:${deviceBean?.deviceName}")
                // 2 is the playing state
                if (currentState == 2) {
                    PermissionHelper.requestStorageePermission(
                        activity,
                        R.string.andriod_storage_perm_recording,
                        PageStepCallback(this, 0)
                    )
                } else {
                    ToastUtils.showShort(R.string.live_not_start)
                }
            }

            R.id.iv_sound -> {
                LogUtils.d(logTag, "onClick------iv_sound--dataSourceBean?.liveAudioToggleOn:${deviceBean?.liveAudioToggleOn}---name:${deviceBean!!.deviceName}")
                // Only an explicit false audio toggle blocks unmuting, with a dialog chosen by
                // admin role; null or true toggles mute.
                if (deviceBean?.liveAudioToggleOn != null && deviceBean?.liveAudioToggleOn != true) {
                    if (deviceBean?.isAdmin() == true) {
                        adminShowToOpenReceiveVoiceDialog()
                    } else {
                        showToOpenReceiveVoiceDialog()
                    }
                    return
                }
                setMuteState(!mute)
            }

            R.id.iv_screen_shot -> {
                LogUtils.d(logTag, "onClick------iv_screen_shot---name:${deviceBean!!.deviceName}")
                // Screenshots are refused while recording or while the record icon is disabled by
                // a stop in progress; otherwise storage permission is requested with callback
                // index 1.
                if (isRecording || !recordIcon?.isEnabled!!) {
                    ToastUtils.showShort(R.string.cannot_take_screenshot)
                    reportScreenShotEvent(false, "recording can not shot")
                } else {
                    PermissionHelper.requestStorageePermission(
                        activity,
                        R.string.android_storage_perm_screenshot,
                        PageStepCallback(this, 1)
                    )
                }
            }
        }
    }

    private var ignoreOtaSubscription: Subscription? = null

    /** The error panel's retry: reported as a reconnect click, then play starts again. */
    private fun retryPlay() {
        // Reports first, then starts play with the retry click prefix.
        reportLiveReconnectClickEvent()
        startPlayWithNetToastandRecord("retry_btn_clickid_")
    }

    open fun onClickErrorRetry(view: View) {
        LogUtils.d(logTag, "onClickErrorRetry----------name:" + deviceBean?.deviceName)
        // The right button acts by error code: -40020 opens the update page, -40004 wakes the
        // device for admins, -40001 shows a no-access toast, -40000 opens a help article, and any
        // other code retries.
        if (view.id == R.id.tv_error_btn) {//右边按钮
            when (errorCode) {
                -40020 -> { //设备需要OTA
                    ActivityJumper.toUpdate(activity, deviceBean!!)
                }
                -40004 -> {
                    if (deviceBean != null && deviceBean!!.isAdmin()) { //主人
                        wakeDevice(deviceBean?.serialNumber ?: "")
                    }
                }
                -40001 -> { //账号无权限
                    ToastUtils.showShort(
                        GlobalSwap.resConfig(R.string.device_no_access).configWith(
                            DeviceUtil.getDeviceCategray(deviceBean)
                        )
                    )
                }
                -40000 -> {
                    WebViewManager.getInstance()
                        .showArticles(activity, 360058598833L)
                }
                else -> retryPlay()
            }

        } else if (view.id == R.id.tv_error_btn_left) {//左边按钮
            // The left button checks in order: update or -40031 with a plan to buy opens the 4G
            // plan page for admins and retries for others; -40000 retries when no 4G check is
            // needed, opens the plan page for admins needing a plan, and otherwise retries.
            if (errorCode == -40020//设备ota中
                && deviceBean?.needBuySim4gPlan() == true //需要购买sim卡
                && deviceBean?.isAdmin() == true//是管理员
            ) {
                val btnView = View(activity)
                Tracker.setTrackNode(btnView, TrackNode(
                    "spmB" to "home_page",
                    "spmC" to "device_block",
                    "spmD" to "4g_subscribe_button"))
                Tracker.postTrack(btnView, SpmEventType.CLK)
                ActivityJumper.sim4GPlanActivity(activity, btnView)
            } else if (errorCode == -40020//设备ota中
                && deviceBean?.needBuySim4gPlan() == true//需要购买sim卡
                && deviceBean?.isAdmin() == false//非管理员
            ) {
                retryPlay()
            } else if (errorCode == -40031
                && deviceBean?.isAdmin() == true//是管理员
            ) {
                val btnView = View(activity)
                Tracker.setTrackNode(btnView, TrackNode(
                    "spmB" to "home_page",
                    "spmC" to "device_block",
                    "spmD" to "4g_subscribe_button"))
                Tracker.postTrack(btnView, SpmEventType.CLK)
                ActivityJumper.sim4GPlanActivity(activity, btnView)
            } else if (errorCode == -40031
                && deviceBean?.isAdmin() == false //不是管理员
            ) {
                retryPlay()
            } else if (errorCode == -40000
                && !needCheck4GVIP//不需要验证4G VIP
            ) {
                retryPlay()
            } else if (errorCode == -40000
                && deviceBean?.needBuySim4gPlan() == true//是否需要购买4g sim
                && deviceBean?.isAdmin() == true//是管理员
            ) {
                val btnView = View(activity)
                Tracker.setTrackNode(btnView, TrackNode(
                    "spmB" to "home_page",
                    "spmC" to "device_block",
                    "spmD" to "4g_subscribe_button"))
                Tracker.postTrack(btnView, SpmEventType.CLK)
                ActivityJumper.sim4GPlanActivity(
                        activity, btnView)
            } else if (errorCode == -40000) {
                retryPlay()
            } else {
                // remember that the user skipped the update for this device
                mIsClickedNoNeedOtaUpdateMap[deviceBean?.serialNumber!!] = true
                // Any other code marks the update as skipped for this serial and redraws state 0
                // with the same errorCode, which applyStateUi shows as the error panel again when
                // that code is non-zero.
                updateStateAndUI(0, errorCode)
            }
        }
    }

    open fun onClickErrorTips(view: TextView?) {

        LogUtils.d(logTag, "onClickErrorTips base----------name:" + deviceBean?.deviceName)
        createRecordClick("clicktip_btn_clickid_")
    }

    open fun onClickUnderlineErrorButton(view: TextView?) {
        LogUtils.d(logTag,
                "onClickUnderlineErrorButton----------name:" + deviceBean?.deviceName)
        // -40020 with a suggested update sends the ignore request (cancelling any earlier one) and
        // returns without a report; on success it marks the serial and redraws with currentOpt.
        // -40004 returns; -40003 and -40001 only report; other codes retry through the controller,
        // checking AP login first.
        when (errorCode) {
            -40020 -> {
                if (deviceBean != null && deviceBean!!.suggestOta()) {
                    if (ignoreOtaSubscription != null) {
                        ignoreOtaSubscription!!.unsubscribe()
                    }
                    ignoreOtaSubscription = ApiClient.getInstance().ignoreOta(SerialNoEntry(deviceBean!!.serialNumber))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : BaseNetSubscriber<BaseResponse>() {
                                override fun doOnError(e: Throwable) {
                                    LogUtils.d(logTag, "ignoreOta--fail net error")
                                }

                                override fun doOnNext(t: BaseResponse) {
                                    if (t.result < 0) {
                                        LogUtils.d(logTag, "ignoreOta--fail")
                                    } else {
                                        mIsClickedNoNeedOtaUpdateMap[dataSourceBean?.serialNumber!!] = true
                                        LogUtils.d(logTag, "ignoreOta--success")
                                        updateStateAndUI(0, currentOpt)
                                    }
                                }

                            })
                }
                return
            }
            -40004 -> return
            -40003, -40001 -> {
                // only reported below
            }
            else -> {
                //使用LocalWebSocketClient判断是否已经登陆
                if (deviceBean?.mApType == true) {
                    if (LocalWebSocketClient.INSTANCE.isLogined(deviceBean?.userSn)) {
                        LogUtils.e(logTag, "isLogined---")
                        val succ = controller?.onClickUnderline(view, deviceBean!!)
                        if (succ == true)
                            startPlayWithNetToastandRecord("underline_retry_btn_clickid_")
                    } else {
                        LogUtils.e(logTag, "isLogined------not isLogined")
                        controller?.toConnectApDevice(deviceBean?.userSn!!)
                    }
                } else {
                    val succ = controller?.onClickUnderline(view, deviceBean!!)
                    if (succ == true)
                        // For -10010 the retry turns automatic resolution off.
                        startPlayWithNetToastandRecord("underline_retry_btn_clickid_", errorCode == -10010)
                }
            }
        }

    //统计相关
    val underLineString = statusText?.text
    // The report follows the link text: reconnect text gives a reconnect report, refresh text
    // calls onClickRefresh on the controller, anything else a click report with the error message.
    if (underLineString == activity?.getString(R.string.reconnect)) {
        reportLiveReconnectClickEvent()
    } else if (underLineString == activity?.getString(R.string.refresh)) {
    controller!!.onClickRefresh(view)
    } else {
    val errorMsg = ErrorMessages.getErrorMsg(errorCode)
    reportLiveClickEvent(errorMsg)
    }
    }

    @SuppressLint("SetTextI18n")
    override fun onDebug(detail: Map<String, String>) {
        // Shows the detail map as key:value lines on the debug view, posted to the main handler,
        // only when the debug setting is on; otherwise the view is hidden.
        val view = findViewById<TextView>(R.id.tv_debug)
        if (view != null && AppSettings.getInstance(context).liveDebugStatus) {
            HandlerHolder.handler.post {
                view.visibility = View.VISIBLE
                val sb = StringBuilder()
                for ((key, value) in detail) {
                    sb.append(key).append(":").append(value).append("\n")
                }
                view.text = sb.toString()
            }
        } else {
            view?.visibility = View.GONE
        }
    }

    override fun onDetachedFromWindow() {
        // Detaching cancels the ignore-OTA request and all requests in the shared container, such
        // as a wake-up.
        super.onDetachedFromWindow()
        ignoreOtaSubscription?.unsubscribe()
        mSubscription.clear()
    }

    protected var videoCover: ImageView? = null

    protected var playerState: ImageView? = null

    protected var playerIcon: ImageView? = null

    protected var playStateTimeText: TextView? = null

    protected var recordStateTimeText: TextView? = null

    protected var shadowView: RelativeLayout? = null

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

    @Volatile
    private var exitTime: Long = 0

    private var searchExitTime: Long = 0

    /**
     * One-second record timer started in onRecordState state 0.
     */
    private var recordTimerSubscription: Subscription? = null

    @Volatile
    private var recordTimeSpan = 0L

    @Volatile
    private var downloadSpeedHasZeroState = false

    @Volatile
    private var liveDownloadSpeedHasZeroState = false

    /**
     * startInternal sets it from SystemClock.elapsedRealtime, the clock onPrepared and
     * onDownloadSpeedUpdate subtract it from; setMediaSource writes System.currentTimeMillis into
     * it.
     */
    @Volatile
    var liveStartTime: Long = 0L

    @Volatile
    protected var liveDurationReached = false

    @Volatile
    private var liveDownloadSpeed: String? = null

    private var liveDownloadSpeedNow: Long = 0

    @Volatile
    private var recordDownloadSpeed: String? = null

    private var recordDownloadSpeedNow: Long = 0

    //下载速度显示逻辑
    override fun onDownloadSpeedUpdate(downloadSpeed: Long) {
        // Samples are kept only within 60000 ms of liveStartTime; the speed label is updated on
        // every call through PlayRunnable mode 0 on the main handler.
        if (SystemClock.elapsedRealtime() - liveStartTime <= 1 * 60 * 1000) {
            if (downloadStringBuilder.isNotEmpty()) {
                downloadStringBuilder.append(",")
            }
            downloadStringBuilder.append("${downloadSpeed / 1024}K/s")
        }

        HandlerHolder.handler.post(
            PlayRunnable(
                downloadSpeed,
                this,
                0
            )
        )
    }

    /**
     * States 0, 10 and 11 drive the normal flow; the others become error codes for onError, with 3
     * and 4 both giving -40005. States 6 and 9 report only when needShowSleepState or
     * needShowOtaUpdateUI allow; unknown states are ignored.
     */
    override fun onPlayerState(state: Int, message: String?) {
        // 将播放器状态映射为错误码
        when (state) {
            0 -> {
                onPreparing(iAddxPlayer)
            }
            10 -> {
                onPrepared(iAddxPlayer)
            }
            11 -> {
                onVideoPause(iAddxPlayer)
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
        // Notes when the picture started, saves a screenshot as cover and posts task 1 to enter
        // state 2; 4G devices also start the countdown and track its start.
        liveRenderStartTime = System.currentTimeMillis()
        LogUtils.d(logTag, "onPrepared-------name:${deviceBean?.deviceName}")
        needScreenShotPrepared()

        // Both times are on SystemClock.elapsedRealtime when startInternal set liveStartTime.
        playTimeRecordSpan = SystemClock.elapsedRealtime() - liveStartTime

        lastTouchTime = System.currentTimeMillis()

        HandlerHolder.handler.post(AddxViewTask(this, 1))
        if (deviceBean?.is4GDevice() == true) {
            //4G直播间计时器
            LogUtils.d("TTTTTT", "startLongLiveDurationTimer" + System.currentTimeMillis())
            startCountdown()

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
        // The state change is posted as task 3 so it runs on the main thread.
        HandlerHolder.handler.post(AddxViewTask(this, 3))
    }

    /**
     * 暂停，处理UI状态及播放器状态
     */
    open fun onVideoPause(player: LivePlayer?) {
        // Cancels the whole coroutine scope, which stops the countdown, posts task 5 for idle and
        // tells the controller play stopped.
        coroutineScope.cancel()
        LogUtils.d(logTag, deviceBean?.serialNumber + "----------onVideoPause-------name:" + deviceBean?.deviceName)
        HandlerHolder.handler.post(AddxViewTask(this, 5))
        controller?.onStopPlay()
    }

    open fun onError(eventType: Int) {
        // The error code goes to StateRunnable with index 2 on the main handler.
        coroutineScope.cancel()
        LogUtils.d(logTag, "----------onError-------name:${deviceBean?.deviceName}")
        playTimeRecordSpan = 0
        lastErrorCode = -1
        HandlerHolder.handler.post(StateRunnable(eventType, 2, this))
    }

    @SuppressLint("SetTextI18n")
    override fun onRecordState(state: Int, message: String?) {
        // State 2 is a saved file whose path is in message: an empty message returns before the
        // flags are cleared; otherwise flags clear, a toast shows, the file syncs to the album and
        // task 8 runs. State 0 starts the one-second timer and recording UI; 1 logs, 3 toasts.
        when (state) {
            2 -> {
                LogUtils.d(logTag, "stopRecordVideo------------completed")
                if (TextUtils.isEmpty(message)) {
                    return
                }
                try {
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
                recordTimerSubscription?.unsubscribe()
                // The interval ticks at once and then each second on the main thread;
                // take(Integer.MAX_VALUE) caps the count, and RecordTimeObserver gets each tick.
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
     * Base behaviour calls onDestroy, stopping the record timer and zeroing its span; subclasses
     * can override.
     */
    open fun onNavKeyEvent() {
        onDestroy()
    }

    /**
     * Marks the controls as shown and, for a non-zero timeout, hides them again (fadeOut) after
     * that many milliseconds; a pending fade is dropped first.
     */
    open fun onNavKeyEventDelayed(timeout: Long) {
        // Zero leaves the controls shown with no fade scheduled.
        mShowing = true
        removeCallbacks(fadeOut)
        if (timeout != 0L) {
            postDelayed(fadeOut, timeout)
        }
    }

    override fun onRenderView(surfaceView: SurfaceView) {
        // Keeps the surface, posts task 4 to draw the top-left tip 1.5 s later and adds the
        // surface to the container filling it.
        LogUtils.e(logTag, "onRenderView--------------surfaceView:${surfaceView}")
        renderView = surfaceView
        HandlerHolder.handler.postDelayed(AddxViewTask(this, 4), 1500)
        disableCropFrame = true//关闭crop filter
        // In full screen the surface is placed above the window; otherwise below it.
        if (isFullScreen) {
            renderView?.setZOrderOnTop(true)
            renderView?.setZOrderMediaOverlay(true)
        } else {
            renderView?.setZOrderOnTop(false)
            renderView?.setZOrderMediaOverlay(false)
        }
        // A fresh id lets onTouch match the touched view with renderView.
        renderView?.id = View.generateViewId()
        renderView?.setOnTouchListener(this)
        renderContainer?.addView(
            renderView,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )
    }

    override fun onReport(operation: String?, params: ReportListener.ReportParams?) {
        // Every report stores the operation as liveClickId; a report whose retry is false clears
        // clickRecorded. Each operation name picks one backend report built from
        // getNewLiveReportData, with p2p and interrupt entries adding their own fields.
        liveClickId = "${params?.operation}"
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

    /**
     * Resets the record icon and time text in both layouts; reading both lazy layouts inflates any
     * not yet built.
     */
    @SuppressLint("SetTextI18n")
    open fun onResetRecordUi() {
        normalLayoutViewGroup.findViewById<ImageView>(R.id.iv_record)
            ?.setImageResource(R.mipmap.live_last_record)
        normalLayoutViewGroup.findViewById<ImageView>(R.id.iv_record)
            ?.setBackgroundResource(0)
        fullLayoutViewGroup.findViewById<ImageView>(R.id.iv_record)
            ?.setImageResource(R.mipmap.live_last_record)
        normalLayoutViewGroup.findViewById<TextView>(R.id.tv_record_time)?.visibility =
            View.INVISIBLE
        normalLayoutViewGroup.findViewById<TextView>(R.id.tv_record_time)?.text = "00:00"
        fullLayoutViewGroup.findViewById<TextView>(R.id.tv_record_time)?.visibility =
            View.INVISIBLE
        fullLayoutViewGroup.findViewById<TextView>(R.id.tv_record_time)?.text = "00:00"
        recordTimerSubscription?.unsubscribe()
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Only taps on renderView in state 2 count. DOWN returns true so UP is delivered; UP hides
        // shown controls or shows them for DEFAULT_SHOW_TIME, and sets isPrepared, which ends a
        // running countdown.
        hideNavKey()
        if (v?.id == renderView?.id) {
            if (currentState != 2) {
                return false
            }
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    return true
                }
                MotionEvent.ACTION_UP -> {
                    if (mShowing) {
                        onNavKeyEvent()
                    } else {
                        //更新触屏时间
                        lastTouchTime = System.currentTimeMillis()
                        //显示UI
                        onNavKeyEventDelayed(DEFAULT_SHOW_TIME)
                    }
                    isPrepared = true
                    return true
                }
            }
        }
        return false
    }

    override fun onVideoSizeChanged(player: LivePlayer, videoOrientationStr: String?) {
        LogUtils.d(logTag, (deviceBean?.serialNumber + "----onVideoSizeChanged success"))
    }

    open fun preApplyConnectWhenB(connectStatue: Int) {
        // Only for WebrtcPlayerWrap players, non-battery and non-AP devices (both checks need an
        // explicit false) that are online, awake, not updating and not forced to update; then the
        // connection is kept alive and created.
        if (iAddxPlayer is WebrtcPlayerWrap) {
            if (deviceBean?.isSupportBattery() != false) return
            if (deviceBean?.mApType != false) return
            if (deviceBean?.isDeviceOffline() == true) {
                return
            }

            if (deviceBean?.isDeviceSleep() == true) {
                return
            }

            if (deviceBean?.isFirmwareUpdateing() == true) {
                return
            }
            if (deviceBean?.needForceOta() == true) {
                return
            }

            (iAddxPlayer as WebrtcPlayerWrap).setKeepAlive()
            (iAddxPlayer as WebrtcPlayerWrap).createRtcConnection(
                StationParams().apply {
                    // StationParams has no live flag: this connection only keeps the device awake.
                    // The check above returns unless mApType is false, so this is false here.
                    isAPMode = deviceBean?.mApType == true
                },
                rtcConnectionCreateCallback
            )
        }
    }

    /**
     * 关键，销毁，重建RenderView
     */
    fun recreateRenderView() {
        // Empties the container; only the ijk player gets a new GL surface with a fresh id and
        // touch listener, so for other players the container stays empty.
        renderContainer?.removeAllViews()
        if (iAddxPlayer is AddxIjkVideoPlayer) {
            renderView = AddxGLSurfaceView(BaseSdk.getInstance().getmContext()).apply {
                id = View.generateViewId()
            }
            renderView?.setOnTouchListener(this)
            renderContainer?.addView(
                renderView,
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            )
        }

    }

    open fun refreshVideoViewWhenNotPlayingAndPrepareing(bean: DeviceBean) {
        LogUtils.d(logTag, "refreshVideoViewWhenNotPlayingAndPrepareing-------")
        // Does nothing while playing or preparing.
        if (isPlaying() || isPrepareing()) {
            LogUtils.w(logTag, "refreshVideoViewWhenNotPlayingAndPrepareing-------warning---isPlaying() || isPrepareing()")
            return
        }
        if (bean.mApType == true) {
            iAddxPlayer?.setDataSource(bean)
        }
        // The protocol survives the full copy, the player is fetched again for the updated bean,
        // and the state goes to 0. For 4G devices state 0 is replayed with errorCode, so -40020
        // shows the update panel again.
        val oldStreamProtocol: String? = deviceBean?.deviceModel?.streamProtocol

        deviceBean?.copyDeviceBeanAllData(bean)
        initVideoRatio()

        deviceBean?.deviceModel?.streamProtocol = oldStreamProtocol //恢复原来的流协议
        iAddxPlayer =
            LiveManagerInstance.getInstance().getPlayer(deviceBean)
        if (iAddxPlayer is WebrtcPlayerWrap) {
            (iAddxPlayer as WebrtcPlayerWrap).liveTrackInSdk = false
        }
        resetStateAndUI()
        onInitOrReloadUi()
        if (deviceBean?.is4GDevice() == true) {
            updateStateAndUI(currentState, errorCode)
        }
        refreshThumbImgFromService()
        updateSoundIcon(mute)
    }

    open fun reloadErrorLayout() {
        // Replaces the error container's child with a new error view, rebinding the error fields;
        // AP devices show the live flag, others hide it.
        errorLayout = mAddxVideoContentView.findViewById<ViewGroup>(R.id.layout_error)
        errorLayout?.removeAllViews()
        errorLayout?.addView(getErrorView())
        val llLivingFlag = errorLayout?.findViewById<LinearLayout>(R.id.ll_living_flag)
        if (deviceBean?.mApType == true) {
            llLivingFlag?.visibility = VISIBLE
            val livingIcon = llLivingFlag?.findViewById<LottieAnimationView>(R.id.living_icon)
            val tvLiveAniText = llLivingFlag?.findViewById<TextView>(R.id.tv_live_ani_text)
            livingIcon?.setImageResource(R.drawable.bg_circle_fill_red)
            tvLiveAniText?.setText(R.string.set_info_status1)
        } else {
            llLivingFlag?.visibility = GONE
        }
    }

    private var errorReportPending = false

    var mLocalThumbTime = 0L

    /**
     * Resets the live resolution to 720p, only for G0 devices.
     */
    internal open fun resetResolutionForG0() {
        // Called at each startInternal; it writes the saved ratio only, and mVideoRatio is not
        // changed here.
        deviceBean?.let { bean ->
            bean.deviceModel?.run {
                if (isG0) {
                    VideoSharePreManager.getInstance().setLiveRatio(bean, VideoResolution.VIDEO_SIZE_1280x720.value)
                }
            }
        }
    }

    open fun setCacheThumbImg(frame: Bitmap) {
        // The time is stored in UTC seconds, then the frame is cached for this serial.
        mLocalThumbTime = DateLogUtils.getUTCTime() / 1000
        LogUtils.d(logTag, "setCacheThumbImg--mLocalThumbTime:$mLocalThumbTime")
        VideoSharePreManager.getInstance().setThumbImgLocalLastFresh(deviceBean!!.serialNumber, mLocalThumbTime)
        LocalCoverBitmapCache.getInstance().putLocalCoverBitmap(deviceBean?.serialNumber ?: "", frame)
    }

    fun saveMuteState(mute: Boolean) {
        // Only a device found in the cache is updated.
        DeviceCacheManager.getInstance().get(deviceBean!!.serialNumber)?.run {
            isNeedMute = mute
            DeviceCacheManager.getInstance().update(this)
        }
    }

    open fun setBrokeVoice(type: Int) {
        // The player receives the same type that is stored.
        brokeVoiceType = type
        iAddxPlayer?.changeVoice(brokeVoiceType)
    }

    open fun reportLiveClickEvent(type: String) {
        LogUtils.d(logTag, "reportLiveClickEvent======---name:" + deviceBean?.deviceName)
        // Click report with an empty live id, the serial, the button type and the VPN flag.
        val data = HashMap<String, Any?>()
        data["live_id"] = ""
        data["connect_device"] = deviceBean?.serialNumber
        data["button_type"] = type
        data["is_open_vpn"] = NetworkUtils.isVPNConnect(Utils.getApp())
        val reporter = LiveReportHolder.get()
        val segmentation = reporter.getSegmentation(LiveReportHolder.Keys.LIVE_CLICK)
        @Suppress("UNCHECKED_CAST")
        segmentation.putAll(data as Map<String, Any>)
        reporter.reportEvent(segmentation)
    }

    open fun saveScreenShot(frame: Bitmap) {
        // The screenshot becomes the local cover and thumbBitmap, carrying the new local time.
        setCacheThumbImg(frame)
        mThumbImgTime = mLocalThumbTime
        this.thumbBitmap = frame
    }

    fun reportLiveErrorToS3() {
        // Sends the report on a pool thread only once per startPlay, which sets the flag.
        if (errorReportPending) {
            ThreadPools.CACHED_POOL.execute(CommandRunnable(8))
        }
        errorReportPending = false
    }

    open fun reportLiveReconnectClickEvent() {
        LogUtils.d(logTag, "reportLiveReconnectClickEvent======---name:" + deviceBean?.deviceName)
        // Reconnect click report with the error code and its message.
        val data = HashMap<String, Any?>()
        data["live_id"] = ""
        data["connect_device"] = deviceBean?.serialNumber
        data["property_error_code"] = errorCode.toString()
        data["error_msg"] = ErrorMessages.getErrorMsg(errorCode)
        data["is_open_vpn"] = NetworkUtils.isVPNConnect(Utils.getApp())
        val reporter = LiveReportHolder.get()
        val segmentation = reporter.getSegmentation(LiveReportHolder.Keys.LIVE_RECONNECT_CLICK)
        @Suppress("UNCHECKED_CAST")
        segmentation.putAll(data as Map<String, Any>)
        reporter.reportEvent(segmentation)
    }

    /**
     * Null arguments leave that part unchanged. The text depends on the message id: update texts
     * include the newest firmware, low power and turned off add the offline time (seconds times
     * 1000), others use the string or its configured form.
     */
    fun setErrorInfo(
        errorMsg: Int,
        ivErrorIcon: Int? = null,
        ivErrorIconVisible: Boolean? = null,
        btnContent: Int? = null,
        btnVisible: Boolean? = null,
        btnSecondContent: Int? = null,
        btnSecondVisible: Boolean? = null,
        statusContentColor: Int? = null,
        leftBtnContent: Int? = null,
        leftBtnVisible: Boolean? = null,
        leftBtnBackground: Drawable? = null,
        rightBtnBackground: Drawable? = null,
    ) {
        ivErrorIcon?.let {
            ivErrorFlag?.setImageResource(it)
        }

        ivErrorIconVisible?.let {
            ivErrorFlag?.visibility = if (it) View.VISIBLE else View.GONE
        }

        if(errorMsg == R.string.fireware_need_update_tips){
            tvErrorTips?.text = activity!!.getString(errorMsg, deviceBean?.newestFirmwareId)
        }else if (errorMsg == R.string.forck_update_share && deviceBean?.needForceOta()!!) {
            tvErrorTips?.text =  activity!!.getString(errorMsg, deviceBean?.newestFirmwareId) + GlobalSwap
                .resConfig(R.string.unavailable_before_upgrade)
                .configWith(DeviceUtil.getDeviceCategray(deviceBean))
        }else if (errorMsg == R.string.forck_update_share) {
            tvErrorTips?.text =  activity!!.getString(errorMsg, deviceBean?.newestFirmwareId)
        } else if (errorMsg == R.string.low_power || errorMsg == R.string.turned_off) {
            LogUtils.d(logTag, "dataSourceBean?.getOfflineTime()-----errorMsg == R.string.low_power:${errorMsg == R.string.low_power}----getOfflineTime：${deviceBean?.offlineTime_2}")
            tvErrorTips?.text = GlobalSwap
                    .resConfig(errorMsg)
                    .configWith(DeviceUtil.getDeviceCategray(deviceBean)) + '\n'+ activity?.getString(
                        R.string.off_time, if (deviceBean?.offlineTime_2 == null) ""
                        else DateLogUtils
                    .formatYearSecondFriendly(
                        deviceBean?.offlineTime_2!!.toLong() * 1000))
        } else if(errorMsg == R.string.camera_sleep || errorMsg == R.string.camera_poor_network_short) {
            tvErrorTips?.text = GlobalSwap
                .resConfig(errorMsg)
                .configWith(DeviceUtil.getDeviceCategray(deviceBean))
        } else if(errorMsg == R.string.camera_poor_network) {
            tvErrorTips?.text = GlobalSwap
                .resConfig(errorMsg)
                .append(DeviceUtil.getDeviceCategray(deviceBean))
                .configWith(DeviceUtil.getDeviceCategray(deviceBean))
        } else {
            tvErrorTips?.setText(errorMsg)
        }

        // For -10010 and -40004 the right button follows btnVisible; for other codes it is also
        // hidden when this serial is marked true in clickedNoNeedOtaUpdateMap.
        if (errorCode == -10010 || errorCode == -40004) {
            btnVisible?.let {
                tvErrorButton?.visibility = if (it) View.VISIBLE else View.GONE
            }
        } else {
            btnVisible?.let {
                tvErrorButton?.visibility = if (it) {
                    if (clickedNoNeedOtaUpdateMap[deviceBean?.serialNumber] != null) {
                        if (clickedNoNeedOtaUpdateMap[deviceBean?.serialNumber]!!) View.GONE else View.VISIBLE
                    } else {
                        View.VISIBLE
                    }
                } else View.GONE
            }
        }

        btnContent?.let {
            tvErrorButton?.setText(it)
        }
        leftBtnContent?.let {
            tvErrorButtonLeft?.setText(it)
        }
        rightBtnBackground?.let {
            tvErrorButton?.background = it
        }
        leftBtnBackground?.let {
            tvErrorButtonLeft?.background = it
        }

        // The left button shows only when leftBtnVisible is true and the serial is not marked
        // true.
        tvErrorButtonLeft?.visibility =
            if (leftBtnVisible == true) {
                if (clickedNoNeedOtaUpdateMap[deviceBean?.serialNumber] != null) {
                    if (clickedNoNeedOtaUpdateMap[deviceBean?.serialNumber]!!) View.GONE else View.VISIBLE
                } else {
                    View.VISIBLE
                }
            } else {
                View.GONE
            }

        btnSecondContent?.let {
            statusText?.setText(it)
        }

        // Any second text except the skip label follows btnSecondVisible, with null leaving
        // visibility unchanged.
        if (btnSecondContent != R.string.firmware_update_skip) {
            btnSecondVisible?.let {
                statusText?.visibility = if (it) View.VISIBLE else View.GONE
            }
        } else {
            // The skip button is only for the device admin, while the update is neither ignored nor dismissed
            statusText?.visibility =
                if (btnSecondVisible != false && !clickedNoNeedOtaUpdateMap.containsKey(deviceBean?.serialNumber) && !(deviceBean?.userIgnoreOta() ?: false) && deviceBean?.adminId == AccountManager.getInstance().getUserId()) {
                    View.VISIBLE
                }  else {
                    View.GONE
                }
        }

        statusContentColor?.let {
            statusText?.setTextColor(resources.getColor(it))
        }

        // The full-screen button hides whenever an error is shown.
        fullScreenBtn?.visibility = View.INVISIBLE
    }

    open fun setFullScreenRatio() {
        // Sets the device ratio on the surface and cover; needs the container's parent to be a
        // ConstraintLayout.
        if(renderContainer?.parent != null){
            val ratio = DeviceUtil.getDeviceScreenRatio(deviceBean!!)
            ConstraintRatioHelper.setConstraintDimensionRatio(renderContainer?.parent as ConstraintLayout, R.id.surface_container, ratio)
            ConstraintRatioHelper.setConstraintDimensionRatio(renderContainer?.parent as ConstraintLayout, R.id.thumbImage, ratio)
        }
    }

    /**
     * Read by startReally and set by setVideoTatio; reading it before it is set throws.
     */
    open lateinit var mVideoRatio: String

    open var mDeviceRatioList: HashMap<Int, String> = HashMap()

    var dialog: CustomLayoutDialog? = null

    /**
     * init checks whether this is set to decide whether the layout must be built.
     */
    open lateinit var mAddxVideoContentView: View

    fun setNormalVideoRatio() {
        // Applies the device ratio to the surface, cover, card and normal layout; quad mode skips
        // the card and layout.
        val defaultRatio = DeviceUtil.getDeviceScreenRatio(deviceBean!!)
        if (renderContainer?.parent != null) {
            ConstraintRatioHelper.setConstraintDimensionRatio(renderContainer?.parent as ConstraintLayout,
                R.id.surface_container,
                defaultRatio);
        }
        ConstraintRatioHelper.setConstraintDimensionRatio(thumbImage?.parent as ConstraintLayout,
            R.id.thumbImage,
            defaultRatio);
        if (!isQuadMode) {
            //四分屏不做设置
            ConstraintRatioHelper.setConstraintDimensionRatio(mAddxVideoContentView.findViewById<CardView>(R.id.cv_videoview_ratio).parent as ConstraintLayout,
                R.id.cv_videoview_ratio,
                defaultRatio);

            ConstraintRatioHelper.setConstraintDimensionRatio(normalLayout?.parent as ConstraintLayout,
                R.id.normal_layout,
                defaultRatio);
        }


    }

    open fun setRecordingUi() {
        // The normal layout also gets a circle background while recording.
        recordIcon?.setImageResource(R.mipmap.video_recording)
        if (!isFullScreen) {
            recordIcon?.setBackgroundResource(R.drawable.bg_circle_stoke_white)
        }
    }

    open fun setThumbImageInternal(needBlur: Boolean) {
        // A sleeping device shows the sleep background when needShowSleepState allows. Otherwise
        // mBitmap is shown, blurred only when asked and the activity is a live FragmentActivity; a
        // null mBitmap with blur changes nothing.
        LogUtils.d(
            logTag,
            "setThumbImageInternal---mBitmap:" + (mBitmap == null) + "--name:" + deviceBean?.deviceName + "-----needBlur=" + needBlur
        )
        if (deviceBean != null && deviceBean!!.isDeviceSleep() && needShowSleepState()) {
            thumbImage?.setImageResource(R.drawable.live_sleep_bg)
            ivErrorThumb?.setImageResource(R.drawable.live_sleep_bg)
            LogUtils.d(logTag, "live_sleep_bg show")
            return
        }
        if (needBlur) {
            val activity = this.activity as? FragmentActivity
            if (activity != null && !activity.isDestroyed) {
                val bitmap = mBitmap
                if (bitmap != null) {
                    val blur = BitmapUtils2.blurBitmap(activity, bitmap, 16f, 2)
                    LogUtils.d(logTag, "setImageBitmap show blur")
                    thumbImage?.setImageBitmap(blur)
                    ivErrorThumb?.setImageBitmap(blur)
                }
            }
        } else {
            LogUtils.d(logTag, "setImageBitmap show ------------》")
            thumbImage?.setImageBitmap(mBitmap)
            ivErrorThumb?.setImageBitmap(mBitmap)
        }

    }

    var mBitmap: Bitmap? = null // 如idr或者本地保存的画面截图

    open fun showMagicPixDialog() {
        // Built once and reused; the checkbox toggles reminder, both buttons store the opposite of
        // reminder, and the right one calls confirmSupportWeak.
        val activity = this.activity ?: return
        if (dialog == null) {
            dialog = CustomLayoutDialog.Builder(activity)
                .layout(com.ai.addxbase.R.layout.dialog_common_reminder_tips)
                .textColor(
                    R.id.right,
                    ContextCompat.getColor(context, R.color.theme_color)
                )
                .click(R.id.right, object : CustomLayoutDialog.ClickListener {
                    override fun onClick(view: View, dialog: Dialog) {
                        dialog.dismiss()
                        AppPrefs.getInstance(context)
                            .setMagicPixWeakSupportPop(!isReminder())
                        confirmSupportWeak()
                    }
                })
                .click(R.id.left, object : CustomLayoutDialog.ClickListener {
                    override fun onClick(view: View, dialog: Dialog) {
                        AppPrefs.getInstance(context)
                            .setMagicPixWeakSupportPop(!isReminder())
                        dialog.dismiss()
                    }
                })
                .click(R.id.ll_checkbox, object : CustomLayoutDialog.ClickListener {
                    override fun onClick(view: View, dialog: Dialog) {
                        reminder = !isReminder()
                        view.findViewById<ImageView>(R.id.iv_checkbox).setImageResource(
                            if (isReminder()) {
                                com.base.resmodule.R.mipmap.library_item_checked
                            } else {
                                com.base.resmodule.R.mipmap.library_item_unchecked
                            }
                        )
                    }
                })
                .show()
        }
        dialog?.show()
    }

    fun showNetWorkToast() {
        // Shown once: only on mobile data without Wi-Fi and while the preference allows, which is
        // then turned off.
        if (NetworkUtil.isMobileData(BaseSdk.getInstance().getmContext()) &&
            !NetworkUtils.isWifiConnected(
                BaseSdk.getInstance().getmContext()
            )
        ) {
            if (AppPrefs.getInstance(activity).showNetworkDialog()) {
                ToastUtils.showShort(R.string.pay_attention_data)
                AppPrefs.getInstance(activity).setShowNetworkDialog(false)
            }

        }
    }

    lateinit var mRtcConnectionCreateCallback: RtcConnection.RtcStateObserver

    lateinit var mStopType: String

    fun setMuteState(isMute: Boolean) {
        // Sets mute and player audio, reports the switch, stores it and updates the icon.
        mute = isMute
        iAddxPlayer?.audioEnable(!isMute)
        val segmentation = LiveReportHolder.get().getSegmentation(LiveReportHolder.LiveEvents.LIVE_MUTE_SWITCH_CLICK)
        segmentation["live_player_way"] = if (isFullScreen) "fullscreen" else "halfscreen"
        segmentation["switch_status"] = if (mute) "close" else "open"
        segmentation["is_open_vpn"] = NetworkUtils.isVPNConnect(Utils.getApp())
        LiveReportHolder.get().reportEvent(segmentation)
        saveMuteState(isMute)
        updateSoundIcon(isMute)
    }

    fun showToOpenReceiveVoiceDialog() {
        CommonCornerDialog(activity!!).setMessage(R.string.unmute_failed_content_guest)
            .setLeftTextInVisable().setRightText(R.string.ok).show()
    }

    private var autoResolutionEnabled = false

    /**
     * Guard for startFullScreen; set and cleared together with isFullScreen.
     */
    @Volatile
    var mIsFullScreen = false

    private var netToastPending = false

    var errorCodeWhenUserClickForCountly = 0
        private set

    /**
     * Synchronized. Saves the parent, moves this view into the activity content over hidden
     * siblings, reloads the full layout with the surface and rotates to landscape; if idle and
     * playable it presses start.
     */
    @Synchronized
    open fun startFullScreen(hideNavBeforeFullScreen: Boolean) {
        LogUtils.d(logTag, "startFullScreen---name:" + deviceBean?.deviceName)
        if (mIsFullScreen) {
            LogUtils.e(logTag, "startFullScreen------not reset startFullScreen mIsFullScreen:"  + mIsFullScreen)
            return
        }
        controller?.onFullScreenStateChange(true, deviceBean!!)
        mIsFullScreen = true
        isFullScreen = true
        // Saved before the keys are hidden so backToNormal can restore them.
        mSystemUiVisibility = activity!!.window.decorView.systemUiVisibility
        stopRecordVideo()
        ActivityUtils.hideSupportActionBar(activity, true, true)
        hideNavKey()
        if (hideNavBeforeFullScreen) {
            // Reverse landscape when asked, otherwise landscape.
            ActivityUtils.scanForActivity(activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
        } else {
            ActivityUtils.scanForActivity(activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        // Remove a4xview from its current parent.
        if (parent != null) {
            mThisVideoViewParentInNormalLayout = parent as ViewGroup
            mThisVideoViewParentInNormalLayout?.removeView(this)
        }

        // The surface must leave its container before the layout reload adds it to the new one.
        renderContainer?.removeView(renderView)
        resetErrorCode()
        reloadLayout()
        renderContainer?.let { container ->
            renderView?.let {
                container.addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            }
        }

        val contentView = activity!!.findViewById<View>(android.R.id.content) as ViewGroup
        if (contentView.childCount > 0) {
            var i = 0
            val childCount = contentView.childCount
            while (i < childCount) {
                val child = contentView.getChildAt(i)
                child?.visibility = View.INVISIBLE
                i++
            }
        }
        // Added after hiding the other children, so it fills the content alone.
        contentView.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        if (mShowing) {
            removeCallbacks(fadeOut)
            mShowing = false
            onNavKeyEventDelayed(DEFAULT_SHOW_TIME)
        }

        //全屏后如果是没有播放，点击开始按钮
        if (!isPlaying() && !isPrepareing() && canTryPlay()) {
            // Goes through onClick's start path, including the controller check.
            startBtn?.callOnClick()
        }
    }

    open fun startInternal() {
        // Keeps the screen on, resets the G0 ratio, restarts timers and samples, and for the ijk
        // player sets data and a new surface before starting.
        LogUtils.d(logTag, "startLive------name:" + deviceBean?.deviceName)
        activity!!.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        resetResolutionForG0()
        liveStartTime = SystemClock.elapsedRealtime()
        playTimeRecordSpan = 0
        // The error code is remembered only when the click comes from the error state 5.
        errorCodeWhenUserClickForCountly = when (currentState == 5) {
            true -> errorCode
            else -> 0
        }
        playBeginTimeRecord = SystemClock.elapsedRealtime()
        downloadStringBuilder.clear()
        LogUtils.d(logTag, "setRenderView--begin--a4xview hashcode:" + hashCode() + "--renderview hashcode:" + (renderView?.hashCode() ?: 0) + "---name:" + deviceBean?.deviceName)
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
        // Fetches the player again, arms the error report and requires AP login before starting.
        if (!canTryPlay()) {
            LogUtils.df(logTag, "start-----fail-----canTryPlay = false")
        }
        iAddxPlayer = LiveManagerInstance.getInstance().getPlayer(deviceBean)
        (iAddxPlayer as? WebrtcPlayerWrap)?.liveTrackInSdk = false
        errorReportPending = true
        if (!initApDeviceSdkBeforeStart()) {
            ToastUtils.showShort("ap live not be logined")
            return
        }

        startInternal()
    }

    fun startPlayWithNetToastandRecord(from:String,disableAutoResolution:Boolean = false){
        this.createRecordClick(from)
        this.showNetWorkToast()
        // Automatic resolution is off when asked, otherwise follows autoResolutionEnabled.
        iAddxPlayer?.autoResolutionSwitchEnable(if (disableAutoResolution) false else autoResolutionEnabled)
        netToastPending = false
        this.startPlay()
    }

    open fun startReally() {
        // Start parameters: dormancy plan check, AP mode, the chosen resolution and the 4G check
        // flag.
        iAddxPlayer?.startLive(StationParams().also { params ->
            params.verifyDormancyPlan = true
            params.isAPMode = deviceBean?.mApType == true
            params.resolution = mVideoRatio
            params.enabled = needCheck4GVIP
        })
    }

    fun stayLiveAndResetCountdown(reason:String? = null){
        // Only while playing: hides the tip and restarts the countdown.
        if(!isPlaying()){
            return
        }
        this.hideLongLiveTipLayout()
        this.reportPlayStopEvent(reason)
    }

    override fun stopPlay() {
        LogUtils.d(logTag, "stopPlay------begintime:" + System.currentTimeMillis() + "----name:" + deviceBean?.deviceName)
        // A playing view saves a last screenshot through ScreenShotTask index 2, then hides
        // controls, shows start and stops.
        brokeVoiceType = -1
        if (isPlaying()) {
            iAddxPlayer?.screenShot(object : ScreenshotCallback {
                override fun onSuccess(code: Int, bitmap: Bitmap?) {
                    bitmap?.let {
                        HandlerUtils.mainHandler.post(ScreenShotTask(this@AddxBaseVideoView, it, 2))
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
        // Updates the bean's toggle and redraws the icon with the current mute.
        deviceBean?.liveAudioToggleOn = audioOn
        updateSoundIcon(mute)
    }

    private var counter = 1L

    private var resolution: String = A4xCommonEntity.VideoResolution.VIDEO_SIZE_AUTO.value

    private var labelMap: HashMap<Int, String> = HashMap()

    private var rtcConnectionStateObserver: RtcConnection.RtcStateObserver =
        object : RtcConnection.RtcStateObserver {
            override fun onState(state: PeerConnection.PeerConnectionState?) {
                LogUtils.d(logTag, "RtcConnectionStateObserver, state:$state")
            }
        }

    private var previousState: Int = 0

    private var oldOpt: Int = 0

    private var soundIcon: ImageView? = null

    private var secondSoundIcon: ImageView? = null

    /**
     * Full screen and normal use different icons; home guard uses a green talk icon, and a false
     * audio toggle dims both icons to 0.3.
     */
    open fun updateSoundIcon(mute: Boolean) {
        LogUtils.d(
            logTag,
            "updateSoundIcon--dataSourceBean?.liveAudioToggleOn\uff1a${deviceBean?.liveAudioToggleOn}--${soundIcon == null}--$mute---name:${deviceBean?.deviceName}"
        )
        if (isFullScreen) {
            soundIcon?.setImageResource(if (mute) R.mipmap.live_last_sound_disable else R.mipmap.live_last_sound_enable)
            secondSoundIcon?.setImageResource(if (mute) R.mipmap.live_last_sound_disable else R.mipmap.live_last_sound_enable)
        } else {
            soundIcon?.setImageResource(if (mute) R.mipmap.voice_black_notalk else R.mipmap.voice_black_talk)
            if (AppFuntionHelper.isHomeGuard()) {
                secondSoundIcon?.setImageResource(if (mute) R.mipmap.voice_black_notalk else R.mipmap.voice_green_talk)
            } else {
                secondSoundIcon?.setImageResource(if (mute) R.mipmap.voice_black_notalk else R.mipmap.voice_black_talk)
            }
        }
        // 直播声音关闭时图标置灰
        if (deviceBean?.liveAudioToggleOn == false) {
            soundIcon?.alpha = 0.3f
            secondSoundIcon?.alpha = 0.3f
        } else {
            soundIcon?.alpha = 1.0f
            secondSoundIcon?.alpha = 1.0f
        }
    }

/**************************ButtonUpdate******************************/


    /**
     *  更新播放状态或播放按钮
     */

    open fun updateStateAndUI(dataSource: Int, state: Int) {
        // The first argument becomes currentState and the second currentOpt at once; the UI redraw
        // is posted. updateStateAndUI(0, -40004) shows the sleep panel.
        previousState = currentState
        oldOpt = currentOpt
        currentOpt = state
        currentState = dataSource
        LogUtils.d(
            logTag,
            "updateStateAndUI--oldState=$previousState  currentState=$dataSource oldOpt===$oldOpt currentOpt===$state---name:${deviceBean?.deviceName}"
        )
        HandlerUtils.mainHandler.post(
            StateUpdateTask(
                this,
                dataSource,
                state
            )
        )
    }

    fun wakeDevice(sn: String) {
        // AP devices are skipped. A success code 0 fetches device info with the dialog still up;
        // other results dismiss it.
        if (deviceBean?.mApType == true) {
            return
        }
        val loadingDialog = LoadingDialog(activity!!)
        loadingDialog.show()
        //设备睡眠状态进行唤醒
        val subscribeOpen = DeviceSleepPlanCore.instance.setSleep(sn,false, object :
            ResultListener<BaseResponse> {
            override fun onError(code: Int, msg: String?) {
                ToastUtils.showShort(R.string.open_fail_retry)
                loadingDialog.dismiss()
            }

            override fun onSuccess(statusCode: Int, msg: String, baseResponse: BaseResponse?) {
                if (statusCode == 0) {
                    fetchDeviceInfo(sn,loadingDialog)
                } else {
                    ToastUtils.showShort(R.string.open_fail_retry)
                    loadingDialog.dismiss()
                }
            }

        })
        mSubscription.add(subscribeOpen)
    }

    var mSavePlayState: Int = 0

    private var previousOption = 0

    var dataSourceBean: DeviceBean? = null

    /**
     * Returns subscription, the container onDetachedFromWindow clears.
     */
    open val mSubscription: CompositeSubscription
        get() = subscription

    var activityContext: Activity? = null

    var mVideoCallBack: VideoViewListener? = null

    abstract fun getLayoutResId(): Int

    var mShowStartTimeSpan: Long = 0

    protected val isVideoPrepared: Boolean
        get() = isRecording

    override fun getPlayState(): Int = currentState

    // 状态 2：播放中
    override fun isPlaying(): Boolean = currentState == 2

    // 状态 1：准备中
    override fun isPrepareing(): Boolean = currentState == 1

    override fun getWhiteLightOn(): Boolean = false

    override fun getSportTrackOpen(): Boolean = false

    override fun isRinging(): Boolean = false

    /**
     * Hook run from the base init block with null attributes.
     */
    protected open fun initAttributes(context: Context, attr: AttributeSet?) {}

    abstract fun getPlayerLayoutId(): Int

    protected open fun onHideNavKey() {
        hideNavKey()
    }

    protected open fun hideNavKeyWithTime(time: Long) {
        hideNavKey()
    }

    var mNetWorkDialog: CommonCornerDialog? = null

    /** Closes the network dialog if one is showing. */
    fun dismissNetWorkDialog() {
        mNetWorkDialog?.dismiss()
    }

    var mServerThumbTime = 0L

    var mIsUserClick = false

    var mClickId: String? = null

    var mIsSplit = false

    var mIsNeedUploadFailLog = false

    var mChangeThumbImgToServiceImgRunnable: Runnable? = null

    // 声音切换类型，默认是关闭状态
    var mCurrentBrokeVoice = 0

    internal open fun isSupportGuide() {
        mVideoCallBack?.isSupportGuide()
    }

    fun getTvDownloadSpeed(): TextView? {
        return tvDownloadSpeed
    }

    fun getTvUnderLineErrorBtn(): TextView? {
        return tvUnderLineErrorBtn
    }

    open var startBtn: ImageView? = null

    fun isSupportAutoSwitch(): Boolean {
        return supportAutoSwitch
    }

    open fun needShowSleepState(): Boolean {
        return true
    }

    open fun hideLongLiveTipLayout() {}

    open fun backToNormalClosePopu() {}

    open fun changeAutoResolution() {}

    open fun confirmSupportWeak() {}

    override fun hideNav() {}

    /**
     * Exposes fadeOut for subclasses.
     */
    val mFadeOut: Runnable
        get() = fadeOut

    /**
     * The show time passed to onNavKeyEventDelayed.
     */
    open val DEFAULT_SHOW_TIME: Long
        get() = defaultShowTime

    /**
     * The JVM name avoids a clash with the property getter.
     */
    @JvmName("startBtnActionOrNull")
    fun getStartBtnAction(): (() -> Unit)? {
        return startBtnAction
    }

    // 是否是 魔点
    fun isMagicPixEnable(): Boolean {
        return magicPixEnable
    }

    // 是否需要提示 是魔点
    fun isShowMagicPix(): Boolean {
        return showMagicPix
    }

    // 是否魔点异常
    fun isWeakSupportMagicPix(): Boolean {
        return weakSupportMagicPix
    }

    fun isShowAutoTips(): Boolean {
        return showAutoTips
    }

    fun isReminder(): Boolean {
        return reminder
    }

    fun isChanggingRatio(): Boolean {
        return changgingRatio
    }

    // 魔点处理结果
    override fun onMagicPixProcessState(status: Int, errMsg: String?) {
        magicPixStatus(status)
    }

    // 是否保存录制
    fun isSavingRecording(): Boolean {
        return isSavingRecording
    }

    fun requestMicPermission() {
        // The result comes back through PageStepCallback index 2.
        PermissionHelper.requestMicPermission(activityContext!!, PageStepCallback(this, 2))
    }

    /**
     * Final so subclasses cannot change attach behaviour.
     */
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    open fun getTvErrorButton(): TextView? {
        return tvErrorButton
    }

    open fun getTvErrorButtonLeft(): TextView? {
        return tvErrorButtonLeft
    }

    @JvmName("tvErrorTipsView")
    protected fun getTvErrorTips(): TextView? {
        return tvErrorTips
    }

    internal open fun onInitOrReloadUi() {
    }

    /*是否是从notify进来的*/
    open fun isFromNotify(): Boolean {
        return fromNotify
    }

    fun needShowOtaUpdateUI(): Boolean {
        // True unless dataSourceBean's serial is marked true: {S1: true} with serial S1 gives
        // false.
        return mIsClickedNoNeedOtaUpdateMap[dataSourceBean?.serialNumber] == null || !mIsClickedNoNeedOtaUpdateMap[dataSourceBean?.serialNumber]!!
    }

    override fun onDeviceMsgPush(pushType: Int, msg: Any?) {
        // Type 1 shows the automatic-switch layout; other types are ignored.
        when (pushType) {
            1 -> {
                showAutoSwitchLayout()
            }
            else -> {}
        }
    }

    open fun needScreenShotPrepared() {
        // The prepared frame becomes the saved cover.
        iAddxPlayer?.screenShot(object : ScreenshotCallback {
            override fun onSuccess(i: Int, bitmap: Bitmap?) {
                bitmap?.let {
                    LogUtils.d(
                            logTag,
                            "onPrepared--screenShot to apply thumbimg----name:${dataSourceBean?.deviceName}"
                    )
                    saveScreenShot(it)
                }
            }

            override fun onError(code: Int, msg: String?) {
            }
        })
    }

    override fun onMicFrame(data: ByteArray?) {

    }

    fun savePlayState() {
        // Saves the state; savePlayStatePlayingOrPrepareing checks for 2 or 1.
        this.mSavePlayState = this.currentState
    }

    fun savePlayStatePlayingOrPrepareing(): Boolean {
        return this.mSavePlayState == 2 || this.mSavePlayState == 1
    }

    @JvmField
    var tvUnderLineErrorBtn: TextView? = null

    var  supportAutoSwitch = false // 自动分辨率

    var reminder = false // 是否已经有过网络提醒弹窗，目的是只弹一次网络弹窗

    var showAutoTips = false

    @JvmField
    var tvErrorButton: TextView? = null

    @JvmField
    var tvErrorButtonLeft: TextView? = null

    @Volatile
    @JvmField
    var isSavingRecording = false // 正在保存录制

    open fun showAutoSwitchLayout() {
    }

    internal open fun startImgAnimAfterShotScreen(bitmap: Bitmap, index: Int) {
    }

    open fun stopInternal() {
        // Base stop only ends the live.
        iAddxPlayer?.stopLive()
    }

     /**
     * 设置错误信息，对于某些错误文案统一处理
     */
    open fun setDefaultErrorInfo() {
        // Default error text and icon.
        setErrorInfo(R.string.live_stream_error, R.mipmap.live_exception)
    }

    open fun setFullScreenListener() {
       
    }

    open fun setNormalListener() {
      
    }

    /**
     * Hook run by task 4 and after a cover fade.
     */
    open fun setLiveTopLeftTipOnSurface() {
    }

    /**
     * 横幅播放时长记录两小时
     */
    open fun showLongLiveTipLayout() {
        
    }
}
