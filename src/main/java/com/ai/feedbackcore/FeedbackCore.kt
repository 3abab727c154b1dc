package com.ai.feedbackcore

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.text.TextUtils
import app.prefs.AppPrefs
import com.ai.addx.model.request.BaseEntry
import com.ai.addx.model.response.ZenDeskResponse
import com.ai.addxbase.CancelableAction
import com.ai.addxbase.LanguageUtils
import com.ai.addxbase.ResultListener
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxnet.ApiClient
import com.ai.addxnet.HttpSubscriber
import com.belvovia.common.utils.LogUtils
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import zendesk.core.AnonymousIdentity
import zendesk.core.JwtIdentity
import zendesk.core.Zendesk
import zendesk.support.CreateRequest
import zendesk.support.ProviderStore
import zendesk.support.Request
import zendesk.support.Support
import java.io.File
import java.io.FileOutputStream

/**
 * Feedback through Zendesk: signs the user in with the token the server issues, files feedback
 * tickets (with their attachments uploaded first), lists the user's tickets and builds help-centre
 * article addresses. Every listener is called on the main thread.
 */
class FeedbackCore private constructor() {

    /** Told the article address once the Zendesk sign-in is done, unless the caller went away. */
    interface Callback<T> {
        fun isActive(): Boolean
        fun onSuccess(t: T?)
        fun onFailure(errorCode: Int, message: String?)
    }

    /**
     * Asks the server for the Zendesk token, initialises Zendesk with the host and keys it answers
     * (the host stored from the node answer when it gives none) and signs the user in. The
     * listener gets the token; cancel() drops a request still running.
     */
    fun getFeedbackTokenAndInitZendesk(listener: ResultListener<String>): CancelableAction {
        val subscription = ApiClient.getInstance().getZendeskToken(BaseEntry())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<ZenDeskResponse>() {
                override fun doOnNext(response: ZenDeskResponse) {
                    val config = response.data
                    if (response.result != 0 || config == null) {
                        listener.onError(response.result, response.msg)
                        return
                    }
                    val context = MyApp.getInstance()
                    val prefs = AppPrefs.getInstance(context)
                    val url = if (TextUtils.isEmpty(config.url)) prefs.zendeskUrl else config.url
                    val appId = if (TextUtils.isEmpty(config.appId)) prefs.zendeskAppid else config.appId
                    val clientId = if (TextUtils.isEmpty(config.clientId)) prefs.zendeskClientid else config.clientId
                    Zendesk.INSTANCE.init(context, url, appId, clientId)
                    Zendesk.INSTANCE.setIdentity(
                        if (config.isAnonymous || TextUtils.isEmpty(config.token)) AnonymousIdentity() else JwtIdentity(config.token)
                    )
                    Support.INSTANCE.init(Zendesk.INSTANCE)
                    LogUtils.d(TAG, "zendesk inited, host: $url")
                    listener.onSuccess(0, "", config.token)
                }

                override fun doOnError(code: Int, msg: String?) {
                    LogUtils.e(TAG, "zendesk token failed: $code $msg")
                    listener.onError(code, msg)
                }
            })
        return CancelableAction { subscription.unsubscribe() }
    }

    /**
     * Files the feedback as a ticket: each attachment is uploaded first (checkUploadIndex files the
     * ticket once every upload has answered), then the ticket is created with the provider's
     * custom fields. The listener gets the created Request.
     */
    fun commitFeedback(model: FeedbackModel, listener: ResultListener<in Any>) {
        @Suppress("UNCHECKED_CAST")
        val callback = listener as ResultListener<Any>
        getFeedbackTokenAndInitZendesk(object : ResultListener<String> {
            override fun onSuccess(code: Int, msg: String, data: String?) {
                val store = Support.INSTANCE.provider()
                val uris = model.attachUris
                val tokens = ArrayList<String>()
                if (uris.isNullOrEmpty()) {
                    createRequest(model, tokens, callback, store)
                    return
                }
                val indexes = IntArray(1)
                val context = MyApp.getInstance()
                for (uri in uris) {
                    val file = copyToCache(context, uri)
                    if (file == null) {
                        // An attachment that cannot be read counts as answered, without a token.
                        checkUploadIndex(indexes, model, tokens, callback, store)
                        continue
                    }
                    store.uploadProvider().uploadAttachment(
                        file.name, file, FeedbackHelper.getMimeType(file.name),
                        UploadCallback(this@FeedbackCore, indexes, model, tokens, callback, store)
                    )
                }
            }

            override fun onError(code: Int, msg: String?) {
                callback.onError(code, msg)
            }
        })
    }

    /**
     * Counts one answered upload; when all attachments of the model have answered, the ticket is
     * filed with the tokens gathered so far.
     */
    fun checkUploadIndex(
        indexes: IntArray,
        model: FeedbackModel,
        tokens: ArrayList<String>,
        callback: ResultListener<Any>,
        store: ProviderStore,
    ) {
        indexes[0]++
        if (indexes[0] >= (model.attachUris?.size ?: 0)) {
            createRequest(model, tokens, callback, store)
        }
    }

    /** Signs in, then hands the listener every ticket of the user. */
    fun getFeedbackList(listener: ResultListener<List<Request>>) {
        getFeedbackTokenAndInitZendesk(object : ResultListener<String> {
            override fun onSuccess(code: Int, msg: String, data: String?) {
                Support.INSTANCE.provider().requestProvider().getAllRequests(object : ZendeskCallback<List<Request>>() {
                    override fun onSuccess(result: List<Request>) {
                        listener.onSuccess(0, "", result)
                    }

                    override fun onError(error: ErrorResponse) {
                        listener.onError(-1, error.reason)
                    }
                })
            }

            override fun onError(code: Int, msg: String?) {
                listener.onError(code, msg)
            }
        })
    }

    /**
     * Signs in, then answers the address of help-centre article [zendeskId] in the app's language
     * ("en" as en-us, "zh" as zh-cn, en-us when none is saved). Nothing is answered to a callback
     * that is no longer active.
     */
    fun buildZendeskUrlSync(zendeskId: Long, callback: Callback<String>) {
        getFeedbackTokenAndInitZendesk(object : ResultListener<String> {
            override fun onSuccess(code: Int, msg: String, data: String?) {
                if (!callback.isActive()) return
                val context = MyApp.getInstance()
                val locale = LanguageUtils.getSavedLocale(context)
                var language = "en-us"
                if (locale != null) {
                    language = when (val lang = locale.language.lowercase()) {
                        "en" -> "en-us"
                        "zh" -> "zh-cn"
                        else -> lang
                    }
                }
                val url = AppPrefs.getInstance(context).zendeskUrl + "/hc/" + language + "/articles/" + zendeskId
                callback.onSuccess(url)
            }

            override fun onError(code: Int, msg: String?) {
                if (callback.isActive()) callback.onFailure(code, msg)
            }
        })
    }

    private fun createRequest(
        model: FeedbackModel,
        tokens: ArrayList<String>,
        callback: ResultListener<Any>,
        store: ProviderStore,
    ) {
        val request = CreateRequest()
        // The subject is the question's title, as the question list shows it (R.array.question, in
        // SelectionQuestionActivity's order); a question without a title keeps its key.
        val titles = MyApp.getInstance().resources.getStringArray(R.array.question)
        val index = listOf(Question.WIFI, Question.LIVE, Question.MOTION, Question.BATTERY, Question.OTHERS)
            .indexOfFirst { it.valueString == model.question }
        request.subject = titles.getOrNull(index) ?: model.question
        request.description = model.desc
        val tags = ArrayList<String>()
        model.question?.let { tags.add(it) }
        model.appendTags?.let { tags.addAll(it) }
        request.tags = tags
        request.attachments = tokens.filter { it.isNotEmpty() }
        request.customFields = ZendeskServerProvider.get().buildCustomField(model)
        store.requestProvider().createRequest(request, object : ZendeskCallback<Request>() {
            override fun onSuccess(result: Request) {
                callback.onSuccess(0, "", result)
            }

            override fun onError(error: ErrorResponse) {
                LogUtils.e(TAG, "create request failed: ${error.reason}")
                callback.onError(-1, error.reason)
            }
        })
    }

    /** Copies the picked content into the cache under its display name; null when unreadable. */
    private fun copyToCache(context: Context, uri: Uri): File? {
        return try {
            var name: String? = null
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) name = cursor.getString(0)
            }
            val fileName = File(name ?: uri.lastPathSegment ?: "attachment").name
            val dir = File(context.cacheDir, "feedback")
            dir.mkdirs()
            val file = File(dir, fileName)
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { inStream -> FileOutputStream(file).use { inStream.copyTo(it) } }
            file
        } catch (e: Exception) {
            LogUtils.e(TAG, "attachment copy failed: $e")
            null
        }
    }

    companion object {
        private const val TAG = "FeedbackCore"
        private val core = FeedbackCore()

        @JvmStatic
        fun getInstance(): FeedbackCore = core

        // getInstance() as a property, for Kotlin callers that read FeedbackCore.instance.
        val instance: FeedbackCore
            @JvmName("instanceCore") get() = core
    }
}
