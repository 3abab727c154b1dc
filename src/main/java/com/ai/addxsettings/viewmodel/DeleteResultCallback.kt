/*
 * Turns a delete response into a view-model call: a non-negative result code counts as deleted,
 * while a negative code or a transport error both go to deleteError.
 */
package com.ai.addxsettings.viewmodel

import com.ai.addx.model.DeviceBean
import com.ai.addx.model.response.BaseResponse
import com.ai.addxbase.ResultListener

class DeleteResultCallback internal constructor(private val viewModel: DeviceConfigViewModel, private val deviceBean: DeviceBean) : ResultListener<BaseResponse> {
    override fun onSuccess(i: Int, msg: String, response: BaseResponse?) {
        if (i >= 0) {
            viewModel.notifyDeviceDeleted(deviceBean)
        } else {
            viewModel.deleteError(deviceBean)
        }
    }

    override fun onError(i: Int, s: String?) {
        viewModel.deleteError(deviceBean)
    }

}
