/*
 * Collects coroutine and UI helpers: a bridge that suspends until an Rx request emits or fails,
 * view lookup by id, a doorbell check, and string lookup from Android resources. ResConfig gathers
 * format arguments one append at a time and resolves its resource against the context captured
 * when it was created. Lookups fall back to "-" whenever no context is present or the lookup
 * throws.
 */
package com.ai.addxbase

import android.app.Activity
import android.content.Context
import android.view.View
import com.belvovia.common.utils.AppInfoUtils
import com.belvovia.common.utils.DensityUtils
import com.belvovia.common.utils.Utils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.response.BaseResponse
import kotlinx.coroutines.suspendCancellableCoroutine
import rx.Observable
import rx.schedulers.Schedulers
import kotlin.coroutines.resume
import subscriber.RxSubscribers

object CommonHelper {
    val instance: CommonHelper
        get() = this

    // Resumes with the response, or with null when the request fails.
    suspend fun <T : BaseResponse> Observable<T>.await(): T? = suspendCancellableCoroutine { cont ->
        try {
            val subscription = subscribeOn(Schedulers.io())
                    .subscribe(object : RxSubscribers.CallbackSubscriber<T>() {
                        override fun doOnNext(t: T) {
                            // The isActive check stops a second emission, or one arriving after
                            // cancellation, from resuming the continuation again.
                            if (cont.isActive) cont.resume(t)
                        }

                        override fun doOnError(e: Throwable) {
                            if (cont.isActive) cont.resume(null)
                        }
                    })
            // Cancelling the coroutine unsubscribes, so no later emission or error reaches this
            // subscriber.
            cont.invokeOnCancellation { subscription.unsubscribe() }
        } catch (e: Exception) {
        }
    }

    // The same as the extension above, for callers that pass the request.
    @JvmName("awaitRequest")
    suspend fun <T : BaseResponse> await(observable: Observable<T>): T? = observable.await()

    fun <T : View> Int.id(view: Activity): T = view.findViewById(this)

    // Model category 2 marks a doorbell.
    fun DeviceBean.isDoorbell(): Boolean {
        return modelCategory == 2
    }

    class ResConfig(var res: Int) {
        var list: ArrayList<String> = ArrayList()

        /**
         * Taken once when the ResConfig is made, so later lookups use that context even if another
         * activity comes to the top afterwards.
         */
        var context: Context? = Utils.getTopActivityOrAppNew()

        private fun resolveString(i: Int, ss: Array<String>?): String {
            var result = "-"
            try {
                val context = this.context
                if (context != null) {
                    result = if (ss != null) {
                        context.resources.getString(i, *ss)
                    } else {
                        context.resources.getString(i)
                    }
                }
            } catch (e: Exception) {
            }
            return result
        }

        fun append(str: String): ResConfig {
            list.add(str)
            return this
        }

        /**
         * The resource is resolved at once, so a failed lookup appends "-" as the argument.
         */
        fun append(i: Int) = append(resolveString(i, null))

        fun appendAppName() = append(AppInfoUtils.getAppName(context))

        /**
         * Appended strings become the format arguments in order; for a resource "%1$s of %2$s",
         * append("2").append("5").build() gives "2 of 5".
         */
        fun build(): String = resolveString(res, list.toArray(arrayOf(String())))

        fun config(): String = resolveString(res, null)

        fun configWith(str: String) = append(str).build()

        fun configWith(i: Int) = append(i).build()

        fun configAppName() = appendAppName().build()
    }

    fun string(i: Int): String = resConfig(i).config()

    fun resConfig(i: Int): ResConfig = ResConfig(i)

    fun string(res: Int, context: Context): String = try {
        context.resources.getString(res)
    } catch (e: Exception) {
        "-"
    }

    fun dp(int: Float) = DensityUtils.dp2px(int)
}
