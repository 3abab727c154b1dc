/*
 * Handles the bird features that talk to a backend (name feedback, fuzzy name search and
 * similar-bird lookup), and adds to each returned bird a thumbnail and intro text from Wikipedia's
 * query API. The callback methods run Rx chains on the io scheduler and deliver on the main thread
 * through the two private subscribers, returning a CancelableAction that unsubscribes. The suspend
 * search is built on the callback search. getBirdInfo starts a coroutine that fetches the list,
 * runs buildBirdItemRequest for each bird in parallel, and posts the result to the listener on the
 * main thread.
 */
package com.a4x.a4xvideoanalysis.network

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.belvovia.common.utils.ActivityStartUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.OkHttpUtils
import com.ai.addx.model.request.AiBirdSearchEntry
import com.ai.addx.model.request.AiBirdUploadEntry
import com.ai.addx.model.request.TraceIdEntry
import com.ai.addx.model.response.AiBirdSearchResponse
import com.ai.addx.model.response.AiBirdSimilarResponse
import com.ai.addx.model.response.BaseResponse
import com.ai.addx.model.response.BirdModel
import com.ai.addx.model.response.BirdSearchedModel
import com.ai.addxbase.CancelableAction
import com.ai.addxbase.CommonHelper
import com.ai.addxbase.CoroutineDispatchers
import com.ai.addxbase.LanguageUtils
import com.ai.addxbase.ResultListener
import com.ai.addxnet.ApiClient
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import subscriber.CallbackSubscriber

/**
 * The private constructor leaves getInstance as the only way to obtain the shared instance.
 */
class BirdRecognizeCore private constructor() {
    fun commitBirdName(
        traceId: String,
        inputName: String,
        selectStdName:String,
        possibleStdName:String,
        callBack: ResultListener<Any>
    ): CancelableAction {
        // A server result of 0 becomes onSuccess and any other code becomes onError with that
        // code; a thrown error becomes onError with -10000000.
        val disposable = ApiClient.getInstance()
            .uploadBirdFeedback(AiBirdUploadEntry(traceId, inputName, selectStdName, possibleStdName))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FeedbackSubscriber(callBack))
        return CancelableAction { disposable.unsubscribe() }

    }

    /**
     * Returns an empty list when the server has no matches and null on any error, so callers can
     * tell a failure from an empty result.
     */
    suspend fun fuzzySearchBirdName(inputName: String, domain: Int): List<BirdSearchedModel>? {
        return suspendCancellableCoroutine { continuation ->
            val disposable = fuzzySearchBirdName(inputName, domain, object : ResultListener<List<BirdSearchedModel>> {
                override fun onSuccess(code: Int, msg: String, data: List<BirdSearchedModel>?) {
                    // A null matchList from SearchSubscriber also ends up here, so success never
                    // resumes with null.
                    if (data.isNullOrEmpty()) {
                        continuation.resume(emptyList())
                    } else {
                        continuation.resume(data)
                    }
                }
                override fun onError(code: Int, msg: String?) {
                    continuation.resume(null)
                }
            })
            // Cancelling the calling coroutine unsubscribes the Rx request, so no late callback
            // tries to resume a finished continuation.
            continuation.invokeOnCancellation {
                disposable.cancel()
            }
        }
    }

    fun fuzzySearchBirdName(
        inputName: String,
        domain: Int,
        callBack: ResultListener<List<BirdSearchedModel>>
    ): CancelableAction {
        val disposable = ApiClient.getInstance()
            .querySearchBird(AiBirdSearchEntry(inputName, domain))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SearchSubscriber(callBack))
        return CancelableAction { disposable.unsubscribe() }
    }

    /**
     * Every failure, whether a bad server result or an exception, reaches the listener as
     * onError(-10000000, ...) on the main thread.
     */
    fun getBirdInfo(traceId: String, listener: ResultListener<List<BirdModel>>): CancelableAction {
        // Each call creates its own MainScope, so the returned action cancels only this request's
        // coroutines.
        val globalScope = MainScope().launch(CoroutineDispatchers.worker()) {
            try {
                val result: MutableList<BirdModel> = ArrayList<BirdModel>()
                val mDeferredList: MutableList<Deferred<BirdModel?>> = ArrayList<Deferred<BirdModel?>>()
                val list = withContext(CoroutineDispatchers.worker()) {
                    val response = CommonHelper.await<AiBirdSimilarResponse>(
                        ApiClient.getInstance().querySimilarBird(TraceIdEntry(traceId)))
                    // A missing response or a nonzero result code turns into null, which takes the
                    // error branch below.
                    if (response == null || response.result != 0) null
                     else response.data
                }
                LogUtils.d("NetworkRequest", "queryAiBirdItemByTraceId : ${list?.size}")
                if (list == null) {
                    launch(CoroutineDispatchers.main()) {
                        listener.onError(-10000000, "request error ${-10000000}")
                    }
                    return@launch
                }
                // All per-bird requests start at once as children of this coroutine, and awaiting
                // them in list order keeps the server's order; for example, if the second of three
                // birds gets no description, the result holds the first and the third.
                for (birdModel in list) {
                    mDeferredList.add(async { buildBirdItemRequest(birdModel) })
                }
                for (deferred in mDeferredList) {
                    val birdItem = deferred.await()
                    // Birds without a description are dropped, but a bird with a description and
                    // no icon is kept.
                    if (birdItem == null || birdItem.wikiBirdDesc.isNullOrEmpty()) continue
                    result.add(birdItem)
                }
                LogUtils.d("NetworkRequest", "bird list result \n ${JSON.toJSONString(result)}")
                launch(CoroutineDispatchers.main()) { listener.onSuccess(0, "", result) }
            } catch (e: Exception) {
                launch(CoroutineDispatchers.main()) {
                    listener.onError(
                        -10000000,
                        "request error ${-10000000}"
                    )
                }
            }
        }
        return CancelableAction { globalScope.cancel("cancel request ai bird") }
    }

    /**
     * Returns null when matchName is null or empty. Otherwise it fills wikiBirdIcon and
     * wikiBirdDesc on the same object it was given and returns it; either field may be null.
     */
    private suspend fun buildBirdItemRequest(birdItem: BirdModel): BirdModel? =
        withContext(CoroutineDispatchers.worker()) {
            val name = birdItem.matchName
            if (name == null || name.isEmpty()) return@withContext null
            // The icon always comes from English Wikipedia and is looked up by enName, whatever
            // the app language.
            val iconDeferred = async {
                val birdName = birdItem.enName
                if (birdName.isNullOrEmpty()) return@async null
                val request = String.format(WIKI_API_V2, "en", birdName)
                LogUtils.d("NetworkRequest", "bird icon url = $request")
                val result = request(request)
                try {
                    val page = parseFirstPage(result)
                    // A page with no thumbnail throws here; the exception is swallowed, so the
                    // code logs and returns null.
                    if (page != null) return@async page.getJSONObject("thumbnail").getString("source")
                } catch (e: Exception) {
                }
                LogUtils.e("NetworkRequest", "requestBirdIcon failed : [[[[$birdName]]]]  url:$result")
                null
            }
            // First looks up matchName on the Wikipedia for the app language. If that page has no
            // extract, it retries on English Wikipedia with enName.
            val descDeferred = async {
                val request = String.format(WIKI_API_EXTRACT, getLanguageCode(), name)
                val result = request(request)
                try {
                    val obj = parseFirstPage(result)
                    val desc = obj?.getString("extract")
                    if (desc != null) {
                        return@async desc
                    }
                    val enName = birdItem.enName
                    if (enName.isNullOrEmpty()) return@async null

                    val enRequest = String.format(WIKI_API_EXTRACT, "en", enName)
                    val enObj = parseFirstPage(request(enRequest))
                    if (enObj != null) return@async enObj.getString("extract")
                } catch (e: Exception) {
                }

                LogUtils.e("NetworkRequest", "requestBirdDetail failed : [[[[$name]]]]  url:$result")
                return@async null
            }
            // Both lookups are already running, so the order of the awaits does not affect timing.
            val desc = descDeferred.await()
            val icon = iconDeferred.await()
            birdItem.wikiBirdIcon = icon
            birdItem.wikiBirdDesc = desc
            birdItem
        }

    /**
     * Blocking network call; it must not run on the main thread, and here it is only called from
     * worker-dispatched coroutines.
     */
    fun request(url: String): String {
        val result = OkHttpUtils.getInstance().requestSync(url)
        LogUtils.d("NetworkRequest", "url $url   \n  result = $result")
        return result
    }

    /**
     * Opens the article in the app language with ACTION_VIEW; the title is inserted into the URL
     * as given.
     */
    fun toWikiBrower(context: Activity, title: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(String.format(WIKI_TITLE_URL, getLanguageCode(), title))
        ActivityStartUtils.startActivity(context, intent)
    }

    private class FeedbackSubscriber(private val callBack: ResultListener<Any>) : CallbackSubscriber<BaseResponse>() {
        override fun doOnError(e: Throwable) {
            callBack.onError(-10000000, "network request error")
        }

        override fun doOnNext(t: BaseResponse) {
            if (t.result == 0) {
                callBack.onSuccess(t.result, "")
            } else callBack.onError(t.result, "network request error")
        }
    }

    /**
     * matchList may be null; the suspend search turns that into an empty list.
     */
    private class SearchSubscriber(private val callBack: ResultListener<List<BirdSearchedModel>>) :
        CallbackSubscriber<AiBirdSearchResponse>() {
        override fun doOnError(e: Throwable) {
            callBack.onError(-10000000, "network request error")
        }

        override fun doOnNext(t: AiBirdSearchResponse) {
            if (t.result == 0)
                callBack.onSuccess(t.result, "", t.data?.matchList)
            else callBack.onError(t.result, "network request error")
        }
    }

    companion object {
        /**
         * Positional arguments: %1$s is the language subdomain and %2$s the page title. The query
         * asks for pageimages with a 300-pixel thumbnail and follows redirects.
         */
        private const val WIKI_API_V2 =
            "https://%1\$s.wikipedia.org/w/api.php?format=json" +
                    "&action=query" +
                    "&prop=pageimages" +
                    "&pithumbsize=300" +
                    "&exlimit=max&explaintext&exintro&titles=%2\$s&redirects="
        /**
         * Asks only for a plain-text extract of the article intro, for the same language and title
         * slots.
         */
        private const val WIKI_API_EXTRACT =
            "https://%1\$s.wikipedia.org/w/api.php?format=json" +
                    "&action=query" +
                    "&prop=extracts" +
                    "&exlimit=max&explaintext&exintro&titles=%2\$s&redirects="
        private const val WIKI_TITLE_URL = "https://%1\$s.wikipedia.org/wiki/%2\$s"
        /**
         * Created on first access; SYNCHRONIZED ensures that concurrent first calls share a single
         * instance.
         */
        private val INSTANCE: BirdRecognizeCore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BirdRecognizeCore()
        }

        @JvmStatic
        fun getInstance(): BirdRecognizeCore {
            return INSTANCE
        }

        /**
         * Maps the locale language "tw" to "zh" and passes any other language through, so "de"
         * gives de.wikipedia.org.
         */
        private fun getLanguageCode(): String {
            val language: Locale = LanguageUtils.getSupportLocalBySaveLocal()
            return if ("tw" == language.language) "zh" else language.language
        }

        /**
         * Returns the first entry of query.pages as its own JSONObject, for example the inner
         * object of {"query":{"pages":{"k":{...}}}}. It returns null for null or empty text, a
         * missing query or pages, empty pages, or a parse error.
         */
        private fun parseFirstPage(text: String?): JSONObject? {
            if (text.isNullOrEmpty()) return null
            try {
                val query = JSON.parseObject(text).getJSONObject("query")
                val pages = query ?.getJSONObject("pages")
                // The return inside the loop means only the first page is read, whatever its key.
                for ((_, value) in pages ?: return null) {
                    return JSON.parseObject(value.toString())
                }
            } catch (e: Exception) {

            }
            return null
        }
    }
}
