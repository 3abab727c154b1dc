/*
 * Fetches the VIP comparison data and hands it to the activity for its comparison page.
 */
package com.a4x.payment.activity

import com.payment.activity.PaymentFreeActivity
import com.ai.addx.model.request.BaseEntry
import com.ai.addxbase.GlobalSwap
import com.ai.addxnet.ApiClient
import kotlinx.coroutines.CoroutineScope

class PaymentFreeActivityLoadVipContrastPageData(
    private val activity: PaymentFreeActivity,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val response = GlobalSwap
            .await(ApiClient.getInstance().queryVipContrastInfo(BaseEntry()))
        // Both a zero result and non-null data are required, so on any failure the activity keeps
        // whatever vipContrastData it already had.
        if (response?.data != null && response.result == 0) {
            activity.vipContrastData = response.data
        }
    }
}
