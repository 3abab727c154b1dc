/*
 * Passes each integer from the bus unchanged into the fragment's not-disturb view model.
 */
package com.ai.guard.vicohome.modules.home

import com.blankj.rxbus.RxBus

class CameraFragmentAddListener3(private val fragment: CameraFragment) : RxBus.Callback<Int>() {
    override fun onEvent(i: Int) {
        fragment.notDisturbViewViewModel.setNotDisturb(i)
    }
}
