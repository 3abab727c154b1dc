package com.ai.addxvideo.addxvideoplay

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ai.addxvideo.addxvideoplay.CacheHolder
import com.ai.addxvideo.addxvideoplay.HandlerHolder
import com.a4x.player.A4xCommonEntity.VideoResolution
import com.a4x.player.ReportParams
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.request.ReporLiveInterruptEntry
import com.ai.addxbase.VideoSharePreManager
import com.ai.addxvideo.R
import com.ai.addxvideo.addxvideoplay.addxplayer.PlayerListener
import com.ai.settingcore.DeviceManageCore
import com.base.resmodule.view.LoadingDialog

abstract class AddxBaseVideoView(context: Context) : FrameLayout(context), AddxPlayerBase, PlayerListener, View.OnClickListener, View.OnTouchListener {
  private var deviceBean: DeviceBean? = null //当前设备
  private var currentState: Int = 0

  //1、start ui
  private var START_SHOW_SPAN: Long = 0
  private var loadingLayout: LinearLayout? = null
  private var errorLayout: ViewGroup? = null
  private var tvErrorTips: TextView? = null

  private var statusText: TextView? = null
  private var ivErrorExit: ImageView? = null
  private var ivErrorThumb: ImageView? = null
  private var ivErrorFlag: ImageView? = null
  private var startBtnAction: (() -> Unit)? = null
  private var thumbImage: ImageView? = null


  /*录制*/
  private var recordIcon: ImageView? = null
  private var recordTimeText: TextView? = null
  private var mMute = false

  @Volatile
  private var isRecording = false

  @Volatile
  private var isRecordStopping = false

  @Volatile
  private var isFullScreen = false
  private var mRecordAndShotLL: ViewGroup? = null
  private var localThumbTime: Long = 0
  private var freeLicenseLimitView: View? = null

  private var activity: Activity? = null
  private val createTime: Long = System.currentTimeMillis()

  protected val logTag = "AddxBaseVideoView"

  protected fun setVideoTatio() {
    // Requires deviceBean to be set first, because the !! throws otherwise. The saved ratio is
    // read before the device list is parsed, so the checks below can validate it.
    mVideoRatio = VideoSharePreManager.getInstance().getLiveRatio(deviceBean!!)
    BaseLiveHelper.parseRatio(mDeviceRatioList, deviceBean!!) { autoResolutionSwitch ->
      LogUtils.d(logTag, "是否支持自动挡切换------->$autoResolutionSwitch")
      setSupportAutoSwitch(autoResolutionSwitch)
      iAddxPlayer?.autoResolutionSwitchEnable(autoResolutionSwitch)
    }
    if (mDeviceRatioList.isNotEmpty()) {
      //容错处理下
      if (TextUtils.isEmpty(mVideoRatio) || !mDeviceRatioList.containsValue(mVideoRatio)) {
        mVideoRatio = mDeviceRatioList[0]!!
      }
    }
    // This covers an empty device list with no saved ratio, so mVideoRatio is never left empty.
    if (TextUtils.isEmpty(mVideoRatio)) {
      mVideoRatio = VideoResolution.VIDEO_SIZE_AUTO.value
    }
  }

  private var stopType: String? = null //停止播放原因

  protected fun stopRecordVideo() {
    if (isRecording) {
      // A disabled record icon means a stop is already under way, so a repeated tap returns here.
      if (recordIcon?.isEnabled() == false) {//正在调动，不要重复调用这个方法
        LogUtils.d("stopRecordVideo------------没有正在录制或者保存还没有完成")
        return
      }
      if (isRecordStopping) {
        LogUtils.d("stopRecordVideo------------没有正在录制或者保存还没有完成")
        return
      }
      // Both guards are set before stopRecord so that a second call arriving during the save
      // returns early. isRecording is not cleared here.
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
    LogUtils.d(logTag, "changeUIToPlaying, mIsFullScreen= ${isFullScreen}" + "-----name:${deviceBean?.deviceName}")
    thumbImage?.visibility = View.INVISIBLE
    loadingLayout?.visibility = View.INVISIBLE
    errorLayout?.visibility = View.INVISIBLE
    freeLicenseLimitView?.visibility = View.GONE
    // In full screen the start button and the record/shot bar stay hidden. They are shown only in
    // the normal layout.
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

    HandlerHolder.handler.apply {
      // START_SHOW_SPAN starts at 0, which makes the action run on the next handler loop.
      postDelayed(
        DelayedViewActionRunnable(startBtnAction, 3),
        START_SHOW_SPAN
      )
    }
  }

  fun fetchDeviceInfo(sn: String, loadingDialog: LoadingDialog) {
    DeviceManageCore.getInstance().querySingleDeviceInfo(sn, DeviceInfoCallback(loadingDialog, this))
  }

  open fun getCacheThumbImg(sn: String): Bitmap? {
    // The refresh time is keyed by deviceBean's serial number, not by sn, so deviceBean must be
    // non-null.
    localThumbTime =
      VideoSharePreManager.getInstance().getThumbImgLastLocalFreshTime(deviceBean!!.serialNumber)
    return CacheHolder.getInstance()
      .getLocalCoverBitmap(sn)
  }

  open fun getErrorView(): View {
    // With a null root, the layout's own root params take effect only once the view is added to a
    // parent.
    val view = View.inflate(activity, getErrorLayoutId(), null)

    tvErrorTips = view.findViewById(R.id.tv_error_tips)
    ivErrorExit = view.findViewById(R.id.iv_error_exit)
    val settingBack = view.findViewById<ImageView>(R.id.iv_error_setting)
    ivErrorFlag = view.findViewById(R.id.iv_error_flag)
    tvErrorButton = view.findViewById(R.id.tv_error_btn)
    tvErrorButtonLeft = view.findViewById(R.id.tv_error_btn_left)
    statusText = view.findViewById(R.id.tv_underline_error_btn)
    ivErrorThumb = view.findViewById(R.id.iv_error_thumb)

    // Codes 0 to 4 tell AddxClickListener which error control was tapped.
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
    val reportInterruptEntry = ReporLiveInterruptEntry()
    // endWay is set before getNewLiveReportData fills the remaining fields.
    reportInterruptEntry.endWay = stopType
    getNewLiveReportData(false, reportInterruptEntry, oo)
    return reportInterruptEntry
  }
}
