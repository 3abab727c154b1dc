/*
 * Adapts one device's player from the SDK's MediaPlayerController to the app's LivePlayer
 * interface, turning SDK callbacks into calls on a single PlayerListener. setDataSource must run
 * first: it creates the player for the device's serial number and installs the state, report,
 * local-audio and device-push listeners, and until then every player call is skipped by the
 * null-safe calls. Numeric SDK states become listener state codes, report topics are forwarded and
 * optionally tracked, and freshLiveState derives a state code from the device bean alone. Live and
 * SD-card playback each build a new render view, hand it to the listener and the player, then
 * start. Stop methods cancel the once-a-second magic-pix poll and any recording before stopping
 * the stream, while preset and point operations mix player commands with ApiClient requests whose
 * results arrive on the Android main thread.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer

import android.graphics.Bitmap
import com.ai.addxvideo.addxvideoplay.addxplayer.LiveReporter as LiveTrackReporter
import android.view.SurfaceView
import com.a4x.player.A4xCommonEntity.ErrorMessage
import com.a4x.player.A4xCommonEntity.VoiceEffects
import com.a4x.player.A4xVideoViewRender
import com.a4x.player.DayRecordCallback
import com.a4x.player.DeviceModelHolder
import com.a4x.player.DevicePlayer
import com.a4x.player.DevicePushListener
import com.a4x.player.LocalAudioListener
import com.a4x.player.MediaPlayerController
import com.a4x.player.PlayerStateListener
import com.a4x.player.PreLocationCallback
import com.a4x.player.ReportListener
import com.a4x.player.ReportListener.ReportParams
import com.a4x.player.ResultCallback
import com.a4x.player.RtcConnection
import com.a4x.player.ScreenshotCallback
import com.a4x.player.StationParams
import com.a4x.player.VideoSliceCallback
import com.belvovia.common.utils.BitmapUtils2
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.request.CommonPreLocationEntry
import com.ai.addx.model.request.PreLocationEntity
import com.ai.addx.model.request.ReporLiveP2pConnectEntry
import com.ai.addx.model.request.SerialNoEntry
import com.ai.addxbase.BaseSdk
import com.ai.addxbase.DirManager
import com.ai.addxbase.addxmonitor.LiveLogPaths
import com.ai.addxbase.bluetooth.LocalWebSocketClient
import com.ai.addxnet.ApiClient
import com.ai.addxvideo.addxvideoplay.BaseLiveHelper
import com.alibaba.fastjson.JSON
import beans.CoordinateBean
import java.util.HashMap
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class WebrtcPlayerWrap : LivePlayer {
    var TAG = "WebrtcPlayerWrap"
    /**
     * Device bean from the last setDataSource call; the serial number, AP flag and power, OTA and
     * plan checks all read from it.
     */
    var mSource: DeviceBean? = null
    /**
     * Render view made by the latest startLive or startSdcard; it is released on stop, and it is
     * the view whose AI result the magic-pix poll reads.
     */
    private var renderView: A4xVideoViewRender? = null
    /**
     * Set as soon as recording is requested, before the SDK confirms it, and cleared before the
     * stop result arrives; stopRecord does nothing while it is false.
     */
    var isRecording = false
    var videoPath: String? = null
    /**
     * When true, dispatchReport also sends each known report topic to LiveTrackReporter; when
     * false, reports only reach the listener.
     */
    var liveTrackInSdk = true
    /**
     * At most one magic-pix poll exists at a time, because fetchMagicPixStatus cancels this
     * subscription before storing a new one.
     */
    private var magicPixSubscription: Subscription? = null
    /**
     * Fixed temporary JPEG path under the DirManager root; addPreLocationPoint writes the
     * compressed snapshot here, and the later upload reads the same path.
     */
    var SAVE_FILE = DirManager.getInstance().rootPath + "prepostion_temp.jpg"
    /**
     * The only listener: addListener and addP2pListener replace it rather than add to it, and
     * every translated callback goes through it null-safely.
     */
    var mPlayerStateListener: PlayerListener? = null
    /**
     * Last raw state number passed to onState; isPreparing and isPlaying are answered from this
     * value alone.
     */
    var mPlayState = 0
    var mPlayer: DevicePlayer? = null
    /**
     * Forwards to the player as it is; before setDataSource, mPlayer is null and this call does
     * nothing.
     */
    override fun createRtcConnection(param: StationParams, observer: RtcConnection.RtcStateObserver?) {
        LogUtils.d(TAG, "=====preCreateConnection")
        mPlayer?.createRtcConnection(param, observer)
    }

    /**
     * Built once per wrapper, the first time setDataSource runs, and then reattached to whatever
     * player exists on each later call.
     */
    var mStateListener: PlayerStateListener? = null
    var mDevDataPushListener: DevicePushListener? = null
    var mLocalAudioDataListener: LocalAudioListener? = null
    var mAddPreLocationPointCallBack: ResultCallback? = null
    /**
     * The device must not be null, because the !! throws on entry. The player is created only if
     * none exists, so calling again with another device keeps the first player while mSource
     * changes. The report, local-audio and push listeners are rebuilt on every call.
     */
    override fun setDataSource(device: DeviceBean?) {
        LogUtils.d(TAG, "====setDataSource, devId=" + device!!.serialNumber)
        if (mPlayer == null) mPlayer = MediaPlayerController.instance().createPlayer(
            device.serialNumber
        )
        this.mSource = device
        if (mStateListener == null) mStateListener = object : PlayerStateListener {
            override fun onStreamStats(speed: Int) {
                mPlayerStateListener?.onDownloadSpeedUpdate(speed.toLong())
            }

            override fun onState(msg: String?, state: Int, err: ErrorMessage?) {
                LogUtils.d(
                    TAG, "======PlayerStateListener, onState=$state--WebrtcPlayerWrap_hash:${this@WebrtcPlayerWrap.hashCode()}--listen is null:${mPlayerStateListener == null}----err$err"
                )
                // Stored before the mapping so isPreparing and isPlaying reflect the newest SDK
                // state, including numbers that the when below ignores.
                mPlayState = state
                // SDK states 1, 2, 3 map to listener states 0, 10, 11. State 4 picks 13, 14 or 6
                // by error type, or otherwise asks the server for the device, and in every state-4
                // case it stops any recording. State 7 becomes device push 1. Any other number is
                // only stored.
                when (mPlayState) {
                    1 -> {
                        mPlayerStateListener?.onPlayerState(0, null)
                    }
                    2 -> {
                        mPlayerStateListener?.onPlayerState(10, null)
                    }
                    3 -> {
                        mPlayerStateListener?.onPlayerState(11, null)
                    }
                    4 -> {
                        if (err == ErrorMessage.ERR_MAX_LIMIT_CONNECTION){
                            mPlayerStateListener?.onPlayerState(13, null)
                        }else if (err == ErrorMessage.ERR_PLAY_NOTRECV_FIRSTFRAME){
                            mPlayerStateListener?.onPlayerState(14, null)
                        }
                        else if (err ==  ErrorMessage.ERR_IN_DORMANCYPLAN){
                            mPlayerStateListener?.onPlayerState(6, null)
                        }else {
                            //请求一次设备状态
                            ApiClient.getInstance().getSingleDevice(SerialNoEntry(mSource?.serialNumber)).subscribeOn(
                                Schedulers.io()
                            ).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(GetSingleDeviceSubscriber(this@WebrtcPlayerWrap))
                        }
                        // Runs for every error branch above, so a failed stream never leaves
                        // isRecording set; if no recording is active, stopRecord returns at once.
                        stopRecord()
                    }
                    7 -> {
                        mPlayerStateListener?.onDeviceMsgPush(1, null)
                    }
                }
            }
            override fun onDebug(detail: MutableMap<String, String>) {
                mPlayerStateListener?.onDebug(detail)
            }

            override fun onRtcSessionIdChange(sn: String, sessionId: String) {
                LogUtils.d(TAG, "onRtcSessionIdChange sn:$sn, sessionId:$sessionId")
                // Stores the id that getRtcSessionId returns; it stays null until the SDK reports
                // a session.
                mRtcSessionId = sessionId
            }
        }
        mPlayer?.setPlayerStateListener(mStateListener)
        // Report events come in by topic and are dispatched by dispatchReport, which forwards,
        // tracks and logs them.
        mPlayer?.setLogReportListener(ReportListener { topic, reportInfo ->
            dispatchReport(topic, reportInfo)
        })
        mLocalAudioDataListener = LocalAudioListener { audio ->
            dispatchMicFrame(audio)
        }

        mPlayer?.setLocalAudioListener(mLocalAudioDataListener)
        mDevDataPushListener = DevicePushListener { type, instancetype ->
            LogUtils.d(
                TAG, "======onDevicePush, instancetype=$instancetype---WebrtcPlayerWrap_hash:${hashCode()}----listen is null:${mPlayerStateListener == null}"
            )
            // Only the two replay topics are forwarded, as push codes 2 and 3 with the instance
            // type attached; other topic strings are logged and dropped.
            if (type == "replaySeek") {
                mPlayerStateListener?.onDeviceMsgPush(2, instancetype)
            } else if (type == "replayDevReport") {
                mPlayerStateListener?.onDeviceMsgPush(3, instancetype)
            }
        }
        mPlayer?.setDevDataPushListener(mDevDataPushListener)
    }

    /**
     * Requires mSource to be set, or the !! throws. The values of the map, once
     * BaseLiveHelper.parseRatio has been given it with the device, become the model array sent to
     * the player; because it is a HashMap, their order follows the hash order and not the order of
     * insertion.
     */
    fun setDeviceModel() {
        val mDeviceRatioList = HashMap<Int, String>()
        BaseLiveHelper.parseRatio(mDeviceRatioList, mSource!!)
        val deviceModel = DeviceModelHolder()
        deviceModel.models = mDeviceRatioList.values.toTypedArray()
        mPlayer?.setDeviceModel(deviceModel)
    }

    var mRtcSessionId: String? = null
    override fun getRtcSessionId(): String? {
        return mRtcSessionId
    }

    override fun onMicFrame(buf: ByteArray?) {

    }

    /**
     * Replacing the listener and then calling freshLiveState lets a newly attached UI receive the
     * device's blocking state at once, without waiting for a stream event.
     */
    override fun addListener(listener: PlayerListener?) {
        LogUtils.d(
            TAG,
            "=====setListener, surfaceView=----------WebrtcPlayerWrap_hash:${hashCode()}"
        )
        mPlayerStateListener = listener
        freshLiveState()
    }

    /**
     * Checks run in a fixed priority and stop at the first match. AP devices only report 15 when
     * not logged in, and nothing when logged in. Otherwise it checks low-power shutdown (3), solar
     * low power (5), key shutdown (4), offline (2), sleep (6) and firmware update (7), then OTA.
     * With no device set, nothing is sent.
     */
    fun freshLiveState(needSendRefresh: Boolean = false) {
        if (mSource == null) return
        if (mSource?.mApType == true) {
            if (!LocalWebSocketClient.INSTANCE.isLogined(mSource?.userSn)) {
                LogUtils.d(
                    TAG,
                    "freshLiveState-----ap not isLogined:${mSource?.userSn}"
                )
                mPlayerStateListener?.onPlayerState(15, null)
            }
        } else if (mSource!!.isShutDownLowPower) { //判断是否是低电量的关机设备。
            mPlayerStateListener?.onPlayerState(3, null)
        } else if (mSource!!.isShutDownSolarLowPower) { //判断是否是低电量的关机设备。
            mPlayerStateListener?.onPlayerState(5, null)
        } else if (mSource!!.isShutDownPressKey) {
            mPlayerStateListener?.onPlayerState(4, null)
        } else if (mSource!!.isDeviceOffline()) {
            mPlayerStateListener?.onPlayerState(2, null)
        } else if (mSource!!.isDeviceSleep()) {
            mPlayerStateListener?.onPlayerState(6, null)
        } else if (mSource!!.isFirmwareUpdateing()) {
            mPlayerStateListener?.onPlayerState(7, null)
        } else {
            // An OTA prompt (9) wins only when OTA is needed or suggested and neither ignore flag
            // is set. Example: suggestOta true with userIgnoreOta true skips this and goes on to
            // the forced-OTA check.
            if (mSource!!.needOta() || mSource?.suggestOta() == true) {
                if (mSource?.otaIgnoredStatus() == false) {
                    if (mSource?.userIgnoreOta() == false) {
                        LogUtils.d(
                            TAG,
                            "freshLiveState----needOta------"
                        )
                        mPlayerStateListener?.onPlayerState(9, null)
                        return
                    }
                }
            }
            if (mSource!!.needForceOta()) {
                LogUtils.d(
                    TAG,
                    "freshLiveState------needForceOta"
                )
                mPlayerStateListener?.onPlayerState(8, null)
            } else {
                // The SIM plan prompt (17) applies only to a device that is online; an offline
                // device would already have returned 2 above.
                if (mSource!!.needBuySim4gPlan() && mSource!!.isDeviceOnLine()) {
                    LogUtils.d(
                        TAG,
                        "freshLiveState------needBuySim4gPlan"
                    )
                    mPlayerStateListener?.onPlayerState(17, null)
                    return
                }
                // State 12 is sent only on request, so a plain addListener on a healthy device
                // produces no callback.
                if (needSendRefresh) {
                    mPlayerStateListener?.onPlayerState(12, null)
                }
            }
        }
    }

    /**
     * Unlike addListener, this replaces the listener without running freshLiveState, so no state
     * derived from the device is pushed.
     */
    override fun addP2pListener(listener: PlayerListener?) {
        LogUtils.d(TAG, "=====addP2pListener,WebrtcPlayerWrap_hash:${hashCode()}")
        mPlayerStateListener = listener
    }

    override fun setKeepAlive() {
        mPlayer?.setKeepalive()
    }

    override fun setRenderView(mSurfaceView: SurfaceView?) {
        LogUtils.d(
            TAG, "=====setRenderView, surfaceView=$mSurfaceView, player=$mPlayer"
        )
        // The view must be the SDK render view class; any other SurfaceView, or null, makes this
        // non-null cast throw.
        mPlayer?.setRenderView(mSurfaceView as A4xVideoViewRender)
    }

    override fun isPreparing(): Boolean {
        LogUtils.d(TAG, "=====isPreparing")
        // True for every state except 0, 5 and 6, so a playing stream (2) also counts as
        // preparing. Example: state 4 after an error returns true here and false from isPlaying.
        return mPlayState != 0 && mPlayState != 5 && mPlayState != 6
    }

    override fun isPlaying(): Boolean {
        LogUtils.d(TAG, "=====isPlaying")
        return mPlayState == 2
    }

    /**
     * Order matters: the magic-pix poll and recording are stopped before the stream, so no poll
     * reads a released view and the recorder is closed while the player is still alive. The render
     * view is released last but stays referenced until the next start replaces it.
     */
    override fun stopLive() {
        LogUtils.d(TAG, "=====stopLive")
        stopFetchMagicPixStatus()
        stopRecord()
        mPlayer?.stopLive(20)
        renderView?.let { it.release() }
        LogUtils.d(TAG, "=====stopLive  end")
    }

    fun stopFetchMagicPixStatus() {
        if (null != magicPixSubscription) {
            magicPixSubscription?.unsubscribe()
            magicPixSubscription = null
        }
    }

    /**
     * A fresh render view is made on every start; it goes to the listener before the player is
     * bound to it, and the log level is set before the stream is requested.
     */
    override fun startLive(param: StationParams) {
        LogUtils.d(
            TAG,
            "=====startLive==resolution:${param.resolution}"
        )
        renderView = A4xVideoViewRender(BaseSdk.getInstance().getmContext())

        renderView?.init(object : A4xVideoViewRender.RenderListener {
            override fun onFrameResolutionChanged(width: Int, height: Int, rotation: Int) {
                LogUtils.d(
                    TAG, "=====onFrameResolutionChanged, width=" + width + ", height=" + height + ", rotation=" + rotation
                )
            }

            override fun onFirstFrameRendered() {
                LogUtils.d(TAG, "=====first frame rendered")
            }
        })
        mPlayerStateListener?.onRenderView(renderView)
        mPlayer?.setRenderView(renderView)
        LogUtils.d(
            TAG, "=====startLive==renderView:$renderView mPlayer=$mPlayer"
        )
        setLogLevel()
        mPlayer?.startLive(param.resolution, param)
    }

    fun setLogLevel() {
        mPlayer?.setLogLevel(0,  LiveLogPaths.getLiveLogFilePath())
    }

    /**
     * Same render view setup as startLive, but the player starts SD-card playback at the given
     * display time instead of a live stream.
     */
    override fun startSdcard(displayTimeMs: Long) {
        LogUtils.d(TAG, "=====startSdcard")
        renderView = A4xVideoViewRender(BaseSdk.getInstance().getmContext())
        renderView?.init(object : A4xVideoViewRender.RenderListener {
            override fun onFrameResolutionChanged(width: Int, height: Int, rotation: Int) {
                LogUtils.d(
                    TAG, "=====onFrameResolutionChanged, width=" + width + ", height=" + height + ", rotation=" + rotation
                )
            }

            override fun onFirstFrameRendered() {
                LogUtils.d(TAG, "=====first frame rendered")
            }
        })
        mPlayerStateListener?.onRenderView(renderView)
        mPlayer?.setRenderView(renderView)
        LogUtils.d(
            TAG, "=====startLive==renderView:$renderView mPlayer=$mPlayer"
        )
        setLogLevel()
        mPlayer?.startPlayback(displayTimeMs)
    }

    /**
     * Mirrors stopLive for playback: poll and recording are stopped first, then playback, then the
     * view is released.
     */
    override fun stopSdcard() {
        stopFetchMagicPixStatus()
        stopRecord()
        mPlayer?.stopPlayback(20)
        renderView?.release()
    }

    /**
     * Destroys the controller's player for this serial number and drops the reference, so later
     * calls do nothing until setDataSource creates a new player.
     */
    override fun destroyLive() {
        LogUtils.d(TAG, "=====release")
        MediaPlayerController.instance().destroyPlayer(mSource?.serialNumber)
        mPlayer = null
    }

    /**
     * An empty file name falls back to BaseLiveHelper.getRecordPath(). The result arrives as
     * record state 0 on success or 1 on error, both carrying the path that was used.
     */
    override fun startRecord(fileName: String) {
        LogUtils.d(TAG, "======startRecording, path=$fileName")
        videoPath = fileName
        isRecording = true
        if (fileName.isNullOrEmpty()) {
            videoPath = BaseLiveHelper.getRecordPath()
        }
        mPlayer?.startRecord(videoPath, object :ResultCallback{
            override fun onSuccess(code: Int, msg: String?) {
                mPlayerStateListener?.onRecordState(0, videoPath)
            }
            override fun onError(error: Int, msg: String?) {
                mPlayerStateListener?.onRecordState(1, videoPath)
            }
        })
    }

    /**
     * The flag is cleared before the SDK answers, so a second call returns at once; the outcome
     * arrives as record state 2 or 3.
     */
    override fun stopRecord() {
        if (!isRecording) {
            return
        }
        LogUtils.d(TAG, "======stopRecording")
        isRecording = false
        mPlayer?.stopRecord(object :ResultCallback{
            override fun onSuccess(code: Int, msg: String?) {
                mPlayerStateListener?.onRecordState(2, videoPath)
            }

            override fun onError(error: Int, msg: String?) {
                mPlayerStateListener?.onRecordState(3, videoPath)
            }
        })
    }

    /**
     * Millisecond bounds are turned into whole seconds by integer division, so 86_400_999 ms
     * becomes 86_400 s and any sub-second remainder is dropped.
     */
    override fun getSdHasVideoDays(startTime: Long, endTime: Long, callback: DayRecordCallback?) {
        LogUtils.d(TAG, "=====getSdHasVideoDays, starttime=$startTime,endTime=$endTime")
        mPlayer?.dayHasRecord(startTime / 1000L, endTime / 1000L, callback)
    }

    /**
     * Uses the same millisecond-to-second truncation as getSdHasVideoDays before asking the player
     * for the record file list.
     */
    override fun getSDVideoList(stTime: Long, endTime: Long, callback: VideoSliceCallback?) {
        LogUtils.d(
            TAG, "=====getSdVideoList,starttime=$stTime,endtime=$endTime"
        )
        mPlayer?.getRecordFileList(stTime / 1000L, endTime / 1000L, callback)
    }


    override fun getPlayerStatInfo(): PlayerStatInfo? {
        LogUtils.d(TAG, "======getPlayerStatInfo")
        return null
    }

    override fun setVolume(volume: Float) {
        LogUtils.d(TAG, "=====setVolume")
        // The Float volume is widened to Double for the player; the value is passed on without any
        // range check.
        mPlayer?.setVolume(volume.toDouble())
    }

    override fun screenShot(callback: ScreenshotCallback?) {
        LogUtils.d(TAG, "=====screenShot")
        // The SDK result goes through a ScreenshotListener built with the caller's callback and
        // this wrapper.
        mPlayer?.screenshot(ScreenshotListener(callback, this))
    }

    override fun audioEnable(enable: Boolean) {
        LogUtils.d(TAG, "=====WebrtcPlayerWrap, audioEnable")
        mPlayer?.audioEnable(enable)
    }

    override fun speakEnable(enable: Boolean) {
        LogUtils.d(
            TAG, "======setMicEnable, enable=$enable"
        )
        mPlayer?.speakEnable(enable)
    }

    fun setAPToken(token: String?) {
        mPlayer?.setAPToken(token)
    }

    fun initAPMode(apAddr: String, userId: String) {
        mPlayer?.initAPMode(apAddr, userId)
    }

    /**
     * The snapshot is compressed and saved to SAVE_FILE, then the preset is added on the device.
     * On success, the coordinate returned by the device and the saved image are uploaded, so the
     * file must exist before addPreset.
     */
    override fun addPreLocationPoint(name: String?,bitmap: Bitmap?,callback: ResultCallback?) {
        LogUtils.d(
            TAG, "======addPreLocationPoint"
        )
         // Stored in a field so the player can call it back later. Error 2000 reaches the caller
         // as is, and every other error is collapsed into -10000000 with an empty message.
         mAddPreLocationPointCallBack= object: ResultCallback{
            override fun onError(error: Int, msg: String) {
                if (error == 2000){
                    callback?.onError(2000, "")
                }else{
                    callback?.onError(-10000000, "")
                }
            }

            override fun onSuccess(code: Int, msg: String) {
                LogUtils.d(
                    TAG, "======addPreLocationPoint===onComplete===data:" + msg
                )
                // The device's success message is parsed as JSON into a coordinate bean; a message
                // that fails to parse throws inside this callback, not in the try block below.
                val saveRocker: CoordinateBean = JSON.parseObject(msg, CoordinateBean::class.java)
                LogUtils.d(
                    TAG, "======addPreLocationPoint===saveRocker.coordinate:" + saveRocker.coordinate + "===callBack is null:" + (callback == null)
                )
                val entity = PreLocationEntity()
                entity.rotationPointName=name
                entity.serialNumber=mSource?.serialNumber
                entity.coordinate=saveRocker.coordinate
                // The upload runs on the io scheduler and reports back on the main thread. On
                // success the caller gets code 0 and the parsed coordinate turned back into JSON;
                // any failure gives -10000000.
                ApiClient.getInstance().uploadPreLocation(SAVE_FILE,entity)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        callback?.onSuccess(0, JSON.toJSONString(saveRocker))
                    }, {
                        callback?.onError(-10000000, it.toString())
                    })
            }

        }
        // Only the save and the addPreset call are covered; errors raised later in the
        // asynchronous callbacks are not caught here.
        try{
            if (bitmap==null){
                callback?.onError(-10000000, "shot img fail")
                return
            }
            // Scales the snapshot using the 320 by 180 bounds and writes it over any earlier file
            // at SAVE_FILE.
            BitmapUtils2.saveAndCompressBitmap(bitmap,320f, 180f,SAVE_FILE)
            mPlayer?.addPreset(name,mSource?.serialNumber,mAddPreLocationPointCallBack)
        }catch (e:Exception){
            callback?.onError(-10000000, e.toString())
        }
    }

    override fun autoResolutionSwitchEnable(enable: Boolean) {
        LogUtils.d(TAG, "autoResolutionSwitchEnable---->$enable")
        mPlayer?.autoResolutionSwitchEnable(enable)
    }

    /**
     * The render view's flag is read back after being set, so polling starts only if the view
     * reports AI as on; with no render view, the read gives null and any poll is stopped.
     */
    override fun magicPixEnable(enable: Boolean) {
        LogUtils.d(TAG, "magicPixEnable---->$enable")
        renderView?.setAIEnable(enable)
        if (renderView?.getAIEnable() == true) {
            fetchMagicPixStatus(renderView)
        } else {
            stopFetchMagicPixStatus()
        }
    }

    override fun switchHandsetAndSpeaker(isHandsetEnable: Boolean?) {
        mPlayer?.switchHandsetAndSpeaker(isHandsetEnable)
    }

    /**
     * Cancels any earlier poll first, then every second reads the view's AI result on the main
     * thread and reports it with the serial number. A null view gives -1, and ticks with no
     * listener are skipped.
     */
    fun fetchMagicPixStatus(player: A4xVideoViewRender?) {
        stopFetchMagicPixStatus()
        magicPixSubscription =
            Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    mPlayerStateListener?.let {
                        val status = player?.getAIResult() ?: -1
                        it.onMagicPixProcessState(status, mSource?.serialNumber)
                    }
                }
    }

    /**
     * Codes 0 to 3 pick a voice effect, and any other code, such as 7, falls back to no change;
     * with no player the call returns before choosing.
     */
    override fun changeVoice(type: Int) {
        LogUtils.d(TAG, "brokeVoice--type:$type")
        if (mPlayer == null) return
        when (type) {
            0 -> mPlayer!!.changeVoice(VoiceEffects.NO_CHANGE_VOICE)
            1 -> mPlayer!!.changeVoice(VoiceEffects.LOW_PITCHED_VOICE)
            2 -> mPlayer!!.changeVoice(VoiceEffects.MONSTROUS_VOICE)
            3 -> mPlayer!!.changeVoice(VoiceEffects.CUTE_VOICE)
            else -> mPlayer!!.changeVoice(VoiceEffects.NO_CHANGE_VOICE)
        }
    }

    override fun setAlarm(callback: ResultCallback?) {
        LogUtils.d(TAG, "======triggerAlarm")
        mPlayer?.triggerAlarm(mSource?.serialNumber,callback)
    }

    override fun setPtz(x: Float, y: Float, callback: ResultCallback?) {
        LogUtils.d(TAG, "======setPtz---->x=$x-->y=$y")
        mPlayer?.PTZControl(x, y,callback)
    }

    override fun setPreLocationPoint(name: String?, callback: ResultCallback?) {
        LogUtils.d(
            TAG, "======setPreLocationPoint"
        )
        mPlayer?.setPreset(name,callback)
    }

    /**
     * Deletion goes through ApiClient rather than the player. The server's result code and
     * message, or an empty string in place of a null message, are passed to the callback on the
     * main thread.
     */
    override fun deletePreLocationPoint(id: Int, callback: ResultCallback?) {
        LogUtils.d(
            TAG, "======deletePreLocationPoint"
        )

        val entity = CommonPreLocationEntry()
        entity.serialNumber=mSource?.serialNumber
        entity.pointId=id

        ApiClient.getInstance().deletePreLocation(entity)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                callback?.onSuccess(it.result, it.msg ?: "")
            }, {
                callback?.onError(-10000000, it.toString())
            })

    }

    /**
     * Points are loaded from the server by serial number; the callback receives the result code
     * and the list, which is null when the response has no data.
     */
    override fun getPreLocationPoints(callback: PreLocationCallback?) {
        LogUtils.d(
            TAG, "======getPreLocationPoints"
        )
        val entity = SerialNoEntry(mSource?.serialNumber)
        ApiClient.getInstance().loadPreLoacation(entity)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                callback?.onSuccess(it.result, it.data?.list)
            }, {
                callback?.onError(-10000000, it.toString())
            })

    }

    /**
     * The serial number comes from mSource, so it is null when no device has been set.
     */
    override fun setResolution(ratio: String?, callback: ResultCallback) {
        LogUtils.d(
            TAG, "=====setResolution, ratio=$ratio"
        )
        mPlayer?.setResolution(mSource?.serialNumber, ratio, callback)
    }

    /**
     * 点灯
     */
    override fun setWhiteLight(on: Boolean?, callback: ResultCallback?) {
        LogUtils.d(TAG, "======sendWightLight")
        mPlayer?.setWhiteLight(on, callback)
    }

    //监听推流过程
    private fun dispatchReport(reportTopic: String, entity: ReportParams) {
        // The listener gets every topic first. When liveTrackInSdk is on, known topics are also
        // reported through LiveTrackReporter, unknown topics are only forwarded, and each report
        // is logged at the end.
        mPlayerStateListener?.onReport(reportTopic, entity)
        if (liveTrackInSdk) {
            when (reportTopic) {
                "liveStart" -> {
                    LiveTrackReporter.reportLiveStart(LiveTrackReporter.getNewLiveReportData(mSource, false, null, entity))
                }
                "liveFail" -> {
                    LiveTrackReporter.reportLiveFail(LiveTrackReporter.getNewLiveReportData(mSource, false, null, entity))
                }
                "liveInterrupt" -> {
                    LiveTrackReporter.reportLiveInterrupt(LiveTrackReporter.getNewLiveInterruptWhenLoaddingReportData(mSource, entity))
                }
                "liveSuccess" -> {
                    LiveTrackReporter.reportLiveSuccess(LiveTrackReporter.getNewLiveReportData(mSource, true, null, entity))
                }
                "liveStop" -> {
                    LiveTrackReporter.reportLiveStop(LiveTrackReporter.getNewLiveReportData(mSource, false, null, entity))
                }
                "getWebRtcTicket" -> {
                    // Only the serial number and session id are reported for this topic, with a
                    // fixed true flag; no report data object is built.
                    LiveTrackReporter.reportLiveGetWebRtcTicket(mSource?.serialNumber, entity.sessionId, true)
                }
                "dataChannelSend" -> {
                    val commonEntry = LiveTrackReporter.getNewLiveReportData(mSource, true, null, entity)
                    // The data-channel reports take their cmd field from the report's tenantName.
                    commonEntry?.cmd = entity.tenantName
                    LiveTrackReporter.reportLiveDatachannelStart(commonEntry)
                }
                "dataChannelSuccess" -> {
                    val commonEntry = LiveTrackReporter.getNewLiveReportData(mSource, true, null, entity)
                    commonEntry?.cmd = entity.tenantName
                    LiveTrackReporter.reportLiveDatachannelSuccess(commonEntry)
                }
                "liveWebsocketConnected" -> {
                    LiveTrackReporter.reportLiveWebsocketConnected(
                        LiveTrackReporter.getNewLiveReportData(
                            mSource,
                            false,
                            null,
                            entity
                        )
                    )
                }
                "liveWebsocketStart" -> {
                    LiveTrackReporter.reportLiveWebsocketStart(LiveTrackReporter.getNewLiveReportData(mSource, false, null, entity))
                }
                "liveSendOffer" -> {
                    // The session id is taken from pageName. The return value of
                    // getNewLiveReportData is not used, and the entry passed into it is the object
                    // that gets reported.
                    val sendOfferEntry = ReporLiveP2pConnectEntry()
                    sendOfferEntry.sessionid = entity.pageName
                    LiveTrackReporter.getNewLiveReportData(mSource, false, sendOfferEntry, entity)
                    LiveTrackReporter.reportLiveSendOffer(sendOfferEntry)
                }
                "livep2pConnected" -> {
                    val p2pConnectEntry = ReporLiveP2pConnectEntry()
                    p2pConnectEntry.sessionid = entity.pageName
                    LiveTrackReporter.getNewLiveReportData(mSource, false, p2pConnectEntry, entity)
                    LiveTrackReporter.reportLivep2pConnected(p2pConnectEntry)
                }
            }
        }
        LogUtils.d(
            TAG,
            "=====onReport, topic=" + reportTopic +
                    "\n                     serialNumber=" + entity.eventType +
                    "\n                     traceId=" + entity.pageName +
                    "\n                     userId=" + entity.roomId +
                    "\n                     clickId=" + entity.operation +
                    "\n                     cmd=" + entity.tenantName +
                    "\n                     connectLog=\n                    " + entity.reason +
                    "\n                     error_msg=" + entity.traceId +
                    "\n                     wait_time=" + entity.durationMs +
                    "\n                     p2p_connection_type=" + entity.model +
                    "\n                     stream_protocol=" + entity.eventName +
                    "\n                     download_speeds=" + entity.errorCode
        )
    }

    //麦克风数据
    private fun dispatchMicFrame(info: ByteArray?) {
        // Local microphone frames from the SDK go straight to the listener's onMicFrame, including
        // null buffers.
        mPlayerStateListener?.onMicFrame(info)
    }
}
