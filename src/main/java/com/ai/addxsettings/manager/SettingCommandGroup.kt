/*
 * Holds the top-level setting groups and runs each one's execute in the order its setter was
 * called, so setter call order sets execution order; adding the same group instance twice has no
 * effect.
 */
package com.ai.addxsettings.manager

import android.app.Activity

class SettingCommandGroup{
    private val commands = linkedSetOf<RtcPlayer>()
    fun execute(activity: Activity){
        commands.forEach { it.execute(activity) }
    }
    fun setAlarmCommands(info: AlarmSettingsGroup) {
        commands.add(info)
    }
    fun setDismantleCommands(info: DismantleCommandGroup) {
        commands.add(info)
    }


    fun setFlashLampCommands(info: FlashLampSettingGroup){
        commands.add(info)
    }

}
