/*
 * Turns search listener events into discovery callbacks, passing each changed or loaded device
 * model on and ignoring the list argument.
 */
package com.ai.addxbind.devicebind

import com.ai.addxbind.devicebind.bluetooth.DeviceSearcher
import com.ai.addxbind.devicebind.model.BindDeviceModel

class DeviceDiscoverForwarder3 internal constructor(private val callback: DiscoverCallback)
    : DeviceSearcher.SearchListener {

    override fun onChange(list: MutableList<BindDeviceModel>, data: BindDeviceModel) {
        callback.onDiscoverDevice(data)
    }

    /**
     * A null model is dropped without any callback.
     */
    override fun onLoadedInfo(list: MutableList<BindDeviceModel>, model: BindDeviceModel?) {
        model?.let { callback.onDiscoverDevice(model) }
    }
}
