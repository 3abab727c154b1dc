/*
 * Holds indicator-lamp setting groups and runs each one's execute in the order they were added.
 */
package com.ai.addxsettings.manager

import android.app.Activity

class IndicateLampCommandGroup {
    private val commands = linkedSetOf<RtcPlayer>()
    fun execute(activity: Activity){
        commands.forEach { it.execute(activity) }
    }

    fun setIndicateLampCommands(info: IndicateLampGroup){
        commands.add(info)
    }

}
