/*
 * Fetches payment product tiers from the server and prepares them for display. queryProducts
 * starts the tier list and tier description requests in parallel on worker dispatchers and waits
 * for both. When the list result code is zero, it marks one recommended free product and puts the
 * additional items in front of the list. It returns the list data, changed in place, paired with
 * the description data. The two V4 queries each await one request and return its data only when
 * the result code is zero, otherwise null.
 */
package com.fennolor.paymentcore

import com.ai.addx.model.CommonProductBean
import com.ai.addx.model.PayTierRequest
import com.ai.addx.model.ProductBean
import com.ai.addx.model.request.BaseEntry
import com.ai.addx.model.response.TierListResponseV2
import com.ai.addxbase.CoroutineDispatchers
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.util.AppFuntionHelper
import com.ai.addxnet.ApiClient
import com.a4x.paymentcore.model.request.Vip4GRequest
import com.a4x.paymentcore.model.response.TierListResponseV4
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

object PayServerHelper {
    suspend fun queryProducts() = coroutineScope {
        val productListDeferred = async(CoroutineDispatchers.worker()) {
            val productRequest =
                PayTierRequest().apply {
                    productVersion = AppFuntionHelper.useProductInfos()
                }
            GlobalSwap.await(ApiClient.getInstance().getTierListV2(productRequest))
        }

        val tireDescDeferred = async(CoroutineDispatchers.worker()) {
            GlobalSwap.await(ApiClient.getInstance().getTierDesc(BaseEntry()))
        }
        // Both requests are already running by this point, so awaiting them one after the other
        // does not run them in sequence. If either one throws, coroutineScope cancels the other
        // and rethrows.
        val productResponse = productListDeferred.await()
        val tireDescResponse = tireDescDeferred.await()

        var totalProducts = mutableListOf<TierListResponseV2.DataBean.TierBean>()
        // A null response or a non-zero result skips all of the changes below. The pair still
        // carries productResponse?.data, which may be null.
        if (productResponse?.result == 0) {

            val commendProductId = productResponse.data?.commendProductId
            // This aliases data.list, so the additions below show up in the returned data. When
            // that list is null, the new list is stored as data.list.
            totalProducts = productResponse.data?.list
                ?: mutableListOf<TierListResponseV2.DataBean.TierBean>().also { productResponse.data?.list = it }
            // This runs only outside China pay and only when a recommended id is present. Tiers
            // are scanned in list order, and tiers that are null or have no sub-products are
            // skipped. The first tier with a matching sub-product stores it and flags it, and the
            // break leaves any later tiers that hold the same id unmarked.
            if (!AppFuntionHelper.isChinaPay() && commendProductId != null) {
                for (bean in totalProducts) {
                    val subProductList = bean?.subProductList ?: continue
                    val matchProduct =
                        subProductList.firstOrNull { it.productId == commendProductId }
                            ?: continue
                    bean.localFreeProductBean = matchProduct
                    matchProduct.localCurrentFreeRecommand = true
                    break
                }
            }
            val additionalList = productResponse.data?.additionalList
            if (additionalList != null) {
                // 插入鸟粉专享的商品用于展示
                additionalList.forEach {
                    if (it.currentBirdType()) {
                        it.subhead = GlobalSwap.string(R.string.awareness_bird_fans)
                        // The free entry goes in at index 0, so it comes before the tier's
                        // existing common products. If freeProduct is missing, productId falls
                        // back to 0 and month falls back to "24".
                        if (it.birdFreeItemExit()) {
                            val commonProductBean = CommonProductBean()
                            // 免费商品信息补足
                            commonProductBean.localCurrentFreeBirdItem = true
                            commonProductBean.localCurrentTierUid = it.tierUid
                            commonProductBean.productId = it.freeProduct?.productId ?: 0
                            commonProductBean.month = it.freeProduct?.month ?: "24"
                            if (it.commomProductList == null) {
                                it.commomProductList = mutableListOf<CommonProductBean>().apply {
                                    add(commonProductBean)
                                }
                            } else {
                                it.commomProductList?.add(0, commonProductBean)
                            }
                        }
                    }
                }
                // The additional items go in at index 0 as one block, before the server tiers, and
                // keep their own order.
                totalProducts.addAll(0, additionalList)
            }
        }

        val tireDescData = tireDescResponse?.data
        Pair(
            first = productResponse?.data,
            second = tireDescData
        )
    }

    suspend fun querySim4gV4Products(): TierListResponseV4.DataBean? = coroutineScope {
        val tierListV4Deferred = PayApiClient.sInstance.getSim4gTierListV4(Vip4GRequest(1))
        val tierListResponse = GlobalSwap.await(tierListV4Deferred)
        // Any non-zero or missing result is reduced to null, so callers cannot tell a failed
        // request from an empty one.
        val tierListResponseData = if (tierListResponse?.result == 0) {
            tierListResponse.data
        } else {
            null
        }
        tierListResponseData
    }

    suspend fun queryV4Products(): TierListResponseV4.DataBean? = coroutineScope {
        val tierListV4Deferred = PayApiClient.sInstance.getTierListV4(BaseEntry())
        val tierListResponse = GlobalSwap.await(tierListV4Deferred)
        val tierListResponseData = if (tierListResponse?.result == 0) {
            tierListResponse.data
        } else {
            null
        }
        tierListResponseData
    }
}
