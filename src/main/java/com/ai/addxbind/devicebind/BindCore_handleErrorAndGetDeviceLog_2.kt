/*
 * Reports a bind failure to the callback, then closes GATT, tracks bind_fail with the code and
 * message, and stops binding.
 */
package com.ai.addxbind.devicebind

import com.a4x.ble.A4xBluetoothManager

internal fun BindCore.handleErrorAndGetDeviceLog(
    code: Int,
    message: String,
    bindCallback: BindCallback,
) {
    bindCallback.onError(code, message)
    A4xBluetoothManager.instance.closeGATT()
    BindHelper.bindSDKSelfTrack(
        "bind_fail",
        "error_code" to code.toString(),
        "error_msg" to message
    )
    stopBind()
}
