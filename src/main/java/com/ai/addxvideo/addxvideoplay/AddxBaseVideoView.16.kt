package com.ai.addxvideo.addxvideoplay

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.a4x.player.RtcConnection
import com.a4x.player.ScreenshotCallback
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.permission.PermissionHelper
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxbase.view.dialog.CustomLayoutDialog
import com.ai.addxvideo.R
import com.ai.addxvideo.addxvideoplay.addxplayer.LivePlayer
import com.ai.addxvideo.addxvideoplay.addxplayer.PlayerListener
import rx.subscriptions.CompositeSubscription

abstract class AddxBaseVideoView @JvmOverloads constructor(
        context: Context,
        attr: AttributeSet? = null
) : FrameLayout(context, attr), AddxPlayerBase, PlayerListener, View.OnClickListener, View.OnTouchListener {

    /**
     * Volatile so that isFullScreen reads made off the main thread see the latest value.
     */
    @Volatile
    var mIsFullScreen = false

    override val isFullScreen: Boolean
        get() = mIsFullScreen

    override val addxPlayer: LivePlayer?
        get() = iAddxPlayer

    private var errorCode = 0

    @Volatile
    private var isRecording = false
    var currentState: Int = 0
    var mSavePlayState: Int = 0
    private var previousOption = 0
    private var isPrepared = false

    var dataSourceBean: DeviceBean? = null

    open var iAddxPlayer: LivePlayer? = null

    open val mSubscription: CompositeSubscription

    var activityContext: Activity? = null

    var mSystemUiVisibility: Int = 0

    var mVideoCallBack: VideoViewListener? = null

    open var mShowing: Boolean = false

    private val logTag: String
    var dialog: CustomLayoutDialog? = null

    var mute: Boolean

    protected abstract val layoutResId: Int

    // 截图的 ImageView
    var mIvScreenShot: ImageView? = null
    var recordIcon: ImageView? = null
    var recordTimeText: TextView? = null
    var normalSoundBtn: ImageView? = null
    var playBeginTimeRecord: Long = 0
    var playTimeRecordSpan: Long = 0
    var mShowStartTimeSpan: Long = 0
    /**
     * Read-only view of previousOption.
     */
    val currentOpt: Int
        get() = previousOption

    protected val isVideoPrepared: Boolean
        get() = isRecording

    override val playState: Int
        get() = currentState

    // 状态 2：播放中
    override val isPlaying: Boolean
        get() = currentState == 2

    // 状态 1：准备中
    override val isPrepareing: Boolean
        get() = currentState == 1

    /**
     * The base view reports these features as off. Subclasses override them where they apply.
     */
    override val whiteLightOn: Boolean
        get() = false

    override val sportTrackOpen: Boolean
        get() = false

    override val isRinging: Boolean
        get() = false

    override val brokeVoiceType: Int
        get() = mCurrentBrokeVoice

    open lateinit var mAddxVideoContentView: View

    open fun onMicPremissionSuccess() {
    }

    /**
     * Hook for subclasses to read custom attributes. The base does nothing.
     */
    protected open fun initAttributes(context: Context, attr: AttributeSet?) {}
    protected abstract fun getPlayerLayoutId(): Int

    protected open fun onHideNavKey() {
        hideNavKey()
    }

    protected open fun hideNavKeyWithTime(time: Long) {
        hideNavKey()
    }

    private val coroutineScope: kotlinx.coroutines.eooeies_1743164323807_00OO00O0o

    // 包裹截图、录像控制按钮的 ViewGroup
    var mRecordAndShotLL: ViewGroup? = null
    var thumbImage: ImageView? = null

    private var thumbBitmap: Bitmap? = null

    var soundBtn: ImageView? = null
    var fullScreenBtn: View? = null

    var renderView: SurfaceView? = null

    var errorLayout: ViewGroup? = null
    var normalLayout: ViewGroup? = null
    var loadingLayout: LinearLayout? = null
    var freeLicenseLimitView: View? = null

    var ivErrorFlag: ImageView? = null

    var animShotView: LinearLayout? = null

    var ivErrorThumb: ImageView? = null

    var mNetWorkDialog: CommonCornerDialog? = null
    var mThisVideoViewParentInNormalLayout: ViewGroup? = null


    /**
     * Requires mAddxVideoContentView to be initialized on first access. LazyThreadSafetyMode.NONE
     * does no locking, so touch this only from the UI thread. The view found the first time is
     * cached even if the content view is replaced later.
     */
    val fullLayoutViewGroup: View by lazy(LazyThreadSafetyMode.NONE) {
        mAddxVideoContentView.findViewById<View>(R.id.full_layout)
    }

    val normalLayoutViewGroup: View by lazy(LazyThreadSafetyMode.NONE) {
        mAddxVideoContentView.findViewById<View>(R.id.normal_layout)
    }

    var mThumbImgTime = 0L

    var mServerThumbTime = 0L
    var mLocalThumbTime = 0L

    var mIsUserClick = false

    var mClickId: String? = null

    var mIsSplit = false

    var mIsNeedUploadFailLog = false

    /**
     * Readable from outside, but only this class can change it.
     */
    var errorCodeWhenUserClickForCountly = 0
        private set

    var mChangeThumbImgToServiceImgRunnable: Runnable? = null

    @Volatile
    var liveStartTime: Long = 0L

    open var liveClickId: String = ""

    open var needCheck4GVIP: Boolean = true

    open var liveRenderStartTime: Long

    /**
     * 视频 比例
     */
    open var mVideoRatio: String?

    var mCurrentBrokeVoice: Int

    internal open fun isSupportGuide() {
        mVideoCallBack?.isSupportGuide()
    }

    fun getTvDownloadSpeed(): TextView? {
        return tvDownloadSpeed
    }

    var mRtcConnectionCreateCallback: RtcConnection.RtcStateObserver?

    fun getTvUnderLineErrorBtn(): TextView? {
        return tvUnderLineErrorBtn
    }

    open var startBtn: ImageView? = null

    open var mDeviceRatioList: HashMap<Int, String>?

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

    val mFadeOut: Runnable

    val mBitmap: Bitmap?
        get() = thumbBitmap

    open val DEFAULT_SHOW_TIME: Long

    open var disableCropFrame: Boolean

    open var eventPlayerName: String?

    open var defaultThumbRid: Int?

    var downloadStringBuilder: StringBuilder? //下载数据变量段

    var START_SHOW_SPAN: Long
    var mStopType: String?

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
        return savingRecording
    }

    fun requestMicPermission() {
        // activityContext must be set before this is called, or the !! throws a
        // NullPointerException.
        PermissionHelper.requestMicPermission(activityContext!!) {
            onMicPremissionSuccess()
        }
    }

    /**
     * Declared final so subclasses cannot replace the attach behaviour.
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
        // Returns true when this serial number has no entry in the map or its entry is false. Only
        // a stored true hides the OTA update UI. A null serial number is looked up as a null key.
        return mIsClickedNoNeedOtaUpdateMap[dataSourceBean?.serialNumber] == null || !mIsClickedNoNeedOtaUpdateMap[dataSourceBean?.serialNumber]!!
    }

    override fun onDeviceMsgPush(pushType: Int, msg: Any?) {
        // Only push type 1 has an effect, which is showing the auto-switch layout. Every other
        // type is ignored.
        when (pushType) {
            1 -> {
                showAutoSwitchLayout()
            }
            else -> {}
        }
    }

    open fun needScreenShotPrepared() {
        // Only a non-null bitmap from a successful screenshot is saved as the thumbnail. A null
        // bitmap and the error callback leave the existing thumbnail unchanged.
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

    /**
     * Takes a snapshot of the current state. Later changes to currentState do not affect it until
     * this is called again.
     */
    fun savePlayState() {
        this.mSavePlayState = this.currentState
    }

    /**
     * Pairs with savePlayState(). It is true when the snapshot was taken while playing (2) or
     * preparing (1), so callers can tell whether playback should resume.
     */
    fun savePlayStatePlayingOrPrepareing(): Boolean {
        return this.mSavePlayState == 2 || this.mSavePlayState == 1
    }

}
