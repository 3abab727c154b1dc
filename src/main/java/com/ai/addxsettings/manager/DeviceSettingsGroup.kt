/*
 * Gathers the language, ring and volume rows and shows them together in one item group when
 * executed. Rows keep the order in which their setters were called, because commands is a
 * LinkedHashSet. An empty set makes execute return before any group is created.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class DeviceSettingsGroup : ActivityUiHandler {
    val commands: MutableSet<ActivityUiHandler> = LinkedHashSet()

    override fun execute(activity: Activity) {
        if (commands.isNullOrEmpty()) return
        val group = loadUI(activity, null)
        commands.forEach {
            group.addView(it.loadUI(activity, group))
        }
    }

    fun setDeviceLanguage(modifiable: DeviceAttributesResponse.Modifiable) {
        commands.add(LanguageSettingCommand(modifiable))
    }

    fun setDeviceRing(modifiable: DeviceAttributesResponse.Modifiable) {
        commands.add(DoorBellRingCommand(modifiable))
    }

    fun setDeviceVolumeCommand(modifiable: DeviceAttributesResponse.Modifiable) {
        commands.add(VoiceVolumeCommand(modifiable))
    }

    /**
     * Unlike the alarm group, this group is built without a tip text.
     */
    override fun loadUI(activity: Activity, group: View?): ViewGroup {
        return DeviceSettingViewFactory.getItemGroupUI(activity)
    }
}
