/*
 * Serves the bucket-parameter API through a lazily created, synchronized singleton. Its Retrofit
 * service is built from ApiClient's current base URL at construction and rebuilt each time that
 * URL changes. Each request entry is wrapped with ApiClient's common fields before it is passed to
 * whichever service is current.
 */
package com.a4x.abtest_growthbook

import com.ai.addx.model.request.BaseEntry
import com.ai.addxnet.ApiClient
import com.ai.addxnet.UrlChangeListener
import rx.Observable

class ABTestApiClient : BucketParamApi {
    private var api:BucketParamApi


    init {
        api = with(ApiClient.getInstance()){
            getRetrofit(getmBaseUrl()).create(BucketParamApi::class.java)
        }

        ApiClient.getInstance().registerUrlChangeCallback(object : UrlChangeListener {
            override fun onUrlChange(newUrl: String) {
                // The service is replaced, so later calls go to the new base URL while calls
                // already made keep the old service.
                api = with(ApiClient.getInstance()) {
                    getRetrofit(getmBaseUrl()).create(BucketParamApi::class.java)
                }


            }

        })

    }

    override fun getBucketParam(entry: BaseEntry): Observable<BucketResponseModel> {
        ApiClient.getInstance().wrapBaseEntry(entry)
        return api.getBucketParam(entry)
    }

    companion object {
        val sInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            ABTestApiClient()
        }
    }
}
