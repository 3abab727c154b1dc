package com.ai.addxvideo.addxvideoplay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtils
import com.belvovia.common.utils.OrientationUtils
import com.belvovia.common.utils.Utils
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.ActivityJumper
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxvideo.R
import com.ai.addxvideo.addxvideoplay.addxplayer.ErrorMessages
import com.ai.addxvideo.addxvideoplay.addxplayer.LivePlayer
import com.ai.addxvideo.addxvideoplay.addxplayer.PlayerListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/**
 * Base view for live playback. It swaps between a normal and a full-screen layout inside itself
 * and keeps player state in fields, so the state survives each layout reload.
 */
abstract class AddxBaseVideoView @JvmOverloads constructor(
    private val mContext: Context,
) : FrameLayout(mContext), AddxPlayerBase, PlayerListener, View.OnClickListener,
    View.OnTouchListener {

    protected lateinit var  logTag: String

    /**
     * Volatile, so a write made on one thread is seen by any other thread that reads this flag.
     */
    @Volatile
    private var isFullScreen = false

    private var errorCode = 0

    private var fullScreenBtn: View? = null

    private var thumbImage: ImageView? = null

    //  视频截图
    private var mIvScreenShot: ImageView? = null
    private var renderContainer: ViewGroup? = null

    private var normalLayout: ViewGroup? = null
    private var loadingLayout: LinearLayout? = null

    private var freeLicenseLimitView: View? = null
    private var animShotView: LinearLayout? = null
    private var recordIcon: ImageView? = null
    private var recordTimeText: TextView? = null
    private var normalSoundBtn: ImageView? = null   //半屏控制静音按钮
    private var statusText: TextView? = null
    private var tvDownloadSpeed: TextView? = null
    private var soundBtn: ImageView? = null

    // ---------配置参数---------
    private var currentState = 0
    private var mute = false
    private var isPrepared = false
    private var activity: Activity? = null
    private var deviceBean: DeviceBean? = null
    private var addxPlayer: LivePlayer? = null
    private var cornerDialog: CommonCornerDialog? = null

    private var fromNotify = false
    private var thumbBitmap: Bitmap? = null
    private var mThumbImgTime = 0L
    private var serverThumbTime = 0L
    private var changeThumbImgToServiceImgRunnable: Runnable? = null


    // 是否需要提示4G VIP权限，默认开启提醒
    private var needCheck4GVIP = true
    private var currentOpt = 0
    private var coroutineScope2: Job? = null

    private var liveClickId = ""

    // 缩略图渐变动画结束后，保存新的缩略图
    private fun onThumbTransitionEnd(localBitmap: Ref.ObjectRef<Bitmap?>) {
        LogUtils.d(logTag, "changeThumbImgToServiceImgAnimtor--animtor end")
        // The bitmap and its time are saved together, so mThumbImgTime always describes the image
        // held in thumbBitmap.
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
        LogUtils.d(logTag, "changeThumbImgToServiceImgAnimtor----name:" + deviceBean?.deviceName)
        // The first layer is the current thumbBitmap and the second is the new image. thumbBitmap
        // stays the old image until the transition callback runs.
        val drawables = arrayOf<Drawable>(BitmapDrawable(thumbBitmap), BitmapDrawable(localBitmap.element))
        val transitionDrawable = TransitionDrawable(drawables)
        thumbImage?.setImageDrawable(transitionDrawable)
        transitionDrawable.startTransition(500)
        removeCallbacks(changeThumbImgToServiceImgRunnable)
        val runnable = Runnable { onThumbTransitionEnd(localBitmap) }
        changeThumbImgToServiceImgRunnable = runnable
        // The delay equals the 500 ms transition, so thumbBitmap and mThumbImgTime switch to the
        // new image only once it is fully shown.
        AppUtils.handler.postDelayed(runnable, 500L)
    }

    /**
     * 相应的皮肤
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun reloadLayout() {
        // Clear old children first, so only one content view is attached after a reload.
        removeAllViews()
        LogUtils.d(logTag, "reloadLayout---------------mIsFullScreen:$isFullScreen")
        val lay = if (isFullScreen) {
            getFullLayoutViewGroup()
        } else {
            getNormalLayoutViewGroup()
        }
        setMAddxVideoContentView(lay)
        addView(getMAddxVideoContentView())

        reloadErrorLayout()

        // Each layout has its own copies of these views, so every reference is looked up again
        // after each reload.
        thumbImage = getMAddxVideoContentView().findViewById(R.id.thumbImage)
        normalLayout = getMAddxVideoContentView().findViewById(R.id.normal_layout)
        loadingLayout = getMAddxVideoContentView().findViewById(R.id.loading)
        freeLicenseLimitView = getMAddxVideoContentView().findViewById(R.id.free_license_limit_view)
        fullScreenBtn = getMAddxVideoContentView().findViewById(R.id.fullscreen)
        fullScreenBtn?.setOnClickListener(this)
        setStartBtn(getMAddxVideoContentView().findViewById(R.id.start))
        getStartBtn()?.setOnClickListener(this)
        tvDownloadSpeed = getMAddxVideoContentView().findViewById(R.id.tv_download_speed)
        renderContainer = getMAddxVideoContentView().findViewById(R.id.surface_container)

        animShotView = getMAddxVideoContentView().findViewById(R.id.screen_shot_anim) // 半屏 全屏 各一个
        recordIcon = getMAddxVideoContentView().findViewById(R.id.iv_record) // 半屏 全屏 各一个

        mIvScreenShot = getMAddxVideoContentView().findViewById(R.id.iv_screen_shot) // 半屏 全屏 各一个

        recordTimeText = getMAddxVideoContentView().findViewById(R.id.tv_record_time) // 半屏 全屏 各一个

        if (isFullScreen) {
            soundBtn = getMAddxVideoContentView().findViewById(R.id.iv_sound)
            soundBtn?.setOnClickListener(this)
            this.setFullScreenRatio()
            this.setFullScreenListener()
        } else {
            // The normal layout has no iv_sound view, so the sound button kept in normalSoundBtn
            // is used instead.
            soundBtn = normalSoundBtn
            setNormalVideoRatio()
            setNormalListener()
        }
        // This runs after all views are bound. It restores state, mute icon and thumbnail from the
        // fields onto the freshly inflated views.
        onInitOrReloadUi()
        updateStateAndUI(currentState, errorCode)
        updateSoundIcon(mute)
        setThumbImageByPlayState()  // 重新加载，设置图片

        val tvDebug = findViewById<TextView>(R.id.tv_debug)
        // The debug text stays visible only when it exists and the liveDebugStatus pref is on.
        if (tvDebug == null || !AppPrefs.getInstance(context).liveDebugStatus) {
            tvDebug?.visibility = View.GONE
        }
    }

    private fun onRetryClicked() {
        // -10010: 解码不支持时切换为自动分辨率
        if (errorCode == -10010) {
            // The resolution is switched before the restart, so the retry already plays at auto
            // resolution.
            changeAutoResolution()
        }
        startPlayWithNetToastandRecord("retry_btn_clickid_")

        // A status text equal to the reconnect string is reported as a reconnect click. Any other
        // text is reported with the current error's message.
        if (activity?.getString(R.string.reconnect) == statusText?.text) {
            reportLiveReconnectClickEvent()
        } else {
            reportLiveClickEvent(ErrorMessages.getErrorMsg(errorCode = errorCode))
        }
    }



    // --------视频截图、录制（通用）---------

    // 埋点
    internal fun reportScreenShotEvent(error_msg: String? = null, result: Boolean) {
        val segmentation = LiveEventReporter.get().getSegmentation(LiveEventReporter.Events.LIVE_SCREENSHOT)
        segmentation["live_player_way"] = if (isFullScreen) "fullscreen" else "halfscreen "
        segmentation["result"] = result;
        segmentation["is_open_vpn"] = NetworkUtils.isVPNConnect(Utils.getApp())
        // error_msg is added only when one is given. Successful shots usually omit it.
        if (error_msg != null) {
            segmentation["error_msg"] = error_msg
        }
        LiveEventReporter.get().reportEvent(segmentation)
    }

    /**
     * 播放中时取消倒计时任务，重新计时并上报重置方式
     */
    private fun reportPlayStopEvent(resetMethod: String?) {
        // Nothing is reset or reported unless playback is running.
        if (!isPlaying()) {
            return
        }
        isPrepared = false
        coroutineScope2?.cancel()
        resetCountdown()
        // A null or empty resetMethod counts as "click_other_area". Any other value counts as
        // "click_reminder".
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
        setThumbImageInternal(currentState == 5)
    }

    // 主线程中切换为准备中状态
    private fun onPreparingPosted() {
        LogUtils.d(logTag, "AppUtils.handler.post-onPreparing----name:" + deviceBean?.deviceName)
        updateStateAndUI(1, errorCode)
    }

}
