package com.a4x.a4xlibrary

import com.a4x.a4xlibrary.model.request.LibraryOptionRequest
import com.a4x.a4xlibrary.model.request.LibraryOptionRequestBySn
import com.a4x.a4xlibrary.model.response.LibraryDeleteRecordResponse
import com.a4x.a4xlibrary.model.response.LibraryRecordEventResponse
import com.a4x.a4xlibrary.model.response.LibraryRecordResponse
import com.a4x.a4xlibrary.model.response.LibraryStatusResponse
import com.a4x.a4xlibrary.model.response.SingleLibraryResponse
import com.a4x.player.LocalServerPortHelper
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.request.DeleteRecordEntry
import com.ai.addx.model.request.FilterEntry
import com.ai.addx.model.request.SetMarkEntry
import com.ai.addx.model.request.SetReadStatueEntry
import com.ai.addx.model.request.TraceIdEntry
import com.ai.addx.model.response.BaseResponse
import com.ai.addx.model.response.UserAllAZResponse
import com.ai.addx.model.response.VideoSearchOptionResponse
import com.ai.addxnet.ApiClient
import com.ai.addxnet.UrlChangeListener
import app.p2p.P2PConnectRequest
import kotlin.LazyThreadSafetyMode
import rx.Observable

class LibraryApiClient : LibraryApi {
    companion object {
        /**
         * The instance is built lazily on first access under a lock, so concurrent first callers
         * share one instance and register the listeners only once.
         */
        val sInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LibraryApiClient()
        }
    }
    /**
     * This is a var because the URL-change callback swaps in a new proxy, and calls made
     * afterwards use the new base URL.
     */
    private var libraryApi: LibraryApi = ApiClient.getInstance()
        .getRetrofit(ApiClient.getInstance().getmBaseUrl()).create(LibraryApi::class.java)
    /**
     * The port is read once here; later port changes are picked up only through the listener in
     * init.
     */
    private var sdCardLibraryApi: LibraryApi = ApiClient.getInstance()
        .getSDCardRetrofit("https://127.0.0.1:${LocalServerPortHelper.sInstance.localPort}")
        .create(LibraryApi::class.java)

    init {
        ApiClient.getInstance().registerUrlChangeCallback(object : UrlChangeListener{
            override fun onUrlChange(newUrl: String) {
                // The proxy is rebuilt from getmBaseUrl() rather than from the newUrl argument.
                libraryApi = ApiClient.getInstance()
                    .getRetrofit(ApiClient.getInstance().getmBaseUrl()).create(LibraryApi::class.java)
            }
        })
        LocalServerPortHelper.sInstance.addLocalServerPortListener(object : LocalServerPortHelper.LocalServerPortListener {
            override fun onUrlChange(port: Int) {
                LogUtils.d(
                    "LibraryApiClient",
                    "addLocalServerPortListener 端口变化 $port"
                )
                // The port given to the callback replaces the one captured at construction, so
                // later SD-card and P2P calls reach the new loopback port.
                sdCardLibraryApi = ApiClient.getInstance().getSDCardRetrofit("https://127.0.0.1:${port}").create(LibraryApi::class.java)
            }
        })
    }
    //建立本地P2P通道
    override fun openP2PConnection(entry: P2PConnectRequest): Observable<Any> {
        // Both P2P calls always go to the loopback proxy and are not wrapped with wrapBaseEntry.
        return sdCardLibraryApi.openP2PConnection(entry)

    }
    //关闭本地P2P通道
    override fun closeP2PConnection(entry: P2PConnectRequest): Observable<Any> {
        return sdCardLibraryApi.closeP2PConnection(entry)
    }

    override fun deleteRecord(entry: DeleteRecordEntry): Observable<LibraryDeleteRecordResponse> {
        // Operations that only touch the remote proxy wrap the entry first.
        ApiClient.getInstance().wrapBaseEntry(entry)
        return libraryApi.deleteRecord(entry)
    }

    override fun getEventDetail(entry: FilterEntry): Observable<LibraryRecordResponse> {
        if(!entry.isFromSDCard) {
            ApiClient.getInstance().wrapBaseEntry(entry)
            return libraryApi.getEventDetail(entry)
        }else{
            return sdCardLibraryApi.getEventDetail(entry)
        }
    }

    override fun getEventRecordByFilter(entry: FilterEntry): Observable<LibraryRecordEventResponse> {
        if(!entry.isFromSDCard) {
            ApiClient.getInstance().wrapBaseEntry(entry)
            return libraryApi.getEventRecordByFilter(entry)
        }else{
            return sdCardLibraryApi.getEventRecordByFilter(entry)
        }
    }

    override fun getLibraryByTraceId(entry: TraceIdEntry): Observable<SingleLibraryResponse> {
        ApiClient.getInstance().wrapBaseEntry(entry)
        return libraryApi.getLibraryByTraceId(entry)
    }

    override fun getLibraryStatus(entry: FilterEntry): Observable<LibraryStatusResponse> {
        if(!entry.isFromSDCard) {
            ApiClient.getInstance().wrapBaseEntry(entry)
            return libraryApi.getLibraryStatus(entry)
        }else{
            return sdCardLibraryApi.getLibraryStatus(entry)
        }
    }

    override fun queryVideoSearchOption(entry: LibraryOptionRequest): Observable<VideoSearchOptionResponse> {
        if(!entry.isFromSDCard) {
            ApiClient.getInstance().wrapBaseEntry(entry)
            return libraryApi.queryVideoSearchOption(entry)
        }else{
            return sdCardLibraryApi.queryVideoSearchOption(entry)
        }
    }

    /**
     * Unlike queryVideoSearchOption, the by-serial variant has no SD-card branch and always goes
     * remote.
     */
    override fun queryVideoSearchOptionBySn(entry: LibraryOptionRequestBySn): Observable<VideoSearchOptionResponse> {
        ApiClient.getInstance().wrapBaseEntry(entry)
        return libraryApi.queryVideoSearchOptionBySn(entry)
    }

    override fun setMarkStatus(entry: SetMarkEntry): Observable<BaseResponse> {
        ApiClient.getInstance().wrapBaseEntry(entry)
        return libraryApi.setMarkStatus(entry)
    }

    override fun setReadStatus(entry: SetReadStatueEntry): Observable<BaseResponse> {
        ApiClient.getInstance().wrapBaseEntry(entry)
        return libraryApi.setReadStatus(entry)
    }

    /**
     * There is no request entry here, so nothing is wrapped before the remote call.
     */
    override fun queryUserActivityZone():Observable<UserAllAZResponse>{
        return libraryApi.queryUserActivityZone()
    }

}
