package com.ai.addxvideo.addxvideoplay

import android.view.View
import com.a4x.player.ReportListener
import com.a4x.player.ScreenshotCallback
import com.ai.addxvideo.addxvideoplay.addxplayer.LivePlayer

/**
 * What a live video view offers to the screens that hold it (device lists, pre-location
 * editing): its player, its screen mode and screenshots, its lifecycle hooks, and the stream
 * callbacks the player SDK delivers to it. AddxBaseVideoView implements it.
 */
interface AddxVideoControl {

    fun getAddxPlayer(): LivePlayer?

    fun isFullScreen(): Boolean

    fun getScreenShotPicture(callBack: ScreenshotCallback)

    val playerSurfaceView: View?

    val playerCurrentState: Int

    fun start()

    fun releasePlayer()

    fun initPlayerStateSwitchStrategy()

    fun onMicPremissionSuccess()

    fun onPause()

    fun onResume()

    fun onConfigurationChanged(isLandscape: Boolean)

    fun onRelease()

    fun setDriver(driver: IDriver?)

    fun getDriver(): IDriver?

    fun notifyPlayerActive(start: Long)

    fun setPlayerMusicOpen(musicOpen: Boolean)

    fun getPlayerCurrentTime(): Long

    fun getPlayerDuration(): Long

    /** Stream state from the SDK: speed test, bitrate, frame rate, resolution. */
    fun streamInfo(s: StreamInfo)

    fun streamHardwareDecoder(decoder: String)

    fun changeStreamUrl(url: String?)

    fun streamSpeedChange(playSpeedEntry: PlaySpeedEntry?)

    fun streamSpeedTtestChange(params: ReportListener.ReportParams?)

    fun reportStart(params: ReportListener.ReportParams?)

    fun reportConnectLog(params: ReportListener.ReportParams?)
}
