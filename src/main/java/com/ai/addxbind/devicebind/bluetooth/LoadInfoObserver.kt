/*
 * Handles the reply to a device manufacture-info query for one scanned advertisement. On success
 * it fills the WirelessDeviceModel stored under deviceKey in searcher.dataList with serial, model
 * name, icons and AP credentials. It copies the same data into that model's DeviceBean, stores the
 * model in searcher.loadedDataList under the same key, and notifies searcher.listener. A request
 * error, a nonzero result or an empty serial only records a "bind_find_fail" track event tagged
 * with advMsg. If deviceKey is missing from dataList, nothing is changed.
 */
package com.ai.addxbind.devicebind.bluetooth

import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.UserSnResponseData
import com.ai.addxbase.LanguageUtils
import com.ai.addxbase.matter.model.QueryDeviceResponse
import com.ai.addxbind.devicebind.BindCodeHolder
import com.ai.addxbind.devicebind.model.WirelessDeviceModel
import com.alibaba.fastjson.JSON
import subscriber.CallbackSubscriber

/**
 * advMsg is used only as the tag on failure events, and deviceKey picks the model in both searcher
 * maps.
 */
class LoadInfoObserver(private val advMsg: String, private val searcher: BleDeviceSearcher, private val deviceKey: String) : CallbackSubscriber<QueryDeviceResponse>() {
    /**
     * On a transport-level failure neither searcher map changes, so the device stays unloaded.
     */
    override fun doOnError(e: Throwable) {
        BindCodeHolder.bindSDKSelfTrack("bind_find_fail",
            "adv_msg" to advMsg,
            "error_code" to "-1999",
            "error_msg" to "request queryDeviceManufactureInfo fail"
        )
    }

    override fun doOnNext(t: QueryDeviceResponse) {
        val result = t.result
        // Only result 0 counts as success.
        if (result == 0) {
            val sn = t.data?.serialNumber
            // A success reply without a serial number counts as a failure and returns before any
            // model is touched.
            if (sn.isNullOrEmpty()) {
                BindCodeHolder.bindSDKSelfTrack("bind_find_fail",
                    "adv_msg" to advMsg,
                    "error_code" to "-10407",
                    "error_msg" to "error_check_sn_fail"
                )
                return
            }
            // If the key is absent, model is null and the whole update, including the listener
            // callback, is skipped silently.
            val model: WirelessDeviceModel? = searcher.dataList[deviceKey]
            model?.let {
                it.loadState = 3
                // displayModelNo is preferred over modelNo: displayModelNo "" with modelNo "X1"
                // gives "X1", and both null gives "".
                var name = t.data?.displayModelNo ?: ""
                if (name.isEmpty()) {
                    name = t.data?.modelNo ?: ""
                }
                it.name = name

                val deviceAp = UserSnResponseData.DeviceApInfo()
                deviceAp.serialNumber = t.data?.serialNumber
                deviceAp.userSn = it.userSn
                deviceAp.modelNo = t.data?.modelNo
                // The same imageUrl serves as both icon and smallIcon.
                deviceAp.icon = t.data?.imageUrl
                deviceAp.smallIcon = t.data?.imageUrl
                deviceAp.displayModelNo = t.data?.displayModelNo
                deviceAp.apInfo = t.data?.apInfo
                deviceAp.macAddress = t.data?.macAddress
                it.wireMacAddress = t.data?.wireMacAddress
                it.userApInfo = deviceAp
                val apInfo = t.data?.apInfo
                // apInfo is a JSON string, and ssid, password and safePassword are copied only
                // when present, so a missing key keeps the model's earlier value. Malformed text
                // makes parseObject throw before the model is stored or the listener is called.
                if (!apInfo.isNullOrEmpty()) {
                    val apJson = JSON.parseObject(t.data?.apInfo)
                    apJson["ssid"]?.let{
                        it1 -> it.apSSID = it1.toString()
                    }
                    apJson["password"]?.let{
                        it1 -> it.apPassword = it1.toString()
                    }
                    apJson["safePassword"]?.let{
                        it1 -> it.safePassword = it1.toString()
                    }
                }

                it.wirelessMacAddress = t.data?.macAddress
                it.wireMacAddress = t.data?.wireMacAddress

                // deviceInfo
                if (it.deviceInfo == null) {
                    it.deviceInfo = DeviceBean()
                }
                it.deviceInfo!!.serialNumber = t.data?.serialNumber
                it.deviceInfo!!.userSn = it.userSn
                it.deviceInfo!!.modelNo = t.data?.modelNo
                it.deviceInfo!!.icon = t.data?.imageUrl
                it.deviceInfo!!.smallIcon = t.data?.imageUrl
                it.deviceInfo!!.displayModelNo = t.data?.displayModelNo
                // These read the model fields just set from apInfo, so this block must run after
                // the JSON parsing.
                it.deviceInfo!!.apDeviceSSID = it.apSSID
                it.deviceInfo!!.apDeviceSSIDPassword = it.apPassword
                it.deviceInfo!!.apDeviceSSIDSafePassword = it.safePassword
                it.deviceInfo!!.apInfo = t.data?.apInfo
                // apLanguage comes from the app's saved locale, not from the device reply.
                it.deviceInfo!!.apLanguage =
                    LanguageUtils.getSupportLocalBySaveLocal().language

                // Processing the same key again replaces the earlier entry instead of adding a new
                // one.
                searcher.loadedDataList[deviceKey] = it

                LogUtils.i("BleDeviceSearcher", "onLoadedInfo scanData  = $model")
                // The listener gets a fresh list of all loaded models plus the one just updated.
                // With a null listener the map is still updated.
                searcher.listener?.onLoadedInfo(searcher.loadedDataList.values.toMutableList(), it)
            }
        } else {
            // A nonzero result sends the same event as an empty serial, so the track data cannot
            // tell the two apart.
            BindCodeHolder.bindSDKSelfTrack("bind_find_fail",
                "adv_msg" to advMsg,
                "error_code" to "-10407",
                "error_msg" to "error_check_sn_fail"
            )
        }
    }
}
