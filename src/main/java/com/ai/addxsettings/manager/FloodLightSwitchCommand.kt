/*
 * Shows the motion-triggered floodlight on/off switch for one device attribute and sends each
 * toggle to the view model. loadUI builds and fills the row and keeps it in item. Every later
 * switch change calls execute, which posts a click tracking event carrying the new state and then
 * passes the attribute name and state to updateAttributes.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import com.a4x.tracker_core.SpmEventType
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker
import com.ai.a4xstandarddesign.SettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.FloodLightSettingActivity
import com.ai.addxsettings.utils.getSwitchWithDesUI
import com.ai.settingcore.model.response.DeviceAttributesResponse

class FloodLightSwitchCommand(private val modifiable: DeviceAttributesResponse.Modifiable) : ActivityUiHandler {

    /**
     * Set only by loadUI; while it is null, execute does nothing.
     */
    var item: SettingItemView? = null

    /**
     * The activity must be a FloodLightSettingActivity, otherwise the cast throws.
     */
    override fun execute(activity: Activity) {
        item?.let {
            // Read once, so the tracked status and the value sent to updateAttributes always
            // match.
            val isChecked = it.isSwitchCheck()
            val nodes = TrackNode(
                "spmD" to "motion_triggered_floodlight_toggle_switch",
                "pirFloodlightStatus" to if (isChecked) "on" else "off"
            )
            Tracker.setTrackNode(it, nodes)
            Tracker.postTrack(it, SpmEventType.CLK)
            (activity as FloodLightSettingActivity).deviceConfigViewModel.updateAttributes(
                modifiable.name,
                isChecked
            )
        }
    }

    override fun loadUI(activity: Activity, view: View?): View? {
        val item = getSwitchWithDesUI(activity, view)
        item?.setContentText(activity.getString(R.string.floodlight_settings_motion_triggered_floodlight_toggle))
        item?.setSubContentText(activity.getString(R.string.motion_triggered_floodlight_switch_description))
        // Set before the listener is attached so the initial value does not trigger execute; the
        // cast throws if the attribute value is not a Boolean.
        item?.setSwitchCheck(modifiable.value as Boolean)
        item?.setOnCheckedChangeListener { _, _ ->
            execute(activity)
        }
        this.item = item
        return item
    }

}
