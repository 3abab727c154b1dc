/*
 * Shows and edits a device's floodlight settings: the motion-triggered light switch, its timer,
 * the day/night or always-on mode, and the schedule switch. updateUI reads the cached modifiable
 * attributes from DeviceAttributes, loads each into the motion group or the schedule group, then
 * attaches both groups to the command set and executes it with this activity. Edits go out through
 * deviceConfigViewModel.updateAttributes. The observer in addListeners sends each (attribute name,
 * state) result to updateSettingState, which shows loading, rolls back on failure or refreshes row
 * visibility on success. Row tags hold the pending choice between the request and its result, and
 * onResume re-reads the PIR state.
 */
package com.ai.addxsettings.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.a4x.tracker_core.PageTrackNode
import com.a4x.tracker_core.SpmEventType
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxsettings.R
import com.ai.addxsettings.dialog.CommonBottomDialog
import com.ai.addxsettings.manager.DayNightAutoModeRadio
import com.ai.addxsettings.manager.DeviceSettingHelper
import com.ai.addxsettings.manager.FloodLightCommandSet
import com.ai.addxsettings.manager.FloodLightModeCommand
import com.ai.addxsettings.manager.FloodLightScheduleGroup
import com.ai.addxsettings.manager.FloodLightScheduleItem
import com.ai.addxsettings.manager.FloodLightScheduleItem2
import com.ai.addxsettings.manager.FloodLightSwitchCommand
import com.ai.addxsettings.manager.FloodLightTimerSetting
import com.ai.addxsettings.manager.MotionFloodLightGroup
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.settingcore.model.response.DeviceAttributesResponse
import com.ai.addxsettings.ui.Toaster

class FloodLightSettingActivity : BaseDeviceConfigActivity() {

    /**
     * Copied from the boolean "pirSwitch" attribute in updateUI and onResume; it decides whether
     * the motion switch is enabled, which summary text it shows and what a click on it does.
     */
    var pirSwitchIsOn = false

    /**
     * Later code reads the motion switch as the third element of this group's first command and
     * the timer and mode rows by the keys "motionFloodlightTimer", "auto" and "always".
     */
    val mDeviceFloodLightCommand: FloodLightCommandSet by lazy { FloodLightCommandSet() }
    val mMotionFloodLightCommands: MotionFloodLightGroup by lazy { MotionFloodLightGroup() }
    /**
     * Later code expects the schedule switch at index 0 and the schedule row at index 1; a missing
     * or differently typed entry makes every lookup yield null, so those updates are skipped.
     */
    val mFloodLightScheduleCommands: FloodLightScheduleGroup by lazy { FloodLightScheduleGroup() }

    override fun getToolBarTitle(): String {
        return getString(R.string.device_settings_floodlight_btn)
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_device_base_info
    }

    override fun shouldLoadDeviceAttributeOnCreate(): Boolean {
        return true
    }

    override fun shouldLoadDeviceConfigOnCreate(): Boolean {
        return false
    }

    override fun shouldUpdateUiOnCreate(): Boolean {
        return false
    }

    override fun addListeners() {
        // Each emission pairs an attribute name with a request state; a null state is handled as
        // ERROR, so it shows the retry toast and rolls the row back.
        val updateAttributesData = deviceConfigViewModel.updateAttributesData
        updateAttributesData.observe(this) {
            val attributeName = it.first
            when (it.second ?: RxViewModel.State.ERROR) {
                RxViewModel.State.SUCCESS -> {
                    updateSettingState(attributeName, false, false)
                }
                RxViewModel.State.LOADING -> {
                    updateSettingState(attributeName, true, false)
                }
                RxViewModel.State.ERROR, RxViewModel.State.NET_ERROR -> {
                    Toaster.showShort(R.string.open_fail_retry)
                    updateSettingState(attributeName, false, true)
                }
                else -> {}
            }
        }
    }

    /**
     * 根据标识更新按钮状态
     */
    private fun updateSettingState(
        attributeName: String?,
        loading: Boolean,
        error: Boolean?
    ) {
        // Only the floodlightMode radio rows use this code: 1 while the request runs, 2 once it
        // has finished, whether it succeeded or failed.
        val state = if (loading) 1 else 2
        // Results with no attribute name change nothing.
        if (attributeName.isNullOrEmpty()) return
        when (attributeName) {
            "motionTriggeredFloodlightSwitch" -> {
                val motionSwitchItem = (mMotionFloodLightCommands.getCommands().elementAtOrNull(0)
                    ?.third as? FloodLightSwitchCommand)?.item
                // The switch shows loading state 1 only while the request runs and 0 afterwards.
                motionSwitchItem?.setLoadingState(if (loading) 1 else 0)
                if (!loading) {
                    if (error == true) {
                        // On failure the switch is reset; on success the timer and mode rows are
                        // shown or hidden again from the switch's new state.
                        motionSwitchItem?.reset()
                    } else {
                        updateMotionModeViews()
                    }
                }
            }
            "floodlightScheduleSwitch" -> {
                val firstFloodLightCommand =
                    mFloodLightScheduleCommands.commands.elementAtOrNull(0) as? FloodLightScheduleItem
                firstFloodLightCommand?.item?.setLoadingState(if (loading) 1 else 0)
                if (!loading) {
                    if (error == true) {
                        firstFloodLightCommand?.item?.reset()
                    } else {
                        // On success the schedule row is shown or hidden to match the switch.
                        refreshScheduleVisibility()
                    }
                }
            }
            "floodlightMode" -> {
                val dayNight = mMotionFloodLightCommands.getItem("auto") as? DayNightAutoModeRadio
                val day = mMotionFloodLightCommands.getItem("always") as? FloodLightModeCommand
                val dayNightItem = dayNight?.item
                val dayItem = day?.item
                // A true tag marks the radio the user picked, so only that row's state changes.
                // Example: the user taps "auto", so its tag is true; on success state is 2, auto
                // is checked and always unchecked, and on failure the opposite, which restores the
                // previous choice. The tag is then cleared so later results leave the row alone.
                if (dayNightItem?.tag == true) {
                    dayNightItem.setState(state)
                    if (state == 2) {
                        if (error == true) {
                            dayNightItem.check(false)
                            dayItem?.check(true)
                        } else {
                            dayNightItem.check(true)
                            dayItem?.check(false)
                        }
                        dayNightItem.tag = false
                    }
                }
                // Mirror of the branch above for the "always" row, with its checks swapped on
                // failure.
                if (dayItem?.tag == true) {
                    dayItem.setState(state)
                    if (state == 2) {
                        if (error == true) {
                            dayNightItem?.check(true)
                            dayItem.check(false)
                        } else {
                            dayNightItem?.check(false)
                            dayItem.check(true)
                        }
                        dayItem.tag = false
                    }
                }
            }
            "motionFloodlightTimer" -> {
                // The description is updated only on success. The error path leaves the text
                // unchanged and clears the tag, so the same value can be sent again.
                val timerSetting =
                    mMotionFloodLightCommands.getItem(attributeName) as? FloodLightTimerSetting
                // LOADING also passes error false, but the loading check keeps a half-done request
                // from changing the text.
                if (!loading && error == false) {
                    timerSetting?.item?.apply {
                        // The tag holds the label picked in the dialog, so success shows that
                        // label as the row's description.
                        setDescText(tag as String?)
                    }
                } else if (error == true) {
                    timerSetting?.item?.tag = null
                }
            }
        }
    }

    override fun updateUI() {
        val attributes = DeviceAttributes.INSTANCE.attributes
        // Each "pirSwitch" value must be a Boolean; any other type makes the cast throw.
        attributes?.modifiableAttributes?.forEach {
            when (it.name) {
                "pirSwitch" -> pirSwitchIsOn = it.value as Boolean
                "motionTriggeredFloodlightSwitch" -> {
                    mMotionFloodLightCommands.setMotionFloodLightSwitch(it)
                }
                "floodlightScheduleSwitch" -> {
                    mFloodLightScheduleCommands.setFloodLightScheduleSwitch(it)
                }
                "floodlightMode" -> {
                    // The one floodlightMode attribute feeds both radio rows, keyed "auto" and
                    // "always".
                    mMotionFloodLightCommands.setDayNightMode(it,"auto")
                    mMotionFloodLightCommands.setAllDayMode(it,"always")
                }
                "motionFloodlightTimer" -> {
                    mMotionFloodLightCommands.setMotionFloodLightTimer(it)
                }
            }
        }
        // The loop above fills both groups before they are attached and the set is executed with
        // this activity.
        mDeviceFloodLightCommand.setMotionFloodLightCommands(mMotionFloodLightCommands)
        mDeviceFloodLightCommand.setMFloodLightScheduleCommands(mFloodLightScheduleCommands)
        mDeviceFloodLightCommand.execute(this)

        // Switch enablement, summary and visibility are set after the command set has run, reading
        // the groups' items as they are then.
        setMotionLightSwitchStatus()
        refreshScheduleVisibility()
    }

    private fun setMotionLightSwitchStatus() {
        val item = (mMotionFloodLightCommands.getCommands().elementAtOrNull(0)
            ?.third as? FloodLightSwitchCommand)?.item
        // Clicks on the motion row go to onMotionSwitchClick, which acts only while PIR is off.
        item?.setOnClickListener { view -> onMotionSwitchClick(this, view) }
        val summary: String = activity.getString(
            if (pirSwitchIsOn) R.string.motion_triggered_floodlight_switch_description
            else R.string.floodlight_settings_motion_off_btn
        )
        (mMotionFloodLightCommands.getCommands().elementAtOrNull(0)
            ?.third as? FloodLightSwitchCommand)?.item?.setSwitchEnable(pirSwitchIsOn)
        (mMotionFloodLightCommands.getCommands().elementAtOrNull(0)
            ?.third as? FloodLightSwitchCommand)?.item?.setSubContentText(summary)
        // The motion switch's enablement may have changed, so the timer and mode rows are shown or
        // hidden again.
        updateMotionModeViews()
    }

    private fun refreshScheduleVisibility() {
        // The schedule row is visible only when the schedule switch exists and is checked; if the
        // switch is missing, the row is hidden.
        val scheduleItem =
            (mFloodLightScheduleCommands.commands.elementAtOrNull(1) as? FloodLightScheduleItem2)?.item
        scheduleItem?.let { view ->
            val visible =
                (mFloodLightScheduleCommands.commands.elementAtOrNull(0) as? FloodLightScheduleItem)?.item?.isChecked == true
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private fun updateMotionModeViews() {
        val motionSwitchChecked =
            (mMotionFloodLightCommands.getCommands().elementAtOrNull(0)?.third as? FloodLightSwitchCommand)?.item?.isChecked == true
        val motionSwitchEnabled =
            (mMotionFloodLightCommands.getCommands().elementAtOrNull(0)?.third as? FloodLightSwitchCommand)?.item?.switchItem?.isEnabled == true
        // For example, with PIR off the switch is disabled, so the timer and both mode rows are
        // hidden even if the switch is still checked.
        val visible = motionSwitchChecked && motionSwitchEnabled
        val timerItem = mMotionFloodLightCommands.getItem("motionFloodlightTimer") as? FloodLightTimerSetting
        timerItem?.item?.visibility = if (visible) View.VISIBLE else View.GONE
        val dayNightView = (mMotionFloodLightCommands.getItem("auto") as? DayNightAutoModeRadio)?.itemLayout
        dayNightView?.visibility = if (visible) View.VISIBLE else View.GONE
        val dayView = (mMotionFloodLightCommands.getItem("always") as? FloodLightModeCommand)?.itemLayout
        dayView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showChooseFloodLightDialog(modifiable: DeviceAttributesResponse.Modifiable) {
        // 选择
        val displayedValues = arrayListOf<String>()
        // Labels are added in option order, so the dialog's `which` index also indexes
        // modifiable.options.
        modifiable.options?.forEach {
            displayedValues.add(
                DeviceSettingHelper.getTextByOption(
                    activity, modifiable.name, it.toString()
                )
            )
        }
        CommonBottomDialog.Builder(this)
            .displayedValues(displayedValues.toTypedArray())
            .itemClick { which, value ->
                run {
                    val item =
                        (mMotionFloodLightCommands.getItem(modifiable.name) as? FloodLightTimerSetting)?.item
                    // Picking the label that is already pending or shown does nothing: no request
                    // and no click tracking.
                    if (value == item?.tag) {
                        return@itemClick
                    }
                    val motionFloodlightTimer =
                        (mMotionFloodLightCommands.getItem(modifiable.name) as? FloodLightTimerSetting)
                    // The label is stored before the request so that the success path of
                    // updateSettingState can show it as the description.
                    motionFloodlightTimer?.item?.tag = value
                    // The raw option value at the picked index is sent, not its display label.
                    deviceConfigViewModel.updateAttributes(
                        modifiable.name,
                        modifiable.options?.get(which)
                    )
                    //上报点击点
                    val timerItem =
                        (mMotionFloodLightCommands.getItem(modifiable.name) as? FloodLightTimerSetting)?.item

                    // Click tracking records the chosen option value under "timer".
                    timerItem?.let {
                        Tracker.setTrackNode(
                            timerItem,
                            TrackNode(
                                "spmD" to "floodlight_timer_option",
                                "timer" to modifiable.options?.get(which)
                            )
                        )
                        Tracker.postTrack(timerItem, SpmEventType.CLK)
                    }
                }
            }
            .show()
        //上报曝光点
        val timerItem = (mMotionFloodLightCommands.getItem(modifiable.name) as? FloodLightTimerSetting)?.item
        timerItem?.let {
            Tracker.setTrackNode(
                timerItem,
                TrackNode(
                    "spmD" to "floodlight_timer_option",
                )
            )
            Tracker.postTrack(timerItem, SpmEventType.EXP)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the page-level tracking node before the page-view event is posted.
        Tracker.setTrackNode(
            this,
            PageTrackNode(this, "spmB" to("floodlight_settings"))
        )

        Tracker.postTrack(this, SpmEventType.PV)
    }

    override fun onResume() {
        super.onResume()
        //pirSwitch状态变化时刷新页面
        val newPirSwitch =
            DeviceAttributes.INSTANCE.attributes?.modifiableAttributes?.find {
                it.name == "pirSwitch"
            }?.value
        // The motion row is refreshed only when a cached pirSwitch value exists and differs from
        // the one shown, for example after it was changed on the motion detection screen.
        if (newPirSwitch != null && newPirSwitch != pirSwitchIsOn) {
            pirSwitchIsOn = newPirSwitch as Boolean
            setMotionLightSwitchStatus()
        }
    }

    companion object {
        /**
         * The motion-light row's click: while PIR is off it opens motion detection so PIR can be
         * turned on; with PIR on it does nothing.
         */
        fun onMotionSwitchClick(activity: FloodLightSettingActivity, view: View?) {
            // When PIR is off, view must not be null, since it is force-unwrapped for tracking.
            if (!activity.pirSwitchIsOn) {
                //上报点击motionSwitch埋点
                Tracker.setTrackNode(
                    view!!,
                    TrackNode(
                        "spmD" to "motion_triggered_floodlight_toggle_switch",
                        "pirFloodlightStatus" to "disable",
                    )
                )
                Tracker.postTrack(
                    view,
                    SpmEventType.CLK
                )

                //点击motionSwitch布局，前往MotionDetectionV1Activity，跳转传参：device对象
                val intent = Intent(activity, MotionDetectionV1Activity::class.java)
                // The motion detection screen gets the current device under the "DEVICE_BEAN" key.
                intent.putExtra("DEVICE_BEAN", activity.device)
                activity.startActivity(intent)
            }
        }
    }
}
