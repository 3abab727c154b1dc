/*
 * Shows the fragment's AP device layout for a status-0 emission with devices, and hides it when
 * that list is empty or null.
 */
package com.ai.guard.vicohome.modules.home

import android.util.Pair
import android.view.View
import com.ai.addx.model.DeviceBean

internal class ApDeviceLayoutVisibilityObserver(private val fragment: CameraFragment) : (Pair<Int, List<DeviceBean>>) -> Unit {

    override fun invoke(pair: Pair<Int, List<DeviceBean>>) {
        when (pair.first) {
            0 -> fragment.apDeviceLayout?.visibility = if (pair.second.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
