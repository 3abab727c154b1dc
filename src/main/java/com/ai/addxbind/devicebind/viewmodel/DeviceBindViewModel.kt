/*
 * Runs the server calls of the device-binding flow and posts their results to LiveData fields that
 * the UI observes. Each request builds an entry, runs on the io scheduler and delivers on the main
 * thread. A negative result code, a network error or null data usually becomes State.ERROR. Most
 * requests keep their Subscription in a field and cancel it before the next call of the same kind,
 * so only the latest call posts. Bind progress is polled through bindCheckLoop until
 * stopBindCheck. queryBindCode fills BindCodeStore.sBindCode, which getQrCodeEntry reads, so the
 * cable QR and option-id requests depend on it having run first.
 */
package com.ai.addxbind.devicebind.viewmodel

import android.app.Application
import android.content.Context
import android.util.Base64
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import com.belvovia.common.utils.DensityUtils
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.BindApResponse
import com.ai.addx.model.LocationBean
import com.ai.addx.model.request.BindCompleteEntry
import com.ai.addx.model.request.BindInitEntry
import com.ai.addx.model.request.CheckBindEntry
import com.ai.addx.model.request.DeviceNameEntry
import com.ai.addx.model.request.LocationEntry
import com.ai.addx.model.request.QrCodeEntry
import com.ai.addx.model.response.BaseResponse
import com.ai.addx.model.response.BindCableResponse
import com.ai.addx.model.response.CheckBindResponse
import com.ai.addx.model.response.DataBaseResponse
import com.ai.addx.model.response.DeviceBindInitResponse
import com.ai.addx.model.response.SimpleImageResponse
import com.ai.addxbase.BaseSdk
import com.ai.addxbase.AccountManager
import com.ai.addxbase.DeviceLocationCore
import com.ai.addxbase.ResultListener
import com.ai.addxbase.getBindLocalLocation
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.BindCodeStore
import com.ai.addxbind.devicebind.BindHelper
import com.ai.addxbind.devicebind.BindTrack
import com.ai.addxbind.devicebind.base.BindState
import com.ai.addxbind.devicebind.base.BindState.DEVICE_INITED_OK
import com.ai.addxbind.devicebind.base.BindState.DEVICE_OK
import com.ai.addxbind.devicebind.base.BindState.NOT_REDAY
import com.ai.addxbind.devicebind.base.BindState.REGISTER_CLOUD_OK
import com.ai.addxbind.devicebind.base.BindState.WIFI_OK
import com.ai.addxbind.devicebind.bluetooth.BleWifiManager
import com.ai.addxnet.ApiClient
import com.ai.addxnet.HttpSubscriber
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter
import com.blankj.rxbus.RxBus
import util.ToastUtils
import subscriber.CallbackSubscriber
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Every request except the periodic Wi-Fi check is passed to addSubscription, so RxViewModel can
 * release it. onCleared stops the Wi-Fi check on its own.
 */
class DeviceBindViewModel(application: Application) : RxViewModel(application) {
    /**
     * Interval started by startCheckWifiConnected. It is never passed to addSubscription, so
     * onCleared, stopCheckAPState and checkWifiState must unsubscribe it directly.
     */
    private var wifiCheckSub: Subscription? = null
    /**
     * The in-flight bind status request. bindCheck replaces it on every poll tick, so a reply
     * slower than one tick is dropped.
     */
    private var bindCheckSub: Subscription? = null
    /**
     * Polling interval from bindCheckLoop. It is stopped together with bindCheckSub in
     * stopBindCheck.
     */
    private var bindCheckLoopSub: Subscription? = null
    private var simpleQrSub: Subscription? = null
    /**
     * Both cable subscription fields below feed the same LiveData. Each is held separately, so a
     * call of one kind does not cancel a pending call of the other, and whichever reply arrives
     * last wins.
     */
    private var apTextSub: Subscription? = null
    private var cableOptionIdSub: Subscription? = null
    private var cableQrSub: Subscription? = null

    /**
     * Server locations merged with locally stored ones by loadServerLoacation, or ERROR with null
     * when bind init fails.
     */
    var mAddDeviceLoactionData: MutableLiveData<Pair<State, List<LocationBean>?>> =
        MutableLiveData()
    /**
     * Set to SUCCESS with the bind-init data before the location list is posted. It never receives
     * ERROR; failures show up only in mAddDeviceLoactionData.
     */
    var mSetDeviceNameData: MutableLiveData<Pair<State, DeviceBindInitResponse.DataBean?>> =
        MutableLiveData()
    /**
     * Goes LOADING, then either SUCCESS carrying the id of the new location or ERROR with null.
     */
    var mAddNewLocationData: MutableLiveData<Pair<State, Int?>> = MutableLiveData()
    var mDeviceNameUploadData: MutableLiveData<State> = MutableLiveData()
    /**
     * Receives a BindState mapped from deviceBindStep, or NOT_REDAY with null for the two "not
     * ready" error codes.
     */
    var mBindCheckStateData: MutableLiveData<Pair<BindState, CheckBindResponse.DataBean?>> =
        MutableLiveData()
    var mGetSimpleQrData: MutableLiveData<Pair<State, SimpleImageResponse?>> =
        MutableLiveData()
    /**
     * Shared by getOptionIdForCableQR and getOptionIdForCable, so an observer cannot tell which
     * call produced a value.
     */
    var mBindCableOptionIdData: MutableLiveData<Pair<State, BindCableResponse?>> =
        MutableLiveData()
    /**
     * May hold SUCCESS with a null payload when the server answers without data.
     */
    var mGetApTextData: MutableLiveData<Pair<State, BindApResponse.DataBean?>> =
        MutableLiveData()


    /**
     * Common QR entry for the cable requests. The image is square at 80% of the screen width, so a
     * 1080 px wide screen gives 864 by 864. bindCode comes from BindCodeStore and is whatever
     * queryBindCode has stored. The language "zh" is sent as "cn" and any other code passes
     * through unchanged.
     */
    private fun getQrCodeEntry(isType: Boolean): QrCodeEntry {
        val entry = QrCodeEntry()
        entry.apply {
            width = (DensityUtils.getScreenWidth(MyApp.instance) * 0.8f).toInt()
            height = width
            bindCode = BindCodeStore.sBindCode
            type = if (isType) 1 else 0
            locationId = -1
            deviceLanguage =
                BaseSdk.getInstance().language.let { if (it == "zh") "cn" else it }
            timeZone = TimeZone.getDefault().id
        }

        return entry
    }


    /**
     * Posts the Wi-Fi change event and stops the periodic check once BleWifiManager reports the
     * same SSID. When called from the interval, this runs on the io thread.
     */
    private fun checkWifiState() {
        if (BleWifiManager.INSTANCE.isSSIDSameOne()) {
            wifiCheckSub?.unsubscribe()
            LogUtils.d(TAG, "checkWifiState------ok")

            RxBus.getDefault().post("NOTIFY_WIFI_CHANGE_BIND_BLE")
        }
    }


    /**
     * 获取配网的二维码
     */
    fun getSimpleQrImage(netName: String, pwd: String, isNewQr: Boolean, isType: Boolean, code: String) {
        // Built inline instead of through getQrCodeEntry because the bind code comes from the
        // caller and the Wi-Fi credentials must be added.
        val entry = QrCodeEntry()
        entry.apply {
            width = (DensityUtils.getScreenWidth(MyApp.instance) * 0.8f).toInt()
            height = width
            bindCode = code
            type = if (isType) 1 else 0

            // The new QR format sends the SSID and password as given. The old format sends them as
            // UTF-8 Base64 without line breaks, so "ab" becomes "YWI=".
            if (isNewQr) {
                this.networkName = netName
                this.password = pwd
            } else {
                networkName = Base64.encodeToString(netName.toByteArray(charset("UTF-8")), Base64.NO_WRAP)
                password = Base64.encodeToString(pwd.toByteArray(charset("UTF-8")), Base64.NO_WRAP)
            }

            // codeType follows the same flag that picks the endpoint below, keeping the format
            // declared in the entry consistent with the API that is called.
            codeType = if (isNewQr) 1 else 0
            locationId = -1
            deviceLanguage =
                    BaseSdk.getInstance().language.let { if (it == "zh") "cn" else it }
            timeZone = TimeZone.getDefault().id
        }

        // 日志中不输出 wifi 密码
        LogUtils.d(TAG, JSON.toJSONString(entry, SimplePropertyPreFilter().apply { excludes.add("password") }))

        // Cancels an earlier QR request so a slower, outdated reply cannot overwrite a newer
        // image.
        simpleQrSub?.unsubscribe()
        val qrSub = if (isNewQr)
            ApiClient.getInstance().getSimpleQrImageNew(entry) else
            ApiClient.getInstance().getSimpleQrImage(entry)
        simpleQrSub = qrSub
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<SimpleImageResponse>() {
                override fun doOnError(e: Throwable) {
                    e.printStackTrace()
                    mGetSimpleQrData.value = Pair(State.ERROR, null)
                }

                override fun doOnNext(data: SimpleImageResponse) {
                    // A negative result, or a non-negative result with null data, posts ERROR;
                    // only a response with data posts SUCCESS.
                    if (data.result < 0) {
                        mGetSimpleQrData.value = Pair(State.ERROR, null)
                        return
                    }

                    LogUtils.d(TAG, "mGetSimpleImageSub SUCCESS")

                    if (data.data == null) {
                        LogUtils.e(TAG, "getSimpleImageSub SUCCESS data in null")
                        mGetSimpleQrData.value = Pair(State.ERROR, null)
                    } else {
                        // Stamps the format onto the response so the observer knows which kind of
                        // QR it received.
                        data.isNewQr = isNewQr
                        mGetSimpleQrData.value = Pair(State.SUCCESS, data)
                    }
                }
            })
        addSubscription(simpleQrSub!!)
    }

    /** Whether the user ticked that the device's sound prompt was heard on the sound-way page. */
    var soundWayHeard = false
        private set

    /**
     * The only way to change soundWayHeard, because its setter is private.
     */
    fun saveSoundWaySettings(heard: Boolean) {
        soundWayHeard = heard
    }

    /**
     * 获取线管绑定二维码
     */
    fun getOptionIdForCableQR(isType: Boolean) {
        // Same shared entry as getOptionIdForCable, plus deviceNetType 1, sent to
        // queryDeviceBindCodeByte.
        val entry = getQrCodeEntry(isType)
        entry.apply {
            deviceNetType = 1
        }

        // Cancels only an earlier cable QR request, not a pending option-id request, although both
        // write to the same LiveData.
        cableQrSub?.unsubscribe()
        val qrSub = ApiClient.getInstance().queryDeviceBindCodeByte(entry)
        cableQrSub = qrSub
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<BindCableResponse>() {
                override fun doOnError(e: Throwable) {
                    e.printStackTrace()
                    mBindCableOptionIdData.value = Pair(State.ERROR, null)
                }

                override fun doOnNext(data: BindCableResponse) {
                    if (data.result < 0) {
                        mBindCableOptionIdData.value = Pair(State.ERROR, null)
                        return
                    }

                    LogUtils.d(TAG, "queryCableOptionId SUCCESS")

                    if (data.data == null) {
                        LogUtils.e(TAG, "queryCableOptionId SUCCESS data in null")
                        mBindCableOptionIdData.value = Pair(State.ERROR, null)
                    } else {
                        mBindCableOptionIdData.value = Pair(State.SUCCESS, data)
                    }
                }
            })

        addSubscription(cableQrSub!!)
    }

    /**
     * Adds the caller's userSn to the shared QR entry and asks queryCableOptionId for the option
     * id. The result and error handling match getOptionIdForCableQR.
     */
    fun getOptionIdForCable(isType: Boolean, userSN: String) {
        val entry = getQrCodeEntry(isType)
        entry.apply {
            userSn = userSN
        }

        cableOptionIdSub?.unsubscribe()
        val optionIdSub = ApiClient.getInstance().queryCableOptionId(entry)
        cableOptionIdSub = optionIdSub
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<BindCableResponse>() {
                override fun doOnError(e: Throwable) {
                    e.printStackTrace()
                    mBindCableOptionIdData.value = Pair(State.ERROR, null)
                }

                override fun doOnNext(data: BindCableResponse) {
                    if (data.result < 0) {
                        mBindCableOptionIdData.value = Pair(State.ERROR, null)
                        return
                    }

                    LogUtils.d(TAG, "queryCableOptionId SUCCESS")

                    if (data.data == null) {
                        LogUtils.e(TAG, "queryCableOptionId SUCCESS data in null")
                        mBindCableOptionIdData.value = Pair(State.ERROR, null)
                    } else {
                        mBindCableOptionIdData.value = Pair(State.SUCCESS, data)
                    }
                }
            })

        addSubscription(cableOptionIdSub!!)
    }

    /**
     * The entry carries only the bind code, the credentials, the language and the time zone, with
     * no image size, type or location. With isPlain false, the credentials are Base64-encoded
     * exactly as in the old QR format.
     */
    fun queryDeviceBindByApText(netName: String, pwd: String, code: String, isPlain: Boolean = true) {
        val entry = QrCodeEntry().apply {
            this.bindCode = code
            if (isPlain) {
                networkName = netName
                password = pwd
            } else {
                networkName = Base64.encodeToString(netName.toByteArray(charset("UTF-8")), Base64.NO_WRAP)
                password = Base64.encodeToString(pwd.toByteArray(charset("UTF-8")), Base64.NO_WRAP)
            }
            deviceLanguage =
                BaseSdk.getInstance().language.let { if (it == "zh") "cn" else it }
            timeZone = TimeZone.getDefault().id
        }

        // 日志中不输出 wifi 密码
        LogUtils.d(TAG, JSON.toJSONString(entry, SimplePropertyPreFilter().apply { excludes.add("password") }))

        apTextSub?.unsubscribe()
        // This local value shadows the field of the same name, which is why the assignment below
        // qualifies the field with this@DeviceBindViewModel.
        val apTextSub = ApiClient.getInstance().queryDeviceBindByApText(entry)
        this@DeviceBindViewModel.apTextSub = apTextSub
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<BindApResponse>() {
                override fun doOnError(e: Throwable) {
                    e.printStackTrace()
                    mGetApTextData.value = Pair(State.ERROR, null)
                }

                override fun doOnNext(data: BindApResponse) {
                    if (data.result < 0) {
                        mGetApTextData.value = Pair(State.ERROR, null)
                        return
                    }
                    LogUtils.d(TAG, "mGetSimpleImageSub SUCCESS")
                    // Unlike the QR methods, null data still posts SUCCESS, with a null payload.
                    // When data is present it carries the SSID and password as the caller passed
                    // them, even when the request sent them Base64-encoded.
                    mGetApTextData.value = Pair(State.SUCCESS, data.data?.apply {
                        localSSID = netName
                        localPwd = pwd
                    })
                }

            })
        addSubscription(this.apTextSub!!)
    }


    /**
     * 创建自定义位置信息
     */
    fun addNewLocation(locationName: String) {
        // LOADING is posted before the call so the UI can show progress. Each path of the listener
        // then posts exactly one of ERROR or SUCCESS.
        val entry = LocationEntry().apply {
            this.locationName = locationName
        }

        mAddNewLocationData.value = Pair(State.LOADING, null)
        DeviceLocationCore.instance.createUserDeviceLocation(entry, object : ResultListener<LocationBean> {
            override fun onError(
                code: Int,
                msg: String?
            ) {
                // A transport-level failure gets the generic error toast regardless of code.
                ToastUtils.showShort(R.string.other_error_with_code)
                mAddNewLocationData.value = Pair(State.ERROR, null)

            }

            override fun onSuccess(
                code: Int,
                msg: String,
                bean: LocationBean?
            ) {
                // A negative code or a null bean shows a toast and posts ERROR to
                // mAddNewLocationData. -2201 gets the name-already-exists message.
                if (code < 0) {
                    if (code == -2201) {
                        ToastUtils.showShort(R.string.location_name_exist)
                    } else {
                        ToastUtils.showShort(R.string.other_error_with_code)
                    }
                    mAddNewLocationData.value = Pair(State.ERROR, null)
                    return
                }

                if (bean == null) {
                    ToastUtils.showShort(R.string.other_error_with_code)
                    mAddNewLocationData.value = Pair(State.ERROR, null)
                    return
                }
                // Only the new location's id is passed on, not the whole bean.
                mAddNewLocationData.value = Pair(State.SUCCESS, bean.id)
            }

        })
    }


    /**
     * 开始轮询注册状态
     */
    fun bindCheckLoop(operaId: String) {
        // The first check runs after 2 seconds and then every 6 seconds, at 2, 8, 14 s and so on.
        // take(Int.MAX_VALUE) leaves the loop effectively endless until stopBindCheck or the
        // ViewModel clears. A new call replaces any running loop.
        bindCheckLoopSub?.unsubscribe()
        bindCheckLoopSub = Observable
            .interval(2, 6, TimeUnit.SECONDS)
            .onBackpressureBuffer()
            .observeOn(AndroidSchedulers.mainThread())
            .take(Int.MAX_VALUE)
            .subscribe(object : CallbackSubscriber<Long>() {
                override fun doOnError(e: Throwable) {
                    e.printStackTrace()
                }

                // Ticks arrive on the main thread. bindCheck itself moves the network call to io.
                override fun doOnNext(aLong: Long?) {
                    LogUtils.d(TAG, "doOnNext   aLong  $aLong")
                    bindCheck(operaId)
                }

                override fun onCompleted() {

                }

            })
        addSubscription(bindCheckLoopSub!!)
    }


    /**
     * 停止注册轮询
     */
    fun stopBindCheck() {
        // Stops both the polling loop and any request still in flight, so no state arrives after
        // this call.
        LogUtils.d(TAG, "stopBindCheck")
        bindCheckLoopSub?.unsubscribe()
        bindCheckSub?.unsubscribe()
    }

    /**
     * 查询绑定状态
     */
    fun bindCheck(operaId: String) {
        // Maps deviceBindStep to a BindState: 1 is WIFI_OK, 2 is DEVICE_OK, 3 is
        // REGISTER_CLOUD_OK, 4 is DEVICE_INITED_OK and any other value is NOT_REDAY. For example,
        // step 3 posts REGISTER_CLOUD_OK. Network errors are only printed. A null step posts
        // nothing.
        val entry = CheckBindEntry().apply {
            operationId = operaId
        }
        bindCheckSub?.unsubscribe()
        bindCheckSub = ApiClient.getInstance().bindCheck(entry)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<CheckBindResponse>() {
                override fun doOnError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun doOnNext(checkBindResponse: CheckBindResponse) {
                    // Only -3012 and -2111 are reported, as NOT_REDAY. Any other negative code is
                    // dropped silently, and polling simply tries again on the next tick.
                    if (checkBindResponse.result < 0) {
                        if (checkBindResponse.result == -3012 || checkBindResponse.result == -2111) {
                            mBindCheckStateData.value = Pair(NOT_REDAY, null)
                        }
                        return
                    }
                    LogUtils.d(TAG, "bindCheck SUCCESS")

                    checkBindResponse.data.deviceBindStep?.let {
                        val value = it.toInt()

                        val bindState = when (value) {
                            1 -> {
                                WIFI_OK
                            }

                            2 -> {
                                DEVICE_OK
                            }

                            3 -> {
                                REGISTER_CLOUD_OK
                            }

                            4 -> {
                                DEVICE_INITED_OK
                            }

                            else -> {
                                NOT_REDAY
                            }
                        }

                        // The tracking event reports result "true" only for the final step,
                        // DEVICE_INITED_OK, along with the raw step and the mapped state.
                        BindTrack.EventBuilder("dev_get_bind_info_5s_loop")
                            .with("result", if (bindState == DEVICE_INITED_OK) "true" else "false")
                            .with("status", it)
                            .with("msg", bindState)
                            .report()

                        mBindCheckStateData.value = Pair(bindState, checkBindResponse.data)
                    }
                }
            })
        addSubscription(bindCheckSub!!)
    }


    /**
     * Fire-and-forget: success and failure are only logged, and no LiveData is updated.
     */
    fun bindComplete(operaId: String, type: Int) {
        addSubscription(
            ApiClient.getInstance().bindComplete(BindCompleteEntry(operaId, type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CallbackSubscriber<BaseResponse>() {
                    override fun doOnError(e: Throwable) {
                        LogUtils.d(TAG, "bindComplete  $e")
                    }

                    override fun doOnNext(response: BaseResponse?) {
                        LogUtils.d(TAG, "bindComplete  success")
                    }
                })
        )
    }

    /**
     * 通知wifi状态变化了
     */
    fun startCheckWifiConnected() {
        // Checks once right away, then every 3 seconds on the io thread. Any earlier interval is
        // cancelled before the new one starts.
        checkWifiState()
        wifiCheckSub?.unsubscribe()
        wifiCheckSub = Observable
            .interval(3, 3, TimeUnit.SECONDS)
            .onBackpressureBuffer()
            .subscribeOn(Schedulers.io())
            .take(Int.MAX_VALUE)
            .subscribe(object : CallbackSubscriber<Long>() {
                override fun doOnError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun doOnNext(aLong: Long?) {
                    checkWifiState()
                }

            })
    }

    /**
     * Stops only the Wi-Fi interval. Bind polling is stopped separately through stopBindCheck.
     */
    fun stopCheckAPState() {
        wifiCheckSub?.unsubscribe()
    }

    /**
     * 初始化绑定信息
     */
    fun queryBindCode(context: Context) {
        // The local bind code is loaded once and kept while non-empty.
        if (BindCodeStore.sBindCodeLocal.isEmpty()) {
            BindCodeStore.sBindCodeLocal = BindHelper.getBindCodeByLocal()
        }
        // A server bind code already cached makes this a no-op. Otherwise BindCodeCallback stores
        // the code when the request succeeds.
        if (BindCodeStore.sBindCode.isNotEmpty()) {
            return
        }
        addSubscription(ApiClient.getInstance().queryBindCode(BindCodeCallback()))
    }

    /**
     * wifiCheckSub is released here because it was never handed to addSubscription.
     */
    override fun onCleared() {
        super.onCleared()
        wifiCheckSub?.unsubscribe()
    }


    /**
     * Same as the three-argument form, with local selection ignored.
     */
    fun loadServerLoacation(sn: String, isType: Boolean) {
        loadServerLoacation(sn, isType, false)
    }

    /**
     * 获取服务端位置列表和勾选中位置
     */
    fun loadServerLoacation(sn: String, isType: Boolean, useSelected: Boolean) {
        // The local list is read before the request and is trimmed in place while merging, so it
        // must be read anew on each call.
        val bindLocalLocation = getBindLocalLocation(useSelected)
        val entry = BindInitEntry().apply {
            bindType = if (isType) 1 else 0
            serialNumber = sn
        }

        addSubscription(ApiClient.getInstance().deviceBindInit(entry)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<DeviceBindInitResponse>() {
                override fun doOnError(e: Throwable) {
                    e.printStackTrace()
                    mAddDeviceLoactionData.value = Pair(State.ERROR, null)
                }

                override fun doOnNext(response: DeviceBindInitResponse) {
                    // Only result 0 with data counts as success. In that case the bind-init data
                    // goes to mSetDeviceNameData before any location result is posted.
                    if (response.result == 0 && response.data != null) {
                        mSetDeviceNameData.value = Pair(State.SUCCESS, response.data!!)
                    } else {
                        mAddDeviceLoactionData.value = Pair(State.ERROR, null)
                        return
                    }

                    // When the server returns no locations, the local list is posted unchanged,
                    // keeping its own selection flags.
                    if (response.data?.locationDOList.isNullOrEmpty()) {
                        mAddDeviceLoactionData.value = Pair(State.SUCCESS, bindLocalLocation)
                        return
                    }
                    val resultList: MutableList<LocationBean> = ArrayList()
                    response.data?.locationDOList?.let {
                        // Each server location is first unselected. A local entry that equals it
                        // is removed from the local list, and with useSelected it hands its
                        // selection to the server copy. For example, server [A, B] and local [B
                        // selected, C] with useSelected give [A, B selected, C].
                        for (location in it) {
                            location.isSelected = false
                            val index = bindLocalLocation.indexOf(location)
                            if (index >= 0) {
                                LogUtils.d(TAG, "包含  name = ${location.locationName}")

                                if (useSelected) {  // 这里要确定 本地的位置是否是选中状态，从而determined 服务端的新位置
                                    val bean = bindLocalLocation[index]
                                    if (bean.isSelected) {
                                        LogUtils.d(TAG, "location 包含  name = ${location.locationName}")
                                        location.isSelected = true
                                    }
                                }
                                bindLocalLocation.removeAt(index)
                            }
                            resultList.add(location)
                        }
                    }

                    // Local-only locations follow the server ones, so no location appears twice.
                    resultList.addAll(bindLocalLocation)
                    mAddDeviceLoactionData.value = Pair(State.SUCCESS, resultList)
                }
            }))
    }


    fun uploadDeviceName(sn: String, name: String, locationId: Int, locationName: String) {
        val entry = DeviceNameEntry()
        entry.apply {
            serialNumber = sn
            deviceName = name
            // Any id of zero or below is sent as -1, so 0 becomes -1 while 5 stays 5.
            this.locationId = if (locationId <= 0) -1 else locationId
            this.locationName = locationName
        }

        addSubscription(ApiClient.getInstance().setDeviceName(entry)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<BaseResponse>() {
                override fun doOnError(e: Throwable) {
                    e.printStackTrace()
                    mDeviceNameUploadData.value = State.ERROR
                }

                override fun doOnNext(baseResponse: BaseResponse) {
                    // Only a negative result is an error. Any result of zero or above posts
                    // SUCCESS.
                    if (baseResponse.result < 0) {
                        mDeviceNameUploadData.value = State.ERROR
                    } else {
                        mDeviceNameUploadData.value = State.SUCCESS
                    }
                }
            }))
    }

    /**
     * A nested class without access to the ViewModel, so it writes straight into BindCodeStore. It
     * stores the code only when the result is non-negative and the data is non-null, and reports
     * the raw result code either way.
     */
    class BindCodeCallback : HttpSubscriber<DataBaseResponse>() {
        override fun doOnNext(response: DataBaseResponse) {
            val data = response.data
            val success = response.result >= 0 && data != null
            if (success) {
                BindCodeStore.sBindCode = data
            }

            BindTrack.reportDev("dev_requst_bind_code", success.toString(), "code_${response.result}")
        }

        override fun doOnError(e: Throwable?) {
            // Transport failures are tracked as "network_error" and leave the stored bind code
            // unchanged.
            BindTrack.reportDev("dev_requst_bind_code", "false", "network_error")
        }
    }
}
