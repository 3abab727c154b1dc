/*
 * Turns each (status, device list) emission into the fragment's grouped device map and posts one
 * exposure tracking event per device. Statuses 1 and 2 only update the empty state. Status 0
 * fetches tenant settings, rebuilds deviceMap with all-devices, per-location and shared-devices
 * groups, then calls updateEmptyState(0).
 */
package com.ai.guard.vicohome.modules.home

import android.util.Pair
import android.view.View
import com.a4x.paymentcore.track.payTrack
import com.a4x.tracker_core.SpmEventType
import com.a4x.tracker_core.Tracker
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.AccountManager
import com.mb.app.R
import java.util.HashMap

internal class DeviceListObserver(private val fragment: CameraFragment) : (Pair<Int, List<DeviceBean>>) -> Unit {

    override fun invoke(pair: Pair<Int, List<DeviceBean>>) {
        // This runs for every status: a pending pull-to-refresh is closed first, and a null
        // deviceListView throws.
        fragment.deviceListView!!.apply {
            if (isRefreshing) {
                onRefreshComplete()
            }
        }
        when (pair.first) {
            // Other statuses cause no change besides closing the refresh.
            2, 1 -> fragment.updateEmptyState(pair.first!!)
            0 -> {
                fragment.cameraViewModel.fetchTenantSetting()
                val list = pair.second!!
                fragment.deviceMap.apply {
                    // Clearing drops groups from an earlier emission, such as a location whose
                    // last device left.
                    clear()
                    // This is a copy, so the location lists built below are separate from it.
                    put(fragment.getString(R.string.all_device), list.toMutableList())
                    list.forEach {
                        if (it.locationName == null) {
                            // This mutates the device itself, so the tracking below also reports
                            // unknown.
                            it.locationName = "unknown"
                        }
                        // Example: devices d1 and d2 in kitchen end up as kitchen -> [d1, d2].
                        var tmp = get(it.locationName)
                        if (tmp == null) {
                            tmp = mutableListOf()
                        }
                        tmp.add(it)
                        put(it.locationName ?: "", tmp)
                        val param = HashMap<String, Any?>()
                        param["spmB"] = "home_page"
                        param["spmC"] = "device_block"
                        param["device_type"] = it.deviceNetType.toString()
                        param["device_model"] = it.modelNo
                        param["display_model"] = it.displayModelNo
                        param["serial_number"] = it.serialNumber
                        param["device_location"] = it.locationName.toString()
                        param["is_firmware_need_update"] = it.needOta()
                        param["device_status"] = it.stringEventValue
                        param["display_network_signal"] = if (it.is4GDevice()) it.stringEventValue else it.stringEventValue
                        param["firmware"] = it.firmwareId
                        // The first match wins: an online device needing a forced OTA reports the
                        // forced tip even while it is updating, and a device matching no branch
                        // gives an empty string.
                        param["display_player_status"] = when {
                            it.isDeviceOnLine() && it.needForceOta() -> "error_fireware_need_update_tips"
                            it.isDeviceOnLine() && it.suggestOta() -> "normal_fireware_need_update_tips"
                            it.isDeviceOnLine() && it.isFirmwareUpdateing() -> "error_device_is_updating"
                            it.isDeviceOffline() -> "error_camera_poor_network"
                            it.isDeviceSleep() -> "normal_sleeping"
                            it.needBuySim4gPlan() && it.isAdmin() -> "error_cam_no_data_plan_admin_user"
                            it.needBuySim4gPlan() && !it.isAdmin() -> "error_cam_no_data_plan_shared_user"
                            it.isDeviceOnLine() -> "normal"
                            else -> ""
                        }
                        param["is_admin"] = it.isAdmin()
                        // The event rides on a new View that is never attached.
                        Tracker.postTrack(View(fragment.context), SpmEventType.EXP, param)
                        // Free-license devices add a free-trial reminder exposure.
                        if (it.supportFreeLicense()) {
                            View(fragment.context).payTrack("spmB" to "home_page", "spmC" to "device_block", "spmD" to "free_trial_expire_reminder")
                        }
                    }
                    val newList = mutableListOf<DeviceBean>()
                    list.forEach {
                        // A device counts as shared when its admin id is missing or is not the
                        // current user's id.
                        if (it.adminId == null || it.adminId != AccountManager.getInstance().userId) {
                            newList.add(it)
                        }
                    }
                    put(fragment.getString(R.string.shared_devices), newList)
                }
                fragment.updateEmptyState(0)
            }
        }
    }
}
