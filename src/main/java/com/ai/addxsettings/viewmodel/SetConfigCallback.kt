/*
 * Handles the reply to a config change sent over the local WebSocket client. A failure posts ERROR
 * for the serial number. A success first stores the sent bean through DeviceSettingCore and then
 * posts SUCCESS, so the store happens before observers are notified.
 */
package com.ai.addxsettings.viewmodel

import android.util.Pair
import com.ai.addx.model.DeviceConfigBean
import com.ai.addxbase.bluetooth.LocalWebSocketClient
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.settingcore.DeviceSettingCore
import device.message.ResponseBean

class SetConfigCallback(private val bean: DeviceConfigBean, private val model: DeviceConfigViewModel, private val sn: String) : LocalWebSocketClient.ClientCallback<ResponseBean>() {
    override fun onFailed() {
        model.setConfigLiveData.postValue(Pair(sn, RxViewModel.State.ERROR))
    }

    override fun onSuccessMessage(result: ResponseBean, message: String) {
        DeviceSettingCore.getInstance().catchDeviceConfig(sn, bean)
        model.setConfigLiveData.postValue(Pair(sn, RxViewModel.State.SUCCESS))
    }
}
