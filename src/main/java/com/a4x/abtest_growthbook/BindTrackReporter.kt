/*
 * Answers ParamReader feature queries from a GrowthBook SDK that targets users by attributes.
 * Construction builds the SDK with device attributes merged with previously saved server
 * attributes. It then requests fresh bucket attributes on an IO thread, and BindState2 applies
 * them to the SDK on the main thread. Getters return null when a value has the wrong type.
 */
package com.a4x.abtest_growthbook

import android.util.Log
import app.util.BeanMapUtils
import com.belvovia.common.utils.AppInfoUtils
import com.ai.addx.model.request.BaseEntry
import com.ai.addxbase.AccountManager
import com.ai.addxbase.BaseSdk
import com.ai.addxbase.LanguageUtils
import com.ai.addxbase.ParamReader
import com.ai.addxnet.ApiClient
import com.sdk.growthbook.GBSDKBuilder
import com.sdk.growthbook.GrowthBookSDK
import com.sdk.growthbook.Network.DefaultGBNetworkClient
import com.sdk.growthbook.model.GBExperiment
import com.sdk.growthbook.model.GBExperimentResult
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class BindTrackReporter(
    abTestUrl: String,
    apiKey: String,
    private val trackingCallback: (GBExperiment, GBExperimentResult) -> Unit
) : ParamReader {

    /**
     * Network values override local ones on the same key: local userId 5 and network userId 7 give
     * 7. A passed-in local map is changed in place, and the merged map is saved before it is
     * returned.
     */
    fun getABAttributes(localAttributes: HashMap<String, Any?>? = null,networkAttributes: HashMap<String, Any?>? = null): HashMap<String, Any?> {

        //网络attributes
        val networkAttributes =  networkAttributes ?: ABTestSharePreferencesManager.sInstance.getAttributes()

        // 合并属性
        val attrs = localAttributes?: getLocalAttributes()

        attrs.putAll(networkAttributes)

        Log.i(tag,attrs.toString())

        //存本地
        ABTestSharePreferencesManager.sInstance.saveAllAttribute(attrs)

        return attrs
    }

    val tag = "abtester"

    var sdk: GrowthBookSDK? = null

    init {
        // Assigned before the request below is subscribed, because BindState2 reads sdk when the
        // response arrives.
        sdk = GBSDKBuilder(
            apiKey = apiKey,
            hostURL = abTestUrl,
            attributes = getABAttributes(),
            trackingCallback = trackingCallback,
            networkDispatcher = DefaultGBNetworkClient()
        )
            .setRefreshHandler(ABTestImplGbCallback(this))
            .initialize()

        Log.i(tag,"开始网络请求")
        //发起网络请求处理数据
        val compositeDisposable = CompositeSubscription()
        // The response is handled by BindState2 on the main thread.
        compositeDisposable.add(ABTestApiClient.sInstance.getBucketParam(BaseEntry())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BindState2(this)))

    }

    override fun getList(id: String): List<Any>? {
        val list = sdk?.feature(id)?.value
        // Null also passes this check, so a null sdk, a missing feature or a non-list value all
        // give null.
        if (list is List<*>?) {
            return list as? List<Any>
        }
        return null
    }

    override fun getMap(id: String): Map<String, Any>? {
        val map = sdk?.feature(id)?.value
        if (map is Map<*, *>?) {
            return map as? Map<String, Any>
        }
        return null
    }

    override fun getNumber(id: String): Number? {
        val number = sdk?.feature(id)?.value
        if (number is Number?) {
            return number as? Number
        }
        return null
    }

    /**
     * Kotlin's nullable toString turns a missing SDK or feature into the text "null" rather than
     * null.
     */
    override fun getString(id: String): String {
        return sdk?.feature(id)?.value.toString()
    }

    override fun isOn(id: String): Boolean? {
        // Non-Boolean values, such as the number 1, give null rather than true.
        return sdk?.feature(id)?.value as? Boolean
    }

    companion object {

        /**
         * Builds a new map on each call, so getABAttributes can merge into it without changing any
         * other caller's map.
         */
        internal fun getLocalAttributes(): HashMap<String, Any?> {
            var attrs = hashMapOf<String, Any?>()
            attrs.put("userId", AccountManager.getInstance().userId)
            attrs.put("tenantId", BaseSdk.getInstance().getmTenantId())
            attrs.put("appName", AppInfoUtils.getAppName(BaseSdk.getInstance().getmContext()))
            attrs.put("appVersion", BeanMapUtils.getAppVersionName())
            attrs.put("appType", "Android")
            attrs.put("countryNo", BaseSdk.getInstance().countryNo)
            attrs.put("language", ApiClient.getProtolLanguage(LanguageUtils.getVicooSupportLanguage()))
            attrs.put("env", BaseSdk.getInstance().buildEnv)
            return attrs
        }

    }
}
