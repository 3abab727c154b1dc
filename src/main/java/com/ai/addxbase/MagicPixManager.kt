/*
 * Wraps two jobs behind ResultListener callbacks: enhancing a bitmap's lightness through
 * LightnessAdjuster, and asking the server which AI features this device model and library version
 * support. Success and error both go to the caller's listener. Network calls are kept in one
 * CompositeSubscription, so cleared() can cancel any still running. A shared instance is available
 * through sInstance.
 */
package com.ai.addxbase

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import com.belvovia.common.utils.BitmapUtils2
import com.ai.addx.model.MagicPixBean
import com.ai.addx.model.request.AiCapabilityEntry
import com.ai.addx.model.response.AiCapabilityResponse
import com.ai.addxnet.ApiClient
import com.ai.addxnet.HttpSubscriber
import lightness.adjust.LightnessAdjuster
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class MagicPixManager {
    private var subscriptions: CompositeSubscription = CompositeSubscription()
    /**
     * Forwards the response's result code and message along with data.magicPix, which may be null,
     * to the listener.
     */
    internal class CapabilitySubscriber(private val callBack: ResultListener<MagicPixBean>) :
        HttpSubscriber<AiCapabilityResponse>() {
        override fun doOnNext(response: AiCapabilityResponse) {
            val measureResult: Int = response.result
            val msg: String = response.msg
            val bean: MagicPixBean? = response.data.magicPix
            callBack.onSuccess(measureResult, msg, bean)
        }

        override fun doOnError(code: Int, msg: String) {
            callBack.onError(code, msg)
        }
    }

    /**
     * Converts the bitmap to bytes and hands them to the enhancer with the original width and
     * height; the handler below turns its reply into a bitmap.
     */
    fun magicPixImage(bitmap: Bitmap, callBack: ResultListener<Bitmap>) {
        var proposedBitmap: Bitmap? = null
        val bytes: ByteArray? = BitmapUtils2.bitmapToByteArray(bitmap)
        val handler: ImageCallbackHandler = object : ImageCallbackHandler() {
            override fun onSuccess(imageData: ByteArray?, width: Int, height: Int) {
                // Fall back to the source bitmap when no processed data is returned
                proposedBitmap = if (imageData != null) {
                    BitmapFactory.decodeByteArray(imageData, 0, imageData.size)
                } else {
                    bitmap
                }
                // Success is always reported with code 0 and an empty message.
                callBack.onSuccess(0, "", proposedBitmap)
            }

            override fun onFailed(code: Int, message: String?) {
                callBack.onError(code, message)
            }
        }
        LightnessAdjuster.enhancer
            .processImage(bytes, bitmap.width, bitmap.height, handler)
    }

    fun queryAiCapability(callBack: ResultListener<MagicPixBean>) {
        val entry = AiCapabilityEntry()
        entry.setDeviceCode(Build.MODEL)
        entry.setA4xAiLibVersion(LightnessAdjuster.getVersion())
        // The request runs on the IO scheduler and the subscriber is called back on the main
        // thread.
        subscriptions.add(ApiClient.getInstance().queryAiCapability(entry).subscribeOn(
            Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()).subscribe(CapabilitySubscriber(callBack)))
    }

    /**
     * Unsubscribes pending requests but keeps the container usable for later queries.
     */
    fun cleared() {
        subscriptions.clear()
    }

    companion object {
        /**
         * Synchronized lazy init, so concurrent first calls get the same instance.
         */
        val sInstance: MagicPixManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MagicPixManager() }
    }
}
