/*
 * Holds the cloud and SD card shooting groups in insertion order, and on execute calls execute on
 * each added group with the given activity.
 */
package com.ai.addxsettings.manager

import android.app.Activity

class ShootingCommandGroup {
    private val commands = mutableSetOf<RtcPlayer>()

    fun execute(activity: Activity) {
        commands.forEach { it.execute(activity) }
    }
    fun setCloudShootingCommands(info: ShootingSettingsGroup) {
        commands.add(info)
    }
    fun setSDCardShootingCommands(info: SettingCommandGroup2){
        commands.add(info)
    }
}
