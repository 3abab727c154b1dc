package com.a4x.paymentcore.google

import app.prefs.AppPrefs
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.CommonProductBean
import com.ai.addx.model.OrderEntry
import com.ai.addx.model.ProductBean
import com.ai.addx.model.SubProductBean
import com.ai.addx.model.UpgradeProductBean
import com.ai.addx.model.response.ProductDescReponse
import com.ai.addx.model.response.TierListResponseV2
import com.ai.addxbase.GlobalSwap
import app.prefs.AppPrefs
import com.android.billingclient.api.Purchase
import com.fennolor.paymentcore.ApiResult
import com.fennolor.paymentcore.GoogleProductDetail
import com.fennolor.paymentcore.PayApiClient
import com.fennolor.paymentcore.PayParams
import com.fennolor.paymentcore.PayResult
import com.fennolor.paymentcore.PayType
import com.fennolor.paymentcore.PaymentProcessor
import com.fennolor.paymentcore.PaymentStarter
import com.fennolor.paymentcore.PurchaseInfo
import com.fennolor.paymentcore.ResultListener
import com.a4x.paymentcore.model.response.ProductList
import com.a4x.paymentcore.model.response.TierListResponseV4
import com.a4x.paymentcore.track.PaymentTrack
import kotlinx.coroutines.launch

// Google 支付处理管理器 实现 PaymentProcessor
class GoogleProcessManager: PaymentProcessor {

    // region public method

    // 支付结果分发与回调
    override fun dealPayResultAndCallback(
        activity: AppCompatActivity, payer: PaymentStarter, source: Int,
        callback: ResultListener<Int>, product: PayParams, result: PayResult
    ) {
        // This runs in the activity's lifecycleScope. If the activity is destroyed first, the
        // coroutine is cancelled, and neither the report nor the callback happens.
        activity.lifecycleScope.launch {
            // 支付失败，解析结果
            val finalResult = if (!result.isSuccess) {
                ApiResult<Int>(
                    3010,
                    result.message
                ).apply {
                    // Billing response 1 (user cancelled) maps to subCode 1 and 7 (item already
                    // owned) maps to subCode 2. -1000 maps to 3. Any other code leaves subCode at
                    // the ApiResult default.
                    when (result.subCode) {
                        -1000 -> subCode = 3
                        1 -> subCode = 1 // 用户取消
                        7 ->
                                subCode = 2 // 商品已购买
                    }
                }
            } else  {
                // Only the success path reads the saved device list. It becomes the order's
                // tierDeviceList only when it is non-empty.
                val tierDeviceList = AppPrefs.getInstance(activity)
                    .vipsnList
                dealAfterLocalGooglePay(result, source, payer, product, tierDeviceList)
            }
            // 上报支付结果
            PaymentTrack.get().reportPayResultEvent(
                finalResult.isSuccess,
                product,
                result,
                finalResult,
                source
            )
            // 回调支付结果
            callback.onResult(finalResult)
        }
    }

    // 处理服务器商品列表 合并Google商品价格信息
    override suspend fun dealServerProductList(
        payer: PaymentStarter,
        pairData: Pair<TierListResponseV2.DataBean?, ProductDescReponse.ProductDescData?>
    ): ApiResult<Pair<TierListResponseV2.DataBean?, ProductDescReponse.ProductDescData?>> {
        val dataList = pairData.first?.list
        if (dataList.isNullOrEmpty()) {
            // 商品列表为空
            return ApiResult<Pair<TierListResponseV2.DataBean?, ProductDescReponse.ProductDescData?>>(2020, "server product list is null")
        }
        val list = mutableListOf<PayParams>().apply {
            dataList.forEach {
                // 加入普通商品
                it.commomProductList?.forEach {
                    add(PayParams.create(PayType.Google, it.productId.toString(), false))
                }
                // 加入订阅商品
                it.subProductList?.forEach {
                    add(PayParams.createGoogleSubscribe(it.subscriptionGroupId ?: "", it.productId.toString()))
                }
                // 加入升级商品
                it.upgradeProductList?.forEach {
                    add(PayParams.create(PayType.Google, it.productId.toString(), false))
                }
            }
        }
        // The payer must be a GoogleExcutorImpl. Any other PaymentStarter throws
        // ClassCastException here.
        val productResult = (payer as GoogleExcutorImpl).queryProductListSync(list)
        if (!productResult.isSuccess) {
            // 查询google商品列表失败
            return ApiResult<Pair<TierListResponseV2.DataBean?, ProductDescReponse.ProductDescData?>>(2020, productResult.message).apply {
                this.data = pairData
            }
        }
        val productMap = mutableMapOf<String, GoogleProductDetail>()
        (productResult.any as List<GoogleProductDetail>).forEach {
            // Keyed by productId. If Google returns the same id twice, the later detail wins.
            productMap[it.productId] = it
        }
        // 填充价格信息，将解析不到的value对应的产品移除
        dataList.iterator().apply {
            while (hasNext()) {
                val next = next()
                val commonList = mutableListOf<CommonProductBean>()
                val subList = mutableListOf<SubProductBean>()
                val upgradeList = mutableListOf<UpgradeProductBean>()

                next.commomProductList?.forEach {
                    it.productId.toString().let { id ->
                        if (next.birdFreeItemExit() && it.localCurrentFreeBirdItem) {
                            // bird活动且为赠送商品直接添加
                            commonList.add(it)
                        } else if (productMap.containsKey(id)) {
                            fillGoogleProductInfo(productMap[id], it)
                            commonList.add(it)
                        }
                    }
                }
                next.subProductList?.forEach {
                    it.productId.toString().let { id ->
                        if (productMap.containsKey(id)) {
                            fillGoogleProductInfo(productMap[id], it)
                            subList.add(it)
                        }
                    }
                }
                next.upgradeProductList?.forEach {
                    it.productId.toString().let { id ->
                        if (productMap.containsKey(id)) {
                            fillGoogleProductInfo(productMap[id], it)
                            upgradeList.add(it)
                        }
                    }
                }

                // Each list is replaced, even one that was null. A tier that is kept ends up with
                // empty lists rather than nulls.
                next.setCommomProductList(commonList)
                next.setSubProductList(subList)
                next.setUpgradeProductList(upgradeList)
                // A tier is dropped only when all three lists came out empty.
                if (next.commomProductList.isNullOrEmpty() && next.subProductList.isNullOrEmpty() && next.upgradeProductList.isNullOrEmpty()) {
                    // 该商品无商品列表，直接移除
                    remove()
                }
            }
        }

        // 填充完成
        return ApiResult<Pair<TierListResponseV2.DataBean?, ProductDescReponse.ProductDescData?>>(0, productResult.message).apply {
            this.data = pairData
        }
    }

    override suspend fun dealSim4gV4ServerProductList(
        payer: PaymentStarter,
        pairData: TierListResponseV4.DataBean?
    ): ApiResult<TierListResponseV4.DataBean?> {
        // 解析sim推荐的流量计划商品列表
        val serverData = pairData?.commendProduct4G
        if (serverData.isNullOrEmpty()) {
            // 商品列表为空
            return ApiResult<TierListResponseV4.DataBean?>(2020, "server sim4g product list is null")
        }
        val list = mutableListOf<PayParams>()
        pairData?.commendProduct4G?.let {
            // 添加商品
            it.forEach { bean ->
                list.add(
                    PayParams.createGoogleSubscribe(
                        bean.subscriptionGroupId,
                        bean.productId.toString()
                    )
                )
            }
        }
        if (list.isEmpty()) {
            return ApiResult<TierListResponseV4.DataBean?>(2020, "products list is null by queryProductListSync")
        }
        val productResult = (payer as GoogleExcutorImpl).queryProductListSync(list)
        if (!productResult.isSuccess) {
            // 查询google商品列表失败
            return ApiResult<TierListResponseV4.DataBean?>(2020, productResult.message).apply {
                this.data = pairData
            }
        }
        // 填充价格信息
        val productList = productResult.any as List<GoogleProductDetail>
         // Products Google did not return stay in the list with their server price. This differs
         // from dealServerProductList, which removes them.
         pairData?.commendProduct4G?.forEach { product ->
             fillGoogleProduct(product, productList)
         }
        // 填充完成
        return ApiResult<TierListResponseV4.DataBean?>(0, productResult.message).apply {
            this.data = pairData
        }
    }

    // 查询未验证的购买并逐个校验
    override suspend fun dealUnVerifyProduct(payer: PaymentStarter, vipsnList: List<String>): List<Boolean> {
        val isSuccess = mutableListOf<Boolean>()
        // Subscriptions are handled before in-app purchases. One Boolean is added per Purchase, in
        // query order. A failed query adds nothing, so an empty result means nothing was
        // processed, not that everything failed.
        val subResult = (payer as GoogleExcutorImpl).queryUnVerifyPurchaseSync(true)
        if (subResult.isSuccess) {
            (subResult.any as? List<*>)?.forEach {
                if (it is Purchase) {
                    // 处理订阅
                    LogUtils.d(
                        TAG,
                        "deal un verify purchase sub：" + it.originalJson
                    )
                    val success: Boolean =
                        dealProduct(payer, it, true, vipsnList)
                    isSuccess.add(success)
                }
            }
        }
        val proResult = (payer as GoogleExcutorImpl).queryUnVerifyPurchaseSync(false)
        if (proResult.isSuccess) {
            (proResult.any as? List<*>)?.forEach {
                if (it is Purchase) {
                    // 处理非订阅商品
                    LogUtils.d(
                        TAG,
                        "deal un verify purchase inapp：" + it.originalJson
                    )
                    val success: Boolean =
                        dealProduct(payer, it, false, vipsnList)
                    isSuccess.add(success)
                }
            }
        }
        return isSuccess
    }

    override suspend fun dealV4ServerProductList(
        payer: PaymentStarter,
        tierListResponseV4: TierListResponseV4.DataBean?
    ): ApiResult<TierListResponseV4.DataBean?> {
        val serverData = tierListResponseV4?.tierList?.tierV2List?.monthlyProductList
        // The early 2020 is returned only when all three lists are present and empty. If any list
        // is null, the check falls through to the empty-list check below.
        if (serverData?.isEmpty() == true) {
            val yearList = tierListResponseV4?.tierList?.tierV2List?.yearlyProductList
            if (yearList?.isEmpty() == true) {
                val v1List = tierListResponseV4?.tierList?.tierV1List?.monthlyProductList
                if (v1List?.isEmpty() == true) {
                    // 商品列表为空
                    return ApiResult<TierListResponseV4.DataBean?>(2020, "server product list is null")
                }
            }
        }
        val list = mutableListOf<PayParams>()
        tierListResponseV4?.tierList?.tierV2List?.monthlyProductList?.let {
            // 添加包月列表商品
            it.forEach { bean ->
                list.add(
                    PayParams.createGoogleSubscribe(
                        bean.subscriptionGroupId,
                        bean.productId.toString()
                    )
                )
            }
        }
        tierListResponseV4?.tierList?.tierV2List?.yearlyProductList?.let {
            // 添加包年列表商品
            it.forEach { bean ->
                list.add(
                    PayParams.createGoogleSubscribe(
                        bean.subscriptionGroupId,
                        bean.productId.toString()
                    )
                )
            }
        }
        tierListResponseV4?.tierList?.tierV1List?.monthlyProductList?.let {
            // 添加V1版本包月列表商品
            it.forEach { bean ->
                list.add(
                    PayParams.createGoogleSubscribe(
                        bean.subscriptionGroupId,
                        bean.productId.toString()
                    )
                )
            }
        }
        if (list.isEmpty()) {
            return ApiResult<TierListResponseV4.DataBean?>(2020, "products list is null by queryProductListSync")
        }
        val productResult = (payer as GoogleExcutorImpl).queryProductListSync(list)
        if (!productResult.isSuccess) {
            // 查询google商品列表失败
             return ApiResult<TierListResponseV4.DataBean?>(2020, productResult.message).apply {
                 this.data = tierListResponseV4
             }
        }
        // 填充价格信息
        val tierList = tierListResponseV4?.tierList
        val productList = productResult.any as List<GoogleProductDetail>
        // V2 monthly, V2 yearly and V1 monthly are filled from the same Google result. A product
        // missing from it keeps its server price.
        tierList?.let { tier ->
            tier.tierV2List?.monthlyProductList?.forEach { product ->
                fillGoogleProduct(product, productList)
            }
            tier.tierV2List?.yearlyProductList?.forEach { product ->
                fillGoogleProduct(product, productList)
            }
            // V1版本只需要处理包月列表
            tier.tierV1List?.monthlyProductList?.forEach { product ->
                fillGoogleProduct(product, productList)
            }
        }
        // 填充完成
        return ApiResult<TierListResponseV4.DataBean?>(0, productResult.message).apply {
            this.data = tierListResponseV4
        }
    }

    // 直接查询单个Google商品
    override suspend fun queryGoogleProduct(payer: PaymentStarter, product: PayParams): ApiResult<GoogleProductDetail> {
        val result = (payer as GoogleExcutorImpl).queryProductListSync(listOf(product))
        return if (result.isSuccess) {
            // Only the first returned detail is used, even if the query yields more than one.
            val productList = result.any as? List<*>
            if (productList.isNullOrEmpty()) {
                ApiResult<GoogleProductDetail>(2020, "query success , but google do not have product")
            } else {
                ApiResult<GoogleProductDetail>(
                    0,
                    "query success"
                ).apply {
                    data = productList[0] as GoogleProductDetail
                }
            }
        } else {
            ApiResult<GoogleProductDetail>(
                2020,
                result.message
            )
        }
    }

    override suspend fun queryGoogleProductList(
        payer: PaymentStarter,
        list: MutableList<PayParams>
    ): ApiResult<MutableList<GoogleProductDetail>> {
        val result = (payer as GoogleExcutorImpl).queryProductListSync(list)
        return if (result.isSuccess) {
            val productList = result.any as? List<*>
            if (productList.isNullOrEmpty()) {
                ApiResult<MutableList<GoogleProductDetail>>(2020, "query success , but google do not have product")
            } else {
                ApiResult<MutableList<GoogleProductDetail>>(
                    0,
                    "query success"
                ).apply {
                    // Unchecked cast. Element types are not verified until the items are read.
                    data = productList as MutableList<GoogleProductDetail>
                }
            }
        } else {
            ApiResult<MutableList<GoogleProductDetail>>(
                2020,
                result.message
            )
        }
    }

    override suspend fun verifyOrder(
        orderEntry: OrderEntry,
        payer: PaymentStarter,
        product: PayParams,
        purchase: Any?
    ): ApiResult<Int> {
        val payServer =  GlobalSwap.instance.await(
            PayApiClient.sInstance.uploadGooglePayInfo(orderEntry)
        )
        // The server has verified the order only when result is 0 and data is the string "true". A
        // null response counts as failure.
        return if (payServer == null || payServer.result != 0 || payServer.data != "true") {
            // 后台验证失败
            ApiResult<Int>(
                3010,
                "server verify failed code:" + payServer?.result
            ).apply {
                // subCode 4 marks a server rejection. The result carries the order, purchase and
                // product.
                subCode = 4
                this.order = PurchaseInfo().apply {
                    this.orderEntry = orderEntry
                    this.purchase = purchase
                    this.product = product
                }
            }
        } else {
            // Consume or acknowledge runs only after the server accepts the order. If purchase is
            // not a Purchase, result is null and this returns 3010 with a null message.
            val result = (purchase as? Purchase)?.let { googlePurchase ->
                // consume商品
                (payer as GoogleExcutorImpl).consumeOrAcknowledgePurchase(product.isSub, googlePurchase)
            }
            if (result == null || !result.isSuccess) {
                // google支付失败
                ApiResult<Int>(
                    3010,
                    result?.message
                )
            } else {
                ApiResult<Int>(
                    0,
                    "google pay success"
                )
            }
        }
    }

    /**
     * This always returns true and never calls the callback.
     */
    override suspend fun dealPayProcessProduct(product: PayParams, callback: ResultListener<Int>): Boolean {
        return true
    }

    // endregion

    // region private method

    // 本地google支付完成后，验证商品信息
    private suspend fun dealAfterLocalGooglePay(payResult: PayResult,  source: Int, payer: PaymentStarter,
                                                product: PayParams, localVipSnList: List<String>): ApiResult<Int> {
        // If PayResult carries no Purchase, the result is 3010 and no verification is attempted.
        payResult.any?.let {
            if (it is Purchase) {
                return verifyOrder(
                    OrderEntry().apply {
                        // productId is the basePlanId parsed as an Int. A non-numeric value
                        // becomes 0. subscriptionGroupId takes product.id.
                        productId = product.basePlanId.toIntOrNull() ?: 0
                        subscriptionGroupId = product.id
                        guidanceSource = source
                        purchaseToken = it.purchaseToken
                        outTradeNo = it.orderId
                        if (localVipSnList.isNotEmpty()) {
                            tierDeviceList = localVipSnList
                        }
                    },
                    payer, product, it
                )
            }
        }
        return ApiResult<Int>(
            3010,
            "google purchase failed,purchase not exist"
        )
    }

    private suspend fun dealProduct(payer: PaymentStarter, purchase: Purchase, isSub: Boolean, vipList: List<String>): Boolean {
        val orderEntry = OrderEntry().apply {
            // Both ids come from the first product of the purchase. An empty products list throws
            // here. A non-numeric id gives productId 0 while subscriptionGroupId keeps the raw
            // string.
            productId = purchase.products[0]?.toIntOrNull() ?: 0
            subscriptionGroupId = purchase.products[0] ?: ""
            // Recovered purchases have no guidance source, so it is always 0 here.
            guidanceSource = 0
            purchaseToken = purchase.purchaseToken
            outTradeNo = purchase.orderId
            // Unlike the live pay path, the device list is set even when it is empty.
            tierDeviceList = vipList
        }
        // The tracking event below is reported whatever the outcome. Its local_verify_result
        // checks only data == "true", not the result code.
        val payServer = GlobalSwap.instance.await(
            PayApiClient.sInstance.uploadGooglePayInfo(orderEntry)
        )
        // 上报本地校验结果
        PaymentTrack.TrackEvent("vipserver_local_topay_verify")
            .with("local_verify_result", (payServer?.data == "true").toString())
            .with("order_info", purchase.originalJson)
            .report()
        // 服务端校验成功后再消耗商品
        return if (payServer != null && payServer.result == 0 && payServer.data == "true") {
            // Only a successful consume or acknowledge counts as success. A server rejection
            // returns false and leaves the purchase unconsumed.
            val result = (payer as GoogleExcutorImpl).consumeOrAcknowledgePurchase(isSub, purchase)
            result.isSuccess
        } else {
            false
        }
    }

    private fun fillGoogleProductInfo(product: GoogleProductDetail?, bean: ProductBean) {
        // A null detail leaves the bean's currency and price unchanged.
        if (product != null) {
            bean.currency = product.unit
            bean.currentPrice = product.price
        }
    }

    private fun fillGoogleProduct(bean: ProductList, product: List<GoogleProductDetail>) {
        // The first detail with a matching productId is used. If none matches, the bean is left
        // untouched.
        product.find {
            it.productId == bean.productId.toString()
        }?.also {
            bean.currency = it.unit
            bean.currentPrice = it.price
        }
    }
    
    companion object {
        private const val TAG = "GoogleProcessManager"
    }

    // endregion
}
