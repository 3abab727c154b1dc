/*
 * Handles a scanned QR code: it parses the JSON, checks that it is a creative with a solution
 * config, caches that config's resources, stores the creative by slot name, then opens the payment
 * screen. Parsing and checks run in the scan callback. Downloading, storing and navigation run in
 * a coroutine tied to the activity lifecycle, and the scan UI is reset without waiting for it.
 */
package com.payment.activity

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.response.CreativeResponse
import com.ai.addx.model.response.cloudsave.ShouldReminderResponse
import com.ai.addxscancode.view.ScanQrCodeBaseActivity
import com.fennolor.paymentcore.CreativeManage
import com.google.gson.Gson
import kotlinx.coroutines.launch
import util.ToastUtils

class CreativePreViewActivity(
    override var title: String = "creative预览",
    override var subTitle: String? = null,
    override var bottomTitle: String? = null
) : ScanQrCodeBaseActivity() {
    /**
     * Gson maps the scanned JSON onto this shape, and a field missing from the text stays null.
     */
    class CreativeScanResult {
        var scanType: String? = null
        var value: CreativeResponse.CreativeResponseItem? = null
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    override fun handleResult(result: String) {
        LogUtils.d(logTag, "handleResult = $result")
        val gson = Gson()
        try {
            val creativeScanResult = gson.fromJson(
                result,
                CreativeScanResult::class.java
            )
            // A missing scanType is null, so it also fails here and closes the activity instead of
            // allowing a rescan.
            if (creativeScanResult.scanType != "creative") {
                ToastUtils.showShort("类型不正确")
                finish()
                return
            }
            val item = creativeScanResult.value

            //校验数据，升级方案必须传
            if (item?.solution?.config == null) {
                ToastUtils.showShort("无效的creative二维码，请重新扫描")
                resetScanAnimAndUi()
                return
            }
            ToastUtils.showShort("正在加载资源，请稍后……")
            lifecycleScope.launch {
                val list: List<Pair<String, Boolean>> =
                    CreativeManage.getInstance(context).cacheFeature(creativeScanResult.value?.solution?.config!!)
                LogUtils.d(logTag, "下载结果list = $list")
                // One failed download stops the whole flow, so the creative is not stored and no
                // screen opens.
                list.forEach {
                    if (!it.second){
                        ToastUtils.showShort("下载失败，图片地址：${it.first}")
                        return@launch
                    }
                }
                // If the stored creative is not a MutableList, a new empty list is used and
                // earlier entries are dropped.
                var creativeList: MutableList<CreativeResponse.CreativeResponseItem> = CreativeManage.getInstance(context).creative as? MutableList<CreativeResponse.CreativeResponseItem> ?: ArrayList()
                item?.let {
                    // Entries are keyed by slotName. With stored slots A and B, a scanned B
                    // replaces B in place, while a scanned C is appended.
                    val index = creativeList.indexOfFirst {
                        it.slotName == item.slotName
                    }
                    LogUtils.d(logTag, "index = ${index}")
                    if (index != -1){
                        creativeList[index] = item
                    }else{
                        creativeList.add(item)
                    }
                    CreativeManage.getInstance(context).creative = creativeList
                    LogUtils.d(logTag, "本地缓存数据成功 creative = ${creativeList}")
                }

                val data = ShouldReminderResponse.ShouldReminderData()
                data.shouldReminder = true
                data.recommendProduct = ShouldReminderResponse.RecommendProduct()
                data.recommendProduct?.productId = 20202
                val listOf:ArrayList<String> = arrayListOf(
                    "cloud_storage",
                    "smart_push",
                    "activity_zone",
                    "video_length"
                )
                data.rotationChartList = listOf
                data.slotName = creativeScanResult.value?.slotName
                startActivity(PaymentFreeActivity.buildIntent(this@CreativePreViewActivity, 2, data))
            }
            // The scanner is ready again while resources may still be downloading.
            resetScanAnimAndUi()
        }catch (e: Exception){
            e.printStackTrace()
            ToastUtils.showShort("无效的creative二维码，请重新扫描")
            resetScanAnimAndUi()
        }
    }
}
