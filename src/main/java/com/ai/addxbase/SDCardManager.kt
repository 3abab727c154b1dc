/*
 * Formats a camera's SD card either through the server or over a local websocket connection. The
 * server path starts a format job with sdCardFormat, gets a queue id back, then polls
 * querySdCardFormat every 2 seconds on the main thread. Polling stops when the job reports
 * success, when it reports -101, or when the shared five-minute deadline from lastFormatTime
 * passes or the network drops. Pending polls live in the main-thread handler and requests in the
 * composite subscription, so cleared() stops both; the websocket path instead subscribes a
 * callback to the client and sends one request.
 */
package com.ai.addxbase

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.belvovia.common.utils.NetworkUtil
import com.ai.addx.model.request.SDCardEntry
import com.ai.addx.model.response.BaseResponse
import com.ai.addx.model.response.DataBaseResponse
import com.ai.addxbase.bluetooth.APRequestKey
import com.ai.addxbase.bluetooth.LocalWebSocketClient
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxnet.ApiClient
import com.ai.addxnet.HttpSubscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import app.bluetooth.request.FormatSdcardRequest
import device.message.ResponseBean

class SDCardManager {
    private var subscriptions = CompositeSubscription()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Start of the current format attempt; every poll of this instance measures its timeout
     * against it, so a new sdCardFormat call extends the deadline for polls still running.
     */
    private var lastFormatTime = 0L

    companion object {
        val sInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SDCardManager()
        }

        @JvmStatic
        fun executeRequest(manager: SDCardManager, queueId: String, serialNumber: String, callBack: ResultListener<String>) {
            manager.querySdCardFormat(queueId, serialNumber, callBack)
        }
    }

    fun sdCardFormat(serialNumber: String, callBack: ResultListener<String>) {
        lastFormatTime = SystemClock.elapsedRealtime()
        subscriptions.add(ApiClient.getInstance().startSDCardFormat(SDCardEntry().apply {
            this.serialNumber = serialNumber
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<DataBaseResponse>() {
                override fun doOnError(i: Int, msg: String) {
                    callBack.onError(i, msg)
                }

                override fun doOnNext(response: DataBaseResponse?) {
                    // A negative result or a null body ends the attempt without polling; the
                    // reported code falls back to -1 and the message to "error".
                    if (response != null && response.result >= 0) {
                        querySdCardFormat(response.data, serialNumber, callBack)
                    } else {
                        callBack.onError(
                            response?.result ?: -1,
                            response?.msg ?: "error"
                        )
                    }
                }
            })
        )
    }

    fun cleared() {
        handler.removeCallbacksAndMessages(null)
        subscriptions.clear()
    }

    private fun querySdCardFormat(
        queueId: String,
        serialNumber: String,
        callBack: ResultListener<String>
    ) {
        subscriptions.add(ApiClient.getInstance().querySDCardFormat(SDCardEntry().apply {
            this.queueId = queueId
            this.serialNumber = serialNumber
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<BaseResponse>() {
                override fun doOnNext(baseResponse: BaseResponse) {
                    when (baseResponse.result) {
                        // Result 0 ends polling with success and -101 ends it with an error; any
                        // other code means the job is still pending.
                        0 -> callBack.onSuccess(baseResponse.result, baseResponse.msg, "")
                        -101 -> callBack.onError(baseResponse.result, baseResponse.msg)
                        else -> {
                            // 300000 ms is five minutes; at 2000 ms between polls that allows at
                            // most about 150 polls, fewer since each request adds its own time.
                            if (SystemClock.elapsedRealtime() - lastFormatTime > 300000
                                || !NetworkUtil.isConnected(MyApp.appHolder.instance.applicationContext)
                            ) {
                                callBack.onError(-1, "timeout")
                            } else {
                                handler.postDelayed(
                                    DispatchRunnable(
                                        queueId, serialNumber,
                                        callBack
                                    ), 2000
                                )
                            }
                        }
                    }
                }

                // Transport or HTTP failures get the same retry-or-timeout treatment as a pending
                // result, so a brief failure does not end the format.
                override fun doOnError(i: Int, msg: String) {
                    if (SystemClock.elapsedRealtime() - lastFormatTime > 300000
                        || !NetworkUtil.isConnected(MyApp.appHolder.instance.applicationContext)
                    ) {
                        callBack.onError(-1, "timeout")
                    } else {
                        handler.postDelayed(
                            DispatchRunnable(
                                queueId, serialNumber,
                                callBack
                            ), 2000
                        )
                    }
                }
            })
        )
    }

    /**
     * Inner class so each posted retry calls back into the same manager and its subscription set.
     */
    internal inner class DispatchRunnable(
        private val queueId: String,
        private val serialNumber: String,
        private val callBack: ResultListener<String>
    ) :
        Runnable {
        override fun run() {
            querySdCardFormat(queueId, serialNumber, callBack)
        }
    }

    fun formateAPSdCard(callBack: ResultListener<String>) {
        // Removing any earlier subscription of this manager first keeps one callback per format
        // request.
        LocalWebSocketClient.INSTANCE.unSubscribe(this)
        LocalWebSocketClient.INSTANCE.subscribe(
            this, APRequestKey.REQUEST_FORMAT_SDCARD.nameValue,
            FormatSdCardCallback(
                callBack
            )
        )
        LocalWebSocketClient.INSTANCE.sendMessage(FormatSdcardRequest())
    }

    private class FormatSdCardCallback(
        private val callBack: ResultListener<String>
    ) : LocalWebSocketClient.ClientCallback<ResponseBean>() {
        override fun onFailed() {
            callBack.onError(-1, "error")
        }

        override fun onSuccessMessage(result: ResponseBean, message: String) {
            if (result.isSuccess()) {
                callBack.onSuccess(0, "success")
            } else {
                callBack.onError(-1, "error")
            }
        }
    }
}
