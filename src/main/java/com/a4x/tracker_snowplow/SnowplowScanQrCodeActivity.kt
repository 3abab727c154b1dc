/*
 * Reads a scanned QR payload as a JSON object with endPoint and namespace, passes both to Tracker
 * and saves them in AddxNetPrefs, then closes the screen. A payload that fails the check or throws
 * shows a toast and calls resetScanAnimAndUi so the user can scan again.
 */
package com.a4x.tracker_snowplow

import com.a4x.tracker_core.Tracker
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxnet.AddxNetPrefs
import com.ai.addxscancode.view.ScanQrCodeBaseActivity
import com.google.gson.Gson
import util.ToastUtils

class SnowplowScanQrCodeActivity(
    override var title: String = "扫描修改埋点域名",
    override var subTitle: String? = null,
    override var bottomTitle: String? = Tracker.trackerUrl
) : ScanQrCodeBaseActivity() {
    override fun handleResult(result: String) {
        try {
            val resultMap = Gson().fromJson(result, Map::class.java)
            if (resultMap !is Map<*, *> || resultMap["endPoint"] == null || resultMap["namespace"] == null) {
                ToastUtils.showShort("无效的埋点域名，请重新扫描")
                resetScanAnimAndUi()
                return
            }
            // A non-string value, such as a number that Gson parsed as Double, makes these casts
            // throw ClassCastException, which the catch below handles.
            Tracker.updateTrackUrl(resultMap["endPoint"] as String? ?: "", resultMap["namespace"] as String? ?: "")
            AddxNetPrefs.getInstance(MyApp.getInstance()).trackUrl = resultMap["endPoint"] as String?
                ?: ""
            AddxNetPrefs.getInstance(MyApp.getInstance()).setTrackNameSpace(
                resultMap["namespace"] as String? ?: "prod")

            ToastUtils.showShort("埋点域名替换成功")
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort("无效的埋点域名，请重新扫描")
            resetScanAnimAndUi()
        }
    }
}
