/*
 * Holds the flood-light schedule and motion flood-light handlers and runs them, in the order they
 * were added, against one activity.
 */
package com.ai.addxsettings.manager

import android.app.Activity

class FloodLightCommandSet{
    private val commands = LinkedHashSet<ActivityUiHandler>()
    fun execute(activity: Activity) {
        for(entry in commands){
            entry.execute(activity)
        }
    }
    fun setMFloodLightScheduleCommands(info: FloodLightScheduleGroup){
        commands.add(info)
    }

    fun setMotionFloodLightCommands(info: MotionFloodLightGroup) {
        commands.add(info)
    }
}
