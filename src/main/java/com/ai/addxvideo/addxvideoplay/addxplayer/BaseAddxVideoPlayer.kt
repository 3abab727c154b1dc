/*
 * Runs the shared lifecycle of a device player for live view and SD-card playback, keeping play
 * state, a keep-alive heartbeat and pending command requests. startLive and startSdcard set
 * playType and go through startInternal. startInternal restarts a 40-second timeout, marks the
 * session as playing and preparing, drops removable pending requests and starts the heartbeat;
 * stopLive and destroyLive undo these steps. Each pending command is stored both in a map keyed by
 * request id and in a DelayQueue ordered by expiry, and both must be changed together. The state
 * fields are volatile because the timeout fires on a pool thread rather than the main thread.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import com.a4x.player.A4xCommonEntity.VideoResolution
import com.a4x.player.ResultCallback as CommandCallback
import com.a4x.player.DayRecordCallback
import com.a4x.player.StationParams
import com.a4x.player.VideoSliceCallback
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.request.KeepAliveEntry
import com.ai.addx.model.response.BaseResponse
import com.ai.addxbase.BaseSdk
import com.ai.addxbase.CommandRunnable
import com.ai.addxnet.ApiClient
import com.ai.addxvideo.addxvideoplay.AudioRouteHelper
import com.blankj.rxbus.RxBus
import app.live.report.LiveEventManager
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.DelayQueue
import java.util.concurrent.Delayed
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import subscriber.CallbackSubscriber

abstract class BaseAddxVideoPlayer : LivePlayer {
    open var TAG: String = "BaseAddxVideoPlayer"

    /**
     * Resolved from the SDK singleton on first access, so BaseSdk must be set up before this is
     * read.
     */
    val mContext: Context by lazy { BaseSdk.getInstance().getmContext() }

    /**
     * Held weakly so the player does not keep the listener alive; each callback goes through get()
     * and is skipped once the listener is collected.
     */
    @JvmField
    @Volatile
    var listenerRef: WeakReference<PlayerListener>? = null
    override fun addListener(listener: PlayerListener?) {
        if (listener == null) throw NullPointerException("----setListener----mAddxPlayerStateListener is null")
        listenerRef = WeakReference(listener)
    }

    @JvmField
    var deviceSource: DeviceBean? = null
    /**
     * Throws when no device is set; otherwise returns the interval subscription, and
     * beginHeartJump keeps it in heartJumpSubscriptions.
     */
    open fun keepAliveIfNeed(): Subscription {
        if (deviceSource == null) throw NullPointerException("\$TAG---keepAliveIfNeed---mDeviceSnSource is null")
        val entry = KeepAliveEntry().apply {
            seconds = 30
            serialNumber = deviceSource?.serialNumber
        }
        LogUtils.w(TAG, "---keepAliveIfNeed-------------------")

        // The initial delay of 0 sends the first keep-alive at once; take(Integer.MAX_VALUE) keeps
        // the stream going until it is unsubscribed.
        return Observable.interval(0, 5, TimeUnit.SECONDS)  //每隔5s循环发送保活
            .take(Integer.MAX_VALUE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CallbackSubscriber<Long>() {
                override fun doOnNext(aLong: Long) {
                    // Rebuilt on every tick so each request carries the serial number deviceSource
                    // holds at that moment.
                    val entry = KeepAliveEntry().apply {
                        seconds = 30
                        serialNumber = deviceSource?.serialNumber
                    }
                    // elapsedRealtime is monotonic, so the time handed to KeepAliveSubscriber is
                    // not moved by wall-clock changes.
                    val requestTime = SystemClock.elapsedRealtime()
                    RxBus.getDefault().post("保活->sn=${entry.serialNumber}", "LOG_ADD_INFO")
                    LogUtils.w(TAG, "---keepAlive-------------------request")
                    // Added to commandSubscriptions, not heartJumpSubscriptions, so stopHeartJump
                    // ends the ticks while a request already in flight is dropped only by
                    // commandSubscriptions.clear() in stopLive or destroyLive.
                    commandSubscriptions.add(
                        ApiClient.getInstance()
                            .keepAlive(entry)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(KeepAliveSubscriber(requestTime, this@BaseAddxVideoPlayer))
                    )
                }

                override fun doOnError(e: Throwable?) {
                    e?.printStackTrace()
                }
            })
    }

    @JvmField
    val heartJumpSubscriptions = CompositeSubscription()
    open fun beginHeartJump() {
        LogUtils.w(TAG, "---beginHeartJump---------isSupportBattery:${deviceSource?.isSupportBattery()}----------${deviceSource?.serialNumber}")
        // A device flagged isKillKeepAlive never gets a heartbeat.
        if (deviceSource?.isKillKeepAlive!!) {
            return
        }
        // Keeps at most one interval running, so repeated startInternal calls do not stack
        // heartbeats; stopHeartJump empties the set and allows a new one.
        if (heartJumpSubscriptions.hasSubscriptions()) {
            return
        }
        heartJumpSubscriptions.add(keepAliveIfNeed())
    }

    fun keepAliveResponse(response: BaseResponse?) {
        LogUtils.w(TAG, "--keepAliveResponse-------------")
        // Only result 0 counts as success and needs no action; a null response or any other code
        // is reported, with the code shown as "null" when there is no response.
        if (response != null && response.result == 0) {

        } else {
            LiveEventManager.getInstance()
                .reportKeepLiveFailed(deviceSource!!.serialNumber, "${response?.result}", response.toString())
        }
    }

    fun keepAliveResponseError(e: Throwable) {
        LogUtils.w(TAG, "--keepAliveResponseError-----onError-----------")
    }

    open fun stopHeartJump() {
        LogUtils.w(TAG, "---stopHeartJump-------------------${deviceSource?.serialNumber}")
        // clear() unsubscribes and empties the composite but leaves it usable, so beginHeartJump
        // can add to it again later.
        heartJumpSubscriptions.clear()
    }

    open fun callBackOnErrorToViewIfActive(errorCode: Int) {
        // The view hears state 12 only while a session is playing; the state still moves to ERROR
        // and the timeout is cancelled either way.
        if (playState == PlayingState.PLAYING && listenerRef != null) {
            LogUtils.e(TAG, "callBackOnErrorToViewIfActive----onError --------:$errorCode")
            // player state code 12: error
            listenerRef?.get()?.onPlayerState(12, null)
        }
        playState = PlayingState.ERROR
        prepareState = PlayingState.ERROR
        timeoutFuture?.cancel(true)
    }

    /**
     * playState says whether a session was started; prepareState tracks whether that session is
     * still loading.
     */
    enum class PlayingState {
        PREPARING, PLAYING, STOP, ERROR
    }

    /**
     * Records which kind of request is current: an SD-card data query, SD-card playback or live
     * view.
     */
    enum class PlayType {
        SD_CARD_GET_DATA,
        SD_CARD_PLAY,
        NORMAL_PLAY
    }

    @JvmField
    @Volatile
    var prepareState = PlayingState.STOP

    @JvmField
    @Volatile
    var playState = PlayingState.STOP

    @JvmField
    @Volatile
    var playType = PlayType.NORMAL_PLAY

    @JvmField
    val commandSubscriptions = CompositeSubscription()

    /**
     * true means audio is off; setDataSource loads it per device and audioEnable stores its
     * inverse.
     */
    @JvmField
    var muted = true

    override fun setDataSource(deviceSource: DeviceBean?) {
        if (deviceSource == null) {
            throw NullPointerException("AddxVideoIjkPlayer---setDataSourc-source is null")
        }
        this.deviceSource = deviceSource
        // Restores the mute state saved for this device.
        muted = AudioRouteHelper.getMuteState(deviceSource.serialNumber)
    }

    override fun audioEnable(enable: Boolean) {
        muted = !enable
    }

    override fun setResolution(ratio: String, callback: CommandCallback) {
        // The base only logs; the callback is not called here.
        LogUtils.e(TAG, "changeVideoRatio----$ratio-------${if (deviceSource == null) "" else deviceSource!!.serialNumber}")
    }

    override fun startLive(customParam: StationParams) {
        if (deviceSource == null) {
            LogUtils.d(TAG, "--startplay----------------mDeviceSnSource == null")
            return
        }
        playType = PlayType.NORMAL_PLAY
        startInternal(object : ResultCallback {
            override fun completed(o: Any?) {}
            // This callback only logs, so a start failure reaches the view through the timeout
            // path in callBackOnErrorToViewIfActive.
            override fun error(code: Int?, msg: String?, tr: Throwable?) {
                LogUtils.w(TAG, "showAndSendPlay-------callBackOnErrorToViewIfActive-----PlayerErrorState.ERROR_TIME_OUT- ")
            }})
    }

    override fun startSdcard(playTime: Long) {
        playType = PlayType.SD_CARD_PLAY
        // Stored in mPlayTime for use by subclasses; both callbacks ignore their results.
        this.mPlayTime = playTime
        startInternal(object : ResultCallback {
            override fun completed(o: Any?) {}
            override fun error(code: Int?, msg: String?, tr: Throwable?) {}})
    }

    open fun startInternal(playerCallback: ResultCallback) {
        // The old timeout is cancelled before a new one is scheduled, so at most one is pending
        // per start.
        timeoutFuture?.cancel(true)
        startTimeoutCount()

        playState = PlayingState.PLAYING
        // Re-applies the saved mute state to the new session.
        audioEnable(!muted)

        clearCommandRemoveableDelayTask()
        beginHeartJump()

        // playState is already PLAYING, so a timeout during preparation is reported to the view.
        prepareState = PlayingState.PREPARING
        if (listenerRef != null) {
            // player state code 0: preparing
            listenerRef?.get()?.onPlayerState(0, null)
            // Reports a fixed 1280x720 size before any frame has arrived.
            listenerRef?.get()?.onVideoSizeChanged(this, VideoResolution.VIDEO_SIZE_1280x720.value)
        }
    }

    fun startTimeoutCount() {
        // Runs on a pool thread after 40 seconds and then drives the ERROR transition.
        timeoutFuture = mScheduledThreadPoolExecutor.schedule(Runnable {
            // no answer within the timeout: report it to the view
            callBackOnErrorToViewIfActive(PlayerErrorState.ERROR_TIME_OUT)
        }, 40L, TimeUnit.SECONDS)
    }

    open fun init() {
        // Starts the command thread; destroyLive interrupts it and drops the reference.
        mDelayThread = Thread(CommandRunnable(12))
        mDelayThread?.start()
    }

    override fun stopLive() {
        LogUtils.d(TAG, "AddxWebRtc------stopplay----------------playingState：$prepareState---sn:${deviceSource?.serialNumber}")

        // Cancelled first so a late timeout cannot turn the STOP state set below into ERROR.
        timeoutFuture?.cancel(true)

        commandSubscriptions.clear()
        clearCommandRemoveableDelayTask()
        stopHeartJump()

        prepareState = PlayingState.STOP
        playState = PlayingState.STOP

        audioEnable(false)
        speakEnable(false)
        // player state code 11: stopped
        listenerRef?.get()?.onPlayerState(11, null)
    }

    /**
     * Calls shutdownNow on the executor, which is not recreated, so this instance cannot schedule
     * timeouts after it. Unlike stopLive, it sends no state change to the listener.
     */
    override fun destroyLive() {
        if (deviceSource == null) {
            LogUtils.d(TAG, "--release----------------mDeviceSnSource == null")
            return
        }
        Log.w(TAG, "releaseplayer----------------------------------------")

        mOptMessageThreadEnable = false
        mDelayThread?.interrupt()
        mDelayThread = null

        commandSubscriptions.clear()
        stopHeartJump()

        audioEnable(false)
        timeoutFuture?.cancel(true)
        mScheduledThreadPoolExecutor.shutdownNow()
    }

    /**
     * Restarts the 40-second timeout for the query; the base does not use the callback.
     */
    override fun getSDVideoList(startTime: Long, endTime: Long, callback: VideoSliceCallback) {
        LogUtils.d(TAG, "--getSdVideoList------${deviceSource?.serialNumber}")
        playType = PlayType.SD_CARD_GET_DATA

        clearCommandRemoveableDelayTask()

        timeoutFuture?.cancel(true)
        startTimeoutCount()
    }

    override fun getSdHasVideoDays(startTime: Long, endTime: Long, callback: DayRecordCallback?) {
        LogUtils.d(TAG, "--getSdHasVideoDays------${deviceSource?.serialNumber}")
        playType = PlayType.SD_CARD_GET_DATA

        clearCommandRemoveableDelayTask()

        // Cancels any running timeout but, unlike getSDVideoList, starts no new one.
        timeoutFuture?.cancel(true)
    }

    /**
     * Seconds a recorded request lives before it expires in channelMessageDelayQueue.
     */
    val COMMAND_TIMEOUT_SPAN = 20L
    @JvmField
    var delayType = 1
    var mRetryCountInB = 1

    var mOptMessageThreadEnable = true
    var channelMessageMap: ConcurrentHashMap<String, DelayedRequest>? =
        ConcurrentHashMap()
    var channelMessageDelayQueue = DelayQueue<Delayed>()

    fun getDelayItemByRequestId(requestId: String?): DelayedRequest? {
        return channelMessageMap?.get(requestId)
    }

    fun removeDelayItemByRequestId(requestId: String?): DelayedRequest? {
        val delayedRequest = channelMessageMap?.remove(requestId)
        // DelayQueue.remove(null) returns false, so an unknown id leaves the queue unchanged and
        // returns null.
        channelMessageDelayQueue.remove(delayedRequest)
        return delayedRequest
    }

    open fun clearCommandRemoveableDelayTask() {
        // Elvis binds tighter than <=, so this reads (size ?: 0) <= 0 and returns when there is no
        // map or it is empty.
        if (channelMessageMap == null || channelMessageMap?.size ?: 0 <= 0) return
        val iterator = (channelMessageMap?.entries)?.iterator()
        while (iterator!!.hasNext()) {
            val entry = iterator.next()
            // Requests marked mustCallback, and those tagged with another delayType, stay pending.
            if (entry.value.mustCallback || entry.value.delayType != delayType) continue
            iterator.remove()
            channelMessageDelayQueue.remove(entry.value)
        }
    }

    fun recordRequest(action: String, callback: ResultCallback?): String {
        return recordRequest(action, callback, false)
    }

    fun recordRequest(action: String, callback: ResultCallback?, mustCallback: Boolean): String {
        // For example, action "ptz" at 5000 ms gives "ptz_5000"; two calls with the same action in
        // the same millisecond share an id, and the second replaces the first in the map.
        val requestId = action + "_" + System.currentTimeMillis()
        val delayedRequest =
            DelayedRequest(COMMAND_TIMEOUT_SPAN, requestId, action, WeakReference(callback), delayType, mustCallback)
        channelMessageMap?.put(requestId, delayedRequest)
        channelMessageDelayQueue.put(delayedRequest)
        return requestId
    }

    /**
     * A command waiting for a reply; it expires `seconds` after it is built, and time holds that
     * expiry as wall-clock milliseconds.
     */
    class DelayedRequest(
        seconds: Long, var requestId: String, var action: String, var callback: WeakReference<ResultCallback?>?,
        var delayType: Int, var mustCallback: Boolean
    ) : Delayed {
        var time: Long = 0

        override fun getDelay(timeUnit: TimeUnit): Long {
            // A request created with 20 seconds gives getDelay(SECONDS) = 20 at first; the value
            // turns negative once it has expired, and only then can DelayQueue.take return it.
            return timeUnit.convert(time - System.currentTimeMillis(), TimeUnit.MILLISECONDS)
        }

        fun updateDelayTime(seconds: Long) {
            // Resets the expiry from now; the DelayQueue orders items only as they are inserted,
            // so a queued item must be removed and put back to move.
            time = seconds * 1000 + System.currentTimeMillis()
        }

        override fun compareTo(delayed: Delayed?): Int {
            val other = delayed as? DelayedRequest
            // Equal times give -1, so the result is never 0; comparing with anything other than a
            // DelayedRequest throws at other!!.
            return if (time - other!!.time <= 0) {
                -1
            } else {
                1
            }
        }

        var data: Any? = null

        init {
            time = seconds * 1000 + System.currentTimeMillis()
        }
    }

    var mDelayThread: Thread? = null
    @JvmField
    var timeoutFuture: ScheduledFuture<*>? = null
    @JvmField
    var mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Three core threads; it runs the play timeout.
     */
    var mScheduledThreadPoolExecutor: ScheduledThreadPoolExecutor = ScheduledThreadPoolExecutor(3)

    var mPlayTime = 0L
    var mVideoduration = 0L

    var playerStatsInfo: PlayerStatInfo = PlayerStatInfo()
    override fun getPlayerStatInfo(): PlayerStatInfo = playerStatsInfo

}
