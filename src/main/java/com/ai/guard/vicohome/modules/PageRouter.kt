/*
 * Turns a URL into in-app navigation, choosing the route by the URI path. The free-trial guide
 * path builds a ShouldReminderData from query parameters and caller map values, then opens the
 * payment guide page through ARouter. The direct-pay path starts Google Pay for a discount product
 * and reports back through the callback. Any other path is handed to ARouter as a whole URI. When
 * a required parameter is missing, an upgrade toast is shown instead of navigating.
 */
package com.ai.guard.vicohome.modules

import android.net.Uri
import android.widget.Toast

import com.payment.PayOprationHelper
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.response.cloudsave.ShouldReminderResponse
import com.ai.addxbase.mvvm.BaseActivity
import com.alibaba.android.arouter.launcher.ARouter

object PageRouter {
    // 跳转页面入口
    fun open(url: String, context: BaseActivity, map: Map<String, Any?>? = emptyMap(), callback: ((Boolean) -> Unit)? = null) {
        val uri = Uri.parse(url)
        LogUtils.d("Router", "host: ${uri.host}")
        LogUtils.d("Router", "path: ${uri.path}")
        LogUtils.d("Router", "schema: ${uri.scheme}")

        // Only the path is matched; the host and scheme are logged but play no part in choosing
        // the route.
        when (uri.path) {
            "/free_trial_guide_page" -> {
                // 跳转试用引导页面
                val slotName = uri.getQueryParameter("slot_name")
                // A missing id falls back to 0 and a missing device count falls back to -1, which
                // are the sentinels checked below; a non-numeric value makes toInt throw
                // NumberFormatException.
                val originProductId = uri.getQueryParameter("origin_product_id")?.toInt() ?: 0
                val discountProductId = uri.getQueryParameter("discount_product_id")?.toInt() ?: 0
                val deviceNum = uri.getQueryParameter("device_num")?.toInt() ?: -1
                val subscriptionGroupId = uri.getQueryParameter("subscription_group_id")
                // A missing key or null value becomes an empty string, a non-String value makes
                // the safe cast yield null, and a null map gives null.
                val preSolutionId = map?.let { it["preSolutionId"] ?: "" } as? String
                val sourceBlack5 = map?.let { it["sourceBlack5"] ?: "" } as? String
                // Example: origin_product_id=12 and discount_product_id=34 with no device_num
                // gives deviceNum -1, so the toast shows and nothing opens.
                if (originProductId == 0 || discountProductId == 0 || deviceNum == -1) {
                    return Toast.makeText(context, "please upgrade app", Toast.LENGTH_SHORT).show()
                }
                
                val data = ShouldReminderResponse.ShouldReminderData().apply {
                    recommendProductDO = ShouldReminderResponse.RecommendProductDO().apply {
                        yearFeatureGroup = "4"
                    }
                    localMarketProductOld = ShouldReminderResponse.RecommendProduct().apply {
                        productId = originProductId
                        this.subscriptionGroupId = subscriptionGroupId
                    }
                    localMarketProductNew = ShouldReminderResponse.RecommendProduct().apply {
                        productId = discountProductId
                        this.subscriptionGroupId = subscriptionGroupId
                    }
                    localMarketDeviceNum = deviceNum
                    this.slotName = slotName
                    this.preSolutionIdBlack5 = preSolutionId
                    this.sourceBlack5 = sourceBlack5
                }
                // The built data travels as a Serializable extra under the recommend_product_data
                // key.
                ARouter.getInstance()
                    .build("/payment/free_trail_guide_page")
                    .withSerializable("recommend_product_data", data)
                    .navigation()
            }

            "/direct_pay" -> {
                // 跳转直接支付页面
                val discountProductId = uri.getQueryParameter("discount_product_id")
                val subscriptionGroupId = uri.getQueryParameter("subscription_group_id")

                // These values come from the caller's map, not from the URL; an absent or
                // non-String entry becomes null.
                val slotName = map?.get("slot_name") as? String
                val solutionId = map?.get("solution_id") as? String
                val spmd = map?.get("spmB") as? String
 
                // Only discount_product_id is required, and a null subscription group id is passed
                // through unchanged. The caller's callback is reached only through
                // PayResultListener.
                discountProductId?.let {
                    PayOprationHelper.startGooglePay(
                        context,
                        it,
                        subscriptionGroupId,
                        true,
                        0,
                        "0",
                        PayResultListener(context,spmd,callback),
                        arrayOf(
                            "slot_name" to slotName,
                            "solution_id" to solutionId,
                            "spmB" to spmd,
                            "source" to slotName,
                        ),
                    )
                    
                } ?: Toast.makeText(context, "please upgrade app", Toast.LENGTH_SHORT).show()
            }

            else -> {
                ARouter.getInstance().build(uri).navigation()
            }
        }
    }
}
