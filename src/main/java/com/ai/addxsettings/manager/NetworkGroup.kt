/*
 * Collects network rows into one untitled group, each setter adding one item type. execute builds
 * the group and appends each item's view in the order the setters were called.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.ai.addxsettings.utils.DeviceSettingViewFactory

class NetworkGroup :
    ActivityUiHandler {

    private val commands = mutableSetOf<ActivityUiHandler>()
    /**
     * Returns early with no items, so no empty group is built.
     */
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

    fun setIP() {
        commands.add(DeviceIpItem())
    }

    fun setMac() {
        commands.add(MacAddressSettingItem())
    }

    fun setReplace() {
        commands.add(WifiConnectSettingItem())
    }

    fun setWifi() {
        commands.add(NetworkItem())
    }

    fun setWiredMic() {
        commands.add(WiredMacAddressSettingItem())
    }
}
