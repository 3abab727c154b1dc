/*
 * Describes a purchasable product. The companion copy fills the id, device count and group from a
 * recommended product. Later, updatePrice fills the currency, the display price and the micro
 * price from a store ProductInfo.
 */
package com.a4x.paymentcore.model.response

import com.fennolor.paymentcore.ProductInfo
import com.ai.addx.model.response.cloudsave.ShouldReminderResponse
import java.io.Serializable

class ProductList : Serializable {
    companion object {
        fun copy(it: ShouldReminderResponse.RecommendProduct): ProductList = ProductList().apply {
            productId = it.productId
            // deviceNum takes the recommendation's maxDeviceNum, while this object's own
            // maxDeviceNum stays null.
            deviceNum = it.maxDeviceNum
            subscriptionGroupId = it.subscriptionGroupId
        }
    }

    var productId: Int? = null
    var tierId: Int? = null
    var tierLevel: String? = ""
    var currentPrice: String? = ""
    var priceMicro: Long? = 0L
    var deviceNum: Int? = null
    var maxDeviceNum: Int? = null
    var currency: String? = ""
    var subscriptionGroupId: String? = ""
    var savePercentOfMontly: Int? = 0
    var productName: String? = ""
    var showInTier: Boolean? = null
    var dayLookBack: Int? = null

    /**
     * Overwrites all three price fields together, so they always come from the same ProductInfo.
     */
    fun updatePrice(googleProduct: ProductInfo) {
        currency = googleProduct.unit
        currentPrice = googleProduct.price
        priceMicro = googleProduct.priceMicro
    }
}
