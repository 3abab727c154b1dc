/*
 * Handles the product-info query for the free-payment screen. The loading dialog is closed before
 * either outcome. On success, the prices are copied by position into allYearlyProducts, and
 * isYearlyPay decides what happens next. The yearly path may push the list to the bottom UI. The
 * other path instead sets a description from the first result. On failure, the result is logged
 * and reported.
 */
package com.payment.activity

import app.util.ToastUtils
import com.belvovia.common.utils.LogUtils
import com.alibaba.fastjson.JSON
import com.fennolor.paymentcore.ApiResult
import com.fennolor.paymentcore.ProductInfo
import com.fennolor.paymentcore.ResultListener
import com.a4x.paymentcore.model.response.ProductList
import com.payment.R

class PaymentFreeQueryCallback internal constructor(
    private val callSite: PaymentFreeActivity,
    private val monthlyProducts: List<ProductList>,
    private val yearlyProducts: List<ProductList>,
    private val allYearlyProducts: List<ProductList>
) : ResultListener<List<ProductInfo>> {

    override fun onResult(resultCode: ApiResult<List<ProductInfo>>) {
        callSite.dismissLoadingDialog()
        when (resultCode.isSuccess) {
            true -> {
                val isYearly = callSite.isYearlyPay()
                if (isYearly) {
                    val yearlyList = allYearlyProducts
                    val list = resultCode.data as List<*>?
                    list?.withIndex()?.forEach { entry ->
                        val p = entry.value as ProductInfo
                        // Results map to products by index, so the query result must follow the
                        // order of allYearlyProducts and have no more entries than that list.
                        yearlyList[entry.index].currency = p.unit
                        yearlyList[entry.index].currentPrice = p.price
                        yearlyList[entry.index].priceMicro = p.priceMicro
                    }
                    // The bottom UI is updated only when the monthly list is non-empty and the
                    // same size as the yearly list. For example, two monthly and two yearly
                    // products pass, while two against three shows the no-network toast. The
                    // prices above are written in either case.
                    if (monthlyProducts.isNotEmpty() && monthlyProducts.size == yearlyProducts.size) {
                        callSite.mBottomABUI.setBottomPayButtonAndProductData(Pair(callSite.mEnterData, yearlyList))
                    } else {
                        ToastUtils.showShort(R.string.error_no_net)
                    }
                } else {
                    val yearlyList = allYearlyProducts
                    val list = resultCode.data as List<*>?
                    val pInfo = list?.getOrNull(0) as ProductInfo?
                    val priceStr = "${pInfo?.unit}${pInfo?.price}"
                    callSite.setDescriptionText(priceStr)
                    // The same positional price copy runs again here, but this path never updates
                    // the bottom UI.
                    val dataList = resultCode.data as List<*>?
                    dataList?.withIndex()?.forEach { entry ->
                        val p = entry.value as ProductInfo
                        yearlyList[entry.index].currency = p.unit
                        yearlyList[entry.index].currentPrice = p.price
                        yearlyList[entry.index].priceMicro = p.priceMicro
                    }
                }
            }
            false -> {
                // A failure leaves allYearlyProducts untouched.
                LogUtils.d(callSite.logTag, "queryGoogleProductList failed : " + JSON.toJSONString(resultCode))
                callSite.mBottomABUI.reportPayResult(resultCode)
            }
        }
    }
}
