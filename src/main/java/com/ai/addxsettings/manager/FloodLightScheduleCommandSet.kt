/*
 * Groups the luminance and time handlers of a flood-light schedule; execute runs them in insertion
 * order, so call the setters before execute.
 */
package com.ai.addxsettings.manager

import android.app.Activity

class FloodLightScheduleCommandSet {
    private val commands = LinkedHashSet<ActivityUiHandler>()
    fun execute(activity: Activity) {
        for(entry in commands){
            entry.execute(activity)
        }
    }

    fun setFloodLightScheduleLuminanceCommands(info: LuminanceSettingGroup) {
        commands.add(info)
    }

    fun setFloodLightScheduleTimeCommands(info: FloodLightTimeGroup) {
        commands.add(info)
    }

}
