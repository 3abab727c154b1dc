/*
 * Gives empty default handlers for discovery callbacks, so subclasses override only the events
 * they need.
 */
package com.ai.addxbind.devicebind

import com.ai.addxbind.devicebind.model.BindDeviceModel

open class DiscoverListener :DiscoverCallback{
    override fun onDiscoverDevice(model: BindDeviceModel){

    }

    override fun onDiscoverError(code: Int, message: String) {

    }
}
