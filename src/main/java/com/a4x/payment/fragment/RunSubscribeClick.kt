/*
 * Handles a subscribe tap by asking the server which devices can take the given product, then
 * branching on how many come back. With none, a no-device dialog is shown. With one selectable
 * device, its serial is saved and payment starts at once. With more, a payment dialog is opened
 * for choosing. A failed request or a non-zero result shows a toast and sends a tracking event.
 * Loading is dismissed at the end unless a call throws.
 */
package com.a4x.payment.fragment

import com.payment.R
import com.payment.activity.PayDialogActivity
import com.a4x.payment.utils.PaymentUIHelper
import com.fennolor.paymentcore.PayApiClient
import com.a4x.paymentcore.model.request.ProductEntry
import com.a4x.paymentcore.model.response.ProductList
import com.a4x.paymentcore.model.response.PurchaseDevice
import com.a4x.paymentcore.track.payTrack
import com.belvovia.common.utils.NetworkUtils
import com.ai.addxbase.GlobalSwap
import app.prefs.AppPrefs
import util.ToastUtils

/**
 * Being suspend, this must run in a coroutine. The single-device path reads localProductList[0],
 * so the list must not be empty there.
 */
suspend fun PaymentFreeFragment.runSubscribeClick(
    localProductList: List<ProductList>,
    isMontly: Boolean,
    productId: Int,
) {
    val requestDeviceEntry = ProductEntry().apply {
        this.productId = productId
    }
    val response: PurchaseDevice? =
        GlobalSwap.await(PayApiClient.sInstance.getPurchaseDevice(requestDeviceEntry))
    if (response != null && response.result == 0) {
        // If data or deviceList is null, the size is null and matches neither 0 nor 1, so it falls
        // to the else branch.
        when (response.data?.deviceList?.size) {
            0 -> {
                PaymentUIHelper.showNoDeviceDialog(baseActivity)
            }
            1 -> {
                // A null canChoose counts as false and leads to the reached-limit dialog.
                val canChoose = response.data?.deviceList?.get(0)?.canChoose == true
                if (canChoose) {
                    // Serials that are null are skipped, so the saved list holds at most the one
                    // device's serial.
                    val serialNumberList = ArrayList<String>()
                    response.data?.deviceList?.forEach {
                        it.serialNumber?.let { sn ->
                            serialNumberList.add(sn)
                        }
                    }
                    // The serial list is saved before payment starts.
                    AppPrefs.getInstance(baseActivity).setVIPSNList(serialNumberList)
                    startPay(
                        localProductList[0].subscriptionGroupId ?: "",
                        localProductList[0].productId,
                        localProductList[0].currency + localProductList[0].currentPrice
                    )
                } else {
                    // 当绑定设备已达上限时
                    PaymentUIHelper.showReachedLimitsDialog(baseActivity, 0)
                }
            }
            else -> {
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    ToastUtils.showShort(com.ai.addxbase.R.string.phone_no_net)
                } else {
                    val isSubscribe =
                        PaymentUIHelper.isSubscribed(mRecommendProductData.recommendProductDO)
                    val freeTrailDay = mRecommendProductData.recommendProductDO?.freeTrialDay
                    startActivityForResult(
                        PayDialogActivity.buildIntent(
                            baseActivity,
                            0,
                            response,
                            localProductList,
                            "",
                            isSubscribe,
                            freeTrailDay,
                            if (isMontly) 0 else 1,
                            soltId,
                            solution?.solutionId,
                            true
                        ),
                        0
                    )
                }
            }
        }
    } else {
        ToastUtils.showShort(R.string.network_low)
        // 上报服务器异常
        payTrack(mRequestNetworkTrackCView)
    }
    dismissLoading()
}
