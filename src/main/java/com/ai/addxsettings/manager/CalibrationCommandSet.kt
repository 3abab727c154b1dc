/*
 * Collects calibration UI handlers in insertion order and, on execute, runs each one against the
 * given activity.
 */
package com.ai.addxsettings.manager

import android.app.Activity

class CalibrationCommandSet {
    private val commands = LinkedHashSet<ActivityUiHandler>()
    fun execute(activity: Activity) {
        for(entry in commands){
            entry.execute(activity)
        }
    }

    fun setCalibrationCommands(info: CalibrationSettingGroup) {
        commands.add(info)
    }
}
