package com.ai.addxsettings.utils

import com.ai.addx.model.DeviceBean

/**
 * Battery figures shown on the device settings screens.
 */
object BatteryUtils {

    /**
     * The device's battery level as a percentage from 0 to 100. A device that has not reported a
     * level counts as 0.
     */
    @JvmStatic
    fun calculateBatteryLevel(device: DeviceBean): Int {
        val level = device.batteryLevel ?: return 0
        return level.coerceIn(0, 100)
    }
}
