/*
 * Hands payment details to a tenant-specific screen. It writes the current tenant id into the
 * data, builds an implicit intent whose action ends in the upper-cased tenant id, and starts it
 * only if some activity can handle it.
 */
package com.ai.addxbase.util

import android.content.Context
import android.content.Intent

import com.belvovia.common.utils.ActivityStartUtils

import java.io.Serializable
import java.util.Locale

object PaymentUtil {
    class PaymentData : Serializable {
        var tentId: String? = null // 租户ID
        var price: String = ""
        var userAccount: String? = null
        var paymentId: String? = null
        var isMomoPayCheck = false //是否MOMO支付
        var isSub = false //是否是订阅还是一次性
    }

    fun parsePaymentInfo(context: Context, data: PaymentData) {
        val tenantId = AppFuntionHelper.tenantId()
        data.tentId = tenantId
        // Locale.US keeps the uppercasing the same on every device; for example, tenant askari
        // gives action.PAY_TENTID_ASKARI.
        val intent = Intent("action.PAY_TENTID_" + (tenantId.uppercase(Locale.US)))
        intent.putExtra("data", data)
        val canStartActivity = ActivityStartUtils.canStartActivity(context, intent)
        // If no activity handles the action, nothing is started and no error is reported.
        if(canStartActivity){
            ActivityStartUtils.startActivity(context, intent)
        }
    }

    fun isMomoPay(): Boolean = AppFuntionHelper.isAskariApp()
    fun isDzeesPay(): Boolean = AppFuntionHelper.isDzeesHome()
}
