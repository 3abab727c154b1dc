/*
 * Shows a live doorbell video page that can appear over the lock screen. onCreate reads the intent
 * flags and finishes at once for stale calls. onResume requests the device while no player exists,
 * and GetSingleDeviceSubscriber then calls initPlayer. The proximity sensor turns the screen off
 * during handset-mode playback, and RxBus events close the page or refresh the thumbnail. The
 * first onStop tears everything down and finishes the page.
 */
package com.ai.addxvideo.doorbell

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.request.SerialNoEntry
import com.ai.addxbase.WakeLockManager
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.addxnet.ApiClient
import com.ai.addxvideo.R
import com.ai.addxvideo.addxvideoplay.DoorbellPushLiveAddxVideoView
import com.ai.addxvideo.addxvideoplay.addxplayer.doorbell.DoorbellHelper
import com.blankj.rxbus.RxBus
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * 实时预览
 */
class ShowDoorbellPushLiveActivity : BaseActivity(), SensorEventListener {
    /**
     * Stays null until initPlayer finds it in the layout; onResume treats null as the sign that
     * the device still has to be fetched.
     */
    @kotlin.jvm.JvmField
    var videoView: DoorbellPushLiveAddxVideoView? = null

    // 设备SerialNo
    private var deviceSerialNo: String? = null
    /**
     * Read from EXTRA_DOORBELL_DIRECT_OPEN. When true, initPlayer starts playback at once; when
     * false, GetSingleDeviceSubscriber shows the head icon and description instead.
     */
    var mIsOpen = false
    private var proximitySensor: Sensor? = null

    /**
     * 是否直接关闭
     */
    private var doorbellRejectAccept = false

    /**
     * Set at the end of the first onStop, so the cleanup in onStop runs only once.
     */
    @Volatile
    private var isFinish = false

    private var doorbellRingPause = false
    val TAG = "ShowDoorbellPushLiveActivity"
    /**
     * Holds the device request subscription so that onStop can cancel it.
     */
    private val subscriptions4 = CompositeSubscription()
    var headTitleDesc: String? = ""

    /**
     * Runs its body only once: later calls do nothing while videoView is set. mIsOpen is copied to
     * the view before init, and both listeners are attached before playback may start.
     */
    internal fun initPlayer(deviceBean: DeviceBean) {
        if (videoView == null) {
            videoView = findViewById<DoorbellPushLiveAddxVideoView>(R.id.doorbell_videoview)
            videoView?.mIsOpen = mIsOpen
            if (videoView != null) {
                videoView?.init(this, deviceBean, DoorbellPlayStateListener(this))
                videoView?.mListener = ActivityStopPlayListener(this)
                if (mIsOpen) {
                    videoView!!.startPlay()
                }
            }
        }
    }

    /**
     * Both RxBus handlers act only while the activity is RESUMED, so events that arrive while the
     * page is paused or stopped are dropped.
     */
    protected override fun initListener() {
        val sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        //注册距离传感器监听
        sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL)
        RxBus.getDefault().subscribe(
            this,
            "EVENT_TIMEOUT_TO_CLOSE_DOORBELL_PAGE",
            object : RxBus.Callback<String>() {
                override fun onEvent(s: String?) {
                    if (Lifecycle.State.RESUMED === lifecycle.currentState) {
                        LogUtils.d(TAG, "finish----EVENT_TIMEOUT_TO_CLOSE_DOORBELL_PAGE")
                        finish()
                    }
                }
            })
        RxBus.getDefault().subscribe(
            this,
            "EVENT_DOORBELL_THUMB_IMG",
            object : RxBus.Callback<String>() {
                override fun onEvent(s: String?) {
                    if (Lifecycle.State.RESUMED === lifecycle.currentState) {
                        LogUtils.d(TAG, "to refresh EVENT_DOORBELL_THUMB_IMG")
                        if (videoView != null) {
                            videoView?.refreshThumbImgFromService()
                        }
                    }
                }
            })
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        mIsOpen = intent.getBooleanExtra("EXTRA_DOORBELL_DIRECT_OPEN", false)
        doorbellRejectAccept = intent.getBooleanExtra("EXTRA_DOORBELL_REJECT_ACCEPT", false)
        doorbellRingPause =
            intent.getBooleanExtra("EXTRA_DOORBELL_IMEDIATELY_CLOSE_RING", false)
        headTitleDesc = intent.getStringExtra("EXTRA_DOORBELL_DESC")
        if (headTitleDesc == null) headTitleDesc = ""
        LogUtils.d(TAG, "doorbell headTitleDesc:$headTitleDesc")
        val callTime = intent.getIntExtra("DOORBELL_CALL_TIME", 0)
        val currentTimeStamp = System.currentTimeMillis() / 1000
        // callTime is in seconds. A call at 1000 is treated as stale from 1020 onward, and the
        // page finishes. A missing extra gives 0, which always counts as stale.
        if (callTime + 20 <= currentTimeStamp) {
            LogUtils.d(TAG, "doorbell timeout callTime:$callTime")
            finish()
        }
        if (doorbellRingPause) {
            RxBus.getDefault().post("", "EVENT_STOP_DOORBELL_VOICE")
        }
        deviceSerialNo = intent.getStringExtra("DEVICE_SERIAL_NO")
        DoorbellHelper.INSTANCE.removeNotification(deviceSerialNo)
        super.onCreate(savedInstanceState)
        // API 28 and above use setShowWhenLocked; API 27 and below fall back to the window flag.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        }
    }

    /**
     * Only the reject flag is read again from a new intent; the other extras keep their values
     * from onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        doorbellRejectAccept = intent.getBooleanExtra("EXTRA_DOORBELL_REJECT_ACCEPT", false)
        if (doorbellRejectAccept) {
            finish()
        }
    }

    override fun getLayoutId2(): Int =
        R.layout.activity_show_doorbell_push_live

    protected override fun onResume() {
        super.onResume()
        if (doorbellRejectAccept) {
            finish()
        } else {
            // The device fetch runs only while no player exists, so returning to the page after
            // initPlayer does not fetch again. The loading dialog is posted to the main handler
            // and dismissed by GetSingleDeviceSubscriber.
            if (videoView == null) {
                baseMainHandler.post { showLoadingDialog() }
                val subscription: Subscription = ApiClient.getInstance()
                    .getSingleDevice(SerialNoEntry(deviceSerialNo))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(GetSingleDeviceSubscriber(this))
                subscriptions4.add(subscription)
            }
        }
    }

    //传感器精度发生变化
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    //传感器数值改变时执行
    override fun onSensorChanged(event: SensorEvent) {
        // Readings matter only during playback in handset voice mode. A value at the sensor's
        // maximum range counts as nothing near, which stops the screen turn-off; any lower value
        // turns the screen off.
        if (videoView?.isPlaying == true) {
            val value: Float = event.values[0]
            if (value >= proximitySensor?.maximumRange!!) {
                //没有靠近
                if (videoView != null && videoView!!.mIsVoiceIsHandlesetMode) {
                    WakeLockManager.instance.stopTurnOffScreen()
                }
            } else {
                //靠近了
                if (videoView != null && videoView!!.mIsVoiceIsHandlesetMode) {
                    WakeLockManager.instance.turnOffScreen()
                }
            }
        }
    }

    /**
     * Removes the proximity listener registered in initListener.
     */
    protected override fun onDestroy() {
        (getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(this)
        super.onDestroy()
    }

    protected override fun onStop() {
        super.onStop()
        // Any first stop ends the page: playback is stopped if preparing or playing, the ring is
        // silenced, RxBus handlers and the pending request are dropped, and the activity finishes.
        if (!isFinish) {
            LogUtils.d(TAG, "onPause----")
            val camera: DoorbellPushLiveAddxVideoView? = this.videoView
            if (camera != null) {
                if (camera.isPrepareing || camera.isPlaying) {
                    camera.stopPlay()
                }
            }
            RxBus.getDefault().post("", "EVENT_STOP_DOORBELL_VOICE")
            RxBus.getDefault().unregister(this)
            subscriptions4.clear()
            finish()
        }
        isFinish = true
    }

    override fun isPaymentFreeScreen(): Boolean {
        return true
    }
}
