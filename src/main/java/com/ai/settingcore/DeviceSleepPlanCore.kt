/*
 * Wraps the device-settings API calls for sleep plans (create, edit, delete, list) and the sleep
 * on/off switch as Rx requests that run on the io scheduler and deliver results on the Android
 * main thread. Each call wraps the caller's ResultListener in a private HttpSubscriber subclass.
 * That subclass forwards errors as a code and message, and forwards successes as the response's
 * result and msg plus a payload. Every subscription goes into one shared CompositeSubscription and
 * is also returned, so a caller can cancel one request alone or all of them through cleared().
 */
package com.ai.settingcore

import com.ai.addx.model.CommonSNRequest
import com.ai.addx.model.DeletePlanCreateData
import com.ai.addx.model.DeviceSleepPlanBean
import com.ai.addx.model.SleepPlanData
import com.ai.addx.model.SleepPlanResponse
import com.ai.addx.model.response.BaseResponse
import com.ai.addxbase.ResultListener
import com.ai.addxnet.HttpSubscriber
import kotlin.LazyThreadSafetyMode
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class DeviceSleepPlanCore {

    private val subscriptions: CompositeSubscription = CompositeSubscription()

    companion object {
        // SYNCHRONIZED mode means that concurrent first reads of instance still build only one
        // DeviceSleepPlanCore, so all callers share the same subscription set.
        private val instanceLazy = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { DeviceSleepPlanCore() }
        val instance by instanceLazy
    }

    fun createSleepPlan(sleepPlanBean: DeviceSleepPlanBean, callBack: ResultListener<BaseResponse>): Subscription {
        val subscription = DeviceSettingApiClient.sInstance
            .createSleepPlan(sleepPlanBean)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CreatePlanCallback(callBack))
        // Registering here is what lets cleared() cancel this request later; the returned handle
        // cancels only this one.
        subscriptions.add(subscription)
        return subscription
    }

    fun deleteSleepPlan(serialNumber: String, planId: Int, callBack: ResultListener<BaseResponse>): Subscription {
        val subscription = DeviceSettingApiClient.sInstance
            .deleteSleepPlan(DeletePlanCreateData(serialNumber, planId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DeletePlanCallback(callBack))
        subscriptions.add(subscription)
        return subscription
    }

    fun editSleepPlan(sleepPlanBean: DeviceSleepPlanBean, callBack: ResultListener<BaseResponse>): Subscription {
        val subscription = DeviceSettingApiClient.sInstance
            .editSleepPlan(sleepPlanBean)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(EditPlanCallback(callBack))
        subscriptions.add(subscription)
        return subscription
    }

    /**
     * On success the listener receives the response's data list, not the whole SleepPlanResponse.
     */
    fun getSleepPlanList(serialNumber: String, callBack: ResultListener<List<DeviceSleepPlanBean>>): Subscription {
        val subscription = DeviceSettingApiClient.sInstance
            .listSleepPlan(CommonSNRequest(serialNumber))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SleepPlanListCallback(callBack))
        subscriptions.add(subscription)
        return subscription
    }

    /**
     * The in-projection lets callers pass a listener typed for any supertype of BaseResponse.
     */
    fun setSleep(serialNumber: String, enable: Boolean, callBack: ResultListener<in BaseResponse>): Subscription {
        // The switch state goes to the server as an int: enable true sends 1, false sends 0.
        val data = SleepPlanData(serialNumber, if (enable) 1 else 0)
        val subscription = DeviceSettingApiClient.sInstance
            .sleepSwitchSetting(data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SetSleepCallback(callBack))
        subscriptions.add(subscription)
        return subscription
    }

    fun cleared() {
        // clear() unsubscribes and removes every pending request but leaves the composite usable,
        // so the shared instance can still add new requests afterwards.
        subscriptions.clear()
    }

    private class SetSleepCallback(private val callBack: ResultListener<in BaseResponse>) :
        HttpSubscriber<BaseResponse>() {
        override fun doOnError(code: Int, msg: String) {
            callBack.onError(code, msg)
        }

        override fun doOnNext(response: BaseResponse) {
            // The whole BaseResponse is passed as the payload, so the listener also gets result
            // and msg inside it.
            callBack.onSuccess(response.result, response.msg, response)
        }
    }

    private class SleepPlanListCallback(private val callBack: ResultListener<List<DeviceSleepPlanBean>>) :
        HttpSubscriber<SleepPlanResponse>() {
        override fun doOnError(code: Int, msg: String) {
            callBack.onError(code, msg)
        }

        override fun doOnNext(response: SleepPlanResponse) {
            // When data is null, neither onSuccess nor onError is called, so the listener gets no
            // callback for that response.
            val data = response.data ?: return
            callBack.onSuccess(response.result, response.msg, data)
        }
    }

    private class EditPlanCallback(private val callBack: ResultListener<BaseResponse>) :
        HttpSubscriber<BaseResponse>() {
        override fun doOnError(code: Int, msg: String) {
            callBack.onError(code, msg)
        }

        override fun doOnNext(response: BaseResponse) {
            callBack.onSuccess(response.result, response.msg, response)
        }
    }

    private class DeletePlanCallback(private val callBack: ResultListener<BaseResponse>) :
        HttpSubscriber<BaseResponse>() {
        override fun doOnError(code: Int, msg: String) {
            callBack.onError(code, msg)
        }

        override fun doOnNext(response: BaseResponse) {
            callBack.onSuccess(response.result, response.msg, response)
        }
    }

    private class CreatePlanCallback(private val callBack: ResultListener<BaseResponse>) :
        HttpSubscriber<BaseResponse>() {
        override fun doOnError(code: Int, msg: String) {
            callBack.onError(code, msg)
        }

        override fun doOnNext(response: BaseResponse) {
            callBack.onSuccess(response.result, response.msg, response)
        }
    }
}
