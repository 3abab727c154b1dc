/*
 * Any event makes the camera view model refresh local AP device UI; the string is ignored.
 */
package com.ai.guard.vicohome.modules.home

import com.blankj.rxbus.RxBus

class CameraFragmentAddListener6(private val fragment: CameraFragment) :
    RxBus.Callback<String?>() {
    override fun onEvent(onOff: String?) {
        fragment.cameraViewModel.getLocalApDeviceNotifyUI()
    }
}
