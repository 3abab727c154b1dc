/*
 * Runs a QR-code bind. It asks the core for QR data for the bind type and decodes the base64 image
 * into a bitmap for the callback. It then starts bind checking for the returned operation id and
 * suspends in the core's bind-check loop. The three branches differ only in their error text, in
 * which callback slot receives the bitmap, and in whether the Wi-Fi credentials are passed to the
 * check. A null QR result reports -10302 and returns without entering the loop.
 */
package com.ai.addxbind.devicebind

import com.belvovia.common.utils.LogUtils
import com.ai.addxbind.devicebind.base.BindCheckManager

/**
 * it will only use in BindByQRCode
 */
internal suspend fun startBindByQRCodeBlock(
    type: BindType,
    core: BindCore,
    ssid: String?,
    ssidPassword: String?,
    callback: BindCallback
) {
    // 调用扫码绑定接口，并获取 QR 码
    when (type) {
        BindType.SIM4G_QR -> {
            val cableBindData = core.getQRCodeInfo(ssid, ssidPassword, type, callback)
            if (cableBindData == null) {
                core.callbackError(
                    callback, -10302, "4G qr acquire error"
                )
                return
            }
            val base64 = cableBindData.image!!
            // 回调二维码，开始检查绑定结果
            core.callbackOnGenerateQRCode(callback, null, null, BindHelper.parseBitmapFromBase64(base64))
            // No ssid or password is passed to the check in this branch.
            BindCheckManager.get().startBindCheck(cableBindData.operationId)
        }

        BindType.WIRE_QR -> {
            val cableBindData = core.getQRCodeInfo(ssid, ssidPassword, type, callback)
            if (cableBindData == null) {
                core.callbackError(
                    callback, -10302, "wire qr acquire error"
                )
                return
            }
            val base64 = cableBindData.image!!
            // 回调二维码，开始检查绑定结果
            core.callbackOnGenerateQRCode(callback, null, null, BindHelper.parseBitmapFromBase64(base64))
            BindCheckManager.get().startBindCheck(cableBindData.operationId)
        }

        else -> {
            val cableBindData = core.getQRCodeInfo(ssid, ssidPassword, type, callback)
            if (cableBindData == null) {
                core.callbackError(
                    callback, -10302, "qr acquire error"
                )
                return
            }
            val base64 = cableBindData.image!!
            // 回调二维码，开始检查绑定结果
            core.callbackOnGenerateQRCode(callback, BindHelper.parseBitmapFromBase64(base64), null, null)
            // Only this branch passes ssid and password to the bind check.
            BindCheckManager.get().startBindCheck(cableBindData.operationId, ssid, ssidPassword)
        }

    }
    // This is reached only after a QR code has been delivered and checking has started.
    try {
        // 轮询检查绑定进度，直到走完流程
        core.listenerBindCheckLooper(callback)
    } finally {
        // Nothing is released here; the finally block only logs when the loop ends or is
        // cancelled.
        LogUtils.w("BindCore", "finally startWirelessQRBind stoped")
    }
}
