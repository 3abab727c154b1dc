/*
 * Keeps call setting groups in insertion order, and execute runs each group's execute in that
 * order.
 */
package com.ai.addxsettings.manager

import android.app.Activity

class CallSettingsManager {
    private val commands: LinkedHashSet<ActivityUiHandler> = LinkedHashSet()

    fun execute(activity: Activity) {
        for (c in commands) {
            c.execute(activity)
        }
    }

    fun setCallCommands(info: CallSettingGroup) {
        commands.add(info)
    }

}
