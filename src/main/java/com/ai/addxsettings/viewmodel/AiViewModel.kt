/*
 * Holds LiveData for a device's AI event-detection settings, which are read and written through
 * the DeviceAICore singleton. queryAiEventInfo posts a Triple of event object, serial number and
 * checked flag to mDetectionData for each recognised item, and posts null on error.
 * updateEventObjectSwitch posts LOADING and then SUCCESS or ERROR for the named event object to
 * mSwitchData. onCleared also calls the core's cleared.
 */
package com.ai.addxsettings.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ai.addx.model.request.SwitchAiEventEntry
import com.ai.addx.model.response.AiEventResponse
import com.ai.addx.model.response.BaseResponse
import com.ai.addxbase.ResultListener
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.settingcore.DeviceAICore

class AiViewModel(application: Application) : RxViewModel(application) {
    var mDetectionData = MutableLiveData<Triple<String?, String?, Boolean?>>()
    var mSwitchData = MutableLiveData<Pair<String, State>>()

    override fun onCleared() {
        super.onCleared()
        DeviceAICore.instance.cleared()
    }


    fun queryAiEventInfo(serialNumber: String) {
        DeviceAICore.instance
            .getAnalysisEventConfig(
                serialNumber,
                object : ResultListener<List<AiEventResponse.EventItem>> {
                    override fun onSuccess(code: Int, msg: String, response: List<AiEventResponse.EventItem>?) {
                        // Only person, package, pet and vehicle are posted; other eventObject
                        // values and a null response post nothing. Each match overwrites the
                        // previous value, so an inactive observer receives only the last.
                        response?.forEach { item ->
                            when (item.eventObject) {
                                "person" -> mDetectionData.value = Triple("person", serialNumber, item.checked)
                                "package" -> mDetectionData.value = Triple("package", serialNumber, item.checked)
                                "pet" -> mDetectionData.value = Triple("pet", serialNumber, item.checked)
                                "vehicle" -> mDetectionData.value = Triple("vehicle", serialNumber, item.checked)
                            }
                        }
                    }

                    override fun onError(code: Int, msg: String?) {
                        // Observers must accept null, which marks a failed query.
                        mDetectionData.value = null
                    }
                })
    }

    fun updateEventObjectSwitch(serialNumbers: String, checked: Boolean, eventObject: String) {
        // LOADING is posted before the request starts, tagged with the event object, so observers
        // can tell which switch is pending.
        mSwitchData.value = Pair(eventObject, State.LOADING)
        DeviceAICore.instance.updateAnalysisEventConfig(serialNumbers, SwitchAiEventEntry(serialNumbers, checked, eventObject), object :
            ResultListener<BaseResponse> {
            override fun onSuccess(errorCode: Int, msg: String, response: BaseResponse?) {
                // A negative code counts as failure even though the call reached onSuccess, so -1
                // posts ERROR; zero and positive codes post SUCCESS.
                if (errorCode < 0) {
                    mSwitchData.value = Pair(eventObject, State.ERROR)
                    return
                }
                mSwitchData.value = Pair(eventObject, State.SUCCESS)
            }

            override fun onError(errorCode: Int, msg: String?) {
                mSwitchData.setValue(Pair(eventObject, State.ERROR))
            }
        })
    }
}
