package com.ai.addxbase

import com.ai.addx.model.DeviceBean
import com.ai.addxbase.contentprovider.MyApp

/**
 * The device kind as text (camera, doorbell or device); GlobalSwap resolves it.
 */
object DeviceCategoryHelper {
    @JvmStatic
    fun getDeviceCategray(bean: DeviceBean?): String =
        GlobalSwap.getDeviceCategray(MyApp.getInstance(), bean?.modelCategory ?: 0)
}
