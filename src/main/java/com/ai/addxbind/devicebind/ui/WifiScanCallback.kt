/*
 * Forwards the results of a Wi-Fi list scan to the Flutter ScanWifiListPage as events. The code,
 * the message and, on success, the list go into a JSON object. That object is serialized to a
 * string and put under "data" in the map that is sent.
 */
package com.ai.addxbind.devicebind.ui

import app.device.model.WifiInfoBean
import tracker.ActivityTracker
import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.ResultListener
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

/**
 * 扫描wifi列表回调接口
 */
class WifiScanCallback(private val activity: BindCameraActivity) : ResultListener<List<WifiInfoBean>> {
    override fun onError(code: Int, msg: String?) {
        val errorData = JSONObject()
        errorData["code"] = code
        // fastjson leaves null values out of the serialized string by default, so a null msg does
        // not appear.
        errorData["msg"] = msg
        HashMap<String, Any>().apply {
            this["data"] = JSON.toJSONString(errorData)
            LogUtils.e(activity.TAG, "getScanedWifiListOverA4xBle listener onError")
            ActivityTracker.instance().sendEventToFlutter("ScanWifiListPage", this)
        }
    }

    override fun onSuccess(code: Int, msg: String, data: List<WifiInfoBean>?) {
        // An empty list sends nothing. A null list is still forwarded, with data set to an empty
        // string.
        if (data?.isEmpty()==true) return
        val errorData = JSONObject()
        errorData["code"] = code
        errorData["msg"] = msg
        errorData["data"] = data ?: ""
        HashMap<String, Any>().apply {
            this["data"] = JSON.toJSONString(errorData)
            LogUtils.d(activity.TAG, "getScanedWifiListOverA4xBle listener onSuccess")
            ActivityTracker.instance().sendEventToFlutter("ScanWifiListPage", this)
        }
    }
}
