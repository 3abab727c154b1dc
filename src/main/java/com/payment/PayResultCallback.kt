/*
 * Handles the outcome of a payment started from PayWayDialog. A result first dismisses the host's
 * loading dialog. On success it closes the dialog held in dialogRef and forwards the product and
 * that dialog's payWay to PayOprationHelper.onVipListPaySuccess.
 */
package com.payment

import util.ToastUtils
import com.ai.addx.model.ProductBean
import com.ai.addxbase.mvvm.BaseActivity
import com.fennolor.paymentcore.ApiResult
import com.fennolor.paymentcore.OutcomeCallback
import com.fennolor.paymentcore.ProgressResultCallback

internal class PayResultCallback constructor(
    val activity: BaseActivity,
    val dialogRef: kotlin.jvm.internal.Ref.ObjectRef<PayWayDialog>,
    val hostActivity: BaseActivity,
    val product: ProductBean,
    val payConfig: OutcomeCallback?,
    val extras: kotlin.Array<out kotlin.Pair<kotlin.String, kotlin.Any>>?,
) : ProgressResultCallback<Int>() {

    /**
     * This value is fixed at 0 and passed unchanged into every success report.
     */
    val requestCode: Int = 0

    override fun onResult(resultCode: ApiResult<Int>) {
        activity.dismissLoadingDialog()
        if (resultCode.isSuccess) {
            // If dialogRef holds no dialog, the success is not reported at all.
            dialogRef.element?.let {
                it.dismiss()
                PayOprationHelper.onVipListPaySuccess(
                    hostActivity,
                    product.productId.toString(),
                    it.payWay,
                    product.currentPrice,
                    requestCode,
                    payConfig,
                    extras
                )
            }
        } else {
            // Only subCode 1 shows the cancel toast. Any other failure ends silently once the
            // loading dialog is gone.
            when (resultCode.subCode) {
                1 -> {
                    ToastUtils.showShort(R.string.payment_user_cancel)
                }
            }
        }
    }

    override fun onProcess(process: Int) {
        // Only progress value 1 closes the loading dialog. Other values leave it showing.
        if (process == 1) {
            activity.dismissLoadingDialog()
        }
    }
}
