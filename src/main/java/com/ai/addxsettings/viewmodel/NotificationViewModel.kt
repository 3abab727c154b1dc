/*
 * Loads and updates one device's notification settings and reports each result to the screen
 * through LiveData: which AI detection categories and sub-events are on, off or unsupported, the
 * device push switch, the account-wide merge-push switch, and whether AI bird features apply. Each
 * request goes to the DeviceAICore singleton, or to ApiClient for the bird query, with a
 * ResultListener or coroutine whose result is written into a LiveData. mDetectionData is one
 * shared channel for many settings: each value is a key string plus a status code. The support
 * flags are valid only after loadDetailDetection's callback has run.
 */
package com.ai.addxsettings.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.PayTierRequest
import com.ai.addx.model.request.BaseEntry
import com.ai.addx.model.request.MegerPushEntry
import com.ai.addx.model.request.PersonDetectEntry
import com.ai.addx.model.response.AiBirdResponse
import com.ai.addx.model.response.BaseResponse
import com.ai.addx.model.response.MergePushResponse
import com.ai.addx.model.response.PersonDetectionResponse
import com.ai.addx.model.response.TierListResponseV2
import com.ai.addx.model.response.cloudsave.UserVipResponse
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.ResultListener
import com.ai.addxbase.mvvm.MineViewModel
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.util.AppFuntionHelper
import com.ai.addxnet.ApiClient
import com.ai.addxsettings.R
import com.ai.addxsettings.manager.DeviceSettingHelper
import com.ai.settingcore.DeviceAICore
import com.alibaba.fastjson.JSON
import util.ToastUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class NotificationViewModel(application: Application) : RxViewModel(application) {
    private val logTag = "NotificationViewModel"
    /**
     * Keys are event names, "enableDetection" or "marge_push". setValue delivers each pair at once
     * to active observers, so a burst of pairs reaches them one by one. An inactive observer
     * receives only the last pair.
     */
    var mDetectionData = MutableLiveData<Pair<String, Int>>()
    /**
     * Moves from LOADING to SUCCESS or NET_ERROR in updatePushSwitch. mMergePushSwitchData can
     * also end in ERROR.
     */
    var mPushSwitchData = MutableLiveData<State?>()
    var mMergePushSwitchData = MutableLiveData<State?>()

    /**
     * Written by loadDetailDetection's callback when the response lists the category. That method
     * clears supportCar, supportPackage, supportPet and supportPerson before each request, but not
     * supportOther.
     */
    var supportCar = false
    var supportPackage = false
    var supportPet = false
    var supportPerson = false
    var supportOther = false

    fun enableDetection(
        open: Boolean,
        type: String,
        deviceSerialNumber: String,
        eventObj: PersonDetectEntry.PersonDetectConfig.EventObjectType
    ) {
        val configList = PersonDetectEntry.PersonDetectConfig()
        configList.serialNumber = deviceSerialNumber
        configList.eventObjectType = eventObj
        val enableDetectionData = JSON.toJSONString(configList)
        LogUtils.df(logTag, "enableDetection data : %s", enableDetectionData)
        // Only deviceSerialNumber and eventObj are sent. `open` is not sent; it only chooses
        // status 2 or 3 on success, so the caller must pass a value that matches the change
        // eventObj requests.
        DeviceAICore.instance.updateMessageNotificationConfig(
            deviceSerialNumber,
            eventObj,
            object :
                ResultListener<BaseResponse> {
                override fun onSuccess(code: Int, msg: String, obj: BaseResponse?) {
                    // A negative code always ends with (type, 1) and a toast, which is the same
                    // final status that onError gives.
                    if (code < 0) {
                        if (Integer.valueOf(code).equals("-101")) {
                            mDetectionData.value = Pair(type, 6)
                        }
                        ToastUtils.showShort(R.string.other_error_with_code)
                        mDetectionData.value = Pair(type, 1)
                    } else {
                        // On success two pairs go out in order: ("enableDetection", 1), then the
                        // category's new state.
                        mDetectionData.value = Pair("enableDetection", 1)
                        mDetectionData.value = Pair(type, if (open) 2 else 3)
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    mDetectionData.value = Pair(type, 1)
                }

            })
    }

    fun loadDetailDetection(userId: Int, deviceSerialNumber: String) {
        val loginData = PersonDetectEntry()
        loginData.serialNumber = deviceSerialNumber
        loginData.userId = userId
        loginData.filterByAiAnalyze = false
        val content = JSON.toJSONString(loginData)
        LogUtils.df(logTag, "loadDetailDetection data : %s", content)
        supportPackage = false
        supportPerson = false
        supportPet = false
        supportCar = false
        // A negative code makes onSuccess return before sending anything, and onError sends
        // nothing, so the screen keeps its earlier values and the cleared support flags stay
        // false.
        DeviceAICore.instance.getMessageNotificationConfig(
            deviceSerialNumber,
            object :
                ResultListener<List<PersonDetectionResponse.PersonDetectionData.DetectionEvent>> {
                override fun onSuccess(
                    code: Int,
                    msg: String,
                    data: List<PersonDetectionResponse.PersonDetectionData.DetectionEvent>?
                ) {
                    if (code < 0) {
                        return
                    }
                    // All six sub-events start at 1 so that any sub-event missing from the
                    // response ends at 1 rather than keeping a stale value. Because LiveData
                    // setValue has to run on the main thread, this listener must be called there.
                    mDetectionData.value = Pair("vehicle_enter", 1)
                    mDetectionData.value = Pair("vehicle_out", 1)
                    mDetectionData.value = Pair("vehicle_held_up", 1)
                    mDetectionData.value = Pair("package_drop_off", 1)
                    mDetectionData.value = Pair("package_pick_up", 1)
                    mDetectionData.value = Pair("package_exist", 1)
                    // 2: switch on, 3: switch off, 5: not supported by the device
                    if (data?.isNotEmpty() == true) {
                        for (item in data) {
                            // For example, "package" with choice true and a "package_pick_up"
                            // sub-event with choice false sends ("package", 2) and then
                            // ("package_pick_up", 3). The parent's pair is sent before flag is
                            // reused for the sub-events.
                            var flag = if (item.choice) (2) else 3
                            when (item.name) {
                                "person" -> {
                                    supportPerson = true
                                    mDetectionData.value = Pair("person", flag)
                                }

                                "package" -> {
                                    supportPackage = true
                                    mDetectionData.value = Pair("package", flag)
                                    // Sub-event names other than the three listed are ignored. A
                                    // null or empty subEvent list leaves those keys at 1.
                                    val packSubList = item.subEvent
                                    if (packSubList?.isNotEmpty() == true) {
                                        for (subPackEvent in packSubList) {
                                            flag = if (subPackEvent.choice) (2) else 3
                                            if (subPackEvent.name == "package_drop_off") {
                                                mDetectionData.value =
                                                    Pair("package_drop_off", flag)
                                            } else if (subPackEvent.name == "package_pick_up") {
                                                mDetectionData.value =
                                                    Pair("package_pick_up", flag)
                                            } else if (subPackEvent.name == "package_exist") {
                                                mDetectionData.value =
                                                    Pair("package_exist", flag)
                                            }
                                        }
                                    }
                                }

                                "pet" -> {
                                    supportPet = true
                                    mDetectionData.value = Pair("pet", flag)
                                }

                                "other" -> {
                                    supportOther = true
                                    mDetectionData.value = Pair("other", flag)
                                }

                                "vehicle" -> {
                                    supportCar = true
                                    mDetectionData.value = Pair("vehicle", flag)
                                    val vehicleSubList = item.subEvent
                                    if (vehicleSubList?.isNotEmpty() == true) {
                                        for (subVehicleEvent in vehicleSubList) {
                                            flag = if (subVehicleEvent.choice) (2) else 3
                                            if (subVehicleEvent.name == "vehicle_enter") {
                                                mDetectionData.value =
                                                    Pair("vehicle_enter", flag)
                                            } else if (subVehicleEvent.name == "vehicle_out") {
                                                mDetectionData.value =
                                                    Pair("vehicle_out", flag)
                                            } else if (subVehicleEvent.name == "vehicle_held_up") {
                                                mDetectionData.value =
                                                    Pair("vehicle_held_up", flag)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A category missing from the response gets 5, so the screen can show it as
                    // unsupported. "other" has no such fallback and only appears when it is
                    // listed.
                    if (!supportPackage) {
                        mDetectionData.value = Pair("package", 5)
                    }
                    if (!supportPerson) {
                        mDetectionData.value = Pair("person", 5)
                    }
                    if (!supportPet) {
                        mDetectionData.value = Pair("pet", 5)
                    }
                    if (!supportCar) {
                        mDetectionData.value = Pair("vehicle", 5)
                    }
                }

                override fun onError(code: Int, msg: String?) {
                }

            })
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the shared DeviceAICore instance when this ViewModel is destroyed, after the base
        // class has done its own cleanup.
        DeviceAICore.instance.cleared()
    }

    /**
     * Receives exactly one LocalSettings each time queryAiBirdInfo runs. Any field not set in a
     * branch keeps the class default.
     */
    var mBirdResponse: MutableLiveData<LocalSettings> = MutableLiveData()
    fun queryAiBirdInfo(
        bean: DeviceBean,
        birdResponse: AiBirdResponse?,
    ) {
        // mBirdResponse is updated with setValue, so this coroutine must resume on the main
        // thread.
        mMainScope.launch {
            val serialNumber = bean.serialNumber

            // Both async blocks start before either one is awaited, so the VIP request and the
            // tier request run at the same time. VIP data is also posted to
            // MineViewModel.vipLiveData, but only when the data is present and result is 0;
            // otherwise this block yields null.
            val deviceVipAwait = async {
                val vipEntry = BaseEntry()
                val vipResponseAwait: UserVipResponse? =
                    GlobalSwap.await(ApiClient.getInstance().getUserVipInfo(vipEntry))
                if (vipResponseAwait?.data != null) {
                    if (vipResponseAwait.result == 0) {
                        MineViewModel.vipLiveData.postValue(vipResponseAwait.data)
                        return@async vipResponseAwait.data
                    }
                }
                return@async null
            }

            // Yields the whole tier list response, which may be null. Its result code is not
            // checked here.
            val supportAiBir = async {
                val entry = PayTierRequest(false)
                entry.productVersion = AppFuntionHelper.useProductInfos()
                val tierList: TierListResponseV2? =
                    GlobalSwap.await(ApiClient.getInstance().getTierListV2(entry))
                return@async tierList
            }

            val vipItem = deviceVipAwait.await()
            val result = supportAiBir.await()
            // If the tier list or birdResponse is null, or the additional tier list is empty, only
            // localShowBirdRoot is set to false. The other fields keep their class defaults: VIP
            // false, notify false, analyze true.
            if (result != null && birdResponse != null) {
                if (result.data?.additionalList?.isNotEmpty() == true) {
                    // Only the tiers for which currentBirdType() is true are kept. If none are
                    // left, getOrNull(0) gives null and isBirdDevice becomes false.
                    val aiBirdList = result.data?.additionalList?.let {
                        it.filter {
                            it.currentBirdType()
                        }
                    }
                    // only the first bird tier decides whether this device is supported
                    val isBirdDevice = aiBirdList?.getOrNull(0)?.supportDeviceList?.any {
                        serialNumber == it.serialNumber
                    } ?: false
                    // Worked case: the first bird tier lists this serial, the device is VIP with
                    // one active additional tier, and birdResponse.data is null. The result is
                    // bird root true, VIP item true, notify true, analyze false.
                    mBirdResponse.setValue(
                        LocalSettings().apply {
                            localShowBirdRoot = isBirdDevice
                            // Both conditions must hold: the device must count as VIP for
                            // DeviceSettingHelper, and the account's additional tier info must
                            // have at least one active entry. If the VIP request failed, this is
                            // false.
                            localShowVipItem = DeviceSettingHelper.isDeviceVip(bean) && vipItem?.additionalTierInfo?.activeList?.isNotEmpty() == true
                            // When the response data or a field is missing, notify falls back to
                            // on and analyze to off. These fallbacks are the reverse of the
                            // LocalSettings defaults.
                            localAiNotifySwitchOpen = birdResponse.data?.aiNotifySwitch ?: true
                            localAiAnalyzeSwitchOpen = birdResponse.data?.aiAnalyzeSwitch ?: false
                        }
                    )
                } else {
                    mBirdResponse.setValue(
                        LocalSettings().apply {
                            localShowBirdRoot = false
                        }
                    )
                }
            } else {
                mBirdResponse.setValue(
                    LocalSettings().apply {
                        localShowBirdRoot = false
                    }
                )
            }
        }
    }

    /**
     * Plain holder of the bird-settings values shown on the screen. It is built fresh for every
     * result.
     */
    class LocalSettings {
        var localShowBirdRoot: Boolean = false
        var localShowVipItem: Boolean = false
        var localAiNotifySwitchOpen: Boolean = false
        var localAiAnalyzeSwitchOpen: Boolean = true
    }

    fun updateMegerPushSwitch(meageSwitch: Int) {
        val megerPushEntry = MegerPushEntry()
        megerPushEntry.setMessageMergeSwitch(meageSwitch)
        // LOADING is sent before the request. The outcome is then SUCCESS for code >= 0, ERROR for
        // a negative code, or NET_ERROR from onError.
        mMergePushSwitchData.value = State.LOADING
        DeviceAICore.instance.updateMergePushData(
            meageSwitch,
            object : ResultListener<BaseResponse> {
                override fun onSuccess(
                    code: Int,
                    msg: String,
                    baseEntry1: BaseResponse?
                ) {
                    if (code < 0) {
                        mMergePushSwitchData.value = State.ERROR
                    } else {
                        mMergePushSwitchData.value = State.SUCCESS
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    mMergePushSwitchData.value = State.NET_ERROR
                }

            })
    }

    fun updatePushSwitch(open: Boolean, deviceSerialNumber: String) {
        mPushSwitchData.value = State.LOADING
        // closePush takes a close flag, so `open` is inverted: open = true sends false. Any
        // onSuccess sets SUCCESS without checking code, unlike the merge-push update.
        DeviceAICore.instance.closePush(
            deviceSerialNumber,
            !open,
            object : ResultListener<String> {
                override fun onSuccess(code: Int, msg: String, obj: String?) {
                    mPushSwitchData.value = State.SUCCESS
                }

                override fun onError(code: Int, msg: String?) {
                    mPushSwitchData.value = State.NET_ERROR
                }

            })
    }

    fun loadMergePushSwitch() {
        // The result goes into mDetectionData under "marge_push", with 1 meaning on and 0 meaning
        // off. A negative code and onError both report 0.
        DeviceAICore.instance.getMergePushData(object : ResultListener<MergePushResponse> {
            override fun onSuccess(code: Int, msg: String, mergePushResponse: MergePushResponse?) {
                if (code < 0) {
                    mDetectionData.value = Pair("marge_push", 0)
                } else {
                    // The switch is compared as the string "1", so any other value, "0" included,
                    // is reported as off.
                    if (mergePushResponse!!.data.messageMergeSwitch == "1") {
                        mDetectionData.value = Pair("marge_push", 1)
                    } else {
                        mDetectionData.value = Pair("marge_push", 0)
                    }
                }
            }

            override fun onError(code: Int, msg: String?) {
                mDetectionData.value = Pair("marge_push", 0)
            }

        })
    }
}
