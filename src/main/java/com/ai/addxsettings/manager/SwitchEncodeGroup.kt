/*
 * Wraps the video encoding item in an untitled settings group. setSwitchEncodeCommand registers
 * the item, and execute builds the group and adds the item's view.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.ai.addxsettings.utils.DeviceSettingViewFactory

class SwitchEncodeGroup :
    ActivityUiHandler {

    private val commands = mutableSetOf<ActivityUiHandler>()

    override fun execute(activity: Activity) {
        // Nothing is built until at least one item has been registered.
        if (commands.isEmpty()) return
        val rootView = loadUI(activity, null)
        for (command in commands) {
            rootView.addView(command.loadUI(activity, rootView))
        }
    }

    override fun loadUI(activity: Activity, view: View?): ViewGroup {
        return DeviceSettingViewFactory.getItemGroupUI(activity)
    }

    fun setSwitchEncodeCommand() {
        commands.add(VideoSettingItem())
    }
}
