package com.ai.addxsettings.ui

import util.ToastUtils

/**
 * Short toasts for the device settings screens; shows them through the app's ToastUtils.
 */
object Toaster {

    @JvmStatic
    fun showShort(resId: Int) {
        ToastUtils.showShort(resId)
    }

    @JvmStatic
    fun showShort(text: CharSequence?) {
        ToastUtils.showShort(text)
    }
}
