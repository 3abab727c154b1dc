/*
 * Handles the product-info result for PaymentFreeActivity by first hiding the loading dialog. On
 * success it writes the price into the shared priceRef holder and labels the pay button; otherwise
 * it passes the result to the bottom UI.
 */
package com.payment.activity

import com.fennolor.paymentcore.ApiResult
import com.fennolor.paymentcore.ProductInfo
import com.fennolor.paymentcore.ResultListener
import kotlin.jvm.internal.Ref

class PaymentFreeResultCallback constructor(
    private val paymentFreeActivity: PaymentFreeActivity,
    private val priceRef: Ref.ObjectRef<String>
) : ResultListener<ProductInfo> {

    override fun onResult(resultCode: ApiResult<ProductInfo>) {
        paymentFreeActivity.dismissLoadingDialog()
        if (resultCode.isSuccess) {
            // A successful result with null data leaves both the price and the button unchanged.
            resultCode.data?.let {
                priceRef.element = it.price
                paymentFreeActivity.mBottomABUI.setBottomPayButtonAndProductData(it.unit + it.price)
            }
        } else {
            paymentFreeActivity.mBottomABUI.reportPayResult(resultCode)
        }
    }
}
