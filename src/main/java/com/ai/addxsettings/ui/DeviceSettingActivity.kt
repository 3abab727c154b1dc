/*
 * Shows a device's settings screen: it loads device state and configuration through
 * deviceConfigViewModel, draws them into a ThemeSettingsViewBase view holder, and sends item taps
 * to other screens. A pull to refresh calls refreshDeviceInfo. Its result arrives on
 * detailSettingData and goes to onDeviceInfoRefreshSuccess, which stores the cloud-service data,
 * replaces the device, calls updateUI and marks loading as complete. Until that first result
 * arrives, isLoadComplete stays false and onClickListener ignores taps. Devices reached over a
 * local direct connection (isApConn) take a shorter load path with fewer fields and never get the
 * cloud-service entry. RxBus subscriptions made in initListener are released in onDestroy.
 */
package com.ai.addxsettings.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import com.payment.activity.Sim4GPlanActivity
import com.a4x.paymentcore.track.payClickTrack
import com.a4x.paymentcore.track.payPVTrack
import com.a4x.tracker_core.PageTrackNode
import com.a4x.tracker_core.Tracker
import com.a4x.tracker_core.TrackNode
import com.belvovia.common.utils.ActivityStartUtils
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.DeviceConfigBean
import com.ai.addx.model.response.AiBirdResponse
import com.ai.addx.model.response.ZoneGetResponse
import com.ai.addxbase.ActivityJumper
import com.ai.addxbase.DeviceConfigHelper
import com.ai.addxbase.DeviceUtil
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.bluetooth.APDeviceManager
import com.ai.addxbase.bluetooth.LocalWebSocketClient
import com.ai.addxbase.mvvm.WebViewActivity
import com.ai.addxsettings.ADDXSettings
import com.ai.addxsettings.R
import com.ai.addxsettings.manager.DeviceSettingHelper
import com.ai.addxsettings.ui.fragment.AlarmSettingFragment
import com.ai.addxsettings.ui.fragment.AutoOnSettingV1Fragment
import com.ai.addxsettings.ui.fragment.DeviceCallV1Fragment
import com.ai.addxsettings.ui.fragment.RingtoneSettingFragment
import com.ai.addxsettings.ui.fragment.RotateCalibrationFragment
import com.ai.addxsettings.ui.fragment.SleepSettingMainFragment
import com.ai.addxsettings.ui.share.DeviceSharedAdminActivity
import com.ai.addxsettings.ui.share.DeviceSharedGuestActivity
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.utils.transformationAttributes
import com.ai.settingcore.model.response.DeviceAttributesBean
import com.ai.settingcore.model.response.DeviceCloudServiceResponse
import com.alibaba.fastjson.JSON
import com.blankj.rxbus.RxBus
import actions.ThemeSettingsViewBase
import app.util.AppUrlManager
import app.util.BeanMapUtils
import app.util.ToastUtils
import tracking.DeviceSettingTrack
import java.util.Locale

class DeviceSettingActivity : BaseDeviceConfigActivity(), ThemeSettingsViewBase.ItemClickListener {


    companion object {

        /**
         * Opens this screen for the given device, passed under the "DEVICE_BEAN" extra, which is
         * the same key the other screens here read.
         */
        fun startSetting(context: Context, deviceBean: DeviceBean) {
            val intent = Intent()
            intent.setClass(context, DeviceSettingActivity::class.java)
            intent.putExtra("DEVICE_BEAN", deviceBean)
            context.startActivity(intent)
        }

    }

    /**
     * Values gathered from the view model callbacks and later forwarded as extras to
     * NotificationSettingActivity (item 2002); until they arrive they keep their defaults, empty
     * strings and az 0.
     */
    class SettingState {
        var az: Int = 0
        var aiBirdResponse: AiBirdResponse? = null
        var person: String = ""
        var pet: String = ""
        var vehicle: String = ""
        var package_: String = ""
    }

    // 当前是否展示客服入口
    private var showLiveChat = false
    /**
     * Created lazily, so the first access (getLayoutId2 or initData) builds the view holder; every
     * later UI update goes through this one instance.
     */
    private val viewHolder by lazy {
        ThemeSettingsViewBase.create()
    }
    private var settingState = SettingState()

    /**
     * Set on every detail refresh, and set to null when the result carries no cloud data (always
     * so for direct connections); both item 2052 and its visibility depend on it.
     */
    private var cloudServiceResponse: DeviceCloudServiceResponse.CloudServiceData? = null
    // 是否已上报 cloud_service_entry exp（每个页面实例只上报一次，resume 刷新时不重复上报）
    private var cloudEntryTracked = false

    /**
     * Reads the live-chat flag from the launching intent and records whether this is a
     * direct-connection device, also on the shared APDeviceManager singleton. Other code here
     * reads that singleton flag, for example the unbind dialog.
     */
    override fun setupStatusBar(savedInstanceState: Bundle?) {
        super.setupStatusBar(savedInstanceState)
        showLiveChat = intent.getBooleanExtra("SHOW_LIVE_CHAT", false);
        LogUtils.d(logTag, "isShowLiveChat------>$showLiveChat");
        isApConn = APDeviceManager.INSTANCE.isApDevice(device)
        APDeviceManager.INSTANCE.apConn = isApConn
        // For direct connections, online status comes from whether the local websocket client is
        // logged in for this userSn, and awake is forced to 1, since no server state is fetched.
        if (isApConn){    //直连设备初始化
            val bLogined = LocalWebSocketClient.INSTANCE.isLogined(device.userSn)
            if (bLogined) {
                device.online = 1
            } else {
                device.online = 0
            }
            device.awake = 1
        }
    }

    override fun initData() {
        // The view holder needs the content root before refreshItemVisibility can toggle its
        // items.
        viewHolder.onCreate(this, findViewById(android.R.id.content))
        refreshItemVisibility()
    }

    /**
     * Called again after each refresh replaces the device, so name, status, item visibility and
     * toolbar icon always follow the latest DeviceBean.
     */
    override fun updateUI() {
        setDeviceBaseInfo()
        refreshItemVisibility()
        myToolBar.setRightDrawable(R.mipmap.ic_zendesk_chat)
        // The chat icon shows only when the device has live chat enabled and the launcher passed
        // SHOW_LIVE_CHAT=true; a null enableLiveChat counts as off.
        myToolBar.setRightShowDrawable(device!!.enableLiveChat == true && showLiveChat)
        myToolBar.setRightDrawableClick(SettingClickListener(this, 2))
    }

    override fun getToolBarTitle(): String {
        return GlobalSwap
            .resConfig(R.string.device_settings)
            .configWith(DeviceUtil.getDeviceCategray(device))
    }

    @SuppressLint("StringFormatInvalid")
    override fun initListener() {
        // A pull to refresh reloads from the current device; refreshDeviceInfo stops the spinner
        // itself when there is nothing to load.
        viewHolder.setRefreshListener(object : ThemeSettingsViewBase.RefreshListener { override fun onRefresh() = refreshDeviceInfo(device) })
        viewHolder.setOnItemClickListener(this)
        // Another screen posts this event to hide the firmware red dot at once, without waiting
        // for the next refresh.
        RxBus.getDefault()
            .subscribe(this, "DISMISS_RED_POINT_FIREWARE", object :
                RxBus.Callback<DeviceBean>() {
                override fun onEvent(bean: DeviceBean) {
                    viewHolder.setFirewearRedPointVisiblity(View.INVISIBLE)
                }
            })
        RxBus.getDefault()
            .subscribe(
                this,
                "RENAME_DEVICE",
                object : RxBus.Callback<String>() {
                    // A null name is ignored; otherwise only the header info is redrawn, with no
                    // reload.
                    override fun onEvent(deviceName: String?) {
                        deviceName?.let {
                            device.deviceName = it
                            setDeviceBaseInfo();
                        }
                    }
                })
        // The payload is a positional list. Direct connections deliver two entries (device,
        // config), and a null list means the local load failed, in which case the current device
        // is redrawn with attributes derived from it alone. Otherwise eight entries are read,
        // index 0 to 7, in the order of the parameters of onDeviceInfoRefreshSuccess. Safe casts
        // turn an entry of an unexpected type into null instead of throwing.
        deviceConfigViewModel.detailSettingData.observe(this) {
            if (isApConn) {
                if (it == null){
                    viewHolder.setRefreshing(false)
                    onDeviceInfoRefreshSuccess(
                        this@DeviceSettingActivity,
                        device,
                        null,//motionDetection
                        null,//az
                        null,//notification
                        null,//aiPush
                        transformationAttributes(device, null),
                        null, //AiBirdResponse
                        null)//DeviceCloudServiceResponse
                }else{
                    onDeviceInfoRefreshSuccess(
                        this@DeviceSettingActivity,
                        it[0] as? DeviceBean,
                        it[1] as? DeviceConfigBean,
                        null,
                        null,
                        null,
                        transformationAttributes(it[0] as? DeviceBean, it[1] as? DeviceConfigBean),
                        null, null
                    )
                }
            } else {
                onDeviceInfoRefreshSuccess(
                    this@DeviceSettingActivity,
                    it[0] as? DeviceBean,
                    it[1] as? DeviceConfigBean,
                    it[2] as? ZoneGetResponse.ZoneListData,
                    it[3] as? ArrayList<Int>,
                    it[4] as? ArrayList<Int>,
                    it[5] as? DeviceAttributesBean,
                    it[6] as? AiBirdResponse,
                    it[7] as? DeviceCloudServiceResponse.CloudServiceData
                )
            }
            viewHolder.setRefreshing(false)
        }
        // Each pair is keyed by a detection type; keys other than the four below are ignored, and
        // values are stored as their string form for the notification screen.
        deviceConfigViewModel.mDetectionData.observe(this) {
            it.forEach { item ->
                when(item.first) {
                    "person" -> {
                        settingState.person = item.second.toString()
                    }
                    "package" ->{
                        settingState.package_ = item.second.toString()
                    }
                    "pet" -> {
                        settingState.pet = item.second.toString()
                    }
                    "vehicle" ->{
                        settingState.vehicle = item.second.toString()
                    }
                }
            }
        }
    }



    /**
     * Builds the header block from the current device and pushes it to the view holder; called on
     * each UI update and after a rename.
     */
    fun setDeviceBaseInfo(){
        // For Wi-Fi devices the level comes from the RSSI on a 0–3 scale. A null strength becomes
        // 0, which is above the strong end of the platform range, so it yields 3. 4G devices use
        // their own reported signalLevel instead.
        var signalLevel = WifiManager.calculateSignalLevel(device!!.signalStrength?:0, 4)
        if (device.is4GDevice()) {
            signalLevel = device.signalLevel?:0
        }
        val deviceBaseInfo = ThemeSettingsViewBase.DeviceBaseInfo()
        deviceBaseInfo.deviceWeakNetText = if (device.is4GDevice()) {
            getString(R.string.device_setting_4g_signal_strength_weak_desc)
        } else {
            GlobalSwap.resConfig(R.string.weak_wifi_notation).configByDevice(
                device)
        }
        deviceBaseInfo.deviceDeleteText =
            GlobalSwap.resConfig(R.string.remove_device).configByDevice(device)
        deviceBaseInfo.isApConn = isApConn
        deviceBaseInfo.deviceName = device.deviceName
        deviceBaseInfo.moreSettingResId = ADDXSettings.builder.moreSettingsName
        deviceBaseInfo.isAdmin = device.isAdmin()
        deviceBaseInfo.charging = device.isCharging ?: 0
        deviceBaseInfo.batteryLevel = device.batteryLevel ?: 0
        deviceBaseInfo.supportRocker = device.isSupportRocker()
        deviceBaseInfo.supportBattery = device.isSupportBattery()
        deviceBaseInfo.calculateSignalLevel = signalLevel
        deviceBaseInfo.stateString = DeviceSettingUtils.getStateString(this, device, deviceBaseInfo.isApConn)
        deviceBaseInfo.locationName = device.locationName
        deviceBaseInfo.deviceIcon = device.icon
        deviceBaseInfo.devicePushString = ""
        // The weak-network banner needs level 1 or lower and an online device; for example level 1
        // while online shows it, level 2 does not. For 4G devices it is turned off again below.
        deviceBaseInfo.showMainThemeWeakNet = signalLevel <= 1 && device.isDeviceOnLine()
        if (!device.isAdmin()) {
            deviceBaseInfo.deviceShareUserString =
                SpannableString(context.getString(R.string.shared_by) + " " + device.adminName)
        }
        // Offline devices are drawn at 40% opacity.
        deviceBaseInfo.baseInfoAlpha = if (!device.isDeviceOnLine()) 0.4f else 1f
        var sdcardText = ""
        val sdCard = device.sdCard
        // A card that needs formatting shows the error text, and a normal card shows used/total.
        // For example used 2048 and total 30720 format as "2.0G/30.0G". Locale.ENGLISH keeps the
        // decimal point a period in every locale, and in any other state the text stays empty.
        if (sdCard != null && sdCard.needFormat()) {
            sdcardText = getString(R.string.sd_format_error)
        } else if (device.isSdCardNormal) {
            sdcardText = java.lang.String.format(
                Locale.ENGLISH,
                "%.1fG/%.1fG",
                (sdCard?.used?: 0) / 1024f, (sdCard?.total ?: 0)/ 1024f
            )
        }
        deviceBaseInfo.sdcardManageDesc = sdcardText
        // Only the lowest bit of firmwareStatus is used: 3 gives 1, 2 gives 0 and null gives 0.
        deviceBaseInfo.newVersion = device.firmwareStatus?.and(1)?:0
        deviceBaseInfo.deviceNetType = device.deviceNetType ?: 0
        // 4G devices override the network type with 3 and hide the weak-network banner. They also
        // show the SIM plan prompt instead of the device info when the device has no 4G data VIP
        // and simThirdParty is 0.
        if (device.is4GDevice()) {
            deviceBaseInfo.deviceNetType = 3
            deviceBaseInfo.showMainThemeWeakNet = false
            if (device.device4GDataVip != true && device.simThirdParty == 0){
                deviceBaseInfo.showSim4gPlanExpire = true
                deviceBaseInfo.showSim4gDeviceInfo = false
            }
            deviceBaseInfo.supportNotifiIconShow = false
        }
        viewHolder.setDeviceBaseInfo(deviceBaseInfo)
        // The firmware red dot shows only to admins and only when an OTA is pending.
        viewHolder.setFirewearRedPointVisiblity(if (device.needOta() && device.isAdmin()) View.VISIBLE else View.INVISIBLE)
    }

    // 构建 campaign/reminder 参数的 campaign 值
    // vipTag: 1=免费升级(device_free_upgrade) 2=续费(device_vip_renew) 3=VIP(device_vip)
    private fun buildCloudTrackPair(vipTag: Int, reminder: String): Pair<String, String> {
        // Returns the pair as (reminder, campaign), so vipTag 2 with "device_cloud_staus_click"
        // gives ("device_cloud_staus_click", "device_vip_renew"); any tag outside 1–5 gives an
        // empty campaign.
        val campaign = when (vipTag) {
            1 -> "device_free_upgrade"
            2 -> "device_vip_renew"
            3 -> "device_vip"
            4 -> "device_cloud_expiring_soon"   // 云服务即将到期
            5 -> "device_non_cloud_expired"     // 免费版/云服务已到期
            else -> ""
        }
        return reminder to campaign
    }

    /**
     * Dispatches by item id. Most ids that open device configuration first check
     * isFirmwareUpdateing and only show a toast while an update runs; sharing, base info, video,
     * cloud service and the 4G plan ids skip that check.
     */
    override fun onClickListener(view: View, id: Int) {
        // 信息加载完成之前不允许操作
        if (!isLoadComplete) {
            return
        }
        when (id) {
            20081 -> {
                if (device.isFirmwareUpdateing()) {
                    ToastUtils.showShort(R.string.fireware_is_updating);
                } else {
                    // A detached View carries the referrer track node ("camera settings") into the
                    // intent, so the next page can attribute where it was opened from.
                    val intent = Intent(this, FloodLightSettingActivity::class.java)
                    intent.putExtra("DEVICE_BEAN", device);
                    val trackView = View(context)
                    Tracker.setTrackNode(trackView, TrackNode("spmB" to "camera settings"))
                    Tracker.putReferrerTrackNode(intent, trackView)
                    startActivity(intent)
                }
            }

            2001 -> {
                if (device.isFirmwareUpdateing()) {
                    ToastUtils.showShort(R.string.fireware_is_updating);
                }else{
                    startActivityWithDevice(MotionDetectionV1Activity::class.java, device)
                }
            }
            2002 -> {
                // Forwards the detection and activity zone values gathered in settingState; if a
                // refresh has not filled them yet, the defaults are sent.
                val intent = Intent(context, NotificationSettingActivity::class.java)
                intent.putExtra("DEVICE_BEAN", device)
                intent.putExtra("EXTRA_PACKGET_", settingState.package_)
                intent.putExtra("EXTRA_PET", settingState.pet)
                intent.putExtra("EXTRA_VEHICLE", settingState.vehicle)
                intent.putExtra("EXTRA_PERSON", settingState.person)
                intent.putExtra("EXTRA_AZCOUNT", settingState.az)
                intent.putExtra("EXTRA_BIRDS", settingState.aiBirdResponse)
                context.startActivity(intent)
            }

            2004 -> {
                if (device.isFirmwareUpdateing()) {
                    ToastUtils.showShort(R.string.fireware_is_updating);
                }else{
                    // A host-supplied listener may handle the tap itself. It falls back to
                    // playback only when onViewClick returns false, and the elvis branch runs only
                    // when no listener is registered.
                    val activitySdcardClickListener = ADDXSettings.builder?.activitySdcardClickListener
                    activitySdcardClickListener?.let {
                        if (!it.onViewClick(view, device)) {
                            DeviceSettingUtils.toPlaybackIfCan(this, device, deviceSettingHelper)
                        }
                    } ?: DeviceSettingUtils.toPlaybackIfCan(this, device, deviceSettingHelper)
                }
            }

            2005 -> {
                if (device.isFirmwareUpdateing()) {
                    ToastUtils.showShort(R.string.fireware_is_updating);
                }else{
                    jumpToPage(SleepSettingMainFragment())
                }
            }

            2011 -> {
                // Admins and guests get different sharing screens for the same device.
                if (device.isAdmin()) {
                    startActivityWithDevice(DeviceSharedAdminActivity::class.java, device);
                } else {
                    startActivityWithDevice(DeviceSharedGuestActivity::class.java, device)
                }
            }

            2012 -> {
                if (device.isFirmwareUpdateing()) {
                    ToastUtils.showShort(R.string.fireware_is_updating);
                }else{
                    // The unbind dialog receives the shared apConn flag set in setupStatusBar, so
                    // deletion follows the same connection mode.
                    DeviceSettingUtils.showUnbindDialogAndExcDeleteIfNeed(
                        device,
                        deviceConfigViewModel,
                        this,
                        APDeviceManager.INSTANCE.apConn
                    )
                }
            }
            2051 ->{
                startActivityWithDevice(DeviceBaseInfoActivity::class.java, device)
            }

            2052 -> {
                // Does nothing until a refresh has delivered cloud data. The data is serialized to
                // JSON for the Flutter page, and a "SettingCloudServicePage" event from that page
                // opens the purchase page, attributed to the "source" value the page sends.
                val response = cloudServiceResponse
                if (response != null) {
                    DeviceSettingTrack.clkDeviceSettingTrack(
                        "cloud_service_entry",
                        buildCloudTrackPair(response.vipTag ?: 0, "device_cloud_staus_click")
                    )
                    val responseStr = JSON.toJSONString(response)
                    GlobalSwap.openFlutterPage(
                        "flutter_setting_cloud_service_page",
                        "cloudServiceData" to responseStr,
                        "bundleDisplayName" to BeanMapUtils.getAppName(),
                        "serialNumber" to (device.serialNumber ?: "")
                    )?.addListenerAutoRemove(
                        "SettingCloudServicePage",
                        object : GlobalSwap.FlutterPageHandle.FlutterEventListener {
                            override fun onReceive(arguments: Map<String, Any>?) {
                                LogUtils.d(logTag, "goPurchasePage called : ${arguments?.let { JSON.toJSONString(it) } ?: "null"}")
                                arguments?.let {
                                    // A missing source becomes an empty string before it is turned
                                    // into the referrer view.
                                    val source = it["source"] ?: ""
                                    LogUtils.d(logTag, "goPurchasePage source : $source")
                                    ActivityStartUtils.startActivity(
                                        this@DeviceSettingActivity,
                                        DeviceSettingHelper.buildPayPageIntent(
                                            DeviceSettingTrack.trackBuildReferView(source.toString()),
                                            this@DeviceSettingActivity
                                        )
                                    )
                                }

                            }
                        }
                    )
                }
            }

            2007 -> {
                if (device.isFirmwareUpdateing()) {
                    ToastUtils.showShort(R.string.fireware_is_updating);
                }else{
                    startActivityWithDevice(SdcardManageActivity::class.java, device)
                }
            }

                2008 -> {
                if (device.isFirmwareUpdateing()) {
                    ToastUtils.showShort(R.string.fireware_is_updating);
                }else{
                    startActivityWithDevice(LightManageV1Activity::class.java, device)
                }
            }

                2009 -> {
                if (device.isFirmwareUpdateing()) {
                    ToastUtils.showShort(R.string.fireware_is_updating);
                }else{
                    startActivityWithDevice(DeviceVoiceSettingV1Activity::class.java, device)
                }
            }
            2015 -> {
                ActivityJumper.jumpToSharePage(this, device);
            }

            2016 -> {
                // Only reachable when the host registered this listener, since
                // refreshItemVisibility adds item 2016 only in that case.
                ADDXSettings.builder?.moreSettingsClickListener?.onSettingsMoreClick(view, device)
            }
                2017 -> {
                if (device.isFirmwareUpdateing()) {
                    ToastUtils.showShort(R.string.fireware_is_updating);
                }else{
                    jumpToPage(AlarmSettingFragment())
                }
            }
            2018 -> {
                if (device.isFirmwareUpdateing()) {
                    ToastUtils.showShort(R.string.fireware_is_updating);
                }else{
                    jumpToPage(DeviceCallV1Fragment())
                }
            }
            2019 -> {
                if (device.isFirmwareUpdateing()) {
                    ToastUtils.showShort(R.string.fireware_is_updating);
                }else{
                    jumpToPage(RingtoneSettingFragment())
                }
            }
            2021 -> {
                val intent = Intent(context, DeviceVideoSettingActivity::class.java)
                intent.putExtra("DEVICE_BEAN", device);
                context.startActivity(intent)
            }
            2020 -> {
                if (device.isFirmwareUpdateing()) {
                    ToastUtils.showShort(R.string.fireware_is_updating);
                }else{
                    jumpToPage(AutoOnSettingV1Fragment())
                }
            }
            2023 -> {
                if (device.isFirmwareUpdateing()) {
                    ToastUtils.showShort(R.string.fireware_is_updating);
                } else {
                    jumpToPage(RotateCalibrationFragment())
                }
            }

            2022 -> {
                // The extras are written into this activity's own intent, and that intent is
                // passed to the web view as its load parameters with request code 1000.
                val activity = getActivity();
                activity.intent.putExtra("DEVICE_SERIAL_NO", device.serialNumber)
                val doorbellGuide = AppUrlManager.getInstance().getDoorbellGuide(false)
                activity.intent.putExtra("DEVICE_BEAN", device)
                WebViewActivity.startResultWithLoadParams(activity, doorbellGuide, "", 1000, activity.intent)
            }

            1016 -> {
                // A detached View carries the page and reminder track node, so both the click
                // event and the plan page are attributed to the 4G non-VIP reminder.
                val trackView = View(context)
                Tracker.setTrackNode(trackView, TrackNode("spmB" to "device_settings_page", "spmC" to "4g_non_vip_reminder"))
                trackView.payClickTrack()
                Sim4GPlanActivity.startByTrackView(this, trackView);
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Page tracking reads device.deviceNetType; a null value is recorded as the string "null".
        Tracker.setTrackNode(this, PageTrackNode(
            this,
                "spmB" to  "device_settings_page",
                "device_net_type" to device.deviceNetType.toString()))
        payPVTrack()
    }


    // 详细设置数据加载完回调
    private fun onDeviceInfoRefreshSuccess(
        activity: DeviceSettingActivity,
        device: DeviceBean?,
        config: DeviceConfigBean?,
        az: ZoneGetResponse.ZoneListData?,
        notification: ArrayList<Int>?,
        aiPushList: ArrayList<Int>?,
        attr: DeviceAttributesBean?,
        aiBirdResponse: AiBirdResponse?,
        cloudServiceResponse: DeviceCloudServiceResponse.CloudServiceData?
    ) {
        // The cloud data is stored before updateUI so that refreshItemVisibility, called from it,
        // already sees the new value when deciding whether to add item 2052. It is also assigned
        // when null, which clears an earlier value.
        activity.cloudServiceResponse = cloudServiceResponse
        device?.let {
            activity.device = it
            activity.updateUI()
        }
        attr?.let { DeviceAttributes.INSTANCE.setAttributes(it) }
        // From here on onClickListener accepts taps.
        activity.isLoadComplete = true
        val viewHolder = activity.viewHolder
        // 更新状态菜单
        // 拿DeviceConfigBean填充 配置状态信息 主要是移动侦测
        val settingConfigData = ThemeSettingsViewBase.SettingConfigData()
        config?.let {
            // When motion detection is on, the text shows the sensitivity label built from
            // config.motionSensitivity; when it is off, the text says not open. Without a config
            // the motion text is left unset.
            val motionDetectionSwitch = DeviceConfigHelper.isMotionDetectionOpen(config)
            settingConfigData.motionString = if (!motionDetectionSwitch) {
                activity.getString(R.string.not_open)
            } else {
                activity.getString(
                    R.string.level_sensitivity,
                    DeviceSettingHelper.getMotionSensitivity(activity, config.motionSensitivity.toInt()))
            }
        }
        settingConfigData.sleepString = if (activity.device.isDeviceSleep()) activity.getString(R.string.sleeping) else ""
        // az信息
        val count = az?.list?.size
        // A missing zone list shows "not used" and stores 0. For example a list of 2 zones shows
        // the count text with 2 and stores az = 2 for the notification screen.
        settingConfigData.activityZoneString =
            count?.let { activity.getString(R.string.number_az, it) } ?: activity.getString(R.string.not_use)
        activity.settingState.az = count ?: 0
        // The bird icon is put first in the notification icons only when both bird switches are on
        // and the device is VIP. It is added to the list received, and nothing is added when that
        // list is null.
        aiBirdResponse?.let {
            activity.settingState.aiBirdResponse = aiBirdResponse
            if (it.data?.aiAnalyzeSwitch == true && it.data?.aiNotifySwitch == true
                && DeviceSettingHelper.isDeviceVip(device) ) {
                // 鸟开关打开的情况，需要显示
                notification?.add(0, R.mipmap.ai_birds)
            }
        }

        // 异常提醒，按照data返回的来就好
        settingConfigData.notificationIcons = notification ?: listOf()

        // AI推送也按data回来的来就好
        settingConfigData.aiPushIcons = aiPushList ?: listOf()

        // 智能门铃
        settingConfigData.doorbellString =
            if (activity.device.alarmWhenRemoveToggleOn == true) {
                activity.getString(R.string.alarm_on)
            } else {
                activity.getString(R.string.not_open)
            }

        // 机械铃声  如果设备支持  默认为开
        settingConfigData.ringString =
            if (activity.device.isSupportMechanicalDingDong()) {
                activity.getString(R.string.alarm_on)
            } else {
                activity.getString(R.string.not_open)
            }
        // 只有 vipNotifyShow 为 true 才显示 cloud_service 模块
        if (cloudServiceResponse?.vipNotifyShow == true) {
            // 尚未上报则补充上报（每个页面实例只上报一次，resume 刷新时不重复）
            if (!activity.cloudEntryTracked) {
                // The flag is set before reporting, so later refreshes of this same screen
                // instance (for example on resume) do not report the exposure again.
                activity.cloudEntryTracked = true
                DeviceSettingTrack.expDeviceSettingTrack(
                    "cloud_service_entry",
                    activity.buildCloudTrackPair(cloudServiceResponse.vipTag ?: 0, "device_cloud_staus")
                )
            }
            settingConfigData.cloudServiceText =
                GlobalSwap.string(R.string.cloud_service, activity)
            // vipTag: 0=空, 1=免费升级, 2=续费, 3=VIP, 4=云服务即将到期, 5=免费版/云服务已到期
            val vipTag = cloudServiceResponse?.vipTag
            // The button text follows vipTag: 0 and 3 give no button text, 1 upgrade, 2 renew, 4
            // expiring soon and 5 expired. Any other value, or null, gives empty text, and null is
            // passed on as type 0.
            settingConfigData.cloudServiceButtonText = when (vipTag) {
                0, 3 -> ""
                1 -> GlobalSwap.string(R.string.payment_vip_update, activity)
                2 -> GlobalSwap.string(R.string.service_status_renew, activity)
                4 -> GlobalSwap.string(R.string.service_status_expiring_soon, activity)
                5 -> GlobalSwap.string(R.string.service_status_expired, activity)
                else -> ""
            }
            settingConfigData.cloudServiceButtonType = vipTag ?: 0
        }
        viewHolder.setSettingConfigData(settingConfigData)
    }

    private fun refreshItemVisibility() {
        // Starts from the item set DeviceSettingUtils builds for this device and connection mode,
        // then adds 2016 when a more-settings listener exists. It adds the cloud entry 2052 only
        // when cloud data says vipNotifyShow, the connection is not direct, and the device is
        // online and owned by this user.
        viewHolder.setItemVisibleOrNot(DeviceSettingUtils.buildSettingItemVisibleOrNot(device, isApConn).apply {
            if (ADDXSettings.builder?.moreSettingsClickListener != null) {
                add(2016)
            }
            if (cloudServiceResponse != null &&
                    !isApConn && cloudServiceResponse?.vipNotifyShow == true && device!!.isDeviceOnLine() && device!!.isAdmin()) {
                add(2052)
            }
        })
    }


    /**
     * Unregistering here ends the RxBus callbacks set in initListener, so events are no longer
     * delivered to this destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewHolder.onDestroy()
        RxBus.getDefault().unregister(this)
    }


    /**
     * Turns the spinner on every time the screen comes back; onDeviceInfoRefreshSuccess's caller
     * and refreshDeviceInfo's early return are what turn it off.
     */
    override fun onResume() {
        super.onResume()
        viewHolder.setRefreshing(true);
    }

    /**
     * Returns false; loading on this screen is driven by refreshDeviceInfo through the refresh
     * listener instead.
     */
    override fun shouldLoadDeviceConfigOnCreate(): Boolean {
        return false
    }

    fun refreshDeviceInfo(device: DeviceBean?) {
        // A missing device or an empty serial number only stops the spinner.
        if (device == null || device.serialNumber.isNullOrEmpty()) {
            viewHolder.setRefreshing(false)
            return
        }
        if (isApConn) {
            // The direct path loads by userSn; if userSn is null nothing is requested.
            device.userSn?.let {
                deviceConfigViewModel.loadDeviceSettingInfoByApConn(it)
            }
        } else {
            // The server path falls back to an empty serial number and userId 0 when these are
            // null.
            deviceConfigViewModel.loadDeviceSettingInfo(
                device.serialNumber ?: "",
                device.userId ?: 0,
                device,
                isApConn
            )
        }
    }

    override fun getLayoutId2(): Int {
        // Reading layoutId here is the first access of the lazy viewHolder, so the holder exists
        // before initData uses it.
        return viewHolder.layoutId
    }

    /**
     * Shows the refresh spinner; callers use it to show loading from outside this class.
     */
    fun refreshing() {
        viewHolder.setRefreshing(true)
    }

}
