/*
 * Fetches and updates device settings through ApiClient and publishes each outcome into
 * MutableLiveData fields that the UI observes. Each request runs on the io scheduler, is delivered
 * on the main thread, and is registered through addSubscription from RxViewModel. Most results
 * pair a State with a payload. mScanQrInfoResult is written by both requestShare and
 * uploadBindErrorInfo, so an observer sees values from both calls. The white-light query is the
 * only repeating request, and it keeps its own Subscription so that it can be stopped on its own.
 */
package com.ai.addxbase.mvvm

import android.app.Application
import android.text.TextUtils
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import app.util.ToastUtils
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.request.BindCourseEntry
import com.ai.addx.model.request.SNEntry
import com.ai.addx.model.request.SerialNoEntry
import com.ai.addx.model.request.SingleConfigUpdateEntry
import com.ai.addx.model.response.DataBaseResponse
import com.ai.addx.model.response.ZendeskRequestIdResponse
import com.ai.addxbase.DeviceConfigHelper
import com.ai.addxbase.R
import com.ai.addxbase.ResultListener
import com.ai.addxnet.ApiClient
import com.ai.addxnet.HttpSubscriber
import com.ai.devicesharecore.DeviceShareCore
import com.alibaba.fastjson.JSON
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class DeviceViewModel constructor(application: Application) : RxViewModel(application) {
    /**
     * Tags the Pair results. LOADING is published before getUserConfig and uploadBindErrorInfo
     * start, and ERROR or SUCCESS is published when they finish.
     */
    enum class State {
        //失败
        ERROR,

        //成功
        SUCCESS,

        LOADING;
    }

    /**
     * True only when a poll returns data equal to 1. False on a negative result, other data, null
     * data or an error.
     */
    var mWhiteLightData = MutableLiveData<Boolean>()
    var mSingleConfigData = MutableLiveData<Boolean>()
    /**
     * On a share error the second value holds the error code as text for the handled codes, and is
     * empty otherwise.
     */
    var mScanQrInfoResult = MutableLiveData<Pair<State, String>>()

    //获得家庭所在国支持的语言
    var mUserConfigData = MutableLiveData<Pair<State, List<String>>>()
    var bindCode = MutableLiveData<String>()
    /**
     * On SUCCESS the second value is the zendesk string from the response. Otherwise it is empty.
     */
    var mDeviceModeNoResult=  MutableLiveData<Pair<State,String>>()

    /**
     * 获取夜灯指示灯状态
     */
    private var whiteLightSubscription: Subscription? = null
    /**
     * Polls every period seconds after an initial wait of delayTime seconds. For example,
     * delayTime 0 and period 5 query at once and then every 5 seconds. It releases any previous
     * poll first, so only one poll runs per model. An error ends the interval stream, so polling
     * stops until this method is called again.
     */
    fun queryWhiteLight(deviceSerialNumber: String, delayTime: Long, period: Long) {
        val snEntry = SerialNoEntry(deviceSerialNumber)
        LogUtils.df(TAG, "queryWhiteLight data : %s", JSON.toJSONString(snEntry))
        releaseWhiteLightSubscription()
        whiteLightSubscription = Observable.interval(delayTime, period, TimeUnit.SECONDS)
                .take(Int.MAX_VALUE)
                .flatMap {
                    ApiClient.getInstance().queryWhiteLight(snEntry)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // A negative result is reported as light off.
                            if (it.result < 0) {
                                mWhiteLightData.value = false
                            } else {
                                LogUtils.e(TAG, "it.data?.toInt()  ${it.data?.toInt()}")
                                // A null data value makes the comparison false.
                                mWhiteLightData.value = it.data?.toInt() == 1
                            }
                        },
                        { mWhiteLightData.value = false }
                )
        // The subscription is kept in the field for releaseWhiteLightSubscription and is also
        // registered with the model's other subscriptions.
        addSubscription(whiteLightSubscription!!)
    }

    /**
     * 生活模式夜灯灯光更新
     */
    fun updateLiveWhiteLight(sn: String, lightOff: Boolean) {
        // Sends one item with code 2 and value 0x02 when lightOff is true, else 0x01. The outcome
        // arrives in mSingleConfigData.
        val configItems = arrayListOf<SingleConfigUpdateEntry.ConfigItem>().apply {
            add(SingleConfigUpdateEntry.ConfigItem().apply {
                code = 2
                value = if (lightOff) 0x02 else 0x01
            })
        }
        updateSingleConfig(sn, configItems)
    }

    /**
     * 更新设备单项配置
     */
    fun updateSingleConfig(deviceSerialNumber: String, configItems: List<SingleConfigUpdateEntry.ConfigItem>) {
        // mSingleConfigData becomes true for any result of 0 or more, and false for a negative
        // result or an error.
        SingleConfigUpdateEntry(deviceSerialNumber, configItems).let {
            LogUtils.d(TAG, "updateSingleConfig data = " + JSON.toJSONString(it))
            ApiClient.getInstance().updateDeviceConfigAlone(it)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { mSingleConfigData.value = it.result >= 0 },
                            { mSingleConfigData.value = false }
                    )
                    .apply { addSubscription(this) }
        }
    }

    /**
     * 家庭分享
     */
    fun requestShare(result: String) {
        // On success the share result is SUCCESS with an empty string.
        DeviceShareCore.getInstance().startShareDeviceByUser(result, object : ResultListener<Any> {
            override fun onSuccess(code: Int, message: String, data: Any?) {
                mScanQrInfoResult.value = Pair(State.SUCCESS, "")
            }

            override fun onError(code: Int, message: String?) {
                // Codes -2011 and -2012 show the same invalid-code toast. -2013 shows its own
                // toast, -2014 shows none, and -3011 shows its own. For example, -2014 publishes
                // Pair(ERROR, "-2014"). Any other code publishes ERROR with an empty string.
                when (code) {
                    -2011 -> {
                        ToastUtils.showShort(R.string.shared_invalid_qr_code)
                        mScanQrInfoResult.value = Pair(State.ERROR, code.toString())
                    }
                    -2012 -> {
                        ToastUtils.showShort(R.string.shared_invalid_qr_code)
                        mScanQrInfoResult.value = Pair(State.ERROR, code.toString())
                    }
                    -2013 -> {
                        ToastUtils.showShort(R.string.shared_self_error)
                        mScanQrInfoResult.value = Pair(State.ERROR, code.toString())
                    }
                    -2014 -> {
                        mScanQrInfoResult.value = Pair(State.ERROR, code.toString())
                    }
                    -3011 -> {
                        ToastUtils.showShort(R.string.error_3011)
                        mScanQrInfoResult.value = Pair(State.ERROR, code.toString())
                    }
                    else -> mScanQrInfoResult.value = Pair(State.ERROR, "")
                }
            }
        })
    }

    /**
     * 获取设备所在国家对应语言
     */
    fun getUserConfig(sn: String) {
        // LOADING is set synchronously before the request starts, so the method must be called on
        // the main thread because LiveData's value setter requires it.
        mUserConfigData.value = Pair(State.LOADING, arrayListOf())
        ApiClient.getInstance()
                .getUserConfig(SerialNoEntry(sn))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Only a result of exactly 0 counts as success here, unlike
                            // updateSingleConfig. The config is cached before the language list is
                            // published.
                            if (it.result == 0) {
                                DeviceConfigHelper.cacheConfig(it.data)
                                mUserConfigData.value = Pair(State.SUCCESS, it.data.deviceSupportLanguage)
                            } else {
                                mUserConfigData.value = Pair(State.ERROR, arrayListOf())
                            }
                        },
                        {
                            // Matches handleUserConfigError in the companion.
                            mUserConfigData.value = Pair(State.ERROR, arrayListOf())
                            LogUtils.d(TAG, "getUserConfig error", it)
                        }
                )
                .apply {
                    addSubscription(this)
                }
    }

    /**
     * 上传设备绑定失败的错误信息
     * @param sn 设备序列号
     * @param result 错误代码
     */
    fun uploadBindErrorInfo(sn: String, result: Int) {
        // Observers of mScanQrInfoResult also receive this LOADING value and the result of this
        // upload.
        mScanQrInfoResult.value = Pair(State.LOADING, "")
        SNEntry(sn, result).apply {
            LogUtils.d(TAG, "snEntry : " + JSON.toJSONString(this))
            addSubscription(
                    ApiClient.getInstance().uploadSN(this)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : HttpSubscriber<DataBaseResponse>() {
                                override fun doOnNext(response: DataBaseResponse?) {
                                    // Success requires a non-null response whose result is 0.
                                    if (response != null && response?.result == 0) {
                                        mScanQrInfoResult.value = Pair(State.SUCCESS, "")
                                    } else {
                                        mScanQrInfoResult.value = Pair(State.ERROR, "")
                                    }
                                }

                                override fun doOnError(e: Throwable?) {
                                    // HttpSubscriber's own error handling runs before ERROR is
                                    // published.
                                    super.doOnError(e)
                                    mScanQrInfoResult.value = Pair(State.ERROR, "")
                                }
                            })
            )
        }
    }


    /**
     * 根据序列号获取zendesk  requestId
     */
    fun toGetZendeskRequestIdBySn( sn: String?,zendesk: String?){
         // A null sn publishes ERROR without sending a request. A null zendesk is sent as an empty
         // string.
         if(sn==null){
             mDeviceModeNoResult.value=Pair(State.ERROR, "")
             return
         }
         addSubscription(
            ApiClient.getInstance().deviceModelNo(
                BindCourseEntry(
                    sn, zendesk ?: ""
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpSubscriber<ZendeskRequestIdResponse>() {
                    override fun doOnNext(baseResponse: ZendeskRequestIdResponse) {
                        // A non-negative result still counts as an error unless the returned
                        // zendesk string is non-empty.
                        if (baseResponse.result < 0) {
                            LogUtils.e(TAG, "deviceModelNo-----baseResponse.getResult() < 0")
                            mDeviceModeNoResult.value=Pair(State.ERROR, "")
                        } else {
                            LogUtils.e(TAG, "deviceModelNo---getRequest:" + baseResponse.data.zendesk)
                            if (!TextUtils.isEmpty(baseResponse.data.zendesk)) {
                                mDeviceModeNoResult.value=Pair(State.SUCCESS, baseResponse.data.zendesk)
                            } else {
                                mDeviceModeNoResult.value=Pair(State.ERROR, "")
                            }
                        }
                    }

                    override fun doOnError(e: Throwable) {
                        super.doOnError(e)
                        LogUtils.e(TAG, "deviceModelNo---doOnError")
                        mDeviceModeNoResult.value=Pair(State.ERROR, "")
                        e.printStackTrace()
                    }
                })
        )

    }
    /**
     * Does nothing when no poll was started. The field is not cleared, so later calls unsubscribe
     * the same subscription again.
     */
    fun releaseWhiteLightSubscription() {
        whiteLightSubscription?.unsubscribe()
    }

    /**
     * JvmStatic helpers let callers outside the model, including Java, write failure values into a
     * given model's LiveData.
     */
    companion object {
        @JvmStatic
        fun handleUserConfigError(model: DeviceViewModel, it: Throwable) {
            model.mUserConfigData.value = Pair(State.ERROR, arrayListOf())
            LogUtils.d(model.TAG, "getUserConfig error", it)
        }

        @JvmStatic
        fun clearSingleConfigLoading(model: DeviceViewModel) {
            // Has the same effect as the error path in updateSingleConfig.
            model.mSingleConfigData.value = false
        }

        @JvmStatic
        fun clearWhiteLightLoading(model: DeviceViewModel) {
            // Has the same effect as the error path of the white-light poll.
            model.mWhiteLightData.value = false
        }
    }
}
