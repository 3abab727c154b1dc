package com.ai.addxvideo.addxvideoplay

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.a4x.player.ReportListener
import com.a4x.player.ScreenshotCallback
import com.belvovia.common.EventTracker
import com.belvovia.common.utils.ActivityUtils
import com.belvovia.common.utils.AppInfoUtils
import com.belvovia.common.utils.BitmapUtils2
import com.belvovia.common.utils.DeviceInfoUtils
import com.belvovia.common.utils.ImageDownloader
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.Md5Utils
import com.belvovia.common.utils.NetworkUtils
import com.belvovia.common.utils.Utils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.request.ReporLiveCommonEntry
import com.ai.addxbase.AccountManager
import com.ai.addxbase.BaseSdk
import com.ai.addxbase.DirManager
import com.ai.addxbase.VideoSharePreManager
import com.ai.addxbase.bluetooth.LocalWebSocketClient
import com.ai.addxvideo.R
import com.ai.addxvideo.addxvideoplay.addxplayer.LivePlayer
import com.ai.addxvideo.addxvideoplay.addxplayer.LiveManagerInstance
import com.ai.addxvideo.addxvideoplay.addxplayer.PlayerListener
import com.ai.addxvideo.addxvideoplay.addxplayer.WebrtcPlayerWrap
import java.io.File

/**
 *
 * 视频播放View良心基类
 */

abstract class AddxBaseVideoView : FrameLayout, IAddxPlayer, PlayerListener, View.OnClickListener,
    View.OnTouchListener {

    protected var playerPauseRestartStrategy: DefaultPlayerPauseRestartStrategy? = null
    protected var networkTips: ImageView? = null

    @Volatile
    private var isFullScreen = false

    var showMagicPix = false
    var weakSupportMagicPix = false
    var magicPixEnable = false

    //当前发生的错误类型，
    protected var errorCode: Int = 0
    private var liveSpeedManager: LiveSpeedManager? = null

    private var deviceBean: DeviceBean? = null

    @Volatile
    var currentState: Int = PlayerState.NONE

    var activity: Activity? = null

    var controller: VideoViewListener? = null

    var thumbBitmap: Bitmap? = null

    var serverThumbTime: Long = 0L


    private var clickId: String? = null

    //是否是4分屏
    private var isQuadMode: Boolean = false

    open val isQuadModeSdk: Boolean
        get() = isQuadMode

    open fun setDeviceClickId(string: String?) {
        this.clickId = string
    }

    open var iAddxPlayer: LivePlayer? = null

    private var mThumbImgTime: Long = 0

    private var localThumbTime: Long = 0

    public open var defaultThumbRid: Int? = AddxVideoAttrs.THUMB_RSC

    protected var logTag: String = ""

    open val streamDesc : String?
        get() {
            return this.deviceBean?.deviceModel?.getStreamDesc()
        }

    fun setLogTag(logTag: String?) {
        if (!TextUtils.isEmpty(logTag)) {
            // An empty or null tag leaves the previous logTag unchanged. "cam1" becomes
            // "cam1-AddxBaseVideoView-".
            this.logTag = logTag + "-" + "AddxBaseVideoView-"
        }
    }

    fun getDeviceBean(): DeviceBean? {
        return deviceBean
    }

    private var mute: Boolean = false

    open fun setMute(mute: Boolean) {
        this.mute = mute
        iAddxPlayer?.setMute(mute)
        // The icon shows mute when muted and the loading image otherwise.
        networkTips?.setImageResource(if (mute) R.mipmap.ic_mute else R.mipmap.ic_loading)
    }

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

    // 记录测速结果，随直播上报数据一起上传
    private val downloadStringBuilder = StringBuilder()

    fun getNewLiveReportData(
        live_result: Boolean,
        reporLiveCommonEntry: ReporLiveCommonEntry?,
        params: ReportListener.ReportParams?
    ): ReporLiveCommonEntry {
        // A passed entry is reused and its fields are overwritten. A new entry is created only
        // when null is passed.
        return (reporLiveCommonEntry ?: ReporLiveCommonEntry()).apply {
            this.serialNumber = deviceBean?.serialNumber
            this.liveId = params?.sessionId

            //设备相关信息
            this.connect_device_version = deviceBean?.firmwareId
            // An empty display model falls back to modelNo.
            this.connect_device_model =
                if (TextUtils.isEmpty(deviceBean?.getDisplayModelNo())) deviceBean?.modelNo else deviceBean?.getDisplayModelNo()

            this.connect_device = deviceBean?.serialNumber
            this.user_id = AccountManager.getInstance().userId.toString()
            this.country = BaseSdk.getInstance().countryNo
            this.version_name =
                AppInfoUtils.getAppVersionName(BaseSdk.getInstance().getmContext()) + "(7c3e31)"
            this.version_code =
                AppInfoUtils.getAppVersionCode(BaseSdk.getInstance().getmContext()).toString()

            val networkType = NetworkUtils.getSimpleNetworkType(BaseSdk.getInstance().getmContext())
            // Simple network type 1 maps to "wifi", 2 to "4g", and any other value to "none".
            this.network =
                if (networkType == 1) "wifi" else if (networkType == 2) "4g" else "none"

            this.device_name = DeviceInfoUtils.getSystemModel()
            this.error_msg = params?.traceId
            this.stream_protocol = deviceBean?.deviceModel?.getStreamProtocol()

            //当前是什么连接方式  p2p 和 relay
            this.p2p_connection_type = params?.model
            //这次连接请求是否连接成功
            this.live_result = if (live_result) 1 else 0
            //这次连接是否是点击了重连按钮
            this.property_isClick = params?.retry?.toString() ?: "false"
            this.clickid = clickId

            // Full screen takes precedence over quad. A view that is both reports "full".
            this.live_player_type = if (isFullScreen) "full" else if (isQuadMode) "quad" else "half"
            this.wait_time = params?.durationMs
            // Holds only the latest speed test, because streamSpeedTtestChange clears the builder
            // before appending.
            this.download_speeds = downloadStringBuilder.toString()

            this.current_is_fullscreen = isFullScreen.toString()

            this.connectLog = params?.reason
            this.connect_device_state = params?.errorMessage

            this.cmd = params?.tenantName
            this.elapse = params?.timestamp
            this.videoCodec = params?.streamId
            this.is_open_vpn = NetworkUtils.isVPNConnect(Utils.getApp()).toString()
            // The defaults differ when params or the field is null: isLive becomes "false" while
            // isCheck4GVipMode becomes "true".
            this.isLive = params?.online?.toString() ?: "false"
            this.isCheck4GVipMode = params?.success?.toString() ?: "true"
        }
    }

    override fun initPlayerStateSwitchStrategy() {
        playerPauseRestartStrategy = ExperimentConfig.defaultExperimentManager.getPlayerPauseRestartStrategy(this)
    }

    // 开始播放
    override fun start() {
    }

    override val playerSurfaceView: View?
        get() = iAddxPlayer?.playerSurfaceView

    override fun streamHardwareDecoder(decoder: String) {

    }

    /**
     * The player is stopped first, then PLAY_STOP is stored and forwarded to the controller.
     */
    override fun releasePlayer() {
        iAddxPlayer?.stop()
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
        // Each speed test replaces the previous result, for example "success:true, speed:512".
        downloadStringBuilder.clear()
        downloadStringBuilder.append("success:${params?.success}, speed:${params?.speed}")
    }

    /**
     * 重置播放状态和UI
     */
    abstract fun resetStateAndUI()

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

    open fun getCacheThumbImg(sn: String): Bitmap? {
        val path = getThumbPath(sn)
        val file = File(path)
        // Returns null when no cover file exists. BitmapFactory also returns null when the file
        // cannot be decoded.
        if (file.exists()) {
            return BitmapFactory.decodeFile(path)
        }
        return null
    }

    open fun refreshThumbImgFromService() {
    }

    /**
     * 隐藏底部虚拟键盘
     */
    fun hideNavKey() {
        // The navigation bar is only hidden in full screen.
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
        LogUtils.d(logTag, "setDeviceBean-------" + bean.serialNumber)
        val deviceSupport = bean.deviceSupport
        showMagicPix =
            (deviceSupport?.supportMagicPix ?: false) && BaseSdk.getInstance().isShowVideoMagicPix()
        // 如果app控制显示弱化支持，则设置成“弱化支持”
        weakSupportMagicPix = BaseSdk.getInstance().isWeakSuportVideoMagicPix()
        // Enabled only when the device and app both show MagicPix and weak support is off.
        magicPixEnable = showMagicPix && !weakSupportMagicPix
        activity = ActivityUtils.getActivityContext(context)
        deviceBean = bean
        // Doorbells switch to the 4:3 cover only when a default cover is configured. A null
        // defaultThumbRid stays null.
        if (bean.doorbellDevice() && defaultThumbRid != null) {
            defaultThumbRid = R.mipmap.live_default_cover_4_3
        }

        // The player is looked up by the device bean, so deviceBean has to be assigned above this
        // line.
        iAddxPlayer = LiveManagerInstance.instance.getPlayer(deviceBean)
        (iAddxPlayer as? WebrtcPlayerWrap)?.liveTrackInSdk = false
        setOnClickListener(this)

        // The flag is set directly rather than through setMute, so neither the player nor the
        // network icon is updated here.
        mute = Settings.Sound.getMuteState(deviceBean?.serialNumber)
        initVideoRatio()
        resetErrorCode()

        // The controller is assigned only after the reset. Any state update raised during the
        // reset reaches the previous controller, if any.
        resetStateAndUI()
        controller = iAddxViewCallback
        initThumbImageSource()
        refreshThumbImgFromService()


    }

    private fun resetErrorCode() {
        errorCode = 0
    }

    open fun initThumbImageSource() {
        // deviceBean must be set first, or the !! throws. init() assigns it before calling this.
        localThumbTime = VideoSharePreManager.getInstance().getThumbImgLastLocalFreshTime(
            deviceBean!!.serialNumber
        )
        serverThumbTime = VideoSharePreManager.getInstance().getThumbImgLastServerFreshTime(
            deviceBean!!.serialNumber
        )
        // A server thumbnail newer than the local one is read from the download directory, under
        // the MD5 of the serial number plus ".jpg". If that file cannot be loaded, the local cache
        // and then the default resource are tried.
        if (serverThumbTime > localThumbTime) {
            val path = ImageDownloader.getThumbImgDir(activity) + Md5Utils.md5(deviceBean?.serialNumber) + ".jpg"
            val bitmap = BitmapUtils2.getBitmap(path)
            if (bitmap != null) {
                thumbBitmap = bitmap
                mThumbImgTime = serverThumbTime
                return
            }
        }
        // A bitmap already held is kept. The local cache and default cover are only loaded when
        // nothing is set yet.
        if (thumbBitmap == null) {
            thumbBitmap = getCacheThumbImg(deviceBean?.serialNumber ?: "")
            mThumbImgTime = localThumbTime
            if (thumbBitmap == null) {
                defaultThumbRid?.let {
                    thumbBitmap = BitmapFactory.decodeResource(
                        getResources(), it
                    )
                }
                // A time of 0 marks that the shown thumbnail is the default resource, or that
                // nothing was loaded.
                mThumbImgTime = 0
            }
        }
    }

    /**
     * AP模式设备：本地websocket已登录时，为播放器设置设备ip和token
     */
    fun initApDeviceSdkBeforeStart(): Boolean {
        LogUtils.d(logTag, "initApDeviceSdkBeforeStart---")
        // Non-AP devices need no setup and always return true. AP devices return whether the local
        // websocket is logged in for userSn.
        if (deviceBean?.mApType == true) {
            LogUtils.d(logTag, "initApDeviceSdkBeforeStart---is ap--usersn:${deviceBean?.userSn}")
            val isLogined =
                LocalWebSocketClient.INSTANCE.isLogined(deviceBean?.userSn)
            // The player must be a WebrtcPlayerWrap and mIp must be non-null, otherwise the cast
            // or !! throws. The IP and user id are set before the token.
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


    open fun onDestroy() {
    }

    open fun isFullScreen(): Boolean {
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

    /**
     * Unlike setCurrentState, this is overridable and logs after notifying the controller.
     */
    open fun updateCurrentState(state: Int) {
        this.currentState = state
        controller?.updateCurrentState(state)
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
        // True when share views exist or PiP is enabled.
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

        // Volume button visibility is driven through the pause UI.
        showPauseUI(show)
    }

    open fun setDoorbellModel(isDoorbell: Boolean) {}

    open fun setDeviceBean(deviceBean: DeviceBean, layoutId: Int) {}

    open fun dynamicPictureDownSize(): Boolean {
        // Any one of low density, low memory, or the out-fit visual check turns on downsizing.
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
        // The default returns -1, not null.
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
        this.currentState = state
        LogUtils.d(logTag, "setCurrentState: $currentState")
        this.controller?.updateCurrentState(state)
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
        return segmentation
    }

    open fun liveSelfTrack(eventKey: String, vararg params: Pair<String, Any>) {
        val mapOf = mutableMapOf<String, Any>()
        // Base fields go in first, so any caller param with the same key overwrites them.
        withLiveTrackBase(mapOf)
        val params2Map = params.toMap()
        mapOf.putAll(params2Map)
        EventTracker.getShared().track(eventKey, mapOf)
    }

    // 两次截图时间差
    protected fun captureSpaceLimit(diff: Long?): Boolean {
        // The elvis binds tighter than the comparison, so this reads (diff ?: 0) <= 180000. A null
        // diff counts as 0 and passes. 180 * 1000 ms is three minutes, so 179999 passes and 180001
        // fails. Passing also clears the stored capture timestamp.
        if (diff ?: 0L <= 180 * 1000L) {
            lastCaptureActionReport = 0L
            return true
        } else {
            return false
        }
    }

    fun captureClickActionReport(isUser: Boolean) {
        // Location 2 is used when classNameTag contains "simplePlayer", otherwise 3.
        val location = if (classNameTag.contains("simplePlayer")) 2 else 3
        this.captureClickActionReport(isUser, location, null)
    }
    /**
     * A non-null videoRatio sends only the click event with the ratio label and returns early,
     * leaving lastCaptureActionReport untouched.
     */
    fun captureClickActionReport(isUser: Boolean, location: Int, videoRatio: Double?) {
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
        // A non-user call stamps the current time. The next user call reports the milliseconds
        // since that stamp and then clears it back to 0.
        if (isUser) {
            HubbleSelfTrack.scrolledReport(
                "player_capture_thumbnail_expose", isUser, "suspendWindow", System.currentTimeMillis() - lastCaptureActionReport
            )
            lastCaptureActionReport = 0L
        } else {
            lastCaptureActionReport = System.currentTimeMillis()
        }
    }
    /**
     * 0 means no pending non-user capture stamp. The field may sit below the methods that use it
     * because Kotlin property order does not limit access.
     */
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
}
