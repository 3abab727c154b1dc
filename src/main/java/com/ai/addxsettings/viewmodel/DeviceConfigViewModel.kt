/*
 * Drives a device settings screen: each public method starts one request through the settings
 * cores, ApiClient or, when APDeviceManager reports an AP connection, the local device link, and
 * reports progress by posting LOADING and then a result State to a MutableLiveData the screen
 * observes. Most outcomes are posted as Pairs that also carry a tag, key, name or value, so an
 * observer can tell which action a state belongs to. Rx subscriptions go to addSubscription. The
 * config fetch and the calibration poll are also kept in fields, so a new call can cancel the old
 * one and onCleared can end both. Calibration polling shares the
 * DeviceAttributes.INSTANCE.isCalibration flag: rotateCalibration acts only while it is set, and
 * endRotate clears it.
 */
package com.ai.addxsettings.viewmodel

import android.app.Application
import android.os.SystemClock
import android.util.Pair
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import app.bluetooth.request.SetInfoRequest
import util.ToastUtils
import app.live.report.BindDiscoverListener
import com.belvovia.common.utils.combineSydwCore
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.CommonSNRequest
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.DeviceConfigBean
import com.ai.addx.model.DeviceSleepPlanBean
import com.ai.addx.model.LocalPlanData
import com.ai.addx.model.SleepPlanResponse
import com.ai.addx.model.SwitchEnCodeRequest
import com.ai.addx.model.request.AttributeChange
import com.ai.addx.model.request.AttributesEntry
import com.ai.addx.model.request.DoorbellConfigEntry
import com.ai.addx.model.request.ResolutionEntry
import com.ai.addx.model.request.SerialNoEntry
import com.ai.addx.model.response.AiBirdResponse
import com.ai.addx.model.response.AiEventResponse
import com.ai.addx.model.response.BaseResponse
import com.ai.addx.model.response.DataBaseResponse
import com.ai.addx.model.response.DoorbellConfigResponse
import com.ai.addx.model.response.GetSingleDeviceResponse
import com.ai.addx.model.response.PersonDetectionResponse
import com.ai.addx.model.response.SwitchEnCodeResponse
import com.ai.addx.model.response.UserConfigResponse
import com.ai.addx.model.response.ZoneGetResponse
import com.ai.addxbase.DeviceConfigHelper
import com.ai.addxbase.DeviceCacheManager
import com.ai.addxbase.ResultListener
import com.ai.addxbase.bluetooth.APDeviceManager
import com.ai.addxbase.bluetooth.APRequestKey
import com.ai.addxbase.bluetooth.LocalWebSocketClient
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxnet.ApiClient
import com.ai.addxnet.HttpSubscriber
import com.ai.addxsettings.ADDXSettings
import com.ai.addxsettings.R
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.settingcore.DeviceManageCore
import com.ai.settingcore.DeviceSettingCore
import com.ai.settingcore.DeviceSleepPlanCore
import com.ai.settingcore.model.response.DeviceAttributesResponse
import com.ai.settingcore.model.response.DeviceCloudServiceResponse
import com.ai.settingcore.model.response.RotateCalibrationResponse
import com.alibaba.fastjson.JSON
import com.blankj.rxbus.RxBus
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Has no state of its own beyond these LiveData fields and two Subscription handles, so every
 * result reaches the UI only through a postValue or value assignment on one of the fields below.
 */
open class DeviceConfigViewModel(
    application: Application,
) : RxViewModel(application) {

    val newFetchConfigLiveData = MutableLiveData<Pair<String, UserConfigResponse>>()
    /**
     * Carries the caller's tag with the fetch state, so several screens or rows can share one
     * observer and react only to their own fetch.
     */
    val fetchConfigLiveData = MutableLiveData<Pair<String, State>>()
    /**
     * The tag here is the one passed to setDeviceConfig; the final state is posted by
     * SetConfigCallback or SetConfigSubscriber, which receive the same tag.
     */
    val setConfigLiveData = MutableLiveData<Pair<String, State>>()
    /**
     * The first element echoes the requested resolution string in every state, not a server value.
     */
    val resolutionLiveData = MutableLiveData<Pair<String, State>>()

    /**
     * The key is the one chosen in updateSleepSwitchs, so the timed-dormancy switch and the plain
     * sleep switch can be told apart.
     */
    val sleepMainLiveData = MutableLiveData<Pair<String?, State>>()
    /**
     * On SUCCESS the list holds one entry per period, with all of that period's days merged (see
     * loadSleepPlans); it is null for LOADING and ERROR.
     */
    val sleepPlanLiveData = MutableLiveData<Pair<State, List<SleepPlanResponse.DataBean?>?>>()
    /**
     * Echoes the SleepPlanEditMode of the call, so one observer can handle add, edit and delete.
     */
    val sleepPlanEditLiveData = MutableLiveData<Pair<State, SleepPlanEditMode>>()
    val sleepPlanSwitchStatusLiveData = MutableLiveData<Pair<State, Boolean?>>()

    /**
     * The DeviceBean is sent with every state, so the observer knows which device a LOADING, ERROR
     * or SUCCESS refers to.
     */
    val deleteDeviceLiveData = MutableLiveData<Pair<State, DeviceBean>>()

    //是否初次进入
    var loadedOnFirstEnter = false
    /**
     * Holds either the eight-slot array from loadDeviceSettingInfo, the two-element [device,
     * settings] array from loadDeviceSettingInfoByApConn, or null on an AP error; readers must
     * check the size before indexing.
     */
    val detailSettingData = MutableLiveData<Array<Any?>>()
    /**
     * Filled as a side effect of parseAITag with one (eventObject, checked) pair for each
     * recognised AI tag, including unchecked ones.
     */
    var mDetectionData = MutableLiveData<ArrayList<kotlin.Pair<String, Boolean>>>()
    /**
     * On SUCCESS the first element is the defaultCodec returned by the server; on error it is
     * null.
     */
    val mCodeSwitchData = MutableLiveData<Pair<String?, State>>()
    /**
     * The first element is the server's alarmWhenRemoveToggleOn value on SUCCESS; it is false for
     * LOADING and ERROR and can be null if the response lacks a doorbell config.
     */
    val mDoorbellAlarmData = MutableLiveData<Pair<Boolean?, State>>()
    /**
     * The Boolean means only that the update request succeeded, not the new toggle value.
     */
    val mDoorbellAlarmSwitchData = MutableLiveData<Pair<Boolean, State>>()
    val mAuditionData = MutableLiveData<Pair<Boolean, State>>()

    val mIntervalLiveData = MutableLiveData<Pair<String?, State>>()
    /**
     * The first element is the attribute name from updateDeviceAttrbutes, so each attribute row
     * can follow its own request.
     */
    val updateAttributesData = MutableLiveData<Pair<String?, State>>()

    /**
     * The Boolean is true for a finished calibration or a failed request and false while LOADING;
     * the State tells these apart.
     */
    val mRotateCalibrationData = MutableLiveData<Pair<Boolean, State>>()
    /**
     * Handle of the 5-second polling started by rotate; it is replaced on every rotate call and
     * cancelled by endRotate and onCleared.
     */
    var mRotatesubscriber: Subscription? = null
    /**
     * Only the latest config fetch is kept here, so a new fetch cancels the one still running.
     */
    var mFetchConfigLiveDataSubscribe: Subscription? = null

    /**
     * A negative code in onSuccess counts as a failure, just like onError; only a non-negative
     * code yields (true, SUCCESS).
     */
    open fun audition(sn: String) {
        mAuditionData.postValue(Pair(false, State.LOADING))
        addSubscription(
                DeviceSettingCore.getInstance().doorBellDingDongAudition(sn, object : ResultListener<BaseResponse?> {
                    override fun onSuccess(code: Int, msg: String, t: BaseResponse?) {
                        if (code < 0) {
                            mAuditionData.postValue(Pair(false, State.ERROR))
                        } else {
                            mAuditionData.postValue(Pair(true, State.SUCCESS))
                        }
                    }

                    override fun onError(code: Int, msg: String?) {
                        mAuditionData.postValue(Pair(false, State.ERROR))
                    }
                })
        )
    }

    /**
     * Picks one of three paths: a non-admin (shared) device is unshared by serialNumber, an admin
     * device on an AP connection is removed locally by userSn, and any other admin device is
     * deleted on the server by serialNumber. A null serial number or userSn is sent as an empty
     * string.
     */
    fun deleteDevice(device: DeviceBean, isApConnection : Boolean) {
        if(!device.isAdmin()) {
            //分享设备解绑
            deleteDeviceLiveData.postValue(Pair(State.LOADING, device))
            // DeleteDeviceCallback gets this view model and the device, which lets it call back
            // into deleteError or notifyDeviceDeleted.
            addSubscription(DeviceManageCore.instance.deleteShareDevice(device.serialNumber ?: "", DeleteDeviceCallback(this, device)))
        }else {
            deleteDeviceLiveData.postValue(Pair(State.LOADING, device))
            if (isApConnection) {
                // The AP path does not wait for a result from deleteApDevice; the device is
                // reported deleted right after the call returns.
                DeviceManageCore.instance.deleteApDevice(device.userSn ?: "")
                notifyDeviceDeleted(device)
            }else{
                addSubscription(DeviceManageCore.instance.deleteDevice(device.serialNumber ?: "", DeleteResultCallback(this, device)))
            }
        }
    }

    /**
     * Internal so the delete callbacks can report failure; the device stays in the cache and no
     * bus event is sent.
     */
    internal fun deleteError(device: DeviceBean) {
        deleteDeviceLiveData.postValue(Pair(State.ERROR, device))
    }

    /**
     * Order matters: the RxBus "DELETE_DEVICE" event and the cache removal happen before SUCCESS
     * is posted, so a screen that closes on SUCCESS sees other listeners already updated.
     */
    internal fun notifyDeviceDeleted(device: DeviceBean) {
        RxBus.getDefault().post(device, "DELETE_DEVICE")
        DeviceCacheManager.getInstance().remove(device.serialNumber)
        // The callback is optional; when ADDXSettings.sCallBack is null this step is skipped and
        // the rest still runs.
        ADDXSettings.sCallBack?.onDeviceBeDeleteed(device.serialNumber ?: "",true)
        deleteDeviceLiveData.postValue(Pair(State.SUCCESS, device))
    }

    /**
     * Only the keys "KEY_SPORT_TRACK" and "KEY_SPORT_TRACK_MODE" produce an event; any other key
     * reports nothing.
     */
    internal fun reportTrackEvent(key: String?, config: DeviceConfigBean, result: Boolean, errorMsg: String?) {
        val cacheConfig = DeviceConfigHelper.getCacheConfig(config.serialNumber)
        if (key == "KEY_SPORT_TRACK") {
            val segmentation = BindDiscoverListener.get().getSegmentation(BindDiscoverListener.BindTrackReporter.settingSportTrackSwitchClick)
            // The switch status comes from DeviceConfigHelper.isSportTrackOpen on the config just
            // sent, not from the cache.
            segmentation["switch_status"] = if (DeviceConfigHelper.isSportTrackOpen(config)) "open" else "close"
            segmentation["result"] = result
            if (errorMsg != null) {
                segmentation["error_msg"] = errorMsg
            }
            // 优先使用本次配置中的追踪模式，否则取缓存配置
            if (config.motionTrackMode != null) {
                // motionTrackMode 1 maps to "people_detection"; any other value, such as 0 or 2,
                // maps to "move_track".
                segmentation["track_mode"] = if (config.motionTrackMode == 1) "people_detection" else "move_track"
            } else if (cacheConfig != null) {
                // Reached only when the new config has no motionTrackMode; if the cache also has
                // no config, the event is sent without a track_mode field.
                segmentation["track_mode"] = if (cacheConfig.motionTrackMode == 1) "people_detection" else "move_track"
            }
            BindDiscoverListener.get().reportEvent(segmentation)
        } else if (key == "KEY_SPORT_TRACK_MODE") {
            val segmentation = BindDiscoverListener.get().getSegmentation(BindDiscoverListener.BindTrackReporter.settingSporttrackModeUpdate)
            // Unlike the switch event there is no cache fallback here, so a null motionTrackMode
            // is reported as "move_track".
            segmentation["track_mode"] = if (config.motionTrackMode == 1) "people_detection" else "move_track"
            segmentation["result"] = result
            if (errorMsg != null) {
                segmentation["error_msg"] = errorMsg
            }
            BindDiscoverListener.get().reportEvent(segmentation)
        }
    }

    /**
     * LOADING is posted before the mode is checked, and all three modes share one listener, so the
     * result always comes back with the same mode.
     */
    open fun editSleepPlan(data: LocalPlanData, mode: SleepPlanEditMode) {
        this.sleepPlanEditLiveData.postValue(Pair(State.LOADING, mode))

        val subscriber = object : ResultListener<BaseResponse> {

            override fun onSuccess(code: Int, msg: String, t: BaseResponse?) {
                // A negative code is a server-side refusal (ERROR), while onError means the
                // request itself failed (NET_ERROR), so the UI can show different messages.
                if (code < 0) {
                    sleepPlanEditLiveData.postValue(Pair(State.ERROR, mode))
                } else {
                    sleepPlanEditLiveData.postValue(Pair(State.SUCCESS, mode))
                }
            }

            override fun onError(code: Int, msg: String?) {
                sleepPlanEditLiveData.postValue(Pair(State.NET_ERROR, mode))
            }
        }

        when (mode) {
            SleepPlanEditMode.DELETE -> {
                // A delete needs both the serial number and the period; if either is null the
                // method returns without a request or a further state.
                val serialNumber = data.serialNumber ?: return
                val period = data.period ?: return
                addSubscription(
                        DeviceSleepPlanCore.instance.deleteSleepPlan(serialNumber, period, subscriber)
                )
            }

            SleepPlanEditMode.ADD -> {
                addSubscription(
                        DeviceSleepPlanCore.instance.createSleepPlan(DeviceSleepPlanBean().apply {
                            serialNumber = data.serialNumber
                            planStartDay = data.planDay
                            startHour = data.startHour!!
                            startMinute = data.startMinute!!
                            endHour = data.endHour!!
                            endMinute = data.endMinute!!
                        }, subscriber)
                )
            }

            SleepPlanEditMode.EDIT -> {
                addSubscription(
                        DeviceSleepPlanCore.instance.editSleepPlan(DeviceSleepPlanBean().apply {
                            serialNumber = data.serialNumber
                            planStartDay = data.planDay
                            startHour = data.startHour!!
                            startMinute = data.startMinute!!
                            endHour = data.endHour!!
                            endMinute = data.endMinute!!
                            period = data.period!!
                        }, subscriber)
                )
            }
        }

    }


    /**
     * Stops the polling started by rotate and clears the shared calibration flag, so any later
     * rotateCalibration call without isNetDelay does nothing.
     */
    fun endRotate() {
        mRotatesubscriber?.unsubscribe()
        DeviceAttributes.INSTANCE.isCalibration = false
    }

    /**
     * paramBoolean defaults to false and is passed unchanged to FetchConfigSubscriber, together
     * with the serial number and the tag as key.
     */
    fun fetchConfigLiveDataFromServer(
        tag:String?,
            serialNumber: String,
            paramBoolean: Boolean = false
    ) {
        // Unsubscribing first means a slow earlier response cannot arrive after a newer one.
        mFetchConfigLiveDataSubscribe?.unsubscribe()
        // There is no observeOn, so the subscriber's callbacks run on the io scheduler thread.
        mFetchConfigLiveDataSubscribe =  ApiClient.getInstance().getUserConfig(SerialNoEntry(serialNumber))
                .subscribeOn(Schedulers.io())
                .subscribe(FetchConfigSubscriber(paramBoolean, this, sn = serialNumber, key = tag))
        addSubscription(mFetchConfigLiveDataSubscribe)
    }

    /**
     * Posts LOADING with the tag, then fetches over the AP link or from the server depending on
     * APDeviceManager.INSTANCE.apConn at the moment of the call.
     */
    fun fetchDeviceConfig(tag: String?, serialNumber: String) {
        fetchConfigLiveData.postValue(Pair(tag, State.LOADING))
        if (APDeviceManager.INSTANCE.apConn) {
            DeviceManageCore.instance.getApDeviceInfo(serialNumber, object : ResultListener<DeviceBean> {
                // The returned DeviceBean is not used here; only the state is posted.
                override fun onSuccess(code: Int, msg: String, t: DeviceBean?) {
                    fetchConfigLiveData.postValue(Pair(tag, State.SUCCESS))
                }

                override fun onError(code: Int, msg: String?) {
                    fetchConfigLiveData.postValue(Pair(tag, State.ERROR))
                }
            })
        } else {
            // In server mode this method posts no final state itself; FetchConfigSubscriber
            // receives the tag for that.
            fetchConfigLiveDataFromServer(tag, serialNumber)
        }
    }

    /**
     * The first element of each posted pair is true only for a server result with a non-negative
     * code and a non-null device; AP results always carry false, even when a device was returned.
     */
    fun getApSingleDevice(sn: String, isApConn: Boolean) {
        if (isApConn) {
            DeviceManageCore.instance.getApDeviceInfo(sn, object : ResultListener<DeviceBean> {
                override fun onSuccess(code: Int, msg: String, t: DeviceBean?) {
                    mSingleDeviceData.postValue(kotlin.Pair(false, t))
                }

                override fun onError(code: Int, msg: String?) {
                    mSingleDeviceData.value = kotlin.Pair(false, null)
                }
            })
        } else {
            addSubscription(DeviceManageCore.instance.querySingleDeviceInfo(sn, object : ResultListener<DeviceBean> {
                override fun onSuccess(code: Int, msg: String, t: DeviceBean?) {
                    // A non-negative code with a null device is treated like an error and posts
                    // (false, null).
                    if (code >= 0 && t != null) {
                        mSingleDeviceData.value = kotlin.Pair(true, t)
                        return
                    }
                    mSingleDeviceData.value = kotlin.Pair(false, null)
                }

                override fun onError(code: Int, msg: String?) {
                    mSingleDeviceData.value = kotlin.Pair(false, null)
                }
            }))
        }
    }


    /**
     * Runs eight requests at once on the worker dispatcher, waits for them in array order and
     * posts one array whose slot i holds the unpacked result of request i; the total time is about
     * that of the slowest request, which is logged at the end.
     */
    fun loadDeviceSettingInfo(sn: String, userId: Int, deviceBean: DeviceBean, isApConn: Boolean) {
        val start = SystemClock.elapsedRealtime()

        mMainScope.launch {
            val deferredList = arrayOf(
                async(worker){
                    requestSingleDevice(sn)
                },
                async(worker){
                    requestUserConfig(this@DeviceConfigViewModel, sn)
                },
                async(worker){
                    requestActivityZone(sn)
                },
                async (worker){
                    requestDeferredList4(sn, userId)
                },
                async(worker){requestDeferredList5(sn)},
                async(worker){requestDeferredList6(sn)},
                async(worker){
                    requestDeferredList7(sn)
                },
                async(worker){
                    requestDeferredList8(deviceBean, isApConn,sn)
                }
             )

            // Eight slots, one per deferred; a slot stays null when its request returns null or a
            // type not matched below, so readers rely on position, not on a count of results.
            val resultDatas = Array<Any?>(8){null}
            //对结果进行组装处理
            for (i in deferredList.indices){
                // Awaiting in order does not serialise the work, since all eight were already
                // started; an earlier slow one only delays reading the later ones.
                val result =  deferredList[i].await() //获取异步请求结果
                if (result == null)continue
                when(result) {
                    //获取设备基础信息
                    is GetSingleDeviceResponse -> {
                        resultDatas[i] = result.data
                    }
                    //获取基础设备配置
                    is UserConfigResponse -> {
                        resultDatas[i] = result.data
                    }
                    //获取区域侦测
                    is ZoneGetResponse -> {
                        resultDatas[i] = result.data
                    }
                    //获取侦测灵敏度配置
                    is PersonDetectionResponse -> {
                        // Stored as a list of icon resource ids, not as the response data.
                        resultDatas[i]  = parseNotificationPicture(result.data?.list)
                    }
                    //查询设备 ai 回显标签
                    is AiEventResponse -> {
                        // Only the first DeviceEvents entry is used; an empty or null list passes
                        // null, which gives an empty icon list and an empty mDetectionData.
                        val model =  if (result.data.isNullOrEmpty())
                            null
                        else
                            result.data!![0]
                        resultDatas[i]  = parseAITag(model)
                    }
                    //查询设备属性配置
                    is DeviceAttributesResponse -> {
                        resultDatas[i] = result.data
                    }
                    //获取看家鸟信息
                    is AiBirdResponse -> {
                        // The whole AiBirdResponse is stored, unlike the other cases, which store
                        // only its data.
                        resultDatas[i] = result
                    }
                    //查询云服务信息
                    is DeviceCloudServiceResponse -> {
                        resultDatas[i] = result.data
                    }
                }
            }

            LogUtils.d(TAG, "loadDeviceSettingInfo takeTime : ${SystemClock.elapsedRealtime() - start}")
            detailSettingData.postValue(resultDatas)
        }
    }


    /**
     * Builds the icon list for checked tags and, in the same pass, the (name, checked) list posted
     * to mDetectionData; for example, vehicle checked and pet unchecked gives icons [ai_car] and
     * states [(vehicle, true), (pet, false)]. Unknown eventObject values are skipped in both
     * lists.
     */
    private fun parseAITag(it: AiEventResponse.DeviceEvents?): ArrayList<Int> {
        val list = ArrayList<Int>()
        val detectionStates = ArrayList<kotlin.Pair<String, Boolean>>()
        it?.list?.let {
            it.forEach {
                LogUtils.d(TAG, "parseAITag ${JSON.toJSONString(it)}")
                when (it.eventObject) {
                    "vehicle" -> {
                        detectionStates.add(kotlin.Pair("vehicle", it.checked))
                        if (it.checked) {
                            list.add(R.mipmap.ai_car)
                        }
                    }

                    "package" -> {
                        detectionStates.add(kotlin.Pair("package", it.checked))
                        if (it.checked) {
                            list.add(R.mipmap.ai_package)
                        }
                    }

                    "pet" -> {
                        detectionStates.add(kotlin.Pair("pet", it.checked))
                        if (it.checked) {
                            list.add(R.mipmap.ai_dog)
                        }
                    }

                    "person" -> {
                        detectionStates.add(kotlin.Pair("person", it.checked))
                        if (it.checked) {
                            list.add(R.mipmap.ai_people)
                        }
                    }
                }
            }
        }
        // Posted even when the input is null, in which case observers get an empty list.
        mDetectionData.postValue(detectionStates)
        return list
    }

    /**
     * Maps each entry with choice set to an icon in the order received; entries with choice false
     * or an unknown name add nothing, and "other" is recognised here but not in parseAITag.
     */
    private fun parseNotificationPicture(list: List<PersonDetectionResponse.PersonDetectionData.DetectionEvent>?): ArrayList<Int> {
        val icons = ArrayList<Int>()
        list?.forEach { defaultFun ->
            if (defaultFun.choice) {
                when (defaultFun.name) {
                    "vehicle" -> {
                        icons.add(R.mipmap.ai_car)
                    }

                    "other" -> icons.add(R.mipmap.ai_other)

                    "package" -> {
                        icons.add(R.mipmap.ai_package)
                    }

                    "pet" -> {
                        icons.add(R.mipmap.ai_dog)
                    }

                    "person" -> {
                        icons.add(R.mipmap.ai_people)
                    }
                }
            }
        }
        return icons
    }

    /**
     * AP-mode counterpart of loadDeviceSettingInfo, posting a two-element array instead of eight
     * slots.
     */
    fun loadDeviceSettingInfoByApConn(userSn: String) {
        DeviceManageCore.instance.getApDeviceInfo(userSn, object : ResultListener<DeviceBean> {
            override fun onSuccess(code: Int, msg: String, t: DeviceBean?) {
                // A success with a null device posts nothing, so the observer keeps its previous
                // value.
                t?.let {
                    // The device info is wrapped before the array is posted, so observers see the
                    // wrapped data.
                    APDeviceManager.INSTANCE.wrapWholeApDeviceInfo(it)
                    detailSettingData.postValue(arrayOf<Any?>(it, it.settings))
                }
            }

            override fun onError(code: Int, msg: String?) {
                detailSettingData.postValue(null)
            }
        })

        // Called right after the request is started and does not wait for its result.
        LocalWebSocketClient.INSTANCE.isLogined(userSn)
    }


    open fun loadSleepPlanSwitchStatus(sn: String) {
        val request: Observable<DataBaseResponse> = ApiClient.getInstance().getSleepPlanSwitchSetting(CommonSNRequest(sn))
        sleepPlanSwitchStatusLiveData.postValue(Pair(State.LOADING, null))
        addSubscription(
                request.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : HttpSubscriber<DataBaseResponse>() {
                            override fun onError(e: Throwable) {
                                e.printStackTrace()
                                sleepPlanSwitchStatusLiveData.postValue(Pair(State.NET_ERROR, null))
                            }

                            override fun doOnNext(t: DataBaseResponse) {
                                if (t.result < 0) {
                                    sleepPlanSwitchStatusLiveData.postValue(Pair(State.ERROR, null))
                                } else {
                                    // The data field is converted to an Int and only 1 means on;
                                    // 0, 2 or any other number posts false.
                                    val state = t.data.toInt() == 1
                                    sleepPlanSwitchStatusLiveData.postValue(Pair(State.SUCCESS, state))

                                }
                            }

                        }))
    }



    /**
     * Posts one entry per sleep period, each listing every day that uses that period.
     */
    open fun loadSleepPlans(sn: String) {
        sleepPlanLiveData.postValue(Pair(State.LOADING, null))
        addSubscription(DeviceSleepPlanCore.instance.getSleepPlanList(sn,
                object : ResultListener<List<DeviceSleepPlanBean>> {
                    override fun onSuccess(code: Int, msg: String, list: List<DeviceSleepPlanBean>?) {
                        if (code < 0) {
                            sleepPlanLiveData.postValue(Pair(State.ERROR, null))
                        } else {
                            val dataList = ArrayList<SleepPlanResponse.DataBean>()
                            //合并同一时间段的睡眠计划
                            val collectSleepPlan = SparseArray<SleepPlanResponse.DataBean>()

                            // Groups by period in a SparseArray: two beans with period 3 and
                            // planDay 1 and 2 become one DataBean with planDay [1, 2] and the
                            // first bean's times. A null planDay throws a NullPointerException.
                            list?.forEach {
                                collectSleepPlan.get(it.period)?.let { data ->
                                    data.planDay.add(it.planDay!!)
                                } ?: run {
                                    collectSleepPlan.put(it.period, SleepPlanResponse.DataBean().apply {
                                        period = it.period
                                        startHour = it.startHour
                                        startMinute = it.startMinute
                                        endHour = it.endHour
                                        endMinute = it.endMinute
                                    }.apply {
                                        planDay.add(it.planDay!!)
                                    })
                                }
                            }

                            // SparseArray keeps keys sorted, so the list comes out in ascending
                            // period order rather than server order.
                            for (index in 0 until collectSleepPlan.size()) {
                                dataList.add(collectSleepPlan.valueAt(index))
                            }

                            sleepPlanLiveData.postValue(Pair(State.SUCCESS, dataList))
                        }
                    }

                    override fun onError(code: Int, msg: String?) {
                        sleepPlanLiveData.postValue(Pair(State.ERROR, null))
                    }
                }))
    }

    /**
     * The two handled subscriptions are cancelled explicitly after the base class cleanup.
     */
    public override fun onCleared() {
        super.onCleared()
        mFetchConfigLiveDataSubscribe?.unsubscribe()
        mRotatesubscriber?.unsubscribe()
    }

      /**
       * Posts LOADING first; both a thrown error and a negative result post (false, ERROR).
       */
      open fun queryDoorbellConfig(sn: String) {
        val request = ApiClient.getInstance().queryDoorbellConfig(CommonSNRequest(sn))
        mDoorbellAlarmData.postValue(Pair(false, State.LOADING))
        addSubscription(
                request.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : HttpSubscriber<DoorbellConfigResponse>() {
                            override fun onError(e: Throwable) {
                                e.printStackTrace()
                                mDoorbellAlarmData.postValue(Pair(false, State.ERROR))
                            }

                            override fun doOnNext(t: DoorbellConfigResponse) {
                                if (t.result < 0) {
                                    mDoorbellAlarmData.postValue(Pair(false, State.ERROR))
                                } else {
                                    mDoorbellAlarmData.postValue(Pair(t.data?.doorbellConfig?.alarmWhenRemoveToggleOn, State.SUCCESS))
                                }
                            }

                        }))
    }

  /**
   * Polls the calibration status for up to 55 seconds: interval(5, 5) ticks first at 5 s and then
   * every 5 s, and take(11) stops after the 11th tick. Each tick calls rotateCalibration with
   * isNewCalibrate false, which queries the status only while isCalibration is still set.
   */
  fun rotate(sn: String) {
        mRotatesubscriber?.unsubscribe()
        mRotatesubscriber = Observable.interval(5, 5, TimeUnit.SECONDS).take(11)
                .doOnNext { rotateCalibration(sn, false) }
                .subscribe(object : Subscriber<Long?>() {
                    override fun onCompleted() {
                        // Reached only if all 11 ticks ran without endRotate cancelling the poll;
                        // it posts (true, SUCCESS) without a finished-calibration response.
                        mRotateCalibrationData.postValue(Pair(true, State.SUCCESS))
                        mRotatesubscriber?.unsubscribe()
                        DeviceAttributes.INSTANCE.isCalibration = false
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onNext(t: Long?) {
                    }
                })
    }

    /**
     * Sends a request only while isCalibration is set or when isNetDelay is true; isNewCalibrate
     * picks starting a new calibration or reading the status. A null isNetDelay counts as not true
     * for sending and also not false for the toast below, so a finished calibration then posts
     * SUCCESS without a toast or endRotate.
     */
    fun rotateCalibration(sn: String, isNewCalibrate: Boolean, isNetDelay: Boolean? = false) {
        if (DeviceAttributes.INSTANCE.isCalibration) {
            // LOADING is posted only while calibrating, so a delayed status check with isNetDelay
            // true and the flag cleared sends the request without a loading state.
            mRotateCalibrationData.postValue(Pair(false, State.LOADING))
        }
        if (DeviceAttributes.INSTANCE.isCalibration || isNetDelay == true) {
            var listener = object : ResultListener<RotateCalibrationResponse?> {
                override fun onSuccess(code: Int, msg: String, t: RotateCalibrationResponse?) {
                    // A negative code shows a toast and stops polling but posts no state to
                    // mRotateCalibrationData.
                    if (code < 0) {
                        ToastUtils.showShort(R.string.open_fail_retry)
                        endRotate()
                    } else {
                        // An unfinished calibration posts nothing, so the poll in rotate keeps
                        // going until a later tick sees calibrationFinished.
                        val sucess = t?.data?.calibrationFinished == true
                        if (sucess) {
                            mRotateCalibrationData.postValue(Pair(true, State.SUCCESS))
                            // With isNetDelay true the success is posted but polling and the flag
                            // are left as they are, with no toast.
                            if(isNetDelay == false) {
                                ToastUtils.showShort(R.string.calibrate_success)
                                endRotate()
                            }
                        }
                    }
                }

                // A failed request ends calibration at once; the pair's true marks it as a final
                // result, not a pending one.
                override fun onError(code: Int, msg: String?) {
                    mRotateCalibrationData.postValue(Pair(true, State.ERROR))
                    ToastUtils.showShort(R.string.phone_no_net)
                    endRotate()
                }
            }
            if (isNewCalibrate) {
                addSubscription(
                        DeviceSettingCore.getInstance().startRotateCalibration(sn, listener)
                )
            } else {
                addSubscription(
                        DeviceSettingCore.getInstance().getRotateCalibrationStatus( sn, listener)
                )
            }
        }
    }

    /**
     * Fire-and-forget: the response goes to a SilentSubscriber and no LiveData is updated.
     */
    fun rotateCalibrationTimeout(sn: String) {
        val request = ApiClient.getInstance().rotateCalibrationTimeout(CommonSNRequest(sn))
        addSubscription(
                request.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(SilentSubscriber())
        )
    }

    /**
     * Posts LOADING, then sends the config either over the local WebSocket (AP mode) or to the
     * server; the final state is posted by the tagged callback or subscriber.
     */
    fun setDeviceConfig(tag: String, config: DeviceConfigBean) {
        setConfigLiveData.postValue(Pair(tag, State.LOADING))

        if (APDeviceManager.INSTANCE.apConn) {
            // Without a connected WebSocket, the AP path fails at once instead of sending into a
            // closed link.
            if(!LocalWebSocketClient.INSTANCE.isConnected){
                setConfigLiveData.postValue(Pair(tag, State.ERROR))
                return
            }
            // The listener for REQUEST_SET_INFO is registered before the message is sent, so a
            // fast reply is not missed; it gets the unmerged config.
            LocalWebSocketClient.INSTANCE.addListener(APRequestKey.REQUEST_SET_INFO.nameValue,  SetConfigCallback(config, this, tag))

            // 与缓存中的配置合并后再下发
            val deviceConfigBean = combineSydwCore(config, DeviceConfigHelper.getCacheConfig(config.serialNumber)) as DeviceConfigBean

            LocalWebSocketClient.INSTANCE.sendMessage(SetInfoRequest(deviceConfigBean))
        } else {
            // There is no observeOn, so SetConfigSubscriber runs on the io scheduler thread.
            addSubscription(ApiClient.getInstance().updateUserConfig(config)
                    .subscribeOn(Schedulers.io())
                    .subscribe(SetConfigSubscriber(config, this, tag))
            )
        }

    }

    /**
     * Sends the chosen codec; on success the server's defaultCodec, not the argument, is posted.
     */
    open fun undistracted(sn: String, code: String) {
        addSubscription(
                ApiClient.getInstance().updatedefaultcodec(SwitchEnCodeRequest(sn, code))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : HttpSubscriber<SwitchEnCodeResponse>() {
                            override fun onError(e: Throwable) {
                                e.printStackTrace()
                                mCodeSwitchData.postValue(Pair(null, State.ERROR))
                            }

                            override fun doOnNext(t: SwitchEnCodeResponse) {
                                if (t.result < 0) {
                                    // A negative result also posts ERROR to fetchConfigLiveData
                                    // with a null tag, so observers that filter by tag will ignore
                                    // it.
                                    fetchConfigLiveData.postValue(Pair(null, State.ERROR))
                                    mCodeSwitchData.postValue(Pair(null, State.ERROR))
                                } else {
                                    mCodeSwitchData.postValue(Pair(t.data?.defaultCodec, State.SUCCESS))
                                }
                            }
                        }))
    }


    /**
     * Uses the serial number of the attributes in DeviceAttributes.INSTANCE; if none are loaded,
     * no request is sent and no state is posted.
     */
    fun updateAttributes(name: String, value: Any?) {
        val modifiable = AttributesEntry.ModifiableAttribute().apply {
            this.name = name
            this.value = value
        }
        DeviceAttributes.INSTANCE.attributes?.serialNumber?.let {
            updateDeviceAttrbutes(it, modifiable)
        }
    }

    /**
     * LOADING and the final state carry the attribute name, so each setting row can track its own
     * change.
     */
    open fun updateDeviceAttrbutes(sn: String, modifiable: AttributesEntry.ModifiableAttribute){

        updateAttributesData.postValue(Pair(modifiable.name, State.LOADING))

        if (APDeviceManager.INSTANCE.apConn) {
            // In AP mode any onSuccess counts as success whatever the code, and the cached config
            // is not updated.
            DeviceSettingCore.getInstance().updateApDeviceInfo(sn, AttributeChange().apply {
                name = modifiable.name
                value = modifiable.value
            }, object : ResultListener<String?> {
                override fun onSuccess(code: Int, msg: String, t: String?) {
                    updateAttributesData.postValue(Pair(modifiable.name, State.SUCCESS))
                }

                override fun onError(code: Int, msg: String?) {
                    updateAttributesData.postValue(Pair(modifiable.name, State.ERROR))
                }
            })
        } else {
            DeviceSettingCore.getInstance().updateAttribute(sn, listOf(modifiable),
                object : ResultListener<BaseResponse?> {
                    override fun onSuccess(code: Int, msg: String, t: BaseResponse?) {
                        // Only the response result is checked, not the code; a null response
                        // throws a NullPointerException through !!.
                        if (t!!.result < 0) {
                            updateAttributesData.postValue(Pair(modifiable.name, State.ERROR))
                        } else {
                            updateAttributesData.postValue(Pair(modifiable.name, State.SUCCESS))
                            // After a server success the cached config is replaced with one built
                            // from the same single change, so later reads match the new value
                            // without a refetch.
                            DeviceSettingCore.getInstance().catchDeviceConfig(
                                sn,
                                DeviceSettingCore.getInstance().getNewConfig(
                                    sn,
                                    AttributeChange().apply {
                                        name = modifiable.name
                                        value = modifiable.value
                                    }
                                )
                            )
                        }
                    }

                    override fun onError(code: Int, msg: String?) {
                        updateAttributesData.postValue(Pair(modifiable.name, State.ERROR))
                    }
                })
        }
    }

    /**
     * Builds an entry with the serial number and the new toggle value; if the entry has no
     * doorbellConfig, the value is not set before sending.
     */
    open fun updateDoorbellConfig(sn: String, alarmWhenRemove: Boolean) {
        mDoorbellAlarmSwitchData.postValue(Pair(false, State.LOADING))
        val apiClient = ApiClient.getInstance()
        val entry = DoorbellConfigEntry()
        entry.serialNumber = sn
        entry.doorbellConfig?.setAlarmWhenRemoveToggleOn(alarmWhenRemove)
        addSubscription(
                apiClient.updateDoorbellConfig(entry)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : HttpSubscriber<BaseResponse>() {
                            override fun onError(e: Throwable) {
                                e.printStackTrace()
                                mDoorbellAlarmSwitchData.postValue(Pair(false, State.ERROR))
                            }

                            override fun doOnNext(t: BaseResponse) {
                                if (t.result < 0) {
                                    mDoorbellAlarmSwitchData.postValue(Pair(false, State.ERROR))
                                } else {
                                    mDoorbellAlarmSwitchData.postValue(Pair(true, State.SUCCESS))
                                }
                            }
                        }))
    }

    /**
     * Both failure paths post the same ERROR, so the UI cannot tell a network failure from a
     * refused change here.
     */
    fun updateResolution(resolution: String, deviceSerialNumber: String) {
        resolutionLiveData.postValue(Pair(resolution, State.LOADING))
        val entry = ResolutionEntry()
        entry.serialNumber = deviceSerialNumber
        entry.recResolution = resolution
        addSubscription(
                ApiClient.getInstance().updateVideoResulution(entry)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : HttpSubscriber<BaseResponse>() {
                            override fun onError(e: Throwable) {
                                e.printStackTrace()
                                resolutionLiveData.postValue(Pair(resolution, State.ERROR))
                            }

                            override fun doOnNext(t: BaseResponse) {
                                if (t.result < 0) {
                                    resolutionLiveData.postValue(Pair(resolution, State.ERROR))
                                } else {
                                    resolutionLiveData.postValue(Pair(resolution, State.SUCCESS))
                                }
                            }
                        }))
    }

    /**
     * A null key falls back to "KEY_SLEEP_STATE_SWITCH". "KEY_SLEEP_TIME_SWITCH" updates the
     * timedDormancySwitch attribute, and every other key goes through
     * DeviceSleepPlanCore.setSleep.
     */
    open fun updateSleepSwitchs(sn: String, it: Boolean, keySource: String? = "KEY_SLEEP_STATE_SWITCH") {
        var key = keySource
        if (key == null) {
            key = "KEY_SLEEP_STATE_SWITCH"
        }
        if (key == "KEY_SLEEP_TIME_SWITCH") {
            addSubscription(
                    DeviceSettingCore.getInstance().updateAttribute(sn,
                            "timedDormancySwitch", it, object : ResultListener<BaseResponse?> {
                        override fun onSuccess(code: Int, msg: String, t: BaseResponse?) {
                            // As with the other listeners, a negative code counts as an error even
                            // though onSuccess was called.
                            if (code < 0) {
                                sleepMainLiveData.postValue(Pair(key, State.ERROR))
                            } else {
                                sleepMainLiveData.postValue(Pair(key, State.SUCCESS))
                            }
                        }

                        override fun onError(code: Int, msg: String?) {
                            sleepMainLiveData.postValue(Pair(key, State.ERROR))
                        }
                    }))
        } else {
            addSubscription(DeviceSleepPlanCore.instance.setSleep(sn, it,
                    object : ResultListener<BaseResponse> {
                        override fun onSuccess(code: Int, msg: String, t: BaseResponse?) {
                            if (code < 0) {
                                sleepMainLiveData.postValue(Pair(key, State.ERROR))
                            } else {
                                sleepMainLiveData.postValue(Pair(key, State.SUCCESS))
                            }
                        }

                        override fun onError(code: Int, msg: String?) {
                            sleepMainLiveData.postValue(Pair(key, State.ERROR))
                        }
                    }))
        }

        // This LOADING is posted after the request is started, not before it.
        sleepMainLiveData.postValue(Pair(key, State.LOADING))
    }

    /**
     * Picks the request in editSleepPlan and is echoed back through sleepPlanEditLiveData.
     */
    enum class SleepPlanEditMode {
        DELETE,
        ADD,
        EDIT
    }
}
