/*
 * Holds a screen's top-level setting handlers and runs them together. Each setter adds one group,
 * and adding the same group again has no effect. execute calls each handler in the order it was
 * added, since mutableSetOf keeps insertion order.
 */
package com.ai.addxsettings.manager

import android.app.Activity

class SettingCommandQueue {
    private val commands = mutableSetOf<ActivityUiHandler>()

    fun execute(activity: Activity) {
        commands.forEach { it.execute(activity) }
    }

    fun setMotionDetectionCommands(commandGroup: MotionDetectionCommandGroup) {
        commands.add(commandGroup)
    }

    fun setMotionDetectionSwitchCommands(commandGroup: MotionDetectionGroup) {
        commands.add(commandGroup)
    }

    fun setPreferenceCommands(commandGroup: MotionPreferenceGroup) {
        commands.add(commandGroup)
    }

    fun setTimedDormancyCommands(commandGroup: SettingItemGroup) {
        commands.add(commandGroup)
    }
}
