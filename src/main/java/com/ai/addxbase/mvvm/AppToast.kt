package com.ai.addxbase.mvvm

import util.ToastUtils

/**
 * Short toasts for the base module's screens and view models; shows them through the app's
 * ToastUtils.
 */
object AppToast {

    @JvmStatic
    fun showShort(resId: Int) {
        ToastUtils.showShort(resId)
    }

    @JvmStatic
    fun showShort(text: CharSequence?) {
        ToastUtils.showShort(text)
    }
}
