/*
 * Runs the device power-on step of the bind flow. Unless the bind type is LOCAL_AP, it shows a
 * searching animation and starts bluetooth discovery once scan permission is granted. Found
 * devices go into discoveredDevices, which swaps the animation for a found-device icon and feeds
 * BindFindDeviceDialog. Events from Flutter pages reach listenerFirst through the companion
 * bridges and are sent to other pages, preferences or WifiListCallback. onStart restarts discovery
 * each time the page becomes visible, and onStop resets the indicators, clears the list, detaches
 * the listener and reports the endWay value set by the user's last action.
 */
package com.ai.addxbind.devicebind.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.payment.activity.PaymentFreeActivity
import com.belvovia.common.steps.PageStep
import com.belvovia.common.utils.DensityUtils
import com.belvovia.common.utils.StatusBarUtils
import com.belvovia.common.utils.ViewModelUtils
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.WiFiBean
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.ResultListener
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.permission.PermissionHelper
import com.ai.addxbase.util.AppFuntionHelper
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.BindCodeStore
import com.ai.addxbind.devicebind.BindCore
import com.ai.addxbind.devicebind.BindPageController
import com.ai.addxbind.devicebind.BindTrack
import com.ai.addxbind.devicebind.BlueToothRequestStep
import com.ai.addxbind.devicebind.DiscoverListener
import com.ai.addxbind.devicebind.base.BindCheckManager
import com.ai.addxbind.devicebind.model.BindDeviceModel
import com.ai.addxbind.devicebind.view.BindFindDeviceDialog
import com.ai.addxbind.devicebind.viewmodel.DeviceBindViewModel
import com.ai.feedbackcore.Question
import com.ai.feedbackui.FeedbackUI
import com.ai.webpage.WebViewManager
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.checkbox.MaterialCheckBox
import app.device.model.WifiInfoBean
import app.devicebind.jump.BindJumpUtils
import app.tracker.ActivityTracker
import com.idlefish.flutterboost.EventListener
import com.idlefish.flutterboost.ListenerRemover
import app.prefs.AppPrefs

class AddDevice1Activity : BaseToolBarActivity() {
    /**
     * Removed when the Flutter "pushToBindConnect" event arrives and again in onDestroy; the
     * null-safe calls make both harmless when nothing is held.
     */
    internal var discoverSubscription: ListenerRemover? = null
    /**
     * Held only while the dialog is showing; its dismiss listener sets it back to null, so
     * discovery callbacks then skip addData.
     */
    private var findDeviceDialog: BindFindDeviceDialog? = null
    val TAG = "BindCameraActivity"
    /**
     * Cleared in onStop, so each visible period collects devices from scratch; duplicates are
     * filtered with contains, so BindDeviceModel equality decides what counts as the same device.
     */
    private val discoveredDevices = ArrayList<BindDeviceModel>()
    /**
     * Set by onRestart and read once by onStart, which labels the page report "back_click" instead
     * of the builder's enter source and then resets it.
     */
    private var backFromRestart = false
    /**
     * Last exit action, reported by onStop as end_way: "back", "other" or "next", or the literal
     * string "null" if none happened.
     */
    private var endWay = "null"
    lateinit var bindViewModel: DeviceBindViewModel

    /**
     * Registered by startBleSearch and removed in onStop, so it receives devices only while the
     * page is started.
     */
    private val discoverListener = object : DiscoverListener() {
        override fun onDiscoverDevice(device: BindDeviceModel) {
            val activity = this@AddDevice1Activity
            // Checked before the add below, so the indicators switch only on the first device
            // after a reset, from an empty list to one entry.
            if (activity.discoveredDevices.isEmpty()) {
                activity.findViewById<ImageView>(R.id.searched_device).visibility = ConstraintLayout.VISIBLE
                activity.findViewById<TextView>(R.id.searched_device_pop).visibility = ConstraintLayout.VISIBLE
                activity.findViewById<LottieAnimationView>(R.id.searching_anim).visibility = ConstraintLayout.INVISIBLE
            }
            // A device seen again is ignored; an open dialog receives only new entries.
            if (!activity.discoveredDevices.contains(device)) {
                activity.discoveredDevices.add(device)
                activity.findDeviceDialog?.addData(device)
            }
        }

        override fun onDiscoverError(errCode: Int, msg: String) {
        }
    }

    // 处理 Flutter 页面发送过来的事件
    internal val listenerFirst = EventListener { _, args ->
        when (args["eventType"]) {
            "toConnectAnotherNetwork" -> {
                // Sets the bind type to bluetooth before opening ChooseWifiActivity from whichever
                // activity is on top, which need not be this one.
                ADDXBind.setBindType(ADDXBind.BindType.BLUETOOTH)
                val intent = Intent(ActivityTracker.instance().currentActivity(), ChooseWifiActivity::class.java)
                ActivityTracker.instance().currentActivity().startActivity(intent)
            }

            "pushToBindConnect" -> {
                // Discovery results stop arriving before the flow moves on to the connection
                // result page.
                discoverSubscription?.remove()
                val ssid = args["ssid"] as? String
                val password = args["password"] as? String
                val shouldSave = args["shouldSave"] as? Int
                val intent = Intent(ActivityTracker.instance().currentActivity(), ConnResultActivity::class.java)
                intent.putExtra("SSID", ssid)
                intent.putExtra("PASSWORD", password)
                // A missing or non-zero shouldSave stores true; only an explicit 0 stores false,
                // so {shouldSave: 0} turns saving off and an event without the key leaves it on.
                AppPrefs.getInstance(this).setShouldSaveWifi(shouldSave == null || shouldSave != 0)
                ActivityTracker.instance().currentActivity().startActivity(intent)
            }

            "scanWifiList" -> {
                val bindModel = BindPageController.get().mBindModel
                // The condition is true when the model or its bleIdentifier is null, or the
                // identifier is non-empty; only an empty identifier skips the scan.
                if (bindModel?.bleIdentifier?.isEmpty() != true) {
                    // The result comes back asynchronously through WifiListCallback, which
                    // forwards it to the Flutter page.
                    BindCore.getInstance().getScanedWifiListOverA4xBle(
                            bindModel?.bleIdentifier.toString(),
                            bindModel?.userSn.toString(),
                            WifiListCallback(this)
                    )
                }
            }

            "deleteWifiInfo" -> {
                // Builds a WiFiBean from the event's ssid and password and passes it with the flag
                // true to the shared Wi-Fi store.
                val wifiStore = AppPrefs.getInstance(MyApp.getInstance())
                val bean = WiFiBean()
                bean.ssid = args["ssid"] as? String
                bean.password = args["password"] as? String
                wifiStore.saveOrDeleteWifi(bean, true)
            }

            "toFeedBack" -> {
                FeedbackUI.instance.toQuestionScanOrSelectDeviceActivity(context, Question.BINDING, "BIND")
            }

            "toSaveWifiInfoPage" -> {
                WebViewManager.getInstance().showArticles(this, 360058327333L)
            }

            else -> {
                // Any other eventType, including a missing one, is only logged.
                Log.d(TAG, "Error: onFlutter listener eventType not def")
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_add_device_1
    }

    /**
     * Besides answering the base class, each call records "back" as the exit way and reports a
     * back click.
     */
    override fun isPaymentFreeScreen(): Boolean {
        endWay = "back"
        BindTrack.reportClick(this, "page_power_on_device_click", "back_btn")
        return this is PaymentFreeActivity
    }

    override fun getToolBarTitle(): String {
        return ""
    }

    override fun initData() {
        // The icon and its bubble share one listener, so either opens the device list.
        val showDevicesListener = View.OnClickListener { showFindDeviceDialog() }
        findViewById<ImageView>(R.id.searched_device).setOnClickListener(showDevicesListener)
        findViewById<TextView>(R.id.searched_device_pop).setOnClickListener(showDevicesListener)
        findViewById<TextView>(R.id.tv_next).setOnClickListener {
            goToNextPage()
        }
        // Sets BindCodeStore.bindFrom to "change_wifi" in the rebind flow and to "bind" otherwise.
        if (ADDXBind.isInRebindFlow()) {
            BindCodeStore.bindFrom = "change_wifi"
        } else {
            BindCodeStore.bindFrom = "bind"
        }
    }

    internal fun showFindDeviceDialog() {
            // The dialog starts with the devices found so far; later ones arrive through the
            // listener's addData.
            findDeviceDialog = BindFindDeviceDialog.Builder(this)
                    .setData(discoveredDevices)
                    .itemClick(DeviceItemClickListener(this))
                    .show()
            // Without this the field would keep pointing at a closed dialog.
            findDeviceDialog?.setOnDismissListener {
                clearFindDeviceDialog()
            }
    }

    internal fun clearFindDeviceDialog() {
        findDeviceDialog = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColor(this, 0xFFF6F7F9.toInt())
        BindJumpUtils.setChatInfoIfNeed(getMyToolBar(), "turn_on") {
            BindTrack.reportClick(this, "page_power_on_device_click", "feedback_btn")
        }
        // Keyed by this class name; onDestroy calls clearIfNeed with the same key.
        BindCheckManager.get().initBindCheckIfNeed(AddDevice1Activity::class.java.name)
        // TYPE_PLUGIN hides the plugin and light sections, TYPE_BATTERY hides the battery and
        // light sections, and any other type leaves every section visible.
        when (AppFuntionHelper.supportDeviceBindType()) {
            AppFuntionHelper.SupportBindDeviceType.TYPE_PLUGIN -> {
                findViewById<LinearLayout>(R.id.bind_model_plugin).visibility = LinearLayout.GONE
                findViewById<LinearLayout>(R.id.bind_start_model_light).visibility = LinearLayout.GONE
            }

            AppFuntionHelper.SupportBindDeviceType.TYPE_BATTERY -> {
                findViewById<LinearLayout>(R.id.bind_model_battery).visibility = LinearLayout.GONE
                findViewById<LinearLayout>(R.id.bind_start_model_light).visibility = LinearLayout.GONE
            }

            else -> {

            }
        }
        findViewById<TextView>(R.id.heard_light_on).setOnClickListener { onPowerOnHelpClick() }
        // The next button is enabled only while the checkbox is ticked.
        findViewById<MaterialCheckBox>(R.id.heard_voice).setOnCheckedChangeListener { _, isChecked ->
            setPowerButtonState(isChecked)
        }
        findViewById<TextView>(R.id.can_not_power_up).setOnClickListener { onPowerUpClick() }
        // Runs after the listeners above are in place; it may start the bluetooth search right
        // away.
        initBindScene()
    }

    internal fun onPowerOnHelpClick() {
            // True when the serial number from the scanned QR code is null or empty; the fallback
            // to "" folds both cases together.
            val sn = (BindCheckManager.get().sLocalSNFromScanQR ?: "").isNullOrEmpty()
            if (sn) {
                endWay = "other"
                // The extra is written into this activity's own intent, which is then handed on to
                // OtherErrorActivity.
                intent.putExtra("connect_failed_desc", -2)
                OtherErrorActivity.start(this, intent)
            } else {
                val requestid = BindCheckManager.get().sLocalSNRequestid ?: ""
                val localSn = BindCheckManager.get().sLocalSNFromScanQR ?: ""
                val otherBintent = Intent(this, BindDeviceCourseActivity::class.java).apply {
                    putExtra("serialNumber", localSn)
                    putExtra("requestid", requestid)
                    putExtra("PAGE_ACTION_FROM", "turn_on")
                }
                startActivity(otherBintent)
            }
            BindTrack.reportClick(this, "page_power_on_device_click", "power_on_help")
    }

    internal fun onPowerUpClick() {
            // A ticked checkbox goes straight on; otherwise the confirm dialog's right button
            // leads to the same goToNextPage.
            if (findViewById<MaterialCheckBox>(R.id.heard_voice).isChecked) {
                goToNextPage()
            } else {
                CommonCornerDialog(this)
                        .setMessage(R.string.bind_device_guide_confirm_window)
                        .setRightClickListener {
                            goToNextPage()
                        }
                        .show()
            }
    }

    internal fun onNextButtonClick() = goToNextPage()

    private fun initBindScene() {
        ViewModelUtils.get(DeviceBindViewModel::class.java, this).queryBindCode(this)
        bindViewModel = ViewModelUtils.get(DeviceBindViewModel::class.java, this)

        // LOCAL_AP binding hides the search area and never starts discovery; every other type
        // shows it and searches.
        if (ADDXBind.getBindType() == ADDXBind.BindType.LOCAL_AP) {
            findViewById<ConstraintLayout>(R.id.scene_root).visibility = ConstraintLayout.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.scene_root).visibility = ConstraintLayout.VISIBLE
            val rootConstraint = findViewById<View>(R.id.scene_root) as ConstraintLayout
            val constraintSet = ConstraintSet()
            constraintSet.clone(rootConstraint)
            // Pins the animation to the parent's top and 60dp from its end, at a 56dp square.
            constraintSet.connect(R.id.searching_anim, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, DensityUtils.dp2px(60F))
            constraintSet.connect(R.id.searching_anim, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            val size = DensityUtils.dp2px(56F)
            constraintSet.constrainWidth(R.id.searching_anim, size)
            constraintSet.constrainHeight(R.id.searching_anim, size)
            constraintSet.applyTo(rootConstraint)
            // The raw Lottie file is recoloured to the theme before it is loaded.
            findViewById<LottieAnimationView>(R.id.searching_anim).setAnimationFromJson(
                    GlobalSwap.lottieFilePlaceholderToThemeColor(R.raw.blue_connecting_small, this), null
            )
            findViewById<LottieAnimationView>(R.id.searching_anim).playAnimation()
            checkBlePermission()
        }
    }

    override fun onDestroy() {
        // Runs before super.onDestroy; the subscription is removed afterwards.
        BindCheckManager.get().clearIfNeed(AddDevice1Activity::class.java.name)
        super.onDestroy()
        discoverSubscription?.remove()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Mirrors onStart: with scan permission it restarts the search and animation; without it,
        // it asks for the location service, and PageStepResultListener receives the outcome.
        if (ADDXBind.getBindType() == ADDXBind.BindType.LOCAL_AP) {
            findViewById<ConstraintLayout>(R.id.scene_root).visibility = ConstraintLayout.GONE
        } else {
            if (PermissionHelper.isBleScanPermissionOk(this)) {
                checkBlePermission()
                findViewById<LottieAnimationView>(R.id.searching_anim).playAnimation()
            } else {
                PermissionHelper.requestLocationServiceForBleScan(this, PageStepResultListener(this))
            }
        }

    }

    override fun onRestart() {
        super.onRestart()
        backFromRestart = true
    }

    override fun onStart() {
        super.onStart()
        // The source is "back_click" when the page comes back from the background, and the
        // builder's enter source otherwise.
        BindTrack.reportPage(
                this,
                "page_power_on_device_view",
                if (backFromRestart) "back_click" else ADDXBind.builder.enterSource
        )
        backFromRestart = false
        // In LOCAL_AP mode nothing is scanned, so permission is not checked either.
        if (ADDXBind.getBindType() == ADDXBind.BindType.LOCAL_AP) {
            return
        }
        if (PermissionHelper.isBleScanPermissionOk(this)) {
            checkBlePermission()
        } else {
            PermissionHelper.requestLocationServiceForBleScan(this, PageStepResultListener(this))
        }
    }

    override fun onStop() {
        super.onStop()
        // Puts the indicators back into the searching state, so the next onStart begins from an
        // empty list.
        findViewById<ImageView>(R.id.searched_device).visibility = ConstraintLayout.INVISIBLE
        findViewById<LottieAnimationView>(R.id.searching_anim).visibility = ConstraintLayout.VISIBLE
        findViewById<TextView>(R.id.searched_device_pop).visibility = ConstraintLayout.INVISIBLE
        // Dismissing triggers the dismiss listener, which clears findDeviceDialog.
        findDeviceDialog?.dismiss()
        discoveredDevices.clear()
        // Only the listener is detached here; the search is not stopped.
        BindPageController.get().removeDiscoverListener(discoverListener)
        // launch_way is "change_wifi" during a rebind and "add_button" otherwise.
        BindTrack.EventBuilder("addCamera_bootup_show")
                .with("end_way", endWay)
                .with("launch_way", (if (ADDXBind.isInRebindFlow()) "change_wifi" else "add_button"))
                .report()
    }

    /**
     * 设置开机按钮的状态
     */
    private fun setPowerButtonState(show: Boolean) {
        findViewById<TextView>(R.id.tv_next).isEnabled = show
    }

    private fun goToNextPage() {
        // Set before leaving, so the onStop that follows reports end_way "next".
        endWay = "next"
        BindTrack.reportClick(this, "page_power_on_device_click", "next_btn")
        BindTrack.reportDev("dev_check_bluetooth_scan_permission_info", true.toString(), "", this)
        // The AP local flow goes to BindCameraAPDingDongActivity; any other flow goes to
        // BindCameraActivity with PAGE_ACTION_FROM added to this activity's intent.
        if (ADDXBind.isInAPLocalBindFlow()) {
            BindCameraAPDingDongActivity.start(this, intent)
        } else {
            BindCameraActivity.start(this, intent.apply {
                putExtra("PAGE_ACTION_FROM", "power_on_page")
            }, true)
        }
    }

    fun checkBlePermission() {
        // Without scan permission nothing happens; the permission request comes from onStart or
        // onNewIntent.
        if (PermissionHelper.isBleScanPermissionOk(this)) {
            LogUtils.d(TAG, "onPermissionOk")
            startBleSearch()
        }
    }

    internal fun requestBlueTooth(callback: PageStep.StepCallback) {
        // Runs BlueToothRequestStep for this activity and reports through the given callback.
        BlueToothRequestStep(this).execute(callback)
    }

    private fun startBleSearch() {
        LogUtils.d(TAG, "startBleSearchIfNeed")
        BindPageController.get().startDiscoverDevice()
        // Removing before adding keeps exactly one registration, even when onStart, onNewIntent
        // and runDelayedTask each start a search.
        BindPageController.get().removeDiscoverListener(discoverListener)
        BindPageController.get().addDiscoverListener(discoverListener)

    }

    companion object {
        /** Java bridges for ActivityEventDispatcher and AddDevice1Runnable. */
        @JvmStatic
        fun onEventReceived(a: AddDevice1Activity, key: String?, args: Map<String, Any>?) =
            a.listenerFirst.onEvent(key, args ?: emptyMap())

        /**
         * Only re-checks permission and starts the search when it is granted.
         */
        @JvmStatic
        fun runDelayedTask(a: AddDevice1Activity) = a.checkBlePermission()

        @JvmStatic
        fun startBleSearch(a: AddDevice1Activity) = a.startBleSearch()


        /**
         * 启动当前 Activity 的方法。
         *
         * @param context 上下文对象，通常是一个 Activity 或 Application 实例。
         */
        fun start(context: Context) {
            // NEW_TASK lets a non-Activity context start this page; CLEAR_TOP removes activities
            // above an existing instance.
            val intent = Intent(context, AddDevice1Activity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            context.startActivity(intent)
        }
    }

}
/**
 * 自定义的 WiFi 列表回调，用于处理扫描结果的获取。
 *
 * @param activity Activity 实例，用于上下文操作。
 */
class WifiListCallback(private val activity: AddDevice1Activity) : ResultListener<List<WifiInfoBean>> {

    /**
     * 成功回调，当 WiFi 列表扫描成功时调用。
     *
     * @param code 响应码。
     * @param msg 响应消息。
     * @param data 响应数据，包含扫描到的 WiFi 列表。
     */
    override fun onSuccess(code: Int, msg: String, data: List<WifiInfoBean>?) {
        // Only a non-null empty list stops here; a null list goes on with "" as its data.
        if (data?.isEmpty() == true) {
            // 当返回的列表为空时，不执行后续操作
            return
        }
        val jsonObject = JSONObject()
        jsonObject.put("code", code)
        jsonObject.put("msg", msg)
        // The list is sent as is, or as "" when it is null.
        jsonObject.put("data", data ?: "")
        val channelParams: HashMap<String, Any> = HashMap()
        // Flutter receives one "data" entry holding the JSON text of code, msg and data.
        channelParams["data"] = JSON.toJSONString(jsonObject)
        Log.d(activity.TAG, "getScanedWifiListOverA4xBle listener onSuccess")
        // Sent to the Flutter side under the "ScanWifiListPage" name, the same name onError uses.
        ActivityTracker.instance().sendEventToFlutter("ScanWifiListPage", channelParams)
    }

    /**
     * 错误回调，当 WiFi 列表扫描失败时调用。
     *
     * @param code 错误码。
     * @param msg 错误消息。
     */
    override fun onError(code: Int, msg: String?) {
        // Uses the same envelope as onSuccess but without a data key.
        val jsonObject = JSONObject()
        jsonObject.put("code", code)
        jsonObject.put("msg", msg)
        val channelParams: HashMap<String, Any> = HashMap()
        channelParams["data"] = JSON.toJSONString(jsonObject)
        Log.e(activity.TAG, "getScanedWifiListOverA4xBle listener onError")
        ActivityTracker.instance().sendEventToFlutter("ScanWifiListPage", channelParams)
    }
}
