/*
 * Reacts to an open request's result: success hides the fragment's no-disturb counter, and failure
 * shows a short retry toast.
 */
package com.ai.guard.vicohome.modules.home

import com.mb.app.R
import util.ToastUtils

internal class OpenResultObserver(private val fragment: CameraFragment) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        if (result) {
            fragment.hideNoDisturbCounter()
        } else {
            ToastUtils.showShort(R.string.open_fail_retry)
        }
    }
}
