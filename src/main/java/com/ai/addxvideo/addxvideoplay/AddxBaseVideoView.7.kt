package com.ai.addxvideo.addxvideoplay

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import util.ToastUtils
import com.a4x.tracker_core.SpmEventType
import com.a4x.tracker_core.Tracker
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.bluetooth.LocalWebSocketClient
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbase.permission.PermissionHelper
import com.ai.addxvideo.R
import com.ai.addxvideo.addxvideoplay.addxplayer.PlayerListener

abstract class AddxBaseVideoView constructor(context: Context) : FrameLayout(context),
    AddxVideoControl, PlayerListener, View.OnClickListener, View.OnTouchListener {

    private var currentState = 0
    private var mute = false
    private var controller: DataChannelWrapper? = null
    private var deviceBean: DeviceBean? = null
    private var activity: Activity? = null
    private var recordIcon: ImageView? = null

    /**
     * 正在录像中
     */
    @Volatile
    private var isRecording = false

    /**
     * 播放结束的原因
     */
    private var stopType: String? = null

    @JvmField
    var logTag: String = ""

    /**
     * Base fields are written first, so a caller's params with the same key override them.
     */
    open fun liveViewTrack(spmType: SpmEventType, vararg params: Pair<String, Any>) {
        val segmentation = mutableMapOf<String, Any>()
        withLiveTrackBase(segmentation)
        segmentation.putAll(params)
        Tracker.postTrack(View(MyApp.getInstance()), spmType, segmentation)
    }

    open fun magicPixStatus(status: Int) {
        LogUtils.df(logTag, "magicPixStatus--------->$status")
    }

    override fun onClick(view: View?) {
        LogUtils.d(logTag, "onClick-------${deviceBean!!.serialNumber}")
        when (view?.id) {
            R.id.start -> {
                // Registers this view for player callbacks before any start or stop below.
                getIAddxPlayer()?.addListener(this)
                LogUtils.d(logTag, "onClick------start------name:${deviceBean?.deviceName}")
                if (deviceBean?.mApType == true) {
                    // AP-mode devices need a logged-in local socket session for userSn. Without
                    // one, the click only starts the connection and returns, so a second press is
                    // needed to play.
                    if (!LocalWebSocketClient.INSTANCE.isLogined(deviceBean?.userSn!!)) {
                        controller?.toConnectApDevice(deviceBean?.userSn!!)
                        return
                    }
                }
                // onClickStart runs on every start-button press, but its result only matters when
                // not playing. It must be true before playback starts.
                val result = controller?.onClickStart(view, deviceBean!!)
                if (isPlaying()) {
                    // Set before stopPlay so the stop is reported as caused by the end button.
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

                // Layout returns to normal before the controller handles back.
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
                        object : PermissionHelper.PermissionCallback {
                            override fun onGranted() {
                            }

                            override fun onDenied() {
                            }
                        }
                    )
                } else {
                    ToastUtils.showShort(R.string.live_not_start)
                }
            }

            R.id.iv_sound -> {
                LogUtils.d(logTag, "onClick------iv_sound--dataSourceBean?.liveAudioToggleOn:${deviceBean?.liveAudioToggleOn}---name:${deviceBean!!.deviceName}")
                // Only an explicit false blocks audio. A null toggle lets mute flip. Admins get a
                // different dialog from other users.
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
                // Screenshots are refused while recording or while the record icon is disabled,
                // and the refusal is reported.
                if (isRecording || !recordIcon?.isEnabled!!) {
                    ToastUtils.showShort(R.string.cannot_take_screenshot)
                    reportScreenShotEvent("recording can not shot", false)
                } else {
                    PermissionHelper.requestStorageePermission(
                        activity,
                        R.string.android_storage_perm_screenshot,
                        object : PermissionHelper.PermissionCallback {
                            override fun onGranted() {

                            }

                            override fun onDenied() {
                            }
                        }
                    )
                }
            }
        }
    }
}
