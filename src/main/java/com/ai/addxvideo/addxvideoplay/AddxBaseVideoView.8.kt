package com.ai.addxvideo.addxvideoplay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.a4x.tracker_core.SpmEventType
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.request.SerialNoEntry
import com.ai.addx.model.response.BaseResponse
import com.ai.addxbase.ActivityJumper
import com.ai.addxbase.DeviceUtil
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.bluetooth.LocalWebSocketClient
import com.ai.addxnet.ApiClient
import com.ai.addxvideo.R
import com.ai.addxvideo.addxvideoplay.addxplayer.ErrorMessages
import com.ai.addxvideo.addxvideoplay.addxplayer.PlayerListener
import com.ai.webpage.WebViewManager
import prefs.AppSettings
import com.ai.addxvideo.addxvideoplay.HandlerHolder
import util.ToastUtils
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import subscriber.BaseNetSubscriber

/**
 * Base for video views. The last error code decides what the two error buttons and the underline
 * link do, and which click event is reported.
 */
abstract class AddxBaseVideoView(context: Context) : FrameLayout(context), AddxPlayerBase,
    PlayerListener, View.OnClickListener, View.OnTouchListener {

    /**
     * Shared by every instance, so a skipped update hides the prompt for that serial number in all
     * views.
     */
    companion object {
        // serial numbers for which the user chose not to update the firmware now
        @JvmStatic
        var mIsClickedNoNeedOtaUpdateMap = HashMap<String, Boolean>()
    }

    private var deviceBean: DeviceBean? = null
    private var activity: Activity? = null
    private var controller: VideoViewListener? = null

    var currentOpt = 0

    private var errorCode = 0x0

    private var statusText: TextView? = null

    private var ignoreOtaSubscription: Subscription? = null

    private val logTag: String = AddxBaseVideoView::class.java.simpleName

    open fun onClickErrorRetry(view: View) {
        LogUtils.d(logTag, "onClickErrorRetry----------name:" + deviceBean?.deviceName)
        if (view.id == R.id.tv_error_btn) {//右边按钮
            when (errorCode) {
                -40020 -> { //设备需要OTA
                    // Throws if deviceBean is null when the error is -40020.
                    ActivityJumper.toUpdate(activity, deviceBean!!)
                }
                -40004 -> {
                    // Only an admin can wake the device. For anyone else this button does nothing.
                    if (deviceBean != null && deviceBean!!.isAdmin) { //主人
                        wakeDevice(deviceBean?.serialNumber ?: "")
                    }
                }
                -40001 -> { //账号无权限
                    ToastUtils.showShort(
                        GlobalSwap.resConfig(R.string.device_no_access).configWith(
                            DeviceUtil.getDeviceCategray(deviceBean)
                        )
                    )
                }
                -40000 -> {
                    WebViewManager.getInstance()
                        .showArticles(activity, 360058598833L)
                }
                else -> retryPlay()
            }

        } else if (view.id == R.id.tv_error_btn_left) {//左边按钮
            // The first matching branch wins. For -40000, a view that does not need the 4G VIP
            // check retries before the SIM plan check is reached.
            if (errorCode == -40020//设备ota中
                && deviceBean?.needBuySim4gPlan() == true //需要购买sim卡
                && deviceBean?.isAdmin == true//是管理员
            ) {
                // This View is never shown. It only carries the track node for the click event and
                // is passed on to the SIM plan screen.
                val btnView = View(activity)
                Tracker.setTrackNode(btnView, TrackNode(
                    "spmB" to "home_page",
                    "spmC" to "device_block",
                    "spmD" to "4g_subscribe_button"))
                Tracker.postTrack(btnView, SpmEventType.CLK)
                ActivityJumper.sim4GPlanActivity(activity, btnView)
            } else if (errorCode == -40020//设备ota中
                && deviceBean?.needBuySim4gPlan() == true//需要购买sim卡
                && deviceBean?.isAdmin == false//非管理员
            ) {
                retryPlay()
            } else if (errorCode == -40031
                && deviceBean?.isAdmin == true//是管理员
            ) {
                val btnView = View(activity)
                Tracker.setTrackNode(btnView, TrackNode(
                    "spmB" to "home_page",
                    "spmC" to "device_block",
                    "spmD" to "4g_subscribe_button"))
                Tracker.postTrack(btnView, SpmEventType.CLK)
                ActivityJumper.sim4GPlanActivity(activity, btnView)
            } else if (errorCode == -40031
                && deviceBean?.isAdmin == false //不是管理员
            ) {
                retryPlay()
            } else if (errorCode == -40000
                && !needCheck4GVIP//不需要验证4G VIP
            ) {
                retryPlay()
            } else if (errorCode == -40000
                && deviceBean?.needBuySim4gPlan() == true//是否需要购买4g sim
                && deviceBean?.isAdmin == true//是管理员
            ) {
                val btnView = View(activity)
                Tracker.setTrackNode(btnView, TrackNode(
                    "spmB" to "home_page",
                    "spmC" to "device_block",
                    "spmD" to "4g_subscribe_button"))
                Tracker.postTrack(btnView, SpmEventType.CLK)
                ActivityJumper.sim4GPlanActivity(
                        activity, btnView)
            } else if (errorCode == -40000) {
                retryPlay()
            } else {
                // remember that the user skipped the update for this device
                mIsClickedNoNeedOtaUpdateMap[deviceBean?.serialNumber!!] = true
                updateStateAndUI(0, errorCode)
            }
        }
    }


    open fun onClickErrorTips(view: TextView?) {

        LogUtils.d(logTag, "onClickErrorTips base----------name:" + deviceBean?.deviceName)
        createRecordClick("clicktip_btn_clickid_")
    }

    open fun onClickUnderlineErrorButton(view: TextView?) {
        LogUtils.d(logTag,
                "onClickUnderlineErrorButton----------name:" + deviceBean?.deviceName)
        when (errorCode) {
            -40020 -> {
                if (deviceBean != null && deviceBean!!.suggestOta()) {
                    // Cancels any earlier ignore request, so repeated taps leave only the latest
                    // one able to update the view.
                    if (ignoreOtaSubscription != null) {
                        ignoreOtaSubscription!!.unsubscribe()
                    }
                    ignoreOtaSubscription = ApiClient.getInstance().ignoreOta(SerialNoEntry(deviceBean!!.serialNumber))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : BaseNetSubscriber<BaseResponse>() {
                                override fun doOnError(e: Throwable) {
                                    LogUtils.d(logTag, "ignoreOta--fail net error")
                                }

                                override fun doOnNext(t: BaseResponse) {
                                    // Only a non-negative result records the skip and redraws.
                                    // Negative results and network errors are just logged.
                                    if (t.result < 0) {
                                        LogUtils.d(logTag, "ignoreOta--fail")
                                    } else {
                                        mIsClickedNoNeedOtaUpdateMap[dataSourceBean?.serialNumber!!] = true
                                        LogUtils.d(logTag, "ignoreOta--success")
                                        updateStateAndUI(0, currentOpt)
                                    }
                                }

                            })
                }
                // -40020 and -40004 return here, so no click event is reported for them.
                return
            }
            -40004 -> return
            -40003, -40001 -> {
                // only reported below
            }
            else -> {
                //使用LocalWebSocketClient判断是否已经登陆
                if (deviceBean?.mApType == true) {
                    // A device in AP mode can only play over a logged-in local WebSocket session.
                    // Otherwise the controller is asked to connect to it first.
                    if (LocalWebSocketClient.INSTANCE.isLogined(deviceBean?.userSn)) {
                        LogUtils.e(logTag, "isLogined---")
                        val succ = controller?.onClickUnderline(view, deviceBean!!)
                        // Null when there is no controller, so playback starts only on an explicit
                        // true.
                        if (succ == true)
                            startPlayWithNetToastandRecord("underline_retry_btn_clickid_")
                    } else {
                        LogUtils.e(logTag, "isLogined------not isLogined")
                        controller?.toConnectApDevice(deviceBean?.userSn!!)
                    }
                } else {
                    val succ = controller?.onClickUnderline(view, deviceBean!!)
                    if (succ == true)
                        // The second argument is true only when the last error was -10010.
                        startPlayWithNetToastandRecord("underline_retry_btn_clickid_", errorCode == -10010)
                }
            }
        }

    //统计相关
    val underLineString = statusText?.text
    // Which event is reported depends on the status text currently shown, compared with the
    // localized button strings.
    if (underLineString == activity?.getString(R.string.reconnect)) {
        reportLiveReconnectClickEvent()
    } else if (underLineString == activity?.getString(R.string.refresh)) {
    controller!!.onClickRefresh(view)
    } else {
    val errorMsg = ErrorMessages.getErrorMsg(errorCode)
    reportLiveClickEvent(errorMsg)
    }
    }

    @SuppressLint("SetTextI18n")
    override fun onDebug(detail: Map<String, String>) {
        val view = findViewById<TextView>(R.id.tv_debug)
        if (view != null && AppSettings.getInstance(context).liveDebugStatus) {
            // The text is built when the post runs, so it shows the detail map as it is at that
            // moment. Each entry becomes one "key:value" line.
            HandlerHolder.handler.post {
                view.visibility = View.VISIBLE
                val sb = StringBuilder()
                for ((key, value) in detail) {
                    sb.append(key).append(":").append(value).append("\n")
                }
                view.text = sb.toString()
            }
        } else {
            view?.visibility = View.GONE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels a pending ignore request so its callback cannot change a detached view.
        ignoreOtaSubscription?.unsubscribe()
        mSubscription.clear()
    }
}
