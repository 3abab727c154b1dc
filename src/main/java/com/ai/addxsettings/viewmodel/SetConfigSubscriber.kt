/*
 * Follows the same flow as the WebSocket callback, but for an HTTP set-config request. It adds a
 * tracking report on every outcome through reportTrackEvent.
 */
package com.ai.addxsettings.viewmodel

import android.util.Pair
import com.ai.addx.model.DeviceConfigBean
import com.ai.addx.model.response.BaseResponse
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxnet.HttpSubscriber
import com.ai.settingcore.DeviceSettingCore

class SetConfigSubscriber(private val bean: DeviceConfigBean, private val model: DeviceConfigViewModel, private val sn: String) : HttpSubscriber<BaseResponse>() {

    override fun onError(e: Throwable) {
        e.printStackTrace()
        model.setConfigLiveData.postValue(Pair(sn, RxViewModel.State.ERROR))

        // Reported with false here, as a negative result below also reports false.
        model.reportTrackEvent(sn, bean, false, e.message)
    }

    override fun doOnNext(t: BaseResponse) {
        // A negative result is a failure: ERROR is posted, and the response's string form is
        // passed as the failure detail.
        if (t.result < 0) {
            model.setConfigLiveData.postValue(Pair(sn, RxViewModel.State.ERROR))
            model.reportTrackEvent(sn, bean, false, t.toString())
        } else {
            // A success is reported with no detail, and the bean is stored before SUCCESS is
            // posted.
            model.reportTrackEvent(sn, bean, true, null)

            DeviceSettingCore.getInstance().catchDeviceConfig(sn, bean)
            model.setConfigLiveData.postValue(Pair(sn, RxViewModel.State.SUCCESS))
        }
    }


}
