/*
 * Records a wifi-list failure event with code -400 and reports -400 to the callback, without
 * closing any Bluetooth connection.
 */
package com.ai.addxbind.devicebind

import app.device.model.WifiInfoBean
import com.ai.addxbase.ResultListener

internal fun reportWifiResponseError(
    callback: ResultListener<List<WifiInfoBean>>
) {
    BindHelper.bindSDKSelfTrack(
        "bind_get_wifi_list_fail",
        "error_code" to "-400",
        "error_msg" to "get wifi device response is error"
    )
    callback.onError(-400, "device response is error")
}
