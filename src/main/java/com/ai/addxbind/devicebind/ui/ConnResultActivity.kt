/*
 * Runs the device-binding progress screen and, when launched with the failed-page flag, the screen
 * where the user picks a failure reason. In connecting mode it fills a list of step rows,
 * registers bindListener with BindPageController, arms a three-minute timeout and, depending on
 * the ADDXBind flow, starts or resumes the bind. Callbacks from bindListener move through
 * onCheckSuccess into setDeviceBindIndex, which marks rows in timed coroutines until the last row
 * triggers onBindSuccess and the next page. Errors and the timeout lead to the Flutter error page,
 * an in-place failed page, or a rebind screen, while the two Countly info objects collect tracking
 * fields that are reported once.
 */
package com.ai.addxbind.devicebind.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.os.SystemClock
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.device.model.ApnInfoBean
import com.payment.activity.PaymentFreeActivity
import com.a4x.player.StationParams
import com.a4x.tracker_core.SpmEventType
import com.belvovia.common.utils.DensityUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.FlutterAcitity
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.LanguageUtils
import com.ai.addxbase.ResultListener
import com.ai.addxbase.bluetooth.WifiOprater
import com.ai.addxbase.bluetooth.WifiTools
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.BindCodeStore
import com.ai.addxbind.devicebind.BindHelper
import com.ai.addxbind.devicebind.BindListener
import com.ai.addxbind.devicebind.BindPageController
import com.ai.addxbind.devicebind.BindTrack
import com.ai.addxbind.devicebind.BindType
import com.ai.addxbind.devicebind.base.BindCheckManager
import com.ai.addxbind.devicebind.base.BindState
import com.ai.addxbind.devicebind.bluetooth.BleDeviceSearcher
import com.ai.addxbind.devicebind.bluetooth.BleWifiManager
import com.ai.addxbind.devicebind.model.BindDeviceModel
import com.ai.addxbind.devicebind.viewmodel.DeviceBindViewModel
import com.ai.addxvideo.addxvideoplay.BaseLiveHelper
import com.ai.addxvideo.addxvideoplay.addxplayer.LiveManagerInstance
import com.ai.addxvideo.addxvideoplay.addxplayer.LivePlayer
import com.ai.addxvideo.addxvideoplay.addxplayer.WebrtcPlayerWrap
import com.ai.feedbackcore.Question
import com.ai.feedbackui.FeedbackUI
import com.ai.settingcore.DeviceManageCore
import com.ai.webpage.WebViewManager
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.alibaba.fastjson.JSON
import com.blankj.rxbus.RxBus
import com.idlefish.flutterboost.EventListener
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.ListenerRemover
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import kotlinx.android.synthetic.main.activity_conn_result.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import kotlin.math.max
import app.devicebind.jump.BindJumpUtils

/**
 * Many steps stop or re-arm connectTimeoutRunnable by posting it on the connecting view. Clearing
 * that callback is the only way a later callback keeps the timeout from firing.
 */
class ConnResultActivity : BaseToolBarActivity() {

    private var deviceBean: DeviceBean? = null

    /**
     * The empty string stands in when the extra is absent, so bindComplete calls still get a
     * non-null id.
     */
    private val operationId: String by lazy { intent.getStringExtra("BIND_DEVICE_OPERATION_ID") ?: "" }

    /**
     * Makes reportConnectingShow send its event at most once, whether the bind ends by success,
     * timeout or a chosen failure reason.
     */
    private var connectingReported = false
    private var failedPageShown = false
    /**
     * Once set by onBindSuccess or showFailedPage, it stops the repeating Lottie loops.
     * animatorListener cancels them on their next repeat, and onRepeatCompositionLoaded will not
     * start them again.
     */
    private var animationsStopped = false
    /**
     * Guarded under a lock so that repeated error callbacks start AddDeviceQRCodeActivity and
     * finish this screen only once.
     */
    private var wifiApFailureHandled = false

    private val isRegisterFlow: Boolean by lazy { intent.getBooleanExtra("EXTRA_IS_FLOW_REGISTER", false) }
    private lateinit var deviceBindViewModel: DeviceBindViewModel
    private lateinit var connectingCountlyInfo: ConnectingCountlyInfo
    private lateinit var failedCountlyInfo: FailedCountlyInfo

    /**
     * An elapsedRealtime timestamp after which the next queued step update may run. It keeps rows
     * changing about one second apart even when callbacks arrive together.
     */
    private var nextStepTime: Long = 0
    /**
     * The highest step row index already scheduled. It only grows, because setDeviceBindIndex
     * ignores any index at or below it.
     */
    private var bindIndex = 0

    var livePlayer: LivePlayer? = null

    private var serialNumber: String = ""

    var enterTimeClock: Long = 0

    /**
     * Chosen once per launch by startFailedPage. It decides whether initData builds the failed
     * page or the connecting page, and it gates both tracking reports.
     */
    private val isFailedPageFlag: Boolean by lazy { intent.getBooleanExtra("BIND_DEVICE_FAILED_PAGE", false) }

    private val ssid: String by lazy { intent.getStringExtra("SSID") ?: "" }
    private val password: String by lazy { intent.getStringExtra("PASSWORD") ?: "" }

    private var apnInfo: ApnInfoBean? = null

    private var flutterListener: ListenerRemover? = null

    val TAG = "ConnResultActivity"
    private val resolutionMap = HashMap<Int, String>()

    /**
     * A single instance is kept so that removeCallbacks can find and cancel the pending timeout
     * posted on the connecting view.
     */
    private val connectTimeoutRunnable = Runnable { onConnectTimeout() }

    /**
     * Receives bind progress from BindPageController between onStart and onStop and turns it into
     * row updates, error pages or rebind screens.
     */
    private val bindListener = object : BindListener() {
        override fun onStepChange(code: Int) {
            LogUtils.d(TAG, "onStepChange code:$code")
            // Only codes 1 to 4 move the list forward. A code that parseState does not recognise
            // falls back to WIFI_OK, which only records failed_step and never advances past row 0.
            if (code in 1..4) {
                onCheckSuccess(BindState.parseState(code) ?: BindState.WIFI_OK, null)
            }
        }

        // 4G bindings finish at RTC_CONNECT_OK, so onCheckSuccess first opens a live stream. Every
        // other type completes at DEVICE_INITED_OK.
        override fun onSuccess(code: Int, serialNo: String) {
            val state = if (ADDXBind.getBindType() == ADDXBind.BindType.SIM4G ||
                ADDXBind.getBindType() == ADDXBind.BindType.SIM4G_QR
            ) {
                BindState.RTC_CONNECT_OK
            } else {
                BindState.DEVICE_INITED_OK
            }
            onCheckSuccess(state, serialNo)
        }

        // Bind types other than SIM4G and BLUETOOTH, including SIM4G_QR, are handled only in the
        // first branch and return without showing the Flutter error page.
        override fun onError(errorCode: Int, errorDesc: String) {
            // In that branch -10312 and -10313 each leave this screen for a QR-based page. Codes
            // that BleDeviceSearcher recognises go to parseRebindParams after the timeout is
            // cleared and the network is released.
            if (ADDXBind.getBindType() != ADDXBind.BindType.SIM4G &&
                ADDXBind.getBindType() != ADDXBind.BindType.BLUETOOTH
            ) {
                if (errorCode == -10312) {
                    onWifiAPConnectedFailed()
                }
                if (errorCode == -10313) {
                    openWifiQrChooser()
                }
                // An unrecognised code in this branch changes nothing visible, and the
                // three-minute timeout stays armed.
                if (BleDeviceSearcher.BindState.inErrors(errorCode)) {
                    val bleState = BleDeviceSearcher.BindState.parseState(errorCode)
                    connecting.removeCallbacks(connectTimeoutRunnable)
                    WifiTools.instance.releaseNetworkIfCan()
                    parseRebindParams(bleState)
                }
                return
            }
            // 501 carries the device's APN info as JSON
            if (errorCode == 501 && errorDesc.isNotEmpty()) {
                apnInfo = JSON.parseObject(errorDesc, ApnInfoBean::class.java)
            }
            // For SIM4G and BLUETOOTH every error code, 501 included, goes straight to the Flutter
            // error page, which also clears the timeout again.
            connecting.removeCallbacks(connectTimeoutRunnable)
            showFlutterErrorPage(errorCode.toString())
        }

        // Code 10101 switches the Wi-Fi AP help view back to the step list and restarts a full
        // three-minute timeout from that moment.
        override fun onProcess(code: Int, data: Any?) {
            if (code == 10101) {
                connecting.removeCallbacks(connectTimeoutRunnable)
                connecting.postDelayed(connectTimeoutRunnable, TimeUnit.MINUTES.toMillis(3))
                connecting.setText(R.string.connecting)
                connecting_tips.visibility = View.INVISIBLE
                connecting_ap_info.visibility = View.INVISIBLE
                bind_state_container_root.visibility = View.VISIBLE
                // With bindIndex still 0 this call returns at once, so row 0 keeps the LOADING
                // icon set in initData.
                setDeviceBindIndex(0, true)
            }
        }

        override fun onGenerateQrCode(
            wifiBitmap: Bitmap?,
            monitorBitmap: Bitmap?,
            power4gBitmap: Bitmap?,
        ) {
        }
    }

    /**
     * Like openWifiQrChooser it switches the global bind type to WIFI_QR with the QRCODE subtype,
     * but it opens AddDeviceQRCodeActivity with the same intent and finishes.
     */
    private fun onWifiAPConnectedFailed() {
        synchronized(this) {
            if (!wifiApFailureHandled) {
                wifiApFailureHandled = true
                WifiOprater.instance.releaseNetWork()
                connecting.removeCallbacks(connectTimeoutRunnable)
                ADDXBind.setBindType(ADDXBind.BindType.WIFI_QR)
                ADDXBind.setBindSubType(ADDXBind.BindTypeWifiAPSub.QRCODE)
                AddDeviceQRCodeActivity.start(this, intent)
                finish()
            }
        }
    }

    private fun parseRebindParams(state: BleDeviceSearcher.BindState?) {
        // Every mapped state goes to handleFailureReason with a reason ending in "_ble". None of
        // those reasons has its own case there, so all of them reach
        // ChooseWifiActivity.startReBindPage with the ConnectFailedType value. For example, NO_AP
        // passes 2 and "no_ssid_ble".
        when (state) {
            BleDeviceSearcher.BindState.PASSWORD_ERROR ->
                handleFailureReason(ConnectFailedType.PASSWORD_ERROR.value, "password_error_ble")
            BleDeviceSearcher.BindState.NO_AP ->
                handleFailureReason(ConnectFailedType.AP_NOT_EXIEST.value, "no_ssid_ble")
            BleDeviceSearcher.BindState.AUTH_ERROR,
            BleDeviceSearcher.BindState.VERIFY_ERROR ->
                handleFailureReason(ConnectFailedType.AUTH_ERROR.value, "auth_error_ble")
            BleDeviceSearcher.BindState.DHCP_ERROR ->
                handleFailureReason(ConnectFailedType.WIFI_FAILED.value, "cloudservice_error_ble")
            BleDeviceSearcher.BindState.SERVER_TIMEOUT ->
                handleFailureReason(ConnectFailedType.IP_TIMEOUT.value, "ip_timeout_ble")
            else -> connectingCountlyInfo.errorCode = "null"
        }
    }

    /**
     * connect_result is zeroed before the bind-type dispatch so that the report sent afterwards
     * records a failed connection. CABLE_QR and any type without its own case show the failed page
     * in place rather than leaving.
     */
    private fun onConnectTimeout() {
        connectingCountlyInfo.connect_result = 0
        when (ADDXBind.getBindType()) {
            ADDXBind.BindType.CABLE_QR -> showFailedPage()
            ADDXBind.BindType.SIM4G_QR,
            ADDXBind.BindType.SIM4G -> showFlutterErrorPage("6000")
            ADDXBind.BindType.WIFI_AP -> openWifiQrChooser()
            ADDXBind.BindType.CABLE_AP -> {
                connecting.removeCallbacks(connectTimeoutRunnable)
                BindCameraNextActivity.start(this, intent, "device_connecting_page")
                finish()
            }
            ADDXBind.BindType.BLUETOOTH -> showFlutterErrorPage("6000")
            else -> showFailedPage()
        }
        // Runs after every branch, including those that finish the activity. It is a no-op when
        // the event was already sent or this is the failed page.
        reportConnectingShow()
    }

    /**
     * Posts EVENT_BIND_SUCCESS on RxBus, swaps the repeating rings for the completion animation,
     * and only when anim_complete ends opens the next page, stops the BLE search and finishes.
     */
    internal fun onBindSuccess() {
        RxBus.getDefault().post(Any(), "EVENT_BIND_SUCCESS")
        connecting.text = getString(R.string.connect_success)
        val onComplete = Runnable {
            navigateToNextPage()
            BleWifiManager.INSTANCE.stopSearch(false)
            finish()
        }
        // Must be set before the repeat views are hidden so animatorListener cancels their loops.
        // Removing the composition listener keeps a late-loading composition from restarting
        // anim_repeat.
        animationsStopped = true
        anim_repeat.removeAllLottieOnCompositionLoadedListener()
        anim_repeat.visibility = View.INVISIBLE
        anim_repeat_2.visibility = View.INVISIBLE
        anim_repeat_3.visibility = View.VISIBLE
        // The third ring fades from its current alpha to 0 over 1000 ms while the completion
        // animation plays.
        anim_repeat_3.animate().start()
        anim_repeat_3.animate().alpha(0f).setDuration(1000L).start()
        anim_complete.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onComplete.run()
            }
        })
        anim_complete.playAnimation()
        LogUtils.d(TAG, "onBindSuccess")
    }

    /**
     * Advances the step list up to [index], spacing each step's update after the previous one.
     */
    fun setDeviceBindIndex(index: Int, success: Boolean) {
        // Repeat or lower indexes are dropped, so a duplicate callback cannot move the list
        // backwards. An index equal to childCount passes this check, and its row lookup in
        // postScope then returns null.
        if (index <= bindIndex) return
        if (index > bind_state_container.childCount) return
        lifecycleScope.launch {
            val nowTime = SystemClock.elapsedRealtime()
            // Updates are queued after the last scheduled one, never in the past. If nextStepTime
            // is T+2000 and a call arrives at T+500, the first update waits 1500 ms.
            var delayStartTime = max(nextStepTime, nowTime)
            // The loop restarts at the current bindIndex, so the row already marked LOADING is
            // marked SUCCESS in this pass. For example, going from 0 to 1 schedules row 0 at +0 ms
            // and row 1 at +1000 ms.
            var tempIndex = max(bindIndex, 0)
            for (i in tempIndex..index) {
                // Compares tempIndex, which tracks i, with the last row. A successful last row
                // takes 2500 ms of spacing instead of 1000 before any later update.
                val isLastView = tempIndex == bind_state_container.childCount - 1
                postScope(delayStartTime - nowTime, success, tempIndex == index, i)
                delayStartTime += if (isLastView && success) 2500 else 1000
                tempIndex++
            }
            // Both fields change only inside the coroutine, and postScope returns right after
            // launching, so this runs before any queued row update fires.
            nextStepTime = delayStartTime
            bindIndex = index
        }
    }

    /**
     * Launches its own coroutine and returns immediately, so the caller's loop only schedules
     * updates. Each row change happens after its delay, measured from when setDeviceBindIndex read
     * the clock.
     */
    private suspend fun postScope(
        delayed: Long,
        success: Boolean,
        isCurrent: Boolean,
        index: Int,
    ) {
        lifecycleScope.launch {
            delay(delayed)
            val childAt = bind_state_container.getChildAt(index) ?: return@launch
            // A failing target row shows the error icon and leaves the next row untouched. Rows
            // before it in the same pass are still marked SUCCESS.
            if (isCurrent && !success) {
                updateBindStateView(childAt, BindUiState.ERROR)
                return@launch
            }
            updateBindStateView(childAt, BindUiState.SUCCESS)
            val next = bind_state_container.getChildAt(index + 1)
            // Success on the last row with no following row ends the bind through onBindSuccess,
            // but only for the row the call targeted.
            if (next != null) {
                updateBindStateView(next, BindUiState.LOADING)
            } else if (isCurrent) {
                onBindSuccess()
            }
        }
    }

    /**
     * Every state resets the label colour, then swaps the icon. The icon drawable is started only
     * if it is Animatable.
     */
    fun updateBindStateView(childAt: View, state: BindUiState) {
        childAt.findViewById<TextView>(R.id.tv_state_desc).setTextColor(resources.getColor(R.color.black_333))
        when (state) {
            BindUiState.LOADING -> {
                childAt.findViewById<ImageView>(R.id.ic_state).setImageResource(R.drawable.ic_svg_anim_loading)
            }

            BindUiState.ERROR -> {
                childAt.findViewById<ImageView>(R.id.ic_state).setImageResource(R.drawable.ic_svg_anim_error)
            }

            BindUiState.SUCCESS -> {
                // Each SUCCESS reports the one-based step count to bindComplete, so row 2 reports
                // 3. deviceBindViewModel is assigned only on the connecting page, so this branch
                // must not run on the failed page.
                val currentIndex = bind_state_container.indexOfChild(childAt)
                val nextIndex = currentIndex + 1
                LogUtils.d(TAG, "uploadIndex = $nextIndex    $operationId")
                deviceBindViewModel.bindComplete(operationId, nextIndex)
                childAt.findViewById<ImageView>(R.id.ic_state).setImageResource(R.drawable.ic_svg_anim_ok)
            }
        }
        val icState = childAt.findViewById<ImageView>(R.id.ic_state)
        val drawable = icState.drawable
        if (drawable is Animatable) {
            drawable.start()
        }
    }

    /**
     * On the failed page, each call to this override also sends the failed-show report with
     * end_way "back". The result is true only if this activity is also a PaymentFreeActivity.
     */
    override fun isPaymentFreeScreen(): Boolean {
        if (isFailedPage()) {
            reportFailedShow("back")
        }
        return (this as Any) is PaymentFreeActivity
    }

    private fun isFailedPage() = isFailedPageFlag

    /**
     * Clears the timeout before opening the page and posts the page opening to the UI thread,
     * because bind callbacks may arrive on another thread.
     */
    internal fun showFlutterErrorPage(errorCode: String) {
        LogUtils.d(TAG, "toFlutterErrorPage code is $errorCode")
        connecting.removeCallbacks(connectTimeoutRunnable)
        runOnUiThread { openFlutterErrorPage(errorCode) }
    }

    /**
     * The old listener is removed before a new one is added, so repeated error pages leave one
     * BindErrorPage listener registered with FlutterBoost.
     */
    private fun openFlutterErrorPage(code: String) {
        BindPageController.get().mBindStateInfo.clear()
        flutterListener?.remove()
        flutterListener = FlutterBoost.instance().addEventListener("BindErrorPage", flutterEventListener)
        val languageArgs = HashMap<String, Any>()
        languageArgs["languageCode"] = LanguageUtils.getSupportLocalBySaveLocalToFlutter()
        FlutterBoost.instance().sendEventToFlutter("changeLanguage", languageArgs)

        // Some device codes are remapped before the page sees them. For example, "14" becomes
        // errorCode "501", while tracking still records "14". Unmapped codes such as "501" pass
        // through with a null message, which tracking logs as "null".
        var errorCode = code
        val errorMsg: String? = when (code) {
            "4" -> "device_broad_SSID_NOT_FOUND(\"4\")"
            "5" -> "device_broad_WRON G_PASSWORD(\"5\")"
            "6" -> "device_broad_WIFI_AUTH_FAILED(\"6\")"
            "7" -> if (ADDXBind.getBindType() == ADDXBind.BindType.SIM4G) {
                errorCode = "406"
                "device_broad_IP_TIMEOUT(\"406\")"
            } else {
                "device_broad_DHCP_FAILED(\"7\")"
            }
            "8" -> "device_broad_CONNECT_DEVICE_FAILED(\"8\")"
            "9" -> "device_broad_CLOUD_SERVICE_TIMEOUT(\"9\")"
            "10" -> "device_broad_PAIR_DEVICE_TIMEOUT(\"10\")"
            "13" -> {
                errorCode = "500"
                "device_broad_NO_SIM_CARD(\"500\")"
            }
            "14" -> {
                errorCode = "501"
                "device_broad_NO_4G_NETWORK(\"501\")"
            }
            "15" -> {
                errorCode = "502"
                "device_broad_WEAK_4G_SIGNAL(\"502\")"
            }
            "6000" -> "TIMEOUT_BIND"
            else -> null
        }
        // The PV event records the raw incoming code, not the remapped one sent to the page.
        BindTrack.get().bindTrack(
            SpmEventType.PV,
            "spmB" to "bind_error_page",
            "error_msg" to errorMsg.toString(),
            "error_code" to code
        )
        val params = HashMap<String, Any>()
        params["errorCode"] = errorCode
        // The theme colour is sent as unpadded hex of the ARGB int. An opaque colour gives eight
        // digits beginning with "ff".
        params["oemColor"] = Integer.toHexString(ContextCompat.getColor(context, R.color.theme_color))
        // Uses a cached engine that outlives the Flutter activity. This screen stays on the back
        // stack under the error page.
        val flutterIntent = FlutterBoostActivity.CachedEngineIntentBuilder(FlutterAcitity::class.java)
            .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
            .destroyEngineWithActivity(false)
            .url("flutter_bind_error_page")
            .urlParams(params)
            .build(context)
        context.startActivity(flutterIntent)
    }

    /**
     * Handles button events from the Flutter error page by the "eventType" key. Unknown types are
     * only logged.
     */
    private val flutterEventListener = EventListener { _, args ->
        when (args["eventType"]) {
            "toLiveShow" -> {
                // Reuses this activity's launch intent with a new target class, so every extra it
                // already carries is passed along with the serial number and device bean.
                intent.setClass(context, BindedLiveActivity::class.java)
                intent.putExtra("DEVICE_SERIAL_NO", serialNumber)
                intent.putExtra("DEVICE_BEAN", deviceBean)
                startActivity(intent)
            }

            "toApnSetting" -> {
                val apn = apnInfo
                if (apn == null) {
                    ApnSettingActivity.start(this)
                } else {
                    ApnSettingActivity.startWithApn(this, apn.apnv, apn.apn ?: "", apn.mcc ?: "", apn.mnc ?: "")
                }
            }

            "retryBind" -> {
                // Retry and go-back both unregister the Flutter listener and return to
                // AddDevice1Activity without finishing this activity.
                flutterListener?.remove()
                AddDevice1Activity.start(this)
            }

            "toFeedBack" -> {
                FeedbackUI.instance.toQuestionScanOrSelectDeviceActivity(context, Question.BINDING, "BIND")
            }

            "toHelpPage" -> {
                WebViewManager.getInstance().showArticles(this, 31870602979353L)
            }

            "toGoBack" -> {
                flutterListener?.remove()
                AddDevice1Activity.start(this)
            }

            else -> Log.d(TAG, "Error: onFlutter listener eventType not def")
        }
    }

    /**
     * Sets up the shared page chrome, then builds either the failed page or the connecting page.
     * On the connecting page the timeout is armed before any flow-specific step may re-arm it.
     */
    override fun initData() {
        enterTimeClock = SystemClock.elapsedRealtime()

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        myToolBar.setBackgroundColor(Color.TRANSPARENT)

        // If the platform's status_bar_height dimen is not found, a 25 dp default is used as the
        // top padding.
        var statusBarHeight = DensityUtils.dp2px(25F)
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        }
        root.setPaddingRelative(0, statusBarHeight, 0, 0)

        // launch_way is "timeout" only when startFailedPage was called with timeout set to true.
        failedCountlyInfo = FailedCountlyInfo().apply {
            bind_code = BindCodeStore.sBindCode
            launch_way = if (intent.getBooleanExtra("time_out", false)) "timeout" else "user_click"
        }
        connectingCountlyInfo = ConnectingCountlyInfo().apply {
            bind_code = BindCodeStore.sBindCode
        }

        if (isFailedPage()) {
            showFailedPage()
        } else {
            anim_repeat.addLottieOnCompositionLoadedListener { onRepeatCompositionLoaded() }
            anim_repeat.addAnimatorListener(animatorListener)
            anim_repeat_2.addAnimatorListener(animatorListener)
            anim_repeat_3.addAnimatorListener(animatorListener)

            // Rows are inflated without a parent and then added in order. Row indexes 0 to 3 match
            // setDeviceBindIndex arguments 0 to 3, and the fifth row exists only for the two 4G
            // bind types.
            val item: View = LayoutInflater.from(this).inflate(R.layout.item_bind_result, null)
            item.findViewById<TextView>(R.id.tv_state_desc).text = getString(R.string.connect_to_wifi)
            val item1: View = LayoutInflater.from(this).inflate(R.layout.item_bind_result, null)
            item1.findViewById<TextView>(R.id.tv_state_desc).text = getString(R.string.connect_find_device)
            val item2: View = LayoutInflater.from(this).inflate(R.layout.item_bind_result, null)
            item2.findViewById<TextView>(R.id.tv_state_desc).text = getString(R.string.connect_register)
            val item3: View = LayoutInflater.from(this).inflate(R.layout.item_bind_result, null)
            item3.findViewById<TextView>(R.id.tv_state_desc).text =
                GlobalSwap.resConfig(R.string.connect_initialize).configDevice()
            val item4: View = LayoutInflater.from(this).inflate(R.layout.item_bind_result, null)
            item4.findViewById<TextView>(R.id.tv_state_desc).text = getString(R.string.connect_securelink)
            val container: ViewGroup = bind_state_container
            container.addView(item)
            container.addView(item1)
            container.addView(item2)
            container.addView(item3)
            if (ADDXBind.getBindType() == ADDXBind.BindType.SIM4G || ADDXBind.getBindType() == ADDXBind.BindType.SIM4G_QR) {
                container.addView(item4)
            }
            // Must be assigned before row 0 is updated and before any listener callback can reach
            // a SUCCESS row update.
            deviceBindViewModel = ViewModelUtils.get(DeviceBindViewModel::class.java, this)
            val item00: View = bind_state_container.getChildAt(0)
            updateBindStateView(item00, BindUiState.LOADING)
            // Registration also happens in onStart, and onStop removes it, so bind callbacks
            // arrive only while the screen is started.
            BindPageController.get().addBindListener(bindListener)
            failedPageShown = false
            // The toolbar back icon stays hidden, and onKeyDown consumes the back key until
            // failedPageShown is true.
            myToolBar.leftImageView.visibility = View.GONE
            connecting.text = getString(R.string.connecting)
            connecting_tips.visibility = View.INVISIBLE
            error_root.visibility = View.INVISIBLE
            bind_icon_root.visibility = View.VISIBLE
            bind_state_container_root.visibility = View.VISIBLE
            // This default three-minute timeout is kept as-is for the cable-AP flow. Most other
            // flows clear it and post it again.
            connecting.postDelayed(connectTimeoutRunnable, TimeUnit.MINUTES.toMillis(3))
            // Normal Wi-Fi AP binding that is not Bluetooth shows AP help text and the device's AP
            // SSID instead of the step list, until onProcess sees code 10101.
            if (ADDXBind.isInWifiAPBindFlow() && ADDXBind.getBindSubType() == ADDXBind.BindTypeWifiAPSub.NORMAL) {
                if (ADDXBind.BindType.BLUETOOTH != ADDXBind.getBindType()) {
                    val apSSID: String? = BindPageController.get().mBindModel?.wirelessDevice?.apSSID
                    bind_state_container_root.visibility = View.INVISIBLE
                    connecting.text = GlobalSwap.resConfig(R.string.bind_ap_help_title).configDevice()
                    connecting_tips.visibility = View.VISIBLE
                    connecting_tips.text = GlobalSwap.resConfig(R.string.bind_ap_help_content).configAppNameDevice()
                    apSSID?.let {
                        connecting_ap_info.visibility = View.VISIBLE
                        connecting_ap_info.text = apSSID
                    }
                    connecting.removeCallbacks(connectTimeoutRunnable)
                    connecting.postDelayed(connectTimeoutRunnable, TimeUnit.MINUTES.toMillis(3))
                }
            } else if (ADDXBind.isInCableAPBindFlow()) {
                // The cable-AP flow reconnects to the wired device's IP and port with a 25000
                // timeout value. This happens only when the IP is non-empty, and the old listener
                // is replaced first.
                val bindInfo: BindDeviceModel? = BleWifiManager.INSTANCE.mBindItem
                bindInfo?.let {
                    if (!it.wireDevice?.ip.isNullOrEmpty()) {
                        BleWifiManager.INSTANCE.unregisterListener()
                        BleWifiManager.INSTANCE.registerStateChangeListener(BleConnectFailureListener())
                        BleWifiManager.INSTANCE.connectInternal(it.wireDevice?.ip!!, it.wireDevice?.port!!, 25000)
                    }
                }
            } else if (ADDXBind.isInBleWifiBindFlow()) {
                // If any bind progress, step or success is already recorded, the bind is
                // considered to be in progress. The method then returns without starting a second
                // one and keeps the timeout posted above.
                val bindStateInfo =
                    BindPageController.get().mBindStateInfo
                if (bindStateInfo.bindProcess != null) {
                    return
                }
                if (bindStateInfo.bindStep != null) {
                    return
                }
                if (bindStateInfo.bindSuccess != null) {
                    return
                }
                // A fresh Bluetooth bind starts here with the SSID and password from the intent,
                // after the timeout restarts.
                connecting.removeCallbacks(connectTimeoutRunnable)
                connecting.postDelayed(connectTimeoutRunnable, TimeUnit.MINUTES.toMillis(3))
                BindPageController.get()
                    .startBind(ssid, password, BindType.BLUETOOTH, BindPageController.get().mBindModel)
            } else if (ADDXBind.isInSim4gBindFlow()) {
                // The 4G flow only restarts the timeout. Its progress comes through bindListener.
                connecting.removeCallbacks(connectTimeoutRunnable)
                connecting.postDelayed(connectTimeoutRunnable, TimeUnit.MINUTES.toMillis(3))
            }
        }
    }

    /**
     * Fields for the failed-page event. end_way defaults to the literal string "null" until
     * reportFailedShow sets it.
     */
    class FailedCountlyInfo {
        var bind_code: String? = null

        // "timeout" or "user_click"
        var launch_way: String? = null
        var select_error_button: String? = null
        var end_way = "null"
    }

    /**
     * Fields for the connecting event. The string defaults are sent literally as "null".
     * failed_step only rises through max() in onCheckSuccess, and a value above 4 is reported as
     * "null".
     */
    class ConnectingCountlyInfo {
        var bind_code: String? = null
        var connect_result: Int = 0
        var connect_device: String? = null
        var end_way: String = "null"
        var errorCode = "null"
        var failed_step: Int = 0
    }

    /**
     * The three icon states a step row can show.
     */
    enum class BindUiState {
        LOADING,
        ERROR,
        SUCCESS
    }

    /**
     * The value is passed to rebind pages as the failure type. WIFI_FAILED uses 0 and is also the
     * fallback.
     */
    enum class ConnectFailedType(var value: Int) {
        PASSWORD_ERROR(1),
        AP_NOT_EXIEST(2),
        IP_TIMEOUT(3),
        AUTH_ERROR(4),
        WIFI_FAILED(0);

        companion object {
            /**
             * Linear search over the constants. Any unmatched number, such as 9, returns
             * WIFI_FAILED.
             */
            fun intToValue(value: Int): ConnectFailedType {
                for (type in ConnectFailedType.values()) {
                    if (value == type.value) {
                        return type
                    }
                }
                return WIFI_FAILED
            }
        }
    }

    /**
     * Switches the global bind type to WIFI_QR with the QRCODE subtype, opens ChooseWifiActivity
     * with this intent and finishes. It can be reached from onError, onConnectTimeout and
     * onProcess-driven paths.
     */
    @Synchronized
    private fun openWifiQrChooser() {
        WifiOprater.instance.releaseNetWork()
        connecting.removeCallbacks(connectTimeoutRunnable)
        ADDXBind.setBindType(ADDXBind.BindType.WIFI_QR)
        ADDXBind.setBindSubType(ADDXBind.BindTypeWifiAPSub.QRCODE)
        ChooseWifiActivity.start(this, intent)
        this@ConnResultActivity.finish()
    }

    /**
     * Once the composition loads, each matching ellipse colour returns its keyframe start value.
     * The loops start only if success or failure has not already stopped them.
     */
    private fun onRepeatCompositionLoaded() {
                anim_repeat.addValueCallback(
                    KeyPath("**.**.Ellipse 93.**.Color"),
                    LottieProperty.COLOR,
                    SimpleLottieValueCallback { frameInfo -> frameInfo.startValue }
                )
                if (!animationsStopped) {
                    anim_repeat.playAnimation()
                    anim_repeat_2.playAnimation()
                }
    }

    /**
     * Turns this screen into the failure-reason picker in place. It shows the back button, lets
     * the screen sleep, stops the animations and shows exactly one reason list chosen by bind
     * type.
     */
    fun showFailedPage() {
        failedPageShown = true
        myToolBar.leftImageView.visibility = View.VISIBLE
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        BindJumpUtils.setChatInfoIfNeed(myToolBar, "failure_list")
        connecting.text = getString(R.string.connection_failed)
        connecting_tips.visibility = View.VISIBLE
        connecting_ap_info.visibility = View.INVISIBLE
        connecting_tips.setText(R.string.choose_error_msg)
        error_root.visibility = View.VISIBLE
        bind_icon_root.visibility = View.INVISIBLE
        bind_state_container_root.visibility = View.INVISIBLE
        animationsStopped = true
        anim_repeat.cancelAnimation()
        anim_repeat_2.cancelAnimation()
        anim_repeat_3.cancelAnimation()
        // CABLE_QR and SIM4G_QR each have their own list. Every other type, including plain SIM4G,
        // uses the Wi-Fi list.
        when (ADDXBind.getBindType()) {
            ADDXBind.BindType.CABLE_QR -> {
                rl_error_container_cable.visibility = View.VISIBLE
                ll_error_container_sim4g.visibility = View.GONE
                rl_error_container.visibility = View.GONE
            }

            ADDXBind.BindType.SIM4G_QR -> {
                ll_error_container_sim4g.visibility = View.VISIBLE
                rl_error_container_cable.visibility = View.GONE
                rl_error_container.visibility = View.GONE
            }

            else -> {
                rl_error_container.visibility = View.VISIBLE
                ll_error_container_sim4g.visibility = View.GONE
                rl_error_container_cable.visibility = View.GONE
            }
        }

        BindTrack.get().bindTrack(SpmEventType.PV, "spmB" to "bind_failed_select_page")
    }

    /**
     * 连接失败真正的提示界面
     */
    private fun handleFailureReason(type: Int, reason: String) {
        // Tracks the chosen reason and type, then ends the connecting report, a no-op on the
        // failed page, before routing.
        BindTrack.get().bindTrack(
            SpmEventType.CLK,
            "spmB" to "bind_failed_select_page",
            "spmC" to "bind_failed_reason_select",
            "error_msg" to reason,
            "error_code" to type.toString()
        )
        reportConnectingShow()
        // Routing is by the reason string only. The "unsupport_*" branches also change the global
        // bind type and finish. Every other branch leaves this activity open, and any unlisted
        // reason, including all "_ble" ones, opens the Wi-Fi rebind page.
        when (reason) {
            "get_ip_time_out" -> showFlutterErrorPage("7")

            "cable_timeout_error" -> CableGuideActivity.start(this, false, intent)

            "connect_error_sim_card_no_internet" -> showFlutterErrorPage("14")

            "connect_error_no_sim_card" -> showFlutterErrorPage("13")

            "connect_error_sim_card_weak_signal" -> showFlutterErrorPage("15")

            "other", "cable_other", "sim_other" -> OtherErrorActivity.start(this, intent)

            "unsupport_cable_error" -> {
                // The bind type is switched before both pages start. The chooser page is started
                // first and the rebind page second.
                ADDXBind.setBindType(ADDXBind.BindType.WIFI_QR)
                BindHelper.startCableWireChoosePage(this, intent, false)
                ChooseWifiActivity.startReBindPage(this, intent.apply {
                    putExtra("PAGE_ACTION_FROM", reason)
                }, type)
                finish()
            }

            "sim_cloudservice_error", "sim_auth_error" -> AddDevice1Activity.start(this)

            "unsupport_wire_error" -> {
                ADDXBind.setBindType(ADDXBind.BindType.CABLE_QR)
                BindHelper.startCableWireChoosePage(this, intent, false)
                CableGuideActivity.start(this, false, intent)
                finish()
            }

            else -> ChooseWifiActivity.startReBindPage(this, intent.apply {
                putExtra("PAGE_ACTION_FROM", reason)
            }, type)
        }
    }

    /**
     * Releases the BleWifiManager listener, clears the screen-on flag, cancels any pending timeout
     * and removes the Flutter listener, whichever page was shown.
     */
    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)
        BleWifiManager.INSTANCE.unregisterListener()
        BleWifiManager.INSTANCE.detectWifiIfNeed()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        connecting?.removeCallbacks(connectTimeoutRunnable)
        flutterListener?.remove()
    }

    /**
     * Consumes the back key while connecting. Once a failed page has been shown, the key reaches
     * the base class.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && !failedPageShown) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getToolBarTitle(): Nothing? = null

    override fun getLayoutId2() = R.layout.activity_conn_result

    /**
     * Sends only on the failed page. Each call overwrites end_way and reports again, so both
     * "back" and a reason click can produce an event.
     */
    private fun reportFailedShow(endWay: String) {
        if (!isFailedPage()) return
        failedCountlyInfo.end_way = endWay
        BindTrack.EventBuilder("addCamera_failed_show")
            .with("launch_way", failedCountlyInfo.launch_way)
            .with("select_error_button", failedCountlyInfo.select_error_button)
            .with("end_way", failedCountlyInfo.end_way)
            .report()
    }

    /**
     * Each start reports a page view, and it re-registers the bind listener that onStop removes.
     */
    override fun onStart() {
        super.onStart()
        if (isFailedPage()) {
            // The failed-page report reads the bind type from ADDXBind.builder rather than
            // ADDXBind.getBindType().
            val type = when (ADDXBind.builder.bindType) {
                ADDXBind.BindType.CABLE_QR -> "wired_code_page"
                ADDXBind.BindType.SIM4G_QR -> "sim4g_qr_code"
                ADDXBind.BindType.WIFI_AP -> "ap_failure_unkown_reason"
                ADDXBind.BindType.CABLE_AP -> "wired_wifi"
                ADDXBind.BindType.WIFI_QR -> "qr_code_page"
                else -> "unknown"
            }
            BindTrack.reportPage(this, "page_failure_reason_view", type)
        } else {
            BindTrack.reportPage(this, "page_add_device_connecting_view")
        }
        // Re-adding on every start lets a screen that returns from the background pick up bind
        // callbacks again.
        BindPageController.get().addBindListener(bindListener)
    }

    override fun onStop() {
        super.onStop()
        BindPageController.get().removeBindListener(bindListener)
    }

    /**
     * Stores the serial number when one is given, then advances the rows per state. failed_step is
     * raised with max() so a late or repeated state cannot lower it.
     */
    fun onCheckSuccess(state: BindState, serialNo: String?) {
        serialNo?.let {
            this.serialNumber = it
            connectingCountlyInfo.connect_device = it
        }

        when (state) {
            BindState.WIFI_OK -> {
                // The setDeviceBindIndex(0) call does nothing, because bindIndex is already 0.
                // Step 1 is still reported to the view model directly.
                connectingCountlyInfo.failed_step = max(2, connectingCountlyInfo.failed_step)
                setDeviceBindIndex(0, true)
                deviceBindViewModel.bindComplete(intent.getStringExtra("BIND_DEVICE_OPERATION_ID") ?: "", 1)
            }

            BindState.DEVICE_OK -> {
                connectingCountlyInfo.failed_step = max(3, connectingCountlyInfo.failed_step)
                setDeviceBindIndex(1, true)
            }

            BindState.REGISTER_CLOUD_OK -> {
                connectingCountlyInfo.failed_step = max(4, connectingCountlyInfo.failed_step)
                setDeviceBindIndex(2, true)
            }

            BindState.DEVICE_INITED_OK -> {
                // For 4G the rows advance to 3, leaving row 4 loading. The timeout is cleared and
                // the method returns without stopping the bind check, to wait for RTC_CONNECT_OK.
                if (ADDXBind.getBindType() == ADDXBind.BindType.SIM4G ||
                    ADDXBind.getBindType() == ADDXBind.BindType.SIM4G_QR
                ) {
                    setDeviceBindIndex(3, true)
                    reportConnectingShow()
                    connecting.removeCallbacks(connectTimeoutRunnable)
                    return
                }
                BindCheckManager.get().stopBindCheckAndClearData()
                connecting.removeCallbacks(connectTimeoutRunnable)
                BindPageController.get().mBindStateInfo.clear()
                // If the timeout already replaced this screen with the failed page, success skips
                // the row animation and opens the next page directly.
                if (failedPageShown) {
                    navigateToNextPage()
                    return
                }
                // With four rows this marks the last row, so postScope calls onBindSuccess after
                // the queued delays.
                setDeviceBindIndex(3, true)
                // Setting 5 makes reportConnectingShow send failed_step as "null", which marks
                // that no step failed.
                connectingCountlyInfo.failed_step = max(5, connectingCountlyInfo.failed_step)
                connectingCountlyInfo.connect_result = 1
                reportConnectingShow()
                connecting.removeCallbacks(connectTimeoutRunnable)
            }

            BindState.RTC_CONNECT_OK -> {
                // A 4G success without a serial number is ignored. The timeout then stays armed.
                if (serialNo.isNullOrEmpty()) {
                    return
                }
                BindCheckManager.get().stopBindCheckAndClearData()
                connecting.removeCallbacks(connectTimeoutRunnable)
                BindPageController.get().mBindStateInfo.clear()
                LogUtils.d(TAG, "Binded RTC_CONNECT_START")
                // Loads the device, then starts a live stream whose listener receives this
                // activity. A failed lookup still completes the list by marking row 4, which leads
                // to onBindSuccess.
                DeviceManageCore.instance.querySingleDeviceInfo(
                    serialNo,
                    object : ResultListener<DeviceBean> {
                        override fun onSuccess(code: Int, msg: String, result: DeviceBean?) {
                            LogUtils.e(TAG, "Binded getSingleDevice oK")
                            deviceBean = result
                            if (deviceBean == null)
                                return
                            livePlayer = LiveManagerInstance.getInstance().getPlayer(deviceBean)
                            (livePlayer as? WebrtcPlayerWrap)?.liveTrackInSdk = false
                            livePlayer?.setDataSource(deviceBean)
                            // Tracking inside the player SDK is turned off before this listener is
                            // attached and the stream starts.
                            livePlayer?.addP2pListener(ConnResultPlayerListener(this@ConnResultActivity))
                            startLive()
                        }

                        override fun onError(code: Int, msg: String?) {
                            LogUtils.e(TAG, "Binded  querySingleDeviceInfo onError code is: $code")
                            setDeviceBindIndex(4, true)
                        }
                    })
            }

            else -> {}
        }
    }

    /**
     * deviceBean must be non-null, and parseRatio must put a key 0 in resolutionMap. Otherwise the
     * non-null assertions throw.
     */
    private fun startLive() {
        LogUtils.d(TAG, "Binded startLive, Start")
        BaseLiveHelper.parseRatio(resolutionMap, deviceBean!!)
        livePlayer?.let {
            val params = StationParams().apply {
                verifyDormancyPlan = false
                isAPMode = false
                isPlayVideoForNode = false
                resolution = resolutionMap[0]!!
            }
            it.startLive(params)
        }
    }

    /**
     * Both targets reuse the launch intent with its extras. 4G bind types go to the live page with
     * the device bean, and all others go to naming the device.
     */
    private fun navigateToNextPage() {
        if (ADDXBind.getBindType() != ADDXBind.BindType.SIM4G &&
            ADDXBind.getBindType() != ADDXBind.BindType.SIM4G_QR
        ) {
            intent.setClass(context, SetDeviceNameActivity::class.java)
            intent.putExtra("DEVICE_SERIAL_NO", serialNumber)
            startActivity(intent)
        } else {
            intent.setClass(context, BindedLiveActivity::class.java)
            intent.putExtra("DEVICE_SERIAL_NO", serialNumber)
            intent.putExtra("DEVICE_BEAN", deviceBean)
            startActivity(intent)
        }
    }

    /**
     * The guard flag is set before reporting, so later timeouts, failures or successes cannot send
     * a second connecting event.
     */
    private fun reportConnectingShow() {
        if (isFailedPage() || connectingReported) return
        connectingReported = true
        val failed_step: String =
            if (connectingCountlyInfo.failed_step > 4) "null" else connectingCountlyInfo.failed_step.toString()
        BindTrack.EventBuilder("addCamera_connecting_show")
            .with("property_connect_result", connectingCountlyInfo.connect_result)
            .with("connect_device", connectingCountlyInfo.connect_device)
            .with("end_way", connectingCountlyInfo.end_way)
            .with("auto_failed_code", connectingCountlyInfo.errorCode)
            .with("property_failed_step", failed_step)
            .report()
    }

    /**
     * The reason name comes from the clicked row's position in the Wi-Fi list. Position 6 or
     * beyond reports "other".
     */
    private fun onWifiErrorReasonClick(view: View) {
        failedCountlyInfo.select_error_button = when (rl_error_container.indexOfChild(view)) {
            0 -> "password_error"
            1 -> "no_ssid"
            2 -> "ip_timeout"
            3 -> "auth_error"
            4 -> "cloudservice_error"
            5 -> "unsupport_wire_error"
            else -> "other"
        }
        onErrorReasonSelected(view)
    }

    private fun onCableErrorReasonClick(view: View) {
        failedCountlyInfo.select_error_button = when (rl_error_container_cable.indexOfChild(view)) {
            0 -> "cable_timeout_error"
            1 -> "unsupport_cable_error"
            else -> "cable_other"
        }
        onErrorReasonSelected(view)
    }

    private fun onSim4gErrorReasonClick(view: View) {
        failedCountlyInfo.select_error_button = when (ll_error_container_sim4g.indexOfChild(view)) {
            0 -> "connect_error_no_sim_card"
            1 -> "connect_error_sim_card_no_internet"
            2 -> "connect_error_sim_card_weak_signal"
            3 -> "sim_auth_error"
            4 -> "sim_cloudservice_error"
            5 -> "get_ip_time_out"
            else -> "sim_other"
        }
        onErrorReasonSelected(view)
    }

    /**
     * Logs the click, ends the failed-show report with the reason as end_way, then routes. Each
     * reason row's tag must hold an integer string, or toInt throws.
     */
    private fun onErrorReasonSelected(view: View) {
        BindTrack.buildBasic(this, "page_failure_reason_click")
            .with("reason_id", failedCountlyInfo.select_error_button)
            .report()
        reportFailedShow(failedCountlyInfo.select_error_button!!)
        handleFailureReason(view.tag.toString().toInt(), failedCountlyInfo.select_error_button!!)
    }

    /**
     * Binds every child of the three reason lists, whether or not its list is visible. Only rows
     * present in the layout at this point get a listener.
     */
    override fun initListener() {
        for (index in 0 until rl_error_container.childCount) {
            rl_error_container.getChildAt(index).setOnClickListener { onWifiErrorReasonClick(it) }
        }
        for (index in 0 until rl_error_container_cable.childCount) {
            rl_error_container_cable.getChildAt(index).setOnClickListener { onCableErrorReasonClick(it) }
        }
        for (index in 0 until ll_error_container_sim4g.childCount) {
            ll_error_container_sim4g.getChildAt(index).setOnClickListener { onSim4gErrorReasonClick(it) }
        }
    }

    /**
     * Shared by the three repeat animations. After animationsStopped is set, each one cancels
     * itself at its next loop boundary.
     */
    private val animatorListener = object : AnimatorListenerAdapter() {
        override fun onAnimationRepeat(animation: Animator) {
            super.onAnimationRepeat(animation)
            if (animationsStopped) {
                animation.cancel()
            }
        }
    }

    /**
     * Static entry points that take the activity as an argument. onRetryClick, onHelpClick and
     * onNextClick forward to the Wi-Fi, cable and 4G reason handlers respectively.
     */
    companion object Helpers {
        /** Java bridges for ActivityEventDispatcher, ConnResultClickHandler, ConnResultTask, ConnResultLottieListener. */
        @JvmStatic
        fun onEventReceived(a: ConnResultActivity, key: String?, args: Map<String, Any>?) =
            a.flutterEventListener.onEvent(key, args ?: emptyMap())

        @JvmStatic
        fun onRetryClick(a: ConnResultActivity, view: View) = a.onWifiErrorReasonClick(view)

        @JvmStatic
        fun onHelpClick(a: ConnResultActivity, view: View) = a.onCableErrorReasonClick(view)

        @JvmStatic
        fun onNextClick(a: ConnResultActivity, view: View) = a.onSim4gErrorReasonClick(view)

        @JvmStatic
        fun onAnimationLoaded(a: ConnResultActivity) = a.onRepeatCompositionLoaded()

        @JvmStatic
        fun playResultAnimation(a: ConnResultActivity) = a.onBindSuccess()

        /**
         * Does what the completion animation's end does: open the next page, stop the BLE search
         * and finish.
         */
        @JvmStatic
        fun finishWithResult(a: ConnResultActivity) {
            a.navigateToNextPage()
            BleWifiManager.INSTANCE.stopSearch(false)
            a.finish()
        }

        /**
         * Reuses the caller's intent when one is given, so its extras reach this screen. NEW_TASK
         * is added only for a non-Activity context.
         */
        fun start(context: Context, operationId: String, intent: Intent? = null) {
            (intent ?: Intent()).run {
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                putExtra("BIND_DEVICE_OPERATION_ID", operationId)
                setClass(context, ConnResultActivity::class.java)
                context.startActivity(this)
            }
        }

        /**
         * Opens the failure-reason picker directly. The timeout argument becomes launch_way in
         * initData, and no other bind extras are set.
         */
        fun startFailedPage(context: Context, operationId: String?, timeout: Boolean) {
            Intent().apply {
                putExtra("BIND_DEVICE_OPERATION_ID", operationId)
                putExtra("BIND_DEVICE_FAILED_PAGE", true)
                putExtra("time_out", timeout)
                setClass(context, ConnResultActivity::class.java)
                context.startActivity(this)
            }
        }
    }

}
