/*
 * Reports the outcome of a device deletion. On success it broadcasts the DeviceBean on the
 * "DELETE_DEVICE" RxBus tag, notifies the settings callback and posts SUCCESS to
 * deleteDeviceLiveData. On error it posts ERROR only.
 */
package com.ai.addxsettings.viewmodel

import android.util.Pair

import com.ai.addx.model.DeviceBean
import com.ai.addxbase.ResultListener
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxsettings.ADDXSettings
import com.blankj.rxbus.RxBus

class DeleteDeviceCallback internal constructor(private val viewModel: DeviceConfigViewModel, private val deviceBean: DeviceBean) : ResultListener<Any> {
    override fun onSuccess(i: Int, msg: String, o: Any?) {
        RxBus.getDefault().post(deviceBean, "DELETE_DEVICE")
        // Skipped when no callback is set, and a null serial number is sent as an empty string.
        ADDXSettings.sCallBack?.onDeviceBeDeleteed(deviceBean.serialNumber ?: "", false)
        viewModel.deleteDeviceLiveData.postValue(Pair(RxViewModel.State.SUCCESS, deviceBean))
    }

    override fun onError(i: Int, s: String?) {
        viewModel.deleteDeviceLiveData.postValue(Pair(RxViewModel.State.ERROR, deviceBean))
    }

}
