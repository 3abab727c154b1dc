/*
 * Relays each string event to the fragment's device adapter, if one exists.
 */
package com.ai.guard.vicohome.modules.home

import com.blankj.rxbus.RxBus

class CameraFragmentAddListener1(private val fragment: CameraFragment) :
    RxBus.Callback<String?>() {
    override fun onEvent(s: String?) {
        fragment.deviceAdapter?.setPlayerViewVoice(s)
    }
}
