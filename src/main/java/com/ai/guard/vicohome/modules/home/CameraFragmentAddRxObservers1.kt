/*
 * Reacts to a not-disturb response: failure or unshielded data shows a retry toast, else a
 * countdown may start.
 */
package com.ai.guard.vicohome.modules.home

import com.ai.addx.model.response.NotDisturbResponse
import util.ToastUtils
import com.mb.eooeies.R

class CameraFragmentAddRxObservers1(private val fragment: CameraFragment) : (NotDisturbResponse?) -> Unit {
    override fun invoke(response: NotDisturbResponse?) {
        if (response == null || response.result < 0) {
            ToastUtils.showShort(R.string.open_fail_retry)
            return
        }
        val data = response.data
        if (data.isShield) {
            // Remaining = slot minus time since it was set; e.g. slot 3600, set 1000, now 1600
            // gives 3000.
            val start = response.data.timeSlot - (response.data.currentTime - response.data.timeSet)
            // An expired period starts no counter.
            if (start > 0) {
                fragment.startNoDisturbCounter(start)
            }
        } else {
            ToastUtils.showShort(R.string.open_fail_retry)
        }
    }
}
