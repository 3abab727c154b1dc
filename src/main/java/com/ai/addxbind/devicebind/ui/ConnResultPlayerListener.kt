/*
 * Passes live-player events from the bind result page back into ConnResultActivity; only
 * onPlayerState acts, and every other callback is empty.
 */
package com.ai.addxbind.devicebind.ui

import android.view.SurfaceView
import com.a4x.player.ReportListener
import com.belvovia.common.utils.LogUtils
import com.ai.addxvideo.addxvideoplay.addxplayer.LivePlayer
import com.ai.addxvideo.addxvideoplay.addxplayer.PlayerListener

class ConnResultPlayerListener(private val activity: ConnResultActivity): PlayerListener {
    override fun onDebug(map: Map<String, String?>?) {
    }

    override fun onDownloadSpeedUpdate(speed: Long) {
    }

    override fun onVideoSizeChanged(livePlayer: LivePlayer?, info: String?) {
    }

    override fun onPlayerState(state: Int, msg: String?) {
        // Any nonzero state passes index 4 with true to setDeviceBindIndex, and state 0 is
        // ignored. State 10 also stops the activity's live player, if one is set.
        if (state != 0) {
            LogUtils.d(activity.TAG, "Binded onPlayerState OK code is ${state}")
            activity.setDeviceBindIndex(4, true)
            if (state == 10) {
                activity.livePlayer?.stopLive()
            }
        }
    }

    override fun onRenderView(surfaceView: SurfaceView?) {
    }

    override fun onRecordState(state: Int, msg: String?) {
    }

    override fun onReport(eventName: String?, params: ReportListener.ReportParams?) {
    }

    override fun onMagicPixProcessState(state: Int, msg: String?) {
    }

    override fun onMicFrame(frame: ByteArray?) {
    }

    override fun onDeviceMsgPush(type: Int, data: Any?) {
    }
}
