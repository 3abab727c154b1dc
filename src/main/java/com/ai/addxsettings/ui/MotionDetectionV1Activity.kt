/*
 * Builds the motion detection settings screen from the device's modifiable attributes. It sorts
 * each attribute into one of four setting groups and hands them to a command queue that renders
 * them. initData must run first, because it creates the lateinit groups that the listeners,
 * updateUI and the dialogs read. The dialogs send the chosen values through
 * deviceConfigViewModel.updateAttributes. The loading, error and success states that come back are
 * routed by attribute name through updateItemState to the matching item.
 */
package com.ai.addxsettings.ui

import android.view.View
import com.ai.addxbase.DeviceUtil
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.RxViewModel.State
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxsettings.R
import com.ai.addxsettings.dialog.CommonBottomDialog
import com.ai.addxsettings.manager.AutoSleepSwitchItem
import com.ai.addxsettings.manager.DeviceSettingHelper
import com.ai.addxsettings.manager.MotionDetectionCommand
import com.ai.addxsettings.manager.MotionDetectionCommand2
import com.ai.addxsettings.manager.MotionDetectionCommandGroup
import com.ai.addxsettings.manager.MotionDetectionGroup
import com.ai.addxsettings.manager.MotionPreferenceGroup
import com.ai.addxsettings.manager.MotionTrackingSwitchItem
import com.ai.addxsettings.manager.ModifiableSettingItem
import com.ai.addxsettings.manager.SettingCommandQueue
import com.ai.addxsettings.manager.SettingItemGroup
import com.ai.addxsettings.manager.SleepModeCommand
import com.ai.addxsettings.manager.SleepTimeCommand
import com.ai.addxsettings.manager.TrackingModeItem
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.settingcore.model.response.DeviceAttributesResponse
import com.blankj.rxbus.RxBus

/**
 * 移动侦测
 */
class MotionDetectionV1Activity : BaseDeviceConfigActivity() {


    /**
     * Queue that holds all four groups; it is created and executed in initData, so none of these
     * lateinit fields may be read before that.
     */
    lateinit var mMotion: SettingCommandQueue
    lateinit var mDetectionSwitch: MotionDetectionGroup
    lateinit var mPreference: MotionPreferenceGroup
    lateinit var mDetection: MotionDetectionCommandGroup
    lateinit var mTimed: SettingItemGroup
    /**
     * Six attribute names all map to one shoot settings entry, and this flag keeps that entry from
     * being added more than once.
     */
    var mIsHaveShootSettings = false

    companion object {
        const val defaultIndex = 0
    }

    override fun getLayoutId2() = R.layout.activity_device_base_info

    override fun getToolBarTitle() = getString(R.string.motion_detection)

    override fun initData() {
        mMotion = SettingCommandQueue()
        mDetectionSwitch = MotionDetectionGroup()
        mPreference = MotionPreferenceGroup()
        mDetection = MotionDetectionCommandGroup()
        mTimed = SettingItemGroup()
        // If modifiableAttributes is null, every group stays empty but the queue still executes;
        // attribute names not listed below are ignored.
        DeviceAttributes.INSTANCE.modifiableAttributes?.forEach {
            when (it.name) {
                "pirSensitivity" -> {
                    mDetection.setDetectionSensitivity(it)
                }

                "pirSwitch" -> {
                    mDetectionSwitch.setMotionDetection(it)
                }

                "pirAi" -> {
                    mPreference.setMotionPreference(it)
                }

                "motionTrackingSwitch" -> {
                    mDetection.setMotionTrackSwitch(it)
                }

                "timedDormancySwitch" -> {
                    // These three calls run only when a timedDormancySwitch attribute exists.
                    // updateItemState and updateUI expect the resulting commands at positions 0, 1
                    // and 2 of mTimed.commands.
                    mTimed.setDormancySwitch()
                    mTimed.setTimedDormancySwitch(it)
                    mTimed.setDormancyTime()
                }

                "pirRecordTime",
                "pirCooldownTime",
                "pirCooldownSwitch",
                "sdCardVideoModes",
                "sdCardCooldownSwitch",
                "sdCardCooldownSeconds" -> {
                    // Disabled attributes are skipped, and the first enabled one adds the entry.
                    // Example: pirRecordTime is disabled and pirCooldownTime is enabled, so the
                    // entry is added at pirCooldownTime and the later names change nothing.
                    if (!it.disabled && !mIsHaveShootSettings) {
                        mIsHaveShootSettings = true
                        mDetection.setShootSettings("setShootSettings")
                    }
                }

            }
        }
        // Groups are attached only after the loop has filled them, and execute must come after all
        // four are attached.
        mMotion.setMotionDetectionSwitchCommands(mDetectionSwitch)
        mMotion.setPreferenceCommands(mPreference)
        mMotion.setMotionDetectionCommands(mDetection)
        mMotion.setTimedDormancyCommands(mTimed)
        mMotion.execute(this)
        // Sets the initial visibility of the sleep time row from the auto-sleep switch's state
        // right after the items are built.
        updateUI()
        deviceConfigViewModel.detailSettingData
    }

    override fun initListener() {
        // Each event pairs an attribute name with a request state; a missing state is treated as
        // an error.
        deviceConfigViewModel.updateAttributesData.observe(this) {
            val state = it.second ?: State.ERROR
            val key = it.first
            when (state) {
                State.LOADING -> updateItemState(key, true, false)
                State.ERROR,
                State.NET_ERROR -> {
                    Toaster.showShort(R.string.open_fail_retry)
                    updateItemState(key, false, true)
                }

                State.SUCCESS -> updateItemState(key, false, false)
            }
        }
        // Separate stream for sleep mode requests. On success it also posts REFRESH_DEVICE_LIST on
        // RxBus for other subscribers; a null state matches no branch and is ignored.
        deviceConfigViewModel.sleepMainLiveData.observe(this) {
            when (it.second) {
                //成功
                State.SUCCESS -> {
                    updateItemState(it.first, false, false)
                    RxBus.getDefault().post("REFRESH_DEVICE_LIST")
                }
                //加载
                State.LOADING -> updateItemState(it.first, true, false)
                //失败
                State.ERROR,
                State.NET_ERROR -> {
                    updateItemState(it.first, false, true)
                    Toaster.showShort(R.string.open_fail_retry)
                }
            }
        }
    }

    /**
     * 根据请求状态刷新对应设置项
     */
    private fun updateItemState(key: String?, isLoading: Boolean, isError: Boolean?) {
        // Events without an attribute name cannot be matched to an item and are dropped.
        if (key == null) return
        when (key) {
            "KEY_SLEEP_STATE_SWITCH" -> {
                (mTimed.commands.elementAtOrNull(0) as? SleepModeCommand)?.item?.setLoadingState(
                    if (isLoading) {
                        1
                    } else {
                        0
                    }
                )
                // reset runs only for a finished, failed request; a successful one leaves the item
                // as the user set it.
                if (!isLoading && isError == true) {
                    (mTimed.commands.elementAtOrNull(0) as? SleepModeCommand)?.item?.reset()
                }
            }

            "timedDormancySwitch" -> {
                (mTimed.commands.elementAtOrNull(1) as? AutoSleepSwitchItem)?.item?.setLoadingState(
                    if (isLoading) {
                        1
                    } else {
                        0
                    }
                )
                // On success, updateUI shows or hides the sleep time row to follow the switch's
                // new state.
                if (!isLoading) {
                    if (isError == true) {
                        (mTimed.commands.elementAtOrNull(1) as? AutoSleepSwitchItem)?.item?.reset()
                    } else {
                        updateUI()
                    }
                }
            }

            "motionTrackingSwitch" -> {
                (mDetection.getItem(key) as? MotionTrackingSwitchItem)?.getItem()?.setLoadingState(
                    if (isLoading) {
                        1
                    } else {
                        0
                    }
                )
                if (!isLoading) {
                    if (isError == true) {
                        (mDetection.getItem(key) as? MotionTrackingSwitchItem)?.getItem()?.reset()
                    } else {
                        updateUI()
                    }
                }
            }

            "pirSwitch" -> {
                (mDetectionSwitch.getItem(key) as? MotionDetectionCommand2)?.item?.setLoadingState(
                    if (isLoading) {
                        1
                    } else {
                        0
                    }
                )
                if (!isLoading) {
                    if (isError == true) {
                        (mDetectionSwitch.getItem(key) as? MotionDetectionCommand2)?.item?.reset()
                    } else {
                        updateUI()
                        // After a successful pirSwitch change, the cached attribute value is
                        // overwritten with the switch's checked state. If the item cannot be
                        // found, the value becomes null.
                        DeviceAttributes.INSTANCE.modifiableAttributes?.find {
                            it.name == key
                        }?.let {
                            it.value =
                                (mDetectionSwitch.getItem(key) as? MotionDetectionCommand2)?.item?.isChecked()
                        }
                    }
                }
            }

            "pirSensitivity" -> {
                // The item's tag holds the pending choice written by showChooseSensitivityDialog.
                // Success copies it into the visible descText, and failure copies descText back
                // into tag, so the next pick is compared against the shown value. Loading events
                // change nothing here.
                if (!isLoading && isError == false) {
                    (mDetection.getItem(key) as? ModifiableSettingItem)?.item?.apply {
                        descText = tag as String?
                    }
                } else if (isError == true) {
                    (mDetection.getItem(key) as? ModifiableSettingItem)?.item?.apply {
                        tag = descText
                    }
                }
            }

            "pirAi" -> {
                (mPreference.getItem(key) as? MotionDetectionCommand)?.mItem?.setState(
                    if (isLoading) {
                        1
                    } else {
                        0
                    }
                )
                if (!isLoading) {
                    (mPreference.getItem(key) as? MotionDetectionCommand)?.mItem?.setState(2)
                    if (isError == false) {
                        (mPreference.getItem(key) as? MotionDetectionCommand)?.mItem?.toggle()
                    }
                }
            }
        }
    }

    override fun updateUI() {
        mDetection
        // With no item at position 1, or one of another type, isChecked is false.
        val isChecked = if (mTimed.commands.elementAtOrNull(1) is AutoSleepSwitchItem) {
            (mTimed.commands.elementAtOrNull(1) as? AutoSleepSwitchItem)?.item?.isChecked()
                ?: false
        } else {
            false
        }

        (mTimed.commands.elementAtOrNull(2) as? SleepTimeCommand)?.item?.visibility =
            if (isChecked) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * 显示关闭侦测确认对话框
     */
    fun showTurnOffDetectionDialog(modifiable: DeviceAttributesResponse.Modifiable, value: Boolean) {
        // Turning detection on sends the update straight away; only turning it off asks for
        // confirmation first.
        if (value) {
            (getActivity() as MotionDetectionV1Activity).deviceConfigViewModel.updateAttributes(
                modifiable.name,
                value
            )
            return
        }
        val dialog = CommonCornerDialog(getActivity())
        // The dialog can only be closed by its buttons, so the user must choose Yes or No.
        dialog.setCanceledOnTouchOutside(false)
        // The message is a string resource filled in with the device category derived from the
        // cached model category.
        dialog.setTitleText(R.string.sure_to_turn_off_detection).setMessage(
            GlobalSwap.resConfig(R.string.camera_will_not_record)
                .configWith(
                    DeviceUtil.getDeviceCategray(DeviceAttributes.INSTANCE.modelCategory)
                )
        )
            .setLeftText(R.string.no)
            .setRightText(R.string.yes)
            .setLeftClickListener { dialog.dismiss() }
            .setRightClickListener {
                (getActivity() as? MotionDetectionV1Activity)?.deviceConfigViewModel?.updateAttributes(
                    modifiable.name,
                    value
                )
                dialog.dismiss()
            }

        dialog.show()
    }

    fun showChooseSensitivityDialog(modifiable: DeviceAttributesResponse.Modifiable) {
        val mList = ArrayList<String>()
        // Labels are built in the same order as options, so the clicked index maps back to
        // options[which]. Null options give an empty list.
        modifiable.options?.forEach { option ->
            mList.add(
                DeviceSettingHelper.getTextByOption(
                    getActivity(),
                    modifiable.name,
                    option.toString()
                )
            )
        }
        CommonBottomDialog.Builder(this)
            .displayedValues(mList.toTypedArray())
            .itemClick(object : CommonBottomDialog.ItemClickListener {
                override fun onItemClick(which: Int, value: String) {
                    // Picking the label already stored in tag sends no request.
                    if (value == (mDetection.getItem(modifiable.name) as? ModifiableSettingItem)?.item?.tag) {
                        return
                    }
                    (mDetection.getItem(modifiable.name) as? ModifiableSettingItem)?.item?.tag = value
                    deviceConfigViewModel.updateAttributes(
                        modifiable.name,
                        modifiable.options?.get(
                            which
                        )
                    )
                }
            }).show()
    }

    /**
     * 底部弹出对话框
     */
    fun showChooseSportTrackModeDialog(modifiable: DeviceAttributesResponse.Modifiable) {
        // Two fixed labels; the clicked index, 0 or 1, is the value sent to the device.
        CommonBottomDialog.Builder(this)
            .displayedValues(
                arrayOf(
                    getString(R.string.action_tracking),
                    getString(R.string.human_tracking)
                )
            )
            .itemClick(object : CommonBottomDialog.ItemClickListener {
                override fun onItemClick(which: Int, value: String) {
                    // Re-selecting the label already held in the item's tag is ignored.
                    if (value == (mDetection.getItem(modifiable.name) as? TrackingModeItem)?.getItem()?.tag) {
                        return
                    }
                    (mDetection.getItem(modifiable.name) as? TrackingModeItem)?.getItem()?.tag = value
                    // Sends the index, not the label, while the label is kept in tag for the next
                    // comparison.
                    deviceConfigViewModel.updateAttributes(modifiable.name, which)
                }
            }).show()
    }

}
