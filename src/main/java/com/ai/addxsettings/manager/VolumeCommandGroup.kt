/*
 * Holds the volume slider handlers, added through setAlarmVolume, and on execute builds each one
 * into a fresh group view.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class VolumeCommandGroup : ActivityUiHandler{
    val commands = mutableSetOf<ActivityUiHandler>()

    override fun execute(activity: Activity) {
        // An empty set builds no group at all.
        if(commands.isEmpty() == true) return
        val container = loadUI(activity, null)
        commands.forEach {
            val group = it.loadUI(activity, container)
            container.addView(group)
        }
    }

    fun setAlarmVolume(modifiable: DeviceAttributesResponse.Modifiable){
        val command = VolumeSeekbarCommand(modifiable)
        commands.add(command)
    }

    /**
     * viewGroup is ignored, and each call creates a new group.
     */
    override fun loadUI(activity: Activity, viewGroup: View?): ViewGroup {
        return DeviceSettingViewFactory.getItemGroupUI(activity)
    }

}
