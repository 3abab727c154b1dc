/*
 * Routes clicks on the live video view's controls to actions on that view, choosing the action
 * from an integer fixed when the listener is built. One listener class serves every control: each
 * instance holds the view and its action id, and onClick runs the matching branch. Most branches
 * call methods on the view, on its optional video callback, or open another page. The voice-change
 * branch (15) registers new listeners with ids 17 to 21, so those ids only act once branch 15 has
 * run. Any id with no branch of its own, including 21, falls to the closing branch.
 */
package com.ai.addxvideo.addxvideoplay

import android.view.View
import app.prefs.AppPrefs
import com.a4x.paymentcore.track.payClickTrack
import com.a4x.tracker_core.SpmEventType
import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.ActivityJumper
import com.ai.addxbase.BaseSdk
import com.ai.addxbase.VideoSharePreManager
import com.ai.addxbase.VipAndLiveEventCallback
import com.ai.addxbase.bluetooth.LocalWebSocketClient
import com.ai.addxvideo.R

/**
 * Several instances can share one view; only actionId tells them apart, so the same id always
 * triggers the same branch.
 */
class LiveViewClickListener(@JvmField val liveView: LiveAddxVideoView, @JvmField val actionId: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (actionId) {
            // 魔影图标
            0 -> {
                // The magic-pix dialog opens only when all three hold: the preference flag is set,
                // the SDK reports weak support, and magic pix is not yet enabled. For example,
                // with the flag and weak support true but magic pix already enabled, the icon is
                // updated instead.
                if (AppPrefs.getInstance(liveView.context).magicPixWeakSupportPop &&
                    BaseSdk.getInstance().isWeakSuportVideoMagicPix() &&
                    !liveView.isMagicPixEnable()
                ) {
                    liveView.showMagicPixDialog()
                } else {
                    liveView.updateMagicPixIcon()
                }
            }

            1 -> liveView.reconnect()
            2 -> {
                liveView.showBrokeVoiceWindow()
            }

            3 -> {
                liveView.toggleRecording()
            }

            4 -> {
                liveView.toggleFullScreen()
            }

            // 长时间直播提醒
            5 -> {
                // The tips panel is hidden before the countdown is reset; if the panel is not in
                // the layout, the safe call skips it.
                liveView.findViewById<View>(R.id.ll_long_live_tips)
                    ?.visibility = View.GONE

                // 用户选择了“停留”
                liveView.stayLiveAndResetCountdown("stay")
                // 在 UI 类中打点（需要带上 spmB/C/D 和耗时）
                val duration =
                    System.currentTimeMillis() - liveView.liveRenderStartTime
                // The duration is milliseconds since liveRenderStartTime, sent as text; a render
                // start at 1000 and a click at 61000 gives "60000".
                liveView.liveViewTrack(
                    SpmEventType.CLK,
                    "spmB" to "home_page",
                    "spmC" to "device_live_portrait_block",
                    "spmD" to "live_auto_stop_reminder",
                    "total_streaming_duration" to duration.toString(),
                )
            }

            // 跳转到资源库
            6 -> {
                // Because of the safe call, dataSourceBean!! is only evaluated when mVideoCallBack
                // is non-null, so a null bean throws only in that case. The library flag is then
                // set under the bean's serial number.
                liveView.mVideoCallBack?.toLibrary(liveView.dataSourceBean!!)
                VideoSharePreManager.getInstance()
                    .setLiveHeaderLibraryStatusClickFlag(liveView.dataSourceBean?.serialNumber, true)
            }

            // AP 设备：已登录则进入回放，否则先连接设备
            7 -> {
                // Comparing with true sends a null bean or a null mApType to the plain playback
                // jump in the else branch.
                if (liveView.dataSourceBean?.mApType == true) {
                    if (LocalWebSocketClient.INSTANCE.isLogined(liveView.dataSourceBean?.userSn!!)) {
                        // Playback is stopped first when it is running or still preparing, so that
                        // it is not left running when the playback page opens.
                        if (liveView.isPlaying || liveView.isPrepareing) {
                            liveView.stopPlay()
                        }
                        ActivityJumper.jumpToPlayback(liveView.activityContext, liveView.dataSourceBean)
                    } else {
                        liveView.mVideoCallBack?.toConnectApDevice(liveView.dataSourceBean?.userSn!!)
                    }
                } else {
                    ActivityJumper.jumpToPlayback(liveView.activityContext, liveView.dataSourceBean)
                }
            }

            // 分享
            8 -> {
                // Both values are asserted non-null, so a missing context or bean throws before
                // the share callback runs.
                ActivityJumper.jumpToSharePage(liveView.activityContext!!, liveView.dataSourceBean!!)
                liveView.mVideoCallBack?.toShare(liveView.dataSourceBean!!)
            }

            // 设置
            9 -> {
                liveView.setting()
            }

            // VIP
            10 -> {
                liveView.mVideoCallBack?.onToPurchaseProductPage(v)
                // The click is tracked even when no callback is set.
                v.payClickTrack()
            }
            // 关闭音频弹窗
            11 -> {
                // 用户操作：关闭音频弹窗 → 视为继续观看
                liveView.stayLiveAndResetCountdown()
                // The order of checks matters. A false toggle shows the admin dialog for admins
                // and the other dialog for everyone else. A null or true toggle skips both dialogs
                // and goes on to the mute change.
                if (liveView.dataSourceBean?.liveAudioToggleOn != null && liveView.dataSourceBean?.liveAudioToggleOn != true && liveView.dataSourceBean?.isAdmin() == true) {
                    liveView.adminShowToOpenReceiveVoiceDialog()
                    return
                }

                if (liveView.dataSourceBean?.liveAudioToggleOn != null && liveView.dataSourceBean?.liveAudioToggleOn != true) {
                    liveView.showToOpenReceiveVoiceDialog()
                    return
                }

                // In full screen, this branch leaves the mute state unchanged.
                if (!liveView.mIsFullScreen) {
                    liveView.setMuteState(!liveView.mute)
                }
            }

            12 -> {
                liveView.onEventPlayback()
            }

            13 -> {
                liveView.onTimeShiftClick()
            }

            // 灯光
            14 -> {
                liveView.stayLiveAndResetCountdown()
                liveView.light(VipAndLiveEventCallback(17))
            }

            // 变声
            15 -> {
                LogUtils.d("LiveAddxVideoView", "PRE_CHANGE_VOICE_TYPE-------")
                liveView.stayLiveAndResetCountdown()
                // The voice panel replaces the mic, options and more controls. Its five buttons
                // then get listeners 17 to 21, and these are set again on each click of this
                // button.
                liveView.findViewById<View>(R.id.rl_rocker_and_mic_container)?.visibility = View.GONE
                liveView.findViewById<View>(R.id.other_opt)?.visibility = View.GONE
                liveView.findViewById<View>(R.id.cl_change_voice_container)?.visibility = View.VISIBLE
                liveView.findViewById<View>(R.id.more)?.visibility = View.GONE
                // 正常
                liveView.findViewById<View>(R.id.change_voice_normal)
                    ?.setOnClickListener(LiveViewClickListener(liveView, 17))
                // 大叔
                liveView.findViewById<View>(R.id.change_voice_uncle)
                    ?.setOnClickListener(LiveViewClickListener(liveView, 18))
                // 阿姆尔
                liveView.findViewById<View>(R.id.change_voice_animor)
                    ?.setOnClickListener(LiveViewClickListener(liveView, 19))
                // 仿妹子
                liveView.findViewById<View>(R.id.change_voice_girl)
                    ?.setOnClickListener(LiveViewClickListener(liveView, 20))
                // 关闭
                liveView.findViewById<View>(R.id.close_change_voice_root)
                    ?.setOnClickListener(LiveViewClickListener(liveView, 21))
            }

            // 魔影
            16 -> {
                // Same condition as branch 0, but the live countdown is reset first.
                liveView.stayLiveAndResetCountdown()
                if (AppPrefs.getInstance(liveView.context).magicPixWeakSupportPop &&
                    BaseSdk.getInstance().isWeakSuportVideoMagicPix() &&
                    !liveView.isMagicPixEnable()
                ) {
                    liveView.showMagicPixDialog()
                } else {
                    liveView.updateMagicPixIcon()
                }
            }

            17 -> {
                liveView.changeVoiceNormal()
            }

            18 -> {
                liveView.changeVoiceUncle()
            }

            19 -> {
                liveView.changeVoiceAnimor()
            }

            20 -> {
                liveView.changeVoiceGirl()
            }

            // 关闭变声
            else -> {
                // Reached for id 21 from the voice panel's close button, and for any other id that
                // matches no branch.
                liveView.closeChangeVoice()
            }
        }
    }
}
