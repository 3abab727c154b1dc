/*
 * Builds QrCodeEntry requests for device binding, sends them through ApiClient, suspends on each
 * call with CommonHelper.await, and reduces each reply to its data or null. Shared setup fills a
 * square size of 80% of screen width, an 8-character bind code, the language with "zh" mapped to
 * "cn", and the default time-zone id. Wi-Fi requests carry credentials either as plain text or as
 * Base64, while cable and 4G requests set a device net type of 1 or 3 instead. A reply counts only
 * when its result is 0, and most methods also require its data or image to be non-null.
 */
package com.ai.addxbind.devicebind.network

import android.util.Base64
import app.device.model.ApnInfoBean
import com.belvovia.common.utils.DensityUtils
import com.ai.addx.model.BindApResponse
import com.ai.addx.model.request.QrCodeEntry
import com.ai.addx.model.request.QueryIccidEntry
import com.ai.addx.model.response.BindCableResponse
import com.ai.addx.model.response.Sim4GCardResponse
import com.ai.addx.model.response.SimpleImageResponse
import com.ai.addxbase.AccountManager
import com.ai.addxbase.BaseSdk
import com.ai.addxbase.CommonHelper
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbind.devicebind.BindCodeStore
import com.ai.addxbind.devicebind.BindHelper
import com.ai.addxnet.ApiClient
import java.nio.charset.Charset
import java.util.TimeZone

class BindNetwork {
    companion object {
        /**
         * Cable entry: for a 1080 px wide screen, width and height are both 864. It sets no
         * network name, password or codeType, and uses net type 1.
         */
        private fun createCableQrEntry(): QrCodeEntry {
            val entry = QrCodeEntry()
            entry.width = (DensityUtils.getScreenWidth(MyApp.instance) * 0.8f).toInt()
            entry.height = entry.width
            val bindCode = BindCodeStore.bindCodeLocal
            // The stored code is used only when it is exactly 8 characters long. A 6-character
            // stored value, for example, is replaced by a code from BindHelper.
            if (bindCode.isNotEmpty() && bindCode.length == 8) {
                entry.traceId = bindCode
            } else {
                entry.traceId = BindHelper.getBindCodeByLocal()
            }
            entry.type = 0
            entry.locationId = -1
            var lang = BaseSdk.getInstance().language
            // Only "zh" is rewritten. Any other value, such as "en", passes through unchanged.
            if ("zh" == lang) {
                lang = "cn"
            }
            entry.setDeviceLanguage(lang)
            entry.timeZone = TimeZone.getDefault().id
            entry.setDeviceNetType(1)
            return entry
        }

        /**
         * Shared Wi-Fi builder. A null, empty or non-8-character bindCode falls back to
         * BindHelper. isPlain decides both how the credentials are encoded and the codeType.
         */
        private fun createWifiQrEntry(
            ssid: String,
            pwd: String,
            bindCode: String?,
            isPlain: Boolean
        ): QrCodeEntry {
            var bCode = bindCode
            //生成绑定二维码
            val entry = QrCodeEntry()
            entry.width = (DensityUtils.getScreenWidth(MyApp.instance) * 0.8f).toInt()
            entry.height = entry.width
            if (bCode == null || bCode.isEmpty() || bCode.length != 8) {
                bCode = BindHelper.getBindCodeByLocal()
            }
            entry.traceId = bCode
            entry.type = 0
            if (isPlain) {
                entry.networkName = ssid
                entry.password = pwd
            } else {
                // NO_WRAP keeps the Base64 text on one line, so "ab" becomes "YWI=". UTF-8 is
                // fixed, so non-ASCII SSIDs are encoded as multi-byte sequences.
                entry.networkName = Base64.encodeToString(ssid.toByteArray(Charset.forName("UTF-8")), Base64.NO_WRAP)
                entry.password = Base64.encodeToString(pwd.toByteArray(Charset.forName("UTF-8")), Base64.NO_WRAP)
            }

            // codeType records which encoding was used: 1 for plain text and 0 for Base64.
            entry.codeType = if (isPlain) 1 else 0
            entry.locationId = -1
            var lang = BaseSdk.getInstance().language
            if ("zh" == lang) {
                lang = "cn"
            }
            entry.setDeviceLanguage(lang)
            entry.timeZone = TimeZone.getDefault().id
            return entry
        }

        /**
         * Always uses the stored bind code and plain credentials. Data comes back only if the
         * result is 0 and an image is present.
         */
        suspend fun getQRCodeInfo(ssid:String, pwd: String): BindCableResponse.CableBindData? {
            val entry = createWifiQrEntry(ssid, pwd, BindCodeStore.bindCodeLocal, true)
            // The cast to a nullable type turns a null await result into a null response. A
            // non-null result of another type would throw ClassCastException.
            val response = CommonHelper.await(ApiClient.getInstance().queryDeviceBindCodeByte(entry)) as BindCableResponse?
            return if (response != null && response.result == 0 && response.data?.image != null) {
                response.data
            } else null
        }

        /**
         * Sends two requests in sequence: plain credentials to getSimpleQrImageNew, then Base64
         * credentials to getSimpleQrImage. The second request runs even if the first fails, and
         * each half of the Pair is null on its own failure.
         */
        suspend fun getWireQRCodeBitmap(ssid:String, pwd: String, code:String?): Pair<SimpleImageResponse.ImageData?, SimpleImageResponse.ImageData?> {
            //有线处理也需要获取新的二维码
            val entryNew = createWifiQrEntry(ssid, pwd, code, true)
            val respNew = CommonHelper.await(ApiClient.getInstance().getSimpleQrImageNew(entryNew)) as SimpleImageResponse?
            val entry = createWifiQrEntry(ssid, pwd, code, false)
            val response = CommonHelper.await(ApiClient.getInstance().getSimpleQrImage(entry)) as SimpleImageResponse?
            return Pair(if (respNew != null && respNew.result == 0 && respNew.data?.image != null) respNew.data else null,
                if (response != null && response.result == 0 && response.data?.image != null) response.data else null)
        }

        /**
         * The serial number is added after the shared cable setup. Only result 0 is checked, so
         * the returned data may be null or have no image.
         */
        suspend fun getOptionIdForCable(sn:String): BindCableResponse.CableBindData? {
            val entry = createCableQrEntry()
            entry.userSn = sn
            val response = CommonHelper.await(ApiClient.getInstance().queryCableOptionId(entry)) as BindCableResponse?
            return if (response != null && response.result == 0) {
                response.data
            } else null
        }

        /**
         * Same cable entry without a serial number. Unlike getOptionIdForCable, this method
         * requires an image.
         */
        suspend fun getQRCodeCableBitmap(): BindCableResponse.CableBindData? {
            val response = CommonHelper.await(
                ApiClient.getInstance().queryDeviceBindCodeByte(createCableQrEntry())) as BindCableResponse?
            return if (response != null && response.result == 0 && response.data?.image != null) {
                response.data
            } else null
        }

        /**
         * Follows the same two-request steps as getWireQRCodeBitmap and returns the same
         * independent Pair of results.
         */
        suspend fun getQRCodeBitmap(ssid:String, pwd: String, code:String?): Pair<SimpleImageResponse.ImageData?, SimpleImageResponse.ImageData?> {
            val entryNew = createWifiQrEntry(ssid, pwd, code, true)
            val respNew = CommonHelper.await(ApiClient.getInstance().getSimpleQrImageNew(entryNew)) as SimpleImageResponse?
            val entry = createWifiQrEntry(ssid, pwd, code, false)
            val response = CommonHelper.await(ApiClient.getInstance().getSimpleQrImage(entry)) as SimpleImageResponse?
            return Pair(if (respNew != null && respNew.result == 0 && respNew.data?.image != null) respNew.data else null,
                if (response != null && response.result == 0 && response.data?.image != null) response.data else null)
        }

        /**
         * Uses a separate QueryIccidEntry that carries only the ICCID, with no bind code, size or
         * language.
         */
        suspend fun get4GSimCardInfo(iccid: String): Sim4GCardResponse.SimCardData? {
            val entry = QueryIccidEntry()
            entry.iccid = iccid
            val response = CommonHelper.await(ApiClient.getInstance().querySim4GCardInfo(entry)) as Sim4GCardResponse?
            return if (response != null && response.result == 0 && response.data != null) {
                response.data
            } else null
        }

        /**
         * Repeats the shared setup inline with net type 3 and sends no APN fields.
         */
        suspend fun get4GBindInfo(): BindCableResponse.CableBindData? {
            val entry = QrCodeEntry()
            entry.width = (DensityUtils.getScreenWidth(MyApp.instance) * 0.8f).toInt()
            entry.height = entry.width
            var bindCode = BindCodeStore.bindCodeLocal
            // Falls back to BindHelper when the stored code is empty or not 8 characters long, the
            // same rule the builders apply.
            if (bindCode.isEmpty() || bindCode.length != 8) {
                bindCode = BindHelper.getBindCodeByLocal()
            }
            entry.traceId = bindCode
            entry.type = 0
            entry.locationId = -1
            var lang = BaseSdk.getInstance().language
            if ("zh" == lang) {
                lang = "cn"
            }
            entry.setDeviceLanguage(lang)
            entry.timeZone = TimeZone.getDefault().id
            entry.setDeviceNetType(3)
            val response = CommonHelper.await(ApiClient.getInstance().queryDeviceBindCodeByte(entry)) as BindCableResponse?
            return if (response != null && response.result == 0 && response.data?.image != null) {
                response.data
            } else null
        }

        /**
         * Same inline setup as get4GBindInfo, plus the APN settings.
         */
        suspend fun get4GBindCodeByte(apnInfo: ApnInfoBean): BindCableResponse.CableBindData? {
            val entry = QrCodeEntry()
            entry.width = (DensityUtils.getScreenWidth(MyApp.instance) * 0.8f).toInt()
            entry.height = entry.width
            var bindCode = BindCodeStore.bindCodeLocal
            if (bindCode.isEmpty() || bindCode.length != 8) {
                bindCode = BindHelper.getBindCodeByLocal()
            }
            entry.traceId = bindCode
            entry.type = 0
            entry.locationId = -1
            var lang = BaseSdk.getInstance().language
            if ("zh" == lang) {
                lang = "cn"
            }
            entry.setDeviceLanguage(lang)
            entry.timeZone = TimeZone.getDefault().id
            entry.setDeviceNetType(3)
            // The APN, its version, MCC and MNC are copied from the ApnInfoBean unchanged.
            entry.apnv = apnInfo.getApnv()
            entry.apn = apnInfo.getApn()
            entry.mcc = apnInfo.mcc
            entry.mnc = apnInfo.mnc

            val response = CommonHelper.await(ApiClient.getInstance().queryDeviceBindCodeByte(entry)) as BindCableResponse?
            return if (response != null && response.result == 0 && response.data?.image != null) {
                response.data
            } else null
        }

        /**
         * Calls queryDeviceBindByApText with plain credentials. The caller's bindCode is used when
         * it is valid. A non-null data object is required, but no image.
         */
        suspend fun getWirelessInfo(ssid:String, pwd: String, bindCode:String?): BindApResponse.DataBean? {
            val entry = createWifiQrEntry(ssid, pwd, bindCode, true)
            val response = CommonHelper.await(ApiClient.getInstance().queryDeviceBindByApText(entry)) as BindApResponse?
            return if (response != null && response.result == 0 && response.data != null) {
                response.data
            } else null
        }
    }

}
