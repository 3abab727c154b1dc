/*
 * Edits a device's floodlight schedule, made of a start time, an end time and a luminance, and
 * sends it as the "floodlightSchedulePlan" attribute. initView parses that attribute from the
 * cached DeviceAttributes, builds the time and luminance command groups, executes them and copies
 * the saved times into the activity's fields. The time pickers and setLuminance change those
 * fields and then call saveSchedule, which sends a one-element JSON list through
 * deviceConfigViewModel. The observer set up in addListeners writes that same JSON back into the
 * cached attribute once the update succeeds, so floodLightSchedule must be set before the request
 * goes out.
 */
package com.ai.addxsettings.ui

import app.util.ToastUtils
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.view.AddxSeekbar
import com.ai.addxsettings.R
import com.ai.addxsettings.dialog.CommonBottomDialog
import com.ai.addxsettings.manager.FloodLightEndTimeSetting
import com.ai.addxsettings.manager.FloodLightScheduleCommandSet
import com.ai.addxsettings.manager.FloodLightStartTimeSetting
import com.ai.addxsettings.manager.FloodLightTimeGroup
import com.ai.addxsettings.manager.LuminanceSettingGroup
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.view.picker.PickerView
import com.ai.addxsettings.view.picker.WheelView
import com.belvovia.common.utils.JsonUtils
import com.google.gson.reflect.TypeToken
import java.io.Serializable

class FloodLightScheduleActivity : BaseDeviceConfigActivity() {

    override fun getLayoutId2(): Int = R.layout.activity_device_base_info

    override fun getToolBarTitle(): String = getString(R.string.floodlight_settings_schedule_setting_btn)

    /**
     * These are created in initView, and refreshTimeTexts reads the time group, so no time text
     * can be refreshed before initView has run.
     */
    lateinit var mDeviceFloodLightScheduleCommand: FloodLightScheduleCommandSet
    lateinit var mFloodLightScheduleLuminanceCommands: LuminanceSettingGroup
    lateinit var mFloodLightScheduleTimeCommands: FloodLightTimeGroup

    /**
     * This is the shape of one element of the JSON array stored under "floodlightSchedulePlan".
     * Its defaults are 20:00 to 06:00 at luminance 30.
     */
    class FloodLightSchedule : Serializable {
        var startHour = 20
        var startMinute = 0
        var endHour = 6
        var endMinute = 0
        var luminance = 30
    }

    /**
     * These are the working values edited by the pickers. Their defaults match FloodLightSchedule.
     */
    var startHour: Int = 20
    var startMinute: Int = 0

    var endHour: Int = 6
    var endMinute: Int = 0

    private var luminance: Int = 30

    /**
     * This holds the last schedule sent. syncScheduleAttribute reads it to update the cached
     * attribute after a successful update.
     */
    var floodLightSchedule:FloodLightSchedule? = null

    /**
     * Builds a new snapshot instead of changing the stored one, and keeps it before the request so
     * the success callback writes exactly what was sent. The snapshot is wrapped in a list because
     * the attribute holds a JSON array.
     */
    private fun saveSchedule(){
        val schedule = FloodLightSchedule()
        schedule.startHour = startHour
        schedule.startMinute = startMinute
        schedule.endHour = endHour
        schedule.endMinute = endMinute
        schedule.luminance = luminance
        this.floodLightSchedule = schedule
        deviceConfigViewModel.updateAttributes("floodlightSchedulePlan", JsonUtils.toJson(mutableListOf(schedule)))
    }

    override fun addListeners() {
        // Each emission pairs an attribute key with a request state. A null state is treated as
        // ERROR, so it shows the retry toast.
        deviceConfigViewModel.updateAttributesData.observe(this) { pair ->
            val state = pair.second ?: RxViewModel.State.ERROR
            val key = pair.first
            when (state) {
                RxViewModel.State.SUCCESS -> {
                    syncScheduleAttribute(key, false, false)
                }
                RxViewModel.State.ERROR, RxViewModel.State.NET_ERROR -> {
                    Toaster.showShort(R.string.open_fail_retry)
                    syncScheduleAttribute(key, false, true)
                }
                RxViewModel.State.LOADING -> {
                    syncScheduleAttribute(key, true, false)
                }

                else -> {}
            }
        }
    }

    /**
     * Writes to the local cache only for this attribute, and only once a request has finished
     * without error. Loading and failed updates leave the cache unchanged.
     */
    private fun syncScheduleAttribute(key:String?,
                                      isLoading:Boolean,
                                      isError:Boolean?){
        if (key != "floodlightSchedulePlan" || isLoading || isError == true) {
            return
        }
        val item = floodLightSchedule
        // first picks the first modifiable attribute whose name matches. When attributes or
        // modifiableAttributes is null, nothing is written.
        val modifiable =
            DeviceAttributes.INSTANCE.attributes?.modifiableAttributes?.first {
                it.name == "floodlightSchedulePlan"
            }
        modifiable?.value = JsonUtils.toJson(mutableListOf(item))
    }

    /**
     * The order matters. The groups are created, filled from the saved attribute, attached and
     * executed, and only then does refreshTimeTexts read the time group's commands at index 0 and
     * 1.
     */
    override fun initView() {
        mDeviceFloodLightScheduleCommand = FloodLightScheduleCommandSet()
        mFloodLightScheduleLuminanceCommands = LuminanceSettingGroup()
        mFloodLightScheduleTimeCommands = FloodLightTimeGroup()

        var item: FloodLightSchedule? = null
        DeviceAttributes.INSTANCE.attributes?.modifiableAttributes?.let {
            it.forEach { modifiable ->
                if (modifiable.name == "floodlightSchedulePlan") {
                    // When the value is null, parsedList stays null, item stays null and the
                    // luminance falls back to 30.
                    val parsedList = modifiable.value?.let {
                        val listType = object : TypeToken<List<FloodLightSchedule>>() {}.type
                        JsonUtils.fromJson<List<FloodLightSchedule>>(modifiable.value.toString(), listType)
                    }
                    // Only the first schedule in the saved list is used.
                    item = parsedList?.get(0)
                    mFloodLightScheduleTimeCommands.setFloodLightStartTimeSetting()
                    mFloodLightScheduleTimeCommands.setFloodLightEndTimeSetting()
                    // The luminance range falls back to 0..100 when the device reports none.
                    mFloodLightScheduleLuminanceCommands.setLuminanceCommand(
                        device.deviceSupport?.floodlightLuminanceRange?.min ?: 0,
                        device.deviceSupport?.floodlightLuminanceRange?.max ?: 100,
                        item?.luminance ?: 30
                    )
                }
            }
        }
        mDeviceFloodLightScheduleCommand.setFloodLightScheduleTimeCommands(mFloodLightScheduleTimeCommands)
        mDeviceFloodLightScheduleCommand.setFloodLightScheduleLuminanceCommands(mFloodLightScheduleLuminanceCommands)
        mDeviceFloodLightScheduleCommand.execute(this)

        // Without a saved schedule the fields keep their defaults, so the texts show 20:00 and
        // next day 06:00.
        item?.let { schedule ->
            startHour = schedule.startHour
            endHour = schedule.endHour
            startMinute = schedule.startMinute
            endMinute = schedule.endMinute
        }
        refreshTimeTexts()
    }

    override fun updateUI() {
    }

    /**
     * Uses the small icon up to half of max, with integer division. With max 100, progress 50
     * gives the small icon and 51 gives the large one.
     */
    fun setFloodLightIcon(seekbar: AddxSeekbar?, progress: Int, max: Int) {
        seekbar?.run {
            if (progress <= max / 2) {
                setLeftIcon(R.mipmap.setting_flood_light_small)
            } else {
                setLeftIcon(R.mipmap.setting_flood_light)
            }
        }
    }

    /**
     * Fills the start row with HH:mm and the end row with HH:mm, adding a next-day label when the
     * end is not after the start. For example, 20:00 to 06:00 gets the label while 06:00 to 20:00
     * does not.
     */
    private fun refreshTimeTexts() {
        (mFloodLightScheduleTimeCommands.commands.elementAtOrNull(0) as? FloodLightStartTimeSetting)?.item?.setDescText(calTimeText(startHour) + ":" + calTimeText(startMinute))
        // An end time not after the start time falls on the next day
        if (startHour > endHour || (startHour == endHour && startMinute >= endMinute)) {
            (mFloodLightScheduleTimeCommands.commands.elementAtOrNull(1) as? FloodLightEndTimeSetting)?.item?.setDescText(
                getString(R.string.floodlight_schedule_next_time_text)
                        + "\n"
                        + calTimeText(endHour) + ":" + calTimeText(endMinute)
            )
        } else {
            (mFloodLightScheduleTimeCommands.commands.elementAtOrNull(1) as? FloodLightEndTimeSetting)?.item?.setDescText(
                calTimeText(
                    endHour
                ) + ":" + calTimeText(endMinute)
            )
        }
    }

    /**
     * Runs after a confirmed picker change. It refreshes the texts, then sends the new schedule.
     */
    fun setHourMinuteText(isStart: Boolean) {
        refreshTimeTexts()
        saveSchedule()
    }

    /**
     * Pads to two digits, so 7 becomes "07" and 23 stays "23".
     */
    fun calTimeText(timeInt: Int): String {
        return String.format("%02d", timeInt)
    }

    /**
     * Refuses a luminance change while start and end are equal, and leaves the stored luminance
     * unchanged.
     */
    fun setLuminance(luminance: Int) {
        if (startHour == endHour && startMinute == endMinute) {
            Toaster.showShort(R.string.floodlight_schedule_start_end_time_same_toast)
            return
        }
        this.luminance = luminance
        saveSchedule()
    }

    /**
     * Opens an hour and minute wheel preset to the current start or end time.
     */
    fun showTimeDialog(isStart: Boolean) {
        var firstIndex: Int
        var secondIndex: Int

        if (isStart) {
            firstIndex = startHour
            secondIndex = startMinute
        } else {
            firstIndex = endHour
            secondIndex = endMinute
        }

        // The lists start at 0, so a position equals the hour or minute. That lets the current
        // values serve as initial indexes and the confirmed positions serve as values.
        val listOneData: MutableList<String> = ArrayList()
        for (i in 0..23) {
            listOneData.add(calTimeText(i))
        }

        val listTwoData: MutableList<String> = ArrayList()
        for (i in 0..59) {
            listTwoData.add(calTimeText(i))
        }
        val pickerView = PickerView<String>(this)
        pickerView.setFirstList(listOneData, firstIndex)
        val wl1 = pickerView.findViewById<WheelView>(R.id.first)
        // Cyclic wheels wrap around, so 23 is followed by 00 and 59 by 00.
        wl1?.isCyclic = true
        val wl2 = pickerView.findViewById<WheelView>(R.id.second)
        wl2?.isCyclic = true
        pickerView.setSecondList(listTwoData, secondIndex)
        pickerView.setTitle(if (isStart) R.string.sleep_start_time else R.string.sleep_end_time)
        val dialog = CommonBottomDialog.Builder(this).contentView(pickerView).show()
        pickerView.setConfirmListener(object : PickerView.Listener {
            override fun onFirstListSelectedListener(position: Int) {

            }

            // A choice equal to the other end of the range is refused with a toast. The dialog
            // still closes and no field changes.
            override fun onConfirmClick(first: Int?, second: Int?) {
                if (first != null && second != null) {
                    if (isStart) {
                        if (first == endHour && second == endMinute) {
                            Toaster.showShort(R.string.floodlight_schedule_start_end_time_same_toast)
                            dialog.dismiss()
                            return
                        }
                        startHour = first
                        startMinute = second
                    } else {
                        if (startHour == first && startMinute == second) {
                            Toaster.showShort(R.string.floodlight_schedule_start_end_time_same_toast)
                            dialog.dismiss()
                            return
                        }
                        endHour = first
                        endMinute = second
                    }
                    // Only choices that pass the equality check reach the refresh and the save.
                    setHourMinuteText(isStart)
                }
                dialog.dismiss()

            }

            override fun onCancelClick() {
                dialog.dismiss()
            }
        })
    }


}
