/*
 * Handles a single product price query for PaymentFreeFragment. It hides loading first. On success
 * it stores the price in the shared priceRef and shows unit followed by price on the bottom pay
 * button. On failure it reports the result.
 */
package com.a4x.payment.fragment

import com.fennolor.paymentcore.ApiResult
import com.fennolor.paymentcore.ProductInfo
import com.fennolor.paymentcore.ResultListener

class PriceUpdateCallback(
    private val fragment: PaymentFreeFragment,
    private val priceRef: kotlin.jvm.internal.Ref.ObjectRef<String>
) : ResultListener<ProductInfo> {
    override fun onResult(resultCode: ApiResult<ProductInfo>) {
        fragment.dismissLoading()
        if (resultCode.isSuccess) {
            val productInfo = resultCode.data
            // A successful result with null data leaves both the price and the button unchanged.
            if (productInfo != null) {
                priceRef.element = productInfo.price
                fragment.mBottomABUI.setBottomPayButtonAndProductData(productInfo.unit + productInfo.price)
            }
        } else {
            fragment.mBottomABUI.reportPayResult(resultCode)
        }
    }
}
