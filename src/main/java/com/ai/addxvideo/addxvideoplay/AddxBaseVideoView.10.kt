package com.ai.addxvideo.addxvideoplay

import android.app.Activity
import android.text.TextUtils
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.a4x.player.RtcConnection
import com.a4x.player.StationParams
import com.belvovia.common.utils.FileUtils
import com.belvovia.common.utils.ImageDownloader
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.Md5Utils
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.BaseSdk
import com.ai.addxbase.VideoSharePreManager
import com.ai.addxvideo.R
import com.ai.addxvideo.addxvideoplay.addxplayer.LiveManagerInstance
import com.ai.addxvideo.addxvideoplay.addxplayer.LivePlayer
import com.ai.addxvideo.addxvideoplay.addxplayer.PlayerListener
import com.ai.addxvideo.addxvideoplay.addxplayer.WebrtcPlayerWrap
import com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer.AddxGLSurfaceView
import com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer.AddxIjkVideoPlayer
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class AddxBaseVideoView : FrameLayout, AddxPlayerBase, PlayerListener, View.OnClickListener,
    View.OnTouchListener {

    @Volatile
    private var isFullScreen = false
    private var isPrepared = false
    private var mute = false

    var errorCode = 0

    /**当前播放的地址视频源*/
    private var deviceBean: DeviceBean? = null
    var currentState = 0
    private var activity: Activity? = null
    var controller: VideoViewListener? = null


    var renderView: SurfaceView? = null

    var errorLayout: ViewGroup? = null
    var renderContainer: ViewGroup? = null
    var lastTouchTime = 0L

    private var serverThumbTime = 0L
    private var localThumbTime = 0L

    private val coroutineScope: CoroutineScope = MainScope()

    internal val logTag = ""

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        hideNavKey()
        if (v?.id == renderView?.id) {
            // Touches on the render view are handled only while currentState is 2; in any other
            // state they are returned unhandled so other listeners can take them.
            if (currentState != 2) {
                return false
            }
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Claiming ACTION_DOWN is what makes the view receive the matching ACTION_UP.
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

    /**
     * 暂停，处理UI状态及播放器状态
     */
    open fun onVideoPause(player: LivePlayer?) {
        // A cancelled MainScope cannot start new coroutines, so nothing launched on it later in
        // this view's life will run.
        coroutineScope.cancel()
        LogUtils.d(logTag, deviceBean?.serialNumber + "----------onVideoPause-------name:" + deviceBean?.deviceName)
        // UI changes are posted to the shared handler instead of being made inside this callback.
        AppHolder.HandlerHolder.handler.post(AddxViewTask(this, 5))
        controller?.onStopPlay()
    }


    override fun onVideoSizeChanged(player: LivePlayer, videoOrientationStr: String?) {
        LogUtils.d(logTag, (deviceBean?.serialNumber + "----onVideoSizeChanged success"))
    }


    open fun preApplyConnectWhenB(connectStatue: Int) {
        if (iAddxPlayer is WebrtcPlayerWrap) {
            // Null counts as "not false", so a missing bean or battery flag stops here; only
            // devices known to have no battery and no AP mode go on.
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
                    isLive = false
                    // The check above returns unless mApType is false, so this is false here.
                    isApMode = deviceBean?.mApType == true
                },
                rtcConnectionCreateCallback
            )
        }
    }

    private var rtcConnectionCreateCallback: RtcConnection.RtcStateObserver? = null

    /**
     * 关键，销毁，重建RenderView
     */
    fun recreateRenderView() {
        // The old surface is removed first. Only the Ijk player gets a new surface; for other
        // players the container stays empty.
        renderContainer?.removeAllViews()
        if (iAddxPlayer is AddxIjkVideoPlayer) {
            renderView = AddxGLSurfaceView(BaseSdk.getInstance().getmContext()).apply {
                // A fresh id is needed because onTouch matches touches by comparing against
                // renderView's id.
                id = View.generateViewId()
            }
            renderView?.setOnTouchListener(this)
            renderContainer?.addView(
                renderView,
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            )
        }

    }

    open fun refreshThumbImgFromService() {
        val thumbImgTime = deviceBean?.thumbImgTime
        val thumbImgUrl = deviceBean?.thumbImgUrl
        // Without both a server time and a URL there is nothing to compare or fetch.
        if (thumbImgTime == null || TextUtils.isEmpty(thumbImgUrl)
        ) {
            LogUtils.d(logTag, "refreshThumbImgFromService---return")
            return
        }
        val thumbImgLastServerFreshTime =
            VideoSharePreManager.getInstance().getThumbImgLastServerFreshTime(deviceBean?.serialNumber)
        // Only a thumbnail newer than both the server and local one already shown replaces it.
        if (thumbImgTime <= serverThumbTime || thumbImgTime <= localThumbTime) {
            return
        }
        val path =
            ImageDownloader.getThumbImgDir(activity) + Md5Utils.md5(deviceBean?.serialNumber) + ".jpg"
        // The cached file is reused only if it was saved for this same server time.
        if (thumbImgTime == thumbImgLastServerFreshTime &&
            FileUtils.isFileExists(path)
        ) {
            LogUtils.d(logTag, "refreshThumbImgFromService---load cache thumb img")
            serverThumbTime = thumbImgTime
            changeThumbImgToServiceImgAnimtor(path)
        } else {
            //download new thumb
            LogUtils.d(logTag, "refreshThumbImgFromService---to download thumb img:$thumbImgUrl")
            FileUtils.createOrExistsDir(ImageDownloader.getThumbImgDir(activity))
            ImageDownloader.downloadImg(thumbImgUrl, path, object : ImageDownloader.DownloadCallback {
                override fun success(filePath: String?, url: String?) {
                    LogUtils.d(logTag, "refreshThumbImgFromService--- download thumb img complete")
                    VideoSharePreManager.getInstance()
                        .setThumbImgServerLastFresh(dataSourceBean?.serialNumber, thumbImgTime, thumbImgUrl)
                    setMServerThumbTime(thumbImgTime)
                    changeThumbImgToServiceImgAnimtor(path)
                }

                // A failed download records nothing, so the next refresh tries again.
                override fun fail(filePath: String?) {
                }
            })
        }
    }

    open fun refreshVideoViewWhenNotPlayingAndPrepareing(bean: DeviceBean) {
        LogUtils.d(logTag, "refreshVideoViewWhenNotPlayingAndPrepareing-------")
        // The player and bean must not be swapped while a stream is playing or starting.
        if (isPlaying() || isPrepareing()) {
            LogUtils.w(logTag, "refreshVideoViewWhenNotPlayingAndPrepareing-------warning---isPlaying() || isPrepareing()")
            return
        }
        if (bean.mApType == true) {
            iAddxPlayer?.setDataSource(bean)
        }
        // The copy below would overwrite the stream protocol; it is restored before the player is
        // looked up, so the same protocol is kept.
        val oldStreamProtocol: String? = deviceBean?.deviceModel?.streamProtocol

        deviceBean?.copyDeviceBeanAllData(bean)
        initVideoRatio()

        deviceBean?.deviceModel?.streamProtocol = oldStreamProtocol //恢复原来的流协议
        iAddxPlayer =
            LiveManagerInstance.getInstance().getPlayer(deviceBean)
        if (iAddxPlayer is WebrtcPlayerWrap) {
            (iAddxPlayer as WebrtcPlayerWrap).setLiveTrackInSdk(false)
        }
        resetStateAndUI()
        onInitOrReloadUi()
        if (deviceBean?.is4GDevice() == true) {
            // For 4G devices the reset is followed by re-applying the state and error code held
            // before it.
            updateStateAndUI(currentState, errorCode)
        }
        refreshThumbImgFromService()
        updateSoundIcon(mute)
    }

    open fun reloadErrorLayout() {
        errorLayout = mAddxVideoContentView.findViewById<ViewGroup>(R.id.layout_error)
        // Clearing first keeps errorView from being added to this layout twice.
        errorLayout?.removeAllViews()
        errorLayout?.addView(errorView)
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
}
