/*
 * Gathers the device-info setting handlers into one ordered set and runs them all against a
 * DeviceBaseInfoActivity in the order they were added.
 */
package com.ai.addxsettings.manager

import com.ai.addxsettings.ui.DeviceBaseInfoActivity

class DeviceBaseInfoCommandSet {
    /**
     * LinkedHashSet keeps insertion order and ignores a handler equal to one already present.
     */
    private val commands = LinkedHashSet<ActivityUiHandler>()
    fun execute(deviceBaseInfoActivity: DeviceBaseInfoActivity) {
        for (entry in commands) {
            entry.execute(deviceBaseInfoActivity)
        }
    }

    fun set4GInfoCommands(info: IdentityCommandGroup) {
        commands.add(info)
    }

    fun setBasicInformationCommands(info: DeviceInfoCommandGroup) {
        commands.add(info)
    }

    fun setSystemCommands(info: UpgradeSettingsGroup) {
        commands.add(info)
    }

    fun setTimeZoneCommands(info: TimeZoneGroup) {
        commands.add(info)
    }

    fun setWifiCommands(info: NetworkGroup) {
        commands.add(info)
    }

}
