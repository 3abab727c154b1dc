/*
 * Base ViewModel that runs device requests as RxJava subscriptions and reports the results through
 * LiveData fields. General requests and network checks go into subscriptions, while the OTA start
 * call and the status ticker go into otaSubscriptions, so stopOta can cancel the OTA flow alone;
 * onCleared clears both groups. An OTA run goes from startOta to otaNext, which on acceptance
 * starts a 6-second ticker that calls getOtaStatue, and a failed first start is retried once.
 * Wake-up flows call setSleep and then fetch the device, posting LOADING, SUCCESS or ERROR to
 * wakeUpGetDeviceLiveData.
 */
package com.ai.addxbase.mvvm

import android.app.Application
import android.os.SystemClock
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.request.BaseEntry
import com.ai.addx.model.request.DevOtaEntry
import com.ai.addx.model.response.BaseResponse
import com.ai.addx.model.response.GetOtaStatueResponse
import com.ai.addxbase.BaseOtaListener
import com.ai.addxbase.DeviceOTACore
import com.ai.addxbase.R
import com.ai.addxbase.ResultListener
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxnet.ApiClient
import com.ai.settingcore.DeviceManageCore
import com.ai.settingcore.DeviceSleepPlanCore
import com.alibaba.fastjson.JSON
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import subscriber.RxSubscribers

abstract class RxViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Delegates to viewModelScope, so coroutines launched here are cancelled when the ViewModel is
     * cleared.
     */
    val mMainScope: CoroutineScope by lazy {
        viewModelScope
    }
    val worker: CoroutineDispatcher = Dispatchers.IO

    /**
     * Handles are kept beside the composites so a new run can cancel just its own predecessor:
     * otaStatusSubscription is the 6-second ticker, otaStatusPollSubscription the latest single
     * status request, and the network pair the 3-second ticker and its latest probe.
     */
    private var otaStatusSubscription: Subscription? = null
    private var otaStatusPollSubscription: Subscription? = null
    private var networkCheckSubscription: Subscription? = null
    private var networkStateSubscription: Subscription? = null
    /**
     * javaClass is the runtime class, so log lines carry the concrete subclass name.
     */
    var TAG = javaClass.simpleName

    /**
     * subscriptions holds general work, and otaSubscriptions holds only the OTA start call and the
     * status ticker.
     */
    private val subscriptions = CompositeSubscription()
    private val otaSubscriptions = CompositeSubscription()

    //基础数据
    var mSingleDeviceData = MutableLiveData<Pair<Boolean, DeviceBean?>>()
    var mNetWrokCheckData = MutableLiveData<State>()
    /**
     * Each emission wraps the serial number in a fresh OtaStatusData, so observers can tell which
     * device an OtaState belongs to.
     */
    var mOtaData = MutableLiveData<Pair<OtaState, GetOtaStatueResponse.OtaStatusData>>()


    /**
     * Replaced by startCheckOtaStatueTask for each poll run; getOtaStatue reads its
     * isPhoneNoNetShown flag so the no-network toast is not repeated within a run.
     */
    var mOtaInfo: OtaInfo? = null

    /**
     * Cancels the previous probe before issuing a new one, so a fresh tick supersedes a slow
     * getLastApp request; the result goes to NetWorkCheckSubscriber along with this ViewModel.
     */
    private fun checkNetworkState() {
        networkStateSubscription?.unsubscribe()
        val subscription = ApiClient.getInstance().getLastApp(BaseEntry())
            .subscribeOn(Schedulers.io())
            .subscribe(NetWorkCheckSubscriber(this))

        networkStateSubscription = subscription
        addSubscription(subscription)
    }

    private fun getOtaStatue(sn: String) {
        val otaInfo = mOtaInfo
        if (otaInfo != null) {
            // While offline the toast is shown once, yet the status request below is still sent on
            // every tick.
            if (!NetworkUtils.isConnected(MyApp.getInstance())) {
                if (!otaInfo.isPhoneNoNetShown) {
                    otaInfo.isPhoneNoNetShown = true
                    AppToast.showShort(R.string.phone_no_net)
                }
            }
        }

        removeSubscription(otaStatusPollSubscription)
        // The status request goes into subscriptions, not otaSubscriptions, so stopOta stops the
        // ticker but leaves a request already sent running to its callback.
        val subscription = DeviceOTACore.instance.getOtaStatus(sn, OtaStatusCallback(this, sn))
        // Each poll replaces the previous status subscription in subscriptions, which releases it.
        otaStatusPollSubscription = subscription
        subscriptions.add(subscription)
    }

    /**
     * Starts an OTA through the ApiClient dev-OTA call when useDevOta is set, with
     * targetDevVersion as the firmware, or otherwise through DeviceOTACore.otaStart; both paths go
     * to otaNext on success and to otaError on failure. value marks a retry: the first call has it
     * false and emits START, and the automatic second attempt from otaNext has it true and emits
     * nothing up front.
     */
    fun startOta(
        snNumber: String,
        checkDeviceState: Boolean = false,
        useDevOta: Boolean = false,
        targetDevVersion: String = "",
        value: Boolean = false
    ) {
        // Clears otaSubscriptions, which cancels a running status poll and any pending OTA
        // start on either path.
        stopOta()

        if (!value) {
            mOtaData.value = Pair(OtaState.START,
                GetOtaStatueResponse.OtaStatusData().apply {
                    serialNumber = snNumber
                })
        }

        if (useDevOta) {
            val subscription = ApiClient.getInstance().startDevOta(DevOtaEntry().apply {
                serialNumber = snNumber
                targetFirmware = targetDevVersion
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : RxSubscribers.CallbackSubscriber<BaseResponse>() {
                    override fun doOnNext(t: BaseResponse) {
                        otaNext(
                            t,
                            snNumber,
                            value,
                            checkDeviceState,
                            useDevOta,
                            targetDevVersion
                        )
                    }

                    override fun doOnError(e: Throwable) {
                        otaError(snNumber)
                    }
                })
            otaSubscriptions.add(subscription)
        } else {
            val subscription = DeviceOTACore.instance.otaStart(snNumber, object :
                BaseOtaListener<GetOtaStatueResponse>() {
                override fun isNeedOtaStartProcess(): Boolean {
                    return false
                }

                override fun onProcess(process: Int) {
                    LogUtils.d(TAG, "otaStart onProcess=$process")
                }

                override fun onSuccess(code: Int, msg: String, result: GetOtaStatueResponse?) {
                    // The GetOtaStatueResponse is handed to otaNext as a BaseResponse, so both
                    // start paths share one result-code check.
                    otaNext(result!!, snNumber, value, checkDeviceState, useDevOta, targetDevVersion)
                }

                override fun onError(code: Int, msg: String?) {
                    otaError(snNumber)
                }

            })
            otaSubscriptions.add(subscription)
        }
    }

    /**
     * Posts SUCCESS at once when a network is available; otherwise it probes the server at 0, 3,
     * 6, 9 and 12 seconds (take(5)), each tick replacing the previous probe.
     */
    fun checkNetworkConnection() {
        networkCheckSubscription?.unsubscribe()
        if (NetworkUtils.isNetworkAvailable(MyApp.getInstance())) {
            mNetWrokCheckData.postValue(State.SUCCESS)
            return
        }
        val subscription = Observable.interval(0, 3, TimeUnit.SECONDS)
            .onBackpressureBuffer()
            .subscribeOn(Schedulers.io())
            .take(5)
            .subscribe(object : RxSubscribers.CallbackSubscriber<Long>() {
                override fun doOnNext(t: Long) {
                    checkNetworkState()
                }

                override fun doOnError(e: Throwable) {
                    e.printStackTrace()
                }
            })
        networkCheckSubscription = subscription
        addSubscription(subscription)
    }

    /**
     * One-argument calls resolve here rather than to the deviceKey overload, because Kotlin
     * prefers the candidate that needs no default value. This one reports to mSingleDeviceData,
     * sending Pair(false, null) for a negative code, a missing bean or an error.
     */
    fun getSingleDevice(sn: String) {
        val subscription =
            DeviceManageCore.instance.querySingleDeviceInfo(sn, object : ResultListener<DeviceBean> {
                override fun onSuccess(code: Int, msg: String, t: DeviceBean?) {
                    if (code >= 0 && t != null) {
                        mSingleDeviceData.value = Pair(true, t)
                    } else {
                        mSingleDeviceData.value = Pair(false, null)
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    mSingleDeviceData.value = Pair(false, null)
                }

            })
        subscriptions.add(subscription)
    }

    /**
     * Clears both composites, cancelling every pending request and ticker in either group.
     */
    public override fun onCleared() {
        LogUtils.d(TAG, "RxViewModel onCleared")
        super.onCleared()
        subscriptions.clear()
        otaSubscriptions.clear()
    }

    class StateData(var state: State, var data: Any?)

    class OtaInfo {
        var startTime: Long = 0L
        var isOfflineToastShown = false
        var isPhoneNoNetShown = false
        var isCheck = true

        /**
         * True once isCheck is set, startTime is set and at least 30 seconds of elapsedRealtime
         * have passed. For example, startTime 10000 and a current time of 40000 give a difference
         * of 30000, which counts as timed out; a startTime of 0 never does.
         */
        fun needTimeOutCheck(): Boolean {
            if (isCheck && startTime > 0) {
                return SystemClock.elapsedRealtime() - startTime >= 30 * 1000L
            }
            return false
        }
    }

    enum class OtaState {
        //网络出错
        NET_ERROR,

        //未知出错
        ERROR,

        //ota成功成功
        SUCCESS,

        //ota失败
        FAILED,

        //需要更新
        UPDATE,

        //暂时跳过ota
        SKIP,

        //开始ota
        START,

        //安装中
        INSTALLING,

        //升级超时
        TIME_OUT,

        //设备处于sleep状态
        DEVICE_SLEEP,

        //设备已接收升级请求
        START_SUCCESS,
    }

    enum class State {
        //网络出错
        NET_ERROR,

        //未知出错
        ERROR,

        //成功
        SUCCESS,

        //加载中
        LOADING
    }

    /**
     * Any start failure, from the network or otherwise, shows the phone_no_net toast and emits
     * SKIP rather than ERROR.
     */
    fun otaError(snNumber: String) {
        AppToast.showShort(R.string.phone_no_net)
        mOtaData.value = Pair(OtaState.SKIP,
            GetOtaStatueResponse.OtaStatusData().apply {
                serialNumber = snNumber
            })
    }

    fun otaNext(
        baseResponse: BaseResponse,
        snNumber: String,
        value: Boolean,
        checkDeviceState: Boolean,
        useDevOta: Boolean,
        targetDevVersion: String
    ) {
        // Result codes split three ways: -2133 gives DEVICE_SLEEP, any other negative code except
        // -3112 is a failure, and zero, positive codes and -3112 count as accepted. A failure on
        // the first attempt (value false) retries once with value true; a second failure shows a
        // toast, with a specific message for -3111, and emits SKIP. For example, -7 followed by -7
        // gives one retry, then other_error_with_code and SKIP.
        if (baseResponse.result == -2133) {
            mOtaData.value = Pair(OtaState.DEVICE_SLEEP,
                GetOtaStatueResponse.OtaStatusData().apply {
                    serialNumber = snNumber
                })

        } else if (baseResponse.result < 0 && baseResponse.result != -3112) {
            if (value) {
                if (baseResponse.result == -3111) {
                    AppToast.showShort(R.string.ota_failed_low_power)
                    mOtaData.value = Pair(OtaState.SKIP,
                        GetOtaStatueResponse.OtaStatusData().apply {
                            serialNumber = snNumber
                        })
                } else {
                    AppToast.showShort(R.string.other_error_with_code)
                    mOtaData.value = Pair(OtaState.SKIP,
                        GetOtaStatueResponse.OtaStatusData().apply {
                            serialNumber = snNumber
                        })
                }
            } else {
                startOta(snNumber, checkDeviceState, useDevOta, targetDevVersion, true)
            }
        } else {
            mOtaData.value = Pair(OtaState.START_SUCCESS,
                GetOtaStatueResponse.OtaStatusData().apply {
                    serialNumber = snNumber
                })
            LogUtils.d(TAG, "ota start " + JSON.toJSONString(baseResponse))
            // Polling begins only after the device accepts the request, and the ticker joins
            // otaSubscriptions, so a later startOta or stopOta ends it.
            startCheckOtaStatueTask(snNumber)
        }
    }

    /**
     * Each call replaces the previous ticker and OtaInfo, so startTime measures from the latest
     * acceptance. Ticks fire at once and then every 6 seconds, delivered on the main thread;
     * take(Int.MAX_VALUE) keeps the ticker running until it is unsubscribed.
     */
    fun startCheckOtaStatueTask(snNumber: String) {
        otaStatusSubscription?.unsubscribe()
        val otaInfo = OtaInfo()
        otaInfo.startTime = SystemClock.elapsedRealtime()
        mOtaInfo = otaInfo
        val subscription = Observable.interval(0, 6, TimeUnit.SECONDS)
            .onBackpressureBuffer()
            .observeOn(AndroidSchedulers.mainThread())
            .take(Int.MAX_VALUE)
            .subscribe(object : RxSubscribers.CallbackSubscriber<Long>() {
                override fun doOnNext(t: Long) {
                    getOtaStatue(snNumber)
                }

                override fun doOnError(e: Throwable) {
                    e.printStackTrace()
                }

            })
        otaStatusSubscription = subscription
        otaSubscriptions.add(subscription)
    }

    /**
     * Cancels both the probe ticker and any probe in flight; nothing is posted to report the
     * cancellation.
     */
    fun stopNetWorkCheck() {
        networkCheckSubscription?.unsubscribe()
        networkStateSubscription?.unsubscribe()
    }

    //使设备唤醒，然后加载单个设备数据
    open fun wakeupDeviceAndLoadSingleDevice(sn: String, deviceKey: String? = null) {
        // LOADING is posted before the setSleep request. Only code 0 goes on to the fetch, and
        // every other path posts ERROR with no data.
        wakeUpGetDeviceLiveData.postValue(Pair(State.LOADING, null))
        val subscription = DeviceSleepPlanCore.instance.setSleep(sn, false, object : ResultListener<BaseResponse>{
            override fun onSuccess(code: Int, msg: String, t: BaseResponse?) {
                if (code == 0) {
                    // Two arguments select the deviceKey overload, so the fetched bean reaches
                    // wakeUpGetDeviceLiveData paired with deviceKey, not mSingleDeviceData.
                    getSingleDevice(sn, deviceKey)
                } else {
                    wakeUpGetDeviceLiveData.postValue(Pair(State.ERROR, null))
                }
            }

            override fun onError(code: Int, msg: String?) {
                wakeUpGetDeviceLiveData.postValue(Pair(State.ERROR, null))
            }

        })
        subscriptions.add(subscription)
    }

    /**
     * Carries a State and, on SUCCESS only, the caller's deviceKey with the fetched DeviceBean; it
     * is written with postValue, so it can be set from any thread.
     */
    val wakeUpGetDeviceLiveData = MutableLiveData<Pair<State, Pair<String?, DeviceBean>?>>()

    /**
     * Unlike the one-argument version, this uses postValue and pairs the bean with deviceKey,
     * which may be null.
     */
    fun getSingleDevice(sn: String, deviceKey: String? = null) {
        val subscription = DeviceManageCore.instance.querySingleDeviceInfo(sn, object: ResultListener<DeviceBean>{
            override fun onSuccess(code: Int, msg: String, t: DeviceBean?) {
                if (code >= 0 && t != null) {
                    wakeUpGetDeviceLiveData.postValue(Pair(State.SUCCESS, Pair(deviceKey, t)))
                } else {
                    wakeUpGetDeviceLiveData.postValue(Pair(State.ERROR, null))
                }
            }

            override fun onError(code: Int, msg: String?) {
                wakeUpGetDeviceLiveData.postValue(Pair(State.ERROR, null))
            }

        })

        subscriptions.add(subscription)
    }

    /**
     * Null handles are ignored, so callers can pass a possibly null subscription directly.
     */
    fun addSubscription(subscription: Subscription?) {
        if (subscription != null) {
            subscriptions.add(subscription)
        }
    }

    fun removeSubscription(subscription: Subscription?) {
        if (subscription != null) {
            subscriptions.remove(subscription)
        }
    }

    /**
     * Leaves the general subscriptions untouched, so device fetches and network checks keep
     * running.
     */
    fun stopOta() {
        otaSubscriptions.clear()
    }

    /**
     * Single-argument calls pick this overload over the open one, whose deviceKey default would
     * otherwise be needed. It passes null explicitly, so subclass overrides of the open version
     * still receive the call.
     */
    fun wakeupDeviceAndLoadSingleDevice(sn: String) {
        wakeupDeviceAndLoadSingleDevice(sn, null)
    }
}
