/*
 * Drives pan-tilt (rocker) control and preset positions for live video through one lazily created
 * shared instance. Joystick moves go to WebrtcPlayerWrap.setPtz. Their results pass through one
 * shared callback into DataChannalCommandErrorHandle. Preset points are cached per serial number,
 * and loading or removing points changes the cached list in place. PreLocationListeners then
 * receive that same list. Other methods report analytics events tagged with whether the player is
 * fullscreen or halfscreen.
 */
package com.ai.addxvideo.addxvideoplay

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.live.report.TrackReporters
import com.a4x.player.IntHolder
import com.a4x.player.PreLocationCallback
import com.a4x.player.ResultCallback
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.response.PreLocationResponse.PreLocationData.PresetPoint
import com.ai.addxbase.DeviceConfigHelper
import com.ai.addxvideo.addxvideoplay.addxplayer.LiveManagerInstance
import com.ai.addxvideo.addxvideoplay.addxplayer.LivePlayer
import com.ai.addxvideo.addxvideoplay.addxplayer.WebrtcPlayerWrap
import com.alibaba.fastjson.JSON
import kotlin.LazyThreadSafetyMode

class RockerControlManager {

    /**
     * addListener skips duplicates, so each listener is called once per change. Listeners are
     * notified after a load and after a removal.
     */
    private val mChangeListener = ArrayList<PreLocationListener>()
    private val sportTrackListeners = ArrayList<SportTrackListener>()
    /**
     * Keyed by serial number. Lists handed out are the stored instances, so in-place changes are
     * visible to every holder.
     */
    private val proLocationDataMap = HashMap<String, MutableList<PresetPoint>>()

    /**
     * A single instance is reused for every setPtz call.
     */
    private var rockerRotateCallback = RockerRotateCallback()

    init {
        // a main-thread handler is created but not kept
        Handler(Looper.getMainLooper())
    }

    fun addListener(listener: PreLocationListener) {
        if (!mChangeListener.contains(listener)) {
            mChangeListener.add(listener)
        }
    }

    fun addSportTrackListener(listener: SportTrackListener) {
        if (!sportTrackListeners.contains(listener)) {
            sportTrackListeners.add(listener)
        }
    }

    /**
     * Rotation is allowed only when the cached device config reports sport track as open.
     */
    fun canRotate(sn: String): Boolean {
        val deviceConfig = DeviceConfigHelper.getCacheConfig(sn)
        return DeviceConfigHelper.isSportTrackOpen(deviceConfig)
    }

    /**
     * Creates and stores an empty list on first request, so a later load fills the same instance a
     * caller already holds.
     */
    fun getProLocationData(id: String): MutableList<PresetPoint> {
        var existData: MutableList<PresetPoint>? = proLocationDataMap[id]
        if (existData != null) {
            LogUtils.d(TAG, "use old data for 收藏点  sn = $id")
        } else {
            LogUtils.d(TAG, "create new data for 收藏点  sn = $id")
            existData = ArrayList()
            proLocationDataMap[id] = existData
        }
        return existData
    }

    /**
     * Only WebrtcPlayerWrap players are queried. A null or other player type does nothing and
     * notifies no one.
     */
    fun onLoadPreLocationData(serialNumber: String, player: LivePlayer?) {
        val localPlayer = player as? WebrtcPlayerWrap
        localPlayer?.getPreLocationPoints(object : PreLocationCallback {
            override fun onError(i: Int, s: String?) {
                LogUtils.e(TAG, "获取预设位置失败", s)
            }

            override fun onSuccess(i: Int, presetPoints: MutableList<PresetPoint>?) {
                // A negative result code leaves the cache and listeners untouched.
                if (i < 0) {
                    return
                }
                LogUtils.d(TAG, "mChangeListener.size = ${mChangeListener.size}")
                val id = serialNumber
                val existData = getProLocationData(id)
                // A null result empties the cached list. Clearing instead of replacing keeps the
                // list identity shared with callers.
                if (presetPoints == null) {
                    existData.clear()
                } else {
                    existData.clear()
                    existData.addAll(presetPoints)
                }
                mChangeListener.forEach {
                    it.onChange(id, existData)
                }
            }
        })
    }

    fun onPositionChange(xPercent: Float, yPercent: Float, serialNumber: String, player: AddxVideoControl) {
        val addxPlayer = player.getAddxPlayer()
        if (addxPlayer is WebrtcPlayerWrap) {
            // The axes are swapped and negated: xPercent 0.5, yPercent -0.2 becomes setPtz(0.2,
            // -0.5, ...).
            addxPlayer.setPtz(-yPercent, -xPercent, rockerRotateCallback)
        }
    }

    fun onRockerStartTouch(player: AddxVideoControl) {
        val segmentation = TrackReporters.get().getSegmentation(TrackReporters.BindTrackReporter.LIVE_REMOTECONTROL_ROTATE)
        segmentation.put("live_player_way", if (player.isFullScreen()) "fullscreen" else "halfscreen")
        TrackReporters.get().reportEvent(segmentation)
    }

    /**
     * 执行预设位置
     */
    fun onRotateToProLocation(context: Context?, device: DeviceBean?, point: String?) {
        // The preset is requested first, and then live tracking is switched off on the same
        // player.
        val livePlayerWrap = LiveManagerInstance.getInstance().getPlayer(device)
        (livePlayerWrap as? WebrtcPlayerWrap)?.setPreLocationPoint(point, rotateToPreLocation)
        // 去执行预设位置, 关闭动态跟踪
        (livePlayerWrap as? WebrtcPlayerWrap)?.liveTrackInSdk = false
    }


    /**
     * Replaces the stored list, so lists handed out earlier stop receiving updates.
     */
    fun putProLocationData(id: String, data: MutableList<PresetPoint>) {
        proLocationDataMap[id] = data
    }

    fun removePrelocationListener(listener: PreLocationListener) {
        mChangeListener.remove(listener)
    }

    /**
     * index is compared with presetId, not list position, and only the first match is removed.
     * Nothing is notified when the serial or preset is absent.
     */
    fun removeProLocationData(serialNumber: String, index: Int) {
        if (proLocationDataMap.containsKey(serialNumber)) {
            val points = proLocationDataMap[serialNumber]!!
            var indexData: PresetPoint? = null
            for (point in points) {
                if (point.presetId == index) {
                    indexData = point
                    break
                }
            }
            if (indexData == null) {
                return
            }
            points.remove(indexData)
            mChangeListener.forEach {
                it.onChange(serialNumber, points)
            }
        }
    }

    fun removeSportTrackListener(listener: SportTrackListener) {
        sportTrackListeners.remove(listener)
    }

    fun reportOnPreLocationShow(player: AddxVideoControl) {
        val segmentation = TrackReporters.get().getSegmentation(TrackReporters.BindTrackReporter.LIVE_REMOTECONTROL_SAVEPOINT_SHOW)
        segmentation.put("live_player_way", if (player.isFullScreen()) "fullscreen" else "halfscreen")
        TrackReporters.get().reportEvent(segmentation)
    }

    /**
     * Reports one switch-click event holding screen mode, open or close state, result, error text
     * (empty when null) and track mode.
     */
    fun reportSportTrackStateEvent(
        player: AddxVideoControl,
        isOpen: Boolean,
        result: Boolean,
        errorMsg: String?,
        isMoveTrack: Boolean
    ) {
        val segmentation = TrackReporters.get().getSegmentation(TrackReporters.BindTrackReporter.LIVE_REMOTECONTROL_SPORTTRACK_SWITCH_CLICK)
        segmentation.put("live_player_way", if (player.isFullScreen()) "fullscreen" else "halfscreen")
        segmentation.put("switch_status", if (isOpen) "open" else "close")
        segmentation.put("result", result)
        segmentation.put("error_msg", errorMsg ?: "")
        segmentation.put("track_mode", if (isMoveTrack) "move_track" else "people_detection")
        TrackReporters.get().reportEvent(segmentation)
    }

    fun release() {

    }

    /**
     * Used by onRotateToProLocation. Assigning another callback changes how preset rotation
     * results are handled.
     */
    var rotateToPreLocation: ResultCallback = PreLocationRotateCallback()


    companion object {
        private const val TAG = "RockerControlManager"
        // SYNCHRONIZED lazy creates exactly one instance even when first accessed from several
        // threads.
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RockerControlManager() }

        @JvmStatic
        fun getInstance(): RockerControlManager {
            return instanceLazy.value
        }
    }

    private class RockerRotateCallback : ResultCallback {
        override fun onError(i: Int, errorMsg: String) {
        }

        override fun onSuccess(i: Int, msg: String) {
            // Even a successful call carries an integer code in JSON, which is passed to the error
            // handler.
            val holder = JSON.parseObject(msg, IntHolder::class.java)
            LogUtils.d(TAG, "rotateRockerByUser, error:%s", holder.value)
            DataChannalCommandErrorHandle.handleError(holder.value)
        }
    }

    private class PreLocationRotateCallback : ResultCallback {
        override fun onError(i: Int, errorMsg: String) {
            LogUtils.d(TAG, "rotateToPreLocation, error:%s", i)
            // Preset rotation failures are routed through the same handler, using the callback's
            // integer code.
            DataChannalCommandErrorHandle.handleError(i)
        }

        override fun onSuccess(i: Int, msg: String) {
        }
    }


    interface PreLocationListener {
        fun onChange(serialNumber: String, points: MutableList<PresetPoint>)
    }

    interface SportTrackListener {
        fun onChange(isOpen: Boolean)
    }
}
