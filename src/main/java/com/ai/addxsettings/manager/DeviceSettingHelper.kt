/*
 * Decides whether a camera's settings can be changed right now, and fills setting rows with text
 * taken from the device's fields. The companion holds stateless helpers. checkDeviceStatus tests
 * offline, firmware update, sleep and SD card formatting in that order, and on the first hit it
 * shows a reason toast (except for sleep) and returns false. The other companion helpers format
 * the charge mode, battery and option labels, and hide rows that cannot change. An instance binds
 * one DeviceBean to a Context and an optional DeviceConfigViewModel, and shows that device's
 * wake-up, OTA and no-network prompts. Firmware and SD lookups are keyed by serial number, with an
 * empty string used when it is null.
 */
package com.ai.addxsettings.manager

import app.prefs.AppPrefs
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.fennolor.paymentcore.PayManager
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.DeviceConfigHelper
import com.ai.addxbase.DeviceUtil
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbase.view.CommonChooseItemView
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxbase.view.NotificationDialog
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceBaseInfoActivity
import com.ai.addxsettings.ui.DeviceSettingUtils
import com.ai.addxsettings.utils.BatteryUtils
import util.ToastUtils
import com.ai.addxsettings.viewmodel.DeviceConfigViewModel
import com.ai.settingcore.model.response.DeviceAttributesResponse
import java.util.Locale

/**
 * Holds one device with the context used for its dialogs and toasts; when the view model is null,
 * wake-up requests do nothing.
 */
class DeviceSettingHelper(
    val deviceBean: DeviceBean,
    val context: Context,
    val deviceConfigViewModel: DeviceConfigViewModel?
) {

    companion object {
        val TAG = "DeviceSettingHelper"

        // Status codes a caller can list to skip the matching check in checkDeviceStatus
        val UPDATEING_STATUS = 1
        val OFFLINE_STATUS = 2
        val SLEEP_STATUS = 3
        val SDCARD_FORMAT_STATUS = 4

        /**
         * Only the first failing check reports. Offline toasts a message with the device category,
         * and firmware update and SD formatting (both read from GlobalViewHelper by serial) toast
         * their own strings. Sleep returns false with no toast. The result is true only when none
         * of these apply.
         */
        fun checkDeviceStatus(device: DeviceBean): Boolean {
            if (device.isDeviceOffline()) {
                ToastUtils.showShort(
                    GlobalSwap.resConfig(
                        R.string.no_network_cannot_set
                    ).configWith(
                        DeviceUtil.getDeviceCategray(
                            device
                        )
                    )
                )
                return false
            } else if (GlobalViewHelper.instance
                    .isFireUpdating(device.serialNumber ?: "")
            ) {
                ToastUtils.showShort(R.string.fireware_is_updating)
                return false
            }else if (device.isDeviceSleep()) {
                return false
            }else if (GlobalViewHelper.instance
                    .isSDUpdating(device.serialNumber ?: "")) {
                ToastUtils.showShort(R.string.sd_card_formating)
                return false
            }
            return true
        }

        /**
         * Runs in the same order as the one-argument form, but each status code present in list
         * skips its check. For example, passing [SLEEP_STATUS] lets a sleeping, online, idle
         * device return true. Unlike the other overload, the firmware check reads the device's own
         * flag, not GlobalViewHelper.
         */
        fun checkDeviceStatus(device: DeviceBean, list: ArrayList<Int>): Boolean {
            if (!list.contains(OFFLINE_STATUS) && device.isDeviceOffline()) {
                ToastUtils.showShort(
                    GlobalSwap.resConfig(
                        R.string.no_network_cannot_set
                    ).configWith(
                        DeviceUtil.getDeviceCategray(
                            device
                        )
                    )
                )
                return false
            }else if (!list.contains(UPDATEING_STATUS) && device.isFirmwareUpdateing()) {
                ToastUtils.showShort(R.string.fireware_is_updating)
                return false
            }
            else if (!list.contains(SLEEP_STATUS) && device.isDeviceSleep()) {
                return false
            }
            else if (!list.contains(SDCARD_FORMAT_STATUS) && GlobalViewHelper.instance
                    .isSDUpdating(device.serialNumber ?: "")) {
                ToastUtils.showShort(R.string.sd_card_formating)
                return false
            }
            return true
        }

        @JvmStatic
        fun buildPayPageIntent(view: View, activity: Activity): Intent {
            val intent = Intent()
            var toCls = "com.a4x.payment.fragment.CloudSaveFragment"
            if (PayManager.get().isV4Pay()) {
                toCls = "com.a4x.payment.activity.AwarenessActivity"
            }
            intent.setPackage(activity.getPackageName())
            intent.setClassName(activity, toCls)
            return com.a4x.tracker_core.Tracker.putReferrerTrackNode(intent, view)
        }

        /**
         * Acts only when isCloseState is true: it hides the arrow and removes the click listener,
         * but leaves the row visible. False changes nothing, so a row disabled earlier is not
         * re-enabled here.
         */
        fun setTextIsCheck(isCloseState: Boolean, item: CommonSettingItemView?) {
            if (isCloseState) {
                item?.setArrowVisible(View.GONE)
                item?.setOnClickListener(null)
            }
        }

        /**
         * True hides the row and drops its listener; false changes nothing.
         */
        fun setTextIsShow(isShow: Boolean, item: CommonSettingItemView?) {
            if (isShow) {
                item?.visibility = View.GONE
                item?.setOnClickListener(null)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun isDeviceVip(item: DeviceBean? = null): Boolean {
            val res = AppPrefs.getInstance(MyApp.getInstance())
                .isVipUserOrDevice(item).apply {
                    LogUtils.df(TAG, "vipUserOrDevice %s", this)
                }
            return res
        }

        fun setDeviceChargingMode(
            context: Context,
            device: DeviceBean,
            mode: CommonSettingItemView
        ) {
            var modeDesc: String? = null
            // Suffix appended to either mode label when the device is shut down by key press or by
            // low power.
            val tmp =
                if (device.isShutDownPressKey || device.isShutDownLowPower)
                    context.getString(R.string.setting_e_status) else ""
            // Only modes 1 and 2 have a label; any other value leaves modeDesc null, which hides
            // the row.
            when (device.chargingMode) {
                1 -> modeDesc = context.getString(
                    R.string.setting_db_chargetype1
                ) + tmp

                2 -> modeDesc = context.getString(
                    R.string.setting_db_chargetype2
                ) + tmp

                else -> {}
            }
            if (modeDesc != null) {
                mode.setDescText(modeDesc)
            } else {
                mode.visibility = View.GONE
            }
        }

        fun setDevicePower(
            context: Context,
            device: DeviceBean,
            ll_device_power: CommonSettingItemView
        ) {
            val online = device.online
            // online == 0 appends the before-offline text after the percentage.
            val isOnline =
                if (online == 0) context.getString(R.string.before_offline) else ""
            // Holds the battery percentage number formatted with %d, so 80 on an online device
            // gives "80%".
            val imgResId = BatteryUtils.calculateBatteryLevel(device)
            val powerText: String = "%d%%%s".format(Locale.getDefault(), imgResId, isOnline)
            ll_device_power.setDescText(powerText)
            // The text is set first, and then the row is hidden when the device has no battery
            // support.
            if (!device.isSupportBattery()) {
                ll_device_power.visibility = View.GONE
            }
        }

        fun setDialogArrow(
            modifiable: DeviceAttributesResponse.Modifiable,
            item: CommonSettingItemView?
        ) {
            // Collects the selectable options, meaning entries of options not listed in
            // disabledOptions. A null options list gives none, and a null disabledOptions list
            // disables nothing.
            val options = arrayListOf<String>()
            modifiable.options?.forEach {
                if ((modifiable.disabledOptions?.contains(it) == true).not()) {
                    options.add(it.toString())
                }
            }
            // With one option left, the row stays visible but cannot be opened; with none, it is
            // also hidden. For example, options [1,2,3] with disabled [2,3] leaves one option.
            if (options.size < 2) {
                item?.setArrowVisible(View.GONE)
                item?.setOnClickListener(null)
            }
            if (options.size < 1) {
                item?.setVisibility(View.GONE)
            }
        }

        /**
         * Reads only the cached config for the serial; a missing cached config or a missing
         * otaAutoUpgrade value gives false.
         */
        fun isDeviceAutoOta(deviceBean: DeviceBean?): Boolean {
            if (deviceBean == null) return false
            var autoOta = false
            val lastConfig = DeviceConfigHelper.getCacheConfigOrNull(deviceBean.serialNumber ?: "")
            val cacheValue = lastConfig?.otaAutoUpgrade
            if (lastConfig != null && cacheValue != null) {
                autoOta = cacheValue
                LogUtils.df(TAG, "isDeviceCallToggleOn$autoOta")
            }
            return autoOta
        }

        /**
         * Keys "1" to "3" map to tone names; any other key returns the empty NULL string.
         */
        fun getRingKeyName(context: Context, key: String): String {
            var ringName: String = NULL
            when (key) {
                "1" -> ringName = context.getString(R.string.setting_db_tone1)
                "2" -> ringName = context.getString(R.string.setting_db_tone2)
                "3" -> ringName = context.getString(R.string.setting_db_tone3)
            }
            return ringName
        }

        /**
         * Values 1 to 4 map to high, medium, low and auto; any other value gives the empty string.
         */
        fun getMotionSensitivity(context: Context, value: Int): String =
            when (value) {
                1 -> context.getString(R.string.high)
                2 -> context.getString(R.string.medium)
                3 -> context.getString(R.string.low)
                4 -> context.getString(R.string.auto)
                else -> NULL
            }

        /**
         * Builds the resource name "<key>_options_<value>" and resolves it in the app's package,
         * so key "night" with value "2" looks up night_options_2. getIdentifier returns 0 for an
         * unknown name, getString then throws, and the catch turns that into the empty string. An
         * empty key skips the lookup.
         */
        fun getTextByOption(context: Context, stringKey: String, stringValue: String): String = when {
            stringKey.isEmpty() -> NULL
            else -> try {
                context.getString(
                    context.resources.getIdentifier("${stringKey}_options_$stringValue", "string",
                        context.packageName)
                )
            } catch (e: java.lang.Exception) {
                NULL
            }
        }




        fun setRadioClick(
            isSelected: Boolean,
            item: CommonChooseItemView?
        ) {
            // Always sets the check state to isSelected; a null item is ignored.
            if (isSelected) {
                item?.check(true)
            } else {
                item?.check(false)
            }
        }

        /**
         * Empty string returned by the lookup helpers above when nothing matches.
         */
        val NULL =""

    }

    /**
     * The message is the sleep tip followed by the device's state text. The right button wakes and
     * reloads the device through the view model, passing onOffStr along.
     */
    fun showWakeUpDialog(onOffStr: String?) {
        CommonCornerDialog(context)
            .setMessage(
                GlobalSwap.resConfig(R.string.sleep_tips).append(
                    DeviceSettingUtils.getStateString(
                            context,
                            deviceBean
                        )
                ).build()
            )
            .setRightText(R.string.camera_wake_up)
            .setRightClickListener { v: View? ->
                wakeupAndLoadDevice(
                    onOffStr
                )
            }
            .show()
    }

    /**
     * An offline device gets a listener that only shows the no-network toast. An online, sleeping
     * device gets a wake-up listener. An online, awake device gets null.
     */
    fun sleepClickListener(onOffStr: String?): View.OnClickListener? {
        if (!deviceBean.isDeviceOnLine()) {
            return View.OnClickListener { v: View? -> showNoNetworkToast() }
        }
        return if (deviceBean.isDeviceSleep()) View.OnClickListener { v: View? ->
            wakeupAndLoadDevice(onOffStr)
        } else null
    }

    /**
     * Informational only: shows the firmware version in the message, and its button just dismisses
     * the dialog.
     */
    fun showNeedAdminOtaDialog() {
        val dialog: NotificationDialog = NotificationDialog(context)
        dialog.setMessage(
            MyApp.getInstance().getString(
                R.string.forck_update_share,
                deviceBean.firmwareVersionString
            )
        )
        dialog.setBtnText(R.string.got_it)
        dialog.setOnButtonClickedListener { v: View? -> dialog.dismiss() }
        dialog.show()
    }

    /**
     * The right button opens DeviceBaseInfoActivity for this instance's device.
     */
    fun showNeedOtaDialog() {
        val dialog: CommonCornerDialog = CommonCornerDialog(context)
        dialog.setTitleText(
            MyApp.getInstance().getString(
                R.string.fireware_need_update_tips,
                deviceBean.firmwareVersionString
            )
        )
        dialog.setMessage(R.string.fireware_need_force_update_tips)
        dialog.setRightText(R.string.go_set)
        dialog.setRightClickListener { v: View? -> toDeviceBaseInfo(context, deviceBean) }
        dialog.show()
    }

    /**
     * True only for an online device that is not asleep; firmware and SD state are not considered
     * here.
     */
    fun isEnabled(): Boolean {
        return deviceBean.isDeviceOnLine() && !deviceBean.isDeviceSleep()
    }

    /**
     * SD formatting is checked before firmware updating, so when both apply only the SD toast
     * shows. Returns true when either is in progress.
     */
    fun isUpdating(): Boolean {
        if (isSDCardFormatting()) {
            ToastUtils.showShort(R.string.sd_card_formating)
            return true
        }
        if (isFireUpdating()) {
            ToastUtils.showShort(R.string.fireware_is_updating)
            return true
        }
        return false
    }

    fun isFireUpdating(): Boolean {
        return GlobalViewHelper.instance
            .isFireUpdating(deviceBean.serialNumber ?: "")
    }

    fun isSDCardFormatting(): Boolean {
        return GlobalViewHelper.instance
            .isSDUpdating(deviceBean.serialNumber ?: "")
    }

    /**
     * Uses the passed context and device, not the instance fields, and sends the device under the
     * "DEVICE_BEAN" extra.
     */
    fun toDeviceBaseInfo(context: Context, deviceBean: DeviceBean?) {
        val intent = Intent(context, DeviceBaseInfoActivity::class.java)
        intent.putExtra("DEVICE_BEAN", deviceBean)
        context.startActivity(intent)
    }

    fun showNoNetworkToast() {
        ToastUtils.showShort(
            GlobalSwap.resConfig(R.string.no_network_cannot_set)
                .configWith(DeviceUtil.getDeviceCategray(deviceBean))
        )
    }

    internal fun wakeupAndLoadDevice(onOffStr: String?) {
        // An empty serial stands in for null, and nothing happens without a view model.
        deviceConfigViewModel?.wakeupDeviceAndLoadSingleDevice(deviceBean.serialNumber ?: "", onOffStr)
    }
}
