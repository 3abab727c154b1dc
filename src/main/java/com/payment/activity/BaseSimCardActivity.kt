/*
 * Base for activities that show recommended SIM card products. The companion builds the launching
 * Intent with the reminder data as an extra, and subclasses read values lazily derived from it.
 * When the view is set up, the activity reports the reminder for the query id.
 */
package com.payment.activity

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.request.QueryIdEntry
import com.ai.addx.model.response.cloudsave.ShouldReminderResponse.RecommendProduct
import com.ai.addx.model.response.cloudsave.ShouldReminderResponse.ShouldReminderData
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.addxnet.ApiClient
import kotlinx.coroutines.launch

abstract class BaseSimCardActivity : BaseActivity() {

    companion object {

        fun buildIntent(
            context: Activity,
            clazz: Class<out BaseSimCardActivity>,
            data: ShouldReminderData?
        ): Intent {
            return Intent(context, clazz).apply {
                // This key must match the one read back in recommendProductData.
                putExtra("recommend_product_data", data)
            }
        }
    }

    protected val recommendProductData: ShouldReminderData? by lazy {
        // The safe cast yields null if the extra is missing or of another type, so every derived
        // value below falls back to its default.
        intent.getSerializableExtra("recommend_product_data") as? ShouldReminderData
    }

    protected val mProductList: List<RecommendProduct> by lazy {
        recommendProductData?.recommendProduct4GDO?.recommendProductList ?: listOf()
    }

    protected val productId: Int by lazy {
        recommendProductData?.recommendProduct4GDO?.defaultSelectedProductId ?: 0
    }

    protected val subscriptionGroupId: String by lazy {
        // Only the first product's group is used, and an empty list gives an empty string.
        mProductList.getOrNull(0)?.subscriptionGroupId ?: ""
    }

    protected val queryID: String by lazy {
        recommendProductData?.queryId ?: ""
    }

    override fun initView() {
        // Report that the VIP tier reminder for this query was shown
        lifecycleScope.launch {
            LogUtils.d(TAG, "queryID----->$queryID")
            GlobalSwap.await(
                ApiClient.getInstance().reportVipTierReminder(
                    QueryIdEntry().apply { queryId = queryID }
                )
            )
        }
    }

}
