/*
 * Handles the product-list price query for PaymentFreeFragment by copying each returned unit,
 * price and priceMicro into productsToPrice by index. With the bottom UI enabled, the priced list
 * is passed to the bottom pay UI together with mRecommendProductData, but only when cachedProducts
 * is non-empty and the same size as productList; otherwise a no-network toast is shown. With it
 * disabled, the first product's unit and price become the description text. Failures are logged as
 * JSON and reported.
 */
package com.a4x.payment.fragment

import com.alibaba.fastjson.JSON
import com.belvovia.common.utils.LogUtils
import com.fennolor.paymentcore.ApiResult
import com.fennolor.paymentcore.ProductInfo
import com.fennolor.paymentcore.ResultListener
import com.a4x.paymentcore.model.response.ProductList
import com.payment.R
import util.ToastUtils

class ProductListQueryCallback(
    private val fragment: PaymentFreeFragment,
    private val cachedProducts: List<ProductList>,
    private val productList: List<ProductList>,
    private val productsToPrice: List<ProductList>
) : ResultListener<List<ProductInfo>> {
    override fun onResult(resultCode: ApiResult<List<ProductInfo>>) {
        fragment.dismissLoading()
        if (resultCode.isSuccess) {
            if (fragment.isBottomUiEnabled()) {
                // Results are matched to productsToPrice by position, so a result list longer than
                // productsToPrice throws IndexOutOfBoundsException.
                resultCode.data?.forEachIndexed { i, v ->
                    productsToPrice[i].apply {
                        currency = v.unit
                        currentPrice = v.price
                        priceMicro = v.priceMicro
                    }
                }
                if (cachedProducts.isNullOrEmpty() || cachedProducts.size != productList.size) {
                    ToastUtils.showShort(R.string.error_no_net)
                } else {
                    fragment.mBottomABUI.setBottomPayButtonAndProductData(fragment.mRecommendProductData to productsToPrice)
                }
            } else {
                val firstProduct = resultCode.data?.get(0)
                fragment.setDescriptionText("${firstProduct?.unit}${firstProduct?.price}")
                resultCode.data?.forEachIndexed { i, v ->
                    productsToPrice[i].apply {
                        currency = v.unit
                        currentPrice = v.price
                        priceMicro = v.priceMicro
                    }
                }
            }
        } else {
            LogUtils.d(fragment.logTag, "queryGoogleProductList failed : ${JSON.toJSONString(resultCode)}")
            fragment.mBottomABUI.reportPayResult(resultCode)
        }
    }
}
