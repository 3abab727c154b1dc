/*
 * Overrides only the play-state callback of an otherwise no-op base, and on each call it reads the
 * activity's views and its video view's playing status.
 */
package com.ai.addxvideo.doorbell

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.WakeLockManager
import com.ai.addxvideo.R
import com.ai.addxvideo.addxvideoplay.NoOpVideoPlayCallback

/**
 * 门铃推流/连接状态监听：控制 head_icon/head_title_desc 显隐 + 屏幕常亮。
 */
class DoorbellPlayStateListener(private val activity: ShowDoorbellPushLiveActivity) : NoOpVideoPlayCallback() {
    override fun onPlayStateChanged(newState: Int, status: Int) {
        activity.apply {
            // Only state 1 hides the header, and no branch shows it again, so it stays hidden for
            // later states.
            if (newState == 1) {
                findViewById<ImageView?>(R.id.head_icon)?.visibility = View.GONE
                findViewById<TextView?>(R.id.head_title_desc)?.visibility = View.GONE
            }
            try {
                // A null video view counts as not playing, so the screen lock is released.
                if (videoView?.isPlaying() == true) {
                    WakeLockManager.ScreenWakeLock.getInstance().keepScreenOn()
                } else {
                    WakeLockManager.ScreenWakeLock.getInstance().stopKeepScreenOn()
                }
            } catch (e: Exception) {
                LogUtils.d(logTag, "mWakeLock---------exception:${e.message}")
            }
        }
    }
}
