/*
 * Handles the reply to an AP direct bind request sent over the AP socket, and completes the bind
 * from it. Every outcome first cancels the waiting continuation, then reports either an error with
 * code -10311 or success. On success the reply is parsed into DeviceDetail. Its info takes the
 * time zone area from settings, gets server device info copied from the model's wireless device,
 * and is saved locally. The callback then gets the serial number, and a "bind_ok" track event is
 * sent.
 */
package com.ai.addxbind.devicebind

import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.DeviceDetail
import com.ai.addxbase.bluetooth.APDeviceManager
import com.ai.addxbase.bluetooth.APSocketManager
import com.ai.addxbind.devicebind.model.BindDeviceModel
import com.alibaba.fastjson.JSON
import kotlinx.coroutines.CancellableContinuation
import app.bluetooth.request.BaseRequest
import device.message.ResponseBean

internal class ApDirectBindCallback(
    private val job: CancellableContinuation<Unit>,
    private val core: BindCore,
    private val callback: BindCallback,
    private val model: BindDeviceModel,
    private val deviceBean: DeviceBean

) : APSocketManager.SendCallback() {

    override fun onFailed(requestData: BaseRequest, message: APSocketManager.Message) {
        // Cancelling first means the coroutine that sent the request stops waiting, whichever
        // error message follows.
        job.cancel()

        // A user cancel asks for a manual connection to the device's AP SSID, and any other
        // failure asks for a retry.
        if (message != APSocketManager.Message.USER_CANCELED) {
            //重试
            core.callbackError(callback, -10311, "AP_DIRECT bind failed please retry")
        } else {
            core.callbackError(
                callback,
                -10311,
                "AP_DIRECT bind failed ,need manual connect ${deviceBean.apDeviceSSID}"
            )
        }
    }

    override fun onSuccessMessage(result: ResponseBean, message: String) {
        job.cancel()
        //检查结果
        if (!result.isSuccess()) {
            //重试
            core.callbackError(callback, -10311, "AP_DIRECT bind failed please retry")
        } else {
            // If the reply does not parse, or info is null, the error callback is called.
            val deviceDetail: DeviceDetail = runCatching {
                // runCatching turns a parse exception into null, and the run block then returns
                // from onSuccessMessage itself.
                JSON.parseObject(
                    message,
                    DeviceDetail::class.java
                )
            }.getOrNull() ?: run {
                core.callbackError(callback, -10311, "AP_DIRECT bind failed please retry")
                return
            }
            if (deviceDetail.info == null) {
                core.callbackError(callback, -10311, "AP_DIRECT bind failed please retry")
                return
            }
            deviceDetail.info?.run {
                // The time zone area is copied before saving, so the stored info carries the
                // settings value.
                timeZoneArea = deviceDetail.settings.timeZoneArea

                APDeviceManager.INSTANCE.apply {
                    // wirelessDevice must be non-null here, since the !! throws otherwise.
                    copyServerDeviceInfo(this@run, model.wirelessDevice!!.deviceInfo)
                    LogUtils.d("BindCore", "bind success to save deviceBean ： ${JSON.toJSONString(this@run)}")
                    saveAPDeviceToLocal(this@run)
                }
                // Success reports code 0, with an empty serial number when the bean has none.
                callback.onSuccess(0, deviceBean.serialNumber ?: "")
                BindHelper.bindSDKSelfTrack("bind_ok")
            }
        }
    }
}
