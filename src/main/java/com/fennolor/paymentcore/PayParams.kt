/*
 * Holds the arguments for one payment, and which fields matter depends on the channel: Ali uses an
 * order string, WeChat a signature, and Google a product or subscription id with a base plan.
 * Instances come only from the two factories. The Ali or WeChat setter is then chained onto
 * create, and each throws IllegalArgumentException if payType does not match it. For Google
 * subscriptions an empty id falls back to basePlanId, so the two become equal, which
 * isUngroupedSubscribe reads as an ungrouped product.
 */
package com.fennolor.paymentcore

/**
 * 支付参数，根据支付方式，参数内容不同
 */
class PayParams private constructor() {
    var payType: PayType? = null
    var wxPaySign: String? = null
    var aliPayOrderInfo: String? = null
    var isSub: Boolean = false//是否订阅支付，默认为单次支付
    var id = ""//单次支付，返回商品Id，订阅产品返回SubId
    var basePlanId = ""//仅订阅支付，返回BasePlanId

    companion object {
        /**
         * @param basePlanId 仅订阅支付且分组时，会传值
         */
        fun create(payType: PayType, id: String?, isSub: Boolean, basePlanId: String = ""): PayParams {
            return PayParams().apply {
                this.payType = payType
                this.id = id ?: ""
                this.isSub = isSub
                this.basePlanId = basePlanId
                // Example: create(Google, null, true, "p1") gives id "p1" and basePlanId "p1", so
                // isUngroupedSubscribe is true. Other channels, or one-time Google purchases, keep
                // an empty id.
                if (isSub && payType == PayType.Google && this.id.isEmpty()) {
                    this.id = basePlanId
                }
            }
        }

        /**
         * 仅在订阅且为Google渠道时调用
         */
        fun createGoogleSubscribe(subscribeID: String?, basePlanId: String): PayParams {
            return PayParams().apply {
                this.payType = PayType.Google
                this.isSub = true
                this.id = subscribeID ?: ""
                this.basePlanId = basePlanId
                // subscribeID为空时使用basePlanId
                if (this.id.isEmpty()) {
                    this.id = basePlanId
                }
            }
        }
    }

    /**
     * 不能单独调用，必须紧跟create
     */
    fun setAliPayParams(aliPayOrderInfo: String): PayParams {
        // Checks only payType, so chaining this onto createGoogleSubscribe or a WeChat create
        // throws.
        if (payType != PayType.Ali) {
            throw IllegalArgumentException("your init payType not ali pay")
        }
        this.aliPayOrderInfo = aliPayOrderInfo
        return this
    }

    /**
     * 不能单独调用，必须紧跟create
     */
    fun setWXPayParams(wxPaySign: String): PayParams {
        if (payType != PayType.WeChat) {
            throw IllegalArgumentException("your init payType not wechat pay")
        }
        this.wxPaySign = wxPaySign
        return this
    }

    /**
     * 仅Google渠道订阅且对应该产品未分组：商品Id和BasePlanId都相同，且不为空，都等于商品Id
     */
    fun isUngroupedSubscribe(): Boolean =
        isSub
                && payType == PayType.Google
                && id == basePlanId
                && id.isNotEmpty()

    override fun toString(): String {
        return "subscribeId:${id} , basePlanId:${basePlanId} , isSubProduct:${isSub} , orderInfo:${aliPayOrderInfo} ,payType:${payType}"
    }
}
