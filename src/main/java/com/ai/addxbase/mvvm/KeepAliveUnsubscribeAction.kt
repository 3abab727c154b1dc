/*
 * An RxJava Action0 that, when a keep-alive stream is unsubscribed, logs its tag, serial number
 * and period under the view model's TAG.
 */
package com.ai.addxbase.mvvm

import com.belvovia.common.utils.LogUtils
import rx.functions.Action0

class KeepAliveUnsubscribeAction(
    val viewModel: KeepAliveViewModel,
    val tag: String?,
    val serialNumber: String,
    val period: Long
) : Action0 {
    override fun call() {
        LogUtils.d(viewModel.TAG, "keep alive unsubscribe->tag=$tag,sn=$serialNumber,period=$period")
    }
}
