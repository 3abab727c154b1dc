/*
 * Turns the result of loading the cloud-save products into changes on CloudSaveFragment: its
 * product list, productDesc and the go_pay view. The loading dialog closes first, then the result
 * code picks a branch. Only code 0 enables go_pay, and every other branch disables it. The data is
 * cast from a Pair each time it is read; its first item holds the tier list and its second the
 * product description.
 */
package com.a4x.payment.fragment

import android.widget.TextView
import util.ToastUtils
import com.payment.R
import com.fennolor.paymentcore.ApiResult
import com.fennolor.paymentcore.ResultListener
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.response.ProductDescReponse
import com.ai.addx.model.response.TierListResponseV2
import com.alibaba.fastjson.JSON

/**
 * Applies the result of loading the cloud-save products to the fragment's product list and pay button.
 */
class CloudSaveResultListener internal constructor(private val fragment: CloudSaveFragment) :
    ResultListener<Pair<TierListResponseV2.DataBean, ProductDescReponse.ProductDescData>> {
    override fun onResult(resultCode: ApiResult<Pair<TierListResponseV2.DataBean, ProductDescReponse.ProductDescData>>) {
        // This runs before the branch so the dialog closes whatever the result code is.
        fragment.dismissLoadingDialog()
        val listData: MutableList<TierListResponseV2.DataBean.TierBean>?
        when (resultCode.code) {
            0 -> {
                // Logs the tier list as JSON, or an empty string when the data or its list is
                // null.
                LogUtils.d(
                    fragment.logTag,
                    "SUCCESS ${JSON.toJSONString(((resultCode.data as Pair<*, *>?)?.first as TierListResponseV2.DataBean?)
                        ?.list ?: "")}"
                )
                // Null when data or its first item is null. A first item of any other type throws
                // ClassCastException.
                listData = (resultCode.data as Pair<*, *>?)?.first
                    ?.let { (it as TierListResponseV2.DataBean).list }
                // The second argument is true only for a non-empty list, so an empty or null list
                // passes false.
                fragment.setProductsListUI(
                    listData,
                    !listData.isNullOrEmpty()
                )
                // Only this branch writes productDesc, so other codes leave any earlier value in
                // place.
                fragment.productDesc =
                    (resultCode.data as Pair<*, *>?)?.second as ProductDescReponse.ProductDescData?
                fragment.window.decorView

                    .findViewById<TextView>(R.id.go_pay).isEnabled = true
            }
            // The toast shows and go_pay is disabled, but the product list is left as it was.
            2010 -> {
                ToastUtils.showShort(R.string.network_low)
                fragment.window.decorView
                    .findViewById<TextView>(R.id.go_pay).isEnabled = false

            }
            2020 -> {
                //套餐拉取成功，但是套餐详情拉取失败，显示套餐，隐藏支付按钮，
                ToastUtils.showShort(R.string.network_low)
                listData = (resultCode.data as Pair<*, *>?)?.first
                    ?.let { (it as TierListResponseV2.DataBean).list }
                // The products are still shown, but false is passed even when the list has items.
                fragment.setProductsListUI(listData, false)
                fragment.window.decorView

                    .findViewById<TextView>(R.id.go_pay).isEnabled = false
            }
            else -> {
                // Any code not matched above, negative ones included, shows the same toast and
                // disables go_pay.
                ToastUtils.showShort(R.string.network_low)

                fragment.window.decorView

                    .findViewById<TextView>(R.id.go_pay).isEnabled = false
            }
        }

    }

}
