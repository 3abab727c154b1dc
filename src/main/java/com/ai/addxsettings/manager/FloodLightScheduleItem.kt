/*
 * Shows the flood light schedule as an on/off switch row and pushes each toggle to the device.
 * loadUI builds the row, seeds it from the Modifiable's Boolean value and keeps it in item; a
 * checked-change listener later calls execute. execute reads the switch state, records a tracking
 * click, then sends the new value to the activity's view model.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import com.a4x.tracker_core.SpmEventType
import com.a4x.tracker_core.Tracker
import com.a4x.tracker_core.TrackNode
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.FloodLightSettingActivity
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class FloodLightScheduleItem(private val modifiable: DeviceAttributesResponse.Modifiable) : ActivityUiHandler {
    /**
     * Null until loadUI has run, so execute does nothing before then.
     */
    var item: CommonSettingItemView? = null
    override fun execute(activity: Activity) {
        item?.let { item ->
            val checked=item.isSwitchCheck
            // The node is set before postTrack so the click event carries the current status; for
            // example, a switch turned on is logged with scheduleStatus "on".
            Tracker.setTrackNode(item, TrackNode(
                "spmD" to "floodlight_schedule_toggle_switch",
                "scheduleStatus" to if (checked) "on" else "off"
            ))
            Tracker.postTrack(item, SpmEventType.CLK)
            (activity as FloodLightSettingActivity).deviceConfigViewModel.updateAttributes(
                modifiable.name,
                checked
            )
        }

    }

    override fun loadUI(activity: Activity, group: View?): View? {
        val switchItem = DeviceSettingViewFactory.getSwitchUI(activity, group)?.apply {
            setContentText(activity.getString(R.string.floodlight_settings_schedule_toggle))
            // The Modifiable's value must be a Boolean, or this cast throws.
            setSwitchCheck(modifiable.value as Boolean)
           setOnCheckedChangeListener(ItemCheckedListener(this@FloodLightScheduleItem,activity,13))
        }
        item = switchItem
        return switchItem
    }


}
