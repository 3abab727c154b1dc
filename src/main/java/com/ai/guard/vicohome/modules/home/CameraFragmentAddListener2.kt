/*
 * Any event, whatever its payload, refreshes the fragment's data without animation, then rebuilds
 * its multimedia view.
 */
package com.ai.guard.vicohome.modules.home

import com.blankj.rxbus.RxBus

class CameraFragmentAddListener2(private val fragment: CameraFragment) :
    RxBus.Callback<Any?>() {
    override fun onEvent(`object`: Any?) {
        fragment.refreshDataWithoutAnim()
        fragment.buildMultiMediaView()
    }
}
