/*
 * Collects the video-setting handlers for encode switch, flicker, 12-hour mode, night vision and
 * rotation, and runs each against the activity in the order added.
 */
package com.ai.addxsettings.manager

import android.app.Activity

class VideoSettingCommandSet {
    private val commands = LinkedHashSet<ActivityUiHandler>()
    fun execute(activity: Activity) {
        for (entry in commands) {
            entry.execute(activity)
        }
    }
    /**
     * Each setter adds rather than replaces, so calling one twice with non-equal groups keeps
     * both.
     */
    fun setAVLinkageCommands(info: SwitchEncodeGroup){
        commands.add(info)
    }

    fun setAntiFlickerCommands(info: FlickerGroup){
        commands.add(info)
    }

    fun setHoursChangeCommands(info: Mode12HoursGroup){
        commands.add(info)
    }

    fun setNightVisionCommands(info: NightVisionGroup) {
        commands.add(info)
    }

    fun setRecordingCommands(info: RotateCommandGroup) {
        commands.add(info)
    }


}
