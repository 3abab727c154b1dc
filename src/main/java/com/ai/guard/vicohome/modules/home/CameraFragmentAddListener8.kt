/*
 * Each event calls removeAllPlayerView on the fragment's adapter; a null adapter skips it.
 */
package com.ai.guard.vicohome.modules.home

import com.blankj.rxbus.RxBus

class CameraFragmentAddListener8(private val fragment: CameraFragment) :
    RxBus.Callback<String?>() {
    override fun onEvent(s: String?) {
        fragment.deviceAdapter?.removeAllPlayerView()
    }
}
