/*
 * Wraps the activity-zone calls of DeviceSettingApiClient behind one shared instance. Each method
 * builds or takes a request, runs it on the io scheduler, switches to the Android main thread and
 * forwards the outcome to the caller's ResultListener, either as onError with code and message or
 * as onSuccess with result, message and a payload. Only getActivityZone registers its subscription
 * in the shared CompositeSubscription, so cleared() cancels just those lookups, for every caller
 * of the instance.
 */
package com.ai.settingcore

import com.ai.addx.model.ZoneBean
import com.ai.addx.model.request.ZoneDeleteEntry
import com.ai.addx.model.request.ZoneGetEntry
import com.ai.addx.model.response.BaseResponse
import com.ai.addx.model.response.ZoneGetResponse
import com.ai.addxbase.ResultListener
import com.ai.addxnet.HttpSubscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class DeviceActivityZoneCore {

    companion object {
        /**
         * SYNCHRONIZED lazy builds the instance once on first access from any thread, so all
         * callers share the same subscriptions container.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DeviceActivityZoneCore() }

        val instance: DeviceActivityZoneCore
            get() = instanceLazy.value
    }

    private val subscriptions = CompositeSubscription()

    fun createActivityZone(zone: ZoneBean, callBack: ResultListener<BaseResponse>) {
        // This subscription is not added to subscriptions, so cleared() does not cancel it; the
        // whole BaseResponse is passed to onSuccess as the payload.
        DeviceSettingApiClient.sInstance.addActivityZone(zone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<BaseResponse>() {
                override fun doOnError(code: Int, msg: String) {
                    callBack.onError(code, msg)
                }

                override fun doOnNext(response: BaseResponse) {
                    callBack.onSuccess(response.result, response.msg, response)
                }

            })
    }


    fun deleteActivityZone(serialNumber: String, id: Int, callBack: ResultListener<BaseResponse>) {
        // The delete request names the zone by its id together with the device serial number.
        val deleteEntry = ZoneDeleteEntry()
        deleteEntry.id = id
        deleteEntry.serialNumber = serialNumber
        DeviceSettingApiClient.sInstance.deleteActivityZone(deleteEntry)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<BaseResponse>() {
                override fun doOnError(code: Int, msg: String) {
                    callBack.onError(code, msg)
                }

                override fun doOnNext(response: BaseResponse) {
                    callBack.onSuccess(response.result, response.msg, response)
                }

            })
    }


    fun getActivityZone(serialNumber: String, callBack: ResultListener<List<ZoneBean>>) {
        val getActivityZoneParameter = ZoneGetEntry()
        getActivityZoneParameter.serialNumber = serialNumber
        val subscribe = DeviceSettingApiClient.sInstance.getActivityZone(getActivityZoneParameter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<ZoneGetResponse>() {
                override fun doOnError(code: Int, msg: String) {
                    callBack.onError(code, msg)
                }

                override fun doOnNext(response: ZoneGetResponse) {
                    // Success delivers only the zone list taken from response.data, not the
                    // wrapper response itself.
                    callBack.onSuccess(response.result, response.msg, response.data.list)
                }

            })
        // Kept so that cleared() can cancel a pending request
        subscriptions.add(subscribe)
    }


    fun updateActivityZone(zone: ZoneBean, callBack: ResultListener<BaseResponse>) {
        // Same flow as createActivityZone, with the edited zone sent as is and also not tracked
        // for cancelling.
        DeviceSettingApiClient.sInstance.updateActivityZone(zone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<BaseResponse>() {
                override fun doOnError(code: Int, msg: String) {
                    callBack.onError(code, msg)
                }

                override fun doOnNext(response: BaseResponse) {
                    callBack.onSuccess(response.result, response.msg, response)
                }

            })
    }

    fun cleared() {
        // clear() unsubscribes and drops the held subscriptions but, unlike unsubscribe(), leaves
        // the composite usable, so getActivityZone can still be called after cleared().
        subscriptions.clear()
    }
}
