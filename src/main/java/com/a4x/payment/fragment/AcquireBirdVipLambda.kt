/*
 * Claims a free bird product behind a loading dialog, running the request off the caller's
 * context. On success it marks the fragment's current tier's free product as received, redraws
 * that tier and shows a toast.
 */
package com.a4x.payment.fragment

import com.payment.R
import com.ai.addx.model.ProductBean
import com.ai.addxbase.CoroutineDispatchers
import com.ai.addxbase.mvvm.BaseActivity
import kotlinx.coroutines.withContext
import utils.ToastUtils

suspend fun AcquireBirdVipLambda(
    context: BaseActivity,
    fragment: CloudSaveFragment,
    product: ProductBean,
) {
    context.showLoadingDialog()
    val result = withContext(CoroutineDispatchers.worker()) {
        AcquireBirdVipResultLambda(
            product = product,
        )
    }
    context.dismissLoadingDialog()
    // A null response and any nonzero result code both count as failure.
    if (result != null && result.result == 0) {
        // With no current tier, only the success toast appears.
        fragment.currentTier?.let { tier ->
            tier.freeProduct.setReceived(true)
            fragment.refreshTier(tier)
        }
        ToastUtils.showShort(R.string.receive_scuess)
    } else {
        ToastUtils.showShort(R.string.receive_fail)
    }
}
