/*
 * Wraps device settings requests behind callback methods on one shared object. The requests cover
 * merged push, message notification, AI analysis events, bird AI and the push switch. Each public
 * method fills a request entry and gets an Observable from DeviceSettingApiClient or ApiClient,
 * then runs it on the io scheduler and delivers the result on the Android main thread to a private
 * HttpSubscriber subclass. That subclass turns doOnNext and doOnError into onSuccess or onError on
 * the caller's ResultListener, so listener code runs on the main thread. Bird AI also offers
 * Observable overloads that callers can compose themselves, and only the analysis-event query and
 * closePush keep their Subscription for cleared() to cancel.
 */
package com.ai.settingcore

import com.ai.addx.model.request.AiBirdUpdateEntry
import com.ai.addx.model.request.AiEventEntry
import com.ai.addx.model.request.BaseEntry
import com.ai.addx.model.request.MegerPushEntry
import com.ai.addx.model.request.PersonDetectEntry
import com.ai.addx.model.request.PushSwitchEntry
import com.ai.addx.model.request.SNEntry
import com.ai.addx.model.request.SwitchAiEventEntry
import com.ai.addx.model.response.AiBirdResponse
import com.ai.addx.model.response.AiEventResponse
import com.ai.addx.model.response.BaseResponse
import com.ai.addx.model.response.MergePushResponse
import com.ai.addx.model.response.PersonDetectionResponse
import com.ai.addxbase.ResultListener
import com.ai.addxnet.ApiClient
import com.ai.addxnet.HttpSubscriber
import kotlin.LazyThreadSafetyMode
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class DeviceAICore {
    /**
     * Holds the subscriptions added by getAnalysisEventConfig and closePush so that cleared() can
     * cancel any that are still in flight; every caller of the singleton shares it.
     */
    private val subscriptions: CompositeSubscription = CompositeSubscription()

    companion object {
        // Built on first access under a lock, so concurrent first calls still get one object; the
        // constructor stays public, so separate instances with their own composite can also exist.
        val instance: DeviceAICore by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DeviceAICore()
        }
    }

    //*****消息合并（消息合并start）***/
    fun getMergePushData(callBack: ResultListener<MergePushResponse>) {
        // subscribeOn(io) moves the request off the caller's thread and observeOn(mainThread)
        // makes the callback below fire on the UI thread, the same pairing every method here uses.
        DeviceSettingApiClient.sInstance.queryMargePushSwitch(BaseEntry())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MergePushQueryCallback(callBack))
    }

    /**
     * Passes the whole response as the data argument along with its result code and message; a
     * null listener simply discards the outcome.
     */
    private class MergePushQueryCallback constructor(
        private val callback: ResultListener<MergePushResponse>?
    ) : HttpSubscriber<MergePushResponse>() {
        override fun doOnNext(response: MergePushResponse) {
            callback?.onSuccess(response.result, response.msg, response)
        }

        override fun doOnError(code: Int, msg: String) {
            callback?.onError(code, msg)
        }
    }

    /**
     * 修改消息合并设置
     */
    fun updateMergePushData(mSwitch: Int, callBack: ResultListener<BaseResponse>) {
        // apply sets the switch value on the new entry before the client receives it; mSwitch is
        // passed through unchanged, with no range check here.
        DeviceSettingApiClient.sInstance.updateMargePushSwitch(MegerPushEntry().apply {
            this.messageMergeSwitch = mSwitch
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MergePushUpdateCallback(callBack))
    }

    private class MergePushUpdateCallback constructor(
        private val callback: ResultListener<BaseResponse>?
    ) : HttpSubscriber<BaseResponse>() {

        override fun doOnNext(response: BaseResponse) {
            callback?.onSuccess(response.result, response.msg, response)
        }

        override fun doOnError(code: Int, msg: String) {
            callback?.onError(code, msg)
        }
    }

    //*****消息合并（消息合并end）***/

    // *****消息推送（消息推送start）******/
    fun getMessageNotificationConfig(
        serialNumber: String,
        callBack: ResultListener<List<PersonDetectionResponse.PersonDetectionData.DetectionEvent>>
    ) {
        // Builds the query for one device and sets filterByAiAnalyze to false explicitly rather
        // than leaving the entry's default.
        val detectEntry = PersonDetectEntry()
        detectEntry.serialNumber = serialNumber
        detectEntry.filterByAiAnalyze = false
        DeviceSettingApiClient.sInstance.loadPersonDetectionDetailInfo(detectEntry)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MessageNotificationQueryCallback(callBack))
    }

    private class MessageNotificationQueryCallback constructor(
        private val callback: ResultListener<List<PersonDetectionResponse.PersonDetectionData.DetectionEvent>>?
    ) : HttpSubscriber<PersonDetectionResponse>() {
        override fun doOnNext(response: PersonDetectionResponse) {
            // onSuccess fires only when data and data.list are both non-null; if either is null,
            // neither onSuccess nor onError is called.
            response?.let {
                it.data?.let { data ->
                    data.list?.let { list ->
                        callback?.onSuccess(it.result, it.msg, list)
                    }
                }
            }
        }

        override fun doOnError(code: Int, msg: String) {
            callback?.onError(code, msg)
        }
    }

    fun updateMessageNotificationConfig(
        serialNumber: String,
        notificationDetailBean: PersonDetectEntry.PersonDetectConfig.EventObjectType,
        callBack: ResultListener<BaseResponse>
    ) {
        // The update sends a PersonDetectConfig rather than the PersonDetectEntry used by the
        // query, and sets only the serial number and the given event object type.
        val config = PersonDetectEntry.PersonDetectConfig()
        config.serialNumber = serialNumber
        config.eventObjectType = notificationDetailBean
        DeviceSettingApiClient.sInstance.uploadPersonDetectionDetailInfo(config)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MessageNotificationUpdateCallback(callBack))
    }

    private class MessageNotificationUpdateCallback constructor(
        private val callback: ResultListener<BaseResponse>?
    ) : HttpSubscriber<BaseResponse>() {
        override fun doOnNext(response: BaseResponse) {
            callback?.onSuccess(response.result, response.msg, response)
        }

        override fun doOnError(code: Int, msg: String) {
            callback?.onError(code, msg)
        }
    }

    //***消息推送（消息推送end）*****/

    //***智能分析事件（智能分析事件start）******/
    fun getAnalysisEventConfig(
        serialNumber: String,
        callBack: ResultListener<List<AiEventResponse.EventItem>> //Device ai event 返回数据结构
    ) {
        // Queries a single device by wrapping its serial number in a one-element list.
        val model = AiEventEntry(false, listOf(serialNumber))
        val subscription: Subscription? =
            DeviceSettingApiClient.sInstance.queryAiEventInfo(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AnalysisEventConfigCallback(callBack))
        // Kept so that cleared() can cancel this query.
        subscriptions.add(subscription)
    }

    private class AnalysisEventConfigCallback constructor(private val callback: ResultListener<List<AiEventResponse.EventItem>>?) :
        HttpSubscriber<AiEventResponse>() {
        override fun doOnNext(response: AiEventResponse) {
            // For example, result 0 with data holding one item whose list has three events calls
            // onSuccess with those three. Result -1, or null or empty data, goes to onError with
            // the server's code and message. Only the first item of data is read, and if its list
            // is null no callback fires.
            if (response.result >= 0 && !response.data.isNullOrEmpty()) {
                response.data?.get(0)?.list?.let {
                    callback?.onSuccess(response.result, response.msg, it)
                }
            } else {
                callback?.onError(response.result, response.msg)
            }
        }

        override fun doOnError(code: Int, msg: String) {
            callback?.onError(code, msg)
        }
    }

    fun updateAnalysisEventConfig(
        serialNumber: String,
        bean: SwitchAiEventEntry,
        callBack: ResultListener<BaseResponse>
    ) {
        // Writes the serial number into the caller's bean before sending, so this call changes the
        // caller's object.
        bean.serialNumber = serialNumber
        DeviceSettingApiClient.sInstance.updateEventObjectSwitch(bean)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AnalysisEventUpdateCallback(callBack))
    }

    private class AnalysisEventUpdateCallback constructor(
        private val callback: ResultListener<BaseResponse>?
    ) : HttpSubscriber<BaseResponse>() {
        override fun doOnNext(response: BaseResponse) {
            callback?.onSuccess(response.result, response.msg, response)
        }

        override fun doOnError(code: Int, msg: String) {
            callback?.onError(code, msg)
        }
    }
    //***智能分析事件（智能分析事件end）******/

    //******鸟类 AI 助手（鸟类 AI 助手start）********/
    fun getBirdAiSetting(
        serialNumber: String,
        callBack: ResultListener<AiBirdResponse.AiBirdSettingBean>
    ) {
        // Delegates to the Observable overload below and only adds threading and the callback.
        getBirdAiSetting(serialNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BirdAiQueryCallback(callBack))
    }

    private class BirdAiQueryCallback constructor(
        private val callback: ResultListener<AiBirdResponse.AiBirdSettingBean>?
    ) : HttpSubscriber<AiBirdResponse>() {
        override fun doOnNext(response: AiBirdResponse) {
            // onSuccess receives just the setting bean; when data is null neither callback is
            // called.
            response?.let {
                it.data?.let { data ->
                    callback?.onSuccess(response.result, response.msg, data)
                }
            }
        }

        override fun doOnError(code: Int, msg: String) {
            callback?.onError(code, msg)
        }
    }

    //获取鸟类 AI分析记录和通知
    fun getBirdAiSetting(serialNumber: String): Observable<AiBirdResponse> {
        // No schedulers are applied here, so the caller chooses the threads and when to subscribe.
        return DeviceSettingApiClient.sInstance
            .queryNotificationAiBird(SNEntry(serialNumber))
    }

    fun updateBirdAiSetting(
        serialNumber: String,
        bean: AiBirdResponse.AiBirdSettingBean,
        callBack: ResultListener<BaseResponse>
    ) {
        // Builds the request through the Observable overload below, then adds the same threading
        // as the query.
        updateBirdAiSetting(serialNumber, bean)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BirdAiUpdateCallback(callBack))
    }

    private class BirdAiUpdateCallback constructor(
        private val callback: ResultListener<BaseResponse>?
    ) : HttpSubscriber<BaseResponse>() {
        override fun doOnNext(response: BaseResponse) {
            callback?.onSuccess(response.result, response.msg, response)
        }

        override fun doOnError(code: Int, msg: String) {
            callback?.onError(code, msg)
        }
    }

    //更新鸟类 AI 设置 aiAnalyzeSwitch：AI分析开关，aiNotifySwitch:通知开关
    fun updateBirdAiSetting(
        serialNumber: String,
        bean: AiBirdResponse.AiBirdSettingBean
    ): Observable<BaseResponse> {
        // Copies only aiAnalyzeSwitch and aiNotifySwitch from the bean; its other fields are not
        // sent.
        return DeviceSettingApiClient.sInstance.setNotificationAiBird(AiBirdUpdateEntry().apply {
            this.serialNumber = serialNumber
            aiAnalyzeSwitch = bean.aiAnalyzeSwitch
            aiNotifySwitch = bean.aiNotifySwitch
        })
    }
    //***鸟类 AI 助手（鸟类 AI 助手end）********/

    /***一键关闭通知************/
    fun closePush(serialNumber: String, switchOn: Boolean, callback: ResultListener<String>) {
        // Goes through ApiClient rather than DeviceSettingApiClient, unlike the other requests
        // here.
        val subscription: Subscription = ApiClient.getInstance().updatePushSwitch(PushSwitchEntry().apply {
            this.serialNumber = serialNumber
            this.switchOn = switchOn
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ClosePushCallback(callback))
        // Tracked in the composite so that cleared() can cancel it.
        subscriptions.add(subscription)
    }

    private class ClosePushCallback constructor(private val callback: ResultListener<String>?) :
        HttpSubscriber<BaseResponse>() {

        override fun doOnNext(baseResponse: BaseResponse) {
            // Unlike the other update callbacks, a negative result counts as failure: result -2
            // leads to onError(-2, msg), while 0 leads to onSuccess with only the code and message
            // and no data.
            if (baseResponse.result < 0) {
                callback?.onError(baseResponse.result, baseResponse.msg)
            } else {
                callback?.onSuccess(baseResponse.result, baseResponse.msg)
            }
        }

        override fun doOnError(code: Int, msg: String?) {
            callback?.onError(code, msg)
        }
    }

    /***一键关闭通知END************/

    fun cleared() {
        // clear() unsubscribes every tracked subscription and empties the composite. Unlike
        // unsubscribe(), it leaves the composite open, so later calls on the singleton can still
        // add to it.
        subscriptions.clear()
    }
}
