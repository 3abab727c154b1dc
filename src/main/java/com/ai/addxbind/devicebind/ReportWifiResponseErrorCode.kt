/*
 * Records a wifi-list failure event with code -401 and puts the device's own code into both the
 * tracked message and the onError message.
 */
package com.ai.addxbind.devicebind

import app.device.model.WifiInfoBean
import com.ai.addxbase.ResultListener

internal fun reportWifiResponseErrorCode(
    code: Int,
    callback: ResultListener<List<WifiInfoBean>>
) {
    BindHelper.bindSDKSelfTrack(
        "bind_get_wifi_list_fail",
        "error_code" to "-401",
        "error_msg" to "get wifi device response error code is:$code"
    )
    callback.onError(-401, "device response error code is:$code")
}
