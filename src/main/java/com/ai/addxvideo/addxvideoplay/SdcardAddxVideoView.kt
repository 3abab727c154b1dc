/*
 * Plays the card's recording on the SD card playback page and asks the camera which days and time
 * slices have video. startPlay posts a task with the start time that must be set first;
 * runPostedPlaybackTask is the step that starts the player and stamps playStartedAt, and stopPlay
 * clears it, so getPlayPosition counts only between the two. The two Observable methods wrap an
 * SdcardVideoSubscriber, and loadPlaybackEntry and queryPlaybackEntry turn the player's callbacks
 * into the server-style responses the page already reads. Errors and a missing player reach the
 * page through mListener.
 */
package com.ai.addxvideo.addxvideoplay

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.a4x.player.A4xCommonEntity
import com.a4x.player.DayRecordCallback
import com.a4x.player.DayRecordInfo
import com.a4x.player.TimeSlice
import com.a4x.player.VideoSliceCallback
import com.a4x.player.VideoSliceInfo
import com.ai.addx.model.VideoSliceBean
import com.ai.addx.model.request.SdcardPlaybackEntry
import com.ai.addx.model.response.GetSdHasVideoDayResponse
import com.ai.addx.model.response.SdcardPlaybackResponse
import com.ai.addxvideo.R
import com.belvovia.common.utils.LogUtils
import rx.Observable
import rx.Subscriber

/**
 * The player of the SD card playback page: plays the card's recording from a start time and asks
 * the camera which days and time slices have video.
 */
class SdcardAddxVideoView : AddxBaseVideoView, SdcardPlayerControl {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /** The playback page's side of the player: errors and the end of the recording. */
    interface SdcardEventListener {
        fun onError(errorCode: Int)

        fun onPlayError()

        fun onReceivePushError(state: A4xCommonEntity.DeviceState)

        fun onPlayToEnd()
    }

    /**
     * May be null; every call through it is skipped then. In the shown code onPlayError is called
     * only when a posted start finds no player.
     */
    var mListener: SdcardEventListener? = null

    /**
     * Read once when startPlay is called, so set it before calling startPlay.
     */
    private var playingStartTime = 0L

    private var playingEndTime = 0L

    /** When the current play started on this device's clock, to work out the position. */
    private var playStartedAt = 0L

    private var driver: IDriver? = null

    override fun getLayoutResId(): Int = R.layout.playback_webrtc_player_normal

    override fun getPlayerLayoutId(): Int = R.layout.playback_webrtc_player_full

    override fun setPlayingStartTime(startTime: Long) {
        playingStartTime = startTime
    }

    override fun getPlayingStartTime(): Long = playingStartTime

    override fun setPlayingEndTime(endTime: Long) {
        playingEndTime = endTime
    }

    /** Milliseconds played since the start time; 0 while not playing. */
    fun getPlayPosition(): Long =
        if (isPlaying() && playStartedAt > 0) System.currentTimeMillis() - playStartedAt else 0L

    /** Plays the card's recording from the start time set before. */
    override fun startPlay() {
        // The time is captured now, so a setPlayingStartTime after this call does not change the
        // play already posted.
        val startTime = playingStartTime
        post(PlayRunnable(startTime, this, 1))
    }

    override fun stopPlay() {
        // The card stream is stopped first, and the clear makes getPlayPosition return 0 before
        // the base view resets its own state.
        iAddxPlayer?.stopSdcard()
        playStartedAt = 0L
        super.stopPlay()
    }

    override fun getSdHasVideoDays(entry: SdcardPlaybackEntry): Observable<GetSdHasVideoDayResponse> =
        Observable.create(SdcardVideoSubscriber(this, entry, 0) as Observable.OnSubscribe<GetSdHasVideoDayResponse>)

    override fun getVideoList(entry: SdcardPlaybackEntry): Observable<SdcardPlaybackResponse> =
        Observable.create(SdcardVideoSubscriber(this, entry, 1) as Observable.OnSubscribe<SdcardPlaybackResponse>)

    override fun onError(eventType: Int) {
        // The base view handles the error first; the page's listener hears it afterwards.
        super.onError(eventType)
        mListener?.onError(eventType)
    }

    override fun setDriver(driver: IDriver?) {
        this.driver = driver
    }

    override fun getDriver(): IDriver? = driver

    override fun onAutoRestartPlay() {
        startPlay()
    }

    override fun onPause() {
        // Only a play that is running or preparing is stopped. onResume does nothing, so playback
        // comes back only through startPlay or onAutoRestartPlay.
        if (isPlaying() || isPrepareing()) {
            stopPlay()
        }
    }

    override fun onResume() {
    }

    override fun onConfigurationChanged(isLandscape: Boolean) {
        // Turning back to portrait leaves full screen; turning to landscape does not enter it
        // here.
        if (!isLandscape && mIsFullScreen) {
            backToNormal()
        }
    }

    override fun clean() {
        stopPlay()
    }

    override fun onRelease() {
        releasePlayer()
    }

    override fun getVideoRatio(): Double? {
        // mVideoRatio is "widthxheight". For example, "1920x1080" gives 1920 / 1080 ≈ 1.78. A
        // string without exactly one "x", a part that is not a number, or a height of 0 gives
        // null.
        val size = mVideoRatio.split("x")
        if (size.size != 2) return null
        val width = size[0].toDoubleOrNull() ?: return null
        val height = size[1].toDoubleOrNull() ?: return null
        return if (height > 0) width / height else null
    }

    override fun resetControllerUI() {
        fullScreenBtn?.visibility = View.VISIBLE
    }

    override fun showPauseUI(show: Boolean) {
        startBtn?.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun handleStateChange(currentState: Int) {
        controller?.onPlayStateChanged(currentState, 1)
    }

    override fun showLoadingUI(show: Boolean) {
        loadingLayout?.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun showMuteUI(show: Boolean) {
        updateSoundIcon(show)
    }

    override fun initVideoRatio() {
        setVideoTatio()
    }

    companion object {
        private const val TAG = "SdcardAddxVideoView"

        /** Back to idle with no error, e.g. after the page's error panel is closed. */
        @JvmStatic
        fun resetStatus(view: SdcardAddxVideoView) {
            // The error code is cleared before the reset, so the idle state is shown with code 0.
            view.changeErrorCode(0)
            view.resetStateAndUI()
        }

        /** Starts the card playback at startTime once the view's queue reaches it. */
        @JvmStatic
        fun runPostedPlaybackTask(startTime: Long, view: SdcardAddxVideoView) {
            val player = view.iAddxPlayer
            // Without a player the listener hears onPlayError, and the view's state is left as it
            // was.
            if (player == null) {
                view.mListener?.onPlayError()
                return
            }
            // The view listens to the player before the start, so callbacks fired during
            // startSdcard reach it. playStartedAt is stamped just before the request, so the
            // position counts from the request and not from the first frame.
            player.addListener(view)
            view.updateStateAndUI(1, 0)
            view.playStartedAt = System.currentTimeMillis()
            player.startSdcard(startTime)
        }

        /** Asks the camera which days between the entry's times have video. */
        @JvmStatic
        fun loadPlaybackEntry(
            view: SdcardAddxVideoView, entry: SdcardPlaybackEntry, subscriber: Subscriber<in GetSdHasVideoDayResponse>
        ) {
            val player = view.iAddxPlayer
            if (player == null) {
                subscriber.onError(IllegalStateException("no player"))
                return
            }
            // onComplete always emits one response and then completes, even when errorCode is not
            // 0. That code goes into result, so subscribers must check result themselves.
            player.getSdHasVideoDays(entry.startTime, entry.endTime, object : DayRecordCallback {
                override fun onComplete(errorCode: Int, dayRecordInfo: DayRecordInfo?) {
                    val days = ArrayList<GetSdHasVideoDayResponse.SdVideoDayData.VideoDayInfo>()
                    // When the info or its record list is null, an empty day list is still sent as
                    // a successful response.
                    dayRecordInfo?.records?.forEach {
                        val record = it as DayRecordInfo.DayRecord
                        val day = GetSdHasVideoDayResponse.SdVideoDayData.VideoDayInfo()
                        day.isHasVideo = record.hasVideo
                        day.startTime = record.startTime.toInt()
                        days.add(day)
                    }
                    val data = GetSdHasVideoDayResponse.SdVideoDayData()
                    data.videoInfo = days
                    val response = GetSdHasVideoDayResponse()
                    response.result = errorCode
                    response.data = data
                    subscriber.onNext(response)
                    subscriber.onCompleted()
                }

                override fun onError(errorCode: Int, errorInfo: String?) {
                    LogUtils.d(TAG, "getSdHasVideoDays error:$errorCode $errorInfo")
                    // The failure becomes an error whose message is "code:info". For example, code
                    // 5 with no info gives "5:null".
                    subscriber.onError(RuntimeException("$errorCode:$errorInfo"))
                }
            })
        }

        /** Asks the camera for the recorded time slices between the entry's times. */
        @JvmStatic
        fun queryPlaybackEntry(
            view: SdcardAddxVideoView, entry: SdcardPlaybackEntry, subscriber: Subscriber<in SdcardPlaybackResponse>
        ) {
            val player = view.iAddxPlayer
            if (player == null) {
                subscriber.onError(IllegalStateException("no player"))
                return
            }
            player.getSDVideoList(entry.startTime, entry.endTime, object : VideoSliceCallback {
                override fun onComplete(errorCode: Int, videoSliceInfo: VideoSliceInfo?) {
                    val slices = ArrayList<VideoSliceBean>()
                    // Slices keep the player's order. earliestVideoSlice is set only when the
                    // player reports one and otherwise stays at the bean's default.
                    videoSliceInfo?.slices?.forEach { slices.add(toBean(it as TimeSlice)) }
                    val data = SdcardPlaybackResponse.PlaybackData()
                    data.videoSlices = slices
                    videoSliceInfo?.earliestSlice?.let { data.earliestVideoSlice = toBean(it) }
                    val response = SdcardPlaybackResponse()
                    response.result = errorCode
                    response.data = data
                    subscriber.onNext(response)
                    subscriber.onCompleted()
                }

                override fun onError(errorCode: Int, errorInfo: String?) {
                    LogUtils.d(TAG, "getSDVideoList error:$errorCode $errorInfo")
                    subscriber.onError(RuntimeException("$errorCode:$errorInfo"))
                }
            })
        }

        /**
         * Only the start and end times are copied into the bean.
         */
        private fun toBean(slice: TimeSlice): VideoSliceBean {
            val bean = VideoSliceBean()
            bean.startTime = slice.startTime
            bean.endTime = slice.endTime
            return bean
        }
    }
}
