/*
 * Observer shared by several LiveData streams of DeviceBaseInfoActivity, where the index given at
 * construction picks how each emitted value is cast and forwarded. Index 0 takes a (success,
 * DeviceBean) pair, replaces the activity's device, refreshes the UI and may start OTA status
 * polling for admins. Index 1 forwards device-state pairs, and any other index forwards OTA state
 * pairs. The casts throw at runtime if a stream emits a different type.
 */
package com.ai.addxsettings.ui

import androidx.lifecycle.Observer
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.response.GetOtaStatueResponse
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.view.refreshview.AddxPullToRefreshScollView
import com.ai.addxsettings.R
import com.ai.addxsettings.manager.GlobalViewHelper

class DeviceBaseInfoObserver(val activity: DeviceBaseInfoActivity, val index: Int): Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (index) {
            0 -> {
                val pair = it as Pair<*, *>
                val result = pair.first as Boolean
                if (result) {
                    activity.device = pair.second as DeviceBean
                    activity.updateUI()

                    if (activity.device.isAdmin()) {
                        if (activity.device.isFirmwareUpdateing()) {
                            activity.deviceConfigViewModel.startCheckOtaStatueTask(activity.device.serialNumber ?: "")
                        } else {
                            // Even when the device does not report a firmware update, the global
                            // helper's record for this serial number can still start polling.
                            if (GlobalViewHelper.instance.isFireUpdating(activity.device.serialNumber ?: "")) {
                                activity.deviceConfigViewModel.startCheckOtaStatueTask(activity.device.serialNumber ?: "")
                            }
                        }
                    }
                }

                // Runs after success or failure alike, so the pull-to-refresh spinner always
                // stops.
                val deviceAttrsScrollRefreshView: AddxPullToRefreshScollView? = activity.findViewById(R.id.refresh_scroll_view)
                deviceAttrsScrollRefreshView?.onRefreshComplete()
                return
            }
            1 -> {
                activity.onDeviceStateChanged(it as Pair<RxViewModel.State, Pair<String?, DeviceBean>?>)
                return
            }
            else -> {
                activity.onOtaStateChanged(it as Pair<RxViewModel.OtaState, GetOtaStatueResponse.OtaStatusData>?)
                return
            }
        }
    }
}
