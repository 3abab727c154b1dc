/*
 * Carries the outcome of a payment back to the caller. Each construction logs code, channel,
 * subCode and message under Payment_Result, and isSuccess looks only at code.
 */
package com.fennolor.paymentcore

import com.belvovia.common.utils.LogUtils

/**
 * 支付结果回调
 */
class PayResult (
    var code: PayCode,
    var payType: PayType,
    var subCode: Int,
    var message: String?,
    var any: Any? = null,
){
    init {
        LogUtils.d(
            "Payment_Result",
            "code ${code} ,payType:${payType} , subCode:${subCode} ,message:${message}"
        )
    }

    val isSuccess: Boolean
        get() = code == PayCode.Success

    override fun toString(): String {
        return "code ${code} ,payType:${payType} , subCode:${subCode} ,message:${message} ,any:${any}"
    }
}
