/*
 * Requests the free VIP tier on a worker dispatcher while a loading indicator shows, then hides
 * the indicator and reports the outcome to the fragment.
 */
package com.a4x.payment.fragment

import com.payment.R
import com.ai.addx.model.request.BaseEntry
import com.ai.addx.model.response.BaseResponse
import com.ai.addxbase.CoroutineDispatchers
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxnet.ApiClient
import app.prefs.AppSettings
import app.util.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun PaymentFreeFragment.initChinaPayRequest(scope: CoroutineScope){
    showLoading()
    val deferred = scope.async(CoroutineDispatchers.worker()) {
        val observable = ApiClient.getInstance().getFreeVip(BaseEntry())
        GlobalSwap.await(observable) as BaseResponse?
    }
    val response = deferred.await()
    dismissLoading()
    // A null response is treated as having no network, so a toast is shown instead of a pay
    // result.
    if (response == null) {
        ToastUtils.showShort(R.string.phone_no_net)
    } else {
        // Only result 0 counts as success, and the received-tier flag is stored in settings before
        // the success state is shown.
        if (response.result == 0) {
            AppSettings.getInstance(MyApp.getInstance()).setIsUserVipTierReceive(true)

            // 这里只是处理成功，界面展示
            payResult(true, false)
        } else {
            payResult(false, false)
        }
    }
}
