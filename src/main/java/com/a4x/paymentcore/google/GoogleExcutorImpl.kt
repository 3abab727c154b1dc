/*
 * Drives Google Play Billing purchases through one BillingClient, which is built with this object
 * as its purchase listener. Product queries, pending-purchase queries and payments first make sure
 * the client is connected, then hand the work to PayHelper. Callers waiting for a connection are
 * stored in serviceListeners as continuation wrappers, and notifyServiceListeners resumes all of
 * them when an attempt succeeds or gives up. A payment launches the billing flow, then suspends on
 * a PayStateListener kept in payUpdateListeners, which onPurchasesUpdated feeds with every
 * purchase update. Results go out through OutcomeCallback, and each launched job is returned
 * wrapped in JobHandle so it can be cancelled.
 */
package com.a4x.paymentcore.google

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.fennolor.paymentcore.CancellablePayment
import com.fennolor.paymentcore.JobHandle
import com.fennolor.paymentcore.OutcomeCallback
import com.fennolor.paymentcore.PayCode
import com.fennolor.paymentcore.PayParams
import com.fennolor.paymentcore.PayResult
import com.fennolor.paymentcore.PaymentStarter
import com.fennolor.paymentcore.ProductInfo
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.Utils
import com.alibaba.fastjson.JSON
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 实现内部具体支付操作
 * 负责连接谷歌Client，维护Listener和Callback
 */
internal class GoogleExcutorImpl : PaymentStarter, PurchasesUpdatedListener {

    /**
     * Built while the instance is constructed. setListener(this) sends every purchase update from
     * Play to onPurchasesUpdated, so this one client serves every payment this executor starts.
     */
    private val billingClient = buildBillingClient()

    /**
     * Main-thread scope that is not tied to any activity. Only queryUnVerifyPurchase launches on
     * it, so those jobs outlive screens unless cancelled through their JobHandle.
     */
    private val scope = MainScope()

    /**
     * Callbacks waiting for the outcome of a connection attempt. The set is copy-on-write, so
     * notifyServiceListeners can iterate it while other code adds new waiters.
     */
    internal val serviceListeners = CopyOnWriteArraySet<OutcomeCallback>()

    /**
     * Purchase-update listeners keyed by the object put in. listenerPayState uses the PayParams
     * itself as the key, so a second pending payment with an equal PayParams replaces the earlier
     * listener.
     */
    internal val payUpdateListeners = ConcurrentHashMap<Any, GooglePayUpdateListener>()

    private fun buildBillingClient(): BillingClient = BillingClient
        .newBuilder(Utils.getApp().applicationContext)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /**
     * The billing client calls this for each purchase result. The same result and list go to every
     * registered listener, and each listener decides whether the purchase belongs to it.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        LogUtils.d("Payment_Google", "onPurchasesUpdated size:${purchases?.size ?: 0} product:${purchases?.getOrNull(0)?.originalJson}")
        payUpdateListeners.forEach { (key, listener) ->
            listener.onPayUpdate(billingResult, purchases)
        }
    }

    /**-------------------------------------------------------------------
    [----------------------------连接谷歌服务Client-------------------------]
    ---------------------------------------------------------------------*/

    private suspend fun connectClientService(): PayResult =
        suspendCancellableCoroutine { continuation ->
            LogUtils.d("Payment_Google", "connectClientService  ${billingClient.connectionState}")
            // A ready client resumes the caller at once without registering any listener.
            if (billingClient.isReady) {
                LogUtils.d("Payment_Google", "google service is ready")
                continuation.resume(PayHelper.result(PayCode.Success, 0, "google service ready"))
            } else {
                when (billingClient.connectionState) {
                    BillingClient.ConnectionState.CONNECTING -> {
                        //已经在连接中了，只需等待连接结果，不再调" billingClient.startConnection "方法
                        addClientStateChangeListenerAndCallabck(continuation)
                    }
                    else -> {
                        //未连接，需要重新连接
                        addClientStateChangeListenerAndCallabck(continuation)
                        // The waiter is registered before the connection starts, so a result
                        // reported during startConnection still reaches it.
                        executeConnectClientService()
                    }
                }
            }
        }

    /**
     * Reports its outcome only through notifyServiceListeners, never by return value. After a
     * disconnect or a setup error it calls itself again to retry.
     */
    private fun executeConnectClientService() {
        if (billingClient.isReady) {
            notifyServiceListeners(PayHelper.result(PayCode.Success, 0, "google service ready"))
        } else {
            try {
                // The state listener below captures this counter, and each call of this method
                // declares its own.
                var retryCount = 0
                LogUtils.d("Payment_Google", "start connect google service")
                billingClient.startConnection(object : BillingClientStateListener {

                    override fun onBillingServiceDisconnected() {
                        LogUtils.d("Payment_Google", "onBillingServiceDisconnected ****************")
                        // With retryCount at 0, 1 or 2 it retries; the else branch reports failure
                        // with code -1000.
                        if (retryCount <= 2) {
                            ++retryCount
                            // Blocks the thread that delivers this callback for five seconds
                            // before reconnecting.
                            Thread.sleep(5000L)
                            executeConnectClientService()
                        } else {
                            notifyServiceListeners(
                                PayHelper.result(
                                    PayCode.Failed,
                                    -1000,
                                    "service not connected",
                                )
                            )
                        }
                    }

                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        val code = billingResult.responseCode
                        // Only OK counts as connected. Any other response code leads to a retry
                        // or, in the else branch, is passed on as the failure code.
                        if (code == BillingClient.BillingResponseCode.OK) {
                            LogUtils.d("Payment_Google", "start connect google service success")
                            notifyServiceListeners(
                                PayHelper.result(
                                    PayCode.Success,
                                    0,
                                    "connect google service success"
                                )
                            )
                        } else {
                            LogUtils.d(
                                "Payment_Google",
                                "start connect google service faild, code:$code"
                            )
                            if (retryCount <= 2) {
                                ++retryCount
                                Thread.sleep(5000L)
                                executeConnectClientService()
                            } else {
                                notifyServiceListeners(
                                    PayHelper.result(
                                        PayCode.Failed,
                                        code,
                                        "connect google service faild"
                                    )
                                )
                            }
                        }
                    }
                })
            } catch (e: Exception) {
                // Exceptions thrown while starting the connection are only logged here.
                LogUtils.d("Payment_Google", "executeConnectClientService error : $e.toString()")
            }
        }
    }

    /**-------------------------------------------------------------------
    [-----------------------------------查询商品------------------------------]
    ---------------------------------------------------------------------*/

    suspend fun queryProductListSync(products: List<PayParams>): PayResult {
        // Takes a fast path when the client is already ready. Otherwise the query runs only after
        // a successful connection, and a failed connection result is returned unchanged.
        if (billingClient.isReady) {
            LogUtils.d("Payment_Google", "client ready")
            return PayHelper.queryProductList(billingClient, products)
        } else {
            LogUtils.d("Payment_Google", "connect client")
            val serviceResult = connectClientService()
            if (serviceResult.isSuccess) {
                LogUtils.d("Payment_Google", "connect client, and connect success")
                return PayHelper.queryProductList(billingClient, products)
            } else {
                LogUtils.d("Payment_Google", "connect client, and connect failed")
                return serviceResult
            }
        }
    }

    /**-------------------------------------------------------------------
    [-------------------------消耗或确认对应的PurchaseInfo--------------------------]
    ---------------------------------------------------------------------*/

    suspend fun consumeOrAcknowledgePurchase(
        isSub: Boolean,
        purchase: Purchase,
    ): PayResult =
        if (isSub) {
            // Subscriptions are acknowledged and kept, while one-time products are consumed so
            // they can be bought again. No connection check is made before either call.
            PayHelper.acknowledgePurchase(billingClient, purchase)
        } else {
            PayHelper.consumePurchase(billingClient, purchase)
        }


    /**-------------------------------------------------------------------
    [------------------------------------支付------------------------------]
    ---------------------------------------------------------------------*/

    private suspend fun startPayInternal(
        activity: AppCompatActivity,
        product: PayParams,
        callback: OutcomeCallback,
    ) {
        LogUtils.d("Payment_Google", "startPayInternal product:$product")
        // Product details come from PayHelper's cache-aware lookup. Its payload is read as a list
        // whose first element is a ProductInfo wrapping a ProductDetails.
        val queryResult = PayHelper.querySingleProductUseCacheForPay(billingClient, product)
        val productDetailsList = queryResult.any as? List<*>
        if (queryResult.isSuccess) {
            // A successful query with a null or empty list counts as a missing product. So does a
            // wrong element type below, or a subscription plan that cannot be found.
            if (productDetailsList.isNullOrEmpty()) {
                reportProductNotExist(product, callback)
            } else {
                LogUtils.d("Payment_Google", "startPayInternal launchBillingFlow product:$product")
                val productData = productDetailsList[0] as? ProductInfo
                val productDetail = productData?.productDetail as? ProductDetails
                if (productDetail == null) {
                    reportProductNotExist(product, callback)
                } else {
                    // Null here means no subscription offer matched, and the caller reports it as
                    // a missing product.
                    val flowParams = buildBillingFlowParamOrNullIfProductNotExist(product, productDetail)
                    if (flowParams == null) {
                        reportProductNotExist(product, callback)
                    } else {
                        val result = billingClient.launchBillingFlow(activity, flowParams)
                        // Response code 0 is BillingResponseCode.OK: the purchase screen was
                        // shown, but the payment is not finished, so the result is awaited next.
                        if (result.responseCode == 0) {
                            LogUtils.d(
                                "Payment_Google",
                                "launchBillingFlow result success,start listenerPayState"
                            )
                            //监听购买结果
                            val payState = listenerPayState(product)
                            // On success the caller gets a new Success result carrying the launch
                            // response code, with the purchase payload copied from payState.any. A
                            // failure from the listener is passed through as it is.
                            if (payState.isSuccess) {
                                val success =
                                    PayHelper.result(
                                        PayCode.Success,
                                        result.responseCode,
                                        "user pay success"
                                    )
                                success.any = payState.any
                                callback.onResult(success)
                            } else {
                                callback.onResult(payState)
                            }
                        } else {
                            LogUtils.d("Payment_Google", "launchBillingFlow result:${result.responseCode}")
                            callback.onResult(
                                PayHelper.result(
                                    PayCode.Failed,
                                    result.responseCode,
                                    "launch billing flow failed:${result.responseCode}"
                                )
                            )
                        }
                    }
                }
            }
        } else {
            // A failed query result goes straight to the callback.
            callback.onResult(queryResult)
        }
    }

    /**
     * One-time products use PayHelper.buildConsumeParam with no offer lookup. Subscriptions need
     * an offer first, and the method returns null when none is found.
     */
    private suspend fun buildBillingFlowParamOrNullIfProductNotExist(
        product: PayParams,
        productDetail: ProductDetails,
    ): BillingFlowParams? {
        val productParams =

            if (product.isSub) {
                if (product.isUngroupedSubscribe()) {
                    // An ungrouped subscription takes whichever offer is listed first. An empty or
                    // null offer list yields null.
                    val targetBasePlan = productDetail.subscriptionOfferDetails?.firstOrNull()
                    if (targetBasePlan == null) {
                        LogUtils.d("Payment_Google", "ungrouped targetBasePlan : empty")
                        null
                    } else {
                        LogUtils.d(
                            "Payment_Google",
                            "ungrouped targetBasePlan : ${JSON.toJSONString(targetBasePlan)}"
                        )
                        buildUnGroupedParams(product, targetBasePlan, productDetail)
                    }
                } else {
                    // A grouped subscription takes the offer whose basePlanId equals
                    // product.basePlanId. For example, basePlanId "monthly" picks the offer with
                    // basePlanId "monthly", and no match yields null.
                    val targetBasePlan =
                        productDetail.subscriptionOfferDetails?.firstOrNull { it.basePlanId == product.basePlanId }
                    if (targetBasePlan == null) {
                        LogUtils.d("Payment_Google", "grouped targetBasePlan : empty")
                        null
                    } else {
                        LogUtils.d(
                            "Payment_Google",
                            "grouped targetBasePlan : ${JSON.toJSONString(targetBasePlan)}"
                        )
                        buildGroupedSubscrebe(product, targetBasePlan, productDetail)
                    }
                }
            } else {
                PayHelper.buildConsumeParam(productDetail)
            }

        return productParams
    }

    /**
     * Only product ids starting with cloud_premium may switch an existing subscription. Every
     * other grouped id gets a plain subscribe param.
     */
    private suspend fun buildGroupedSubscrebe(
        product: PayParams,
        targetBasePlan: SubscriptionOfferDetails,
        productDetail: ProductDetails,
    ): BillingFlowParams = if (product.id.startsWith(
            "cloud_premium"
        )
    ) {
        // Looks up the subscriptions already bought, to decide between a new subscription and a
        // change of an existing one.
        val purchaseList = PayHelper.queryPurchasedSubscribe(billingClient)
        if (purchaseList.isNotEmpty()) {
            //存在订阅关系
            val purchase = purchaseList.firstOrNull {
                // Picks the first purchased subscription whose product ids contain no "premium" in
                // any case. For example, products [cloud_basic_month] qualify and become the plan
                // being replaced, while [Cloud_Premium_Year] is skipped. If every purchase
                // mentions premium, a plain subscribe param is built.
                !it.products.any { id -> id.contains("premium", ignoreCase = true) }
            }
            if (purchase == null) {
                LogUtils.d("Payment_Google", "grouped purchase : empty")
                PayHelper.buildSubscribeParam(productDetail, targetBasePlan)
            } else {
                LogUtils.d("Payment_Google", "grouped purchase : ${JSON.toJSONString(purchase)}")
                PayHelper.buildSubscribeChangeParam(
                    productDetail,
                    targetBasePlan,
                    purchase
                )
            }
        } else {
            //不存在订阅关系
            PayHelper.buildSubscribeParam(productDetail, targetBasePlan)
        }
    } else {
        PayHelper.buildSubscribeParam(productDetail, targetBasePlan)
    }

    /**
     * Compares the first purchased subscription with the requested plan. A plain subscribe param
     * is built when nothing is bought or when the plan matches; otherwise a change param replaces
     * that purchase.
     */
    private suspend fun buildUnGroupedParams(
        product: PayParams,
        targetBasePlan: SubscriptionOfferDetails,
        productDetail: ProductDetails,
    ): BillingFlowParams {
        val purchaseList = PayHelper.queryPurchasedSubscribe(billingClient)
        return if (purchaseList.isNotEmpty()) {
            val purchase = purchaseList.firstOrNull()
            if (purchase == null) {
                LogUtils.d("Payment_Google", "ungrouped Purchase empty")
                PayHelper.buildSubscribeParam(productDetail, targetBasePlan)
            } else {
                LogUtils.d("Payment_Google", "ungrouped Purchase : ${JSON.toJSONString(purchase)}")
                // The requested basePlanId is compared with the purchase's first product id. For
                // example, basePlanId "yearly" against products ["monthly"] differ, so a change
                // param replaces the monthly purchase.
                if (product.basePlanId == purchase.products.getOrNull(0)) {
                    PayHelper.buildSubscribeParam(productDetail, targetBasePlan)
                } else {
                    PayHelper.buildSubscribeChangeParam(
                        productDetail,
                        targetBasePlan,
                        purchase
                    )
                }
            }
        } else {
            PayHelper.buildSubscribeParam(productDetail, targetBasePlan)
        }
    }

    /**
     * Runs on the activity's lifecycleScope, so the whole flow, including the wait for the
     * purchase result, is cancelled if the activity is destroyed. The returned JobHandle cancels
     * the same job.
     */
    override fun startPay(
        activity: AppCompatActivity,
        product: PayParams,
        callback: OutcomeCallback,
    ): CancellablePayment {
        // Connects first if needed. A failed connection goes to the callback, and no billing flow
        // is launched.
        val job = activity.lifecycleScope.launch {
            if (billingClient.isReady) {
                LogUtils.d("Payment_Google", "startPay , client ready")
                startPayInternal(activity, product, callback)
            } else {
                LogUtils.d("Payment_Google", "startPay , connect client")
                val serviceResult = connectClientService()
                if (serviceResult.isSuccess) {
                    LogUtils.d("Payment_Google", "startPay , connect client, and connect success")
                    startPayInternal(activity, product, callback)
                } else {
                    LogUtils.d("Payment_Google", "startPay , connect client, and connect failed")
                    callback.onResult(serviceResult)
                }
            }
        }
        return JobHandle(job)
    }

    /**
     * Suspends until the PayStateListener stored under this product resumes the continuation. It
     * receives this executor as well as the product and continuation.
     */
    private suspend fun listenerPayState(product: PayParams): PayResult {
        return suspendCancellableCoroutine { continuation ->
            payUpdateListeners[product] = PayStateListener(product, this, continuation)
            // Cancellation removes the entry, so later purchase updates no longer reach a
            // coroutine that has gone.
            continuation.invokeOnCancellation { payUpdateListeners.remove(product) }
        }
    }

    /**
     * A missing product shares code -1000 with the "service not connected" failure. The message
     * names both the product id and the basePlanId.
     */
    private fun reportProductNotExist(product: PayParams, callback: OutcomeCallback) {
        val msg =
            "pay failed product:${product.id} ,subscrebeId:${product.basePlanId} not exist"
        LogUtils.d("Payment_Google", msg)
        callback.onResult(
            PayHelper.result(PayCode.Failed, -1000, msg)
        )
    }

    /**-------------------------------------------------------------------
    [---------------------------------查詢含有未确认的商品-------------------------------]
    ---------------------------------------------------------------------*/

    suspend fun queryUnVerifyPurchaseSync(isSub: Boolean): PayResult {
        // Uses the same connect-then-run steps as queryProductListSync, with isSub passed through
        // to PayHelper.
        if (billingClient.isReady) {
            LogUtils.d("Payment_Google", "client ready")
            return PayHelper.queryUnPurchaseProducts(billingClient, isSub)
        } else {
            LogUtils.d("Payment_Google", "connect client")
            val serviceResult = connectClientService()
            if (serviceResult.isSuccess) {
                LogUtils.d("Payment_Google", "connect client, and connect success")
                return PayHelper.queryUnPurchaseProducts(billingClient, isSub)
            } else {
                LogUtils.d("Payment_Google", "connect client, and connect failed")
                return serviceResult
            }
        }
    }

    fun queryUnVerifyPurchase(
        callback: OutcomeCallback,
        isSub: Boolean
    ): CancellablePayment {
        // Launched on MainScope rather than an activity scope, so the callback fires even after
        // the asking screen has gone, unless the handle is cancelled.
        val job = scope.launch {
            callback.onResult(queryUnVerifyPurchaseSync(isSub))
        }
        return JobHandle(job)
    }

    /**-------------------------------------------------------------------
    [---------------------------------Listener管理-------------------------------]
    ---------------------------------------------------------------------*/

    //添加Client监听和回调
    private fun addClientStateChangeListenerAndCallabck(continuation: CancellableContinuation<PayResult>) {
        // Wraps the suspended continuation as an OutcomeCallback, so a connection result reported
        // later resumes connectClientService.
        val listener = GoogleResultContinuation(this, continuation)
        LogUtils.d("Payment_Google", "add service listener : ${listener.hashCode()}")
        serviceListeners.add(listener)
    }

    //通知Service的重连的回调
    internal fun notifyServiceListeners(result: PayResult) {
        // Iterates the copy-on-write set, then clears it, so waiters notified here are not called
        // again by a later connection result.
        val iterator = serviceListeners.iterator()
        while (iterator.hasNext()) {
            val listener = iterator.next()
            LogUtils.d("Payment_Google", "serviceListener callback : ${listener.hashCode()} > [${result}]")
            listener.onResult(result)
        }
        serviceListeners.clear()
    }

}
