/*
 * Singleton entry point for device management that routes cloud operations and local AP-device
 * operations to a `ResultListener`. Cloud calls build Rx observables that run on the IO scheduler
 * and deliver on the Android main thread, and the nested subscriber classes translate each
 * response into `onSuccess` or `onError`. Successful device, list and config responses are written
 * to `DeviceCacheManager` or `DeviceConfigHelper` before the caller hears back. AP devices are
 * read and changed through `APDeviceManager` and reached over `LocalWebSocketClient` instead of
 * HTTP. Tracked subscriptions share one `CompositeSubscription` that `cleared()` cancels.
 */
package com.ai.settingcore

import com.ai.addx.model.DeviceBean
import com.ai.addx.model.DeviceConfigBean
import com.ai.addx.model.DeviceDetail
import com.ai.addx.model.request.BaseEntry
import com.ai.addx.model.request.SerialNoEntry
import com.ai.addx.model.request.WakeUpEntry
import com.ai.addx.model.response.AllDeviceResponse
import com.ai.addx.model.response.BaseResponse
import com.ai.addx.model.response.FreeTierResponse
import com.ai.addx.model.response.GetSingleDeviceResponse
import com.ai.addx.model.response.StoragePlan
import com.ai.addxbase.AccountManager
import com.ai.addxbase.DeviceCacheManager
import com.ai.addxbase.DeviceConfigHelper
import com.ai.addxbase.ResultListener
import com.ai.addxbase.bluetooth.APDeviceManager
import com.ai.addxbase.bluetooth.APRequestKey
import com.ai.addxbase.bluetooth.LocalWebSocketClient
import com.ai.addxnet.ApiClient
import com.ai.addxnet.HttpSubscriber
import com.alibaba.fastjson.JSON
import device.message.ResponseBean
import kotlin.LazyThreadSafetyMode
import app.bluetooth.request.GetInfoRequest
import app.bluetooth.request.UnbindRequest
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import subscriber.CallbackSubscriber

class DeviceManageCore {

    /**
     * Collects request subscriptions so `cleared()` can cancel them together;
     * `CompositeSubscription.clear` unsubscribes its members but leaves the composite usable for
     * later additions.
     */
    private val subscriptions = CompositeSubscription()

    companion object {
        // The `SYNCHRONIZED` lazy creates one instance on first access even under concurrent
        // callers, so every caller shares the same subscription set.
        val instance: DeviceManageCore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DeviceManageCore()
        }
    }

    /**
     * get device list
     */
    fun queryDeviceList(callBack: ResultListener<List<DeviceBean>>): Subscription {
        // The request runs on the IO scheduler and `DeviceListCallback` runs on the main thread;
        // the returned `Subscription` lets a caller cancel just this request without calling
        // `cleared()`.
        val subscription = DeviceSettingApiClient.sInstance.listDevice(BaseEntry())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DeviceListCallback(callBack))
        subscriptions.add(subscription)
        return subscription
    }

    /**
     * get device info
     */
    fun querySingleDeviceInfo(
        serialNumber: String,
        callBack: ResultListener<DeviceBean>,
    ): Subscription {
        val subscription =
            DeviceSettingApiClient.sInstance.getSingleDevice(SerialNoEntry(serialNumber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SingleDeviceCallback(callBack))
        subscriptions.add(subscription)
        return subscription
    }

    /**
     * get device config
     */
    fun getDeviceSettingConfig(
        serialNumber: String,
        callBack: ResultListener<DeviceConfigBean>,
    ): Subscription {
        // Unlike the other cloud calls, this response is handled inline. Result 0 caches the
        // config before reporting success. Any other result passes the server code and message
        // through. A thrown error becomes code -1 with the exception message, or an empty string
        // when there is none.
        val subscription = ApiClient.getInstance().getUserConfig(SerialNoEntry(serialNumber))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.result == 0) {
                    DeviceConfigHelper.cacheConfig(response.data)
                    callBack.onSuccess(response.result, "success", response.data);
                } else {
                    callBack.onError(response.result, response.msg)
                }
            }, { throwable ->
                callBack.onError(-1, throwable.message ?: "")
            })
        subscriptions.add(subscription)
        return subscription
    }


    /**
     * get free tier storage plan
     */
    fun queryFreeTier(callBack: ResultListener<StoragePlan>) {
        // This subscription is neither added to `subscriptions` nor returned, so `cleared()` does
        // not cancel it.
        DeviceSettingApiClient.sInstance.queryFreeTier().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(FreeTierCallback(callBack))
    }

    /**
     * get ap device list
     */
    fun queryApDeviceList(callBack: ResultListener<List<DeviceBean>>) {
        // Answers synchronously on the calling thread from the local AP list, leaving out devices
        // marked deleted; the result code is always 0.
        callBack.onSuccess(
            0,
            "success",
            APDeviceManager.INSTANCE.getAPDeviceListExcludeIsDeleted()
        )
    }

    /**
     * get ap device info
     */
    fun querySingleApDeviceInfo(serialNumber: String, callBack: ResultListener<DeviceBean>) {
        // Also synchronous; the bean passed on can be null when no local AP device has this serial
        // number, and success is still reported.
        callBack.onSuccess(
            0,
            "success",
            APDeviceManager.INSTANCE.getLocalApDeviceInfoBySn(serialNumber),
        )
    }

    /**
     * delete device
     */
    fun deleteDevice(
        serialNumber: String,
        callBack: ResultListener<BaseResponse>,
    ): Subscription {
        // Unbinding goes through `DeleteDeviceCallback`, which reports every server result through
        // `onSuccess`, so the caller must check the code.
        val subscription =
            DeviceSettingApiClient.sInstance.unbindDevice(SerialNoEntry(serialNumber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DeleteDeviceCallback(callBack))
        subscriptions.add(subscription)
        return subscription
    }

    /**
     * Deletes a shared device.
     *
     * @param serialNumber The serial number of the device to delete.
     * @param callback     The callback to be notified of the deletion process.
     * @return The [Subscription] that can be unsubscribed to cancel the operation.
     */
    fun deleteShareDevice(serialNumber: String, callback: ResultListener<Any>): Subscription {
        // This call uses `CallbackSubscriber` rather than `HttpSubscriber`, so failures reach
        // `DeleteShareDeviceCallback` as a `Throwable` instead of a code and message.
        val subscription =
            ApiClient.getInstance().guestDeleteDevice(SerialNoEntry(serialNumber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DeleteShareDeviceCallback(callback))
        subscriptions.add(subscription)
        return subscription
    }

    /**
     * delete ap device
     */
    fun deleteApDevice(userSn: String) {
        // The local record is removed first. An unbind message carrying the current user id as a
        // string is sent only when the socket session for this `userSn` is logged in; otherwise
        // only the local removal happens.
        APDeviceManager.INSTANCE.deleteApDeviceFromLocal(userSn)
        if (LocalWebSocketClient.INSTANCE.isLogined(userSn)) {
            LocalWebSocketClient.INSTANCE
                .sendMessage(UnbindRequest(AccountManager.getInstance().userId.toString()), false)
        }
    }

    /**
     * update ap device name
     */
    fun updateApDeviceName(serialNumber: String, deviceName: String) {
        // The rename is keyed by the device's `userSn`, not the serial number passed in. When no
        // local device matches, a null `userSn` is passed on.
        val deviceBean = APDeviceManager.INSTANCE.getLocalApDeviceInfoBySn(serialNumber)
        APDeviceManager.INSTANCE.updateLocalApDeviceName(deviceBean?.userSn, deviceName)
    }

    /**
     * get ap device info
     */
    fun getApDeviceInfo(serialNumber: String, callBack: ResultListener<DeviceBean>) {
        // Either login check is enough. The listener is registered under the `REQUEST_GET_INFO`
        // key before the request is sent, so the reply can be routed to it. When neither check
        // passes, the error is -10401 and nothing is sent.
        if (LocalWebSocketClient.INSTANCE.isLogined(serialNumber)
            || LocalWebSocketClient.INSTANCE.isLoginedBySerialNumber(serialNumber)
        ) {
            val listener = ApDeviceInfoListener(callBack, this)
            LocalWebSocketClient.INSTANCE
                .addListener(APRequestKey.REQUEST_GET_INFO.nameValue, listener)
            val request = GetInfoRequest()
            LocalWebSocketClient.INSTANCE.sendMessage(request)
        } else {
            callBack.onError(
                -10401,
                "ap device not login"
            )
        }
    }

    /**
     * Wakes up the device with the given serial number.
     *
     * @param serialNo The serial number of the device to wake up.
     * @param callBack The callback to be notified of the wake-up process.
     */
    fun wakeUpDevice(serialNo: String, callBack: ResultListener<Boolean>) {
        // Rejects an empty serial before the cache lookup; code -10401 is the same one used for an
        // AP device that is not logged in.
        if (serialNo.isEmpty()) {
            callBack.onError(-10401, "Serial number is empty or null")
            return
        }
        
        val localDeviceBean = DeviceCacheManager.getInstance().get(serialNo)
        // Only a cached device whose `isKillKeepAlive` is true gets a wake-up request. An uncached
        // device, which gives null, or a false flag ends in -10402. No `Subscription` is returned,
        // so only `cleared()` can cancel it.
        if (localDeviceBean?.isKillKeepAlive == true) {
            val subscription = ApiClient.getInstance().wakeupDevice(WakeUpEntry().apply {
                serialNumber = serialNo
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(WakeUpCallback(callBack))
            subscriptions.add(subscription)
        } else {
            callBack.onError(-10402, "Device not found or not in Kill KeepAlive state")
        }
    }

    /**
     * Sets the online state from the device status and copies name and icon from the local AP device.
     */
    private fun setIsOnLine(bean: DeviceBean) {
        // Status 1001 gives `online` = 1 and also forces `awake` to 1; any other status, for
        // example 1000, gives `online` = 0 and leaves `awake` unchanged.
        bean.online =
            if (bean.deviceStatus == 1001) {
                bean.awake = 1
                1
            } else {
                0
            }

        // The `!!` throws when `serialNumber` is null. When no local AP device matches, both name
        // and icon are overwritten with null.
        bean.deviceName =
            APDeviceManager.INSTANCE.getLocalApDeviceInfoBySn(bean.serialNumber!!)?.deviceName
        bean.icon =
            APDeviceManager.INSTANCE.getLocalApDeviceInfoBySn(bean.serialNumber!!)?.icon
    }

    /**
     * Callback for wake up device
     */
    class WakeUpCallback(private val callBack: ResultListener<Boolean>) : HttpSubscriber<BaseResponse>() {
        /**
         * The base handling runs first, then the caller gets -1 with the exception message or a
         * fixed fallback text.
         */
        override fun doOnError(e : Throwable?) {
            super.doOnError(e)
            callBack.onError(-1, e?.message ?: "Wakeup device failed")
        }
        /**
         * A non-zero result field is reported as an error, otherwise success is reported.
         */
        override fun doOnNext(response: BaseResponse?) {
            // A null response falls through to success, so only a present non-zero result is
            // reported as an error.
            if (response != null && response.result != 0) {
                callBack.onError(response.result, response.msg)
                return
            }
            callBack.onSuccess(0, "Wakeup device success", true)
        }
    }

    /**
     * Callback for device list request
     */
    class DeviceListCallback(private val callBack: ResultListener<List<DeviceBean>>) :
        HttpSubscriber<AllDeviceResponse>() {

        override fun doOnError(code: Int, msg: String) {
            callBack.onError(code, msg)
        }

        override fun doOnNext(response: AllDeviceResponse) {
            // The cache is updated only on result 0, but `onSuccess` is called for every result
            // code with `data.list`, so callers must inspect the code.
            if (response.result == 0) {
                DeviceCacheManager.getInstance().putOrUpdate(response.data.list)
            }
            callBack.onSuccess(response.result, response.msg, response.data.list)
        }
    }

    /**
     * Callback for single device info request
     */
    class SingleDeviceCallback(private val callBack: ResultListener<DeviceBean>) :
        HttpSubscriber<GetSingleDeviceResponse>() {

        override fun doOnError(code: Int, msg: String) {
            callBack.onError(code, msg)
        }

        override fun doOnNext(response: GetSingleDeviceResponse) {
            // As with the list, only result 0 updates the cache, while `onSuccess` always carries
            // the server code and data.
            if (response.result == 0) {
                DeviceCacheManager.getInstance().update(response.data)
            }
            callBack.onSuccess(response.result, response.msg, response.data)
        }
    }

    /**
     * Callback for free tier request
     */
    class FreeTierCallback(private val callBack: ResultListener<StoragePlan>) :
        HttpSubscriber<FreeTierResponse>() {

        override fun doOnError(code: Int, msg: String) {
            callBack.onError(code, msg)
        }

        override fun doOnNext(response: FreeTierResponse) {
            // Passes the plan straight through with no caching or result check.
            callBack.onSuccess(response.result, response.msg, response.data)
        }
    }

    /**
     * Callback for delete device request
     */
    class DeleteDeviceCallback(private val callBack: ResultListener<BaseResponse>) :
        HttpSubscriber<BaseResponse>() {

        override fun doOnError(code: Int, msg: String) {
            callBack.onError(code, msg)
        }

        override fun doOnNext(response: BaseResponse) {
            // Hands the whole response to the caller as the data, along with its code and message.
            callBack.onSuccess(response.result, response.msg, response)
        }
    }

    /**
     * Callback for delete shared device request
     */
    class DeleteShareDeviceCallback(private val callback: ResultListener<Any>) :
        CallbackSubscriber<BaseResponse>() {
        override fun doOnError(e: Throwable) {
            // Every failure collapses to -10000000 with a fixed message; the exception detail is
            // dropped.
            callback.onError(-10000000, "deleteShareDevice network error")
        }

        override fun doOnNext(t: BaseResponse) {
            // Server messages are replaced by fixed texts in both branches, and success carries no
            // data.
            if (t.result == 0) {
                callback.onSuccess(t.result, "success deleted")
            } else {
                callback.onError(t.result, "deleteShareDevice error")
            }
        }
    }

    /**
     * Callback for ap device info request
     */
    class ApDeviceInfoListener(
        private val callBack: ResultListener<DeviceBean>,
        private val core: DeviceManageCore,
    ) : LocalWebSocketClient.ClientCallback<ResponseBean>() {

        override fun onFailed() {
            callBack.onError(
                -10405,
                "getApDeviceInfo error"
            )
        }

        /**
         * A reply that is not a success uses -10405, the same code as a transport failure, so
         * callers cannot tell the two apart.
         */
        override fun onSuccessMessage(result: ResponseBean, message: String) {
            if (!result.isSuccess()) {
                callBack.onError(
                    -10405,
                    "getApDeviceInfo error"
                )
                return
            }

            // The raw message text is parsed as a `DeviceDetail`, and its info is stored in the
            // local AP device list before the settings are handled.
            val detail = JSON.parseObject(message, DeviceDetail::class.java)
            val apInfoBean = detail.info
            APDeviceManager.INSTANCE.updateAPDeviceFromDevcieToLocal(apInfoBean)
            // The settings take the info's serial number so the cached config is keyed by that
            // device. Any exception here is swallowed, so success can still be reported while the
            // settings are not attached to `apInfoBean`.
            try {
                detail.settings?.serialNumber = apInfoBean.serialNumber
                DeviceConfigHelper.cacheConfig(detail.settings)
                apInfoBean.settings = detail.settings
            } catch (e: Exception) {
                // Ignore cache errors
            }

            // Set network status, name and icon from the local AP device
            core.setIsOnLine(detail.info)

            // `apInfoBean` is the same object as `detail.info`, so the caller receives the online
            // state, name and icon that `setIsOnLine` just set.
            callBack.onSuccess(0, "success", apInfoBean)
        }
    }

    /**
     * Cancels every tracked request so their callbacks no longer fire; requests started afterwards
     * are tracked again as usual.
     */
    fun cleared() {
        subscriptions.clear()
    }
}
