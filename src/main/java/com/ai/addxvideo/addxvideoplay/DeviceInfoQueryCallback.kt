/*
 * Handles the result of a device-info query shown behind a loading dialog. Either outcome
 * dismisses the dialog and failures show a retry toast. A success copies the returned device into
 * the video view and posts a refresh event for the device list.
 */
package com.ai.addxvideo.addxvideoplay

import app.util.ToastUtils
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.ResultListener
import com.ai.addxvideo.R
import com.base.resmodule.view.LoadingDialog
import com.blankj.rxbus.RxBus
import androidx.viewpager.widget.SharedHelpers

class DeviceInfoQueryCallback(private val dialog: LoadingDialog, private val view: AddxBaseVideoView) :
    ResultListener<DeviceBean> {
    override fun onError(errorCode: Int, errorMsg: String?) {
        ToastUtils.showShort(R.string.open_fail_retry)
        dialog.dismiss()
    }

    override fun onSuccess(
        errorCode: Int,
        msg: String,
        dataSourceBean: DeviceBean?
    ) {
        dialog.dismiss()
        // A negative code counts as failure even though it arrives through onSuccess. On success,
        // a null bean skips the copy but still triggers the refresh.
        if (errorCode < 0) {
            ToastUtils.showShort(R.string.open_fail_retry)
        } else {//成功
            ToastUtils.showShort(R.string.setup_success)
            if (dataSourceBean != null) {
                view.copyBean(dataSourceBean)
            }
            SharedHelpers.postEvent(RxBus.getDefault(), "REFRESH_DEVICE_LIST")
        }
    }
}
