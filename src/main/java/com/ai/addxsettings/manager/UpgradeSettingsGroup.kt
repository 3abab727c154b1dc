/*
 * Registers firmware and version rows through its setters and shows them in insertion order under
 * one item group on execute. The two getters let callers fetch a registered row by its type
 * afterwards.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.ai.addxsettings.utils.DeviceSettingViewFactory

class UpgradeSettingsGroup : ActivityUiHandler {
    val commands: MutableSet<ActivityUiHandler> = LinkedHashSet()

    override fun execute(activity: Activity) {
        if (commands.isNullOrEmpty()) return
        val group = loadUI(activity, null)
        commands.forEach {
            group.addView(it.loadUI(activity, group))
        }
    }

    fun getUpgradeItem(): ActivityUiHandler? {
        commands.forEach {
            // Returns the first AutoOtaSetting in insertion order, or null if setUpgrade was never
            // called.
            if (it is AutoOtaSetting) return it
        }
        return null
    }

    fun getVersionUpgradeItem(): ActivityUiHandler? {
        commands.forEach {
            // Likewise finds the first FirmwareUpdateCommand, which here only setVersionUpgrade
            // adds.
            if (it is FirmwareUpdateCommand) return it
        }
        return null
    }

    override fun loadUI(activity: Activity, group: View?): ViewGroup {
        return DeviceSettingViewFactory.getItemGroupUI(activity)
    }

    fun setChooseFirmwareUpgrade() {
        commands.add(FirmwareUpdateSetting())
    }

    fun setMUCVersion() {
        commands.add(McuVersionItem())
    }

    fun setSystemVersion() {
        commands.add(SystemVersionItem())
    }

    fun setUpgrade() {
        commands.add(AutoOtaSetting())
    }

    fun setVersionUpgrade() {
        commands.add(FirmwareUpdateCommand())
    }
}
