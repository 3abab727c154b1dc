/*
 * Collects the charge auto power-on and power-source setting groups in the order they are set.
 * execute runs each group's execute in that order.
 */
package com.ai.addxsettings.manager

import android.app.Activity

class PowerSettingsManager {
    private val commands: LinkedHashSet<ActivityUiHandler> = LinkedHashSet()

    fun execute(activity: Activity) {
        for (c in commands) {
            c.execute(activity)
        }
    }

    fun setChargeAutoPowerCommands(info: ChargeAutoPowerGroup) {
        commands.add(info)
    }

    fun setPowerSourceCommands(info: PowerSourceSettingsGroup) {
        commands.add(info)
    }


}
