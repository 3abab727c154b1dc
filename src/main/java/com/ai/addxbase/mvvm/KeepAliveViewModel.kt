/*
 * Drives device keep-alive and wake-up requests and reports keep-alive results to observers
 * through LiveData. The five-argument keepAlive runs a repeating RxJava interval, and each tick
 * calls the three-argument keepAlive, which posts a SUCCESS pair for the tag. Only one interval
 * runs at a time, because each start cancels the previous one held in keepAliveSubscription.
 * Devices flagged isKillKeepAlive get a one-off wake-up API call instead, tracked in
 * wakeUpSubscription. sleepDevice cancels whichever of the two applies to the device.
 */
package com.ai.addxbase.mvvm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.request.WakeUpEntry
import com.ai.addx.model.response.BaseResponse
import com.ai.addxnet.ApiClient
import com.ai.addxnet.HttpSubscriber
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import subscriber.CallbackSubscriber
import java.util.concurrent.TimeUnit

class KeepAliveViewModel(application: Application) : RxViewModel(application) {
    private var keepAliveSubscription: Subscription? = null
    private var wakeUpSubscription: Subscription? = null
    private val subscriptions2 = hashMapOf<String, Subscription>()
    /**
     * Observers receive the caller's tag paired with a state; the shown code only ever posts
     * SUCCESS.
     */
    private val keepAliveLiveData = MutableLiveData<Pair<String?, KeepAliveState>>()

    init {
        // Appends this instance's hashCode in hex to the inherited TAG so log lines from different
        // instances can be told apart.
        TAG += "@${Integer.toHexString(hashCode())}"
        LogUtils.d(TAG, "init $this")
    }

    /**
     * Reports a successful keep-alive for the given tag.
     */
    fun keepAlive(
        tag: String?,
        opcode: Int,
        serialNumber: String
    ) {
        // postValue may be called from any thread and delivers the pair to observers on the main
        // thread; only the tag tells observers which caller the result belongs to.
        keepAliveLiveData.postValue(tag to KeepAliveState.SUCCESS)
    }

    /**
     * 唤醒设备
     */
    fun wakeUpDevice(serialNumber: String?) {
        // Null or empty serial numbers are ignored. Any pending wake-up request is cancelled
        // before a new one starts, so at most one is held at a time.
        if (serialNumber.isNullOrEmpty()) return
        wakeUpSubscription?.unsubscribe()
        wakeUpSubscription = ApiClient.getInstance().wakeupDevice(WakeUpEntry().apply {
            this.serialNumber = serialNumber
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen(PermissionUtils(10, 5000))
            .subscribe(WakeUpSubscriber())
        // Also registered with the RxViewModel base through addSubscription.
        addSubscription(wakeUpSubscription)
    }

    fun keepAliveForSetting(tag: String?, deviceBean: DeviceBean?) {
        // Both a null device and a null or empty serial number end here with an error log.
        if (deviceBean?.serialNumber.isNullOrEmpty()){
            LogUtils.e(TAG, "keepAliveForSetting===error:device is null")
            return
        }
        if (deviceBean?.isKillKeepAlive == true) {
            wakeUpDevice(deviceBean.serialNumber)
        } else {
            // The !! cannot fail because the check above returned on a null or empty serial
            // number. Ticks start at once and then repeat every 5 seconds.
            keepAlive(tag, 10, deviceBean?.serialNumber!!, 0, 5)
        }
    }

    /**
     * Same schedule as the device overload, but without the isKillKeepAlive check.
     */
    fun keepAliveForSetting(tag: String?,serialNumber:String) {
        keepAlive(tag,10,serialNumber,0,5)
    }

    override fun onCleared() {
        super.onCleared()
        subscriptions2.keys.forEach {
            stopKeepAlive(it)
        }
        subscriptions2.clear()
    }

    fun sleepDevice(tag: String?, deviceBean: DeviceBean?) {
        // Does nothing without a serial number.
        if (deviceBean?.serialNumber == null) return
        // isKillKeepAlive devices only had a wake-up request, so only that is cancelled. Other
        // devices have their interval cancelled and get one final SUCCESS posted for the tag.
        if (deviceBean.isKillKeepAlive) {
            wakeUpSubscription?.unsubscribe()
        } else {
            val serialNumber = deviceBean.serialNumber ?: ""
            LogUtils.d(TAG, "sleep camera->tag=$tag,sn=$serialNumber")
            keepAliveSubscription?.unsubscribe()
            // Calls the three-argument overload, so no new interval starts.
            keepAlive(tag, 5, serialNumber)
        }
    }

    fun keepAlive(
        tag: String?,
        opcode: Int,
        serialNumber: String,
        initialDelay: Long,
        delay: Long
    ) {
        // Unsubscribing the previous interval also fires its KeepAliveUnsubscribeAction log.
        keepAliveSubscription?.unsubscribe()
        // Example: initialDelay 0 and delay 5 emit ticks 0, 1, 2… at 0 s, 5 s and 10 s, and each
        // tick posts SUCCESS. take(Int.MAX_VALUE) ends the stream after that many ticks.
        keepAliveSubscription = Observable.interval(initialDelay, delay, TimeUnit.SECONDS)
            .take(Int.MAX_VALUE)
            .doOnUnsubscribe(KeepAliveUnsubscribeAction(this, tag, serialNumber, delay))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : CallbackSubscriber<Long>() {
                override fun doOnError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun doOnNext(t: Long?) {
                    LogUtils.d(this@KeepAliveViewModel.TAG, "keepalive $t")
                    this@KeepAliveViewModel.keepAlive(tag, opcode, serialNumber)
                }
            })
        addSubscription(keepAliveSubscription)
    }

    fun stopKeepAlive(serialNumber: String) {
        // Cancels the subscription keyed by this serial number in subscriptions2, then drops the
        // key; an unknown key does nothing.
        val keepAliveSubscription = subscriptions2[serialNumber]
        keepAliveSubscription?.unsubscribe()
        subscriptions2.remove(serialNumber)
    }

    fun getKeepAliveLiveData(): MutableLiveData<Pair<String?, KeepAliveState>> {
        return keepAliveLiveData
    }

    /**
     * Lets callers read or replace the wake-up subscription; replacing it does not unsubscribe the
     * old one.
     */
    fun getWakeUpSubscribe(): Subscription? {
        return wakeUpSubscription
    }

    fun setWakeUpSubscribe(wakeUpSubscription: Subscription?) {
        this.wakeUpSubscription = wakeUpSubscription
    }

    enum class KeepAliveState {
        SUCCESS, NO_RESPONSE, OFFLINE, NO_ACCESS, ERROR_NETWORK, ERROR_OTHER
    }
    /**
     * A successful wake-up response is ignored; errors go through HttpSubscriber's own handling.
     */
    class WakeUpSubscriber : HttpSubscriber<BaseResponse>() {
        override fun doOnError(e: Throwable?) {
            super.doOnError(e)
        }

        override fun doOnNext(t: BaseResponse?) {

        }
    }
}
