/*
 * Drives the loading dialog and toasts from a state paired with an optional device result.
 */
package com.ai.guard.vicohome.modules.home

import com.ai.addx.model.DeviceBean
import com.ai.addxbase.mvvm.RxViewModel
import util.ToastUtils
import com.mb.eooeies.R

class CameraFragmentAddRxObservers4(private val fragment: CameraFragment) : (Pair<RxViewModel.State, Pair<String, DeviceBean>?>) -> Unit {
    override fun invoke(value: Pair<RxViewModel.State, Pair<String, DeviceBean>?>) {
        when (value.first) {
            RxViewModel.State.LOADING -> fragment.showLoading()
            RxViewModel.State.SUCCESS -> {
                fragment.dismissLoading()
                ToastUtils.showShort(R.string.setup_success)
                // The device from the result is passed to the adapter's refresh for views not
                // playing or preparing; a null pair passes null through.
                fragment.deviceAdapter?.refreshVideoViewWhenNotPlayingAndPrepareing(value.second?.second)
            }
            // Both error kinds show the same retry toast before the loading dialog closes.
            RxViewModel.State.ERROR, RxViewModel.State.NET_ERROR -> {
                ToastUtils.showShort(R.string.open_fail_retry)
                fragment.dismissLoading()
            }
            else -> {}
        }
    }
}
