/*
 * Sends payment work down a Google Play path or a second path, chosen on each call by a flag or by
 * the product's pay type. Each path pairs a PaymentProcessor, which holds the steps, with a
 * PaymentStarter, which runs the purchase; the processor's methods take the matching starter as an
 * argument. Both halves are created lazily on first use, and a missing library shows up then as an
 * IllegalAccessException. The callback methods launch in a lifecycle scope, fetch products through
 * PayServerHelper, and then either pass the data to the processor or wrap it as a plain success
 * for the listener.
 */
package com.fennolor.paymentcore

import app.prefs.AppPrefs
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.a4x.paymentcore.google.GoogleExcutorImpl
import com.a4x.paymentcore.google.GoogleProcessManager
import com.a4x.paymentcore.model.response.TierListResponseV4
import com.a4x.paymentcore.track.PaymentTrack
import com.ai.addx.model.response.ProductDescReponse
import com.ai.addx.model.response.TierListResponseV2
import com.ai.addxbase.util.AppFuntionHelper
import kotlinx.coroutines.launch

/**
 * Process-wide singleton: the constructor is private and every caller reaches the same object
 * through get().
 */
class PayManager private constructor() {
    companion object {
        var TAG = "PayManager"
        /**
         * The SYNCHRONIZED lazy lets only one thread run the constructor, so concurrent first
         * calls to get() still share one instance.
         */
        private val INSTANCE: PayManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { PayManager() }

        fun get(): PayManager = INSTANCE
    }


    /**
     * Public, unsynchronized map that lives as long as the singleton; it is not read or written
     * anywhere in this class.
     */
    val mPayObject = HashMap<String, Any>()

    /**
     * Any failure while instantiating or casting is rethrown as IllegalAccessException. Kotlin's
     * lazy keeps no value after a throwing initializer, so every later access tries again and
     * throws again.
     */
    private val googleManager by lazy {
        try {
            GoogleProcessManager::class.java.newInstance() as PaymentProcessor
        } catch (e: Exception) {
            throw  IllegalAccessException("to use google pay,you need import google pay library")
        }
    }

    // The ali / wechat implementations live in an optional library, so they are looked up by name
    private val otherManager: PaymentProcessor by lazy {
        try {
            Class.forName("com.a4x.paymentcore.pay.PayProcessManager").newInstance() as PaymentProcessor
        } catch (e: Exception) {
            throw  IllegalAccessException("to use ali or wechat pay,you need import the pay library")
        }
    }


    /**
     * Loaded by class name, so this compiles without the optional library and fails only when the
     * non-Google path is first used.
     */
    private val payerImplOther: PaymentStarter by lazy {
        try {
            Class.forName("com.a4x.paymentcore.pay.PayExcutorImpl").newInstance() as PaymentStarter
        } catch (e: Exception) {
            throw  IllegalAccessException("to use ali or wechat pay,you need import the pay library")
        }
    }

    private val payerImplGoogle: PaymentStarter by lazy {
        try {
            GoogleExcutorImpl::class.java.newInstance() as PaymentStarter
        } catch (e: Exception) {
            throw  IllegalAccessException("to use google pay,you need import google pay library")
        }
    }


    /**
     * Returns the processor and starter of the same path together; mixing halves from different
     * paths would give a processor a starter it was not built for.
     */
    private fun selectManagerAndPayer(isGoogle: Boolean): Pair<PaymentProcessor, PaymentStarter> {
        return if (isGoogle)
            Pair(googleManager, payerImplGoogle)
        else
            Pair(otherManager, payerImplOther)
    }


    /**
     * Skipped when isChinaPay() is true. The stored vipsnList is cleared only if no entry in the
     * result is false. For example, results [true, true] clear the list, [true, false] keep it for
     * a later retry, and an empty result also clears it.
     */
    fun dealUnPurchasedGooglePay(context: AppCompatActivity) {
        if (AppFuntionHelper.isChinaPay())
            return
        context.lifecycleScope.launch {

            val result = googleManager.dealUnVerifyProduct(payerImplGoogle, AppPrefs.getInstance(context).vipsnList)
            // Clear the stored list only when every pending purchase was verified
            if (!result.contains(false)) {
                AppPrefs.getInstance(context).vipsnList = emptyList()
            }
        }
    }


    /**
     * The listener runs inside the activity's lifecycleScope, so if the activity is destroyed
     * before the query ends, the coroutine is cancelled and the listener is never called.
     */
    fun queryGoogleProduct(context: AppCompatActivity, product: PayParams, @PaymentTrack.PaymentSource source: Int, listener: ResultListener<ProductInfo>) {
        context.lifecycleScope.launch {
            listener.onResult(queryProduct(product, source))
        }
    }

    fun queryGoogleProductList(context: AppCompatActivity, product: List<PayParams>, @PaymentTrack.PaymentSource source: Int, listener: ResultListener<List<ProductInfo>>) {
        context.lifecycleScope.launch {
            listener.onResult(queryGoogleProductList(product, source))
        }
    }

    /**
     * Always takes the Google path, whatever the product's payType, and reports the outcome to
     * PaymentTrack under the given source.
     */
    suspend fun queryProduct(product: PayParams, source: Int): ApiResult<ProductInfo> {
        val (manager, impl) = selectManagerAndPayer(true)
        val result = manager.queryGoogleProduct(impl, product)
        PaymentTrack.get().reportQueryFreeProductResult(result.isSuccess, result.message, source)
        return result
    }

    /**
     * The path is chosen before launch, so the lazy instances are created, or throw, on the
     * calling thread. A null or empty first list gives code 2010, and the server pair is still
     * attached as data. Only the Google branch reports to PaymentTrack.
     */
    fun queryProductsAndDesc(context: AppCompatActivity, queryGoogle: Boolean, @PaymentTrack.PaymentSource source: Int, listener: ResultListener<Pair<TierListResponseV2.DataBean, ProductDescReponse.ProductDescData>>) {
        val (payProManager, payImpl) = selectManagerAndPayer(queryGoogle)
        context.lifecycleScope.launch {
            val result = PayServerHelper.queryProducts()
            if (result.first?.list.isNullOrEmpty()) {
                val failed = ApiResult<Pair<TierListResponseV2.DataBean, ProductDescReponse.ProductDescData>>(
                    2010,
                    "query server info failed"
                ).apply { @Suppress("UNCHECKED_CAST") data = result as Pair<TierListResponseV2.DataBean, ProductDescReponse.ProductDescData> }
                listener.onResult(failed)
            } else {
                if (queryGoogle) {
                    val orignpair = payProManager.dealServerProductList(payImpl, result)
                    PaymentTrack.get().reportQueryFreeProductResult(orignpair.isSuccess, orignpair.message, source)
                    listener.onResult(orignpair)
                } else {
                    val success = ApiResult<Pair<TierListResponseV2.DataBean, ProductDescReponse.ProductDescData>>(0, "success").apply { @Suppress("UNCHECKED_CAST") data = result as Pair<TierListResponseV2.DataBean, ProductDescReponse.ProductDescData> }
                    listener.onResult(success)
                }
            }
        }
    }


    /**
     * Fails with 2010 on a null result or an empty commendProduct4G. A null commendProduct4G
     * passes, because null?.isEmpty() == true is false. This method reports nothing to
     * PaymentTrack.
     */
    fun querySim4gV4ProductsAndDesc(context: AppCompatActivity, queryGoogle: Boolean, @PaymentTrack.PaymentSource source: Int, listener: ResultListener<TierListResponseV4.DataBean>) {
        val (payProManager, payImpl) = selectManagerAndPayer(queryGoogle)
        context.lifecycleScope.launch {

            val result = PayServerHelper.querySim4gV4Products()
            if (result == null || result.commendProduct4G?.isEmpty() == true) {
                val failed = ApiResult<TierListResponseV4.DataBean>(
                    2010,
                    "query server info failed"
                ).apply { data = result }
                listener.onResult(failed)
            } else {
                if (queryGoogle) {
                    val orignpair = payProManager.dealSim4gV4ServerProductList(payImpl, result)
                    listener.onResult(orignpair)
                } else {
                    val success = ApiResult<TierListResponseV4.DataBean>(0, "success").apply { data = result }
                    listener.onResult(success)
                }
            }
        }
    }


    /**
     * Takes a coroutine scope rather than an activity. It fails when the result is null or when
     * the monthly or the yearly list is empty. A null list at any level passes the check: with
     * monthlyProductList null and yearlyProductList [a], the Google branch still runs.
     */
    fun queryV4ProductsAndDesc(context: LifecycleCoroutineScope, queryGoogle: Boolean, @PaymentTrack.PaymentSource source: Int, listener: ResultListener<TierListResponseV4.DataBean>) {
        val (payProManager, payImpl) = selectManagerAndPayer(queryGoogle)
        context.launch {
            val result = PayServerHelper.queryV4Products()
            if (result == null || result.tierList?.tierV2List?.monthlyProductList?.isEmpty() == true || result.tierList?.tierV2List?.yearlyProductList?.isEmpty() == true) {
                val failed = ApiResult<TierListResponseV4.DataBean>(
                    2010,
                    "query server info failed"
                ).apply { data = result }
                listener.onResult(failed)
            } else {
                if (queryGoogle) {
                    val orignpair = payProManager.dealV4ServerProductList(payImpl, result)
                    PaymentTrack.get().reportQueryFreeProductResult(orignpair.isSuccess, orignpair.message, source)
                    listener.onResult(orignpair)
                } else {
                    val success = ApiResult<TierListResponseV4.DataBean>(0, "success").apply { data = result }
                    listener.onResult(success)
                }
            }
        }
    }


    /**
     * The path follows product.payType. The starter runs only if dealPayProcessProduct returns
     * true; otherwise that check is left to answer the callback. A ProgressResultCallback gets
     * onProcess(1) just before the purchase starts. The starter's PayResult goes back to the
     * processor along with the activity, the starter and the source, and the processor produces
     * the final callback.
     */
    fun startPay(activity: AppCompatActivity, @PaymentTrack.PaymentSource source: Int, product: PayParams, callback: ResultListener<Int>) {
        val (payProManager, payImpl) = selectManagerAndPayer(product.payType == PayType.Google)
        activity.lifecycleScope.launch {
            if (payProManager.dealPayProcessProduct(product, callback)) {
                if (callback is ProgressResultCallback) {
                    callback.onProcess(1)
                }
                payImpl.startPay(activity, product, object : OutcomeCallback {
                    override fun onResult(result: PayResult) {
                        payProManager.dealPayResultAndCallback(activity, payImpl, source, callback, product, result)
                    }
                })
            }
        }
    }


    /**
     * If the purchase, order entry or product is null, nothing is verified and the callback is
     * never called. A null product also makes the pay-type test false, so the non-Google pair is
     * selected.
     */
    suspend fun verifyOrder(purchaseInfo: PurchaseInfo?, callback: ResultListener<Int>) {
        val (payProManager, payImpl) = selectManagerAndPayer(purchaseInfo?.product?.payType == PayType.Google)
        purchaseInfo?.purchase?.let { purchase ->
            purchaseInfo.orderEntry?.let { orderEntry ->
                purchaseInfo.product?.let { product ->
                    val result = payProManager.verifyOrder(orderEntry, payImpl, product, purchase)
                    callback.onResult(result)
                }
            }
        }
    }


    /**
     * The suspend list variant that the callback overload above calls; like queryProduct, it is
     * always on the Google path and tracks its result under source.
     */
    suspend fun queryGoogleProductList(product: List<PayParams>, source: Int): ApiResult<List<ProductInfo>> {
        val (manager, impl) = selectManagerAndPayer(true)
        val result = manager.queryGoogleProductList(impl, product)
        PaymentTrack.get().reportQueryFreeProductResult(result.isSuccess, result.message, source)
        return result
    }


    /**
     * True when AppFuntionHelper.IsVicohome() is true; no payment state is consulted.
     */
    fun isV4Pay() = AppFuntionHelper.IsVicohome()

    /**
     * isV4Pay() read as a property, as several pages do.
     */
    val isV4Pay: Boolean
        /**
         * On the JVM, this getter's default name would match the isV4Pay() function's signature,
         * so it is renamed for Java callers.
         */
        @JvmName("isV4PayValue") get() = isV4Pay()

}
