/*
 * Wakes the posted device and reloads just that one; null ids are dropped before the call.
 */
package com.ai.guard.vicohome.modules.home

import com.blankj.rxbus.RxBus

class CameraFragmentAddListener5(private val fragment: CameraFragment) :
    RxBus.Callback<String?>() {
    override fun onEvent(deviceId: String?) {
        if (deviceId != null) {
            fragment.accountViewModel.wakeupDeviceAndLoadSingleDevice(deviceId)
        }
    }
}
