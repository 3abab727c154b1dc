/*
 * Fetches the VIP comparison data and stores it in vipContrastData only when the response carries
 * data and result 0; otherwise the previous value stays as it was.
 */
package com.a4x.payment.fragment

import com.ai.addx.model.request.BaseEntry
import com.ai.addx.model.response.cloudsave.VimContrastResponse
import com.ai.addxbase.GlobalSwap
import com.ai.addxnet.ApiClient

internal suspend fun PaymentFreeFragment.loadVipContrastPageData(){
    val response = GlobalSwap.await(ApiClient.getInstance().queryVipContrastInfo(BaseEntry())) as VimContrastResponse?
    if (response?.data != null){
        if (response.result == 0){
            vipContrastData = response.data
        }
    }
}
