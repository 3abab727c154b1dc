/*
 * Claims the free VIP tier for the current user and reports the outcome to the activity. The
 * request runs on the worker dispatcher while a loading dialog is shown, and the dialog is
 * dismissed before the response is checked.
 */
package com.a4x.payment.activity

import com.payment.activity.PaymentFreeActivity
import com.payment.R
import com.ai.addx.model.request.BaseEntry
import com.ai.addxbase.CoroutineDispatchers
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxnet.ApiClient
import prefs.AppSettings
import util.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class PaymentFreeActivityInitChinaPay(
    private val activity: PaymentFreeActivity,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        activity.showLoadingDialog()
        val response = scope.async(CoroutineDispatchers.worker()) {
            GlobalSwap.await(ApiClient.getInstance().getFreeVip(BaseEntry()))
        }.await()
        activity.dismissLoadingDialog()
        // A null response is taken as no network, so only a toast is shown and payResult is never
        // called.
        if (response == null) {
            ToastUtils.showShort(R.string.phone_no_net)
            return
        }
        if (response.result != 0) {
            activity.payResult(false, false)
            return
        }
        // The received flag is stored only on a zero result code; any other code reports failure
        // without touching settings.
        AppSettings.getInstance(MyApp.getInstance()).setIsUserVipTierReceive(true)
        activity.payResult(true, false)
    }
}
