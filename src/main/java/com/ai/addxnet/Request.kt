/*
 * Sends device requests to the backend in two ways. The instance methods each stamp the shared
 * base fields onto an entry through the ApiClient singleton, then return a Retrofit call for the
 * matching endpoint. The companion builds a raw OkHttp request from a map and runs it on a worker
 * coroutine. It posts the outcome to the ResultListener on the main dispatcher and returns a
 * CancelableAction that cancels that coroutine. One instance is created lazily and handed out by
 * get().
 */
package com.ai.addxnet

import com.ai.addx.model.request.AiEventEntry
import com.ai.addx.model.request.BaseEntry
import com.ai.addx.model.request.FindIconEntry
import com.ai.addx.model.request.PersonDetectEntry
import com.ai.addx.model.request.SNEntry
import com.ai.addx.model.request.SerialNoEntry
import com.ai.addx.model.request.ZoneGetEntry
import com.ai.addx.model.response.AiEventResponse
import com.ai.addx.model.response.BaseResponse
import com.ai.addx.model.response.FindIconResponse
import com.ai.addx.model.response.GetSingleDeviceResponse
import com.ai.addx.model.response.PersonDetectionResponse
import com.ai.addx.model.response.SettingOptionsResponse
import com.ai.addx.model.response.UserConfigResponse
import com.ai.addx.model.response.ZoneGetResponse
import com.ai.addxbase.CancelableAction
import com.ai.addxbase.CoroutineDispatchers
import com.ai.addxbase.ResultListener
import com.alibaba.fastjson.JSON
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import java.io.IOException

/**
 * The private constructor means the only instance comes from get().
 */
class Request private constructor() : DeviceService {
    fun <T> errorResponse(): Response<T> {
        // Builds a Retrofit error response with status 1000 and an empty body that has no media
        // type.
        return Response.error(1000, ResponseBody.create(null, ""))
    }

    override fun getActivityZone(entry: ZoneGetEntry): Call<ZoneGetResponse?> {
        // wrapBaseEntry changes the entry before the call is created, so the base fields are
        // serialized with it. The returned Call does nothing until the caller executes or enqueues
        // it.
        ApiClient.getInstance().wrapBaseEntry(entry)
        return ApiClient.getInstance().addxNetApi.getActivityZone(entry)
    }

    override fun getSingleDevice(entry: SerialNoEntry): Call<GetSingleDeviceResponse?> {
        ApiClient.getInstance().wrapBaseEntry(entry)
        return ApiClient.getInstance().addxNetApi.getSingleDevice(entry)
    }

    override fun getUserConfig(entry: SerialNoEntry): Call<UserConfigResponse?> {
        ApiClient.getInstance().wrapBaseEntry(entry)
        return ApiClient.getInstance().addxNetApi.getUserConfig(entry)
    }

    override fun loadPersonDetectionDetailInfo(orderEntry: PersonDetectEntry): Call<PersonDetectionResponse?> {
        ApiClient.getInstance().wrapBaseEntry(orderEntry)
        return ApiClient.getInstance().addxNetApi.loadPersonDetectionDetailInfo(orderEntry)
    }

    override fun queryAiEventInfo(entry: AiEventEntry): Call<AiEventResponse?> {
        ApiClient.getInstance().wrapBaseEntry(entry)
        return ApiClient.getInstance().addxNetApi.queryAiEventInfo(entry)
    }

    override fun queryFoundDeviceInfo(entry: FindIconEntry): Call<FindIconResponse?> {
        ApiClient.getInstance().wrapBaseEntry(entry)
        return ApiClient.getInstance().addxNetApi.queryFoundDeviceInfo(entry)
    }

    override fun querySettingOptions(entry: SNEntry): Call<SettingOptionsResponse?> {
        ApiClient.getInstance().wrapBaseEntry(entry)
        return ApiClient.getInstance().addxNetApi.querySettingOptions(entry)
    }

    override fun reportLocalEvent(entry: Map<String, Any>): Call<BaseResponse?> {
        // This endpoint takes a plain map, so the report parameters are added with
        // insertReportParams instead of wrapBaseEntry.
        ApiClient.getInstance().insertReportParams(entry)
        return ApiClient.getInstance().addxNetApi.reportLocalEvent(entry)
    }

    companion object {
        /**
         * Every raw request launches in this scope, so cancelling it cancels requests still in
         * flight, and reassigning it affects only later requests.
         */
        var scope: CoroutineScope = MainScope()

        @JvmStatic
        fun request(method: String, body: Map<String?, Any?>, uri: String, callback: ResultListener<String?>): CancelableAction {
            // Uses the base URL and OkHttp client already set up on ApiClient.
            val baseUrl: String = ApiClient.getInstance().getmBaseUrl()
            val okHttpClient: OkHttpClient = ApiClient.getInstance().getOkHttpClient()
            return request(baseUrl, method, body, uri, callback, okHttpClient)
        }

        fun request(host: String, method: String, body: Map<String?, Any?>, uri: String, callback: ResultListener<String?>,
                    okHttpClient: OkHttpClient): CancelableAction {
            // Runs on the worker dispatcher because execute() below blocks the thread until the
            // response arrives.
            val job = scope.launch(CoroutineDispatchers.worker()) {
                val entry = BaseEntry()
                ApiClient.getInstance().wrapBaseEntry(entry)
                // Turning the entry into JSON and back gives a mutable map. Because putAll runs
                // afterwards, a caller key with the same name as a base field replaces that field.
                val baseEntryMap = JSON.parseObject(JSON.toJSONString(entry)).innerMap
                baseEntryMap.putAll(body)
                val jsonStr: String = JSON.toJSONString(baseEntryMap)
                val MEDIA_TYPE_JSON: MediaType = "application/json; charset=utf-8".toMediaType()
                val requestBody: RequestBody = jsonStr.toRequestBody(MEDIA_TYPE_JSON)
                val request: okhttp3.Request
                // The method string must match exactly, so "post" in lower case falls through to
                // the exception.
                request = if (method == "POST") {
                    okhttp3.Request.Builder()
                            .url(host + uri)
                            .post(requestBody)
                            .build()
                } else if (method == "GET") {
                    // The GET query is built from the caller's body only, without the base fields,
                    // and each key and value is URL-encoded. For example, {a="x y", b=null}
                    // becomes a=x+y&b=null.
                    val queryParams: String = java.lang.String.join("&", body.entries.map {
                        java.net.URLEncoder.encode("${it.key}", "UTF-8") + "=" + java.net.URLEncoder.encode("${it.value}", "UTF-8")
                    })
                    okhttp3.Request.Builder()
                            .url("$host$uri?$queryParams")
                            .build()
                } else {
                    throw IllegalArgumentException("Unsupported HTTP method: $method")
                }

                try {
                    // use closes the response after the block, including on the early return.
                    okHttpClient.newCall(request).execute().use { response: okhttp3.Response ->
                    if (!isActive) { //job is already canceled
                        return@launch
                    }
                    if (response.isSuccessful) {
                        val responseBody: String? = response.body?.string()
                        // A success status with a null or empty body is reported through onError,
                        // not onSuccess.
                        if (responseBody.isNullOrEmpty()) {
                            launch(CoroutineDispatchers.main()) { callback.onError(-10000000, "response body is empty") }
                        } else {
                            launch(CoroutineDispatchers.main()) { callback.onSuccess(0, "response.isSuccessful", responseBody) }
                        }
                    } else {
                        // A status outside the success range is reported with its numeric code in
                        // the message.
                        launch(CoroutineDispatchers.main()) { callback.onError(-10000000, "Request failed with status: " + response.code) }
                    }
                    }
                } catch (e: IOException) {
                    // Only IOException is caught; the listener then gets the exception's toString
                    // on the main dispatcher.
                    e.printStackTrace()
                    launch(CoroutineDispatchers.main()) {
                        callback.onError(-10000000, e.toString())
                        e.message
                    }
                }
            }
            // Cancelling the action cancels the coroutine job with a message that names the uri.
            return CancelableAction { job.cancel("cancel request $uri") }
        }

        /**
         * SYNCHRONIZED mode means concurrent first calls to get() still create only one Request.
         */
        private val lazyInstance: Lazy<Request> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Request() }
        fun get(): Request {
            return lazyInstance.value
        }
    }
}
