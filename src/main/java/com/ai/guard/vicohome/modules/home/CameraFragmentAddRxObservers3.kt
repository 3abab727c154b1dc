/*
 * When the network check emits, logs success and hides the fragment's error message; the state is
 * not inspected.
 */
package com.ai.guard.vicohome.modules.home

import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.mvvm.RxViewModel

class CameraFragmentAddRxObservers3(private val fragment: CameraFragment) : (RxViewModel.State) -> Unit {
    override fun invoke(state: RxViewModel.State) {
        LogUtils.d(fragment.TAG, "mNetWrokCheckData SUCCESS")
        fragment.hideErrorMsg()
    }
}
