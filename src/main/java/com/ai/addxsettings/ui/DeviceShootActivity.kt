/*
 * Shows a device's recording settings as two groups of rows, one for cloud recording and one for
 * SD card recording, built from the device's modifiable attributes. initData sorts each attribute
 * by name into the cloud or SD group. It hands both groups to a parent command group that executes
 * against this activity, then sets which dependent rows are visible from the switch states and the
 * SD video mode. Choosing an option in one of the bottom dialogs stores the chosen display text
 * and raw value as tags on the row and asks the view model to update the attribute. The observer
 * in addListeners then passes each request state back through updateAttributeItem, which refreshes
 * the row and repeats the visibility rules.
 */
package com.ai.addxsettings.ui

import androidx.core.view.isVisible
import com.ai.a4xstandarddesign.SettingItemView
import com.ai.addxbase.DeviceUtil
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.dialog.CommonBottomDialog
import com.ai.addxsettings.manager.DeviceSettingHelper
import com.ai.addxsettings.manager.ShootIntervalCommand
import com.ai.addxsettings.manager.ShootIntervalSetting
import com.ai.addxsettings.manager.ShootIntervalSettingItem
import com.ai.addxsettings.manager.ShootingCommandGroup
import com.ai.addxsettings.manager.ShootingIntervalSettingItem
import com.ai.addxsettings.manager.SdIntervalCommand
import com.ai.addxsettings.manager.SettingCommandGroup2
import com.ai.addxsettings.manager.RecordDurationCommand
import com.ai.addxsettings.manager.RecordDurationSetting
import com.ai.addxsettings.manager.ShootingSettingsGroup
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.settingcore.model.response.DeviceAttributesResponse
import com.ai.addxsettings.ui.Toaster

/**
 * 录制配置界面
 */
class DeviceShootActivity : BaseDeviceConfigActivity() {

    companion object {
    }


    /**
     * Rows for pirRecordTime, pirCooldownSwitch and pirCooldownTime. initData must assign it
     * before any lookup, since reading a lateinit property earlier throws.
     */
    lateinit var mCloudShootCommand: ShootingSettingsGroup
    /**
     * Rows for sdCardVideoModes, sdCardCooldownSwitch, sdCardCooldownSeconds and
     * sdCardPirRecordTime, filled by initData from the matching attributes.
     */
    lateinit var mSDCardShootingCommand: SettingCommandGroup2
    /**
     * Holds both groups once initData has attached them, and executes them together against this
     * activity.
     */
    lateinit var mShootCommand: ShootingCommandGroup

    /**
     * Shows or hides the cloud cooldown time row. If the row is absent or is not a
     * ShootIntervalCommand, the safe cast yields null and the call does nothing. The three helpers
     * below follow the same pattern, each expecting the row type used for its key elsewhere in
     * this file.
     */
    private fun setPirCooldownTimeVisible(group: ShootingSettingsGroup, visible: Boolean) {
        val item = group?.getItem("pirCooldownTime")
        val command = item as? ShootIntervalCommand
        val view = command?.item
        view?.isVisible = visible
    }

    private fun setSdCardCooldownSwitchVisible(group: SettingCommandGroup2, visible: Boolean) {
        val item = group?.getItem("sdCardCooldownSwitch")
        val switchItem = item as? ShootingIntervalSettingItem
        val view = switchItem?.item
        view?.isVisible = visible
    }

    private fun setSdCardPirRecordTimeVisible(group: SettingCommandGroup2, visible: Boolean) {
        val item = group?.getItem("sdCardPirRecordTime")
        val setting = item as? RecordDurationSetting
        val view = setting?.item
        view?.isVisible = visible
    }

    private fun setSdCardCooldownSecondsVisible(group: SettingCommandGroup2, visible: Boolean) {
        val item = group?.getItem("sdCardCooldownSeconds")
        val command = item as? SdIntervalCommand
        val view = command?.item
        view?.isVisible = visible
    }

    /**
     * Clears the stored choice of a value row so the same option can be sent again.
     */
    private fun clearChoiceTag(key: String) {
        // The cloud group is searched first, and the SD group only when the cloud group returns
        // null for the key.
        val item = mCloudShootCommand.getItem(key) ?: mSDCardShootingCommand.getItem(key)
        // Only value row types are matched. The two switch row types are not listed, so a failed
        // switch update clears nothing here and is handled by reset() in updateAttributeItem
        // instead. Clearing tag_key matters because both dialogs ignore a tap whose text equals
        // that tag.
        when (item) {
            is RecordDurationCommand -> item.item?.setTag(R.id.tag_key, null)
            is RecordDurationSetting -> item.item?.setTag(R.id.tag_key, null)
            is ShootIntervalCommand -> item.item?.setTag(R.id.tag_key, null)
            is SdIntervalCommand -> item.item?.setTag(R.id.tag_key, null)
            is ShootIntervalSetting -> item.item?.setTag(R.id.tag_key, null)
        }
    }

    /**
     * Applies the result of an attribute update to its row. Only the SUCCESS path passes
     * failed = false, so value rows are refreshed once a request has succeeded. ERROR leaves
     * them as they are and clears the stored choice.
     */
    private fun updateAttributeItem(key: String?, isLoading: Boolean, failed: Boolean?) {
        // A state without a key cannot be tied to a row and is dropped.
        if (key == null) return
        // This runs before the per-key branch, so a failed value row loses its stored text even
        // though the branch below leaves its shown value untouched.
        if (failed == true) clearChoiceTag(key)
        when (key) {
            "pirRecordTime" -> {
                // For a value row, tag_key holds the display text and tag_value the raw option
                // string, both written by a dialog before the request. On success the text becomes
                // the row's description and the raw string its value. If tag_value is null, only
                // the description changes. LOADING (failed null) and failures skip this block.
                if (failed == false) {
                    val item = mCloudShootCommand?.getItem(key)
                    val command = item as? RecordDurationCommand
                    if (command != null) {
                        val keyView = command.item
                        val text = keyView?.getTag(R.id.tag_key) as String?
                        val valueView = command.item
                        val value = valueView?.getTag(R.id.tag_value) as String?
                        val itemView = command.item
                        itemView?.setDescText(text)
                        if (value != null) {
                            command.setValue(value)
                        }
                    }
                }
            }
            "sdCardPirRecordTime" -> {
                // Same steps as pirRecordTime, applied to the SD record time row in the SD group.
                if (failed == false) {
                    val item = mSDCardShootingCommand?.getItem(key)
                    val setting = item as? RecordDurationSetting
                    if (setting != null) {
                        val keyView = setting.item
                        val text = keyView?.getTag(R.id.tag_key) as String?
                        val valueView = setting.item
                        val value = valueView?.getTag(R.id.tag_value) as String?
                        val itemView = setting.item
                        itemView?.setDescText(text)
                        if (value != null) {
                            setting.setValue(value)
                        }
                    }
                }
            }
            "pirCooldownSwitch" -> {
                // For a switch row, LOADING passes 1 and every finished state passes 0 to
                // setLoadingState, so the loading indicator is on only while the request runs.
                val item = mCloudShootCommand?.getItem(key)
                val switchItem = item as? ShootIntervalSettingItem
                val switchView = switchItem?.item
                switchView?.setLoadingState(if (isLoading) 1 else 0)
                if (!isLoading) {
                    val currentItem = mCloudShootCommand?.getItem(key)
                    val currentSwitch = currentItem as? ShootIntervalSettingItem
                    if (currentSwitch != null) {
                        // On failure, reset() is called on the switch view and no value is stored,
                        // so the cooldown time row keeps its current visibility.
                        if (failed == true) {
                            val itemView = currentSwitch.item
                            itemView?.reset()
                        } else {
                            // On success, the cooldown time row follows the switch's checked
                            // state, and that state is then stored as the row's value. A missing
                            // row or view counts as unchecked and hides the time row.
                            val checkedItem = mCloudShootCommand?.getItem("pirCooldownSwitch")
                            var checkedSwitch: ShootIntervalSettingItem? =
                                if (checkedItem is ShootIntervalSettingItem) checkedItem else null
                            val checkedView = checkedSwitch?.item
                            var checked = false
                            if (checkedSwitch != null && checkedView != null && checkedView.isChecked) {
                                checked = true
                            }
                            setPirCooldownTimeVisible(mCloudShootCommand, checked)
                            val itemView = currentSwitch.item
                            if (itemView != null) {
                                currentSwitch.setValue(itemView.isChecked)
                            }
                        }
                    }
                }
            }
            "sdCardCooldownSwitch" -> {
                // Same flow as pirCooldownSwitch, for the SD switch. On success the
                // sdCardCooldownSeconds row is shown exactly when this switch is checked.
                val item = mSDCardShootingCommand?.getItem(key)
                val switchItem = item as? ShootingIntervalSettingItem
                val switchView = switchItem?.item
                switchView?.setLoadingState(if (isLoading) 1 else 0)
                if (!isLoading) {
                    val currentItem = mSDCardShootingCommand?.getItem(key)
                    val currentSwitch = currentItem as? ShootingIntervalSettingItem
                    if (currentSwitch != null) {
                        if (failed == true) {
                            val itemView = currentSwitch.item
                            itemView?.reset()
                        } else {
                            val checkedItem = mSDCardShootingCommand?.getItem("sdCardCooldownSwitch")
                            var checkedSwitch: ShootingIntervalSettingItem? =
                                if (checkedItem is ShootingIntervalSettingItem) checkedItem else null
                            val checkedView = checkedSwitch?.item
                            var checked = false
                            if (checkedSwitch != null && checkedView != null && checkedView.isChecked) {
                                checked = true
                            }
                            setSdCardCooldownSecondsVisible(mSDCardShootingCommand, checked)
                            val itemView = currentSwitch.item
                            if (itemView != null) {
                                currentSwitch.setValue(itemView.isChecked)
                            }
                        }
                    }
                }
            }
            "pirCooldownTime" -> {
                // Same value row steps as pirRecordTime, for the cloud cooldown time row.
                if (failed == false) {
                    val item = mCloudShootCommand?.getItem(key)
                    val command = item as? ShootIntervalCommand
                    if (command != null) {
                        val keyView = command.item
                        val text = keyView?.getTag(R.id.tag_key) as String?
                        val valueView = command.item
                        val value = valueView?.getTag(R.id.tag_value) as String?
                        val itemView = command.item
                        itemView?.setDescText(text)
                        if (value != null) {
                            command.setValue(value)
                        }
                    }
                }
            }
            "sdCardCooldownSeconds" -> {
                // Same value row steps as pirRecordTime, for the SD cooldown seconds row.
                if (failed == false) {
                    val item = mSDCardShootingCommand?.getItem(key)
                    val command = item as? SdIntervalCommand
                    if (command != null) {
                        val keyView = command.item
                        val text = keyView?.getTag(R.id.tag_key) as String?
                        val valueView = command.item
                        val value = valueView?.getTag(R.id.tag_value) as String?
                        val itemView = command.item
                        itemView?.setDescText(text)
                        if (value != null) {
                            command.setValue(value)
                        }
                    }
                }
            }
            "sdCardVideoModes" -> {
                // Besides the value row steps, a successful mode change reapplies the SD
                // visibility rules from initData using the new raw value. Example: "eventual" with
                // the SD switch checked shows the switch, record time and seconds rows. Any other
                // value hides all three, whether or not the switch is checked. A null tag_value
                // also counts as not eventual and hides them.
                if (failed == false) {
                    val item = mSDCardShootingCommand?.getItem(key)
                    val setting = item as? ShootIntervalSetting
                    if (setting != null) {
                        val keyView = setting.item
                        val text = keyView?.getTag(R.id.tag_key) as String?
                        val valueView = setting.item
                        val value = valueView?.getTag(R.id.tag_value) as String?
                        val itemView = setting.item
                        itemView?.setDescText(text)
                        if (value != null) {
                            setting.setValue(value)
                        }
                        val areEqual = value == "eventual"
                        val switchItem = mSDCardShootingCommand?.getItem("sdCardCooldownSwitch")
                        var cooldownSwitch: ShootingIntervalSettingItem? =
                            if (switchItem is ShootingIntervalSettingItem) switchItem else null
                        val switchView = cooldownSwitch?.item
                        val checked = if (cooldownSwitch == null || switchView == null || !switchView.isChecked) false else true
                        setSdCardCooldownSecondsVisible(
                            mSDCardShootingCommand,
                            checked && areEqual
                        )
                        setSdCardCooldownSwitchVisible(mSDCardShootingCommand, areEqual)
                        setSdCardPirRecordTimeVisible(mSDCardShootingCommand, areEqual)
                    }
                }
            }
        }
    }

    override fun updateUI() {
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_device_base_info
    }

    override fun getToolBarTitle(): String {
        return getString(R.string.recording_setting)
    }

    override fun initData() {
        this.mShootCommand = ShootingCommandGroup()
        this.mCloudShootCommand = ShootingSettingsGroup()
        this.mSDCardShootingCommand = SettingCommandGroup2()
        // Each of the three lookups takes the first attribute with that name. It yields null when
        // there is none or when the attribute list itself is null.
        val sdVideoModeData =
            DeviceAttributes.INSTANCE.modifiableAttributes?.filter { it.name == "sdCardVideoModes" }
                ?.getOrNull(0)
        val sdCardCooldownSwitchData =
            DeviceAttributes.INSTANCE.modifiableAttributes?.filter { it.name == "sdCardCooldownSwitch" }
                ?.getOrNull(0)
        val sdCardCooldownSecondsData =
            DeviceAttributes.INSTANCE.modifiableAttributes?.filter { it.name == "sdCardCooldownSeconds" }
                ?.getOrNull(0)
        // True when the device reports at least one of the three SD attributes. The flag is passed
        // to both cloud interval rows.
        val isDownload = sdVideoModeData != null || sdCardCooldownSwitchData != null || sdCardCooldownSecondsData != null;
        // Only an sdCardVideoModes attribute can set this. It stays false when the device does not
        // report one, which hides the SD switch, seconds and record time rows below.
        var isEventualMode = false
        // Attributes with other names are ignored. A null list leaves both groups without rows
        // before they are executed.
        DeviceAttributes.INSTANCE.modifiableAttributes?.forEach {
            when (it.name) {
                "pirRecordTime" -> {
                    mCloudShootCommand.setRecordDuration(it)
                }
                "pirCooldownSwitch" -> {
                    mCloudShootCommand.setShootingInterval(it, isDownload)
                }
                "pirCooldownTime" -> {
                    mCloudShootCommand.setIntervalTime(it, isDownload)
                }
                "sdCardVideoModes" -> {
                    mSDCardShootingCommand.setSDCardShootingMode(it);
                    isEventualMode = it.value == "eventual";
                }
                "sdCardCooldownSwitch" -> {
                    mSDCardShootingCommand.setSDCardShootingInterval(it)
                }
                "sdCardCooldownSeconds" -> {
                    mSDCardShootingCommand.setSDCardShootingIntervalTime(it)
                }
                "sdCardPirRecordTime" -> {
                    mSDCardShootingCommand.setRecordDuration(it)
                }
            }
        }
        // Both groups are attached before execute(this), and the visibility rules below run only
        // after it.
        mShootCommand.setCloudShootingCommands(mCloudShootCommand)
        mShootCommand.setSDCardShootingCommands(mSDCardShootingCommand)
        mShootCommand.execute(this)
        val cloudItem = mCloudShootCommand.getItem("pirCooldownSwitch")
        val cloudSwitch = cloudItem as? ShootIntervalSettingItem
        val cloudSwitchView = cloudSwitch?.item

        // The switch counts as on only when its row exists, is a ShootIntervalSettingItem, has a
        // view and that view is checked.
        val isCloudIntervalOn = (cloudSwitch != null && cloudSwitchView != null && cloudSwitchView.isChecked)

        val sdItem = mSDCardShootingCommand.getItem("sdCardCooldownSwitch")
        val sdSwitch = sdItem as? ShootingIntervalSettingItem
        val sdSwitchView = sdSwitch?.item
        val isSdIntervalOn = (sdSwitch != null && sdSwitchView != null && sdSwitchView.isChecked)
        // Example: cloud switch on, SD switch on and mode not eventual. The cloud time row is
        // shown, while the SD seconds, SD switch and SD record time rows are hidden.
        setPirCooldownTimeVisible(mCloudShootCommand, isCloudIntervalOn)
        setSdCardCooldownSecondsVisible(mSDCardShootingCommand, isSdIntervalOn && isEventualMode)
        setSdCardCooldownSwitchVisible(mSDCardShootingCommand, isEventualMode)
        setSdCardPirRecordTimeVisible(mSDCardShootingCommand, isEventualMode)
    }

    fun showChooseRecordDurationDialog(
        modifiable: DeviceAttributesResponse.Modifiable,
        view: SettingItemView?,
        flag: Boolean = false,
    ) {
        // Options listed in disabledOptions are skipped. Display texts and raw strings go into two
        // lists of equal length, so a dialog position indexes both. Example: options 10, 20, 30
        // with 20 disabled give position 0 → "10" and position 1 → "30". A null options list
        // yields an empty dialog.
        val displayValues = mutableListOf<String>()
        val valuesGetter = mutableListOf<String>()
        modifiable.options?.forEach {
            val isDisabled: Boolean =
                modifiable.disabledOptions?.contains(it) ?: false
            if (!isDisabled) {
                displayValues.add(
                    DeviceSettingHelper.getTextByOption(
                        activity,
                        modifiable.name,
                        it.toString()
                    )
                )
                valuesGetter.add(it.toString())
            }
        }
        // Tapping the entry whose text equals the row's tag_key sends nothing, so re-choosing the
        // current option is ignored until clearChoiceTag removes the tag after a failed update.
        CommonBottomDialog.Builder(this)
            .displayedValues(displayValues.toTypedArray())
            .itemClick { position, value ->
                if (value == (view?.getTag(R.id.tag_key))) return@itemClick
                // Both tags are set before the update is sent, so updateAttributeItem can read
                // them back when the SUCCESS state arrives.
                view?.setTag(R.id.tag_key, value)
                view?.setTag(R.id.tag_value, valuesGetter[position])
                deviceConfigViewModel.updateAttributes(
                    modifiable.name,
                    valuesGetter[position]
                )
            }
            .show()
    }

    fun showChooseShootIntervalDialog(
        modifiable: DeviceAttributesResponse.Modifiable,
        view: CommonSettingItemView?,
    ) {
        // Builds the same filtered, index-aligned lists as showChooseRecordDurationDialog.
        val displayValues = mutableListOf<String>()
        val valuesGetter = mutableListOf<String>()
        modifiable.options?.forEach {
            val isDisabled: Boolean =
                modifiable.disabledOptions?.contains(it) ?: false
            if (!isDisabled) {
                displayValues.add(
                    DeviceSettingHelper.getTextByOption(
                        activity,
                        modifiable.name,
                        it.toString()
                    )
                )
                valuesGetter.add(it.toString())
            }
        }
        // The extra line is keyed by the display text of the onChargeContinual option and
        // configured with the device's category. Entries with any other text get no second line.
        val subDisplayValues = HashMap<String, String>().apply {
            put(
                getString(R.string.sdCardVideoModes_options_onChargeContinual),
                GlobalSwap.resConfig(R.string.sdCardVideoModes_options_onChargeContinual_des)
                    .configWith(DeviceUtil.getDeviceCategray(device))
            )
        }
        CommonBottomDialog.Builder(this)
            .displayedValues(displayValues.toTypedArray())
            .subDisplayedValues(subDisplayValues)
            .itemClick { position, value ->
                if (value == (view?.getTag(R.id.tag_key))) return@itemClick
                view?.setTag(R.id.tag_key, value)
                view?.setTag(R.id.tag_value, valuesGetter[position])
                deviceConfigViewModel.updateAttributes(
                    modifiable.name,
                    valuesGetter[position]
                )
            }
            .show()
    }

    override fun addListeners() {
        // Each emission pairs an attribute key with its request state. Only the four states
        // handled below change the screen, and any other state is ignored.
        deviceConfigViewModel.updateAttributesData.observe(this) {
            // a missing state is handled as a failure
            val state = it.second ?: RxViewModel.State.ERROR
            val key = it.first
            when (state) {
                RxViewModel.State.ERROR, RxViewModel.State.NET_ERROR -> {
                    // Both failure states show the same short message before the row's stored
                    // choice is cleared or its switch is reset.
                    Toaster.showShort(R.string.open_fail_retry)
                    updateAttributeItem(key, false, true)
                }
                RxViewModel.State.SUCCESS -> {
                    updateAttributeItem(key, false, false)
                }
                RxViewModel.State.LOADING -> {
                    // Value rows keep their current value until the update succeeds. For
                    // switches this turns on their loading state.
                    updateAttributeItem(key, true, null)
                }
                else -> {
                }
            }
        }
    }
}
