package com.ai.addxvideo.addxvideoplay

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.a4x.player.A4xCommonEntity.VideoResolution
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtils
import com.belvovia.common.utils.ThreadPools
import com.belvovia.common.utils.Utils
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.CommandRunnable
import com.ai.addxbase.DeviceCacheManager
import com.ai.addxbase.VideoSharePreManager
import com.ai.addxvideo.addxvideoplay.addxplayer.ErrorMessages
import com.ai.addxvideo.addxvideoplay.addxplayer.PlayerListener
import report.LiveReportHolder
import app.util.DateLogUtils
import app.util.LocalCoverBitmapCache

abstract class AddxBaseVideoView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), AddxVideoControl, PlayerListener, View.OnClickListener, View.OnTouchListener {
    internal lateinit var logTag: String
    private var errorReportPending = false
    private var errorCode = 0
    private var mThumbImgTime: Long = 0
    private var thumbBitmap: Bitmap? = null
    private var mLocalThumbTime: Long = 0
    lateinit var downloadStringBuilder: StringBuilder
    private var brokeVoiceType = 0

    private var deviceBean: DeviceBean? = null

    fun resetStateAndUI() {
        // Re-registers this view as a player listener before resetting state.
        iAddxPlayer?.addListener(this@AddxBaseVideoView)
        updateStateAndUI(0, 0)
    }

    /**
     * Resets the live resolution to 720p, only for G0 devices.
     */
    internal open fun resetResolutionForG0() {
        // Does nothing when no device or model is set.
        deviceBean?.let { bean ->
            bean.deviceModel?.run {
                if (isG0()) {
                    VideoSharePreManager.getInstance().setLiveRatio(bean, VideoResolution.VIDEO_SIZE_1280x720.value)
                }
            }
        }
    }

    open fun setCacheThumbImg(frame: Bitmap) {
        // Integer division truncates, e.g. 1700000000123 / 1000 = 1700000000.
        mLocalThumbTime = DateLogUtils.instance.getUTCTime() / 1000
        LogUtils.d(logTag, "setCacheThumbImg--mLocalThumbTime:$mLocalThumbTime")
        // Throws when no device is bound, so the cover bitmap below is cached only after this
        // succeeds.
        VideoSharePreManager.getInstance().setThumbImgLocalLastFresh(deviceBean!!.serialNumber, mLocalThumbTime)
        LocalCoverBitmapCache.instance.putLocalCoverBitmap(deviceBean?.serialNumber ?: "", frame)
    }

    fun saveMuteState(mute: Boolean) {
        // Nothing is saved when the cache holds no entry for this serial number.
        DeviceCacheManager.getInstance().get(deviceBean!!.serialNumber)?.run {
            needMute = mute
            DeviceCacheManager.getInstance().update(this)
        }
    }

    open fun setBrokeVoice(type: Int) {
        brokeVoiceType = type
        // The type is stored even when no player exists yet.
        iAddxPlayer?.changeVoice(brokeVoiceType)
    }

    open fun reportLiveClickEvent(type: String) {
        LogUtils.d(logTag, "reportLiveClickEvent======---name:" + deviceBean?.deviceName)
        val data = HashMap<String, Any?>()
        data["live_id"] = ""
        data["connect_device"] = deviceBean?.serialNumber
        data["button_type"] = type
        data["is_open_vpn"] = NetworkUtils.isVPNConnect(Utils.getApp())
        val reporter = LiveReportHolder.get()
        val segmentation = reporter.getSegmentation(LiveReportHolder.Keys.LIVE_CLICK)
        segmentation.putAll(data)
        reporter.reportEvent(segmentation)
    }


    open fun saveScreenShot(frame: Bitmap) {
        setCacheThumbImg(frame)
        // Must follow setCacheThumbImg, which is what sets mLocalThumbTime; reversing the order
        // would store the previous time.
        mThumbImgTime = mLocalThumbTime
        this.thumbBitmap = frame
    }

    fun reportLiveErrorToS3() {
        if (errorReportPending) {
            // Runs on the cached pool, keeping the upload off the calling thread.
            ThreadPools.CACHED_POOL.execute(CommandRunnable(8))
        }
        // Cleared whether or not a report was queued, so repeated calls send at most one report
        // per pending error.
        errorReportPending = false
    }

    open fun reportLiveReconnectClickEvent() {
        LogUtils.d(logTag, "reportLiveReconnectClickEvent======---name:" + deviceBean?.deviceName)
        val data = HashMap<String, Any?>()
        data["live_id"] = ""
        data["connect_device"] = deviceBean?.serialNumber
        data["property_error_code"] = errorCode.toString()
        data["error_msg"] = ErrorMessages.getErrorMsg(errorCode)
        data["is_open_vpn"] = NetworkUtils.isVPNConnect(Utils.getApp())
        val reporter = LiveReportHolder.get()
        val segmentation = reporter.getSegmentation(LiveReportHolder.Keys.LIVE_RECONNECT_CLICK)
        segmentation.putAll(data)
        reporter.reportEvent(segmentation)
    }

}
