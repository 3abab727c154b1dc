/*
 * Handles a subscribe tap by asking the payment API which devices the chosen product can apply to,
 * then branching on how many come back. With none it shows a no-device dialog. With one selectable
 * device it saves that serial number and starts payment directly with the first local product.
 * With several it checks the network and opens PayDialogActivity so the user can choose. Every
 * path ends by dismissing the activity's loading dialog.
 */
package com.a4x.payment.activity

import com.payment.activity.PaymentFreeActivity
import com.payment.activity.PayDialogActivity
import com.payment.R
import com.a4x.payment.utils.PaymentUIHelper
import com.fennolor.paymentcore.PayApiClient
import com.a4x.paymentcore.model.request.ProductEntry
import com.a4x.paymentcore.model.response.ProductList
import com.a4x.paymentcore.track.payTrack
import com.belvovia.common.utils.NetworkUtils
import com.ai.addxbase.GlobalSwap
import prefs.AppSettings
import util.ToastUtils
import kotlinx.coroutines.CoroutineScope

class PaymentFreeActivityOnSubscribeClick(
    private val activity: PaymentFreeActivity,
    private val localProductList: List<ProductList>,
    private val isMontly: Boolean,
    private val productId: Int,
){
    suspend operator fun invoke(scope: CoroutineScope) {
        val devicesResponse = GlobalSwap
            .await(PayApiClient.sInstance.getPurchaseDevice(ProductEntry().apply {
                productId = this@PaymentFreeActivityOnSubscribeClick.productId
            }))
        // This path dismisses the loading dialog itself because it returns before the shared
        // dismissal at the end.
        if (devicesResponse == null || devicesResponse.result != 0) {
            ToastUtils.showShort(R.string.network_low)
            payTrack(activity.mRequestNetworkTrackCView)
            activity.dismissLoadingDialog()
            return
        }
        // If data or deviceList is null, deviceCount is null, so neither the 0 nor the 1 branch
        // matches and control falls through to the network check and the dialog.
        val deviceCount = devicesResponse.data?.deviceList?.size
        if (deviceCount == 0) {
            PaymentUIHelper.showNoDeviceDialog(activity)
        } else if (deviceCount == 1) {
            // A null canChoose counts as not selectable.
            val result = devicesResponse.data?.deviceList?.get(0)?.canChoose == true
            if (result) {
                // Devices with a null serial number are skipped, so the saved list can be empty.
                val snList: MutableList<String> = mutableListOf()
                devicesResponse.data?.deviceList?.forEach { device ->
                    device.serialNumber?.let { snList.add(it) }
                }
                AppSettings.getInstance(activity).setVIPSNList(snList)
                // Requires localProductList to be non-empty, or the index access throws. The price
                // label is currency and currentPrice joined with no separator.
                activity.startPay(localProductList[0].productId, localProductList[0].subscriptionGroupId.orEmpty(), localProductList[0].currency + localProductList[0].currentPrice)
            } else {
                PaymentUIHelper.showReachedLimitsDialog(activity, 0)
            }
        } else if (!NetworkUtils.isNetworkAvailable(activity.activity)) {
            ToastUtils.showShort(com.ai.addxbase.R.string.phone_no_net)
        } else {
            val autoRenew = PaymentUIHelper.isSubscribed(activity.mEnterData.recommendProductDO)
            val t = activity.mEnterData.recommendProductDO?.freeTrialDay

            // The monthly flag is passed as 0 for monthly and 1 otherwise, and the activity is
            // started with request code 0.
            activity.startActivityForResult(
                PayDialogActivity.buildIntent(
                    activity,
                    0,
                    devicesResponse,
                    localProductList,
                    "", autoRenew, t,
                    if (isMontly) 0 else 1, activity.soltName, activity.solution?.solutionId, true),
                0
            )
        }
        // Reached by every branch except the early failure return.
        activity.dismissLoadingDialog()
    }
}
