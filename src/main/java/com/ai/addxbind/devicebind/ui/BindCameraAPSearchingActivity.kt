/*
 * Searches over BLE for devices whose wirelessDevice supports AP connect, lists them, and starts
 * an AP-direct bind when one is tapped. Three ConstraintSets describe the scenes on scene_2_root:
 * searching, which is cloned from the inflated layout; searched, with a shrunk animation and a
 * visible list; and overtime, which shows the timeout text. Discovery results go into bleDevices,
 * and the first device moves the page from searching to searched after a 2-second delay. A
 * 60-second runnable switches to overtime unless a new device arrives first and cancels it.
 * onStart starts discovery and arms the timeout, onStop stops discovery and clears pending handler
 * work, and bindListener opens APSetDeviceNameActivity when a bind succeeds.
 */
package com.ai.addxbind.devicebind.ui

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.devicebind.jump.BindJumpUtils
import util.ToastUtils
import com.payment.activity.PaymentFreeActivity
import com.belvovia.common.ui.BaseRecycleView
import com.belvovia.common.utils.DensityUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetStateChangeHelper
import com.belvovia.common.utils.NetworkUtils
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.R.mipmap
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.permission.PermissionHelper
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.BindCore
import com.ai.addxbind.devicebind.BindHelper
import com.ai.addxbind.devicebind.BindListener
import com.ai.addxbind.devicebind.BindPageController
import com.ai.addxbind.devicebind.BindTrack
import com.ai.addxbind.devicebind.BindType
import com.ai.addxbind.devicebind.DiscoverCallback
import com.ai.addxbind.devicebind.base.BindCheckManager
import com.ai.addxbind.devicebind.bluetooth.BleWifiManager
import com.ai.addxbind.devicebind.bluetooth.BlueToothAdapter
import com.ai.addxbind.devicebind.model.BindDeviceModel
import com.ai.addxbind.devicebind.view.BindFindDeviceDialog
import com.ai.addxbind.devicebind.viewmodel.DeviceBindViewModel
import com.airbnb.lottie.LottieAnimationView
import com.base.resmodule.view.MyToolBar

/**
 * 设备搜索页，绑定成功后跳转至设置设备名称
 */
class BindCameraAPSearchingActivity : BaseToolBarActivity(), NetStateChangeHelper.NetStateListener {
    /**
     * Main-looper handler that holds scanRunnable, timeoutRunnable and an empty message with what
     * = 0, which serves only as a flag; removeCallbacksAndMessages(null) drops all three.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The last scene set applied; onDiscoverDevice compares it by reference against the three lazy
     * sets, and onStop checks it so the overtime scene is left untouched.
     */
    private var currentSet: ConstraintSet? = null
    private val bleAdapter: BlueToothAdapter by lazy { BlueToothAdapter() }
    /**
     * A ViewStub can be inflated only once, so the overlay is inflated on first access and reused
     * afterwards; even a call that only hides it inflates it.
     */
    private val netDialog by lazy {
        findViewById<ViewStub>(R.id.layout_dialog_no_root).inflate().apply {
            // While offline the next button does nothing, so the overlay stays visible until a
            // network is available.
            findViewById<View>(R.id.tv_next).setOnClickListener {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    visibility = View.INVISIBLE
                }
            }
            // The overlay's back arrow finishes the whole activity rather than just hiding the
            // overlay.
            val toolBar = findViewById<MyToolBar>(R.id.my_tool_bar).setBgColor(Color.WHITE)
                .setLeftDrawable(mipmap.ic_arrow_black).setRightShowDrawable(false).setOnLeftClickListener {
                    finish()
                }
            BindJumpUtils.setChatInfoIfNeed(toolBar, "ding_dong")
        }
    }
    /**
     * Devices found so far, in discovery order; the adapter receives this list through setNewData,
     * and later updates only notify it of an insertion at the end.
     */
    private val bleDevices = ArrayList<BindDeviceModel>()
    override fun getLayoutId2() = R.layout.activity_add_device_ap_searching
    /**
     * Posted 2 seconds after the first device found in the searching scene.
     */
    private val scanRunnable = Runnable { changeToBleSearchedScene() }
    /**
     * Posted for 60 seconds in onCreate and onStart, and removed whenever a new device is
     * discovered.
     */
    private val timeoutRunnable = Runnable { changeToBleOverTimeScene() }

    companion object {
        /** Java bridges for BindCameraAPSearchingTask, SettingsItemClickHandler, ViewClickHandler. */
        @JvmStatic
        fun startSearching(a: BindCameraAPSearchingActivity) = a.startBleSearchIfNeed()

        @JvmStatic
        fun onSearchTimeout(a: BindCameraAPSearchingActivity) = a.changeToBleOverTimeScene()

        @JvmStatic
        fun refreshDeviceList(a: BindCameraAPSearchingActivity) = a.changeToBleSearchedScene()

        @JvmStatic
        fun onApItemClick(a: BindCameraAPSearchingActivity, position: Int) = a.onBleItemClick(position)

        /** The no-network dialog's next button: hides the dialog only when the network is back. */
        @JvmStatic
        fun onDialogButtonClick(dialog: View, v: View?) {
            if (NetworkUtils.isNetworkAvailable(dialog.context)) dialog.visibility = View.INVISIBLE
        }

        /**
         * Only the target class is set on the caller's intent, so its extras (such as
         * PAGE_ACTION_FROM) reach this page and are later passed on to APSetDeviceNameActivity.
         */
        fun start(context: Context, intent: Intent) {
            intent.setClass(context, BindCameraAPSearchingActivity::class.java)
            context.startActivity(intent)
        }
    }

    /** The no-network dialog's next button: the dialog hides only while a network is available. */
    internal fun onNetDialogClick(v: View?) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            netDialog.visibility = View.INVISIBLE
        }
    }

    /**
     * beginDelayedTransition must run before applyTo, because it captures the starting layout that
     * the default transition animates from.
     */
    private fun changeToBleOverTimeScene() {
        currentSet = bleSearchedOverTimeSet
        LogUtils.d(logTag, "changeToBleOverTimeScene")
        val scene2Root = findViewById<ConstraintLayout>(R.id.scene_2_root)
        TransitionManager.beginDelayedTransition(scene2Root)
        bleSearchedOverTimeSet.applyTo(scene2Root)
    }

    override fun getToolBarTitle() = ""

    /**
     * The list argument is only logged; the shown data comes from bleDevices. The first call wires
     * the adapter, click listener and layout manager, while later calls assume one device was
     * appended at the end, e.g. a third device gives notifyItemInserted(2) and a scroll to 2.
     */
    private fun updateBleList(list: List<BindDeviceModel>) {
        val blueList = findViewById<BaseRecycleView>(R.id.blue_list)
        if (blueList.adapter == null) {
            LogUtils.d(logTag, "onSearchDataInBlePage init : ${list.size}")
            blueList.adapter = bleAdapter
            bleAdapter.setOnItemClickListener { _, _, position ->
                onBleItemClick(position)
            }
            blueList.layoutManager = LinearLayoutManager(this@BindCameraAPSearchingActivity)
            bleAdapter.setNewData(bleDevices)
        } else {
            LogUtils.d(logTag, "onSearchDataInBlePage newData")
            bleAdapter.notifyItemInserted(bleDevices.size - 1)
            blueList.smoothScrollToPosition(bleDevices.size - 1)
        }
    }

    private val discoverListener = object : DiscoverCallback {
        override fun onDiscoverError(code: Int, message: String) {
        }

        // Skips models with a null wirelessDevice or with supportApConnect false, and skips
        // duplicates according to BindDeviceModel equality; each newly added device cancels the
        // pending timeout.
        override fun onDiscoverDevice(model: BindDeviceModel) {
            model.wirelessDevice?.takeIf {
                it.supportApConnect
            }?.let {
                if (!bleDevices.contains(model)) {
                    bleDevices.add(model)
                    LogUtils.d(logTag, "BlueStateListener : ${bleDevices.size}")
                    handler.removeCallbacks(timeoutRunnable)
                    when {
                        currentSet == bleSearchingSet -> {
                            updateBleList(bleDevices)
                            // Message 0 marks a pending switch, so devices found within the
                            // 2-second window only update the list, e.g. devices at 0.0 s and 0.5
                            // s still give a single switch at 2.0 s.
                            if (!handler.hasMessages(0)) {
                                handler.sendEmptyMessageDelayed(0, 2000)
                                handler.postDelayed(scanRunnable, 2000)
                            }
                        }
                        currentSet == bleSearchedSet -> {
                            updateBleList(bleDevices)
                        }
                        // In the overtime scene the list grows but the scene is not changed back.
                        currentSet == bleSearchedOverTimeSet -> {
                            updateBleList(bleDevices)
                        }
                    }
                    var dialog: BindFindDeviceDialog? = null
                    dialog?.addData(model)
                }
            }
        }
    }

    /**
     * First access also loads the theme-coloured Lottie JSON and clones scene_2_root's current
     * constraints, so this set is the layout's initial state; the other two sets clone it and so
     * force it to be built first.
     */
    private val bleSearchingSet: ConstraintSet by lazy {
        findViewById<LottieAnimationView>(R.id.searching_anim).setAnimationFromJson(
            GlobalSwap.lottieFilePlaceholderToThemeColor(R.raw.blue_connecting, this),
            null
        )
        ConstraintSet().also {
            findViewById<ConstraintLayout>(R.id.scene_2_root).run {
                it.clone(this)
            }
        }
    }

    /**
     * Fades the list in and shrinks the animation to an 80 dp square, pinned 50 px above the
     * parent bottom; its top constraint is cleared so it no longer stretches toward the top.
     */
    val bleSearchedSet: ConstraintSet by lazy {
        ConstraintSet().also {
            it.clone(bleSearchingSet)
            val w = DensityUtils.dp2px(80f)
            it.setAlpha(R.id.blue_list, 1f)
            it.constrainWidth(R.id.searching_anim, w)
            it.constrainHeight(R.id.searching_anim, w)
            it.connect(R.id.searching_anim, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 50)
            it.clear(R.id.searching_anim, ConstraintSet.TOP)
        }
    }

    /**
     * Hides the animation and title and shows the timeout text, leaving the list alpha as it was
     * in the searching set.
     */
    val bleSearchedOverTimeSet: ConstraintSet by lazy {
        ConstraintSet().also {
            it.clone(bleSearchingSet)
            it.setVisibility(R.id.searching_anim, View.INVISIBLE)
            it.setVisibility(R.id.title_text, View.INVISIBLE)
            it.setVisibility(R.id.time_out_text, View.VISIBLE)
        }
    }


    /**
     * Each registration made here (Bluetooth state receiver, net listener) is undone in onDestroy;
     * the searching set is applied before the 60-second timeout is armed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BindJumpUtils.setChatInfoIfNeed(myToolBar, "searching_ap")
        BindCheckManager.get().initBindCheckIfNeed(BindCameraAPSearchingActivity::class.java.name)
        ViewModelUtils.get(DeviceBindViewModel::class.java, this).apply {
            queryBindCode(this@BindCameraAPSearchingActivity)
        }
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        registerReceiver(stateChangeReceiver, filter)
        currentSet = bleSearchingSet
        findViewById<TextView>(R.id.title_text).setText(R.string.bt_searching_device)
        bleSearchingSet.applyTo(findViewById(R.id.scene_2_root))
        handler.postDelayed(timeoutRunnable, 1000 * 60)
        NetStateChangeHelper.getInstance().addListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissLoadingDialog()
        // Removing all handler work keeps a delayed scene switch from touching views after
        // destruction.
        handler.removeCallbacksAndMessages(null)
        BleWifiManager.INSTANCE.cancelAll()
        BindCheckManager.get()
            .clearIfNeed(BindCameraAPSearchingActivity::class.java.name)
        unregisterReceiver(stateChangeReceiver)
        NetStateChangeHelper.getInstance().removeListener(this)
        // Detaches bindListener in case a bind is still running when the page closes.
        BindPageController.get().removeBindListener(bindListener)
    }

    override fun onNetConnected(netType: Int) {
        netDialog.visibility = View.INVISIBLE
    }

    /**
     * Once any device is listed, losing the network no longer shows the overlay.
     */
    override fun onNetDisconnected() {
        if (bleDevices.isNotEmpty()) {
            netDialog.visibility = View.INVISIBLE
        } else {
            netDialog.visibility = View.VISIBLE
        }
    }


    override fun onResume() {
        super.onResume()
        ADDXBind.setBindType(ADDXBind.BindType.WIFI_UNKNOWN)
    }


    val permissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )


    /**
     * Repeats the offline check each time the page becomes visible; discovery starts only when BLE
     * scan permission is granted, and the timeout is armed again because onStop clears the
     * handler.
     */
    override fun onStart() {
        super.onStart()
        if (!NetworkUtils.isNetworkAvailable(this)) {
            if (bleDevices.isNotEmpty()) {
                netDialog.visibility = View.INVISIBLE
            } else {
                netDialog.visibility = View.VISIBLE
            }
        }
        if (PermissionHelper.isBleScanPermissionOk(this)) {
            LogUtils.d(logTag, "onPermissionOk  XXX")
            startBleSearchIfNeed()
        }
        handler.postDelayed(timeoutRunnable, 1000 * 60)
    }

    /**
     * Stopping discovery and clearing the handler cancels any pending scene switch and timeout;
     * outside the overtime scene, the animation is shown again and searched_device is hidden.
     */
    override fun onStop() {
        super.onStop()
        BindCore.getInstance().stopDiscoverDevice()
        bleAdapter.notifyDataSetChanged()
        handler.removeCallbacksAndMessages(null)
        if (currentSet != bleSearchedOverTimeSet) {
            findViewById<ImageView>(R.id.searched_device).visibility = View.INVISIBLE
            findViewById<LottieAnimationView>(R.id.searching_anim).visibility = View.VISIBLE
        }
    }

    /**
     * Stops any running discovery before starting a new BLE discovery that reports to
     * discoverListener.
     */
    private fun startBleSearchIfNeed() {
        LogUtils.d(logTag, "startBleSearchIfNeed")
        BindCore.getInstance().stopDiscoverDevice()
        BindCore.getInstance().discoverDeviceByBLE(discoverListener)
    }

    /**
     * The list fades in over 500 ms through a view animation while the constraint change runs as
     * an 800 ms AutoTransition, and the title switches to the select prompt.
     */
    private fun changeToBleSearchedScene() {
        currentSet = bleSearchedSet
        findViewById<BaseRecycleView>(R.id.blue_list).animate().alpha(1f)
            .setDuration(500).start()
        findViewById<TextView>(R.id.title_text).setText(R.string.bt_select_device)
        val scene2Root = findViewById<ConstraintLayout>(R.id.scene_2_root)
        val transition = AutoTransition()
        transition.duration = 800
        TransitionManager.beginDelayedTransition(
            scene2Root,
            transition
        )
        bleSearchedSet.applyTo(scene2Root)
    }

    /**
     * position indexes the adapter's data. A loading dialog is shown, an AP_DIRECT bind starts
     * with two empty strings and the chosen model, and bindListener is added; it is removed again
     * in onError or onSuccess.
     */
    private fun onBleItemClick(position: Int) {
        val model = bleAdapter.data[position] as BindDeviceModel
        showLoadingDialog()
        BindPageController.get().startBind("","", BindType.AP_DIRECT, model)
        BindPageController.get().addBindListener(bindListener)
    }

    private val bindListener = object :
        BindListener() {
        override fun onStepChange(step: Int) {
        }

        override fun onGenerateQrCode(firstBitmap: Bitmap?, secondBitmap: Bitmap?, thirdBitmap: Bitmap?) {
        }

        // Hides the loading dialog and detaches; only for code -10311 does it hand over to
        // BindHelper.connectApDirectManual.
        override fun onError(code: Int, message: String) {
            dismissLoadingDialog()
            BindPageController.get().removeBindListener(this)
            LogUtils.e(logTag, "code $code , $message")
            if (code == -10311) {
                BindHelper.connectApDirectManual(this@BindCameraAPSearchingActivity)
            }
        }

        // Shows a toast, detaches, and opens APSetDeviceNameActivity with this activity's intent
        // so its extras carry over.
        override fun onSuccess(platform: Int, serialNumber: String) {
            LogUtils.e(logTag, "ap bind onSuccess $platform")
            dismissLoadingDialog()
            ToastUtils.showShort(R.string.account_alexa_succeed)
            BindPageController.get().removeBindListener(this)
            APSetDeviceNameActivity.start(activity, activity.intent)
        }

    }

    /**
     * Only logs the new Bluetooth state; EXTRA_STATE reads as 0 when the extra is missing.
     */
    private val stateChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val i = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
            LogUtils.d(logTag, "stateChangeReceiver change $i")
        }

    }

    /**
     * Reports a tracking event on every call, with end_way clickBack, the PAGE_ACTION_FROM extra
     * (or "" if absent), and bluetooth_info "null" when no device was found or "" otherwise; it
     * then returns whether this activity is a PaymentFreeActivity.
     */
    override fun isPaymentFreeScreen(): Boolean {
        BindTrack.EventBuilder("addcamera_seaching_ap_show")
            .with("end_way", "clickBack")
            .with("launch_button", intent.getStringExtra("PAGE_ACTION_FROM") ?:"")
            .with("bluetooth_info", if (bleDevices.isEmpty()) {
                "null"
            } else {
                bleDevices.forEach {
                    it.deviceUserSn
                }
                ""
            }).report()
        return this is PaymentFreeActivity
    }
}
