/*
 * Passes player callbacks from the camera list's video views back to CameraFragment, and extends
 * NoOpVideoPlayCallback so unhandled events stay no-ops. Outside split mode, play-state changes
 * adjust the list's bottom padding, and each change keeps the screen on only while some player is
 * preparing or playing. Navigation callbacks open the device settings, floodlight settings,
 * library page or purchase page. Start, error-tip and underline clicks all go through
 * onClickStartBtn.
 */
package com.ai.guard.vicohome.modules.home

import android.content.Intent
import android.view.View
import com.payment.PayOprationHelper
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker
import com.belvovia.common.utils.DensityUtils
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.WakeLockManager
import com.ai.addxsettings.ui.DeviceSettingActivity
import com.ai.addxsettings.ui.FloodLightSettingActivity
import com.ai.addxvideo.addxvideoplay.AddxPlayerBase
import com.ai.addxvideo.addxvideoplay.NoOpVideoPlayCallback
import com.ai.guard.vicohome.modules.HomeActivity
import com.blankj.rxbus.RxBus

class CameraVideoListener internal constructor(private val fragment: CameraFragment) : NoOpVideoPlayCallback() {

    override fun onBackPressed() {
        // In split mode the bottom padding is left as it is.
        if (!fragment.splitMode) {
            fragment.relayoutDeviceListBottomPadding()
        }
    }

    override fun onClickErrorTip(view: View?, addxDevSN: DeviceBean): Boolean {
        return fragment.onClickStartBtn(addxDevSN)
    }

    override fun onClickStart(view: View?, addxDevSN: DeviceBean): Boolean {
        return fragment.onClickStartBtn(addxDevSN)
    }

    override fun onClickUnderline(view: View?, addxDevSN: DeviceBean): Boolean {
        return fragment.onClickStartBtn(addxDevSN)
    }

    override fun onFullScreenStateChange(isFullScreen: Boolean, bookBean: DeviceBean) {
        // Split mode keys views with an issplit_ prefix, so serial ABC is looked up as
        // issplit_ABC. Going full screen dismisses activity dialogs through RxBus and stops every
        // other preparing or playing view.
        val videoView = fragment.deviceAdapter?.getVideoView(if (fragment.splitMode) "issplit_" + bookBean.serialNumber else bookBean.serialNumber)
        if (isFullScreen) {
            RxBus.getDefault().post(Any(), "EVENT_DISMISS_ACTIVITY_DIALOG")
            fragment.deviceAdapter?.stopOtherPrepraingOrPlayingView(videoView)
        }
    }

    override fun onPlayStateChanged(playState: Int, videoQuality: Int) {
        // Padding changes only outside split mode and only while no view is full screen: state 2
        // recomputes it, and any other state fixes it at 120dp.
        if (!fragment.splitMode && fragment.deviceAdapter?.getFullScreenVideoView() == null) {
            if (playState == 2) {
                fragment.relayoutDeviceListBottomPadding()
            } else {
                fragment.coverView!!.setPaddingRelative(0, 0, 0, DensityUtils.dp2px(120F))
            }
        }
        try {
            // A null adapter makes the !! throw, and the catch below logs it, so the screen-on
            // state stays unchanged.
            if (fragment.deviceAdapter?.hasCurrentPlayingOrPreparingPlayerView()!!) {
                WakeLockManager.getInstance().keepScreenOn()
            } else {
                WakeLockManager.getInstance().stopKeepScreenOn()
            }
        } catch (ex: Exception) {
            LogUtils.d(fragment.TAG, "mWakeLock---------exception:" + ex.message)
        }
    }

    override fun onToFloodLightSetting(bookBean: DeviceBean) {
        val intent = Intent(fragment.activity, FloodLightSettingActivity::class.java)
        intent.putExtra("DEVICE_BEAN", bookBean)
        // A throwaway View carries the homepage track node only so that it can be recorded as the
        // referrer on the intent.
        val view = View(fragment.context)
        Tracker.setTrackNode(view, TrackNode("spmB" to "homepage"))
        Tracker.putReferrerTrackNode(intent, view)
        fragment.startActivity(intent)
    }

    override fun onToSetting(bookBean: DeviceBean) {
        fragment.deviceAdapter?.stopCurrentPreparingOrPlayingPlayerView()
        fragment.reportToSettingEvent()
        fragment.jumpToActivityWithDevice(DeviceSettingActivity::class.java, bookBean, fragment.showLiveChat)
    }

    override fun toLibrary(bean: DeviceBean) {
        // Returns silently when the fragment has no activity; otherwise it switches the page, then
        // posts the device under FILTER_RECORD.
        val activity = fragment.activity as HomeActivity? ?: return
        activity.selectFragmentPage(11111002)
        RxBus.getDefault().post(bean, "FILTER_RECORD")
    }

    override fun toLimitMaxPlayerCount(isPause: Boolean, addxView: AddxPlayerBase) {
        fragment.deviceAdapter?.toLimitMaxPlayerCount(isPause, addxView)
    }

    override fun isSupportGuide() {}

    override fun toShare(bean: DeviceBean) {
    }

    override fun onClickRefresh(view: View?) {
        fragment.refreshDataWithAnim()
    }

    override fun onToPurchaseProductPage(view: View?) {
        PayOprationHelper.openPayPage(fragment.requireActivity(), view)
    }
}
