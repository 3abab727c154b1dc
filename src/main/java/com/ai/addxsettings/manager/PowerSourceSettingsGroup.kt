/*
 * Holds the power-source row and, on execute, places it in a new item group; if no row is
 * registered, execute does nothing.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class PowerSourceSettingsGroup : ActivityUiHandler {
    val commands: MutableSet<ActivityUiHandler> = LinkedHashSet()

    override fun execute(activity: Activity) {
        if (commands.isNullOrEmpty()) return
        val group = loadUI(activity, null)
        commands.forEach {
            group.addView(it.loadUI(activity, group))
        }
    }

    /**
     * Appends a PowerSourceCommand row to commands, which keeps insertion order.
     */
    fun setPowerSourceType(modifiable: DeviceAttributesResponse.Modifiable) {
        commands.add(PowerSourceCommand(modifiable))
    }

    override fun loadUI(activity: Activity, group: View?): ViewGroup {
        // The group is created without a tip text.
        return DeviceSettingViewFactory.getItemGroupUI(activity)
    }
}
