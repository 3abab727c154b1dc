/*
 * Starts automatic live view for the posted device id, with the second flag false.
 */
package com.ai.guard.vicohome.modules.home

import com.blankj.rxbus.RxBus

class CameraFragmentAddListener4(private val fragment: CameraFragment) :
    RxBus.Callback<String?>() {
    override fun onEvent(deviceId: String?) {
        fragment.startAutoLiving(deviceId, false)
    }
}
