/*
 * Calls the fragment's stopAllPlayer on each event; the string payload is never read.
 */
package com.ai.guard.vicohome.modules.home

import com.blankj.rxbus.RxBus

class CameraFragmentAddListener7(private val fragment: CameraFragment) :
    RxBus.Callback<String?>() {
    override fun onEvent(s: String?) {
        fragment.stopAllPlayer()
    }
}
