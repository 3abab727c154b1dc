package com.ai.addxvideo.addxvideoplay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.belvovia.common.utils.ActivityUtils
import com.belvovia.common.utils.BitmapUtils2
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.OrientationUtils
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxvideo.R
import com.ai.addxvideo.addxvideoplay.addxplayer.PlayerListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

abstract class AddxBaseVideoView : FrameLayout, AddxVideoControl, PlayerListener,
        View.OnClickListener, View.OnTouchListener {
    private var activity: Activity? = null
    private var controller: VideoViewListener? = null
    private var showMagicPix = false

    /**
     * 挂件在自身布局中的容器，用于当全屏时，挂件移出来，退出全屏时，挂件再加到这里
     */
    private var mThisVideoViewParentInNormalLayout: ViewGroup? = null
    private var thumbImage: ImageView? = null
    private var mSystemUiVisibility = 0
    @Volatile
    private var changgingRatio = false
    private var isPrepared = false
    private var coroutineScope2: Job? = null

    /**
     * 长连接计时时长
     */
    private val createTime: Long

    //Log的TAG标识
    private val logTag: String

    /**
     * 设备信息
     */
    var deviceBean: DeviceBean?= null
    private var errorCode = 0

    var errorLayout: ViewGroup? = null
    private var loadingLayout: LinearLayout? = null
    var renderView: SurfaceView? = null
    private var renderContainer: ViewGroup? = null//画面容器
    private var mute = false

    private var mRecordAndShotLL: ViewGroup? = null //录制小红点和拍照图标的容器

    private val fadeOut: Runnable

    @Volatile
    private var isFullScreen = false //是否全屏
    private fun startCountdown() {
        // The countdown runs only for 4G devices, or when deviceBean is still null; other devices
        // keep the live stream with no time limit.
        if (deviceBean != null && !deviceBean!!.is4GDevice()) return
        // Cancel any earlier countdown so only one timer can stop the stream.
        coroutineScope2?.cancel()
        coroutineScope2 = scope.launch {
            val longLiveDurationTimer: Long = createTime
            var remainingTime = longLiveDurationTimer
            // Ticks once per second and ends early when playback stops or isPrepared is set, which
            // also restores the render layout.
            while (remainingTime > 0 && isActive) {
                if (!isPlaying()) {
                    return@launch
                }
                // Example: remainingTime 70500 gives leftTime 70, so m = 1 and s = 10.
                val leftTime = remainingTime / 1000
                val m = (leftTime / 60).toInt()
                val s = (leftTime % 60).toInt()
                LogUtils.d("TTTTTT", "longLiveDurationTimer =$m:$s")
                if (isPrepared) {
                    restoreRenderLayout()
                    return@launch
                }
                // Integer division truncates the seconds, so exactly one tick reads 0:10 and the
                // tip is shown once.
                if (m == 0 && s == 10) {
                    showLongLiveTipLayout()
                }
                delay(1000)
                remainingTime -= 1000
            }
            // Only a countdown that ran to zero gets here; a cancelled job skips the auto stop and
            // its tracking event.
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
        // Requires activity to be set; a null activity throws here.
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
        LogUtils.d(logTag,"backToNormal---name:${deviceBean?.deviceName}")
        backToNormalClosePopu()
        // Repeated calls are harmless: outside fullscreen only the popup is closed.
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
        fromNotify = false
        changgingRatio = false
        // The content root's other children are made visible again before this view leaves it.
        val contentFrameLayout = activity!!.findViewById<View>(android.R.id.content)
                as ViewGroup

        if (contentFrameLayout.childCount > 0) {
            val count = contentFrameLayout.childCount
            for (i in 0 until count) {
                val child = contentFrameLayout.getChildAt(i)
                child?.visibility = VISIBLE
            }
        }
        contentFrameLayout.removeView(this@AddxBaseVideoView)
        // The render view is detached, the layout is restored, and the view is re-added below with
        // MATCH_PARENT so it fills the normal-size container.
        renderContainer?.removeView(renderView)
        restoreRenderLayout()
        // addView throws if the view already has a parent, so add it only when it is not already
        // in its normal container.
        if (parent != mThisVideoViewParentInNormalLayout) {
            mThisVideoViewParentInNormalLayout?.addView(this@AddxBaseVideoView)
        }
        renderView?.let { renderContainer?.addView(it,LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)) }
        // Restart the hide timer for visible controls so they fade after the normal-mode delay.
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
        if (deviceBean!!.isDeviceSleep()) {
            //外部状态控制
            if (this.needShowSleepState()) return false
            //设备
            if (!deviceBean!!.isDeviceSleep()) return false
        }
        // A firmware update, forced OTA, low-power shutdown or key shutdown each rule out playing.
        val canTryShowPoster = if (deviceBean!!.isFirmwareUpdateing()) {
            false
        } else if (deviceBean!!.needForceOta()) {
            false
        } else if (deviceBean!!.isShutDownLowPower()) {
            false
        } else !deviceBean!!.isShutDownPressKey()
        return canTryShowPoster
    }


    /**
     * 加载本地图片并做MagicPix处理
     */
    open fun changeThumbImgToServiceImgAnimtor(path: String) {
        // The holder lets the MagicPix callback replace the bitmap; a null load skips the callback
        // and keeps the current thumbnail.
        val _bitmap: Ref.ObjectRef<Bitmap> = Ref.ObjectRef()
        val bitmap = BitmapUtils2.getBitmap(path)
        _bitmap.element = bitmap
        bitmap?.let {
            MagicPixTransformation.getMagicPixBitmap(showMagicPix, it) { magicPixBitmap ->
                _bitmap.element = magicPixBitmap
                thumbImage?.setImageBitmap(_bitmap.element)
            }
        }
    }
}
