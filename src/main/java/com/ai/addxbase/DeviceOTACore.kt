/*
 * Wraps ApiClient's firmware-update endpoints: each call runs on the io scheduler and hands its
 * result code, message and data to a listener on the Android main thread. When the listener asks
 * for processing, starting an update launches a five-second timer that calls getOtaStatus on each
 * tick. getOtaStatus turns each reported status into a progress percent, a success or an error.
 * Subscriptions from the auto-upgrade, status and start calls all go into one
 * CompositeSubscription on the shared singleton. stopOta clears that composite, which ends the
 * timer and pending requests for every device at once.
 */
package com.ai.addxbase

import com.ai.addx.model.DeviceConfigBean
import com.ai.addx.model.FirmwareInfo
import com.ai.addx.model.request.SerialNoEntry
import com.ai.addx.model.response.AllFirewareResponse
import com.ai.addx.model.response.BaseResponse
import com.ai.addx.model.response.GetOtaStatueResponse
import com.ai.addx.model.response.OtaCheckResponse
import com.ai.addxnet.ApiClient
import com.ai.addxnet.HttpSubscriber
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import subscriber.RxSubscribers

class DeviceOTACore {

    companion object {
        /**
         * Created on first access under a lock, so all callers share one instance and one set of
         * subscriptions.
         */
        val instance: DeviceOTACore by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DeviceOTACore()
        }
    }

    /**
     * stopOta empties this with clear() rather than unsubscribe(), so the composite stays usable
     * and later calls can add to it again.
     */
    private val subscriptions = CompositeSubscription()// 管理订阅者者


    /**
     * Sends only the serial number and the flag in a fresh DeviceConfigBean; on success the
     * listener gets an empty string as data. stopOta also cancels this request.
     */
    fun enableOTAAutoUpgrade(serialNumber: String, autoUpgrade: Boolean, callBack: ResultListener<String>): Subscription {
        val deviceConfigBean = DeviceConfigBean()
        deviceConfigBean.serialNumber = serialNumber
        deviceConfigBean.otaAutoUpgrade = autoUpgrade
        val subscription = ApiClient.getInstance().updateUserConfig(deviceConfigBean)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<BaseResponse>() {
                override fun doOnError(i: Int, msg: String) {
                     callBack.onError(i, msg)
                }

                override fun doOnNext(searchDeviceResponse: BaseResponse) {
                    callBack.onSuccess(searchDeviceResponse.result, searchDeviceResponse.msg, "")
                }

            })
        subscriptions.add(subscription)
        return subscription
    }



    /**
     * OTA Detail check※
     */
    fun getDeviceOtaDetail(
        serialNumber: String, callBack: ResultListener<FirmwareInfo>) {
        // Not added to subscriptions, so stopOta leaves it running. Time-outs and network failures
        // become codes -10401 and -10402 with an empty message.
        ApiClient.getInstance().otaCheck(SerialNoEntry(serialNumber))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<OtaCheckResponse>() {
                override fun doOnError(i: Int, msg: String) {
                    callBack.onError(i, msg)
                }

                override fun onTimeOut(): Boolean {
                    callBack.onError(-10401, "")
                    return true
                }

                override fun onNetworkException(): Boolean {
                    callBack.onError(-10402, "")
                    return true
                }

                override fun doOnNext(otaCheckResponse: OtaCheckResponse) {
                    callBack.onSuccess(otaCheckResponse.result, otaCheckResponse.msg, otaCheckResponse.data.list)
                }
            })
    }



    /**
     * 获取设备当前所有的固件信息 ※
     */
    fun getListFirmware(serialNumber: String,callBack: ResultListener<AllFirewareResponse>) :Subscription{
        // The whole response is passed on as data, and stopOta does not cancel this request.
        val subscript = ApiClient.getInstance().listFirware(
            SerialNoEntry(serialNumber)
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<AllFirewareResponse>() {
                override fun doOnError(i: Int, msg: String) {
                    callBack.onError(i, msg)
                }

                override fun doOnNext(allFirewareResponse: AllFirewareResponse) {
                    callBack.onSuccess(allFirewareResponse.result, allFirewareResponse.msg, allFirewareResponse)
                }
            })
        return subscript;
    }




    /**
     * OTA校验完毕后获取的OTA信息 ※
     */
    fun getOtaStatus(serialNumber: String, mCallBack: BaseOtaListener<GetOtaStatueResponse>):Subscription {
        // otaStart calls this on every polling tick with the same listener, so that listener gets
        // a run of onProcess calls until a terminal status calls stopOta.
        val subscription = ApiClient.getInstance().getOtaStatue(SerialNoEntry(serialNumber))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<GetOtaStatueResponse>() {
                override fun doOnError(i: Int, msg: String) {
                    mCallBack.onError(i, msg)
                }

                override fun doOnNext(basicInfoResponse: GetOtaStatueResponse) {
                    // Listeners that don't ask for processing get the raw response, and polling is
                    // never stopped from here.
                    if (!mCallBack.isNeedOtastatusProcess) {
                        mCallBack.onSuccess(basicInfoResponse.result, basicInfoResponse.msg, basicInfoResponse)
                        return
                    }
                    val data = basicInfoResponse.data
                    val result = basicInfoResponse.result
                    // A negative result other than -2131 is dropped silently, so the next tick
                    // simply asks again; only -2131 ends the update.
                    if (result < 0){
                        if (result == -2131) {
                            mCallBack?.onError(basicInfoResponse.result, basicInfoResponse.msg)
                            stopOta()
                        }
                        return
                    }

                    if (data == null){
                        mCallBack?.onError(basicInfoResponse.result, basicInfoResponse.msg)
                        stopOta()
                        return
                    }

                    // Statuses 0 to 2 only report progress and leave polling running; 3, 4, 5 and
                    // any other value end it through stopOta.
                    when (data.otaStatus) {
                        //未开始---OTA开始
                        0 -> {
                            mCallBack.onProcess(0)
                        }
                        //下载中---OTA下载中--进度值
                        1 -> {
                            // Download maps to 0–90, leaving 90–100 for install and completion.
                            // Example: 30 of 60 transferred gives 30*90/60 = 45. Multiplying first
                            // keeps precision. A zero totalSize, as at the very start of a
                            // download, reports 0.
                            val process: Long = if (data.totalSize == 0) 0L else data.transferredSize * 90L / data.totalSize
                            mCallBack.onProcess(process.toInt())
                        }
                        //安装中---OTA安装中---直接显示高进度值
                        2 -> {
                            // A fixed 95 sits above the 90 that the download step can reach and
                            // below completion.
                            mCallBack.onProcess(95)
                        }
                        //安装完成-OTA安装完成--成功
                        3 -> {
                            // Progress 100 comes before onSuccess, and stopOta runs last.
                            mCallBack.onProcess(100)
                            mCallBack.onSuccess(basicInfoResponse.result, basicInfoResponse.msg, basicInfoResponse)
                            stopOta()
                        }
                        //设备发生异常---OTA异常---直接报失败
                        5 -> {
                            mCallBack.onError(
                                -10401,
                                basicInfoResponse.msg
                            )
                            stopOta()
                        }
                        //服务器异常---OTA服务器异常---直接报失败
                        4 -> {
                            mCallBack.onError(
                                -10402,
                                basicInfoResponse.msg
                            )
                            stopOta()
                        }
                        else -> {
                            mCallBack.onError(basicInfoResponse.result, basicInfoResponse.msg)
                            stopOta()
                        }
                    }
                }

            })
        subscriptions.add(subscription)
        return subscription
    }

    /**
     * OTA请求※
     */
    fun otaStart(serialNumber: String, callBack: BaseOtaListener<GetOtaStatueResponse>):Subscription {
        // Polling starts only if the listener's isNeedOtaStartProcess flag is set and the result
        // is non-negative.
        val subscription = ApiClient.getInstance().startOta(SerialNoEntry(serialNumber))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<GetOtaStatueResponse>() {
                override fun doOnError(i: Int, msg: String) {
                    callBack.onError(i, msg)
                }

                override fun doOnNext(startOtaResponse: GetOtaStatueResponse) {
                    if (!callBack.isNeedOtaStartProcess) {
                        callBack.onSuccess(startOtaResponse.result, startOtaResponse.msg, startOtaResponse)
                        return
                    }
                    if (startOtaResponse.result < 0) {
                        callBack!!.onError(startOtaResponse.result, startOtaResponse.msg)
                        return
                    }
                    //发送OTA状态轮询
                    val observable: Observable<Long> = Observable.interval(5L, 5L, TimeUnit.SECONDS)
                        .take(109)
                        .onBackpressureBuffer()
                        .observeOn(AndroidSchedulers.mainThread())
                        .take(Integer.MAX_VALUE)


                    val subscription =  observable.subscribe(object : RxSubscribers.CallbackSubscriber<Long>() {
                        override fun doOnError(e: Throwable) {
                            e.printStackTrace()
                        }

                        // Reached only if all 109 ticks pass without stopOta clearing this
                        // subscription, and reported to the listener as code 5 with an empty
                        // message.
                        override fun onCompleted() {
                            callBack!!.onError(5, "")
                        }

                        override fun doOnNext(aLong: Long) {
                            // Each tick starts a separate status request that adds its own
                            // subscription, so stopOta also cancels any that are still pending.
                            getOtaStatus(serialNumber, callBack)
                        }
                    })

                    subscriptions.add(subscription);
                }

            })
        subscriptions.add(subscription)
        return subscription
    }



    fun stopOta() {
        // Unsubscribes everything held, for every device and caller, then empties the composite.
        subscriptions.clear()
    }

}
