/*
 * Shows the list of hotspot (AP) devices and lets the user play, configure and connect to them.
 * The list comes from CameraViewModel's mApDeviceListData observer, which refills the items list
 * that the DeviceAdapter also holds. Pull-to-refresh, the retry button and RxBus events all lead
 * back to the view model's reload calls. Player callbacks from the adapter drive the list's bottom
 * padding and the screen wake lock. Connecting to a device goes through toChangeNet, which checks
 * Wi-Fi, location service and permission before ApConnectCore.connectAp, while connectingUserSn
 * tracks whose connection timeout to cancel on back, on destroy or when a new connection starts.
 */
package com.ai.guard.vicohome.modules.home

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import util.ToastUtils
import com.belvovia.common.steps.PageStep
import com.belvovia.common.utils.DensityUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtil
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.TypedItem
import com.ai.addxbase.ActivityJumper
import com.ai.addxbase.ResultListener
import com.ai.addxbase.WakeLockManager
import com.ai.addxbase.adapter.base.BaseQuickAdapter
import com.ai.addxbase.bluetooth.APDeviceManager
import com.ai.addxbase.bluetooth.ApConnectCore
import com.ai.addxbase.bluetooth.LocalWebSocketClient
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.mvvm.CameraViewModel
import com.ai.addxbase.permission.PermissionHelper
import com.ai.addxbase.permission.ServicePageStep
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxsettings.ui.DeviceSettingActivity
import com.ai.addxvideo.addxvideoplay.AddxPlayerBase
import com.ai.addxvideo.addxvideoplay.NoOpVideoPlayCallback
import com.ai.addxvideo.addxvideoplay.addxplayer.LiveManagerInstance
import com.ai.guard.vicohome.MyApp
import com.ai.guard.vicohome.modules.HomeActivity
import com.ai.guard.vicohome.weiget.view.CustomerRecycleView
import com.ai.settingcore.DeviceManageCore
import com.blankj.rxbus.RxBus
import com.handmark.pulltorefresh.library.PullToRefreshBase
import com.mb.app.R

class ApDeviceListActivity : BaseToolBarActivity(), BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Assigned in addListeners. Any call that reaches the view model before that, such as
     * refreshDataWithoutAnim, throws UninitializedPropertyAccessException.
     */
    private lateinit var cameraViewModel: CameraViewModel

    /**
     * Holds the pending setRefreshing post from refreshDataWithAnim so that a newer request or
     * onDestroy can remove it from the view's queue before it runs.
     */
    private var refreshRunnable: Runnable? = null
    private var pullToRefreshView: CustomerRecycleView? = null
    private var deviceAdapter: DeviceAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var emptyView: View? = null
    /**
     * The same list instance is handed to DeviceAdapter in initData. The observer therefore clears
     * and refills it in place and only notifies the adapter; assigning a new list here would leave
     * the adapter showing the old one.
     */
    private var items: ArrayList<TypedItem>? = null
    private var emptyContainer: ViewGroup? = null

    /**
     * User serial of the device whose hotspot connection was last started. Its ApConnectCore
     * timeout is cancelled when another connection starts, on back and in onDestroy.
     */
    @Volatile
    private var connectingUserSn: String? = null
    /**
     * Login result listener built in toChangeNet and kept in a field, so the location-service and
     * permission steps can either fail through it or pass it on to connectAp.
     */
    private var mApLoginManagerCallback: ResultListener<String>? = null

    /**
     * The reload result arrives asynchronously through the mApDeviceListData observer. While a
     * player is full screen the reload is skipped, so the list is not rebuilt underneath it.
     */
    private fun refreshDataWithoutAnim() {
        LogUtils.d(logTag, "refreshDataWithoutAnim---------------------------")
        if (deviceAdapter?.fullScreenVideoView != null) {
            return
        }
        cameraViewModel.getApDeviceList()
    }

    // Sets the list's bottom padding depending on whether a player is currently playing
    private fun relayoutDeviceListBottomPadding() {
        // Reads the adapter's playing players 300 ms after the call, not at call time. Example: on
        // a 2340 px tall, 1080 px wide screen where dp_400 resolves to 1100 px, the padding is
        // 2340 - 1100 - 1080*9/16 (607 in integer division) = 633 px.
        recyclerView?.postDelayed({
            val playingViews = deviceAdapter?.currentPlayingPlayerView
            if (!playingViews.isNullOrEmpty()) {
                val bottomPadding = DensityUtils.getScreenHeight(MyApp.getInstance()) -
                        resources.getDimension(R.dimen.dp_400).toInt() -
                        DensityUtils.getScreenWidth(MyApp.getInstance()) * 9 / 16
                recyclerView?.setPaddingRelative(0, 0, 0, bottomPadding)
            } else {
                recyclerView?.setPaddingRelative(0, 0, 0, 0)
            }
        }, 300)
    }

    override fun addListeners() {
        cameraViewModel = ViewModelProvider(this).get(CameraViewModel::class.java)
        // The pair's first value is a status flag and the second is the device list. Flags 1 and 2
        // show a server error and leave the list untouched, 0 replaces the list, and null or any
        // other flag only ends the refresh animation.
        cameraViewModel.mApDeviceListData.observe(this) { pair->
            if (pullToRefreshView!!.isRefreshing) {
                pullToRefreshView!!.onRefreshComplete()
            }
            val flag = pair.first
            if (flag != null && (flag == 2 || flag == 1)) {
                ToastUtils.showShort(R.string.server_error)
            } else if (flag != null && flag == 0) {
                val deviceList = pair.second

                // A null list is treated as empty, so flag 0 with no devices clears the items and
                // shows the empty container.
                val newDeviceList: MutableList<DeviceBean> = ArrayList()
                if (deviceList != null) {
                    for (o in deviceList) {
                        newDeviceList.add(o)
                    }
                }
                items?.clear()
                if (newDeviceList.isNotEmpty()) {
                    for (d in newDeviceList) {
                        // Every device becomes an item of type 1, in server order.
                        items?.add(TypedItem(1, d))
                    }
                }
                if (items == null || items!!.isEmpty()) {
                    emptyContainer?.visibility = View.VISIBLE
                } else {
                    emptyContainer?.visibility = View.GONE
                }
                LogUtils.d(logTag, "EVENT_AP_DEVICE_REFRESH-------TYPE_SUCCESS------items--size:" + items?.size.toString())
                deviceAdapter?.notifyDataSetChanged()
            }
        }
        // Forwards the voice switch for the given user serial to the matching player in the
        // adapter.
        RxBus.getDefault().subscribe(this, "LIVE_RECEIVER_VOICE_SWITCH", object : RxBus.Callback<String>() {
            override fun onEvent(userSn: String?) {
                deviceAdapter?.setPlayerViewVoice(userSn)
            }
        })
        // Reloads the local AP device info only when no player is playing or preparing and no
        // pull-to-refresh is running; otherwise the event is dropped, not deferred.
        RxBus.getDefault().subscribe(this, "EVENT_AP_DEVICE_LIST_REFRESH", object : RxBus.Callback<String>() {
            override fun onEvent(t: String) {
                LogUtils.d(logTag, "EVENT_AP_DEVICE_REFRESH-------to getLocalApDeviceNotifyUI-")
                if (deviceAdapter != null && !deviceAdapter!!.hasCurrentPlayingOrPreparingPlayerView() && !pullToRefreshView!!.isRefreshing) {
                    cameraViewModel.getLocalApDeviceNotifyUI()
                }
            }
        })
        RxBus.getDefault().subscribe(this, "PERMISSION_LOCATION_OK", object : RxBus.Callback<String>() {
            override fun onEvent(userSn: String) {
            }
        })
        // Same guard as the hotspot refresh event. onDestroy posts this event just before
        // unregistering.
        RxBus.getDefault().subscribe(this,
            "REFRESH_DEVICE_LIST",
            object : RxBus.Callback<Any>() {
                override fun onEvent(o: Any?) {
                    if (deviceAdapter != null && !deviceAdapter!!.hasCurrentPlayingOrPreparingPlayerView() && !pullToRefreshView!!.isRefreshing) {
                        cameraViewModel.getLocalApDeviceNotifyUI()
                    }
                }
            })
    }

    /**
     * Returns true and, as a side effect of being asked, runs onBackPressed, which may show the
     * leave-hotspot dialog or close the screen.
     */
    override fun isPaymentFreeScreen(): Boolean {
        onBackPressed()
        return true
    }

    override fun initData() {
        getMyToolBar().titleToMiddle()
        pullToRefreshView = findViewById<CustomerRecycleView>(R.id.recycle_view_device)
        pullToRefreshView?.mode = PullToRefreshBase.Mode.PULL_FROM_START
        pullToRefreshView?.loadingLayoutProxy?.setRefreshingLabel(null)
        // A pull runs the companion's onRefreshDeviceList with this activity.
        pullToRefreshView?.setOnRefreshListener { onRefreshDeviceList(this) }
        pullToRefreshView?.loadingLayoutProxy?.setLastUpdatedLabel("")

        // clipToPadding is false so rows can scroll into the bottom padding added during playback
        // instead of being cut off at it.
        recyclerView = pullToRefreshView?.getRefreshableView() as RecyclerView?
        recyclerView?.clipToPadding = false
        val layoutManager = LinearLayoutManager(context)
        recyclerView?.layoutManager = layoutManager

        // Inflated without a parent and given to the adapter as its empty view. The observer
        // toggles only its rl_empty_container, and retry starts an animated refresh.
        emptyView = LayoutInflater.from(context).inflate(R.layout.layout_device_empty_page, null)
        emptyContainer = emptyView?.findViewById(R.id.rl_empty_container)
        val errorContainer = emptyView?.findViewById<ViewGroup>(R.id.ll_error_container)
        val errorTips = emptyView?.findViewById<TextView>(R.id.tv_error_tips)
        val errorIcon = emptyView?.findViewById<ImageView>(R.id.iv_error_icon)
        val errorRetry = emptyView?.findViewById<ViewGroup>(R.id.ll_error_retry)
        errorRetry?.setOnClickListener {
            refreshDataWithAnim()
        }
        val addCamera = emptyView?.findViewById<TextView>(R.id.add_camera)
        addCamera?.visibility = View.GONE
        // Must exist before the adapter is built, because the adapter keeps this instance.
        items = arrayListOf()
        deviceAdapter = DeviceAdapter(items)
        deviceAdapter!!.setApTpye()
        deviceAdapter!!.setEmptyView(emptyView)
        deviceAdapter!!.onItemChildClickListener = this
        deviceAdapter!!.bindToRecyclerView(recyclerView)
        // Callbacks raised by the adapter's players and their controls.
        deviceAdapter!!.setAddxViewCallBack(object : NoOpVideoPlayCallback() {


            // When no player is full screen, state 2 schedules the delayed padding relayout and
            // any other state sets a fixed 120 dp padding. The wake lock then follows whether any
            // player is playing or preparing, and exceptions from that step are only logged.
            override fun onPlayStateChanged(playState: Int, from: Int) {
                if (deviceAdapter?.fullScreenVideoView == null) {
                    if (playState == 2) {
                        relayoutDeviceListBottomPadding()
                    } else {
                        recyclerView!!.setPaddingRelative(0, 0, 0, DensityUtils.dp2px(120f))
                    }
                }

                try {
                    if (deviceAdapter?.hasCurrentPlayingOrPreparingPlayerView()!!) {
                        WakeLockManager.ScreenWakeLock.getInstance().keepScreenOn()
                    } else {
                        WakeLockManager.ScreenWakeLock.getInstance().stopKeepScreenOn()
                    }
                } catch (e: Exception) {
                    LogUtils.d(logTag, "mWakeLock---------exception:" + e.message)
                }
            }

            override fun isSupportGuide() {
            }

            override fun toLibrary(bean: DeviceBean) {
                // Returns when activity is null. Otherwise it switches the home page and posts the
                // device on FILTER_RECORD, the same path the iv_library click takes.
                val homeActivity = activity as HomeActivity?
                if (homeActivity == null) {
                    return
                }
                homeActivity.selectFragmentPage(11111002)
                RxBus.getDefault().post(bean, "FILTER_RECORD")
            }


            // Delegates the limit on concurrent players to the adapter.
            override fun toLimitMaxPlayerCount(isToast: Boolean, addxView: AddxPlayerBase) {
                deviceAdapter?.toLimitMaxPlayerCount(isToast, addxView)
            }

            override fun toShare(bean: DeviceBean) {
            }

            // The start, error-tip and underline clicks all route to onClickStartBtn, which
            // returns true in every case.
            override fun onClickStart(v: View?, sn: DeviceBean): Boolean {
                return onClickStartBtn(sn)
            }

            override fun onClickRefresh(v: View?) {
                refreshDataWithAnim()
            }

            override fun onClickErrorTip(v: View?, sn: DeviceBean): Boolean {
                return onClickStartBtn(sn)
            }

            // Only entering full screen posts the dismiss event; leaving full screen does nothing
            // here.
            override fun onFullScreenStateChange(full: Boolean, sn: DeviceBean) {
                if (full) {
                    RxBus.getDefault().post(Any(), "EVENT_DISMISS_ACTIVITY_DIALOG")
                }
            }

            override fun onClickUnderline(v: View?, sn: DeviceBean): Boolean {
                return onClickStartBtn(sn)
            }

            // Stops the active player, cancels the previous device's connection timeout, records
            // the new serial, then starts the Wi-Fi and permission checks in toChangeNet.
            override fun toConnectApDevice(userSn: String) {
                deviceAdapter?.stopCurrentPreparingOrPlayingPlayerView()
                if (!TextUtils.isEmpty(connectingUserSn)) {
                    ApConnectCore.INSTANCE.cancelTimeoutScheduler(connectingUserSn)
                }
                connectingUserSn = userSn
                toChangeNet(userSn)
            }

            override fun onToSetting(bean: DeviceBean) {
                deviceAdapter?.stopCurrentPreparingOrPlayingPlayerView()
                ActivityJumper.deviceSettings(this@ApDeviceListActivity, bean)
            }

            override fun onToFloodLightSetting(bean: DeviceBean) {
            }
        })
    }

    /**
     * First load runs without the pull animation.
     */
    override fun onAfterInit() {
        refreshDataWithoutAnim()
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_ap_device_list_addx_a4x
    }

    override fun getToolBarTitle(): String {
        return getString(R.string.home_device_hotspot)
    }

    /**
     * The pending connection timeout is cancelled whether or not the screen closes.
     */
    override fun onBackPressed() {
        if (!TextUtils.isEmpty(connectingUserSn)) {
            ApConnectCore.INSTANCE.cancelTimeoutScheduler(connectingUserSn)
        }
        if (deviceAdapter?.fullScreenVideoView == null) {
            // When the phone's Wi-Fi is on a device hotspot, leaving needs confirmation. OK
            // disconnects the hotspot, releases all players and finishes, while cancel keeps the
            // screen open. With no such connection, players are released and normal back handling
            // runs.
            var connectedDevice = ApConnectCore.isConnectedWifiToApDevice()
            LogUtils.d(logTag, "connectedDevice-------connectedDevice is null:" + (connectedDevice == null))
            if (connectedDevice != null) {
                val checkWifiServerDialog = CommonCornerDialog(this).setMessage(R.string.home_back_hotspot)
                    .setLeftText(R.string.cancel).setRightText(R.string.ok)
                    .setRightClickListener {
                        LogUtils.d(logTag, "connectedDevice-------to disconnectCurrentAp")
                        ApConnectCore.INSTANCE.disconnectCurrentAp()
                        LiveManagerInstance.getInstance().releaseAll()
                        finish()
                    }
                checkWifiServerDialog.show()
            } else {
                LiveManagerInstance.getInstance().releaseAll()
                super.onBackPressed()
            }

        } else {
            // In full screen, back only returns the player to normal size and recomputes the
            // padding; the screen stays open.
            val addxBaseVideoView = deviceAdapter?.fullScreenVideoView
            if (addxBaseVideoView != null) {
                addxBaseVideoView.backToNormal()
                relayoutDeviceListBottomPadding()
            }
        }
    }

    /**
     * Looks the player up by serialNumber and returns true when none is found. If the player is
     * not yet playing, every other preparing or playing view is stopped. Always returns true.
     */
    fun onClickStartBtn(sn: DeviceBean): Boolean {
        val playerView = deviceAdapter?.getVideoView(sn.serialNumber) ?: return true
        if (!playerView.isPlaying) {
            deviceAdapter?.stopOtherPrepraingOrPlayingView(playerView)
        }
        return true
    }


    /**
     * Drops the hotspot, removes any pending refresh post, and tells other subscribers to reload
     * their lists before this activity's own RxBus subscriptions are removed.
     */
    override fun onDestroy() {
        super.onDestroy()
        ApConnectCore.INSTANCE.disconnectCurrentAp()
        if (refreshRunnable != null) {
            pullToRefreshView!!.removeCallbacks(refreshRunnable)
        }
        RxBus.getDefault().post(Any(), "REFRESH_DEVICE_LIST")
        RxBus.getDefault().unregister(this)
        if (!TextUtils.isEmpty(connectingUserSn)) {
            ApConnectCore.INSTANCE.cancelTimeoutScheduler(connectingUserSn)
        }
    }

    /**
     * Both branches read items at the clicked position, so that position must still be within the
     * items list.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when (view.id) {
            R.id.item_setting -> {
                (adapter as DeviceAdapter?)?.stopCurrentPreparingOrPlayingPlayerView()
                // Stops playback before opening the device's settings screen.
                startActivityWithDevice(DeviceSettingActivity::class.java, items!![position].getData<Any>()
                        as DeviceBean)
            }
            R.id.iv_library -> {
                val activity = activity as HomeActivity?
                        ?: return
                activity.selectFragmentPage(11111002)
                RxBus.getDefault().post(items!![position].getData<Any>(), "FILTER_RECORD")
            }
        }
    }

    override fun onStop() {
        LogUtils.d(logTag, "onStop")
        // Saves every player's state and marks the stop as "background" before stopping the active
        // player, all before super.onStop.
        if (deviceAdapter != null) {
            deviceAdapter!!.saveAllPlayerState()
            deviceAdapter!!.setStopType("background")
            deviceAdapter!!.stopCurrentPreparingOrPlayingPlayerView()
        }
        super.onStop()
    }

    /** Leaves the hotspot screen: drops the hotspot connection, releases every player, finishes. */
    fun disconnectAndExit() {
        ApConnectCore.INSTANCE.disconnectCurrentAp()
        LiveManagerInstance.getInstance().releaseAll()
        finish()
    }

    /** The delayed step of relayoutDeviceListBottomPadding: room below a playing player, none otherwise. */
    fun updateListBottomPadding() {
        // Same padding rule as relayoutDeviceListBottomPadding, applied at once without the delay.
        val playingViews = deviceAdapter?.currentPlayingPlayerView
        if (!playingViews.isNullOrEmpty()) {
            val bottomPadding = DensityUtils.getScreenHeight(MyApp.getInstance()) -
                    resources.getDimension(R.dimen.dp_400).toInt() -
                    DensityUtils.getScreenWidth(MyApp.getInstance()) * 9 / 16
            recyclerView?.setPaddingRelative(0, 0, 0, bottomPadding)
        } else {
            recyclerView?.setPaddingRelative(0, 0, 0, 0)
        }
    }

    /** The posted step of refreshDataWithAnim: shows the list refreshing. */
    fun showRefreshing() {
        pullToRefreshView!!.setRefreshing(true)
    }

    /**
     * Cancels any pending post, resets the refresh state without animation, then posts
     * setRefreshing(true) so it runs on a later pass of the view's message queue, after the reset.
     */
    fun refreshDataWithAnim() {
        LogUtils.d(logTag, "refreshDataWithAnim---------------------------")
        if (refreshRunnable != null) {
            pullToRefreshView!!.removeCallbacks(refreshRunnable)
        }
        pullToRefreshView!!.onRefreshCompleteNoAnim()
        refreshRunnable = Runnable {
            pullToRefreshView!!.setRefreshing(true)
        }
        pullToRefreshView!!.post(refreshRunnable)
    }

    /**
     * With Wi-Fi off, it only offers the Wi-Fi settings screen and returns before any loading
     * dialog is shown.
     */
    fun toChangeNet(userSn: String) {
        if (!NetworkUtil.getWifiEnabled(this)) {
            val wifiDialog = CommonCornerDialog(this).setMessage(R.string.open_wifi_ap)
                    .setRightText(R.string.go_set)
                    .setRightClickListener {
                        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                    }
            wifiDialog.show()
            return
        }
        showLoadingDialog()
        if (userSn.isNotEmpty()) {
            // Already logged in: fetches device info and reloads the local list only when local AP
            // info exists afterwards. The loading dialog is dismissed as soon as the request is
            // issued, not when its result arrives.
            if (LocalWebSocketClient.INSTANCE.isLogined(userSn)) {
                DeviceManageCore.instance.getApDeviceInfo(userSn, object : ResultListener<DeviceBean> {
                    override fun onSuccess(code: Int, message: String, deviceBean: DeviceBean?) {
                        val localApDeviceInfo = APDeviceManager.INSTANCE.getLocalApDeviceInfo(userSn)
                        if (localApDeviceInfo != null) {
                            cameraViewModel.getLocalApDeviceNotifyUI()
                        }
                    }

                    override fun onError(code: Int, message: String?) {
                    }
                })
                dismissLoadingDialog()
            } else {
                LogUtils.d(logTag, "to toChangeNet-------")
                mApLoginManagerCallback = object : ResultListener<String> {
                    override fun onError(code: Int, message: String?) {
                        LogUtils.d(logTag, "mApLoginManagerCallback----onError---message:$message")
                        dismissLoadingDialog()
                        // Only the exact message "time out" opens the change-Wi-Fi guide for this
                        // device. Every error dismisses the dialog and cancels this device's
                        // timeout.
                        if ("time out" == message) {
                            ActivityJumper.jumpToChangeWifiGuide(context, userSn)
                        }
                        ApConnectCore.INSTANCE.cancelTimeoutScheduler(userSn)
                    }

                    // After a successful login, the device info is fetched and the timeout is
                    // cancelled, just as on the already-logged-in path.
                    override fun onSuccess(code: Int, message: String, data: String?) {
                        LogUtils.d(logTag, "mApLoginManagerCallback----onSuccess")
                        DeviceManageCore.instance.getApDeviceInfo(userSn, object : ResultListener<DeviceBean> {
                            override fun onSuccess(code: Int, message: String, deviceBean: DeviceBean?) {
                                val localApDeviceInfo = APDeviceManager.INSTANCE.getLocalApDeviceInfo(userSn)

                                if (localApDeviceInfo != null) {
                                    cameraViewModel.getLocalApDeviceNotifyUI()
                                }
                            }

                            override fun onError(code: Int, message: String?) {
                            }
                        })
                        dismissLoadingDialog()
                        ApConnectCore.INSTANCE.cancelTimeoutScheduler(userSn)
                    }
                }

                // Failure of either step reports -10403 with an empty message, so the guide is not
                // opened. A passed location-service step chains into the permission request with
                // this same callback, and a later passed step starts connectAp with the stored
                // login listener.
                PermissionHelper.requestLocationService(activity, object : PageStep.StepResultCallback{
                    override fun onStepResult(step: PageStep, result: PageStep.PageStepResult) {
                        if (result == PageStep.PageStepResult.Failed) {
                            LogUtils.d(logTag, "scanAndConnectWifiToLogin---requestLocationService---fail")
                            ToastUtils.showShort(R.string.please_open_location_service)
                            mApLoginManagerCallback?.onError(-10403, "")
                        } else if (step is ServicePageStep) {
                            PermissionHelper.requestLocationPermission(activity, this)
                        } else {
                            ApConnectCore.INSTANCE.connectAp(this@ApDeviceListActivity, userSn, mApLoginManagerCallback)
                        }
                    }
                })
            }
        } else {
            // With an empty serial, only an error is logged.
            LogUtils.e("aplist------guide--error: userSn is null")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /** The list's pull-to-refresh step. */
        @JvmStatic
        fun onRefreshDeviceList(activity: ApDeviceListActivity) = with(activity) {
            LogUtils.d(logTag, "devicelist----refreshing---------------------------")
            deviceAdapter?.setStopType("refresh")
            deviceAdapter?.stopCurrentPreparingOrPlayingPlayerView()
            refreshDataWithoutAnim()
            if (!items.isNullOrEmpty()) {
                // Refresh the info of the first device that is already logged in
                for (item in items!!) {
                    val userSn = (item.getData<Any>() as DeviceBean).userSn
                    // Requires every scanned device to have a non-null userSn, because the !!
                    // throws on the first null. Devices that are not logged in are skipped.
                    if (LocalWebSocketClient.INSTANCE.isLogined(userSn!!)) {
                        DeviceManageCore.instance.getApDeviceInfo(userSn, object : ResultListener<DeviceBean> {
                            override fun onSuccess(code: Int, message: String, deviceBean: DeviceBean?) {
                                val localApDeviceInfo = APDeviceManager.INSTANCE.getLocalApDeviceInfo(userSn)
                                if (localApDeviceInfo != null) {
                                    cameraViewModel.getLocalApDeviceNotifyUI()
                                }
                            }

                            override fun onError(code: Int, message: String?) {
                            }
                        })
                        break
                    }
                }
            }
        }
    }
}
