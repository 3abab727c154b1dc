/*
 * Holds the state for a vehicle-recognition and mark settings screen: each public method sends one
 * request and reports its outcome on a matching LiveData as a Pair of State and payload. Requests
 * go either through CarRecognizeCore callbacks or through ApiClient Rx streams that run on the io
 * scheduler, are observed on the main thread and are registered with addSubscription. Each outcome
 * is split three ways: a transport failure gives NET_ERROR, a negative result code gives ERROR,
 * and anything else gives SUCCESS with the data. Only some methods post LOADING first, so an
 * observer cannot rely on seeing it before a result.
 */
package com.ai.addxsettings.ui.aiassistant

import android.app.Application
import android.util.Pair

import androidx.lifecycle.MutableLiveData

import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.request.AiEventEntry
import com.ai.addx.model.request.BaseEntry
import com.ai.addx.model.request.CarReIdBean
import com.ai.addx.model.request.DeviceVehicleAiModel
import com.ai.addx.model.request.SerialNumberEntry
import com.ai.addx.model.request.UpdateCarLabelEntry
import com.ai.addx.model.request.UpdateCarMarkEntry
import com.ai.addx.model.request.UpdateCarPushedEntry
import com.ai.addx.model.request.UpdateNotifyLabelEntry
import com.ai.addx.model.response.AiEventResponse
import com.ai.addx.model.response.BaseResponse
import com.ai.addxbase.CarRecognizeCore
import com.ai.addxbase.ResultListener
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxnet.ApiClient
import com.ai.addxsettings.R

import util.ToastUtils

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CarMarkViewModel(application: Application) : RxViewModel(application) {
    /**
     * Names the edit sent through updateCarMarks, and on success it decides which list from the
     * request entry is echoed back to observers.
     */
    enum class UpdateCarMarkType {
        DELETE_IMAGE, MARK, CANCEL_MARK, MERGE, DELETE_LABEL
    }

    /**
     * The payload of mUpdateCarMarkType: the edit that was tried, plus the ids, images or merges
     * it covered, which are set only on SUCCESS and null for LOADING and both error states.
     */
    class CarMarkTypeArg(
        var mUpdateCarMarkType: UpdateCarMarkType,
        var mArg: Any?
    )

    /**
     * Every field is written with postValue, which can be called from any thread and delivers on
     * the main thread; two posts made before delivery keep only the last, so a quick result can
     * hide the LOADING posted just before it.
     */
    val mCarMarkSupport: MutableLiveData<Pair<State, List<AiEventResponse.DeviceEvents>>> = MutableLiveData()
    val mCarLabel: MutableLiveData<Pair<State, ArrayList<CarReIdBean>?>> = MutableLiveData()
    val mUpdateCarMarkType: MutableLiveData<Pair<State, CarMarkTypeArg?>> = MutableLiveData()
    val mUpdateCarMarkName: MutableLiveData<Pair<State, String?>> = MutableLiveData()
    val mUpdatePushedCarMark: MutableLiveData<Pair<State, Boolean?>> = MutableLiveData()
    /**
     * Filled by queryNotPushedCarMark; on SUCCESS it holds a new list, never null.
     */
    val mUnPushLabel: MutableLiveData<Pair<State, ArrayList<CarReIdBean>?>> = MutableLiveData()
    val mNotifyLabel: MutableLiveData<Pair<State, List<DeviceVehicleAiModel>?>> = MutableLiveData()
    /**
     * The String payload is the mark from updateNotifySetting, so an observer can tell which
     * option the result belongs to.
     */
    val mUpdateNotifyLabel: MutableLiveData<Pair<State, String?>> = MutableLiveData()

    companion object {
        /** A failed event-object query: NET_ERROR with no data. */
        @JvmStatic
        fun handleLoadError(model: CarMarkViewModel, e: Throwable) {
            LogUtils.e("CarMarkViewModel", "queryCarMarks failed", e)
            ToastUtils.showShort(R.string.network_error)
            model.mCarMarkSupport.postValue(Pair(State.NET_ERROR, null))
        }

        /** A failed notify-setting query: NET_ERROR with no data. */
        @JvmStatic
        fun handleUpdateError(model: CarMarkViewModel, e: Throwable) {
            LogUtils.e("CarMarkViewModel", "queryCarMarks failed", e)
            ToastUtils.showShort(R.string.network_error)
            model.mNotifyLabel.postValue(Pair(State.NET_ERROR, null))
        }

        /** A failed notify-setting update: NET_ERROR still carries the mark it was for. */
        @JvmStatic
        fun reportFailure(model: CarMarkViewModel, mark: String, e: Throwable) {
            LogUtils.e("CarMarkViewModel", "queryCarMarks failed", e)
            ToastUtils.showShort(R.string.network_error)
            model.mUpdateNotifyLabel.postValue(Pair(State.NET_ERROR, mark))
        }
    }

    /**
     * Posts LOADING and then lists every labelled vehicle; on success the result is passed through
     * as given, so the payload may be null.
     */
    fun queryCarMarks() {
        mCarLabel.postValue(Pair(State.LOADING, null))
        CarRecognizeCore.instance.getAllCarReidList(object : ResultListener<ArrayList<CarReIdBean>> {
            override fun onError(code: Int, message: String?) {
                ToastUtils.showShort(R.string.network_error)
                mCarLabel.postValue(Pair(State.NET_ERROR, null))
            }

            override fun onSuccess(code: Int, msg: String, result: ArrayList<CarReIdBean>?) {
                // A negative code arrives through onSuccess rather than onError, so it gives
                // ERROR, not NET_ERROR; for example code -1 gives ERROR with no list, while code 0
                // gives SUCCESS.
                if (code < 0) {
                    ToastUtils.showShort(R.string.network_error)
                    mCarLabel.postValue(Pair(State.ERROR, null))
                } else {
                    mCarLabel.postValue(Pair(State.SUCCESS, result))
                }
            }

        })
    }

    /**
     * Unlike the other queries this posts no LOADING, so mCarMarkSupport goes straight from its
     * last value to the new result.
     */
    fun queryEventObjectSwitch() {
        val singleAiEventRequest = AiEventEntry(true, null)
        addSubscription(ApiClient.getInstance().queryAiEventInfo(singleAiEventRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.result < 0) {
                        ToastUtils.showShort(R.string.network_error)
                        mCarMarkSupport.postValue(Pair(State.ERROR, null))
                    } else {
                        mCarMarkSupport.postValue(Pair(State.SUCCESS, response.data))
                    }
                }) { e -> handleLoadError(this, e) })
    }

    /**
     * Fetches the labels not yet pushed and posts no LOADING before the call.
     */
    fun queryNotPushedCarMark() {
        LogUtils.d("d",
            "queryNotPushedCarMark========getListDeviceLiveData:")
        val baseEntry = BaseEntry()

        CarRecognizeCore.instance.queryNotPushedReId(object : ResultListener<ArrayList<CarReIdBean>> {
            override fun onError(code: Int, message: String?) {
                LogUtils.e("CarMarkViewModel", "queryCarMarks failed")
                ToastUtils.showShort(R.string.network_error)
                mUnPushLabel.postValue(Pair(State.NET_ERROR, null))
            }

            override fun onSuccess(code: Int, msg: String, result: ArrayList<CarReIdBean>?) {
                if (code < 0) {
                    ToastUtils.showShort(R.string.network_error)
                    mUnPushLabel.postValue(Pair(State.ERROR, null))
                    mUnPushLabel.postValue(Pair(State.ERROR, null))
                } else {
                    // Copies the result into a fresh list, so a null result becomes SUCCESS with
                    // an empty list rather than a null payload.
                    val carLabels = ArrayList<CarReIdBean>()
                    if (result != null) {
                        for (label in result) {
                            carLabels.add(label)
                        }
                    }
                    mUnPushLabel.postValue(Pair(State.SUCCESS, carLabels))
                }
            }

        })
    }

    /**
     * Posts LOADING, then asks for the notify options of the device with this serial number; a
     * stream error goes to handleUpdateError, which posts NET_ERROR on mNotifyLabel.
     */
    fun queryNotifySetting(serialNumber: String?) {
        mNotifyLabel.postValue(Pair(State.LOADING, null))
        val singleAiEventRequest = SerialNumberEntry()
        singleAiEventRequest.serialNumber = serialNumber
        addSubscription(ApiClient.getInstance().queryNotifySetting(singleAiEventRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.result < 0) {
                        ToastUtils.showShort(R.string.network_error)
                        mNotifyLabel.postValue(Pair(State.ERROR, null))
                    } else {
                        mNotifyLabel.postValue(Pair(State.SUCCESS, response.data))
                    }
                }) { e -> handleUpdateError(this, e) })
    }

    /**
     * Renames one label by id, with no LOADING posted; on SUCCESS the payload is the new name that
     * was passed in, not a value read from the response.
     */
    fun updateCarMarkName(id: String, labelName: String?) {
        val singleCarLabelRequest = UpdateCarLabelEntry()
        singleCarLabelRequest.labelId = id
        singleCarLabelRequest.labelName = labelName
        CarRecognizeCore.instance.updateReidCarLabelName(id, labelName, object : ResultListener<BaseResponse> {
            override fun onError(code: Int, message: String?) {
                LogUtils.e("CarMarkViewModel", "updateCarMarkName failed")
                ToastUtils.showShort(R.string.network_error)
                mUpdateCarMarkName.postValue(Pair(State.NET_ERROR, null))
            }

            override fun onSuccess(code: Int, msg: String, response: BaseResponse?) {
                // The !! means a null response throws here instead of posting a state.
                if (response!!.result < 0) {
                    ToastUtils.showShort(R.string.network_error)
                    mUpdateCarMarkName.postValue(Pair(State.ERROR, null))
                } else {
                    mUpdateCarMarkName.postValue(Pair(State.SUCCESS, labelName))
                }
            }

        })
    }

    /**
     * Sends one edit built in the entry; the type given here only tags each posted state and picks
     * which part of the entry is echoed back on success.
     */
    fun updateCarMarks(baseEntry: UpdateCarMarkEntry, updateCarMarkType: UpdateCarMarkType) {
        // LOADING already carries the type, so an observer can show progress for the right action
        // before any data returns.
        mUpdateCarMarkType.postValue(Pair(State.LOADING, CarMarkTypeArg(updateCarMarkType, null)))
        CarRecognizeCore.instance.updateCarMarks(baseEntry, object : ResultListener<BaseResponse> {
            override fun onError(code: Int, message: String?) {
                LogUtils.e("CarMarkViewModel", "${updateCarMarkType} failed")
                ToastUtils.showShort(R.string.network_error)
                mUpdateCarMarkType.postValue(Pair(State.NET_ERROR, CarMarkTypeArg(updateCarMarkType, null)))
            }

            override fun onSuccess(code: Int, msg: String, response: BaseResponse?) {
                if (response!!.result < 0) {
                    ToastUtils.showShort(R.string.network_error)
                    mUpdateCarMarkType.postValue(Pair(State.ERROR, CarMarkTypeArg(updateCarMarkType, null)))
                } else {
                    // 11: the limit of marked vehicles has been reached
                    if (response.result == 11) {
                        ToastUtils.showShort(R.string.five_vehicle_marked)
                        mUpdateCarMarkType.postValue(Pair(State.ERROR, CarMarkTypeArg(updateCarMarkType, null)))
                    } else {
                        // The when covers all five types, so each success echoes exactly one list
                        // from the entry: unmarkLabelIds, markLabelIds, deleteLabelImages, merges
                        // or deleteLabelIds.
                        when (updateCarMarkType) {
                            UpdateCarMarkType.CANCEL_MARK ->
                                mUpdateCarMarkType.postValue(Pair(State.SUCCESS, CarMarkTypeArg(updateCarMarkType, baseEntry.unmarkLabelIds)))
                            UpdateCarMarkType.MARK ->
                                mUpdateCarMarkType.postValue(Pair(State.SUCCESS, CarMarkTypeArg(updateCarMarkType, baseEntry.markLabelIds)))
                            UpdateCarMarkType.DELETE_IMAGE ->
                                mUpdateCarMarkType.postValue(Pair(State.SUCCESS, CarMarkTypeArg(updateCarMarkType, baseEntry.deleteLabelImages)))
                            UpdateCarMarkType.MERGE ->
                                mUpdateCarMarkType.postValue(Pair(State.SUCCESS, CarMarkTypeArg(updateCarMarkType, baseEntry.merges)))
                            UpdateCarMarkType.DELETE_LABEL ->
                                mUpdateCarMarkType.postValue(Pair(State.SUCCESS, CarMarkTypeArg(updateCarMarkType, baseEntry.deleteLabelIds)))
                        }
                    }
                }
            }
        })
    }

    /**
     * Changes one notify option for one device: the mark, event object and checked flag are
     * wrapped as the only element of the options list.
     */
    fun updateNotifySetting(serialNumber: String?, mark: String, eventObject: String, checked: Boolean) {
        mUpdateNotifyLabel.postValue(Pair(State.LOADING, null))
        val singleAiEventRequest = UpdateNotifyLabelEntry()
        singleAiEventRequest.serialNumber = serialNumber
        val arrayList = ArrayList<UpdateNotifyLabelEntry.NotifyOption>()
        val notifyOption = UpdateNotifyLabelEntry.NotifyOption()
        notifyOption.mark = mark
        notifyOption.eventObject = eventObject
        notifyOption.checked = checked
        arrayList.add(notifyOption)
        singleAiEventRequest.options = arrayList
        // Every outcome after LOADING carries the mark, including the stream error through
        // reportFailure, so the observer can revert or confirm the toggle for that mark.
        addSubscription(ApiClient.getInstance().updateNotifySetting(singleAiEventRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.result < 0) {
                        ToastUtils.showShort(R.string.network_error)
                        mUpdateNotifyLabel.postValue(Pair(State.ERROR, mark))
                    } else {
                        mUpdateNotifyLabel.postValue(Pair(State.SUCCESS, mark))
                    }
                }) { e -> reportFailure(this, mark, e) })
    }

    /**
     * Marks the given label ids as pushed, with no LOADING posted first.
     */
    fun updatePushedCarMark(ids: ArrayList<String>) {
        val updateCarPushedRequest = UpdateCarPushedEntry()
        updateCarPushedRequest.labelIds = ids

        CarRecognizeCore.instance.updateReidCarLabelPushed(ids, object : ResultListener<BaseResponse> {
            override fun onError(code: Int, message: String?) {
                LogUtils.e("CarMarkViewModel", "updatePushedCarMark failed")
                ToastUtils.showShort(R.string.network_error)
                // The Boolean payload differs by outcome: NET_ERROR carries false, ERROR carries
                // null and SUCCESS carries true, so observers must check the State rather than the
                // Boolean alone.
                mUpdatePushedCarMark.postValue(Pair(State.NET_ERROR, false))
            }

            override fun onSuccess(code: Int, msg: String, response: BaseResponse?) {
                if (response!!.result < 0) {
                    ToastUtils.showShort(R.string.network_error)
                    mUpdatePushedCarMark.postValue(Pair(State.ERROR, null))
                } else {
                    mUpdatePushedCarMark.postValue(Pair(State.SUCCESS, true))
                }
            }

        })

    }
}
