package com.ai.addxbind.devicebind

import app.device.model.ApConfigBean
import configmodel.ApConfigV2Bean
import configmodel.ApnConfigBean
import com.a4x.ble.A4xBluetoothManager
import com.a4x.ble.utils.VersionUtils
import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.BaseSdk
import com.ai.addxbase.CoroutineDispatchers
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbind.devicebind.model.BindDeviceModel
import com.ai.addxbind.devicebind.network.BindNetwork
import com.ai.addxnet.AddxNetPrefs
import com.alibaba.fastjson.JSON
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

open class BindCore {


    /**
     * Runs the whole BLE bind flow in one child coroutine of the receiver scope. Each failing step
     * reports its code to the listener and then stops the flow.
     */
    private fun CoroutineScope.startBindToWifiOverA4xBLE(
        ssid: String,
        ssidPassword: String?,
        listener: BindCallback,
        deviceInfo: BindDeviceModel
    ) {
        launch {
            val response = BindNetwork.getWirelessInfo(ssid, ssidPassword ?: "", BindCodeStore.getBindCodeLocal())
            // A null response and an empty operationId both map to -405 with the same message, so
            // the listener cannot tell them apart.
            if (response == null) {
                callbackError(
                    listener,
                    -405, "get server operationId is null"
                )
                return@launch
            }
            val operationId = response.operationId
            if (operationId.isNullOrEmpty()) {
                callbackError(
                    listener,
                    -405, "get server operationId is null"
                )
                return@launch
            }
            // Runs as a separate child on the main dispatcher, so reporting to the listener runs
            // alongside the BLE connect below rather than blocking it.
            launch(CoroutineDispatchers.main()) { reportBindOperation(listener, response) }

            // Throws if userSn is null.
            val exist = A4xBluetoothManager.getInstance().autoConnectA4xGatt(deviceInfo.bleIdentifier, deviceInfo.userSn!!)
            if (!exist) {
                callbackError(listener, -404, "scan and auto select device error")
                return@launch
            } else {
                if (A4xBluetoothManager.getInstance().bleToken.equals("")) {
                    return@launch
                }
            }
            val version = A4xBluetoothManager.getInstance().version
            //固件版本为空或低于 2.0.0 时使用 updateBindInfo
            if (version.isEmpty() || VersionUtils.compareVersions(version, "2.0.0") < 0) {
                val bean = ApConfigBean()
                bean.apssid = ssid
                bean.appwd = ssidPassword
                var language = BaseSdk.getInstance().language
                // The device is sent "cn" for Chinese, not the SDK's "zh".
                if (language.equals("zh")) {
                    language = "cn"
                }
                bean.language = language
                val jsonObject = JSON.parseObject(
                    response.bindJson
                )
                val env = jsonObject["e"]
                // Uses "e" from the server's bindJson when present, otherwise the local env.
                // toString() covers non-string JSON values.
                bean.env = (env ?: VersionUtils.getEnv()).toString()
                bean.opreationId = response.operationId
                // Throws if the BLE reply is not a String.
                val updateBindInfo = A4xBluetoothManager.getInstance().requstUpdateInfoOverA4xBle("updateBindInfo", bean) as String
                LogUtils.d("BindCore", "response updateBindInfo : $updateBindInfo")
                // A reply of 5 characters or fewer, such as "{}", counts as no valid device answer
                // (-400). Longer replies must parse as JSON with code 0, otherwise -401.
                if (updateBindInfo.length <= 5) {
                    handleErrorAndGetDeviceLog(listener, -400, "device response is error")
                    return@launch
                }
                val updateBindInfoResponse = JSON.parseObject(updateBindInfo)
                // Throws if "code" is missing or not an Int.
                val updateBindInfoCode = updateBindInfoResponse["code"] as Int
                if (updateBindInfoCode != 0) {
                    handleErrorAndGetDeviceLog(listener, -401, "device response error code is not 0")
                    return@launch
                }
            } else {
                //同步 wifi 配网信息
                val bean: ApConfigV2Bean = ApConfigV2Bean()
                bean.ssid = ssid
                bean.pwd = ssidPassword
                var language = BaseSdk.getInstance().language
                if (language.equals("zh")) {
                    language = "cn"
                }
                bean.lan = language
                val jsonObject = JSON.parseObject(
                    response.bindJson
                )
                val env = jsonObject["e"]
                bean.env = (env ?: VersionUtils.getEnv()).toString()
                bean.opId= response.operationId
                bean.type = 2
                val updateInfoResponse = A4xBluetoothManager.getInstance().requstUpdateInfoOverA4xBle("updateInfo", bean) as String
                LogUtils.d("BindCore", "response updateBindInfo : $updateInfoResponse")
                if (updateInfoResponse.length <= 5) {
                    handleErrorAndGetDeviceLog(listener, -400, "device response is error")
                    return@launch
                }
                val updateInfoResponseObject = JSON.parseObject(updateInfoResponse)
                val updateInfoResponseCode = updateInfoResponseObject["code"] as Int
                if (updateInfoResponseCode != 0) {
                    handleErrorAndGetDeviceLog(listener, -401, "device response error code is not 0")
                    return@launch
                }
                //下发绑定码与服务器地址
                val apnBean: ApnConfigBean = ApnConfigBean()
                // This second updateInfo, carrying the bind code and base URL, is only sent after
                // the Wi-Fi update returned code 0.
                apnBean.bcl = (BindCodeStore.getBindCodeLocal())
                val baseUrl: String = AddxNetPrefs.getInstance(MyApp.getInstance()).getBaseUrl()
                apnBean.cAddr = (baseUrl)
                apnBean.apnv = (0)
                apnBean.end = 1
                val apnUpdateResponse = A4xBluetoothManager.getInstance().requstUpdateInfoOverA4xBle("updateInfo", apnBean) as String
                LogUtils.d("BindCore", "response updateBindInfo : $apnUpdateResponse")
                if (apnUpdateResponse.length <= 5) {
                    handleErrorAndGetDeviceLog(listener, -400, "device response is error")
                    return@launch
                }
                val apnUpdateResponseObject = JSON.parseObject(apnUpdateResponse)
                val apnUpdateResponseCode = apnUpdateResponseObject["code"] as Int
                if (apnUpdateResponseCode != 0) {
                    handleErrorAndGetDeviceLog(listener, -401, "device response error code is not 0")
                    return@launch
                }
            }
            // Waits for finishBindToWifi and any children it starts before this launch completes.
            coroutineScope {
                finishBindToWifi(response, ssid, ssidPassword, this@BindCore, listener)
            }
        }
    }
}
