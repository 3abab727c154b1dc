/*
 * Submits and fetches AI feedback for a video identified by its trace id. Both calls run the
 * request on the io scheduler, deliver on the main thread and add the subscription to one
 * composite set that cleared() empties. Small subscriber classes turn the server reply into
 * success or error on the listener.
 */
package com.ai.addxbase

import com.ai.addx.model.request.LibraryFeedbackEntry
import com.ai.addx.model.response.BaseResponse
import com.ai.addx.model.response.LibraryFeedbackResponse
import com.ai.addx.model.response.SurveyAnswer
import com.ai.addxnet.ApiClient
import com.ai.addxnet.HttpSubscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class VideoAiFeedBackCore {
    private var subscriptions = CompositeSubscription()

    companion object {
        val sInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            VideoAiFeedBackCore()
        }
    }

    /**
     * reasionCode is sent as the codes list, and remark may be null.
     */
    fun commitVideoFeedback(
        traceId: String,
        reasionCode: List<Int>,
        remark: String?,
        callBack: ResultListener<String>
    ) {
        subscriptions.add(
            ApiClient.getInstance().uploadFeedbackInfo(
                LibraryFeedbackEntry().apply {
                    this.traceId = traceId
                    this.codes = reasionCode
                    this.remark = remark
                    // The user id is read when the request is built, not when the core is created.
                    this.userId = AccountManager.getInstance().userId
                }
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CommitFeedbackSubscriber(callBack))
        )
    }

    fun fetchVideoFeedbackList(traceId: String, callBack: ResultListener<SurveyAnswer>) {
        subscriptions.add(ApiClient.getInstance().getLibraryFeedback(
            LibraryFeedbackEntry().apply {
                this.traceId = traceId
            }
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FetchFeedbackListSubscriber(callBack))
        )
    }

    fun cleared() {
        subscriptions.clear()
    }

    private class CommitFeedbackSubscriber(
        private val callBack: ResultListener<String>
    ) : HttpSubscriber<BaseResponse>() {
        override fun doOnError(i: Int, msg: String) {
            callBack.onError(i, msg)
        }

        override fun doOnNext(baseResponse: BaseResponse) {
            // Any negative result is an error; zero and positive codes are passed to onSuccess
            // with an empty payload.
            if (baseResponse.result < 0) {
                callBack.onError(baseResponse.result, baseResponse.msg)
            } else {
                callBack.onSuccess(baseResponse.result, baseResponse.msg, "")
            }
        }
    }

    private class FetchFeedbackListSubscriber(
        private val callBack: ResultListener<SurveyAnswer>
    ) : HttpSubscriber<LibraryFeedbackResponse>() {
        /**
         * This subscriber handles the Throwable form of failure and reports it as code -1 with the
         * exception's text.
         */
        override fun doOnError(e: Throwable) {
            callBack.onError(-1, e.toString())
        }

        override fun doOnNext(baseResponse: LibraryFeedbackResponse) {
            if (baseResponse.result < 0) {
                callBack.onError(baseResponse.result, baseResponse.msg)
            } else {
                // A non-negative reply with no data is still an error, reported as -1 with the
                // server's message.
                baseResponse.data?.let { container ->
                    callBack.onSuccess(baseResponse.result, baseResponse.msg, container)
                } ?: callBack.onError(-1, baseResponse.msg)
            }
        }
    }
}
