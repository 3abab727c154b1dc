/*
 * Sends every PaymentApi call through a Retrofit proxy built from the shared ApiClient base URL,
 * and is reached as one lazily created instance through sInstance. The constructor builds the
 * proxy and registers a URL-change listener that rebuilds it, so calls made after a host switch go
 * to the new host. Each call first hands its request entry to ApiClient.wrapBaseEntry, then
 * delegates to the current proxy and returns its Observable unchanged.
 */
package com.fennolor.paymentcore

import com.a4x.paymentcore.model.request.ProductEntry
import com.a4x.paymentcore.model.request.RollingDayEntry
import com.a4x.paymentcore.model.request.Vip4GRequest
import com.a4x.paymentcore.model.response.PurchaseDevice
import com.a4x.paymentcore.model.response.TierListResponseV4
import com.a4x.paymentcore.model.response.VipServiceResponse
import com.ai.addx.model.OrderEntry
import com.ai.addx.model.VipManagerResponse
import com.ai.addx.model.request.BaseEntry
import com.ai.addx.model.response.BaseResponse
import com.ai.addx.model.response.PayResultResponse
import com.ai.addxnet.ApiClient
import com.ai.addxnet.UrlChangeListener
import rx.Observable

class PayApiClient : PaymentApi {

    /**
     * The listener replaces this proxy, so it is read fresh on each call in paymentApi and never
     * held elsewhere.
     */
    private var api: PaymentApi

    init {
        api = ApiClient.getInstance().getRetrofit(ApiClient.getInstance().getmBaseUrl()).create(PaymentApi::class.java)
        ApiClient.getInstance().registerUrlChangeCallback(object : UrlChangeListener {
            override fun onUrlChange(newUrl: String) {
                api = ApiClient.getInstance().getRetrofit(ApiClient.getInstance().getmBaseUrl()).create(PaymentApi::class.java)
            }
        })
    }

    /**
     * Every override passes through here, so the entry goes to wrapBaseEntry before the request is
     * built; a null entry is passed on as is.
     */
    private fun paymentApi(baseEntry: BaseEntry?): PaymentApi {
        ApiClient.getInstance().wrapBaseEntry(baseEntry)
        return api
    }

    companion object {
        /**
         * SYNCHRONIZED mode means concurrent first reads of sInstance create only one client, and
         * so register only one URL listener.
         */
        private val instanceHolder: Lazy<PayApiClient> = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { PayApiClient() }
        val sInstance: PayApiClient get() = instanceHolder.value
    }

    override fun queryVipDevicePosition(entry: BaseEntry): Observable<VipManagerResponse> = paymentApi(entry).queryVipDevicePosition(entry)

    override fun uploadGooglePayInfo(orderEntry: OrderEntry): Observable<PayResultResponse> = paymentApi(orderEntry).uploadGooglePayInfo(orderEntry)

    override fun getPurchaseDevice(entry: ProductEntry?): Observable<PurchaseDevice> = paymentApi(entry).getPurchaseDevice(entry)

    override fun getSim4gTierListV4(request: Vip4GRequest?): Observable<TierListResponseV4> = paymentApi(request).getSim4gTierListV4(request)

    override fun getTierListV4(entry: BaseEntry?): Observable<TierListResponseV4> = paymentApi(entry).getTierListV4(entry)

    override fun getVipUserServiceInfo(entry: BaseEntry?): Observable<VipServiceResponse> = paymentApi(entry).getVipUserServiceInfo(entry)

    override fun updateUserRollingDay(entry: RollingDayEntry?): Observable<BaseResponse> = paymentApi(entry).updateUserRollingDay(entry)

}
