/*
 * Handles the product-info query for one pair of products. The loading dialog is closed first,
 * whatever the outcome. On success, each matching ProductInfo updates the price of its product,
 * and the pair is sent to the bottom UI together with productIndex. On failure, the result is
 * logged as JSON and reported to the bottom UI.
 */
package com.payment.activity

import com.belvovia.common.utils.LogUtils
import com.alibaba.fastjson.JSON
import com.fennolor.paymentcore.ApiResult
import com.fennolor.paymentcore.ProductInfo
import com.fennolor.paymentcore.ResultListener
import com.a4x.paymentcore.model.response.ProductList
import java.io.Serializable

class FreeProductQueryCallback internal constructor(
    private val callSite: PaymentFreeActivity,
    private val product: ProductList,
    private val yearlyProduct: ProductList,
    private val productIndex: Int?
) : ResultListener<List<ProductInfo>> {

    override fun onResult(resultCode: ApiResult<List<ProductInfo>>) {
        val activity = callSite
        activity.dismissLoadingDialog()
        if (resultCode.isSuccess) {
            val list = resultCode.data as List<*>?
            product.let { m ->
                yearlyProduct.let { y ->
                    if (list != null) {
                        // Results that match neither product are skipped.
                        for (item in list) {
                            val pi = item as ProductInfo
                            // The ids are compared as strings. If both products share an id, one
                            // entry updates both.
                            if (pi.productId == m.productId.toString()) {
                                m.updatePrice(pi)
                            }
                            if (pi.productId == y.productId.toString()) {
                                y.updatePrice(pi)
                            }
                        }
                    }
                    // This runs even when the list is null, in which case the prices stay
                    // unchanged.
                    activity.mBottomABUI.setBottomPayButtonAndProductData(Pair(activity.mEnterData, listOf<Serializable?>(m, y, productIndex)))
                }
            }
        } else {
            LogUtils.d(activity.logTag, "queryGoogleProductList failed : " + JSON.toJSONString(resultCode))
            activity.mBottomABUI.reportPayResult(resultCode)
        }
    }
}
