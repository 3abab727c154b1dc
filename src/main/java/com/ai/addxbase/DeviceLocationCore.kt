/*
 * Wraps the server's location calls (list, create, update and delete locations, and move a device
 * into a location) behind one shared instance and reports each outcome to a ResultListener. The
 * list, create, update and delete methods build an Rx chain that runs the request on the io
 * scheduler, observes on the Android main thread, and subscribes one of the nested HttpSubscriber
 * adapters. Each adapter forwards the response's result code, message and payload to the callback.
 * setDeviceLocation instead hands its subscriber to ApiClient.rebindLocation and keeps the
 * returned subscription, so cleared() only affects rebind requests.
 */
package com.ai.addxbase

import com.ai.addx.model.DeviceBean
import com.ai.addx.model.LocationBean
import com.ai.addx.model.request.BaseEntry
import com.ai.addx.model.request.DeleteLocationEntry
import com.ai.addx.model.request.LocationEntry
import com.ai.addx.model.request.RebindLocationEntry
import com.ai.addx.model.request.UpdateLocationEntry
import com.ai.addx.model.response.AddLocationResponse
import com.ai.addx.model.response.AllLocationResponse
import com.ai.addx.model.response.BaseResponse
import com.ai.addx.model.response.DeleteLocationResponse
import com.ai.addxnet.ApiClient
import com.ai.addxnet.HttpSubscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class DeviceLocationCore {
    /**
     * Holds only the subscriptions returned by rebindLocation. clear() unsubscribes them but
     * leaves the composite open, so later rebinds can still be added.
     */
    private val subscriptions: CompositeSubscription = CompositeSubscription()

    companion object {
        // Created on first access under a lock, so every caller shares one instance and one
        // subscription set.
        val instance: DeviceLocationCore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DeviceLocationCore() }
    }

    fun getUserDeviceLocationList(callBack: ResultListener<List<LocationBean>>) {
        // The request runs on an io thread and the callback is delivered on the main thread, so
        // listeners may touch views. The subscription is not kept, so cleared() does not cancel
        // it.
        ApiClient.getInstance().listLocation(BaseEntry())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ListLocationSubscriber(callBack))
    }

    /**
     * 创建位置
     */
    fun createUserDeviceLocation(locationEntry: LocationEntry, callBack: ResultListener<LocationBean>) {
        ApiClient.getInstance().addLocation(locationEntry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AddLocationSubscriber(callBack))
    }

    /**
     * 更新位置信息
     */
    fun updateUserDeviceLocation(updateLocationEntry: UpdateLocationEntry, callBack: ResultListener<BaseResponse>) {
        ApiClient.getInstance().updateLocation(updateLocationEntry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UpdateLocationSubscriber(callBack))
    }

    /**
     * 移除位置
     */
    fun deleteUserDeviceLocation(id: Int, callBack: ResultListener<List<DeviceBean>>) {
        // The delete request carries only the location id.
        val deleteLocationEntry = DeleteLocationEntry()
        deleteLocationEntry.id = id
        ApiClient.getInstance().deleteLocation(deleteLocationEntry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DeleteLocationSubscriber(callBack))
    }

    /**
     * 加入位置
     */
    fun setDeviceLocation(serialNumber: String, locationId: Int, callBack: ResultListener<Boolean>) {
        val rebindLocationEntry = RebindLocationEntry()
        rebindLocationEntry.locationId = locationId
        rebindLocationEntry.serialNumber = serialNumber
        val httpsub = RebindLocationSubscriber(callBack)
        // No schedulers are set here; the subscription returned by ApiClient is kept so cleared()
        // can cancel it.
        val subscribe = ApiClient.getInstance().rebindLocation(rebindLocationEntry, httpsub)
        subscriptions.add(subscribe)
    }

    /**
     * Stops pending rebind requests from reaching their callbacks. List, create, update and delete
     * calls keep running.
     */
    fun cleared() {
        subscriptions.clear()
    }

    class ListLocationSubscriber(private val callBack: ResultListener<List<LocationBean>>) : HttpSubscriber<AllLocationResponse>() {
        override fun doOnNext(response: AllLocationResponse) {
            // The result code is passed through without checking, so the listener must decide
            // whether it means success.
            callBack.onSuccess(response.result, response.msg, response.data)
        }

        override fun doOnError(code: Int, msg: String) {
            callBack.onError(code, msg)
        }
    }

    class AddLocationSubscriber(private val callBack: ResultListener<LocationBean>) : HttpSubscriber<AddLocationResponse>() {
        override fun doOnNext(response: AddLocationResponse) {
            callBack.onSuccess(response.result, response.msg, response.data)
        }

        override fun doOnError(code: Int, msg: String) {
            callBack.onError(code, msg)
        }
    }

    class DeleteLocationSubscriber(private val callBack: ResultListener<List<DeviceBean>>) : HttpSubscriber<DeleteLocationResponse>() {
        override fun doOnNext(response: DeleteLocationResponse) {
            // The listener receives the device list nested in the response data, not the whole
            // data object.
            callBack.onSuccess(response.result, response.msg, response.data.list)
        }
        override fun doOnError(code: Int, msg: String) {
            callBack.onError(code, msg)
        }
    }

    class UpdateLocationSubscriber(private val callBack: ResultListener<BaseResponse>) : HttpSubscriber<BaseResponse>() {
        override fun doOnNext(response: BaseResponse) {
            // The whole response is the payload, so the listener sees result and msg both as
            // arguments and inside it.
            callBack.onSuccess(response.result, response.msg, response)
        }

        override fun doOnError(code: Int, msg: String) {
            callBack.onError(code, msg)
        }
    }

    class RebindLocationSubscriber(private val callBack: ResultListener<Boolean>) : HttpSubscriber<BaseResponse>() {
        override fun doOnNext(t: BaseResponse) {
            // Only result 0 counts as success. For example, result 0 calls onSuccess(0, "success",
            // true), and any other code goes to onError with the server's msg. So onSuccess is
            // never called with false.
            if (t.result == 0) {
                callBack.onSuccess(t.result, "success", true)
            } else {
                callBack.onError(t.result, t.msg)
            }
        }

        /**
         * The message may be null here and is passed on unchanged.
         */
        override fun doOnError(code: Int, message: String?) {
            callBack.onError(code, message)
        }
    }
}
