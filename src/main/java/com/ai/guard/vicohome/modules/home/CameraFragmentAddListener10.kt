/*
 * On each DeviceBean event, the fragment's adapter goes back to its normal video view.
 */
package com.ai.guard.vicohome.modules.home

import com.ai.addx.model.DeviceBean
import com.blankj.rxbus.RxBus

class CameraFragmentAddListener10(private val fragment: CameraFragment) :
    RxBus.Callback<DeviceBean>() {
    override fun onEvent(t: DeviceBean) {
        fragment.deviceAdapter?.backToNormalVideoView()
    }
}
