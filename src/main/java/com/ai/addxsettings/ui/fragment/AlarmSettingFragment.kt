/*
 * Builds the alarm settings screen for one device. On view creation it sorts the device's
 * modifiable attributes by name into alarm, dismantle and flash lamp groups, attaches them to one
 * SettingCommandGroup and executes that group against the host activity. Changes go out through
 * DeviceConfigViewModel.updateAttributes, and its updateAttributesData stream reports back a key
 * and state pair. applyLoadingState finds the affected row by a fixed position in each group's
 * commands. Between the duration dialog and the success callback, the duration row's tag holds the
 * label of the pending choice.
 */
package com.ai.addxsettings.ui.fragment

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.mvvm.SwipeDismissFragment
import com.ai.addxsettings.R
import com.ai.addxsettings.dialog.CommonBottomDialog
import com.ai.addxsettings.manager.AlarmDurationItem
import com.ai.addxsettings.manager.AlarmSettingsGroup
import com.ai.addxsettings.manager.AlarmSwitchCommand
import com.ai.addxsettings.manager.AlarmSwitchItem
import com.ai.addxsettings.manager.DeviceSettingHelper
import com.ai.addxsettings.manager.DismantleCommandGroup
import com.ai.addxsettings.manager.FlashLampSettingGroup
import com.ai.addxsettings.manager.FlashLampSwitchSetting
import com.ai.addxsettings.manager.SettingCommandGroup
import com.ai.addxsettings.ui.DeviceSettingActivity
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.viewmodel.DeviceConfigViewModel
import com.ai.settingcore.model.response.DeviceAttributesResponse
import com.belvovia.common.utils.ViewModelUtils
import com.base.resmodule.view.MyToolBar
import utils.ToastUtils

class AlarmSettingFragment : SwipeDismissFragment() {
    lateinit var mDeviceConfigViewModel: DeviceConfigViewModel
    lateinit var mDoorbellDismantleCommand: SettingCommandGroup
    lateinit var mAlarmCommands: AlarmSettingsGroup
    lateinit var mDismantleCommands: DismantleCommandGroup
    lateinit var mFlashLampCommands: FlashLampSettingGroup
    /**
     * Assigned only in onViewCreated when activity is non-null, so calling
     * showChooseAlarmDurationDialog before then throws UninitializedPropertyAccessException.
     */
    lateinit var mActivity: Activity

    override fun getLayoutId(): Int = R.layout.activity_device_base_info

    override fun onBackPressed(): Boolean {
        (activity as DeviceSettingActivity).refreshing()
        return super.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDeviceConfigViewModel = ViewModelUtils.get(DeviceConfigViewModel::class.java, this)
        val mTvTitle: MyToolBar = view.findViewById(R.id.my_tool_bar)
        mTvTitle.setTitle(R.string.alarm_setting)
            .setOnLeftClickListener { _: View? ->
                requireActivity().supportFinishAfterTransition()
            }
            .setLeftDrawable(R.mipmap.ic_arrow_black)
            .setBackgroundColor(Color.WHITE)
        mDoorbellDismantleCommand = SettingCommandGroup()
        mAlarmCommands = AlarmSettingsGroup()
        mDismantleCommands = DismantleCommandGroup()
        mFlashLampCommands = FlashLampSettingGroup()
        // If attributes or their modifiable list is null, the loop is skipped and every group
        // stays empty. Names not matched below are ignored.
        DeviceAttributes.INSTANCE.attributes?.modifiableAttributes?.forEach { modifiable ->
            when (modifiable.name) {
                "motionAlertSwitch" -> {
                    mAlarmCommands.setAlarmSwitch(modifiable)
                }

                "alarmDuration" -> {
                    mAlarmCommands.setAlarmDuration(modifiable)
                }

                "antiDisassemblyAlarmSwitch" -> {
                    mDismantleCommands.setDismantleSwitch(modifiable)
                }

                "alarmFlashLightSwitch" -> {
                    mFlashLampCommands.setFlashLampSwitch(modifiable)
                }

                else -> {}
            }
            // These setters run inside the loop, once per attribute, and re-attach the same three
            // group objects each time. With no attributes they never run, so execute below gets a
            // group on which none of them was called.
            mDoorbellDismantleCommand.setAlarmCommands(mAlarmCommands)
            mDoorbellDismantleCommand.setDismantleCommands(mDismantleCommands)
            mDoorbellDismantleCommand.setFlashLampCommands(mFlashLampCommands)
        }

        activity?.let {
            mDoorbellDismantleCommand.execute(it)
            mActivity = it
        }

        mDeviceConfigViewModel.updateAttributesData.observe(
            viewLifecycleOwner
        ) { pair ->
            val key = pair.first
            // A null state is treated as ERROR, so the failure toast is shown and the row is
            // rolled back.
            when (pair.second ?: RxViewModel.State.ERROR) {
                RxViewModel.State.ERROR, RxViewModel.State.NET_ERROR -> {
                    ToastUtils.showShort(R.string.open_fail_retry)
                    applyLoadingState(key, false, true)
                }

                RxViewModel.State.LOADING -> {
                    applyLoadingState(key, true, false)
                }

                RxViewModel.State.SUCCESS -> {
                    applyLoadingState(key, false, false)
                }

                else -> {}
            }
        }

        // Runs once after setup so the duration row starts hidden when the motion switch is off.
        // After that it runs again only after a successful motion switch update.
        updateAlarmVisibility()
    }

    // The duration row (index 1) is shown only while the motion alert switch (index 0) is on.
    private fun updateAlarmVisibility() {
        // Relies on the motion switch being at position 0 and the duration row at position 1. If
        // the motion item is missing or fails the cast, the duration row is hidden.
        val duration = mAlarmCommands.commands.elementAtOrNull(1) as? AlarmDurationItem
        val timeView = duration?.item
        timeView?.let {
            val motion = mAlarmCommands.commands.elementAtOrNull(0) as? AlarmSwitchItem
            val motionView = motion?.item
            it.visibility = if (motion != null && motionView != null && motionView.isChecked) View.VISIBLE else View.GONE
        }
    }

    /**
     * Only isError == true triggers a rollback. LOADING passes (true, false), so the row gets
     * loading state 1, and every other state sets 0.
     */
    private fun applyLoadingState(key: String?, isLoading: Boolean, isError: Boolean?) {
        when (key) {
            "motionAlertSwitch" -> {
                val motion = mAlarmCommands.commands.elementAtOrNull(0) as? AlarmSwitchItem
                val motionView = motion?.item
                motionView?.setLoadingState(if (isLoading) 1 else 0)
                if (!isLoading) {
                    if (isError == true) {
                        // On failure the switch view is reset and visibility is left as it was. On
                        // success the duration row follows the new switch value.
                        motion?.item?.reset()
                    } else {
                        updateAlarmVisibility()
                    }
                }
            }

            "alarmDuration" -> {
                // For LOADING, isLoading is true and isError is false, so neither branch below
                // runs and the row is untouched.
                val duration = mAlarmCommands.commands.elementAtOrNull(1) as? AlarmDurationItem
                if (!isLoading && isError == false) {
                    // The description changes only on success. On failure the tag is cleared so
                    // the same choice can be sent again.
                    duration?.item?.let { it.setDescText(it.tag as String?) }
                } else if (isError == true) {
                    duration?.item?.tag = null
                }
            }

            "antiDisassemblyAlarmSwitch" -> {
                // The dismantle and flash lamp switches only toggle the loading indicator and
                // reset on error. Success needs no further change here.
                val dismantle = mDismantleCommands.commands.elementAtOrNull(0) as? AlarmSwitchCommand
                val dismantleView = dismantle?.item
                dismantleView?.setLoadingState(if (isLoading) 1 else 0)
                if (!isLoading && isError == true) {
                    dismantle?.item?.reset()
                }
            }


            "alarmFlashLightSwitch" -> {
                val flashLamp = mFlashLampCommands.commands.elementAtOrNull(0) as? FlashLampSwitchSetting
                val flashLampView = flashLamp?.item
                flashLampView?.setLoadingState(if (isLoading) 1 else 0)
                if (!isLoading && isError == true) {
                    flashLamp?.item?.reset()
                }
            }
        }
    }

    fun showChooseAlarmDurationDialog(modifiable: DeviceAttributesResponse.Modifiable) {
        // Labels are added in option order, so the dialog index which maps straight back to
        // modifiable.options. If options is null, the dialog is empty.
        val values: MutableList<String> = mutableListOf()
        modifiable.options?.forEach {
            values.add(
                DeviceSettingHelper.getTextByOption(
                    mActivity,
                    modifiable.name,
                    it.toString()
                )
            )
        }

        CommonBottomDialog.Builder(mActivity)
            .displayedValues(values.toTypedArray())
            .itemClick(object : CommonBottomDialog.ItemClickListener {
                override fun onItemClick(which: Int, text: String) {
                    // The tag holds the label last sent. For example, choosing label A twice sends
                    // one request only, until an error clears the tag.
                    if (text == mAlarmCommands.commands.elementAtOrNull(1)
                            ?.let { it as? AlarmDurationItem }?.item?.tag
                    ) {
                        return
                    }

                    // The tag is set before the request so the success path in applyLoadingState
                    // can copy it into the row's description.
                    mAlarmCommands.commands.elementAtOrNull(1)?.let{ it as? AlarmDurationItem }?.item?.tag = text

                    mDeviceConfigViewModel.updateAttributes(
                        modifiable.name,
                        modifiable.options?.get(which)
                    )
                }
            }).show()
    }

    companion object {
        const val defaultIndex = 0
    }
}
