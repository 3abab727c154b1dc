/*
 * Removes the player view for the posted device id from the fragment's adapter, if present.
 */
package com.ai.guard.vicohome.modules.home

import com.blankj.rxbus.RxBus

class CameraFragmentAddListener9(private val fragment: CameraFragment) :
    RxBus.Callback<String?>() {
    override fun onEvent(deviceId: String?) {
        fragment.deviceAdapter?.removePlayerView(deviceId)
    }
}
