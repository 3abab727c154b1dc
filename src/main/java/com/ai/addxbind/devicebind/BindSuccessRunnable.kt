/*
 * Runnable completing a successful bind: copies the response serial number into BindCodeStore's
 * device info, tracks bind_ok, reports the serial to the callback with code 0, then stops bind
 * checking.
 */
package com.ai.addxbind.devicebind

import com.ai.addx.model.response.CheckBindResponse
import com.ai.addxbind.devicebind.base.BindCheckManager

internal class BindSuccessRunnable(
    private val data: CheckBindResponse.Data?,
    private val callback: BindCallback,
) : Runnable {
    override fun run() {
        val deviceInfo = BindCodeStore.bindDeviceInfo
        deviceInfo?.serialNumber = data?.serialNumber!!

        BindHelper.bindSDKSelfTrack("bind_ok")
        callback.onSuccess(
            0,
            data?.serialNumber!!,
        )
        BindCheckManager.get().stopBindCheckAndClearData()
    }
}
