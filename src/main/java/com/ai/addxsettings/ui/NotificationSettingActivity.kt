/*
 * Runs the per-device notification settings screen. It reads the device and the starting AI switch
 * values from the launching intent, then decides which paid-tier, AI filter, bird, doorbell and
 * activity-zone sections are visible. User taps go through onClick or per-switch listeners to the
 * notification, AI, device-config and car-mark view models. Their LiveData, observed in
 * initListener, shows spinners, rolls a switch back on failure, or re-renders rows. Detection
 * results arrive as (type, number) pairs and checkItem applies the number to a check row. The
 * shared flag detectionEnabled decides whether the intent's starting switch values are still used.
 * Data is reloaded after a payment page returns with request code 100 and after any AI object
 * switch succeeds.
 */
package com.ai.addxsettings.ui

import android.widget.CompoundButton
import app.cache.CacheStore2
import app.prefs.AppPrefs
import android.annotation.SuppressLint
import android.content.Intent
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import com.a4x.paymentcore.track.payClickTrack
import com.a4x.paymentcore.track.payPVTrack
import com.a4x.paymentcore.track.paySPMCTrack
import com.a4x.tracker_core.PageTrackNode
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker
import com.belvovia.common.utils.ActivityStartUtils
import com.belvovia.common.utils.BrandUtils
import com.belvovia.common.utils.DensityUtils
import com.belvovia.common.utils.DrawableUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.StringUtils
import com.belvovia.common.utils.ViewModelUtils
import com.ai.a4xstandarddesign.SettingItemView
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.request.DeviceVehicleAiModel
import com.ai.addx.model.request.PersonDetectEntry
import com.ai.addx.model.response.AiBirdResponse
import com.ai.addxbase.DeviceCategoryHelper
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.ThirdPartyManager
import com.ai.addxbase.mvvm.DeviceViewModel
import com.ai.addxbase.mvvm.MineViewModel
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.util.AppFuntionHelper
import com.ai.addxbase.view.CommonChooseItemView
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxsettings.ADDXSettings
import com.ai.addxsettings.R
import com.ai.addxsettings.dialog.CommonBottomDialog
import com.ai.addxsettings.manager.DeviceSettingHelper
import com.ai.addxsettings.ui.aiassistant.CarMarkNotifyActivity
import com.ai.addxsettings.ui.aiassistant.CarMarkViewModel
import com.ai.addxsettings.ui.fragment.PackageGuideFragment
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.viewmodel.AiViewModel
import com.ai.addxsettings.viewmodel.NotificationViewModel
import com.ai.settingcore.model.response.DeviceAttributesResponse
import com.alibaba.fastjson.JSON
import com.blankj.rxbus.RxBus
import kotlinx.android.synthetic.main.activity_notification_settings.*
import kotlinx.coroutines.launch

/**
 * Overrides the base activity's hooks initData, initListener, onAfterInit, getLayoutId2 and
 * getToolBarTitle, and is the single OnClickListener for most rows on the screen.
 */
class NotificationSettingActivity : BaseDeviceConfigActivity() {

    /**
     * Each view model is fetched lazily through ViewModelUtils.get with this activity, so none is
     * created until its first use in loadData, initData or initListener.
     */
    private val notificationViewModel: NotificationViewModel by lazy {
        ViewModelUtils.get(
            NotificationViewModel::class.java,
            this
        )
    }
    private val mineViewModel: MineViewModel by lazy {
        ViewModelUtils.get(
            MineViewModel::class.java,
            this
        )
    }
    private val deviceViewModel: DeviceViewModel by lazy {
        ViewModelUtils.get(
            DeviceViewModel::class.java,
            this
        )
    }
    private val carMarkViewModel: CarMarkViewModel by lazy {
        ViewModelUtils.get(
            CarMarkViewModel::class.java,
            this
        )
    }

    private val aiViewModel: AiViewModel by lazy {
        ViewModelUtils.get(
            AiViewModel::class.java,
            this
        )
    }

    /**
     * These two attribute names serve three purposes: the key sent with updateAttributes, the name
     * matched in modifiableAttributes in initData, and the first value of the pair that
     * updateDoorbellState receives.
     */
    private val doorbellPressSwitchAttr = "doorbellPressNotifySwitch"
    private val doorbellPressTypeAttr = "doorbellPressNotifyType"
    private val allCheckViews: ArrayList<CommonChooseItemView> by lazy {
        arrayListOf(
            findViewById(R.id.item_people_notification),
            findViewById(R.id.item_pet_notification),
            findViewById(R.id.item_car_come),
            findViewById(R.id.item_car_leave),
            findViewById(R.id.item_package_down),
            findViewById(R.id.item_package_up),
            findViewById(R.id.item_other_notification),
            findViewById(R.id.item_package_exist),
            findViewById(R.id.item_car_enter)
        )
    }

    /**
     * Applies one updateAttributesData result to the doorbell rows. For the press switch, loading
     * turns on the spinner. A finished request with rollback toggles the switch back, because the
     * user's tap had already flipped it; a finished request without rollback re-shows or hides the
     * type row. For the type attribute, only a success changes anything. Example: ERROR for
     * doorbellPressNotifySwitch arrives as (name, false, true), so the spinner stops and the
     * switch flips back.
     */
    private fun updateDoorbellState(
        first: String?,
        loading: Boolean,
        needRollback: Boolean?
    ) {
        if (first == doorbellPressSwitchAttr) {
            findViewById<CommonSettingItemView>(R.id.doorbell_press_push)
                .setLoadingState(if (loading) 1 else 0)
            if (!loading) {
                if (needRollback == true) {
                    findViewById<CommonSettingItemView>(R.id.doorbell_press_push).toggle()
                } else {
                    updateDoorbellTypeVisibility()
                }
            }
        } else if (first == doorbellPressTypeAttr &&
            needRollback == false
        ) {
            // The tag holds the label picked in showDoorbellPushTypeDialog, stored before the
            // request is sent, so the description changes only after the server confirms; on
            // failure the old text stays.
            findViewById<CommonSettingItemView>(R.id.doorbell_push_type)
                .setDescText(findViewById<CommonSettingItemView>(R.id.doorbell_push_type).tag.toString())
        }

    }

    /**
     * Stays false until the detection observer sees "enableDetection" or an AI object switch
     * succeeds. While it is false, each detection result seeds the object switches from the intent
     * extras below.
     */
    private var detectionEnabled = false
    /**
     * Set from each bird response. initData combines it with the VIP check to decide whether the
     * bird section starts visible.
     */
    private var localShowBirdRoot: Boolean = false
    /**
     * The four object extras are strings parsed with toBoolean, so only "true" in any letter case
     * turns a switch on; null or any other text leaves it off. showAiSaasOrAiEdge also treats any
     * non-empty extra as a reason to show the switch.
     */
    private var petExtra: String? = null
    private var personExtra: String? = null
    private var packageExtra: String? = null
    private var vehicleExtra: String? = null
    /**
     * Number of activity zones passed in by the caller; it is shown once in initData and later
     * replaced by EVENT_ADD_ACTIVITY_ZONE events.
     */
    private var azCount = 0
    /**
     * Optional bird data from the intent, handed to queryAiBirdInfo in loadData.
     */
    private var birdResponse: AiBirdResponse? = null
    /**
     * Assigned only when a car-mark query succeeds with a non-empty list. The RxBus callback
     * checks isInitialized before reading it.
     */
    private lateinit var mNotifyLabelList: List<DeviceVehicleAiModel>

    /**
     * Zero shows the "not used" text; any other count is formatted into number_az. Example: 3
     * becomes number_az with the argument "3".
     */
    private fun updateAzText(count: Int) {
        findViewById<CommonSettingItemView>(R.id.notification_az).setDescText(
            if (count == 0) getString(R.string.not_use)
            else getString(R.string.number_az, count.toString())
        )
    }

    /**
     * 根据检测状态更新勾选项
     */
    private fun CommonChooseItemView.checkItem(state: Int) {
        // Maps a server detection state onto this row: 1 flips the current check, 2 checks, 3
        // unchecks, 5 hides the row and 6 asks whether to turn off local push. Any other number
        // leaves the check unchanged. The detection observer drops state 1 for the vehicle and
        // package sub-types, so the toggle path is reached only for person, pet and other.
        when (state) {
            1 -> toggle()
            2 -> check(true)
            3 -> check(false)
            //不存在，勾选框隐藏
            5 -> visibility = View.GONE
            6 -> {
                // Because dismissAfterRightClick is false, the confirm button leaves closing to
                // turnOffLocalPush, which dismisses the dialog after sending.
                val dialog = CommonCornerDialog(this@NotificationSettingActivity)
                dialog.setTitleText(R.string.receive_tips)
                dialog.dismissAfterRightClick = false
                dialog.setMessage(R.string.turn_off_push_tips)
                dialog.setLeftText(R.string.cancel)
                dialog.setRightText(R.string.confirm)
                dialog.setRightClickListener { turnOffLocalPush(dialog) }
                dialog.setLeftClickListener { dialog.dismiss() }
                dialog.show()
            }
        }
        // Runs for every state, including 5 and 6, and ends the state 1 that uploadDetectionConfig
        // sets before it sends.
        setState(2)
    }

    /**
     * Unchecks the local push switch first, so the value sent is the new off state. A null serial
     * number is sent as an empty string here, whereas onLocalPushSwitchChanged sends nothing in
     * that case.
     */
    fun turnOffLocalPush(dialog: CommonCornerDialog) {
        findViewById<CommonSettingItemView>(R.id.switch_local_push).setSwitchCheck(false)
        notificationViewModel.updatePushSwitch(
            findViewById<CommonSettingItemView>(R.id.switch_local_push).isChecked,
            device.serialNumber ?: ""
        )
        dialog.dismiss()
    }

    /** The merge push dialog's confirm: sends the switch state, then closes the dialog. */
    fun onMergePushConfirm(dialog: CommonCornerDialog) {
        // The user's tap has already unchecked the switch by the time this dialog opens, so this
        // normally sends 0.
        notificationViewModel.updateMegerPushSwitch(
            if (findViewById<CommonSettingItemView>(R.id.switch_merge_push).isChecked) 1 else 0
        )
        dialog.dismiss()
    }

    /** The bird AI switch: the notify row follows it, and only a press sends it. */
    fun onBirdSwitchChanged(button: CompoundButton) {
        // The notify row always follows the switch, including when the bird observer sets the
        // switch from server data.
        findViewById<CommonChooseItemView>(R.id.ai_bird_notification).isVisible =
            findViewById<CommonSettingItemView>(R.id.ai_bird_switch).isSwitchCheck
        // isPressed is true only during a user touch, so a switch change made from the bird
        // response does not get sent back to the server.
        if (button.isPressed) {
            updateBirdSwitchBirdNotify(true, false)
        }
    }

    /** The local push switch: sends its state for this device. */
    fun onLocalPushSwitchChanged() {
        // Nothing is sent for a device without a serial number; the switch keeps its new position
        // and no spinner starts.
        val serialNumber = device.serialNumber
        if (serialNumber != null) {
            notificationViewModel.updatePushSwitch(
                findViewById<CommonSettingItemView>(R.id.switch_local_push).isChecked,
                serialNumber
            )
        }
    }

    /** Merge push: turning it off asks first; turning it on sends at once. */
    fun onMergePushClick() {
        // The checked-change listener runs after the switch has moved, so unchecked here means the
        // user just turned it off and must confirm. Cancel only puts the switch back to checked.
        if (!findViewById<CommonSettingItemView>(R.id.switch_merge_push).isChecked) {
            val dialog = CommonCornerDialog(this)
            dialog.setTitleText(R.string.close_combiend)
            dialog.dismissAfterRightClick = false
            dialog.setMessage(R.string.close_combiend_tips)
            dialog.setRightClickListener { onMergePushConfirm(dialog) }
            dialog.setLeftClickListener {
                findViewById<CommonSettingItemView>(R.id.switch_merge_push).setSwitchCheck(true)
            }
            dialog.show()
        } else {
            notificationViewModel.updateMegerPushSwitch(
                if (findViewById<CommonSettingItemView>(R.id.switch_merge_push).isChecked) 1 else 0
            )
        }
    }

    /** The doorbell press push switch: sends its state as a device attribute. */
    fun onDoorbellPushChanged() {
        // The new Boolean is sent as the attribute value. Its progress and result come back
        // through updateAttributesData and are applied by updateDoorbellState.
        deviceConfigViewModel.updateAttributes(
            doorbellPressSwitchAttr,
            findViewById<CommonSettingItemView>(R.id.doorbell_press_push).isChecked
        )
    }

    /**
     * This method only ever shows the view and never hides it. A VIP device shows it, and so does
     * a non-empty extra whatever its text. Example: a non-VIP device with personExtra "false"
     * still shows item_people, while null or "" leaves its visibility unchanged.
     */
    private fun showAiSaasOrAiEdge(view: SettingItemView?, value: String?) {
        if (DeviceSettingHelper.isDeviceVip(device)) {
            view?.visibility = View.VISIBLE
        } else if (!value.isNullOrEmpty()) {
            view?.visibility = View.VISIBLE
        }
    }

    /**
     * 更新AI识别对象开关
     */
    internal fun updateObjectSwitch(object_: SettingItemView) {
        // Reads the switch after the click has flipped it, so register is the requested new state.
        val register = object_.switchItem.isChecked
        //判空操作
        val s = device.serialNumber
        if (s != null) {
            // The reply arrives on aiViewModel.mSwitchData keyed by the same type string, and
            // findItemView maps it back to this row. A view not listed in the when sends the type
            // "".
            aiViewModel.updateEventObjectSwitch(
                s,
                register,
                when (object_) {
                    item_people -> "person"
                    item_pet -> "pet"
                    item_cars -> "vehicle"
                    item_package -> "package"
                    else -> ""
                }
            )
        }

    }

    /**
     * 根据type获取对应的选项
     */
    private fun findItemView(type: String): SettingItemView? {
        // Reverses the view-to-type mapping in updateObjectSwitch. An unknown type returns null,
        // so the callers' safe calls do nothing.
        when (type) {
            "person" -> {
                return item_people
            }
            "pet" -> {
                return item_pet
            }
            "vehicle" -> {
                return item_cars
            }
            "package" -> {
                return item_package
            }
        }
        return null
    }

    private fun updateDoorbellTypeVisibility() {
        // Reads the switch's own checked state, so it must run after the switch has its final
        // value, as in initData and after a successful update.
        val visible = findViewById<CommonSettingItemView>(R.id.doorbell_press_push).switchItem.isChecked
        findViewById<CommonSettingItemView>(R.id.doorbell_push_type)
            .setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    @SuppressLint("StringFormatInvalid")
    private fun loadDetectionDetail() {
        // A null userId is sent as 0. Without a serial number no request is made and the screen
        // keeps its current rows. Results arrive through mDetectionData.
        val userId = device.userId
        val serialNumber = device.serialNumber
        if (serialNumber != null) {
            notificationViewModel.loadDetailDetection(userId ?: 0, serialNumber)
        }
    }

    /**
     * Builds one free-versus-paid comparison row in the container. The service icon is tinted with
     * the theme colour, and the name strings each take one format argument filled with a fixed
     * name.
     */
    private fun addTierItem(
        serviceIcon: Int,
        serviceName: Int,
        serviceDesc: Int,
        tier1Icon: Int,
        tier1Name: Int,
        tier2Icon: Int,
        tier2Name: Int
    ) {
        val view = View.inflate(context, R.layout.item_tier_contrast, null)
        view.findViewById<ImageView>(R.id.iv_service_icon)
            .setImageDrawable(DrawableUtils.tintDrawable(context, serviceIcon, R.color.theme_color))
        view.findViewById<TextView>(R.id.tv_service_name).text = getString(serviceName, "Vistacam")
        view.findViewById<TextView>(R.id.tv_service_desc).text = getString(serviceDesc)
        view.findViewById<ImageView>(R.id.icon_tier_1).setImageResource(tier1Icon)
        view.findViewById<TextView>(R.id.tv_tier_1_name).text = getString(tier1Name, "Vistacam")
        view.findViewById<ImageView>(R.id.icon_tier_2).setImageResource(tier2Icon)
        view.findViewById<TextView>(R.id.tv_tier_2_name).text = getString(tier2Name, "Vistacam")
        //非第一项增加上边距
        if (findViewById<LinearLayout>(R.id.container).childCount != 0) {
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.topMargin = DensityUtils.dp2px(12f)
            view.layoutParams = params
        }
        findViewById<LinearLayout>(R.id.container).addView(view)
    }

    /**
     * 上传检测通知配置
     */
    private fun uploadDetectionConfig(view: CommonChooseItemView) {
        // Marks the row as pending and flips it locally before sending. The check therefore shows
        // the new value at once, and checkItem later settles it from the server's answer.
        view.setState(1)
        view.toggle()
        val checked = view.isChecked
        // The type names the single row that changed; checked is its new value. A view not listed
        // maps to "".
        val type = when (view) {
            item_people_notification -> "person"
            item_pet_notification -> "pet"
            item_car_come -> "vehicle_enter"
            item_car_leave -> "vehicle_out"
            item_car_enter -> "vehicle_held_up"
            item_package_exist -> "package_exist"
            item_package_down -> "package_drop_off"
            item_package_up -> "package_pick_up"
            item_other_notification -> "other"
            else -> ""
        }
        // The payload describes every row, not just the tapped one, so the server gets the full
        // set each time. vehicle and packageContent are always lists, possibly empty. person, pet
        // and other get an empty list only when checked and are otherwise left unset here.
        // Example: person and car-come checked gives person=[], vehicle=["vehicle_enter"],
        // packageContent=[].
        val detectObjects = PersonDetectEntry.PersonDetectConfig.EventObjectType()
        detectObjects.packageContent = ArrayList()
        detectObjects.vehicle = ArrayList()
        if (item_people_notification.isChecked) {
            detectObjects.person = ArrayList()
        }
        if (item_pet_notification.isChecked) {
            detectObjects.pet = ArrayList()
        }
        if (item_other_notification.isChecked) {
            detectObjects.other = ArrayList()
        }
        if (item_car_come.isChecked) {
            detectObjects.vehicle.add("vehicle_enter")
        }
        if (item_car_enter.isChecked) {
            detectObjects.vehicle.add("vehicle_held_up")
        }
        if (item_car_leave.isChecked) {
            detectObjects.vehicle.add("vehicle_out")
        }
        if (item_package_down.isChecked) {
            detectObjects.packageContent.add("package_drop_off")
        }
        if (item_package_exist.isChecked) {
            detectObjects.packageContent.add("package_exist")
        }
        if (item_package_up.isChecked) {
            detectObjects.packageContent.add("package_pick_up")
        }
        // The JSON string is built only for the debug log; the object itself is what gets sent.
        val json = JSON.toJSONString(detectObjects)
        LogUtils.d(logTag, "uploadDetectionInfo=====toJSONString:$json")
        notificationViewModel.enableDetection(checked, type, device.serialNumber ?: "", detectObjects)
    }

    /**
     * Calls the suspending overload of the same name, passing this activity. Running it in
     * lifecycleScope cancels it if the activity is destroyed. The switch press passes (true,
     * false) and the notify row click passes (false, true).
     */
    internal fun updateBirdSwitchBirdNotify(updateSwitch: Boolean, updateNotify: Boolean) {
        lifecycleScope.launch {
            updateBirdSwitchBirdNotify(this@NotificationSettingActivity, updateSwitch, updateNotify)
        }
    }

    internal fun showDoorbellPushTypeDialog(modifiable: DeviceAttributesResponse.Modifiable) {
        val list = ArrayList<String>()
        // Labels are built in the same order as options, so a dialog position indexes both lists.
        // Null options give an empty dialog.
        modifiable.options?.forEach { option ->
            list.add(DeviceSettingHelper.getTextByOption(activity, modifiable.name, option.toString()))
        }
        CommonBottomDialog.Builder(this).displayedValues(list.toTypedArray())
            .itemClick { position, _ ->
                val option = modifiable.options?.elementAtOrNull(position) ?: return@itemClick
                findViewById<CommonSettingItemView>(R.id.doorbell_push_type).tag = list[position]
                deviceConfigViewModel.updateAttributes(doorbellPressTypeAttr, option)
            }
            .show()
    }

    private fun isAiSupported(): Boolean {
        // A null supportPirAi counts as unsupported unless the device is VIP.
        return DeviceSettingHelper.isDeviceVip(device) ||
                DeviceAttributes.INSTANCE.supportPirAi == true
    }

    override fun updateUI() {
    }

    override fun getToolBarTitle(): String {
        return getString(R.string.notification_setting)
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_notification_settings
    }

    /**
     * Data loading starts only after the base class finishes its setup.
     */
    override fun onAfterInit() = loadData()

    /**
     * Starts the VIP plan, car-mark and bird queries. The only dismissLoadingDialog call in this
     * class is in the mDetectionData observer, so the dialog stays up until a detection result
     * arrives.
     */
    fun loadData() {
        mineViewModel.getUserVipPlanInfo()
        showLoadingDialog()
        carMarkViewModel.queryNotifySetting(device.serialNumber)
        notificationViewModel.queryAiBirdInfo(device, birdResponse)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 is the request code used for every payment page launch in this class, so coming back
        // from payment reloads the VIP, car-mark and bird data.
        if (requestCode == 100) {
            loadData()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.item_people_notification,
            R.id.item_pet_notification,
            R.id.item_other_notification -> {
                uploadDetectionConfig(v as CommonChooseItemView)
            }
            R.id.item_package_down,
            R.id.item_package_up,
            R.id.item_package_exist -> {
                val view = v as CommonChooseItemView
                uploadDetectionConfig(view)
                // The "package detection shown" preference is written once, and only when the
                // tapped row is enabled.
                if (view.itemEnable) {
                    if (!AppPrefs.getInstance(this)
                            .isPackageDetectionShowed
                    ) {
                        //记录已经显示过了
                        AppPrefs.getInstance(this)
                            .setPackageDetectionShowed(true)
                    }
                }

            }
            R.id.item_car_come,
            R.id.item_car_leave,
            R.id.item_car_enter -> {
                uploadDetectionConfig(v as CommonChooseItemView)
            }
            R.id.ai_go_buy, R.id.notification_advertisement -> {
                // Click tracking is always recorded on the ai_go_buy view, even when the
                // advertisement block was tapped.
                findViewById<TextView>(R.id.ai_go_buy).payClickTrack()
                val intent = DeviceSettingHelper.buildPayPageIntent(v, this)
                // Nothing happens if no activity can handle the payment intent.
                if (!ActivityStartUtils.canStartActivity(this, intent)) {
                    return
                }
                startActivityForResult(intent, 100)
            }
            R.id.item_car_mark -> {
                // Started without waiting for a result; mark changes come back through the
                // "notify_car_mark" RxBus event.
                context.startActivity(
                    Intent(
                        context,
                        CarMarkNotifyActivity::class.java
                    ).putExtra(
                        CarMarkNotifyActivity.EXTRA_DEVICE,
                        device?.serialNumber
                    )
                )
            }
            R.id.item_package_detection -> {
                jumpToPage(PackageGuideFragment())
            }
            R.id.notification_az -> {
                // The zone editor is blocked while firmware is updating.
                if (device.isFirmwareUpdateing()) {
                    Toaster.showShort(R.string.fireware_is_updating)
                    return
                }
                //自定义活动区域
                if (ADDXSettings.builder.activityZoneClickListener != null) {
                    val deviceCopy = device
                    val clicked =
                        ADDXSettings.builder.activityZoneClickListener!!.onViewClick(v, deviceCopy)
                    if (clicked) {
                        return
                    }
                }
                val sn = device?.serialNumber
                val it = Intent(
                    this,
                    ZoneActivity::class.java
                )
                it.putExtra("DEVICE_SERIAL_NO", sn)
                // A negative request code makes Android start the page without returning a result.
                // The zone count instead comes back through EVENT_ADD_ACTIVITY_ZONE.
                startActivityForResult(it, -1)
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes both RxBus subscriptions made in initListener.
        RxBus.getDefault().unregister(this)
    }

    @SuppressLint("StringFormatInvalid", "SetTextI18n")
    override fun initData() {
        // Tracking nodes are attached to the page and to the guidance and purchase views before
        // any click can be tracked.
        val pageTrackNode =
            PageTrackNode(this, "spmB" to "settings_device_notification_page")
        Tracker.setTrackNode(this, pageTrackNode)
        payPVTrack()
        Tracker.setTrackNode(
            findViewById<FrameLayout>(R.id.ai_notification),
            TrackNode("spmC" to "vip_notification_guidance")
        )
        Tracker.setTrackNode(
            findViewById<FrameLayout>(R.id.ai_bird_normal_state),
            TrackNode("spmC" to "vip_bird_ai_guidance")
        )
        Tracker.setTrackNode(
            findViewById<TextView>(R.id.ai_go_buy),
            TrackNode("spmD" to "purchase_vip_button")
        )
        Tracker.setTrackNode(
            findViewById<TextView>(R.id.ai_bird_know_more),
            TrackNode("spmD" to "purchase_vip_button")
        )
        // The caller must pass DEVICE_BEAN; without it the non-null cast throws.
        device = intent.getSerializableExtra("DEVICE_BEAN") as DeviceBean
        petExtra = intent.getStringExtra("EXTRA_PET")
        personExtra = intent.getStringExtra("EXTRA_PERSON")
        packageExtra = intent.getStringExtra("EXTRA_PACKGET_")
        vehicleExtra = intent.getStringExtra("EXTRA_VEHICLE")
        azCount = intent.getIntExtra("EXTRA_AZCOUNT", 0)
        // The bird extra is optional and is kept only when present.
        intent.getSerializableExtra("EXTRA_BIRDS")?.let {
            birdResponse = it as AiBirdResponse
        }
        updateAzText(azCount)

        //AI push description
        Log.i(logTag, "isChainPhone" + BrandUtils.isChinaPhone())
        // The help text gets a clickable link that opens the system notification settings for this
        // app, and only when some activity can handle that intent.
        if (BrandUtils.isChinaPhone() && AppFuntionHelper.shouldShowNotificationPush()) {
            findViewById<LinearLayout>(R.id.notification_notifi_root).visibility = View.VISIBLE
            val learnMore = getString(R.string.learn_more_2)
            // LinkMovementMethod is required for the clickable span to receive taps.
            findViewById<TextView>(R.id.notification_push).movementMethod =
                android.text.method.LinkMovementMethod.getInstance()
            findViewById<TextView>(R.id.notification_push).text =
                StringUtils.getSingleSpanClick(
                    getString(
                        R.string.notification_help,
                        " "
                    ),
                    learnMore,
                    -0xeb7b1c,
                    {
                        val settingsIntent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                        if (ActivityStartUtils.canStartActivity(this, settingsIntent)) {
                            startActivity(settingsIntent)
                        }
                    }
                )
        }
        //动态文案
        findViewById<TextView>(R.id.az_tv).text =
            GlobalSwap.resConfig(R.string.activity_zone_tips)
                .configWith(DeviceCategoryHelper.getDeviceCategray(device))


        //更新数据
        findViewById<CommonSettingItemView>(R.id.switch_local_push).setItemEnable(true)
        // Both push switches are enabled before their states arrive from the device field and the
        // merge push query.
        findViewById<CommonSettingItemView>(R.id.switch_local_push).setSwitchEnable(true)
        findViewById<CommonSettingItemView>(R.id.switch_merge_push).setItemEnable(true)
        findViewById<CommonSettingItemView>(R.id.switch_merge_push).setSwitchEnable(true)


        // The local copy holds the device for the rest of this method.
        val device = this.device

        //付费页 显示
        if (DeviceSettingHelper.isDeviceVip(device) && !device.`is4GDevice`()) {
            findViewById<LinearLayout>(R.id.ai_zone).visibility = View.VISIBLE
        } else {
            if (DeviceAttributes.INSTANCE.supportPirAi == false) {
                //4G相机 无付费页面 层层折叠
                if (DeviceAttributes.INSTANCE.`is4GDevice`()) {
                    findViewById<LinearLayout>(R.id.container).visibility = View.GONE
                    findViewById<FrameLayout>(R.id.ai_notification).visibility = View.GONE
                } else {
                    findViewById<LinearLayout>(R.id.container).visibility = View.VISIBLE
                    addTierItem(
                        R.mipmap.paymeng_ai_notify,
                        R.string.dialog_payment_ling_title,
                        R.string.dialog_payment_ling_content,
                        R.mipmap.tier_common_notify,
                        R.string.common_service,
                        R.mipmap.tier_vip_notify,
                        R.string.payment_cloud_save
                    )

                    addTierItem(
                        R.mipmap.paymeng_ai_area,
                        R.string.activity_zones,
                        R.string.dialog_payment_zone_content,
                        R.mipmap.tier_common_area,
                        R.string.common_service,
                        R.mipmap.tier_vip_area,
                        R.string.payment_cloud_save
                    )
                }

            } else {
                findViewById<LinearLayout>(R.id.notification_advertisement).visibility = View.VISIBLE
                View.inflate(context, R.layout.item_advertisement, null).also {
                    findViewById<LinearLayout>(R.id.notification_advertisement)?.addView(it)
                }
            }
            findViewById<LinearLayout>(R.id.ai_zone).visibility = View.GONE
        }

        // When AI is supported, the merge push state is loaded and the filter texts are shown.
        // Otherwise the guidance texts are shown and the guidance block is tracked.
        if (isAiSupported()) {
            notificationViewModel.loadMergePushSwitch()
            findViewById<TextView>(R.id.ai_sort).text = getString(R.string.ai_filter)
            findViewById<TextView>(R.id.ai_go_buy_text).text = getString(R.string.ai_filter_des)
        } else {
            findViewById<TextView>(R.id.ai_sort).text = getString(R.string.smart_push)
            findViewById<TextView>(R.id.ai_go_buy_text).text = getString(R.string.smart_push_novip_des)
            findViewById<FrameLayout>(R.id.ai_notification).paySPMCTrack()
        }
        // The AI rows, merge push and its text appear only with AI support; the buy button and
        // alarm group appear only without it.
        findViewById<LinearLayout>(R.id.ai_item_root).visibility =
            if (isAiSupported()) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.setting_merge_push).visibility =
            if (isAiSupported()) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.meger_push_text).visibility =
            if (isAiSupported()) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.ai_go_buy).visibility =
            if (isAiSupported()) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.alarm_group).visibility =
            if (isAiSupported()) View.GONE else View.VISIBLE

        // The bird section starts visible only for a VIP device whose last bird response allowed
        // it; the bird observer can show or hide it later.
        val showBirdTab = DeviceSettingHelper.isDeviceVip(device) && localShowBirdRoot
        findViewById<FrameLayout>(R.id.ai_bird_root).visibility =
            if (showBirdTab) View.VISIBLE else View.GONE

        findViewById<CommonChooseItemView>(R.id.ai_bird_notification).isVisible =
            findViewById<CommonSettingItemView>(R.id.ai_bird_switch).isSwitchCheck

        // A null pushIgnored counts as not ignored, so the local push switch starts on.
        findViewById<CommonSettingItemView>(R.id.switch_local_push).setSwitchCheck(device.pushIgnored != true)


        // Only the two doorbell attributes are used. The press value must be a Boolean and the
        // type value a String, or the casts throw.
        DeviceAttributes.INSTANCE.modifiableAttributes?.forEach {
            when (it.name) {
                doorbellPressSwitchAttr -> {
                    findViewById<CommonSettingItemView>(R.id.doorbell_press_push).setChecked(
                        it.value as Boolean
                    )
                    // A present doorbell press attribute also reveals the detail block, and the
                    // type row's visibility is set from the switch just checked.
                    findViewById<LinearLayout>(R.id.rl_motion_detection_detail).visibility =
                        View.VISIBLE
                    updateDoorbellTypeVisibility()
                }
                doorbellPressTypeAttr -> {
                    findViewById<CommonSettingItemView>(R.id.doorbell_push_type).setDescText(
                        DeviceSettingHelper.getTextByOption(
                            activity,
                            it.name,
                            it.value as String
                        )
                    )
                    // Kept in a named value because inside the click lambda "it" would refer to
                    // the clicked View, not the attribute.
                    val modifiable = it
                    findViewById<CommonSettingItemView>(R.id.doorbell_push_type).setOnClickListener {
                        showDoorbellPushTypeDialog(modifiable)
                    }
                }
            }
        }

        showLoadingDialog()
    }

    override fun initListener() {
        item_people.setOnClickListener(this)
        item_pet.setOnClickListener(this)
        item_people_notification.setOnClickListener(this)
        item_pet_notification.setOnClickListener(this)
        item_car_mark.setOnClickListener(this)
        item_car_come.setOnClickListener(this)
        item_car_leave.setOnClickListener(this)
        item_car_enter.setOnClickListener(this)
        item_package_exist.setOnClickListener(this)
        item_package_down.setOnClickListener(this)
        item_package_up.setOnClickListener(this)
        item_other.setOnClickListener(this)
        findViewById<CommonChooseItemView>(R.id.item_other_notification).setOnClickListener(this)

        findViewById<TextView>(R.id.ai_go_buy).setOnClickListener(this)
        findViewById<CommonSettingItemView>(R.id.notification_az).setOnClickListener(this)
        findViewById<CommonChooseItemView>(R.id.item_package_detection).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.notification_advertisement).setOnClickListener(this)

        // Opens the payment page with request code 100, so returning from it reloads data through
        // onActivityResult.
        findViewById<TextView>(R.id.ai_bird_know_more).setOnClickListener {
            it.payClickTrack()
            val intent = DeviceSettingHelper.buildPayPageIntent(it, this)
            if (ActivityStartUtils.canStartActivity(this, intent)) {
                startActivityForResult(intent, 100)
            }
        }
        // This fires for programmatic changes too, which is why onBirdSwitchChanged checks
        // isPressed before sending.
        findViewById<CommonSettingItemView>(R.id.ai_bird_switch).switchItem
            .setOnCheckedChangeListener { button, _ -> onBirdSwitchChanged(button) }
        findViewById<CommonChooseItemView>(R.id.ai_bird_notification).setOnClickListener {
            updateBirdSwitchBirdNotify(false, true)
        }

        //本地通知
        findViewById<CommonSettingItemView>(R.id.switch_local_push).switchItem
            .setOnCheckedChangeListener { _, _ -> onLocalPushSwitchChanged() }

        //人形开关
        findViewById<SettingItemView>(R.id.item_people).switchItem.setOnClickListener {
            updateObjectSwitch(item_people)
        }
        //宠物开关
        findViewById<SettingItemView>(R.id.item_pet).switchItem.setOnClickListener {
            updateObjectSwitch(item_pet)
        }
        //汽车开关
        findViewById<SettingItemView>(R.id.item_cars).switchItem.setOnClickListener {
            updateObjectSwitch(item_cars)
        }
        //包裹开关
        findViewById<SettingItemView>(R.id.item_package).switchItem.setOnClickListener {
            updateObjectSwitch(item_package)
        }
        //合并推送
        findViewById<CommonSettingItemView>(R.id.switch_merge_push).switchItem
            .setOnCheckedChangeListener { _, _ -> onMergePushClick() }

        findViewById<CommonSettingItemView>(R.id.doorbell_press_push).switchItem
            .setOnCheckedChangeListener { _, _ -> onDoorbellPushChanged() }

        //更新数据
        deviceConfigViewModel.updateAttributesData.observe(this) {
            val first = it.first
            val state = it.second ?: RxViewModel.State.ERROR
            when (state) {
                RxViewModel.State.LOADING -> {
                    updateDoorbellState(first, true, false)
                }
                RxViewModel.State.NET_ERROR, RxViewModel.State.ERROR -> {
                    Toaster.showShort(R.string.open_fail_retry)
                    updateDoorbellState(first, false, true)
                }
                RxViewModel.State.SUCCESS -> {
                    updateDoorbellState(first, false, false)
                }
                else -> {
                }
            }
        }

        //检测项状态
        notificationViewModel.mDetectionData.observe(this) {
            LogUtils.d(logTag, "it.first======" + it.first + "====" + it.second)
            dismissLoadingDialog()
            when (it.first) {
                "marge_push" -> {
                    findViewById<CommonSettingItemView>(R.id.switch_merge_push).setSwitchCheck(it.second == 1)
                }
                "enableDetection" -> {
                    detectionEnabled = true
                }
                "vehicle_enter" -> {
                    // State 1 is dropped for the vehicle and package sub-types, so checkItem never
                    // flips these rows.
                    if (it.second == 1) {
                        return@observe
                    }
                    item_car_come.checkItem(it.second)
                }
                "vehicle_out" -> {
                    if (it.second == 1) {
                        return@observe
                    }
                    item_car_leave.checkItem(it.second)
                }
                "vehicle" -> {
                    // State 5 means the object does not exist, so the vehicle switch and its rows
                    // stay hidden.
                    if (it.second == 5) {
                        return@observe
                    }
                    showAiSaasOrAiEdge(item_cars, vehicleExtra)
                    // The notification group follows the switch's visibility, which
                    // showAiSaasOrAiEdge may have just set.
                    if (item_cars.isVisible) {
                        item_cars_notification.isVisible = true
                    }
                    //未更新过检测配置时，使用传入的开关状态
                    if (!detectionEnabled) {
                        item_cars.setSwitchCheck(vehicleExtra?.toBoolean() ?: false)
                        updateAISwitch(
                            Pair(
                                it.first,
                                RxViewModel.State.SUCCESS
                            )
                        )
                    }
                }
                "package" -> {
                    if (it.second == 5) {
                        //包裹不存在，开关不显示
                        return@observe
                    }
                    showAiSaasOrAiEdge(item_package, packageExtra)

                    if (item_package.isVisible) {
                        item_package_notification.isVisible = true
                    }
                    //更新AI检测开关
                    if (!detectionEnabled) {
                        item_package.setSwitchCheck(packageExtra?.toBoolean() ?: false)
                        updateAISwitch(
                            Pair(
                                it.first,
                                RxViewModel.State.SUCCESS
                            )
                        )
                    }
                }
                "pet" -> {
                    // Pet and person have no early return for state 5; checkItem then hides only
                    // the notification row and leaves the switch shown.
                    showAiSaasOrAiEdge(item_pet, petExtra)
                    item_pet_notification.checkItem(it.second)
                    //更新AI检测开关
                    if (!detectionEnabled) {
                        item_pet.setSwitchCheck(petExtra?.toBoolean() ?: false)
                        updateAISwitch(
                            Pair(
                                it.first,
                                RxViewModel.State.SUCCESS
                            )
                        )
                    }
                }
                "person" -> {
                    showAiSaasOrAiEdge(item_people, personExtra)
                    item_people_notification.checkItem((it.second))
                    //更新AI检测开关
                    if (!detectionEnabled) {
                        item_people.setSwitchCheck(personExtra?.toBoolean() ?: false)
                        updateAISwitch(
                            Pair(
                                it.first,
                                RxViewModel.State.SUCCESS
                            )
                        )
                    }
                }
                "other" -> {
                    // Any "other" result reveals both the switch and its row before the state is
                    // applied.
                    findViewById<SettingItemView>(R.id.item_other).visibility = View.VISIBLE
                    findViewById<CommonChooseItemView>(R.id.item_other_notification).visibility = View.VISIBLE
                    findViewById<CommonChooseItemView>(R.id.item_other_notification).checkItem(it.second)
                }
                "package_exist" -> {
                    if (it.second == 1) {
                        return@observe
                    }
                    item_package_exist.checkItem(it.second)
                }
                "package_drop_off" -> {
                    if (it.second == 1) {
                        return@observe
                    }
                    item_package_down.checkItem(it.second)
                }
                "package_pick_up" -> {
                    if (it.second == 1) {
                        return@observe
                    }
                    item_package_up.checkItem(it.second)
                }
                "vehicle_held_up" -> {
                    if (it.second == 1) {
                        return@observe
                    }
                    item_car_enter.checkItem(it.second)
                }
            }
        }

        // LOADING shows the spinner. SUCCESS only stops it. Any other state treats the request as
        // failed: it flips the switch back and stops the spinner.
        notificationViewModel.mPushSwitchData.observe(this) {
            when (it) {
                RxViewModel.State.SUCCESS -> {
                    LogUtils.d(
                        logTag,
                        "RxViewModel.State.SUCCESS switch_local_push.isSwitchCheck : "
                                + findViewById<CommonSettingItemView>(R.id.switch_local_push).isSwitchCheck
                    )
                    findViewById<CommonSettingItemView>(R.id.switch_local_push).setLoadingState(0)
                    LogUtils.d(logTag, "setLocalPushUi from mPushSwitchData.SUCCESS")
                }
                RxViewModel.State.LOADING -> {
                    LogUtils.d(
                        logTag,
                        "RxViewModel.State.LOADING switch_local_push.isSwitchCheck : "
                                + findViewById<CommonSettingItemView>(R.id.switch_local_push).isSwitchCheck
                    )
                    findViewById<CommonSettingItemView>(R.id.switch_local_push).setLoadingState(1)
                }
                else -> {
                    LogUtils.d(
                        logTag,
                        "else switch_local_push.isSwitchCheck : "
                                + findViewById<CommonSettingItemView>(R.id.switch_local_push).isSwitchCheck
                    )
                    findViewById<CommonSettingItemView>(R.id.switch_local_push).toggle()
                    findViewById<CommonSettingItemView>(R.id.switch_local_push).setLoadingState(0)
                }
            }

        }
        // Follows the same pattern as the local push observer: spinner on loading, stop on
        // success, flip back on anything else.
        notificationViewModel.mMergePushSwitchData.observe(this) {
            when (it) {
                RxViewModel.State.SUCCESS -> {
                    findViewById<CommonSettingItemView>(R.id.switch_merge_push).setLoadingState(0)
                }
                RxViewModel.State.LOADING -> {
                    findViewById<CommonSettingItemView>(R.id.switch_merge_push).setLoadingState(1)
                }
                else -> {
                    findViewById<CommonSettingItemView>(R.id.switch_merge_push).toggle()
                    findViewById<CommonSettingItemView>(R.id.switch_merge_push).setLoadingState(0)
                }
            }


        }

        // In third-party mode the cached user config is checked immediately. Otherwise the check
        // waits for VIP data and runs again on every VIP update. The serial number must not be
        // null here.
        if (ThirdPartyManager.getInstance().getmIsThrid()) {

            if (CacheStore2.getInstance(true)
                    .getSerializable("CACHE_USER_CONFIG_${device?.serialNumber}") == null
            ) {
                // Without a cached config, it is fetched first; its success, observed below, then
                // loads the detection detail.
                deviceViewModel.getUserConfig(device?.serialNumber!!)
            } else {
                loadDetectionDetail()
            }

        } else {
            MineViewModel.vipLiveData.observe(this) {
                //更新数据
                if (CacheStore2.getInstance(true)
                        .getSerializable("CACHE_USER_CONFIG_${device?.serialNumber}") == null
                ) {
                    deviceViewModel.getUserConfig(device?.serialNumber!!)
                } else {
                    loadDetectionDetail()
                }
            }
        }
        deviceViewModel.mUserConfigData.observe(this) {
            if (it.first == DeviceViewModel.State.SUCCESS) {
                loadDetectionDetail()
            }
        }

        //update checkmark状态
        carMarkViewModel.mNotifyLabel.observe(this) {
            if (it.first == RxViewModel.State.SUCCESS) {
                if (!it.second.isNullOrEmpty()) {
                    mNotifyLabelList = it.second!!
                    setCarMarkText()
                }
            }
        }

        RxBus.getDefault().subscribe(
            this,
            "notify_car_mark",
            object : RxBus.Callback<DeviceVehicleAiModel>() {
                override fun onEvent(t: DeviceVehicleAiModel) {
                    // Events arriving before any labels have loaded are ignored.
                    if (!this@NotificationSettingActivity::mNotifyLabelList.isInitialized || mNotifyLabelList.isEmpty()) {
                        return
                    }
                    // Every entry with the same mark takes the event's checked flag, so duplicate
                    // marks all change together.
                    for (it in mNotifyLabelList) {
                        if (t.mark == it.mark) {
                            it.checked = t.checked
                        }
                    }
                    setCarMarkText()
                }
            })

        RxBus.getDefault().subscribe(
            this,
            "EVENT_ADD_ACTIVITY_ZONE",
            object : RxBus.Callback<Int>() {
                // The event carries the new zone count, formatted the same way as the intent
                // value.
                override fun onEvent(t: Int) {
                    updateAzText(t)
                }
            })

        // A null response hides the section and resets localShowBirdRoot to false.
        notificationViewModel.mBirdResponse.observe(this) {
            localShowBirdRoot = it?.localShowBirdRoot ?: false

            if (it != null && localShowBirdRoot) {
                // Animates the section's appearance within the root layout.
                TransitionManager.beginDelayedTransition(findViewById<LinearLayout>(R.id.normal_root_layout))
                findViewById<FrameLayout>(R.id.ai_bird_root).visibility = View.VISIBLE
                // A device with the VIP item shows the paid switch and notify row from the
                // response; any other device shows the tracked purchase guidance instead.
                if (it.localShowVipItem) {
                    findViewById<FrameLayout>(R.id.ai_bird_normal_state).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ai_bird_payed_state).visibility = View.VISIBLE
                    findViewById<CommonSettingItemView>(R.id.ai_bird_switch).setSwitchCheck(
                        it.localAiAnalyzeSwitchOpen
                    )
                    findViewById<CommonChooseItemView>(R.id.ai_bird_notification).check(
                        it.localAiNotifySwitchOpen
                    )
                } else {
                    findViewById<FrameLayout>(R.id.ai_bird_normal_state).paySPMCTrack()
                    findViewById<FrameLayout>(R.id.ai_bird_normal_state).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ai_bird_payed_state).visibility = View.GONE
                }
            } else {
                findViewById<FrameLayout>(R.id.ai_bird_root).visibility = View.GONE
            }
        }

        //aiedge switch
        aiViewModel.mSwitchData.observe(this) {
            // The pair is (object type, state). SUCCESS stops the spinner, syncs the sub-rows and
            // sets detectionEnabled, so later detection results no longer use the intent extras;
            // it then reloads the detail. Any state other than loading or success flips the switch
            // back.
            when (it.second) {
                RxViewModel.State.SUCCESS -> {
                    val model = it.first
                    //ai edge 模式更新
                    findItemView(model)?.setLoadingState(0)
                    updateAISwitch(it)
                    detectionEnabled = true
                    loadDetectionDetail()
                }
                RxViewModel.State.LOADING -> {
                    val model = it.first
                    findItemView(model)?.setLoadingState(1)
                }
                else -> {
                    val model = it.first
                    findItemView(model)?.toggle()
                    findItemView(model)?.setLoadingState(0)
                }
            }
        }

    }

    /**
     * 更新ai开关状态
     *
     * @param it 识别对象类型及状态
     */
    private fun updateAISwitch(it: Pair<String, RxViewModel.State>?) {
        LogUtils.i(logTag, it?.first.toString())
        when (it?.first) {
            "person" -> {
                val switchOpen = findItemView("person")?.isSwitchCheck ?: false
                item_people_notification.isVisible = switchOpen
            }
            "pet" -> {
                val switchOpen = findItemView("pet")?.isSwitchCheck ?: false
                item_pet_notification.isVisible = switchOpen
            }
            "vehicle" -> {
                val switchOpen = findItemView("vehicle")?.isSwitchCheck ?: false
                //开启时车辆相关选项显示
                item_car_come.isVisible = switchOpen
                item_car_enter.isVisible = switchOpen
                item_car_leave.isVisible = switchOpen
            }
            "package" -> {
                val switchOpen = findItemView("package")?.isSwitchCheck ?: false
                //开启时包裹相关选项显示
                item_package_down.isVisible = switchOpen
                item_package_exist.isVisible = switchOpen
                item_package_up.isVisible = switchOpen
            }

        }

    }

    @SuppressLint("SetTextI18n")
    fun setCarMarkText() {
    }

}
