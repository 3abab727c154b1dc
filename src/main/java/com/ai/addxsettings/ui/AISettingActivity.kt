/*
 * Shows a two-column grid of AI detection tiles for one device, each with a switch that turns
 * detection of one object type on or off. initData reads the device and the starting states from
 * the intent, inflates one tile per key of mSelectorList and fills each through bindItem. Switch
 * changes go to AiViewModel.updateEventObjectSwitch tagged with a type string, and initListener's
 * observers map that same string back to a tile. mSwitchData drives the spinner and reverts the
 * switch when a request fails, while mDetectionData stores a new state and rebinds the tile.
 * initData must run before initListener, since it assigns the lateinit view models the observers
 * use.
 */
package com.ai.addxsettings.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.prefs.AppSettings
import com.belvovia.common.utils.DensityUtils
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.mvvm.DeviceViewModel
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.util.AppFuntionHelper
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.manager.DeviceSettingHelper
import com.ai.addxsettings.ui.AISettingActivity.SelectorItem.PACKAGE
import com.ai.addxsettings.ui.AISettingActivity.SelectorItem.PET
import com.ai.addxsettings.ui.AISettingActivity.SelectorItem.Person
import com.ai.addxsettings.ui.AISettingActivity.SelectorItem.VEHICLE
import com.ai.addxsettings.ui.fragment.PackageGuideFragment
import com.ai.addxsettings.viewmodel.AiViewModel
import com.ai.addxsettings.viewmodel.NotificationViewModel

/**
 * The suppression covers getSerializableExtra and onBackPressed, both deprecated in the Android
 * SDK.
 */
@Suppress("DEPRECATION")
class AISettingActivity : BaseToolBarActivity() {
    /**
     * Sends switch changes and publishes their progress and the detection states; assigned in
     * initData, so every method that uses it needs initData to have run first.
     */
    private lateinit var mAIViewModel: AiViewModel
    private lateinit var mViewModel: NotificationViewModel
    /**
     * Current on/off state of each detection type: seeded from intent extras, overwritten by
     * mDetectionData, and copied onto the switches by bindItem.
     */
    private var packageEnabled: Boolean = false
    private var personEnabled: Boolean = false
    private var petEnabled: Boolean = false
    private var vehicleEnabled: Boolean = false
    /**
     * True when the intent's "FROM" extra is set; initData then queries fresh AI info, and both
     * exit paths reopen NotificationSettingActivity.
     */
    private var fromNotification: Boolean = false

    /**
     * Keys of mSelectorList; the order of insertion into that map, not this declaration order,
     * sets the tile order.
     */
    enum class SelectorItem {
        Person,PET, PACKAGE, VEHICLE
    }

    /**
     * Set from the required "DEVICE_BEAN" extra; its serial number tags every switch request, and
     * an empty string is sent if it has none.
     */
    var device: DeviceBean? = null

    override fun getLayoutId2(): Int {
        return R.layout.activity_ai_settings
    }

    /**
     * Fills one tile for a type: icon, label, switch state and the listener that routes toggles to
     * that type's handler. Runs when a tile is first inflated and again whenever mDetectionData
     * delivers a state, so the listener is reassigned each time. The lint suppression is for the
     * repeated findViewById calls on the same id.
     */
    @SuppressLint("CutPasteId")
    private fun bindItem(item: SelectorItem, view: View) {
        // A non-VIP device gets a greyed-out switch that can't be toggled; nothing here turns it
        // back on.
        if (!DeviceSettingHelper.isDeviceVip(device)){
            view.findViewById<CommonSettingItemView>(R.id.switch_ai).setItemEnable(false)
            view.findViewById<CommonSettingItemView>(R.id.switch_ai).setSwitchEnable(false)
        }
        when (item) {
            Person -> {
                view.findViewById<ImageView>(R.id.iv_ic).setImageResource(R.mipmap.setting_person)
                view.findViewById<TextView>(R.id.tv_ic).setText(R.string.notification_detection_people)
                view.findViewById<CommonSettingItemView>(R.id.switch_ai).setSwitchCheck(personEnabled)
                view.findViewById<CommonSettingItemView>(R.id.switch_ai)
                    .getSwitchItem()
                    .setOnCheckedChangeListener { _, _ -> updatePersonSwitch(view) }
            }
            PACKAGE -> {
                view.findViewById<ImageView>(R.id.iv_ic).setImageResource(R.mipmap.library_package)
                view.findViewById<TextView>(R.id.tv_ic).setText(R.string.package_tag)
                view.findViewById<CommonSettingItemView>(R.id.switch_ai).setSwitchCheck(packageEnabled)
                // tv_pet is a shared subtitle slot: the package tile makes it a blue link to the
                // guide, the pet tile a plain hint, and the other tiles leave it as inflated.
                val tv_pet = view.findViewById<TextView>(R.id.tv_pet)
                tv_pet.isVisible = true
                tv_pet.text = getString(R.string.user_guide_package)
                tv_pet.setTextColor(Color.parseColor("#027AFF"))
                tv_pet.textSize = 13f
                tv_pet.setOnClickListener {
                    jumpToPage(PackageGuideFragment())
                }
                view.findViewById<CommonSettingItemView>(R.id.switch_ai)
                    .getSwitchItem()
                    .setOnCheckedChangeListener { _, _ -> handlePackageClick(view) }
            }
            PET -> {
                view.findViewById<ImageView>(R.id.iv_ic).setImageResource(R.mipmap.setting_dog)
                view.findViewById<TextView>(R.id.tv_ic).setText(R.string.ai_pet)
                view.findViewById<TextView>(R.id.tv_pet).isVisible = true
                view.findViewById<TextView>(R.id.tv_pet).setText(getString(R.string.ai_pet_hint))
                view.findViewById<CommonSettingItemView>(R.id.switch_ai).setSwitchCheck(petEnabled)
                view.findViewById<CommonSettingItemView>(R.id.switch_ai)
                    .getSwitchItem()
                    .setOnCheckedChangeListener { _, _ -> updatePetSwitch(view) }
            }
            VEHICLE -> {
                view.findViewById<ImageView>(R.id.iv_ic).setImageResource(R.mipmap.setting_car)
                view.findViewById<TextView>(R.id.tv_ic).setText(R.string.ai_car)
                view.findViewById<CommonSettingItemView>(R.id.switch_ai).setSwitchCheck(vehicleEnabled)
                view.findViewById<CommonSettingItemView>(R.id.switch_ai)
                    .getSwitchItem()
                    .setOnCheckedChangeListener { _, _ -> updateVehicleSwitch(view) }
            }
        }
    }

    /** The person tile's switch: sends its state, with the spinner on until the reply. */
    fun updatePersonSwitch(view: View) {
        // Read before setLoadingState so the value sent is the state the user just chose; the
        // reply on mSwitchData later stops the spinner or reverts the switch.
        val isChecked =
            view.findViewById<CommonSettingItemView>(R.id.switch_ai).getSwitchItem().isChecked
        // 切换为加载状态（展示转圈圈）
        view.findViewById<CommonSettingItemView>(R.id.switch_ai)
            ?.setLoadingState(1)
        // When device is null, no request is sent.
        device?.let {
            mAIViewModel.updateEventObjectSwitch(
                it.serialNumber ?: "",
                isChecked,
                "person"
            )
        }
    }

    /** The package tile's switch: the first toggle opens the package guide, later ones send the state. */
    fun handlePackageClick(view: View) {
        // The first toggle only shows the package guide
        if (AppSettings.AppPrefs.getInstance(context).firstOpenPackage) {
            // Once the stored flag is set, this path matches the other tiles: read the state, show
            // the spinner, send it tagged "package"; a null isChecked is sent as false.
            val isChecked =
                view.findViewById<CommonSettingItemView>(R.id.switch_ai)?.isChecked
            // 切换为加载状态（展示转圈圈）
            view.findViewById<CommonSettingItemView>(R.id.switch_ai)
                ?.setLoadingState(1)
            device?.let {
                mAIViewModel.updateEventObjectSwitch(
                    it.serialNumber ?: "",
                    isChecked ?:false,
                    "package"
                )
            }
        } else {
            // On the first toggle, the guide opens and the flag is stored so later toggles take
            // the branch above. The switch is then put back to packageEnabled with its listener
            // detached, so changing the checked state here doesn't fire this handler again.
            jumpToPage(PackageGuideFragment())
            AppSettings.AppPrefs.getInstance(context).firstOpenPackage = true
            val switchItem = view.findViewById<CommonSettingItemView>(R.id.switch_ai)
            switchItem.getSwitchItem().setOnCheckedChangeListener(null)
            switchItem.setSwitchCheck(packageEnabled)
            switchItem.getSwitchItem().setOnCheckedChangeListener { _, _ -> handlePackageClick(view) }
        }
    }

    /** The pet tile's switch: sends its state, with the spinner on until the reply. */
    fun updatePetSwitch(view: View) {
        // Unlike the person tile, this reads isChecked from the CommonSettingItemView itself
        // rather than from its inner switch item.
        val isChecked =
            view.findViewById<CommonSettingItemView>(R.id.switch_ai).isChecked
        view.findViewById<CommonSettingItemView>(R.id.switch_ai)
            ?.setLoadingState(1)
        device?.let {
            mAIViewModel.updateEventObjectSwitch(
                it.serialNumber ?: "",
                isChecked,
                "pet"
            )
        }
    }

    /** The vehicle tile's switch: sends its state, with the spinner on until the reply. */
    fun updateVehicleSwitch(view: View) {
        val isChecked =
            view.findViewById<CommonSettingItemView>(R.id.switch_ai).isChecked
        view.findViewById<CommonSettingItemView>(R.id.switch_ai)
            ?.setLoadingState(1)
        device?.let {
            mAIViewModel.updateEventObjectSwitch(
                it.serialNumber ?: "",
                isChecked,
                "vehicle"
            )
        }
    }

    /**
     * Keys decide which tiles exist and in what order, since LinkedHashMap keeps insertion order:
     * Person, PET, then VEHICLE and PACKAGE on B0 models. Values stay null until initData inflates
     * each tile, so the observers check for null.
     */
    var mSelectorList = LinkedHashMap<SelectorItem, View?>()

    override fun initListener() {

        // Each emission carries a type string first and its enabled flag third; a null or false
        // flag counts as off. It also closes the loading dialog opened for the fromNotification
        // query. A type with no tile only updates its field.
        mAIViewModel.mDetectionData.observe(this) { triple ->
            dismissLoadingDialog()
            when (triple.first) {
                "person" -> {
                    personEnabled = triple.third == true
                    val view = mSelectorList[Person]
                    if (view != null) {
                        bindItem(Person, view = view)
                    }
                }
                "package" -> {
                    packageEnabled = triple.third == true
                    val view = mSelectorList[PACKAGE]
                    if (view != null) {
                        bindItem(PACKAGE, view = view)
                    }

                }
                "pet" -> {
                    petEnabled = triple.third == true
                    val view = mSelectorList[PET]
                    if (view != null) {
                        bindItem(PET, view = view)
                    }
                }
                "vehicle" -> {
                    vehicleEnabled = triple.third == true
                    val view = mSelectorList[VEHICLE]
                    if (view != null) {
                        bindItem(VEHICLE, view = view)
                    }
                }
            }
        }

        // Each emission pairs a type string with a request state. LOADING shows the spinner and
        // SUCCESS hides it. Any other state flips the switch back before hiding the spinner, so
        // the switch again shows the state from before the request.
        mAIViewModel.mSwitchData.observe(this) {
            when (it.first) {
                "person" -> {
                    val view = mSelectorList[Person]
                    when (it.second) {
                        RxViewModel.State.LOADING -> {
                            view?.findViewById<CommonSettingItemView>(R.id.switch_ai)
                                ?.setLoadingState(1)
                        }
                        RxViewModel.State.SUCCESS -> {
                            // 成功，停
                            view?.findViewById<CommonSettingItemView>(R.id.switch_ai)
                                ?.setLoadingState(0)
                        }
                        else -> {
                            // 失败了，所以要把原来的toggle一下，同时停
                            view?.findViewById<CommonSettingItemView>(R.id.switch_ai)?.toggle()
                            view?.findViewById<CommonSettingItemView>(R.id.switch_ai)
                                ?.setLoadingState(0)
                        }
                    }
                }
                "package" -> {
                    val view = mSelectorList[PACKAGE]
                    when (it.second) {
                        RxViewModel.State.LOADING -> {
                            view?.findViewById<CommonSettingItemView>(R.id.switch_ai)
                                ?.setLoadingState(1)
                        }
                        RxViewModel.State.SUCCESS -> {
                            view?.findViewById<CommonSettingItemView>(R.id.switch_ai)
                                ?.setLoadingState(0)
                        }
                        else -> {
                            // 失败了，所以要把原来的toggle一下，同时停
                            view?.findViewById<CommonSettingItemView>(R.id.switch_ai)?.toggle()
                            view?.findViewById<CommonSettingItemView>(R.id.switch_ai)
                                ?.setLoadingState(0)
                        }
                    }
                }
                "pet" -> {
                    val view = mSelectorList[PET]
                    when (it.second) {
                        RxViewModel.State.LOADING -> {
                            view?.findViewById<CommonSettingItemView>(R.id.switch_ai)
                                ?.setLoadingState(1)
                        }
                        RxViewModel.State.SUCCESS -> {
                            view?.findViewById<CommonSettingItemView>(R.id.switch_ai)
                                ?.setLoadingState(0)
                        }
                        else -> {
                            // 失败了，所以要把原来的toggle一下，同时停
                            view?.findViewById<CommonSettingItemView>(R.id.switch_ai)?.toggle()
                            view?.findViewById<CommonSettingItemView>(R.id.switch_ai)
                                ?.setLoadingState(0)
                        }
                    }
                }
                "vehicle" -> {
                    val view = mSelectorList[VEHICLE]
                    when (it.second) {
                        RxViewModel.State.LOADING -> {
                            view?.findViewById<CommonSettingItemView>(R.id.switch_ai)
                                ?.setLoadingState(1)
                        }
                        RxViewModel.State.SUCCESS -> {
                            view?.findViewById<CommonSettingItemView>(R.id.switch_ai)
                                ?.setLoadingState(0)
                        }
                        else -> {
                            // 失败了，所以要把原来的toggle一下，同时停
                            view?.findViewById<CommonSettingItemView>(R.id.switch_ai)?.toggle()
                            view?.findViewById<CommonSettingItemView>(R.id.switch_ai)
                                ?.setLoadingState(0)
                        }
                    }
                }
            }
        }
        // The banner button opens notification settings for the same device.
        findViewById<TextView>(R.id.go_buy_or_settings).setOnClickListener {
            val intent = Intent(this, NotificationSettingActivity::class.java)
            intent.putExtra("DEVICE_BEAN", device)
            startActivity(intent)
        }
    }



    override fun initData() {
        mAIViewModel = ViewModelUtils.get(AiViewModel::class.java, this)
        mViewModel = ViewModelUtils.get(NotificationViewModel::class.java, this)
        val deviceViewModel = ViewModelUtils.get(DeviceViewModel::class.java, this)
        // A missing extra counts as off. The package key is spelled "EXTRA_PACKGET_", so callers
        // must use exactly that string.
        petEnabled = intent.getBooleanExtra("EXTRA_PET", false)
        personEnabled = intent.getBooleanExtra("EXTRA_PERSON", false)
        packageEnabled = intent.getBooleanExtra("EXTRA_PACKGET_", false)
        vehicleEnabled = intent.getBooleanExtra("EXTRA_VEHICLE", false)
        fromNotification = intent.getBooleanExtra("FROM", false)
        // The cast throws if the extra is absent or isn't a DeviceBean, so device is non-null
        // after this line.
        device = intent.getSerializableExtra("DEVICE_BEAN") as DeviceBean

        // 设备不支持的就不显示
        mSelectorList[Person] = null
        mSelectorList[PET] = null
        // The !! throws if deviceModel is null. Only B0 models add the VEHICLE and PACKAGE tiles
        // and swap in the ai_filter_des2 description; other models show just person and pet.
        if(!device?.deviceModel?.isB0!!){
            mSelectorList[VEHICLE] = null
            mSelectorList[PACKAGE] = null
        }else{
            findViewById<TextView>(R.id.ai_text).setText(R.string.ai_filter_des2)
        }

        // The mDetectionData observer dismisses this dialog.
        if (fromNotification) {
            showLoadingDialog()
            mAIViewModel.queryAiEventInfo(device?.serialNumber ?: "")
        }

        // Putting a new value for a key that already exists doesn't change a LinkedHashMap's
        // structure or order, so replacing values while iterating its keys is allowed.
        val iterator = mSelectorList.keys.iterator()
        while (iterator.hasNext()) {
            val selector = iterator.next()
            val view = layoutInflater.inflate(R.layout.include_item_ai, findViewById<GridLayout>(R.id.grid_container), false)
            findViewById<GridLayout>(R.id.grid_container).addView(view)
            mSelectorList[selector] = view
            val layoutParams: GridLayout.LayoutParams = view.findViewById<FrameLayout>(R.id.fl_item_container).layoutParams as GridLayout.LayoutParams
            // childCount is read after addView, so it counts from 1. The first tile gets 1 (odd,
            // end margin) and the second gets 2 (even, start margin), which puts the dp_4 margins
            // on the sides where the two columns face each other.
            val itemPosition = findViewById<GridLayout>(R.id.grid_container).childCount
            if (itemPosition % 2 == 0) {
                layoutParams.setMarginStart(resources.getDimension(R.dimen.dp_4).toInt())

            } else {
                layoutParams.setMarginEnd(resources.getDimension(R.dimen.dp_4).toInt())
            }
            // Half of the screen width left after two dp_16 and two dp_3 insets. For example, if
            // those resolve to 48 and 9 px on a 1080 px screen, the width is (1080 − 96 − 18) / 2
            // = 483 px.
            view.findViewById<TextView>(R.id.tv_ic).width =
                (DensityUtils.getScreenWidth(this) - 2 * resources.getDimension(R.dimen.dp_16).toInt() - 2 * resources.getDimension(R.dimen.dp_3).toInt()) / 2

            bindItem(selector, view)
        }
        // The toolbar's back arrow takes the same exit path as the system back action.
        getMyToolBar().setOnLeftClickListener { finishAndMaybeOpenNotifications() }
        // userId falls back to ZERO and the serial number to an empty string when either is
        // absent.
        if (device != null) {
            mViewModel.loadDetailDetection(
                device?.userId ?: ZERO,
                device?.serialNumber ?: ""
            )
        }
        // The pay-first banner appears only for non-VIP devices when AppFuntionHelper allows VIP
        // info. Its button text becomes go_buy, but its listener still opens
        // NotificationSettingActivity.
        if (!DeviceSettingHelper.isDeviceVip(device) && AppFuntionHelper.shouldShowVipInfo()){
            findViewById<LinearLayout>(R.id.notification_notifi_root).isVisible = true
            findViewById<TextView>(R.id.go_buy_or_go_settings).text = getString(R.string.please_pay_vip_first,"Acmecam")
            findViewById<TextView>(R.id.go_buy_or_settings).setText(R.string.go_buy)
        }else{
            findViewById<LinearLayout>(R.id.notification_notifi_root).isVisible = false
        }
    }

    /**
     * When the screen was opened from notification settings, that screen is started again with the
     * device before this one finishes.
     */
    internal fun finishAndMaybeOpenNotifications() {
        if (fromNotification){
            val intent = Intent(context, NotificationSettingActivity::class.java)
            intent.putExtra("DEVICE_BEAN", device)
            context.startActivity(intent)
        }
        finish()
    }

    override fun getToolBarTitle() = getString(R.string.ai_analysis)

    /**
     * Reopens notification settings the same way as finishAndMaybeOpenNotifications, then runs the
     * normal back handling.
     */
    override fun onBackPressed() {
        if (fromNotification){
            val intent = Intent(context, NotificationSettingActivity::class.java)
            intent.putExtra("DEVICE_BEAN", device)
            context.startActivity(intent)
            finish()
        }
        super.onBackPressed()
    }

    companion object {
        /**
         * Fallback userId for loadDetailDetection when the device has none.
         */
        const val ZERO = 0
    }
}
