/*
 * Loads the user's cameras, locations, AP-mode devices, cover thumbnails and tenant setting, and
 * publishes each result to a LiveData as a Pair whose first value is a status code. AP devices
 * refresh in a fixed order. When the network is up, locally changed AP devices are pushed to the
 * server first (a delete batch and a sync batch), then the server list is fetched and merged into
 * local storage, and last the local list is read and posted. When offline, only the local list is
 * read. The two batch observers share a success counter, a failure flag and a request count, so
 * the caller's callback is invoked at most once.
 */
package com.ai.addxbase.mvvm

import android.app.Application
import android.content.Context
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.LocationBean
import com.ai.addx.model.request.ApDeviceEntry
import com.ai.addx.model.request.BaseEntry
import com.ai.addx.model.request.DeleteApDeviceEntry
import com.ai.addx.model.response.ApDeviceListResponse
import com.ai.addx.model.response.BaseResponse
import com.ai.addx.model.response.DeviceCoverImageModel
import com.ai.addx.model.response.TenantSetting
import com.ai.addx.model.response.TenantSettingResponse
import com.ai.addxbase.AccountManager
import com.ai.addxbase.DeviceCacheManager
import com.ai.addxbase.DeviceLocationCore
import com.ai.addxbase.R
import com.ai.addxbase.ResultCallback
import com.ai.addxbase.ResultListener
import com.ai.addxbase.bluetooth.APDeviceManager
import com.ai.addxnet.ApiClient
import com.ai.addxnet.HttpSubscriber
import com.ai.settingcore.DeviceManageCore
import com.ai.settingcore.DeviceSettingCore
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CameraViewModel(application: Application) : RxViewModel(application){

    /**
     * Where a status is set in this class, 0 means success, 1 means the request failed, and 2
     * means the server answered with a negative result or no data. In the error and bad-result
     * cases the second value is null, except for locations.
     */
    var listDeviceLiveData = MutableLiveData<Pair<Int,List<DeviceBean>?>>()
    var listLocationLiveData = MutableLiveData<Pair<Int,List<LocationBean>?>>()
    var mApDeviceListData = MutableLiveData<Pair<Int,List<DeviceBean>?>>()
    var mThumbImgData = MutableLiveData<Pair<Int,List<DeviceCoverImageModel>?>>()
    var mTenantSettingData = MutableLiveData<Pair<Int,TenantSetting?>>()

    /**
     * Requests the tenant setting on the io scheduler and delivers the callbacks on the main
     * thread. It posts status 1 on a thrown error, 2 on a bad response and 0 with the setting
     * otherwise.
     */
    fun fetchTenantSetting() {
        addSubscription(
            ApiClient.getInstance().tenantSetting(BaseEntry())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpSubscriber<TenantSettingResponse>() {

                    override fun onError(e: Throwable) {
                        mTenantSettingData.postValue(Pair(1,null))
                    }

                    override fun doOnNext(response: TenantSettingResponse) {
                        // A negative result and a null payload are treated the same, so observers
                        // never get status 0 with a null setting.
                        if(response.result< 0 || response.data == null){
                            mTenantSettingData.postValue(Pair(2,null))
                            return
                        }
                        mTenantSettingData.postValue(Pair(0,response.data))
                    }

                })
        )
    }


    /**
     * The server fetch runs whether the local-to-server sync succeeds or fails, so a failed upload
     * never blocks the refresh. Without a network, no request is made and only the locally stored
     * AP devices are posted.
     */
    fun getApDeviceList() {

        val isNetworkAvailable = NetworkUtils.isNetworkAvailable(
            AccountManager.getInstance().getmContext()
        )
        if (isNetworkAvailable) {
            syncLocalApDeviceToServier(object : ResultCallback<String?> {
                override fun success(s: String?) {
                    LogUtils.d(
                        TAG,
                        "----aplist----getApDeviceList---completed--"
                    )
                    getApDeviceListFromServer(null)
                }

                override fun fail(code: Int, e: String) {
                    LogUtils.d(
                        TAG,
                        "----aplist----getApDeviceList---fail---"
                    )
                    getApDeviceListFromServer(null)
                }
            })
        } else {
            getLocalApDeviceNotifyUI()
        }
    }

    /**
     * There is no observeOn, so doOnNext and onError run off the main thread, which is why results
     * go out through postValue. The optional target gets fail(-1, "") on a negative result or an
     * error, and success(response) only after the server list has been merged locally. Every path
     * still posts the local list, so the UI shows cached devices after a failure.
     */
    fun getApDeviceListFromServer(target: ResultCallback<ApDeviceListResponse?>?) {
        addSubscription(
            ApiClient.getInstance().getUserApDevices(null)
                .subscribeOn(Schedulers.io())
                .subscribe(object : HttpSubscriber<ApDeviceListResponse>() {
                    override fun doOnNext(apDeviceListResponse: ApDeviceListResponse) {
                        LogUtils.d(
                            TAG,
                            "----aplist----getApDeviceListFromServer----doOnNext---"
                        )
                        if (apDeviceListResponse.result < 0) {
                            getLocalApDeviceNotifyUI()
                            target?.fail(-1, "")
                            return
                        }
                        LogUtils.d(
                            TAG,
                            "----aplist----getApDeviceListFromServer----doOnNext--ok--apDeviceListResponse--size:" + apDeviceListResponse.data?.list?.size
                        )
                        val serverDeviceList: MutableList<DeviceBean> = ArrayList()
                        apDeviceListResponse.data?.let {
                            val devices = it.list
                            // Devices with null or empty settings are skipped, and so are devices
                            // the parser returns null for. For example, three server entries of
                            // which one has empty settings give at most two beans.
                            devices?.forEach { item ->
                                if (item.settings != null && item.settings.isNotEmpty()) {
                                    val deviceBean: DeviceBean? = APDeviceManager.INSTANCE.parseServerDeviceApInfo(item)
                                    if (deviceBean != null) {
                                        serverDeviceList.add(deviceBean)
                                    }
                                }
                            }
                        }
                        // This runs even when the response has no data, in which case an empty
                        // list is passed.
                        APDeviceManager.INSTANCE.serverApDeviceSyncToLocal(serverDeviceList)
                        getLocalApDeviceNotifyUI()
                        target?.success(apDeviceListResponse)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        getLocalApDeviceNotifyUI()
                        target?.fail(-1, "")
                    }
                })
        )
    }

    /**
     * Before posting, it stores the total device count and the count of devices that are both 4G
     * and admin in the cache. For example, five devices of which two are 4G admin devices give
     * deviceVersion 5 and syncVersion 2.
     */
    fun listDevice() {
        addSubscription(DeviceManageCore.instance.queryDeviceList(object :
            ResultListener<List<DeviceBean>> {
            override fun onSuccess(i: Int, msg: String, data: List<DeviceBean>?) {
                if(i<0 || data == null){
                    listDeviceLiveData.postValue(Pair(2,null))
                    return
                }
                DeviceCacheManager.getInstance().deviceVersion = data.size
                val syncList =
                    data.filter { it.is4GDevice() && it.isAdmin() }
                DeviceCacheManager.getInstance().syncVersion = syncList.size

                listDeviceLiveData.postValue(Pair(0,data))
            }

            override fun onError(i: Int, s: String?) {
                listDeviceLiveData.postValue(Pair(1,null))
            }

        }))
    }

    /**
     * Unlike the other loaders, this call is not registered through addSubscription. On an error
     * or a bad response it still posts the two fixed entries, with status 1 or 2.
     */
    fun listLocation(context: Context) {

        DeviceLocationCore.instance.getUserDeviceLocationList(object : ResultListener<List<LocationBean>> {
            override fun onSuccess(i: Int, msg: String, data: List<LocationBean>?) {
                if(i<0 || data == null){
                    listLocationLiveData.postValue(Pair(2,addFixLocation(context, null)))
                    return
                }

                listLocationLiveData.postValue(Pair(0,addFixLocation(context, data)))
            }

            override fun onError(i: Int, s: String?) {
                listLocationLiveData.postValue(Pair(1,addFixLocation(context, null)))
            }
        })
    }

    // Fixed "all device" and "shared devices" entries; the user's locations go in between
    private fun addFixLocation(context: Context, data: List<LocationBean>?): List<LocationBean> {
        val locationBean: LocationBean = LocationBean()
        locationBean.setLocationName(context.getResources().getString(R.string.all_device))
        locationBean.setId(-666)
        val sharedLocation = LocationBean()
        sharedLocation.setLocationName(context.getString(R.string.shared_devices))
        sharedLocation.setId(-999)

        val list: MutableList<LocationBean> = ArrayList()
        list.add(locationBean)
        list.add(sharedLocation)
        if (data != null) {
            // Inserting at index 1 puts the user's locations between the two fixed entries. For
            // example, locations [A, B] give [all device (-666), A, B, shared (-999)]. With null
            // data only the two fixed entries are returned.
            list.addAll(1, data)
        }
        return list
    }

    /**
     * Only local AP devices whose isApSyncServer is false are sent. Deleted ones add their userSn
     * to one delete request, and the others each add a DeviceItem to one sync request. At most two
     * requests go out, and the callback is told about them once, by whichever observer completes
     * the set or first fails.
     */
    fun syncLocalApDeviceToServier(callback: ResultCallback<String?>) {
        val deleteEntry = DeleteApDeviceEntry()
        val syncEntry = ApDeviceEntry()
        val localDeviceList = APDeviceManager.INSTANCE.getLocalAPDeviceList()
        val sucCount = AtomicInteger()
        val failed = AtomicBoolean(false)
        // This counts requests, not devices, so it is 0, 1 or 2. It is held in an IntRef so both
        // observers read the final total, which is fixed before either request is subscribed.
        val apSyncCount = Ref.IntRef()
        for (localDeviceBean in localDeviceList) {
            if (localDeviceBean.isApSyncServer == false) {
                if (localDeviceBean.isDelete) {
                    // 删除
                    if (deleteEntry.userSnList == null) {
                        deleteEntry.userSnList = ArrayList()
                        // The count goes up only when the delete list is first created. For
                        // example, three deleted devices still add 1.
                        apSyncCount.element++
                    }
                    deleteEntry.userSnList.add(localDeviceBean.userSn)
                } else {
                    // 添加或更新
                    if (syncEntry.list == null) {
                        syncEntry.list = ArrayList()
                        apSyncCount.element++
                    }
                    val deviceItem = ApDeviceEntry.DeviceItem()
                    val batteryStr = localDeviceBean.batteryLevel
                    var battery = -1
                    if (batteryStr != null) {
                        battery = batteryStr.toInt()
                    }
                    val version = localDeviceBean.firmwareId
                    val timeZone = localDeviceBean.timeZone
                    val curTimestamp = System.currentTimeMillis() / 1000
                    // The item carries only the deviceId built from the local bean. The values
                    // read around it are not copied onto the item.
                    deviceItem.deviceId = APDeviceManager.INSTANCE.parseLocalDeviceApInfo(localDeviceBean)
                    LogUtils.d(
                        TAG,
                        "settings-----settings:" + deviceItem.deviceId
                    )
                    val isCharging = localDeviceBean.isCharging
                    var charge = -1
                    if (isCharging != null) {
                        charge = isCharging.toInt()
                    }
                    val lang = localDeviceBean.apLanguage
                    syncEntry.list.add(deviceItem)
                }
            }
        }
        // Each request is sent only if its batch has entries. Both observers share the failure
        // flag, the success counter and the request count.
        if (deleteEntry.userSnList != null && !deleteEntry.userSnList.isEmpty()) {
            addSubscription(
                ApiClient.getInstance().deleteUserApDevices(deleteEntry)
                    .subscribeOn(Schedulers.io())
                    .subscribe(DeleteApSyncObserver(callback, this, localDeviceList, failed, sucCount, apSyncCount))
            )
        }
        if (syncEntry.list != null && !syncEntry.list.isEmpty()) {
            addSubscription(
                ApiClient.getInstance().syncUserApDevices(syncEntry)
                    .subscribeOn(Schedulers.io())
                    .subscribe(SyncApSyncObserver(callback, this, localDeviceList, failed, sucCount, apSyncCount))
            )
        }
        // When nothing needs syncing, success is called at once on the calling thread. Otherwise
        // it comes later from an observer.
        if (apSyncCount.element == 0) {
            callback.success(null)
        }
    }

    /**
     * Posts status 0 with whatever list the query returns, which may be null. Errors post nothing,
     * so observers keep their previous value.
     */
    fun getLocalApDeviceNotifyUI() {
        DeviceManageCore.instance.queryApDeviceList(object : ResultListener<List<DeviceBean>> {
            override fun onSuccess(i: Int, msg: String, data: List<DeviceBean>?) {
                mApDeviceListData.postValue(Pair(0,data))
            }

            override fun onError(i: Int, s: String?) {
            }
        })
    }

    companion object {
        /**
         * Handles the delete batch. When its success brings the shared counter up to the request
         * count with no failure recorded, the whole local AP list, including devices that were
         * already synced, is marked synced and success is reported.
         */
        private class DeleteApSyncObserver(private val callback: ResultCallback<String?>, private val model: CameraViewModel ,private val localDevices: List<DeviceBean> ,
                        private val failed: AtomicBoolean , private val successCount: AtomicInteger,
                        private val requestCount: Ref.IntRef,) : HttpSubscriber<BaseResponse>() {
            override fun doOnNext(allDeviceResponse: BaseResponse) {
                LogUtils.d(
                    model.TAG,
                    "----aplist----doOnNext---" + "sucCount:" + successCount.get()
                        .toString() + "---requestCount:" + requestCount.element
                )
                if (allDeviceResponse.result < 0) {
                    // getAndSet makes only the first failing observer call fail. A later failure
                    // from the other batch is not reported again.
                    if (!failed.getAndSet(true)) {
                        callback.fail(-1, "")
                    }
                    return
                }
                val count = successCount.incrementAndGet()
                // For example, with a request count of 2, the first success makes the count 1 and
                // does nothing, and the second makes it 2 and finishes. If either batch failed,
                // success is never called.
                if (!failed.get() && count == requestCount.element) {
                    APDeviceManager.INSTANCE.setApDeviceSynced(localDevices.toList())
                    callback.success(null)
                }
            }

            override fun onError(e: Throwable) {
                LogUtils.d(
                    model.TAG,
                    "----aplist----onError---" + "sucCount:" + successCount.get()
                        .toString() + "---requestCount:" + requestCount.element
                )
                if (!failed.getAndSet(true)) {
                    callback.fail(-1, "")
                }
                e.printStackTrace()
            }
        }

        /**
         * Handles the sync batch with the same counting and single-failure rules as the delete
         * observer. The only difference is that it logs after the result check, so failed
         * responses are not logged here.
         */
        private class SyncApSyncObserver(private val callback: ResultCallback<String?>, private val model: CameraViewModel ,private val localDevices: List<DeviceBean> ,
                        private val failed: AtomicBoolean , private val successCount: AtomicInteger,
                        private val requestCount: Ref.IntRef,) : HttpSubscriber<BaseResponse>() {
            override fun doOnNext(allDeviceResponse: BaseResponse) {
                if (allDeviceResponse.result < 0) {
                    if (!failed.getAndSet(true)) {
                        callback.fail(-1, "")
                    }
                    return
                }
                LogUtils.d(
                    model.TAG,
                    "----aplist----doOnNext---" + "sucCount:" + successCount.get()
                        .toString() + "---requestCount:" + requestCount.element
                )
                val count = successCount.incrementAndGet()
                if (!failed.get() && count == requestCount.element) {
                    APDeviceManager.INSTANCE.setApDeviceSynced(localDevices.toList())
                    callback.success(null)
                }
            }

            override fun onError(e: Throwable) {
                LogUtils.d(
                    model.TAG,
                    "----aplist----onError---" + "sucCount:" + successCount.get()
                        .toString() + "---requestCount:" + requestCount.element
                )
                if (!failed.getAndSet(true)) {
                    callback.fail(-1, "")
                }
                e.printStackTrace()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Passes null as the first argument. Only successes are posted, always with status 0 and
     * possibly null data, and errors are ignored.
     */
    fun toRequestAndRefreshThumbImg() {
        DeviceSettingCore.getInstance().getRecentCoverImage(null,object : ResultListener<List<DeviceCoverImageModel>> {
            override fun onSuccess(i: Int, msg: String, data: List<DeviceCoverImageModel>?) {

                mThumbImgData.postValue(Pair(0,data))

            }

            override fun onError(i: Int, s: String?) {
            }

        })
    }


}
