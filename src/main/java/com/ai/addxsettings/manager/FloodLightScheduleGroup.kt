/*
 * Builds the floodlight schedule section of a settings screen. setFloodLightScheduleSwitch queues
 * two item players. execute then creates one group view, attaches a tracking node to it, and asks
 * each queued item, in insertion order, to build its own view inside that group before appending
 * it.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class FloodLightScheduleGroup : RtcPlayer {
    val commands = mutableSetOf<RtcPlayer>()
    override fun execute(activity: Activity) {
        // With nothing queued, no group view is created and no tracking node is set.
        if (commands.isEmpty())
            return
        loadUI(activity,null).also { viewGroup->
            Tracker.setTrackNode(viewGroup, TrackNode("spmC" to "floodlight_schedule"))
        }.apply {
            commands.forEach { command->
                addView(command.loadUI(activity,this))
            }
        }
    }

    fun setFloodLightScheduleSwitch(modifiable: DeviceAttributesResponse.Modifiable) {
        commands.add(FloodLightScheduleItem(modifiable))
        commands.add(FloodLightScheduleItem2())
    }

    override fun loadUI(activity: Activity, view: View?): ViewGroup {
        return DeviceSettingViewFactory.getItemGroupUI(activity)
    }
}
