package com.ai.addxvideo.addxvideoplay

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.util.HandlerUtils
import app.util.ToastUtils
import com.a4x.player.A4xCommonEntity
import com.a4x.player.RtcConnection
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.response.BaseResponse
import com.ai.addxbase.ResultListener
import com.ai.addxbase.util.AppFuntionHelper
import com.ai.addxvideo.R
import com.ai.addxvideo.addxvideoplay.addxplayer.PlayerListener
import com.ai.settingcore.DeviceSleepPlanCore
import com.base.resmodule.view.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.webrtc.PeerConnection
import rx.subscriptions.CompositeSubscription

abstract class AddxBaseVideoView :
    FrameLayout, AddxPlayerBase, PlayerListener, View.OnClickListener, View.OnTouchListener {


    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        fadeOut = AddxViewTask(this, 7)
        initAttributes(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        fadeOut = AddxViewTask(this, 0)
        initAttributes(context, attributeSet)
    }


    /**
     * 1000 ms × 60 × 10 = 600000 ms.
     */
    private val createTime = 1000 * 60 * 10L //10分钟

    private var counter = 1L

    private val subscription = CompositeSubscription()
    private val coroutineScope: CoroutineScope = MainScope()
    internal val logTag: String = "AddxBaseVideoView"

    private var mute = true
    private var disableCropFrame = true

    private val defaultShowTime = 3500L

    private var resolution: String = A4xCommonEntity.VideoResolution.VIDEO_SIZE_AUTO.value
    private var labelMap: HashMap<Int, String> = HashMap()

    private val fadeOut: AddxViewTask
    private var eventPlayerName = "home_player"

    private var defaultThumbRid: Int? = R.mipmap.live_default_cover

    private var startBtnAction: () -> Unit = {
        stopType = ""
    }

    private var downloadStringBuilder = StringBuilder()

    private var START_SHOW_SPAN = 3000L

    private var stopType = ""

    private var brokeVoiceType: Int = -1

    private val fullLayoutViewGroup: ViewGroup by lazy { FrameLayout(context) }
    private val normalLayoutViewGroup: ViewGroup by lazy { FrameLayout(context) }

    private var rtcConnectionStateObserver: RtcConnection.RtcConnectionStateObserver =
        object : RtcConnection.RtcConnectionStateObserver {
            override fun onState(state: PeerConnection.PeerConnectionState?) {
                LogUtils.d(logTag, "RtcConnectionStateObserver, state:$state")
            }
        }

    private var currentState: Int = 0
    private var currentOpt: Int = 0
    private var previousState: Int = 0
    private var oldOpt: Int = 0

    /**
     * Volatile, so a value written on one thread is seen by others, e.g. when updateSoundIcon runs
     * off the main thread.
     */
    @Volatile
    private var isFullScreen = false
    private var deviceBean: DeviceBean? = null
    private var activity: Activity? = null
    private var soundIcon: ImageView? = null
    private var secondSoundIcon: ImageView? = null

    open fun updateSoundIcon(mute: Boolean) {
        LogUtils.d(
            logTag,
            "updateSoundIcon--dataSourceBean?.liveAudioToggleOn\uff1a${deviceBean?.liveAudioToggleOn}--${soundIcon == null}--$mute---name:${deviceBean?.deviceName}"
        )
        // Full-screen mode uses the same icons for both views. In the normal layout the second
        // icon turns green only in home-guard mode.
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
        // Shift the current values into the previous ones before overwriting them, so the logged
        // and posted transition still holds both the old and the new state.
        previousState = currentState
        oldOpt = currentOpt
        currentOpt = state
        currentState = dataSource
        LogUtils.d(
            logTag,
            "updateStateAndUI--oldState=$previousState  currentState=$dataSource oldOpt===$oldOpt currentOpt===$state---name:${deviceBean?.deviceName}"
        )
        // The fields are updated right away, but the UI change is posted to the main thread, so
        // this may be called from any thread.
        HandlerUtils.mainHandler.post(
            StateUpdateTask(
                this,
                dataSource,
                state
            )
        )
    }
    fun wakeDevice(sn: String) {
        // Devices with mApType set are never woken; the method returns before a loading dialog is
        // shown.
        if (deviceBean?.mApType == true) {
            return
        }
        val loadingDialog = LoadingDialog(activity!!)
        loadingDialog.show()
        //设备睡眠状态进行唤醒
        val subscribeOpen = DeviceSleepPlanCore.getInstance().setSleep(sn,false, object :
            ResultListener<BaseResponse?> {
            override fun onError(code: Int, msg: String?) {
                ToastUtils.showShort(R.string.open_fail_retry)
                loadingDialog.dismiss()
            }

            override fun onSuccess(statusCode: Int, msg: String, baseResponse: BaseResponse?) {
                // Only status code 0 counts as success. On success the dialog goes to
                // fetchDeviceInfo to dismiss; every failure path dismisses it here.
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

    open fun withLiveTrackBase(segmentation: MutableMap<String, Any>): MutableMap<String, Any> {
        // These values go through string templates, so a null field is stored as the text "null"
        // rather than left out.
        segmentation["device_type"] = "${deviceBean?.deviceNetType}"
        segmentation["device_model"] = "${deviceBean?.deviceModel?.modelName}"
        segmentation["display_model"] = "${deviceBean?.displayModelNo}"
        segmentation["serial_number"] = "${deviceBean?.serialNumber}"
        segmentation["firmware"] = "${deviceBean?.firmwareId}"
        // Requires a non-null deviceBean with a non-null isAdmin, or this cast throws.
        segmentation["is_admin"] = deviceBean?.isAdmin as Boolean
        segmentation["live_click_id"] = getLiveClickId()
        segmentation["device_type"] = "${deviceBean?.deviceNetType}"
        segmentation["device_model"] = "${deviceBean?.deviceModel?.modelName}"
        segmentation["display_model"] = "${deviceBean?.displayModelNo}"
        segmentation["serial_number"] = "${deviceBean?.serialNumber}"
        segmentation["firmware"] = "${deviceBean?.firmwareId}"
        segmentation["is_admin"] = deviceBean?.isAdmin as Boolean
        // is_official_sim is only added for 4G devices. It is true when simThirdParty is 0.
        if (deviceBean?.is4GDevice() == true) {
            segmentation["is_official_sim"] = (deviceBean?.simThirdParty == 0)
        }
        return segmentation
    }
}
