/*
 * Applies a loaded location list: ends any pull-to-refresh, replaces the fragment's locations and
 * clears its refreshing flag.
 */
package com.ai.guard.vicohome.modules.home

import android.util.Pair
import com.ai.addx.model.LocationBean

class CameraFragmentAddRxObservers2(private val fragment: CameraFragment) : (Pair<Int, List<LocationBean>>) -> Unit {
    override fun invoke(value: Pair<Int, List<LocationBean>>) {
        if (fragment.deviceListView!!.isRefreshing) {
            fragment.deviceListView!!.onRefreshComplete()
        }
        fragment.allLocation!!.clear()
        fragment.allLocation!!.addAll(value.second)
        fragment.refreshing.getAndSet(false)
        // Status 0 goes on to list devices; 1 and 2 show the matching empty state; others do
        // nothing.
        when (value.first) {
            0 -> fragment.cameraViewModel.listDevice()
            1, 2 -> fragment.updateEmptyState(value.first)
        }
    }
}
