/*
 * Runs the device-discovery step of camera binding. It shows a power-on guide scene, where the
 * user plays a looping guide sound and confirms, and a Bluetooth search scene that lists devices
 * found through BindPageController. The layout switches between five ConstraintSets cloned from
 * the scene root, and each switch goes through reportSceneChange, which reports page exposure and
 * records the set in currentSet before applyTo. Found devices flow from discoverListener into
 * foundDevices, and onSearchedNewData picks how to show them based on currentSet. Choosing a
 * device registers the Flutter listener and hands the model to the bind flow, while onStart picks
 * the scene from the BLE scan permission and onStop reports and resets the discovery state.
 */
package com.ai.addxbind.devicebind.ui

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.ChangeBounds
import androidx.transition.ChangeTransform
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.transition.TransitionValues
import com.payment.activity.PaymentFreeActivity
import com.belvovia.common.ui.BaseRecycleView
import com.belvovia.common.utils.ActivityUtils
import com.belvovia.common.utils.DensityUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetStateChangeHelper
import com.belvovia.common.utils.NetworkUtils
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addx.model.WiFiBean
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.permission.PermissionHelper
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.BindCore
import com.ai.addxbind.devicebind.BindHelper
import com.ai.addxbind.devicebind.BindPageController
import com.ai.addxbind.devicebind.BindTrack
import com.ai.addxbind.devicebind.DiscoverListener
import com.ai.addxbind.devicebind.base.BindCheckManager
import com.ai.addxbind.devicebind.bluetooth.BlueToothAdapter
import com.ai.addxbind.devicebind.model.BindDeviceModel
import com.ai.addxbind.devicebind.view.BindFindDeviceDialog
import com.ai.addxbind.devicebind.viewmodel.DeviceBindViewModel
import com.ai.feedbackcore.Question
import com.ai.feedbackui.FeedbackUI
import com.ai.webpage.WebViewManager
import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.checkbox.MaterialCheckBox
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import com.facebook.drawee.backends.pipeline.Fresco
import app.devicebind.jump.BindJumpUtils
import tracker.ActivityTracker
import com.idlefish.flutterboost.EventListener
import com.idlefish.flutterboost.ListenerRemover
import app.prefs.AppPrefs

/**
 * Implements NetStateListener so the no-network dialog follows connectivity, and AndroidExtensions
 * so every view lookup below goes through the cached finder.
 */
class BindCameraActivity : BaseToolBarActivity(),NetStateChangeHelper.NetStateListener, AndroidExtensions {

    internal val TAG: String = "BindCameraActivity"
    /**
     * Reported as "end_way" in onStop. connectDevice and jumpToWifiBindPage set it to "toConnect",
     * the problem link sets "clickToHaveProblem", and isPaymentFreeScreen sets "back". onStop does
     * not reset it.
     */
    private var endWay: String = "other"// toConnect, clickToHaveProblem
    /**
     * Holds the literal "null" until a device is chosen, and is put back to that value in onStop
     * after the report is sent.
     */
    private var connectDeviceSn: String = "null"

    /**
     * Main-thread handler that carries searchTimeoutTask; onStop and onDestroy drop all of its
     * pending callbacks.
     */
    internal val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Adapter for blue_list, created on first use. onSearchDataInBlePage attaches it and gives it
     * foundDevices, so adapter positions are used as indexes into that list.
     */
    private val mBleAdaper by lazy { BlueToothAdapter() }

    /**
     * Devices seen in this visit, kept unique through contains (that is, BindDeviceModel
     * equality). onStop clears it, so each onStart begins with an empty list.
     */
    private var foundDevices: ArrayList<BindDeviceModel> = arrayListOf()

    // 处理 Flutter 页面发来的事件
    private val flutterEventListener = EventListener { _, args ->
        when (args["eventType"]) {
            "toConnectAnotherNetwork" -> {
                // The bind type is set before ChooseWifiActivity opens, and the start uses the
                // tracker's current activity because the Flutter page, not this one, is on top.
                ADDXBind.setBindType(ADDXBind.BindType.BLUETOOTH)
                val intent = Intent(ActivityTracker.instance().currentActivity(), ChooseWifiActivity::class.java)
                ActivityTracker.instance().currentActivity().startActivity(intent)
            }

            "pushToBindConnect" -> {
                // The registration is dropped before moving on to ConnResultActivity, so later
                // events from the page no longer reach here until connectDevice registers again.
                eventListenerHandle?.remove()
                val ssid = args["ssid"] as? String
                val password = args["password"] as? String
                // Only an explicit 0 turns saving off: a missing or non-Int value gives null, and
                // null != 0 is true, so the Wi-Fi is saved.
                val shouldSave = args["shouldSave"] as? Int
                val intent = Intent(ActivityTracker.instance().currentActivity(), ConnResultActivity::class.java)
                intent.putExtra("SSID", ssid)
                intent.putExtra("PASSWORD", password)
                AppPrefs.getInstance(this).setShouldSaveWifi(shouldSave != 0)
                ActivityTracker.instance().currentActivity().startActivity(intent)
            }

            "scanWifiList" -> {
                val mBindModel = BindPageController.get().mBindModel
                // The scan is skipped only when the stored model's identifier is an empty string;
                // otherwise both values go to the scan as strings.
                if (mBindModel?.bleIdentifier?.isEmpty() != true) {
                    BindCore.getInstance().getScanedWifiListOverA4xBle(
                        mBindModel?.bleIdentifier.toString(),
                        mBindModel?.userSn.toString(),
                        WifiScanCallback(this)
                    )
                }
            }

            "deleteWifiInfo" -> {
                val wifiStorage = AppPrefs.getInstance(MyApp.getInstance())
                // The bean carries only the event's ssid and password, which saveOrDeleteWifi uses
                // with its flag set to true.
                val bean = WiFiBean()
                bean.ssid = args["ssid"] as? String
                bean.password = args["password"] as? String
                wifiStorage.saveOrDeleteWifi(bean, true)
            }

            "toFeedBack" -> {
                FeedbackUI.instance.toQuestionScanOrSelectDeviceActivity(context, Question.BINDING, "BIND")
            }

            "toSaveWifiInfoPage" -> {
                WebViewManager.getInstance().showArticles(this, 360058327333L)
            }

            else -> {
                LogUtils.d(TAG, "Error: onFlutter listener eventType not find; Is $args[\"eventType\"]")
            }
        }
    }


    // 蓝牙发现设备回调
    private val discoverListener = object : DiscoverListener() {
        // A new device is appended, passed to onSearchedNewData for the current scene, reported,
        // and added to the open found-device dialog if there is one. A repeat only refreshes its
        // row.
        override fun onDiscoverDevice(device: BindDeviceModel) {
            if (!foundDevices.contains(device)) {
                foundDevices.add(device)
                LogUtils.d(TAG, "BlueStateListener : " + device + " " + foundDevices.size)
                onSearchedNewData(foundDevices, device)
                BindTrack.reportDev("search_result_show", true.toString(),
                  device.toString(),this@BindCameraActivity
                )
                findDeviceDialog?.addData(device)
            } else {
                // Assumes the adapter rows match foundDevices, which holds because
                // onSearchDataInBlePage gave the adapter this list.
                mBleAdaper.notifyItemChanged(foundDevices.indexOf(device))
            }
        }

        override fun onDiscoverError(code: Int, errorMsg: String) {
        }
    }

    /**
     * Toggled by onNetConnected and onNetDisconnected, and made visible in onStart when there is
     * no network.
     */
    private val mNetDialog by lazy { findViewById<View>(R.id.net_dialog) }
    /**
     * Armed for 3000 ms by each device found while in bleSearchedSet. If no further device arrives
     * in that window, the list moves to the over-time scene that shows the manual-add entry.
     */
    private val searchTimeoutTask = Runnable { changeToBleOverTimeScene() }
    /**
     * True while changeToNormalScene's transition runs; showSearchedDeviceHint does nothing until
     * it is cleared.
     */
    private var isAnimating: Boolean = false
    /**
     * Lets onStart report "power_on_page" on the first start and "back_click" on every later one.
     */
    var isFirstEnter: Boolean = true
    var isRestarted: Boolean = false // 声明一个成员变量来跟踪 onRestart 是否被调用过
    /**
     * Set in onCreate and read only when qrSearchingSet is first built, so the 60 dp or 10 dp end
     * margin is fixed by its value at that moment.
     */
    private var hasChatInfo: Boolean = false

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Null until the first scene switch. It is written only by reportSceneChange and compared
     * against the lazy sets to decide scene-specific behaviour.
     */
    internal var currentSet: ConstraintSet? = null
    /**
     * Handle for the "ScanWifiListPage" registration, removed before each new registration, on
     * leaving for the connect page, and in onDestroy.
     */
    private var eventListenerHandle: ListenerRemover? = null

    /**
     * Non-null only while the found-device dialog is shown; its dismiss listener clears it so
     * discoverListener stops feeding a closed dialog.
     */
    private var findDeviceDialog: BindFindDeviceDialog? = null

    private lateinit var deviceBindViewModel: DeviceBindViewModel

    /**
     * Backs findViewByIdCached, so repeated lookups of the same id reuse the found view.
     */
    private val androidExtensionsImpl = AndroidExtensionsImpl()

    companion object {
        /** Java bridges for ActivityEventDispatcher, BindCameraTask, SettingsItemClickHandler, ViewClickHandler. */
        @JvmStatic
        fun onEventReceived(a: BindCameraActivity, key: String?, args: Map<String, Any>?) =
            a.flutterEventListener.onEvent(key, args ?: emptyMap())

        @JvmStatic
        fun startBind(a: BindCameraActivity) = a.startBleSearchIfNeed()

        @JvmStatic
        fun onBindTimeout(a: BindCameraActivity) = a.changeToBleOverTimeScene()

        @JvmStatic
        fun checkBindResult(a: BindCameraActivity) = a.refreshCurrentSet()

        // Goes straight to the no-permission layout without animation.
        @JvmStatic
        fun retryBind(a: BindCameraActivity) = a.changeToNormalSceneFromStart()

        @JvmStatic
        fun onWifiItemClick(a: BindCameraActivity, position: Int) {
            // A position outside the adapter's data is ignored instead of throwing.
            a.mBleAdaper.data.getOrNull(position)?.let { a.connectDevice(it) }
        }

        /** The no-network dialog's next button: hides the dialog only when the network is back. */
        @JvmStatic
        fun onDialogButtonClick(dialog: View, v: View?) {
            if (NetworkUtils.isNetworkAvailable(dialog.context)) dialog.visibility = View.INVISIBLE
        }

        // Routes any caller's intent, with its extras, to this activity and adds the permission
        // flag as "have_permission", false unless given.
        fun start(context: Context, intent: Intent,hasPermission:Boolean? = false) {
            intent.setClass(context, BindCameraActivity::class.java)
            intent.putExtra("have_permission",hasPermission)
            context.startActivity(intent)
        }
    }

    override fun <T : View?> findViewByIdCached(owner: AndroidExtensionsBase, id: Int): T {
        return androidExtensionsImpl.findViewByIdCached(owner, id)
    }

    /**
     * The root of all other sets. On first access it loads the large themed Lottie animation and
     * clones the constraints the scene root has at that moment. bleSearchedSet,
     * bleSearchedOverTimeSet, qrSearchingSet and normalNoPermissionSet are all cloned from it,
     * directly or through each other, so they must be first touched after the layout is inflated.
     */
    private val bleSearchingSet by lazy {
        val blueSet = ConstraintSet()
        findViewByIdCached<LottieAnimationView>(this, R.id.searching_anim)
          .setAnimationFromJson(
            GlobalSwap.lottieFilePlaceholderToThemeColor(R.raw.blue_connecting, this),
            null
          )
        blueSet.clone(findViewByIdCached<ConstraintLayout>(this, R.id.scene_2_root))
        return@lazy blueSet
    }

    /**
     * Result-list layout: the list is opaque, the animation shrinks to 80 dp, and it is anchored
     * above bottom_text instead of to its top constraint.
     */
    private val bleSearchedSet by lazy {
        val blueSet = ConstraintSet()
        blueSet.clone(bleSearchingSet)
        val searchingImageSize = DensityUtils.dp2px(80f)
        blueSet.setAlpha(R.id.blue_list, 1f)
        blueSet.constrainWidth(R.id.searching_anim, searchingImageSize)
        blueSet.constrainHeight(R.id.searching_anim, searchingImageSize)
        blueSet.connect(R.id.searching_anim, ConstraintSet.BOTTOM, R.id.bottom_text, ConstraintSet.TOP)
        blueSet.clear(R.id.searching_anim, ConstraintSet.TOP)
        blueSet
    }

    /**
     * Same as the result list but with bottom_text visible; its click leads back to the power-on
     * scene.
     */
    private val bleSearchedOverTimeSet by lazy {
        ConstraintSet().apply {
            clone(bleSearchedSet)
            setVisibility(R.id.bottom_text, View.VISIBLE)
        }
    }

    /**
     * Power-on layout: title and list hidden, guide block shown, and the animation moved to the
     * top end at 56 dp.
     */
    private val qrSearchingSet by lazy {
        return@lazy ConstraintSet().apply {
            clone(bleSearchingSet)
            setVisibility(R.id.title_text, View.INVISIBLE)
            setVisibility(R.id.root_normal, View.VISIBLE)
            setVisibility(R.id.blue_list, View.INVISIBLE)
            // Clearing every constraint of the animation first keeps the links cloned from
            // bleSearchingSet from mixing with the new top and end anchors.
            clear(R.id.searching_anim)
            connect(
                R.id.searching_anim, ConstraintSet.END,
                ConstraintSet.PARENT_ID, ConstraintSet.END,
                DensityUtils.dp2px(if (hasChatInfo) 60f else 10f)
            )
            connect(R.id.searching_anim, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)

            val smallImageSize = DensityUtils.dp2px(56f)
            constrainWidth(R.id.searching_anim, smallImageSize)
            constrainHeight(R.id.searching_anim, smallImageSize)
        }
    }

    /**无蓝牙扫描权限时的页面布局
     *
     */
    val normalNoPermissionSet by lazy {
        ConstraintSet().apply {
            clone(qrSearchingSet)
            setVisibility(R.id.searching_anim, View.INVISIBLE)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_device_2
    }

    override fun getToolBarTitle(): String = ""

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar feedback callback reports "page_device_scan_click" only outside the power-on
        // scenes, and reportDingDongClick reports only inside them. So each tap gives one report
        // when a scene is set and none before the first switch.
        getMyToolBar().let {
            hasChatInfo = BindJumpUtils.setChatInfoIfNeed(it, "ding_dong", Runnable {
                currentSet?.let { set ->
                    if (!isNormalScene(set)) {
                        BindTrack.reportClick(this, "page_device_scan_click", "feedback_btn")
                    }
                }
                reportDingDongClick("feedback_btn")
            })
        }
        BindCheckManager.get().initBindCheckIfNeed(BindCameraActivity::class.java.name)
        // Asks the view model for the bind code before keeping the same instance for
        // connectDevice.
        ViewModelUtils.get(DeviceBindViewModel::class.java, this).queryBindCode(this)
       deviceBindViewModel = ViewModelUtils.get(DeviceBindViewModel::class.java, this)

        // Checking "heard voice" force-stops the guide sound; unchecking does nothing.
        findViewByIdCached<MaterialCheckBox>(this, R.id.heard_voice).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                updateDingVoice(true)
            }
        }

        findViewByIdCached<TextView>(this, R.id.heard_scan_qr).setOnClickListener {
            // Toggling the checkbox fires its listener, so tapping the text behaves like checking
            // the box.
            findViewByIdCached<MaterialCheckBox>(this, R.id.heard_voice).toggle()
        }
        // Shared by the found-device icon and its popup. It opens a dialog over foundDevices whose
        // item click connects to the row at that position in mBleAdaper's data.
        val foundDeviceClickListener = View.OnClickListener {
            reportDingDongClick("new_device_found")
            findDeviceDialog = BindFindDeviceDialog.Builder(this).setData(foundDevices)
                .itemClick { position, _ ->
                    val scanData = mBleAdaper.data[position]
                    connectDevice(scanData)
                    BindTrack.EventBuilder("search_result_click").with("sn", scanData.userSn).report()
                }
                .show()
                .also { dialog ->
                    dialog?.setOnDismissListener { clearFindDeviceDialog() }
                }
        }
        findViewByIdCached<ImageView>(this, R.id.searched_device).setOnClickListener(foundDeviceClickListener)
        findViewByIdCached<TextView>(this, R.id.searched_device_pop).setOnClickListener(foundDeviceClickListener)

        findViewByIdCached<ImageView>(this, R.id.voice_icon).setOnClickListener { startDingVoice() }

        // bottom_text is only visible in the over-time set. Tapping it returns to the power-on
        // scene with restartFlow, so the animation swap to the small version is skipped.
        findViewByIdCached<LinearLayout>(this, R.id.bottom_text).setOnClickListener {
            reportDingDongView("manual_add_device")
            changeToNormalScene(restartFlow = true)
            findViewByIdCached<LinearLayout>(this, R.id.bottom_text).visibility = View.GONE
        }
        findViewByIdCached<TextView>(this, R.id.have_problem).setOnClickListener {
            endWay = "clickToHaveProblem"
            BindCameraNextActivity.start(this, intent, "ding_dong_page")
            reportDingDongClick("dingdong_help")
        }
        findViewByIdCached<TextView>(this, R.id.tv_next).setOnClickListener {
            reportDingDongClick("next_btn")
            // Without the checkbox ticked, the user must confirm in a dialog before moving on to
            // the Wi-Fi step.
            if (findViewByIdCached<MaterialCheckBox>(this, R.id.heard_voice).isChecked) {
                jumpToWifiBindPage()
            } else {
                CommonCornerDialog(this).setMessage(R.string.bind_device_guide_confirm)
                  .setRightClickListener { jumpToWifiBindPage() }.show()
            }
        }

        findViewByIdCached<SimpleDraweeView>(this, R.id.camera_voice).apply {
            // Loads the scan_code mipmap through a "res" URI so Fresco plays it as an animation by
            // itself.
            controller = Fresco.newDraweeControllerBuilder()
              .setUri(Uri.Builder().scheme("res").path("${R.mipmap.scan_code}").build())
              .setAutoPlayAnimations(true)
              .build()
        }


        // Registered here and unregistered in onDestroy. Its only effect is to restart discovery
        // when Bluetooth turns on.
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        registerReceiver(stateChangeReceiver, filter)
        NetStateChangeHelper.getInstance().addListener(this)
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Clearing the handler stops a pending searchTimeoutTask from changing scenes on a
        // destroyed page.
        handler.removeCallbacksAndMessages(null)
        BindCheckManager.get().clearIfNeed(BindCameraActivity::class.java.name)
        unregisterReceiver(stateChangeReceiver)
        releaseMediaPlayer()
        NetStateChangeHelper.getInstance().removeListener(this)
        eventListenerHandle?.remove()
    }

    /** Lays the scene out again in the constraint set it is currently in. */
    internal fun refreshCurrentSet() {
        currentSet?.applyTo(findViewByIdCached<ConstraintLayout>(this, R.id.scene_2_root))
    }

    internal fun clearFindDeviceDialog() {
        findDeviceDialog = null
    }

    /** The voice icon: plays the guide sound, or stops it while it plays. */
    internal fun startDingVoice() {
            updateDingVoice(false)
    }

    internal fun releaseMediaPlayer() {
        // Release runs on a background executor, and the field is set to null only there once
        // release is done.
        AsyncTask.execute {
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    /** Registers this page for the events of the Flutter Wi-Fi list page, replacing any earlier registration. */
    internal fun registerFlutterListener() {
        // Removing the old handle first keeps at most one listener from this page on
        // "ScanWifiListPage".
        eventListenerHandle?.remove()
        eventListenerHandle = ActivityTracker.instance().addEventListener("ScanWifiListPage", flutterEventListener)
    }

    override fun onNetConnected(type: Int) {
        mNetDialog.visibility = View.INVISIBLE
    }

    override fun onNetDisconnected() {
        mNetDialog.visibility = View.VISIBLE
    }

    final override fun onRestart() {
        super.onRestart()
        isRestarted = true // 标记 onRestart 被调用过
    }

    private val stateChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only the change to STATE_ON acts; a missing state extra defaults to STATE_OFF and is
            // ignored.
            if (BluetoothAdapter.ACTION_STATE_CHANGED == intent.action) {
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)
                if (state == BluetoothAdapter.STATE_ON) {
                    startBleSearchIfNeed()
                }
            }
        }
    }

    final override fun onResume() {
        super.onResume()
        // Runs on every resume, so it replaces the BLUETOOTH type set by "toConnectAnotherNetwork"
        // when the user comes back here.
        ADDXBind.setBindType(ADDXBind.BindType.WIFI_UNKNOWN)
    }


    final override fun onStart() {
        super.onStart()
        
        if (!NetworkUtils.isNetworkAvailable(this)) {
            mNetDialog.visibility = View.VISIBLE
        }

        // With permission, a page that is not in a power-on scene (first entry, or any BLE set)
        // restarts discovery and jumps to bleSearchingSet without animation. A page in
        // qrSearchingSet only restarts discovery, and one coming from the no-permission layout
        // also animates to the power-on scene. Without permission the no-permission layout is
        // applied directly.
        if (PermissionHelper.isBleScanPermissionOk(this)) {
            if (currentSet != qrSearchingSet && currentSet != normalNoPermissionSet) {
                startBleSearchIfNeed()
                changeToSearchingSet()
            } else {
                startBleSearchIfNeed()
                if (currentSet == normalNoPermissionSet) {
                    //从无权限进入的有权限的情况下
                    changeToNormalScene(restartFlow = false)// 用动画过渡
                }
            }
        } else {
            changeToNormalSceneFromStart()
        }

        // reportDingDongView reports only in a power-on scene, so a start that lands in a BLE
        // scene sends nothing here.
        if (isFirstEnter) {
            reportDingDongView("power_on_page")
            isFirstEnter = false
        } else {
            reportDingDongView("back_click")
        }
    }


    final override fun onStop() {
        super.onStop()
        // Serials are joined with commas, for example two devices give "sn1,sn2", and an empty
        // list reports the literal "null".
        val foundDeviceSn = if (foundDevices.isEmpty()) {
            "null"
        } else {
            foundDevices.joinToString(",") { it.deviceUserSn.toString() }
        }

        BindTrack.EventBuilder("addCamera_find_device_show")
          .with("end_way", endWay)
          .with("launch_button",intent.getStringExtra("PAGE_ACTION_FROM") ?: "")
          .with("connect_device",connectDeviceSn)
          .with("bluetooth_info",foundDeviceSn)
          .report()

        // Resets discovery state so the next onStart starts clean: the dialog closes, the list
        // empties, the timeout is dropped, and the hint views return to the searching look. The
        // sound is stopped and discoverListener is removed.
        connectDeviceSn = "null"
        findDeviceDialog?.dismiss()
        foundDevices.clear()
        mBleAdaper.notifyDataSetChanged()
        handler.removeCallbacksAndMessages(null)
        findViewByIdCached<ImageView>(this, R.id.searched_device).visibility = View.INVISIBLE
        findViewByIdCached<LottieAnimationView>(this, R.id.searching_anim).visibility = View.VISIBLE
        findViewByIdCached<TextView>(this, R.id.searched_device_pop).visibility = View.INVISIBLE
        updateDingVoice(true)
        BindPageController.get().removeDiscoverListener(discoverListener)
    }

    /**
     * 无蓝牙扫描权限时直接切到无权限布局，不带动画
     */
    internal fun changeToNormalSceneFromStart() {
        // Reported and recorded first so currentSet already reads as the no-permission set when
        // onStart or the toolbar callback check it.
        reportSceneChange(currentSet, normalNoPermissionSet)
        normalNoPermissionSet.applyTo(findViewByIdCached<ConstraintLayout>(this, R.id.scene_2_root))
        findViewByIdCached<LinearLayout>(this, R.id.bottom_text).visibility = View.GONE
    }

    /**
     * 首次或者重启进入的扬声器布局
     */
    private fun changeToNormalScene(restartFlow: Boolean) {
        // restartFlow true is used from the over-time scene. Its empty transition captures no
        // values, so the animation jumps into place and keeps its current Lottie file. restartFlow
        // false moves it with ChangeTransform and ChangeBounds and swaps in the small animation at
        // the end. Both cases fade and slide the guide block in and fade out the list, title and
        // bottom_text.
        reportSceneChange(currentSet, qrSearchingSet)
        isAnimating = true
        TransitionManager.beginDelayedTransition(
            findViewByIdCached<ConstraintLayout>(this, R.id.scene_2_root),
            TransitionSet().apply {
                if (restartFlow) {
                    addTransition(object : Transition() {
                        override fun captureStartValues(transitionValues: TransitionValues) {
                        }

                        override fun captureEndValues(transitionValues: TransitionValues) {
                        }
                    }.apply {
                        addTarget(R.id.searching_anim)
                        duration = 800
                    })
                } else {
                    addTransition(ChangeTransform().apply {
                        duration = 800
                        addTarget(R.id.searching_anim)
                    })
                    addTransition(ChangeBounds().apply {
                        duration = 800
                        addTarget(R.id.searching_anim)
                    })
                }

                addTransition(Fade().apply {
                    duration = 500
                    startDelay = 100
                    addTarget(R.id.root_normal)
                })
                addTransition(Fade().apply {
                    duration = 300
                    addTarget(R.id.blue_list)
                    addTarget(R.id.title_text)
                    addTarget(R.id.bottom_text)
                })
                addTransition(Slide().apply {
                    duration = 800
                    addTarget(R.id.root_normal)
                })
                addListener(object : TransitionListenerAdapter() {
                    // Ending or cancelling both clear isAnimating before showSearchedDeviceHint,
                    // because the hint is blocked while a transition runs.
                    override fun onTransitionCancel(transition: Transition) {
                        isAnimating = false
                        showSearchedDeviceHint()
                    }

                    override fun onTransitionEnd(transition: Transition) {
                        isAnimating = false
                        if (!restartFlow) {
                            changeSearchingAnimToSmall()
                        }
                        showSearchedDeviceHint()
                    }
                })
            }
        )
        // beginDelayedTransition must come before applyTo so the constraint change is captured and
        // animated.
        qrSearchingSet.applyTo(findViewByIdCached<ConstraintLayout>(this, R.id.scene_2_root))
        findViewByIdCached<LinearLayout>(this, R.id.bottom_text).visibility = View.GONE
    }

    /**
     * Treats both power-on layouts as one scene for reporting and for the toolbar callback.
     */
    private fun isNormalScene(constraintSet: ConstraintSet) =
        constraintSet == qrSearchingSet || constraintSet == normalNoPermissionSet

    /**直接到蓝牙搜索页面
     */
    fun changeToSearchingSet(hasTransition: Boolean = false) {
        if (hasTransition) {
            TransitionManager.beginDelayedTransition(
                findViewByIdCached<ConstraintLayout>(this, R.id.scene_2_root),
                TransitionSet().apply {
                    addTransition(ChangeTransform().apply {
                        duration = 800
                        addTarget(R.id.searching_anim)
                    })
                    addTransition(ChangeBounds().apply {
                        duration = 800
                        addTarget(R.id.searching_anim)
                    })
                    addTransition(Fade().apply {
                        duration = 500
                        startDelay = 100
                        addTarget(R.id.root_normal)
                    })
                    addTransition(Fade().apply {
                        duration = 300
                        addTarget(R.id.blue_list)
                        addTarget(R.id.bottom_text)
                    })
                    addTransition(Fade().apply {
                        duration = 300
                        startDelay = 300
                        addTarget(R.id.title_text)
                    })
                    addTransition(Slide().apply {
                        duration = 800
                        addTarget(R.id.root_normal)
                    })
                })
        }
        reportSceneChange(currentSet, bleSearchingSet)
        findViewByIdCached<TextView>(this, R.id.title_text).text = getString(R.string.bt_searching_device)
        bleSearchingSet.applyTo(findViewByIdCached<ConstraintLayout>(this, R.id.scene_2_root))
    }

    /**大图变小图
     *
     */
    internal fun changeSearchingAnimToSmall() {
        // Swaps in the small themed Lottie file and restarts playback, because setting a new
        // composition does not resume the old playback.
        findViewByIdCached<LottieAnimationView>(this, R.id.searching_anim).setAnimationFromJson(
          GlobalSwap.lottieFilePlaceholderToThemeColor(
            R.raw.blue_connecting_small,
            this
          ),
          null
        )
        findViewByIdCached<LottieAnimationView>(this, R.id.searching_anim).playAnimation()
    }

    private fun showSearchedDeviceHint() {
        // Waits for changeToNormalScene's transition to finish (isAnimating) so the hint does not
        // start mid-animation. It replaces the search animation with the found-device icon and
        // popup.
        if (foundDevices.isNotEmpty() && !isAnimating) {
            TransitionManager.beginDelayedTransition(
              findViewByIdCached<ConstraintLayout>(this, R.id.scene_2_root),
                AutoTransition().apply {
                    duration = 800
                }
            )
            findViewByIdCached<ImageView>(this, R.id.searched_device).visibility = View.VISIBLE
            findViewByIdCached<TextView>(this, R.id.searched_device_pop).visibility = View.VISIBLE
            findViewByIdCached<LottieAnimationView>(this, R.id.searching_anim).visibility = View.INVISIBLE
        }
    }


    override fun isPaymentFreeScreen(): Boolean {
        endWay = "back"
        // In the power-on scene this stays on the page. With devices found, it hides the hint and
        // shows the over-time list. Without any, it restores the large animation and animates back
        // to the search. Outside that scene it opens AddDevice1Activity and returns whether this
        // is a PaymentFreeActivity.
        if (currentSet == qrSearchingSet) {
            if (foundDevices.isNotEmpty()) {
                findViewByIdCached<TextView>(this, R.id.searched_device_pop).visibility = View.INVISIBLE
                findViewByIdCached<ImageView>(this, R.id.searched_device).visibility = View.INVISIBLE
                changeToBleOverTimeScene()
            } else {
                //当前开机页面。
                findViewByIdCached<LottieAnimationView>(this, R.id.searching_anim).setAnimationFromJson(
                  GlobalSwap.lottieFilePlaceholderToThemeColor(
                    R.raw.blue_connecting,
                    this
                  ),
                  null
                )
                findViewByIdCached<LottieAnimationView>(this, R.id.searching_anim).playAnimation()
                changeToSearchingSet(hasTransition = true)
            }
            return true
        } else {
           AddDevice1Activity.start(this)
            return this is PaymentFreeActivity
        }
    }

    internal fun onPermissionOk(runnable: Runnable) {
        // When permission is missing the runnable is silently dropped.
        if (PermissionHelper.isBleScanPermissionOk(this)) {
            LogUtils.d(TAG, "onPermissionOk  XXX")
            runnable.run()
        }
    }

    internal fun startBleSearchIfNeed() {
        onPermissionOk(Runnable {
            LogUtils.d(TAG, "startBleSearchIfNeed")
            BindPageController.get().startDiscoverDevice()
            // Removing before adding keeps discoverListener registered once even though this runs
            // from onStart, the Bluetooth receiver and startBind.
            BindPageController.get().removeDiscoverListener(discoverListener)
            BindPageController.get().addDiscoverListener(discoverListener)
        })
    }

    private fun changeToBleOverTimeScene() {
        reportSceneChange(currentSet, bleSearchedOverTimeSet)
        LogUtils.d(TAG, "changeToBleOverTimeScene")
        TransitionManager.beginDelayedTransition(
            findViewByIdCached<ConstraintLayout>(this, R.id.scene_2_root),
            TransitionSet().apply {
                // The set's 800 ms duration is also applied to its two children, so the fade runs
                // 800 ms after its 400 ms delay.
                addTransition(Fade().apply {
                    duration = 400
                    startDelay = 400
                })
                addTransition(Slide())
                duration = 800
            }
        )
        bleSearchedOverTimeSet.applyTo(findViewByIdCached<ConstraintLayout>(this, R.id.scene_2_root))
    }

    private fun onSearchedNewData(foundDevice: List<BindDeviceModel>, newDevice: BindDeviceModel) {
        // Matches by equality against the lazy sets; with currentSet still null, nothing is shown.
        when (currentSet) {
            // The first device moves the search to the result list, fades the list in, and shrinks
            // the animation once the transition ends. This branch does not arm the timeout.
            bleSearchingSet -> {
                handler.removeCallbacks(searchTimeoutTask)
                onSearchDataInBlePage(foundDevice)
                reportSceneChange(currentSet, bleSearchedSet)
                findViewByIdCached<BaseRecycleView>(this, R.id.blue_list)
                    .animate()
                    .alpha(1f)
                    .setDuration(500)
                    .start()
                findViewByIdCached<TextView>(this, R.id.title_text).text = getString(R.string.bt_select_device)
                TransitionManager.beginDelayedTransition(
                    findViewByIdCached<ConstraintLayout>(this, R.id.scene_2_root),
                    AutoTransition().apply {
                        duration = 800
                        addListener(object : TransitionListenerAdapter() {
                            override fun onTransitionEnd(transition: Transition) {
                                changeSearchingAnimToSmall()
                            }
                        })
                    }
                )
                bleSearchedSet.applyTo(findViewByIdCached<ConstraintLayout>(this, R.id.scene_2_root))
            }

            bleSearchedSet -> {
                handler.removeCallbacks(searchTimeoutTask)
                // Example: with devices at 0 s (switch to the list), 1 s (timeout due at 4 s) and
                // 2 s (moved to 5 s), and none after, the over-time scene appears at 5 s.
                handler.postDelayed(searchTimeoutTask, 3000)
                onSearchDataInBlePage(foundDevice)
            }

            bleSearchedOverTimeSet -> onSearchDataInBlePage(foundDevice)
            qrSearchingSet -> {
                onSearchDataInBlePage(foundDevice)
                showSearchedDeviceHint()
            }

            normalNoPermissionSet -> {
                // The list adapter is not updated here, so the result list fills only when a BLE
                // scene later calls onSearchDataInBlePage.
                showSearchedDeviceHint()
            }
        }
    }

    fun getTAG(): String = TAG

    private fun onSearchDataInBlePage(foundDevices: List<BindDeviceModel>) {
        // The first call attaches the adapter, click handler, layout manager and data. Later calls
        // assume one device was appended: with three devices it notifies insertion at 2 and
        // scrolls there. The body reads this.foundDevices; the parameter is only logged.
        val adapter = findViewByIdCached<BaseRecycleView>(this, R.id.blue_list).adapter
        if (adapter == null) {
            LogUtils.d(TAG, "onSearchDataInBlePage init : " + foundDevices.size)
            findViewByIdCached<BaseRecycleView>(this, R.id.blue_list).adapter = mBleAdaper
            mBleAdaper.setOnItemClickListener { _, _, position ->
                mBleAdaper.data.getOrNull(position)?.run {
                    connectDevice(this)
                }
            }
            findViewByIdCached<BaseRecycleView>(this, R.id.blue_list).layoutManager = LinearLayoutManager(this)
            mBleAdaper.setNewData(this.foundDevices)
        } else {
            LogUtils.d(TAG, "onSearchDataInBlePage newData")
            mBleAdaper.notifyItemInserted(this.foundDevices.size - 1)
            findViewByIdCached<BaseRecycleView>(this, R.id.blue_list).smoothScrollToPosition(this.foundDevices.size - 1)
        }
    }

    private fun updateDingVoice(forceStop: Boolean) {
        // A force stop never creates a player, so stopping before any playback returns early here.
        if (mediaPlayer == null && !forceStop) {
            initMediaPlayer()
        }
        val player = mediaPlayer
        if (player == null) return
        // 强制关闭声音
        if (player.isPlaying || forceStop) {
            player.stop()
            val drawable = findViewByIdCached<ImageView>(this, R.id.voice_icon).drawable ?: return
            drawable as AnimationDrawable
            drawable.stop()
            drawable.selectDrawable(0)
        } else {
            try {
                player.prepare()
            } catch (e: Exception) {
            }
            player.start()
            val drawable = findViewByIdCached<ImageView>(this, R.id.voice_icon).drawable ?: return
            drawable as AnimationDrawable
            // Frame 0 is the idle icon, and the animation runs from frame 1 while the sound plays.
            drawable.selectDrawable(1)
            drawable.start()
        }
    }

    fun initMediaPlayer() {
        // The looping flag keeps the guide sound repeating until stopped; a null result leaves
        // updateDingVoice with nothing to play.
        mediaPlayer = ActivityUtils.buildMediaPlayer(this, R.raw.scan_qrcode_ding)?.apply {
            isLooping = true
        }
    }

    fun jumpToWifiBindPage() {
        endWay = "toConnect"
        // Passes this page's intent on so the next page gets the same extras.
        BindHelper.startCableWireChoosePage(
            this,
            intent,
            false,
            "addCamera_dingDong_show"
        )
    }

    /**
     * 记录当前布局，从开机布局切到蓝牙布局时上报页面曝光
     */
    private fun reportSceneChange(fromScene: ConstraintSet?, toScene: ConstraintSet) {
        // Reports only while started. From no scene, it reports "power_on_page" when the first
        // scene is a BLE one. Afterwards it reports "back_click" only when moving from a power-on
        // scene to a BLE scene, for example qrSearchingSet to bleSearchingSet; bleSearchedSet to
        // bleSearchedOverTimeSet reports nothing. currentSet is updated even when not started.
        if (isStarted()) {
            if (fromScene == null) {
                if (!isNormalScene(toScene)) {
                    BindTrack.reportPage(this, "page_device_scan_view", "power_on_page")
                }
            } else {
                val toSceneIsNormalScene = isNormalScene(toScene)
                val fromSceneIsNormalScene = isNormalScene(fromScene)
                if (fromSceneIsNormalScene != toSceneIsNormalScene && !toSceneIsNormalScene) {
                    BindTrack.reportPage(this, "page_device_scan_view", "back_click")
                }
            }
        }
        currentSet = toScene
    }

    /**
     * 开机布局下的点击上报
     *
     */
    private fun reportDingDongClick(btnName: String) {
        // Power-on clicks are reported only once a scene is set and that scene is one of the two
        // power-on layouts.
        currentSet?.let {
            if (isNormalScene(it)) {
                BindTrack.reportClick(this, "page_ding_dong_click", btnName)
            }
        }
    }

    private fun reportDingDongView(faPageStart: String) {
        currentSet?.let {
            if (isNormalScene(it)) {
                BindTrack.reportPage(this, "page_ding_dong_view", faPageStart)
            }
        }
    }

    internal fun connectDevice(model: BindDeviceModel) {
        endWay = "toConnect"
        // A null serial is stored as "null" for the onStop report.
        connectDeviceSn = model.userSn?:"null"
        // Registering before the bind flow starts lets the Flutter Wi-Fi page's events reach
        // flutterEventListener.
        registerFlutterListener()
        BindPageController.get().setBindModel(model)
        BindHelper.jumpToBindFlow(this, model, deviceBindViewModel)
    }
}
