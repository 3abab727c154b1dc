/*
 * Runs a batch of audio setting groups together. Each setter adds one group to a set that keeps
 * insertion order, and execute calls execute on every added group, in that order, with the same
 * activity.
 */
package com.ai.addxsettings.manager

import android.app.Activity

class AudioCommandGroup {
    /**
     * A set holds a given group only once, however many times its setter is called with it.
     */
    private val commands = mutableSetOf<RtcPlayer>()

    fun execute(activity: Activity) {
        commands.forEach { it.execute(activity) }
    }

    fun setAlarmVolumeCommands(info: VolumeCommandGroup) {
        commands.add(info)
    }

    fun setIntercomVolumeCommands(mIntercomVolumeCommands: CommandGroup) {
        commands.add(mIntercomVolumeCommands)
    }

    fun setReceiverCommands(info: VoiceCommandGroup){
        commands.add(info)
    }
    fun setVoiceInfoCommands(info: DeviceSettingsGroup){
        commands.add(info)
    }
}
