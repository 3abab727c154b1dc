/*
 * Groups time zone rows. setTimeZone wraps the given value in a TimeZoneCommand, and execute
 * creates an untitled group and fills it with each command's view.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.ai.addxsettings.utils.DeviceSettingViewFactory

class TimeZoneGroup :
    ActivityUiHandler {
    val commands = mutableSetOf<ActivityUiHandler>()
    override fun execute(activity: Activity) {
        if (commands.isEmpty()) return
        val rootView = loadUI(activity, null)
        for (command in commands) {
            rootView.addView(command.loadUI(activity, rootView))
        }
    }

    override fun loadUI(activity: Activity, view: View?): ViewGroup {
        return DeviceSettingViewFactory.getItemGroupUI(activity)
    }

    /**
     * The argument is passed through untyped, so any value, null included, is accepted here.
     */
    fun setTimeZone(item: Any?) {
        commands.add(TimeZoneCommand(item))
    }
}
