package com.a4x.paymentcore.google

import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.GlobalSwap
import com.alibaba.fastjson.JSON
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.fennolor.paymentcore.PayCode
import com.fennolor.paymentcore.PayManager
import com.fennolor.paymentcore.PayParams
import com.fennolor.paymentcore.PayResult
import com.fennolor.paymentcore.PayType
import com.fennolor.paymentcore.ProductInfo
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object PayHelper {

    /**
     * Maps productId to the last successfully queried ProductInfo. It is filled by
     * saveQueryedProductsToLocalIfNeed and read by getProductDetailByProductId.
     */
    private val productDetailCache = HashMap<String, ProductInfo>()

    /**
     * The subscription flag picks SUBS or INAPP, so a query covers only one of the two product
     * types.
     */
    private fun buildPurchaseParam(isSub: Boolean) : QueryPurchasesParams {
        return QueryPurchasesParams.newBuilder()
            .setProductType(if(isSub) BillingClient.SkuType.SUBS else BillingClient.SkuType.INAPP).build()
    }

    /**
     * 构建查询产品的参数
     */
    private fun buildQueryParam(productList: List<PayParams>) : QueryProductDetailsParams {
        // Each PayParams carries its own product type, so one request may mix subscriptions and
        // in-app products.
        val list = ArrayList<QueryProductDetailsParams.Product>()
        for (product in productList) {
            val queryProduct = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(product.id)
                .setProductType(if(product.isSub) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP)
                .build()
            list.add(queryProduct)
        }
        return QueryProductDetailsParams.newBuilder()
            .setProductList(list)
            .build()
    }

    /**
     * google产品价格的解析
     */
    internal fun parseGooglePrice(productId: String, offerDetail: ProductDetails.SubscriptionOfferDetails, productDetail: ProductDetails): ProductInfo {
        // These defaults reach ProductInfo unchanged when no paid phase is found, so a priceMicro
        // of -1 means no price is known.
        var formattedPrice = ""
        var priceAmountMicros:Long = -1
        LogUtils.d("Payment_Google_PayHelper", "sub sku = ${JSON.toJSONString(offerDetail)}")
        try {
            val pricingPhaseList = offerDetail.pricingPhases.pricingPhaseList
            if (pricingPhaseList.isNotEmpty()) {
                var phasePrice: String? = null
                // Takes the first phase with a nonzero price, so a free trial phase is skipped.
                // For example, phases of 0 then 9,990,000 micros give priceAmountMicros 9,990,000
                // and that phase's formattedPrice.
                for (pricingPhase in pricingPhaseList) {
                    if (pricingPhase.priceAmountMicros > 0) {
                        phasePrice = pricingPhase.formattedPrice
                        priceAmountMicros = pricingPhase.priceAmountMicros
                        break
                    }
                }
                // If every phase is free, the price becomes "0" but priceAmountMicros stays -1. An
                // empty phase list leaves the price "" and the micros -1.
                formattedPrice = phasePrice ?: "0"
            }
        } catch (e:NullPointerException) {

        }
        LogUtils.d(PayManager.TAG, "product:$productId price:$formattedPrice")
        val pair = GlobalSwap.priceSplit(formattedPrice)
        val productInfo = ProductInfo()
        productInfo.isSub = true
        productInfo.productId = productId
        productInfo.unit = pair.first
        productInfo.price = pair.second
        productInfo.priceMicro = priceAmountMicros
        productInfo.productDetail = productDetail
        return productInfo
    }

    /**
     * google产品价格的解析
     */
    internal fun parseInAppItem(productId: String, productDetail: ProductDetails): ProductInfo {
        LogUtils.d("Payment_Google_PayHelper", "inapp sku = ${JSON.toJSONString(productDetail)}")
        var formattedPrice = ""
        var priceAmountMicros:Long = -1
        // SkuType.INAPP and ProductType.INAPP are both the string "inapp", so this comparison
        // matches product details of in-app type. Any other type keeps the "" and -1 defaults.
        if (productDetail.productType == BillingClient.SkuType.INAPP) {
            priceAmountMicros = productDetail.oneTimePurchaseOfferDetails?.priceAmountMicros?:priceAmountMicros
            formattedPrice = productDetail.oneTimePurchaseOfferDetails?.formattedPrice?: formattedPrice
        }
        LogUtils.d(PayManager.TAG, "product:$productId price:$formattedPrice")
        val pair = GlobalSwap.priceSplit(formattedPrice)

        val productInfo = ProductInfo()
        productInfo.isSub = false
        productInfo.productId = productId
        productInfo.unit = pair.first
        productInfo.price = pair.second
        productInfo.priceMicro = priceAmountMicros
        productInfo.productDetail = productDetail
        return productInfo
    }

    private class InAppDetailsCallback constructor(private val continuation: CancellableContinuation<PayResult>,
                                                   private val products: List<PayParams>
    ) : ProductDetailsResponseListener {

        override fun onProductDetailsResponse(billingResult: BillingResult, productDetails: MutableList<ProductDetails>) {
            // Ignores a late callback once the waiting coroutine is cancelled or already resumed,
            // so the continuation is resumed at most once.
            if (!continuation.isActive) return
            // An OK response with no details still counts as a failure.
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || productDetails.isEmpty()) {
                continuation.resume(result(PayCode.Failed, billingResult.responseCode, "query product failed"))
            } else {
                val infoList = ArrayList<ProductInfo>()
                // Results follow the order of the requested products, not the response order.
                // Requested ids missing from the response, and any marked isSub, are left out. The
                // break keeps only the first matching detail.
                for (product in products) {
                    for (item in productDetails) {
                        if (item.productId == product.id && !product.isSub) {
                            val productInfo = parseInAppItem(product.id, item)

                            productInfo.let {
                                infoList.add(it)
                            }
                            break
                        }
                    }
                }
                // Reports failure when nothing matched, even though the billing response itself
                // was OK.
                if (infoList.isEmpty()) {
                    continuation.resume(result(PayCode.Failed, billingResult.responseCode, "query inapp product empty"))
                } else {
                    val payResult = result(PayCode.Success, billingResult.responseCode, "query inapp product success ${infoList.size}")
                    payResult.any = infoList
                    continuation.resume(payResult)
                }
            }
        }
    }

    private class SubsDetailsCallback constructor(private val continuation: CancellableContinuation<PayResult>,
                                                  private val products: List<PayParams>
    ) : ProductDetailsResponseListener {
        override fun onProductDetailsResponse(
            billingResult: BillingResult,
            productDetailsList: MutableList<ProductDetails>
        ) {
            if (!continuation.isActive) return
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || productDetailsList.isEmpty()) {
                continuation.resume(result(PayCode.Failed, billingResult.responseCode, "query product failed"))
            } else {
                val infoList = ArrayList<ProductInfo>()
                for (product in products) {
                    for (productDetail in productDetailsList) {
                        if (productDetail.productId != product.id || !product.isSub) {
                            continue
                        }
                        // Only the first subscription offer is priced. A subscription with no
                        // offers is skipped and does not appear in the result.
                        val item = productDetail.subscriptionOfferDetails?: ArrayList()
                        if (item.isNotEmpty() && item[0] != null) {
                            val productInfo = parseGooglePrice(product.id, item[0], productDetail)
                            productInfo.let {
                                infoList.add(it)
                            }
                            break
                        }
                    }
                }
                if (infoList.isEmpty()) {
                    continuation.resume(result(PayCode.Failed, billingResult.responseCode, "query sub product empty"))
                } else {
                    val payResult = result(PayCode.Success, billingResult.responseCode, "query sub product success ${infoList.size}")
                    payResult.any = infoList
                    continuation.resume(payResult)
                }
            }
        }
    }

    private class AcknowledgeListener constructor(private val continuation: CancellableContinuation<PayResult>,
                                                  private val purchase: Purchase
    ) : AcknowledgePurchaseResponseListener {

        override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
            if (!continuation.isActive) return
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                continuation.resume(result(PayCode.Success, billingResult.responseCode, "acknownledge success:" + (purchase.products[0] ?: "none")))
            } else {
                continuation.resume(result(PayCode.Failed, billingResult.responseCode, "acknownledge failed product:" + (purchase.products[0] ?: "none") + "," +
                        "code:${billingResult.responseCode}" ))
            }
        }
    }

    private class ConsumeListener constructor(private val continuation: CancellableContinuation<PayResult>,
                                              private val purchase: Purchase
    ) : ConsumeResponseListener {

        /**
         * The token passed back here is not used; the message names the product from the purchase
         * instead.
         */
        override fun onConsumeResponse(billingResult: BillingResult, p1: String) {
            if (!continuation.isActive) return
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                continuation.resume(result(PayCode.Success, billingResult.responseCode, "consume success:" + (purchase.products[0] ?: "none")))
            } else {
                continuation.resume(result(PayCode.Failed, billingResult.responseCode, "consume failed product:" + (purchase.products[0] ?: "none") + "," +
                        "code:${billingResult.responseCode}"))
            }
        }
    }

    private class SubscribedPurchasesListener constructor(private val continuation: CancellableContinuation<List<Purchase>>) : PurchasesResponseListener {
        override fun onQueryPurchasesResponse(result: BillingResult, purchasesList: MutableList<Purchase>) {
            if (!continuation.isActive) return
            // Only PURCHASED entries are returned, so pending purchases are left out.
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                val infoList = purchasesList
                    .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                    .map {
                        it
                    }
                LogUtils.d("Payment_Google_PayHelper", "subscribedPurchases : "+JSON.toJSONString(infoList))
                continuation.resume(infoList)
            } else {
                // A failed query resumes with an empty list, which callers cannot tell apart from
                // having no subscriptions.
                continuation.resume(listOf<Purchase>())
            }
        }
    }

    private class UnPurchasedListener constructor(private val continuation: CancellableContinuation<PayResult>,
                                                  private val isSub: Boolean
    ) : PurchasesResponseListener {
        override fun onQueryPurchasesResponse(result: BillingResult, purchaseList: MutableList<Purchase>) {
            if (!continuation.isActive) return
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                LogUtils.w("Payment_Google_PayHelper", "query unpurchase product success : $purchaseList")
                val unPurchaseList = ArrayList<Purchase>()
                // Subscriptions count as unhandled only when purchased and not yet acknowledged.
                if (isSub) {
                    for (item in purchaseList) {
                        LogUtils.df("Payment_Google_PayHelper", "un purchase sub item : %s", item.toString())
                        if (!item.isAcknowledged && item.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            LogUtils.w("Payment_Google_PayHelper", "un acknowledged sub purchase : $item")
                            unPurchaseList.add(item)
                        }
                    }
                } else {
                    // In-app items are kept whether or not they were acknowledged. Only the
                    // auto-renewing flag and the PURCHASED state filter them, so pending purchases
                    // are excluded.
                    for (item in purchaseList) {
                        LogUtils.df("Payment_Google_PayHelper", "un purchase in-app item: %s", item.toString())
                        if (!item.isAutoRenewing
                            && item.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            LogUtils.w("Payment_Google_PayHelper", "un consume inapp purchase : $item")
                            unPurchaseList.add(item)
                        }
                    }
                }
                // Success with an empty list means the query worked but nothing is left to handle.
                val payResult = result(PayCode.Success, result.responseCode, "query unpurchase product success size:${unPurchaseList.size}")
                payResult.any = unPurchaseList
                continuation.resume(payResult)
            } else {
                LogUtils.e("Payment_Google_PayHelper", "query product failed : $purchaseList")
                continuation.resume(result(PayCode.Failed, result.responseCode, "query product failed:${result.responseCode}"))
            }
        }
    }

    /**
     * Every result built here is tagged PayType.Google. data is passed to PayResult as given, and
     * callers fill any afterwards.
     */
    fun result(result: PayCode,
               @BillingClient.BillingResponseCode  responseCode: Int, message: String, data: Any?  = null): PayResult {
        return PayResult(result, PayType.Google, responseCode, message, data)
    }

    suspend fun queryProductList(billingClient: BillingClient, list: List<PayParams>): PayResult = coroutineScope {
        LogUtils.d("Payment_Google_PayHelper", "queryProductsInternal products $list")
        val sub = ArrayList<PayParams>()
        val inapp = ArrayList<PayParams>()
        for (ele in list) {
            if (ele.isSub) sub.add(ele)
            else inapp.add(ele)
        }
        // With only one kind requested, just that query runs. An empty input list takes the in-app
        // branch and returns Failed with code -1.
        if (sub.isEmpty() || inapp.isEmpty()) {
            return@coroutineScope if (sub.isEmpty()) {
                val result = queryInappProductsInternal(billingClient, inapp)
                // Passing null only fills the cache; the returned result already carries its own
                // list.
                saveQueryedProductsToLocalIfNeed(result, null)
                result
            } else {
                val result = querySubscibeProductsInternal(billingClient, sub)
                saveQueryedProductsToLocalIfNeed(result, null)
                result
            }
        }
        // Both queries run concurrently in this scope. If one throws, the other is cancelled and
        // the exception propagates.
        val subDeffer = async {
            querySubscibeProductsInternal(billingClient, sub)
        }
        val inappDeffer = async {
           queryInappProductsInternal(billingClient, inapp)
        }
        val subResult = subDeffer.await()
        val inAppInfo = inappDeffer.await()
        // A partial success still returns Success. The combined list then holds only the side that
        // succeeded, with subscriptions ahead of in-app items.
        return@coroutineScope if (!subResult.isSuccess && !inAppInfo.isSuccess) {
            result(PayCode.Failed, 0,"query product failed :sub or inapp or all")
        } else {
            val infoList: ArrayList<ProductInfo> = ArrayList()
            val msg = if (subResult.isSuccess && inAppInfo.isSuccess) {
                saveQueryedProductsToLocalIfNeed(subResult, infoList)
                saveQueryedProductsToLocalIfNeed(inAppInfo, infoList)
                "query product success"
            } else if (subResult.isSuccess) {
                saveQueryedProductsToLocalIfNeed(subResult, infoList)
                "sub query success,inapp failed"
            } else {
                saveQueryedProductsToLocalIfNeed(inAppInfo, infoList)
                "inapp query success,sub failed"
            }
            val finalResult = result(PayCode.Success, 0, msg)
            finalResult.any = infoList
            finalResult
        }
    }

    private suspend fun queryInappProductsInternal(
        billingClient: BillingClient,
        inAppList: List<PayParams>
    ) = if (inAppList.isEmpty()) {
        result(PayCode.Failed, -1,"query product failed,input product is empty")
    } else suspendCancellableCoroutine { con ->
        billingClient.queryProductDetailsAsync(buildQueryParam(inAppList), InAppDetailsCallback(con, inAppList))
    }

    private suspend fun querySubscibeProductsInternal(billingClient: BillingClient, subList: List<PayParams>) = if (subList.isEmpty()) {
        result(PayCode.Failed, -1,"query product failed,input product is empty")
    } else suspendCancellableCoroutine { con ->
        billingClient.queryProductDetailsAsync(buildQueryParam(subList), SubsDetailsCallback(con, subList))
    }

    /**
     * Copies every ProductInfo of a successful result into the cache, replacing any earlier entry
     * with the same productId. Other element types are skipped, and a failed result changes
     * nothing.
     */
    private fun saveQueryedProductsToLocalIfNeed(result: PayResult, list: MutableList<ProductInfo>?) { if (result.isSuccess) {
        val productInfos = result.any
        if (productInfos is List<*>) {
            if (productInfos.isNotEmpty()) {
                for (ele in productInfos) {
                    if (ele !is ProductInfo) continue
                    list?.add(ele)
                    productDetailCache[ele.productId] = ele
                }
            }
        }
    } }

    suspend fun acknowledgePurchase(billingClient: BillingClient, purchase: Purchase): PayResult {
        val acknownledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        // Suspends until AcknowledgeListener resumes with the billing outcome.
        return suspendCancellableCoroutine { con ->
            billingClient.acknowledgePurchase(acknownledgePurchaseParams, AcknowledgeListener(con, purchase))
        }
    }

    /**
     * 构建一次性拉起支付的参数
     */
    fun buildConsumeParam(product: ProductDetails): BillingFlowParams {
        // No offer token is set, because one-time products take none.
        val productParam =  BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(product)
            .build()

        return BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productParam))
            .build()
    }

    /**
     * 构建订阅变更的拉起支付的参数
     */
    fun buildSubscribeChangeParam(product: ProductDetails, offerDetail: ProductDetails.SubscriptionOfferDetails, oldPurchase: Purchase): BillingFlowParams {
        // The offer token picks which subscription offer the user buys.
        val productParam = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(product)
            .setOfferToken(offerDetail.offerToken)
            .build()

        // Replaces the subscription held under oldPurchase's token. WITH_TIME_PRORATION switches
        // immediately and credits the unused time of the old plan.
        return BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productParam))
            .setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(oldPurchase.purchaseToken)
                    .setSubscriptionReplacementMode(
                        BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION
                    )
                    .build()
            ).build()
    }

    /**
     * 构建订阅起支付的参数
     */
    fun buildSubscribeParam(product: ProductDetails, offerDetail: ProductDetails.SubscriptionOfferDetails): BillingFlowParams {
        return BillingFlowParams.newBuilder().setProductDetailsParamsList(
            listOf(

                // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(product)
                    // For One-time products, "setOfferToken" method shouldn't be called.
                    // For subscriptions, to get an offer token, call ProductDetails.subscriptionOfferDetails()
                    // for a list of offers that are available to the user
                    .setOfferToken(offerDetail.offerToken)
                    .build()
            )
        ).build()
    }

    suspend fun consumePurchase(billingClient: BillingClient, purchase: Purchase): PayResult {
        val consumeParams =
            ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
        // Suspends until ConsumeListener resumes with the billing outcome.
        return suspendCancellableCoroutine { con ->
            billingClient.consumeAsync(consumeParams, ConsumeListener(con, purchase))
        }
    }

    /**
     * Returns null for ids that no successful query has cached yet.
     */
    fun getProductDetailByProductId(productId: String) = productDetailCache[productId]

    suspend fun queryPurchasedSubscribe(billingClient: BillingClient): List<Purchase> {
        // Unlike queryUnPurchaseProducts, this reports failure as an empty list, not as a
        // PayResult.
        return suspendCancellableCoroutine { con ->
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.SUBS).build(),
                SubscribedPurchasesListener(con))
        }
    }

    suspend fun queryUnPurchaseProducts(billingClient: BillingClient, isSub: Boolean): PayResult {
        // isSub selects both the product type queried and the filter that UnPurchasedListener
        // applies.
        return suspendCancellableCoroutine { con ->
            billingClient.queryPurchasesAsync(buildPurchaseParam(isSub), UnPurchasedListener(con, isSub))
        }
    }

    suspend fun querySingleProductUseCacheForPay(billingClient: BillingClient, product: PayParams
    ) = coroutineScope {
        //优先使用缓存
        val cacheProductDetail = getProductDetailByProductId(product.id)
        LogUtils.d("Payment_Google_PayHelper", "cacheProductDetail${cacheProductDetail?.productId}")
        // A cache hit skips the billing query entirely, so the price is whatever was cached at the
        // last successful query. The result has the same shape as queryProductList, with a single
        // ProductInfo in any.
        cacheProductDetail?.let {
            val result = result(PayCode.Success, 0, "query product success user cache")
            result.any = arrayListOf(it)
            return@coroutineScope result
        }
        // On a cache miss, queryProductList also fills the cache, so the next call for this id
        // takes the cached path.
        queryProductList(billingClient, arrayListOf(product))
    }
}
