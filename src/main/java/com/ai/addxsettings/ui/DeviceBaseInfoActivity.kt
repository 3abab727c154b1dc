/*
 * Shows a device's settings page: name, location, model, battery, versions, network, time zone and
 * SIM rows, plus firmware (OTA) checks and upgrades. initData loads the device attributes once
 * into the DeviceAttributes singleton. applyDeviceAttributes then fills five command groups and
 * runs them through a DeviceBaseInfoCommandSet to build the rows. RxBus events from other screens
 * patch the device and single rows in place. Wake-up reloads and OTA progress come back through
 * view-model LiveData. A step that was blocked because the device was asleep is tagged, so that
 * after the device wakes it can be replayed: either a retried OTA or a click on a saved view id.
 */
package com.ai.addxsettings.ui

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import analytics.ReportHolder
import com.belvovia.common.utils.FileUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtils
import com.belvovia.common.utils.SizeUnit
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.response.GetOtaStatueResponse
import com.ai.addx.model.FirmwareInfo
import com.ai.addx.model.LocationBean
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.AccountManager
import com.ai.addxbase.DeviceOTACore
import com.ai.addxbase.DeviceUtil
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.ResultListener
import com.ai.addxbase.bluetooth.APDeviceManager
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxsettings.R
import com.ai.addxsettings.dialog.CommonBottomDialog
import com.ai.addxsettings.dialog.FirewareUpdateDialog
import com.ai.addxsettings.manager.AutoOtaSetting
import com.ai.addxsettings.manager.DeviceBaseInfoCommandSet
import com.ai.addxsettings.manager.DeviceInfoCommandGroup
import com.ai.addxsettings.manager.DeviceNameItem
import com.ai.addxsettings.manager.DeviceSettingHelper
import com.ai.addxsettings.manager.FirmwareUpdateCommand
import com.ai.addxsettings.manager.GlobalViewHelper
import com.ai.addxsettings.manager.IdentityCommandGroup
import com.ai.addxsettings.manager.LocationSettingItem
import com.ai.addxsettings.manager.NetworkGroup
import com.ai.addxsettings.manager.TimeZoneCommand
import com.ai.addxsettings.manager.TimeZoneGroup
import com.ai.addxsettings.manager.UpgradeSettingsGroup
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.utils.SDCardFormatManager
import com.ai.addxsettings.viewmodel.DeviceConfigViewModel
import com.ai.settingcore.DeviceSettingCore
import com.ai.settingcore.model.response.DeviceAttributesBean
import com.blankj.rxbus.RxBus
import app.util.EnvConfig
import toolkit.ToastUtils

class DeviceBaseInfoActivity : BaseDeviceConfigActivity() {
    private var configViewModel: DeviceConfigViewModel? = null
    /**
     * Last name received through RENAME_DEVICE. When set, toRenameActivity uses it in place of the
     * name passed in.
     */
    private var deviceName: String? = null

    /**
     * Last time zone received through RESET_DEVICE_TIMEZONE. When set, toTimeZoneActivity uses it
     * in place of its argument.
     */
    private var timeZone: String? = null

    /**
     * The five groups are created in initData. The RxBus callbacks and applyDeviceAttributes read
     * them, so they must not run before initData, or the lateinit access throws.
     */
    private lateinit var basicInfo: DeviceInfoCommandGroup

    private lateinit var wifiInfo: NetworkGroup

    private lateinit var systemInfo: UpgradeSettingsGroup

    private lateinit var zoneInfo: TimeZoneGroup

    private lateinit var sim4GInfo: IdentityCommandGroup

    internal val ALTER_WIFI = "ALTER_WIFI"
    internal val ALTER_TIMEZONE = "ALTER_TIMEZONE"
    /**
     * Tag handed to the wake-up dialog when OTA hits a sleeping device. It comes back as the first
     * value of the wake-up result, and that result then restarts the OTA instead of clicking a
     * view.
     */
    private val RETRY_START_OTA = "RETRY_START_OTA"

    override fun getLayoutId2(): Int =
        R.layout.activity_device_base_info


    override fun initListener() {

        // Each subscription is keyed on this activity, so the single unregister in onDestroy drops
        // all of them.
        RxBus.getDefault().subscribe(this@DeviceBaseInfoActivity,"RENAME_DEVICE",object :RxBus.Callback<String>(){
            override fun onEvent(name: String?) {
                name?.let {
                    device!!.deviceName = name
                    deviceName = name
                    //手动设置
                    val deviceNameItem = basicInfo.commands.elementAtOrNull(0) as? DeviceNameItem
                    deviceNameItem?.item?.setDescText(name)
                }
            }
        })

        RxBus.getDefault().subscribe(this@DeviceBaseInfoActivity,"RESET_DEVICE_LOCATION",object :RxBus.Callback<LocationBean>(){
            override fun onEvent(locationBean: LocationBean?) {
                locationBean?.let {
                    device!!.locationName = locationBean.locationName
                    device!!.locationId = locationBean.id

                    // Same pattern: the location row is expected at index 1. A mismatch just
                    // leaves the row text unchanged.
                    val locationSettingItem =
                        basicInfo.commands.elementAtOrNull(1) as? LocationSettingItem
                    locationSettingItem?.item?.setDescText(locationBean.locationName )
                }
            }
        })

        RxBus.getDefault().subscribe(this@DeviceBaseInfoActivity,"RESET_DEVICE_TIMEZONE",object :RxBus.Callback<String>(){
            override fun onEvent(timezone: String?) {
                timezone?.let {
                    device!!.timeZone = timezone
                    timeZone = timezone
                    // The time zone row is expected at index 0 of zoneInfo. The cached timeZone is
                    // updated either way.
                    val timeZoneCommand = zoneInfo.commands.elementAtOrNull(0) as? TimeZoneCommand
                    timeZoneCommand?.item?.setDescText(timezone)
                }
            }
        })

        // Observes the activity's own configViewModel, which getSingleDevice and getApSingleDevice
        // load. deviceConfigViewModel below is a separate instance from the base class, handled by
        // onDeviceStateChanged with the same steps.
        configViewModel?.wakeUpGetDeviceLiveData
            ?.observe(this) { result ->
                dismissLoadingDialog()
                when (result.first) {
                    RxViewModel.State.SUCCESS -> {
                        // A SUCCESS result must carry a non-null pair: the `!!` throws on a null
                        // second value before the null check two lines down is reached.
                        device = result.second!!.second
                        updateUI()
                        val second = result.second
                        if (second != null && second.first != null) {
                            try {
                                if (second.first == RETRY_START_OTA) {
                                    startOtaWithKeepAlive(null)
                                } else {
                                    // Any tag other than RETRY_START_OTA is read as a view id in
                                    // decimal text, for example "123" clicks the view with id 123.
                                    // A tag that is not a number throws NumberFormatException,
                                    // which the empty catch swallows, so nothing is replayed.
                                    val findViewById =
                                        findViewById<View?>(second.first!!.toInt())
                                    if (findViewById != null) {
                                        findViewById.performClick()
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }

                    RxViewModel.State.ERROR -> {
                        ToastUtils.showShort(R.string.open_fail_retry)
                    }

                    RxViewModel.State.NET_ERROR -> {
                        ToastUtils.showShort(R.string.open_fail_retry)
                    }

                    RxViewModel.State.LOADING -> showLoadingDialog()

                    else -> {}
                }
            }

        deviceConfigViewModel.wakeUpGetDeviceLiveData
            .observe(this) { result -> onDeviceStateChanged(result) }

        RxBus.getDefault()
            .subscribe(this@DeviceBaseInfoActivity, "event_click_fire_update_state", object :RxBus.Callback<Any>(){
                override fun onEvent(o: Any?) {
                    // Re-evaluates whether the firmware row should be grayed after the global
                    // update state was clicked.
                    updateDeviceStateColor()
                }
            })

        RxBus.getDefault().subscribe(this@DeviceBaseInfoActivity,"event_click_sd_format_retry",object :RxBus.Callback<Any>(){
            override fun onEvent(o: Any?) {
                // Grays the row before the format starts and again in the completion callback, so
                // the row reflects the formatting state on both sides. A missing serial number is
                // sent as an empty string.
                updateDeviceStateColor()
                SDCardFormatManager.sInstance
                    .startSdcardFormat(device!!.serialNumber?:"") {
                        updateDeviceStateColor()
                    }
            }
        })


        // OTA progress comes only from deviceConfigViewModel and is handled in onOtaStateChanged.
        deviceConfigViewModel.mOtaData.observe(this) { result -> onOtaStateChanged(result) }
    }

    /** The woken device's reload: updates the page and replays the step the sleeping device blocked. */
    internal fun onDeviceStateChanged(result: Pair<RxViewModel.State, Pair<String?, DeviceBean>?>) {
        // The dialog is dismissed for every state, then shown again only for LOADING.
        dismissLoadingDialog()
        when (result.first) {
            RxViewModel.State.SUCCESS -> {
                device = result.second!!.second
                updateUI()
                val second = result.second
                if (second != null && second.first != null) {
                    try {
                        // RETRY_START_OTA is the tag set in onOtaStateChanged for DEVICE_SLEEP.
                        // Matching it restarts the default OTA with no version.
                        if (second.first == RETRY_START_OTA) {
                            startOtaWithKeepAlive(null)
                        } else {
                            // Any other tag is treated as a view id in text form. A parse failure
                            // ends in the empty catch and nothing is clicked.
                            val findViewById =
                                findViewById<View?>(second.first!!.toInt())
                            if (findViewById != null) {
                                findViewById.performClick()
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }

            RxViewModel.State.ERROR -> {
                ToastUtils.showShort(R.string.open_fail_retry)
            }

            RxViewModel.State.NET_ERROR -> {
                ToastUtils.showShort(R.string.open_fail_retry)
            }

            RxViewModel.State.LOADING -> showLoadingDialog()

            else -> {}
        }
    }

    /** OTA progress of this device, mirrored in the global progress view. */
    internal fun onOtaStateChanged(result: Pair<RxViewModel.OtaState, GetOtaStatueResponse.OtaStatusData>?) {
        // A null result throws here. The second value is also dereferenced with `!!` in most
        // branches, so each state except DEVICE_SLEEP needs OTA data.
        when (result!!.first) {
            RxViewModel.OtaState.START -> {
                // START resets the shared progress view for this serial number to 0 percent.
                GlobalViewHelper.instance.updateView(
                    result.second!!.serialNumber,
                    GlobalViewHelper.UpdateType.TYPE_FIRE_UPDATE,
                    GlobalViewHelper.State.UPDATING,
                    0
                )
            }

            RxViewModel.OtaState.UPDATE, RxViewModel.OtaState.INSTALLING -> {
                result.second?.let {
                    LogUtils.d(logTag,"UPDATING===========" + it.localDataProgress)
                    // Both download and install phases report the same UPDATING state, using the
                    // progress carried in the status data.
                    GlobalViewHelper.instance.updateView(
                        result.second!!.serialNumber,
                        GlobalViewHelper.UpdateType.TYPE_FIRE_UPDATE,
                        GlobalViewHelper.State.UPDATING,
                        it.localDataProgress
                    )
                }
            }

            RxViewModel.OtaState.SUCCESS -> {
                // The bar is pushed to 100 while still in the UPDATING state. The device reload
                // below is what refreshes the page afterwards.
                GlobalViewHelper.instance.updateView(
                    result.second!!.serialNumber,
                    GlobalViewHelper.UpdateType.TYPE_FIRE_UPDATE,
                    GlobalViewHelper.State.UPDATING,
                    100
                )
                val view: View? =
                    (systemInfo.getVersionUpgradeItem() as? FirmwareUpdateCommand)?.item
                // Reload the device once the upgrade has finished
                view?.postDelayed({
                    // The reload is posted on the firmware row's view. If that row is absent the
                    // view is null, and no reload is scheduled, while stopOta below still runs.
                    configViewModel?.getSingleDevice(result.second!!.serialNumber)
                }, 2000L)
                deviceConfigViewModel.stopOta()
            }

            // Every end state except DEVICE_SLEEP calls stopOta, so polling ends once a final
            // state is shown.
            RxViewModel.OtaState.SKIP, RxViewModel.OtaState.FAILED -> {
                GlobalViewHelper.instance.updateView(
                    result.second!!.serialNumber,
                    GlobalViewHelper.UpdateType.TYPE_FIRE_UPDATE,
                    GlobalViewHelper.State.FAILED
                )
                deviceConfigViewModel.stopOta()
            }

            RxViewModel.OtaState.NET_ERROR, RxViewModel.OtaState.ERROR -> {
                GlobalViewHelper.instance.updateView(
                    result.second!!.serialNumber,
                    GlobalViewHelper.UpdateType.TYPE_FIRE_UPDATE,
                    GlobalViewHelper.State.FAILED
                )
                ToastUtils.showShort(R.string.network_low)
                deviceConfigViewModel.stopOta()
            }

            RxViewModel.OtaState.TIME_OUT -> {
                GlobalViewHelper.instance.updateView(
                    result.second!!.serialNumber,
                    GlobalViewHelper.UpdateType.TYPE_FIRE_UPDATE,
                    GlobalViewHelper.State.FAILED
                )
                ToastUtils.showShort(R.string.firmware_update_timeout)
                deviceConfigViewModel.stopOta()
            }

            RxViewModel.OtaState.DEVICE_SLEEP -> {
                // Does not stop OTA. The wake-up dialog carries RETRY_START_OTA, so a successful
                // wake-up reload calls startOtaWithKeepAlive again.
                deviceSettingHelper!!.showWakeUpDialog(this@DeviceBaseInfoActivity.RETRY_START_OTA)
            }

            else -> {}
        }
    }

    private fun updateDeviceStateColor() {
        // The firmware row is gray while an upgrade or SD format is running, or while isEnabled is
        // false (offline or asleep).
        val isBusy = deviceSettingHelper!!.isFireUpdating() || deviceSettingHelper!!.isSDCardFormatting()
        val firmwareUpdateCommand = systemInfo.getVersionUpgradeItem() as? FirmwareUpdateCommand
        firmwareUpdateCommand?.item?.setItemColorGray(isBusy || !isEnabled)
    }

    override fun initData() {
        // Activity-scoped view model, separate from the base class's deviceConfigViewModel.
        // Wake-up reloads, AP reloads and rebind reloads use this one.
        configViewModel =
            ViewModelUtils.get<DeviceConfigViewModel>(DeviceConfigViewModel::class.java, this)
        basicInfo = DeviceInfoCommandGroup()
        zoneInfo = TimeZoneGroup()
        systemInfo = UpgradeSettingsGroup()
        wifiInfo = NetworkGroup()
        sim4GInfo = IdentityCommandGroup()
        //先请求属性
        if (DeviceAttributes.INSTANCE.modifiableAttributes == null) {
            DeviceSettingCore.getInstance().getDeviceAttributes(
                device!!.serialNumber?:"",object :ResultListener<DeviceAttributesBean> {
                    // Rows are built only when data is non-null. A null payload or an error leaves
                    // the page without setting rows.
                    override fun onSuccess(code: Int, msg: String, data: DeviceAttributesBean?) {
                        if (data != null) {
                            DeviceAttributes.INSTANCE.setAttributes(data)
                            applyDeviceAttributes()
                        }
                    }

                    override fun onError(code: Int, msg: String?) {

                    }

                })
        } else {
            applyDeviceAttributes()
        }
    }

    override fun onAfterInit() {
        // The AP reload runs only when there is no AP connection, so the flag passed is always
        // false here.
        if (!APDeviceManager.INSTANCE.apConn) {
            configViewModel?.getApSingleDevice(device!!.serialNumber?:"",APDeviceManager.INSTANCE.apConn)
        }
    }


    private fun applyDeviceAttributes() {

        if (DeviceAttributes.INSTANCE.modifiableAttributes != null) {
            // Only attributes whose name is location, timeZone or deviceName add rows; others are
            // ignored.
            DeviceAttributes.INSTANCE.modifiableAttributes?.forEach {
                when (it.name) {
                    "location" -> {
                        basicInfo.setLocation(it.value)
                    }

                    "timeZone" -> {
                        // A 4G device with simThirdParty 0 and without device4GDataVip gets no
                        // time zone row. Every other device gets one.
                        if (device?.is4GDevice() == true) {
                            if (device?.simThirdParty == 0 && device?.device4GDataVip != true) {
                            } else {
                                zoneInfo.setTimeZone(it.value)
                            }
                        } else {
                            zoneInfo.setTimeZone(it.value)
                        }
                    }

                    "deviceName" -> {
                        basicInfo.setName(it.value)
                    }
                }
            }
        }

        val fixedAttributes =
            DeviceAttributes.INSTANCE.attributes?.fixedAttributes

        if (fixedAttributes != null) {
            when {
                // A non-blank display model number wins. For example, displayModelNo "" with
                // modelNo "X1" shows "X1". If both are missing, no model row is added.
                !fixedAttributes.displayModelNo.isNullOrBlank() -> {
                    basicInfo.setModel(fixedAttributes.displayModelNo!!)
                }
                fixedAttributes.modelNo != null -> {
                    basicInfo.setModel(fixedAttributes.modelNo!!)
                }
            }
        }

        val canStandby = DeviceAttributes
            .INSTANCE.attributes?.fixedAttributes?.canStandby?:0

        // Battery rows need canStandby non-zero and a battery level. A missing canStandby counts
        // as 0, and the same 4G restriction as the time zone applies.
        if (canStandby != 0) {

            val batteryLevel = DeviceAttributes
                .INSTANCE.attributes?.realTimeAttributes?.batteryLevel

            if (batteryLevel != null) {
                if (device?.is4GDevice() == true && device?.simThirdParty == 0 && device?.device4GDataVip != true) {
                } else {
                    basicInfo.setBatteryChargeMode(batteryLevel.toInt())
                    basicInfo.setBatteryLevel()
                }
            }
        }

        val serialNumber = DeviceAttributes
            .INSTANCE.attributes?.fixedAttributes?.userSn

        // setSN, setSystemVersion, setMUCVersion, setIP, setMac and setWiredMic take no value
        // here. Each is added only when its attribute is present in the cache.
        if (serialNumber != null) {
            basicInfo.setSN()
        }

        //系统版本
        val firmwareId = DeviceAttributes
            .INSTANCE.attributes?.realTimeAttributes?.firmwareId

        if (firmwareId != null) {
            systemInfo.setSystemVersion()
        }

        val mcuNumber = DeviceAttributes
            .INSTANCE.attributes?.realTimeAttributes?.mcuNumber

        if (mcuNumber != null){
            systemInfo.setMUCVersion()
        }

        //ota升级
        if (device?.is4GDevice() == false) {
            if (device?.isAdmin() == true) {
                val b = DeviceAttributes
                    .INSTANCE.attributes?.fixedAttributes?.supportOtaAutoUpgrade
                if (b == true) {
                    systemInfo.setUpgrade()
                }
            }
        } else if (device?.is4GDevice() == true && device?.simThirdParty == 1 ) {
            if (device?.isAdmin() == true) {
                val b = DeviceAttributes
                    .INSTANCE.attributes?.fixedAttributes?.supportOtaAutoUpgrade
                if (b == true) {
                    systemInfo.setUpgrade()
                }
            }
        } else if (device?.is4GDevice() == true && device?.simThirdParty == 0 && device?.device4GDataVip == true ) {
            if (device?.isAdmin() == true) {
                val b = DeviceAttributes
                    .INSTANCE.attributes?.fixedAttributes?.supportOtaAutoUpgrade
                if (b == true) {
                    systemInfo.setUpgrade()
                }
            }
        } else if (device?.is4GDevice() == true && device?.simThirdParty == 0 && device?.device4GDataVip != true ) {
            if (device?.isAdmin() == true && device?.needForceOta() == true) {
                val b = DeviceAttributes
                    .INSTANCE.attributes?.fixedAttributes?.supportOtaAutoUpgrade
                if (b == true) {
                    systemInfo.setUpgrade()
                }
            }
        }

        //wifi相关
        wifiInfo.setWifi()

        val ip = DeviceAttributes
            .INSTANCE.attributes?.realTimeAttributes?.ip

        if (ip != null) {
            wifiInfo.setIP()
        }

        val macAddress = DeviceAttributes
            .INSTANCE.attributes?.fixedAttributes?.macAddress

        if (macAddress != null) {
            wifiInfo.setMac()
        }

        val wiredMacAddress = DeviceAttributes
            .INSTANCE.attributes?.fixedAttributes?.wiredMacAddress

        if (wiredMacAddress != null) {
            wifiInfo.setWiredMic()
        }

        // The version-upgrade row is left out in AP mode and for a 4G device with simThirdParty 0
        // and no data VIP.
        if (!APDeviceManager.INSTANCE.apConn) {
            if (device?.is4GDevice() == false) {
                systemInfo.setVersionUpgrade()
            } else if (device?.is4GDevice() == true && device?.simThirdParty == 1) {
                systemInfo.setVersionUpgrade()
            } else if (device?.is4GDevice() == true && device?.simThirdParty == 0 && device?.device4GDataVip == true) {
                systemInfo.setVersionUpgrade()
            }
        }
        if (!APDeviceManager.INSTANCE.apConn) {
            wifiInfo.setReplace()
        }

        // The manual firmware chooser appears only when test functions are enabled and
        // getmIsThrid() is false.
        if (EnvConfig.getInstance().showTestFunction() && !AccountManager.getInstance().getmIsThrid()) {
            systemInfo.setChooseFirmwareUpgrade()
        }

        //4g信息
        val iccId = DeviceAttributes
            .INSTANCE.attributes?.realTimeAttributes?.iccid

        if (iccId != null) {
            sim4GInfo.setICCID()
        }
        val imei = DeviceAttributes
            .INSTANCE.attributes?.realTimeAttributes?.imei

        if (imei != null) {
            sim4GInfo.setIMEI()
        }

        // All groups must be filled before execute builds the page. The wifi group is added only
        // when is4GDevice() is false, so a null device drops it too.
        val commandSet = DeviceBaseInfoCommandSet()
        commandSet.setBasicInformationCommands(basicInfo)
        commandSet.setSystemCommands(systemInfo)
        if (device?.is4GDevice() == false) {
            commandSet.setWifiCommands(wifiInfo)
        }
        commandSet.setTimeZoneCommands(zoneInfo)
        commandSet.set4GInfoCommands(sim4GInfo)
        commandSet.execute(this@DeviceBaseInfoActivity)
        // The flag is cleared before checkUpdate, so a later call of this method does not start
        // the update check again.
        if (intent.getBooleanExtra("need_ota", false)) {
            intent.putExtra("need_ota", false)
            checkUpdate()
        }
    }

    fun toLocationSettingActivity(context: Context, device: DeviceBean?) {
        val intent = Intent(context, RebindLocationActivity::class.java)
        intent.putExtra("DEVICE_BEAN", device)
        context.startActivity(intent)
    }

    fun toRenameActivity(name: String) {
        val intent = Intent(this.activity, RenameDeviceActivity::class.java)
        // An empty cached name falls back to the caller's name.
        if (deviceName.isNullOrEmpty()) {
            intent.putExtra("DEVICE_NAME", name)
        } else {
            intent.putExtra("DEVICE_NAME", deviceName)
        }
        intent.putExtra("DEVICE_BEAN", device)
        this.activity.startActivity(intent)
    }

    fun toTimeZoneActivity(context: Context, timeZoneStr: String?) {
        val intent = Intent(context, SelectTimeZoneActivity::class.java)
        intent.putExtra("DEVICE_BEAN", device)
        // Same fallback: the caller's time zone is used until an RESET_DEVICE_TIMEZONE event sets
        // timeZone.
        if (timeZone.isNullOrEmpty()) {
            intent.putExtra("TIME_ZONE_ID", timeZoneStr)
        } else {
            intent.putExtra("TIME_ZONE_ID", timeZone)
        }
        context.startActivity(intent)
    }

    override fun updateUI() {
        // Only logs the AP flag and time zone area. The rows are built in applyDeviceAttributes,
        // not here.
        Log.i(
            logTag,
            APDeviceManager.INSTANCE.apConn.toString() + "isApConn"
        )

        Log.i(logTag, device!!.timeZoneArea + "device.timeZoneArea")
    }

    fun getALTER_WIFI(): String {
        return ALTER_WIFI
    }

    fun getALTER_TIMEZONE(): String {
        return ALTER_TIMEZONE
    }

    override fun getToolBarTitle(): String {
        return GlobalSwap.resConfig(R.string.device_settings)
            .configWith(DeviceUtil.getDeviceCategray(device))
    }

    /**
     * Throws if device is null. Feeds the gray state in updateDeviceStateColor.
     */
    val isEnabled: Boolean
        get() = device!!.isDeviceOnLine() && !device!!.isDeviceSleep()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.d(logTag, "onActivityResult========")
        // Only request code 6 is handled. An OK result with data starts OTA for the chosen
        // version, and a missing extra gives null, which means the default upgrade.
        if (requestCode != 6) return
        if (resultCode == RESULT_OK && data != null) {
            LogUtils.d(logTag, "onActivityResult========startOtaWithKeepAliveInternal")
            startOtaWithKeepAlive(data.getStringExtra("FIREWARE_VERSION"))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // Attaching on start and detaching on stop keeps the global progress view bound to this
        // serial number only while the page is visible.
        GlobalViewHelper.instance.attach(this,device!!.serialNumber?:"")
        deviceConfigViewModel.getApSingleDevice(device!!.serialNumber?:"",isApConn)
    }

    override fun onStop() {
        super.onStop()
        GlobalViewHelper.instance.detach(this)
    }

    fun refreshing(isOn: Boolean) {
        if (device!!.isSupportOtaAutoUpgrade()) {
            // The text changes only on devices that support auto upgrade. The row must be an
            // AutoOtaSetting, or the safe cast skips it.
            val s = if (isOn) this.getString(R.string.alarm_on) else this.getString(R.string.not_open)
            (systemInfo.getUpgradeItem() as? AutoOtaSetting)?.item?.setDescText(s)
        }
    }

    fun checkUpdate() {
        // The toast does not return, so the detail request is still sent without a network.
        if (!NetworkUtils.isNetworkAvailable(this@DeviceBaseInfoActivity)) {
            ToastUtils.showShort(R.string.phone_no_net)
        }
        DeviceOTACore.instance.getDeviceOtaDetail(device!!.serialNumber?:"",object : ResultListener<FirmwareInfo> {
            override fun onSuccess(code: Int, msg: String, data: FirmwareInfo?) {
                // A negative success code ends silently, with no toast or dialog.
                if (code < 0) {
                    return
                }
                // Bit 0 of firmwareStatus marks a newer version. For example, status 8 (binary
                // 1000) has bit 0 clear and shows the up-to-date toast, while status 9 (binary
                // 1001) opens the dialog.
                if (data == null || (data.firmwareStatus and 0x01) != 0x01) {
                    ToastUtils.showShort(R.string.device_update_scuess)
                } else {
                    //有新版本
                    LogUtils.d(logTag, "checkUpdate oatCheck")
                    val fireUpdateDialog = FirewareUpdateDialog(this@DeviceBaseInfoActivity.context)
                    val size =
                        FileUtils.parseSize(data.size, SizeUnit.MB, 1).toString() + "M"
                    // Release notes become a numbered list: ["a", "b"] gives "1. a\n2. b\n".
                    val item = StringBuilder()
                    if (data.releaseNote != null) {
                        for (i in data.releaseNote!!.indices) {
                            item.append(i + 1).append(". ").append(data.releaseNote!![i])
                                .append("\n")
                        }
                    }
                    fireUpdateDialog.setOnUpdateClickListener {
                        startOtaWithKeepAlive(null)
                        fireUpdateDialog.dismiss()
                    }
                    // The last argument is true only when firmwareStatus shifted right by 3 equals
                    // exactly 1. So 9 gives true, but 25 (binary 11001) shifts to 3 and gives
                    // false.
                    fireUpdateDialog.setDialog(
                        data.newestFirmwareId,
                        size,
                        item.toString(),
                        (data.firmwareStatus shr 3) == 1
                    )
                    fireUpdateDialog.show()
                }
            }

            override fun onError(code: Int, msg: String?) {
                //网络超时
                if (code == -10401) {
                    ToastUtils.showShort(R.string.request_timeout_and_try)
                }
                //网络异常
                if (code == -10402) {
                    ToastUtils.showShort(R.string.phone_no_net)
                }
            }
        })
    }

    private fun startOtaWithKeepAlive(mFireWareVersion: String?) {
        // Both branches call startOtaInternal with the same arguments. The else branch only adds a
        // log line.
        if (device!!.isKillKeepAlive) {
            startOtaInternal(device!!.serialNumber?:"", mFireWareVersion)
        } else {
            LogUtils.d(logTag, "start ota keepAlive")
            startOtaInternal(device!!.serialNumber?:"", mFireWareVersion)
        }
    }

    private fun startOtaInternal(serialNumber: String, mFireWareVersion: String?) {
        // Without a network the OTA is not started and only the toast is shown.
        if (!NetworkUtils.isNetworkAvailable(this@DeviceBaseInfoActivity)) {
            ToastUtils.showShort(R.string.phone_no_net)
            return
        }
        LogUtils.df(logTag, "startOta  version ==null  :  %s", mFireWareVersion == null)
        // A null version starts the default upgrade. A chosen version, such as the one from
        // onActivityResult, is passed with the flags false and true.
        if (mFireWareVersion == null) {
            deviceConfigViewModel.startOta(serialNumber)
        } else {
            deviceConfigViewModel.startOta(serialNumber, false, true, mFireWareVersion)
        }
    }


    fun changeWifiDialog() {
        val builder = CommonBottomDialog.Builder(
            this@DeviceBaseInfoActivity
        )

        builder.displayedValues(
            arrayOf<String>(
                this@DeviceBaseInfoActivity
                    .getString(R.string.change_wifi)
            )
        )
            .itemClick(object : CommonBottomDialog.ItemClickListener {
                override fun onItemClick(position: Int, item: String) {
                    // The click event is reported with the device's userSn under connect_device
                    // before the rebind flow opens.
                    val value = ReportHolder.get()
                    val segmentation = value.getSegmentation(ReportHolder.EventKeys.SETTING_WIFI_CHANGE_CLICK)
                    (segmentation as MutableMap<String, Any?>)["connect_device"] = device?.userSn
                    value.reportEvent(segmentation)
                    ADDXBind.lanchBind(
                        this@DeviceBaseInfoActivity,
                        ADDXBind.BindBuilder().setIsRebindFlow(true)
                            .withEnterSource("change_wifi").withBindCallback(object :ADDXBind.BindCallback{
                                override fun onBindSccess(sn: String) {
                                   // After a successful rebind, the device is reloaded through
                                   // configViewModel, whose observer refreshes the page.
                                   configViewModel?.getSingleDevice(device!!.serialNumber?:"")
                                }

                                override fun onBindCancel() {}
                                override fun onBindStart(callBackUrl: String) {

                                }
                            })
                    )
                }
            }).show()
    }



    /**
     * 判断是否在睡眠状态
     */
    fun checkDeviceNotHasSleep(): Boolean {
        // The status list holds only SLEEP_STATUS and is passed with the device to
        // DeviceSettingHelper.checkDeviceStatus, which produces the result.
        val status = ArrayList<Int>()
        status.add(DeviceSettingHelper.SLEEP_STATUS)
        return DeviceSettingHelper.checkDeviceStatus(
            device, status
        )
    }


    companion object {
        /**
         * The firmware update dialog's button: starts the upgrade, then closes the dialog.
         */
        fun startOtaAndDismiss(activity: DeviceBaseInfoActivity, dialog: FirewareUpdateDialog) {
            // Being in the companion lets this reach the private startOtaWithKeepAlive. It follows
            // the same network check and version rules as the dialog in checkUpdate.
            activity.startOtaWithKeepAlive(null)
            dialog.dismiss()
        }
    }
}
