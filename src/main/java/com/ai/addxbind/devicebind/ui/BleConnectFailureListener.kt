/*
 * Watches BleWifiManager state changes and calls unregisterListener on the shared instance only
 * when connecting fails or times out; every other state is ignored.
 */
package com.ai.addxbind.devicebind.ui

import com.ai.addxbind.devicebind.bluetooth.BleWifiManager
import com.ai.addxbind.devicebind.model.BindDeviceModel

class BleConnectFailureListener : BleWifiManager.StateChangeListener {
    override fun onStateChange(state: BleWifiManager.State, bindDeviceModel: BindDeviceModel?) {
        if (state == BleWifiManager.State.CONNECTING_FAILED || state == BleWifiManager.State.CONNECTING_TIMEOUT) {
            BleWifiManager.INSTANCE.unregisterListener()
        }
    }
}
