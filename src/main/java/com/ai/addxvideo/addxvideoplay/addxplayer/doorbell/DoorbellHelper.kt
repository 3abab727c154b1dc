/*
 * Rings the phone for a doorbell event. It wakes the screen, vibrates, loops a bundled sound and
 * schedules a 15-second close task for each device serial number. The single MediaPlayer is shared
 * by all serial numbers. The close tasks and notification ids are kept per serial number. The
 * close task, or an EVENT_STOP_DOORBELL_VOICE bus event, stops the sound. The close task also
 * posts a page-close event and cancels the notification stored for that serial number. The
 * companion object holds the singleton and builds the Intent that opens the doorbell live screen.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer.doorbell

import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.os.Build
import android.text.TextUtils
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.ThreadPools
import com.belvovia.common.utils.VibrateHelper
import com.ai.addxbase.SmartDeviceCore
import com.ai.addxbase.WakeLockManager
import com.ai.addxvideo.R
import com.ai.addxvideo.doorbell.ShowDoorbellPushLiveActivity
import com.blankj.rxbus.RxBus
import doorbell.DoorbellLog
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class DoorbellHelper private constructor() {
    @Volatile
    private var executor: ScheduledExecutorService? = null
    /**
     * Maps a serial number to its pending close task. A new ring for the same serial number
     * replaces the entry, and the stop event removes it.
     */
    private val closeFutures = ConcurrentHashMap<String, ScheduledFuture<*>?>()
    /**
     * Maps a serial number to the notification id written by setNotificationId and consumed by
     * removeNotification.
     */
    private val notificationIds = ConcurrentHashMap<String, Int>()

    /**
     * A null value means no ring is playing, which is how startLocalDoorBell avoids starting a
     * second player.
     */
    @Volatile
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Builds a player only when none exists, so a second ring during playback keeps the current
     * sound instead of layering another one.
     */
    private fun startLocalDoorBell() {
        if (mediaPlayer == null) {
            var playCount = 0
            // The raw resource sits inside the APK, so its start offset and length are passed to
            // select the sound's bytes within the package file.
            val afd: AssetFileDescriptor = SmartDeviceCore.getInstance().getmContext().getResources()
                .openRawResourceFd(R.raw.menling)
            mediaPlayer = MediaPlayer()
            mediaPlayer?.setDataSource(
                afd.getFileDescriptor(),
                afd.getStartOffset(),
                afd.getLength()
            )
            // MediaPlayer duplicates the descriptor in setDataSource, so it can be closed right
            // after that call.
            afd.close()
            // Replays the ring on completion until the counter reaches Int.MAX_VALUE
            mediaPlayer?.setOnCompletionListener {
                LogUtils.d(
                    DoorbellLog.TAG,
                    "playLocalDoorBell----setOnCompletionListener---playCount:" + playCount
                )
                // Uses the same monitor as the @Synchronized stop and play methods, so a replay
                // here cannot interleave with a release there.
                synchronized(this@DoorbellHelper) {
                if (playCount == Int.MAX_VALUE) {
                    if (mediaPlayer != null) {
                        mediaPlayer?.stop()
                        mediaPlayer?.release()
                        mediaPlayer = null
                    }
                } else {
                    playCount++
                    mediaPlayer?.start()
                }
                }
            }
            // prepare() is synchronous and must finish before start(). If it throws, the exception
            // propagates to playLocalDoorBell.
            mediaPlayer?.prepare()
            mediaPlayer?.start()
        }
    }

    /**
     * Any exception from stop or release is logged and swallowed. The player is then nulled only
     * if release succeeded.
     */
    @Synchronized
    private fun stopLocalDoorBell() {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer!!.isPlaying()) {
                    mediaPlayer?.stop()
                }
                mediaPlayer?.release()
                mediaPlayer = null
            }
        } catch (e: Exception) {
            LogUtils.d(DoorbellLog.TAG, "stopPlayLocalDoorBell-----Exception")
        }
        // Drops the bus subscription added by playLocalDoorBell, so stop events are ignored until
        // the next ring subscribes again.
        RxBus.getDefault().unregister(this)
    }

    /**
     * Returns 0 for an unknown serial number. Callers cannot tell that apart from a stored id of
     * 0.
     */
    fun getNotificationId(sn: String): Int {
        if (notificationIds.containsKey(sn)) {
            return notificationIds[sn]!!
        }
        return 0
    }

    /**
     * Steps run in order: wake the screen, vibrate for 1000 ms, start the sound, subscribe to the
     * stop event, then schedule the close task. The callback captures this call's sn.
     */
    @Synchronized
    fun playLocalDoorBell(sn: String) {
        WakeLockManager.getInstance().lightScreenWakeup()
        WakeLockManager.getInstance().setScreenKeyBoard(false)
        VibrateHelper.Vibrate(SmartDeviceCore.getInstance().getmContext(), 1000L)
        startLocalDoorBell()
        RxBus.getDefault().subscribe(this, "EVENT_STOP_DOORBELL_VOICE",
            object : RxBus.Callback<String?>() {
                @RequiresApi(api = Build.VERSION_CODES.Q)
                override fun onEvent(values: String?) {
                    LogUtils.d(
                        DoorbellLog.TAG,
                        "EVENT_STOP_DOORBELL_VOICE----INSTANCE:" + INSTANCE.hashCode() +
                                "-----helper:" + INSTANCE.hashCode() +
                                "-----getmApplicationHandler:" + SmartDeviceCore.getInstance()
                            .getmApplicationHandler().hashCode()
                    )
                    // Acts only when a close task is recorded for sn and is not cancelled.
                    // cancel(true) may interrupt that task if it is already running.
                    if (closeFutures.containsKey(sn)) {
                        val future = closeFutures.get(sn)
                        if (future == null || future.isCancelled()) {
                            return
                        }
                        LogUtils.d(DoorbellLog.TAG, "EVENT_STOP_DOORBELL_VOICE----cancel")
                        closeFutures.remove(sn)?.cancel(true)
                        stopLocalDoorBell()
                    }
                }
            })
        LogUtils.d(
            DoorbellLog.TAG,
            "postDelayed---mCloseRunnable-------INSTANCE:" + INSTANCE.hashCode() +
                    "----helper:" + INSTANCE.hashCode() + "-----getmApplicationHandler:" +
                    SmartDeviceCore.getInstance().getmApplicationHandler().hashCode()
        )
        if (executor == null) {
            // 初始化executor
            executor = ThreadPools.newScheduledExecutorService()
        }
        // Cancels the earlier close task for this sn without interrupting it, which restarts the
        // window. For example, a second ring at 10 s moves the close from 15 s to 25 s.
        closeFutures.remove(sn)?.cancel(false)
        closeFutures[sn] = executor?.schedule(
            Runnable {
                LogUtils.d(
                    DoorbellLog.TAG,
                    "run---mCloseRunnable-------INSTANCE:" + INSTANCE.hashCode() +
                            "---helper:" + INSTANCE.hashCode() + "-----getmApplicationHandler:" +
                            SmartDeviceCore.getInstance().getmApplicationHandler().hashCode()
                )
                // When time runs out, the task stops the sound, tells the page to close and
                // cancels the stored notification.
                stopLocalDoorBell()
                RxBus.getDefault().post("", "EVENT_TIMEOUT_TO_CLOSE_DOORBELL_PAGE")
                removeNotification(sn)
            }, 15000L,
            TimeUnit.MILLISECONDS
        )
    }

    fun removeNotification(sn: String?) {
        // A null, empty or unknown sn only logs. Otherwise the id is taken out of the map and that
        // same id is cancelled.
        if (!TextUtils.isEmpty(sn) && notificationIds.containsKey(sn)) {
            LogUtils.d(
                DoorbellLog.TAG,
                "removeNotification---cancel---sn:$sn---id:${notificationIds[sn]}"
            )
            NotificationManagerCompat.from(SmartDeviceCore.getInstance().getmContext())
                .cancel(notificationIds.remove(sn)!!)
        } else {
            LogUtils.d(DoorbellLog.TAG, "removeNotification---fail--sn:$sn")
        }
    }

    fun setNotificationId(sn: String, notificationId: Int) {
        // Cancels any notification already shown for this sn first, so only the newest id stays
        // tracked and none is left orphaned.
        removeNotification(sn)
        notificationIds.put(sn, notificationId)
        LogUtils.d(
            DoorbellLog.TAG,
            "setNotificationId---sn:$sn---mNotificationId:$notificationId"
        )
    }

    companion object {
        /**
         * Created eagerly when the companion object loads. INSTANCE returns this same object on
         * every access.
         */
        private val instance = DoorbellHelper()

        /** The ring's completion step with its play counter kept in [playCount]: replay, or stop at Int.MAX_VALUE. */
        @JvmStatic
        fun onPlayCompletion(playCount: kotlin.jvm.internal.Ref.IntRef, helper: DoorbellHelper) {
            // Works on the helper's player fields directly and does not take the helper's lock
            // itself.
            if (playCount.element == Int.MAX_VALUE) {
                helper.mediaPlayer?.stop()
                helper.mediaPlayer?.release()
                helper.mediaPlayer = null
            } else {
                playCount.element++
                helper.mediaPlayer?.start()
            }
        }

        @JvmStatic
        fun getJumpDoorbellIntent(
            context: Context,
            sn: String?,
            directOpen: Boolean,
            needCloseNotify: Boolean,
            rejectAccept: Boolean,
            immediatelyCloseRing: Boolean,
            callTime: Int?,
            doorbellDesc: String = ""
        ): Intent {
            val intent = Intent(context, ShowDoorbellPushLiveActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK allows starting the activity from a non-Activity context such
            // as the application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setAction("action_doorbell_push_live")
            intent.putExtra("DEVICE_SERIAL_NO", sn)
            intent.putExtra("EXTRA_DOORBELL_DIRECT_OPEN", directOpen)
            intent.putExtra(
                "EXTRA_DOORBELL_OPEN_NEED_CLOSE_NOTIFY",
                needCloseNotify
            )
            intent.putExtra("EXTRA_DOORBELL_REJECT_ACCEPT", rejectAccept)
            intent.putExtra(
                "EXTRA_DOORBELL_IMEDIATELY_CLOSE_RING",
                immediatelyCloseRing
            )
            intent.putExtra(
                "EXTRA_DOORBELL_DESC",
                doorbellDesc
            )
            intent.putExtra("DOORBELL_CALL_TIME", callTime)
            return intent
        }

        @JvmStatic
        fun jumpDoorbellActivity(
            context: Context,
            sn: String?,
            directOpen: Boolean,
            immediatelyCloseRing: Boolean,
            callTime: Int?,
            doorbellDesc: String = ""
        ) {
            // Always passes false for needCloseNotify and rejectAccept. Callers that need either
            // set must call getJumpDoorbellIntent themselves.
            context.startActivity(
                getJumpDoorbellIntent(
                    context, sn, directOpen, false,
                    false, immediatelyCloseRing, callTime, doorbellDesc
                )
            )
        }

        val INSTANCE: DoorbellHelper
            get() = instance
    }
}
