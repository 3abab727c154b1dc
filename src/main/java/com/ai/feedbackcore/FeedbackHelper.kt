/*
 * Gathers diagnostic text for a feedback ticket from cached app state: the signed-in user, every
 * cached device with its cached settings, the phone build, VIP tiers and the server node. Most
 * helpers append "Label:value" lines to a StringBuilder and return the text, so their results can
 * be joined into one report. The node is read from the saved base URL through nodeDetail and feeds
 * both the environment tag from getApiUploadInfo and the region code from getZendeskUploadNode.
 * Where data is missing, most lines carry a placeholder such as "unknown" or "null".
 */
package com.ai.feedbackcore

import android.os.Build
import android.text.TextUtils
import android.util.Pair
import app.cache.CacheStore2
import com.belvovia.common.utils.FileUtils
import com.belvovia.common.utils.LocaleUtils
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.DeviceConfigBean
import com.ai.addx.model.SharedUserList
import com.ai.addx.model.UserBean
import com.ai.addx.model.response.cloudsave.UserVipResponse
import com.ai.addxbase.AccountManager
import com.ai.addxbase.AccountVipManager
import com.ai.addxbase.BaseSdk
import com.ai.addxbase.DeviceCacheManager
import com.ai.addxbase.DeviceConfigHelper
import com.ai.addxbase.LanguageUtils
import com.ai.addxbase.NodeUrlType
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbase.util.AppFuntionHelper
import com.ai.addxnet.AddxNetPrefs
import mime.MimeTypeHelper
import app.util.BeanMapUtils
import java.util.Locale

/**
 * Holds no state of its own; every value is re-read from caches and managers on each call, so
 * results follow the current login, device cache and base URL.
 */
object FeedbackHelper {
    @JvmStatic
    fun getMimeType(fileName: String): String {
        // Takes the file name's extension and asks MimeTypeHelper for the type that matches it.
        val lastName = FileUtils.getFileExtension(fileName)
        return MimeTypeHelper.guessMimeTypeFromExtension(lastName)
    }

    /**
     * 获取用于api的上传的标识
     *
     *
     * 规则 buildEnv_node
     */
    fun getApiUploadInfo(): String? {
        val nodeDetail = nodeDetail
        val node: String
        // The tag is the build env, an underscore, then a node code: CHINA gives "cn", EU gives
        // "eu", and US or any other node gives "us"; for example build env X on the EU node gives
        // "X_eu".
        node = if (nodeDetail == NodeUrlType.Node.CHINA) {
            "cn"
        } else if (nodeDetail == NodeUrlType.Node.EU) {
            "eu"
        } else {
            "us"
        }
        val platformKey: String =
            BaseSdk.getInstance().getBuildEnv().toString() + "_" + node
        LogUtils.d("FeedbackHelper", " node: $platformKey")
        return platformKey
    }

    fun getDefaultEmail(): String {
        val user: UserBean? = AccountManager.getInstance().getUser()
        // Returns the user's email only when a user exists and the email is non-empty; otherwise
        // it returns the literal text "null", which then shows up in the report as written.
        return if (!user?.getEmail().isNullOrEmpty()) user!!.getEmail() else "null"
    }

    /**
     * Builds one text block per cached device, with device fields first and settings from the
     * cached config after them; returns "" when the cache returns null, and also "" for an empty
     * list.
     */
    fun getDeviceInfo(): String {
        val stringBuilder = StringBuilder()
        val all = DeviceCacheManager.getInstance().all
            ?: return ""
        for (bean in all) {
            val liveRatio = bean.liveRatio ?: "unknown"
            val userSn = bean.userSn
            val modelNo = bean.displayModelNo
            // Numbers are turned into text here; the signal gets a "dbm" suffix, so -60 becomes
            // "-60dbm".
            val batteryLevel = bean.batteryLevel.toString() + ""
            val mcuVersion = bean.mcuNumber
            val wifiLevel = bean.signalStrength.toString() + "dbm"
            val wifiChannel = bean.wifiChannel
            val systemVersion = bean.firmwareId
            val voltageStatus = bean.isCharging
            val voltageStatusString: String
            voltageStatusString =
                if (voltageStatus != null && voltageStatus == 0) "power_supply" else if (voltageStatus != null && voltageStatus == 1) "Charging" else "Fully Charged"
            val onlineStatus = bean.online
            val wakeupStatus = bean.awake
            val online: String
            online =
                if (onlineStatus != null && onlineStatus == 0) "offline" else if (wakeupStatus != null && wakeupStatus == 0) "power_save" else "online"
            val adminUid = bean.userId
            val shareUid = StringBuilder()
            val sharedUserBeans: List<SharedUserList.SharedUser>? = bean.sharedUserBeans
            // Shared user ids are joined with commas and no trailing comma, so users 7 and 9 give
            // "7,9"; the text stays empty when the list is null or empty.
            if (sharedUserBeans != null && sharedUserBeans.size > 0) {
                for (sharedUser in sharedUserBeans) {
                    shareUid.append(sharedUser.userId)
                    if (sharedUserBeans.indexOf(sharedUser) != sharedUserBeans.size - 1) shareUid.append(
                        ","
                    )
                }
            }
            val sdCardBean: DeviceBean.SDCardData? = bean.sdCard
            val sdCardInfo: String
            // No card data or formatStatus 1 gives "No SD Card"; status 0 gives used/total such as
            // "3/32"; any other status gives "Need to format".
            sdCardInfo = if (sdCardBean == null || sdCardBean.formatStatus == 1) {
                "No SD Card"
            } else if (sdCardBean.formatStatus == 0) {
                sdCardBean.used.toString() + "/" + sdCardBean.total
            } else {
                "Need to format"
            }
            // Labels are written in a fixed order, and a null value is appended as the text
            // "null".
            stringBuilder.append("Device_uSN:")
                .append(userSn)
                .append("\nDevice_SN:")
                .append(bean.serialNumber)
                .append("\nModel_no:")
                .append(bean.deviceModel?.modelName)
                .append("\nResolution:")
                .append(liveRatio)
                .append("\nCharge:")
                .append(voltageStatusString)
                .append("\nBattery_level:")
                .append(batteryLevel)
                .append("\nDevice_status:")
                .append(online)
                .append("\nMCU_version:")
                .append(mcuVersion)
                .append("\nSystem_version:")
                .append(systemVersion)
                .append("\nWifi_signal_level:")
                .append(wifiLevel)
                .append("\nWifi_channel:")
                .append(wifiChannel)
                .append("\nMAC_address:")
                .append(bean.macAddress)
                .append("\nAdmin_uid:")
                .append(adminUid)
                .append("\nShare_uid:")
                .append(shareUid.toString())
                .append("\nSDCard_info:")
                .append(sdCardInfo).append("\n")
                .append("AI_detection:").append("Free").append("\n")
                .append("Display_Model_NO:").append(modelNo).append("\n")
                .append("Notification:").append(if (bean.pushIgnored == true) "off" else "on")
                .append("\n")

            // 构造设置项信息,如果关键信息异常
            val optionSettingBuffer = StringBuilder()
            // Settings come from the cached DeviceConfigBean stored under a key built from the
            // serial number; a missing entry, or one of another type, gives null through as?, and
            // then every setting line reads "unknown".
            val deviceConfigBean: DeviceConfigBean? =
                CacheStore2.getInstance(true)
                    .getSerializable("CACHE_USER_CONFIG_" + bean.serialNumber) as? DeviceConfigBean
            if (deviceConfigBean == null) {
                optionSettingBuffer.append("Device_language:unknown\n")
                    .append("deviceSupportLanguage:unknown\n")
                    .append("Motion_detection:unknown\n")
                    .append("Record_video:unknown\n")
                    .append("Sound_alarm:unknown\n")
                    .append("Time_zone:unknown\n")
                    .append("Light_alarm:unknown\n")
                    .append("Night_vision:unknown\n")
            } else {
                val deviceSupportLanguageList: List<String>? =
                    deviceConfigBean.getDeviceSupportLanguage()
                var deviceSupportLanguage: String? = null
                // Supported languages are joined with commas; the value stays null, printed as
                // "null", when the list is null or empty.
                if (deviceSupportLanguageList != null && deviceSupportLanguageList.size > 0) {
                    // 将列表转换为字符串，使用逗号分隔
                    deviceSupportLanguage = TextUtils.join(",", deviceSupportLanguageList)
                }
                val motionOpen: Boolean = DeviceConfigHelper.isMotionDetectionOpen(deviceConfigBean)
                val motionSensitivityStr = (if (motionOpen) "on" else "off") + "/"
                // 敏感度 1,高灵敏度 3,低灵敏度 4,自动调整灵敏度
                val motionSensitivity: Int
                // A sensitivity of 0 or null is written back into this bean as 1, so the level
                // below reads "high"; for example 0 with detection on gives "on/high".
                if (deviceConfigBean.getMotionSensitivity() != null) {
                    motionSensitivity = deviceConfigBean.getMotionSensitivity()
                    if (motionSensitivity == 0) {
                        deviceConfigBean.setMotionSensitivity(1)
                    }
                } else {
                    // 默认高灵敏度
                    deviceConfigBean.setMotionSensitivity(1)
                }
                val motionSensitivityLevel: String
                // Levels 1 to 4 map to high, mid, low and auto; any other value falls back to
                // "high".
                motionSensitivityLevel =
                    if (deviceConfigBean.getMotionSensitivity() == 1) "high" else if (deviceConfigBean.getMotionSensitivity() == 2) "mid" else if (deviceConfigBean.getMotionSensitivity() == 3) "low" else if (deviceConfigBean.getMotionSensitivity() == 4) "auto" else "high"
                val motionSettingStr = motionSensitivityStr + motionSensitivityLevel
                val recordOpen: Boolean = DeviceConfigHelper.isRecordOpen(deviceConfigBean)
                val recordSettingStr = (if (recordOpen) "on" else "off") + "/"
                // Video seconds of 0 or null are set to -1, which prints "auto"; other values
                // print with an "s" suffix, so 20 with recording on gives "on/20s".
                if (deviceConfigBean.getVideoSeconds() != null) {
                    val videoSeconds = deviceConfigBean.getVideoSeconds()
                    if (videoSeconds == 0) {
                        deviceConfigBean.setVideoSeconds(-1)
                    }
                } else {
                    deviceConfigBean.setVideoSeconds(-1)
                }
                val recordSeconds: String = if (deviceConfigBean.getVideoSeconds() != -1) {
                    String.format(
                        Locale.getDefault(),
                        "%ds",
                        deviceConfigBean.getVideoSeconds()
                    )
                } else {
                    "auto"
                }
                // 计算补充回正常值
                val alarmDefaultSeconds = if (bean.isSupportRocker()) 10 else 5
                // Alarm seconds of 0 or null are replaced by 10 when the device supports a rocker
                // and by 5 otherwise; for example 0 on a rocker device with the alarm on gives
                // "on/10s".
                if (deviceConfigBean.getAlarmSeconds() != null) {
                    val alarmSeconds = deviceConfigBean.getAlarmSeconds()
                    if (alarmSeconds == 0) {
                        deviceConfigBean.setAlarmSeconds(alarmDefaultSeconds)
                    }
                } else {
                    deviceConfigBean.setAlarmSeconds(alarmDefaultSeconds)
                }
                val alarmOpen: Boolean = DeviceConfigHelper.isAlarmOpen(deviceConfigBean)
                val alarmSettingStr =
                    (if (alarmOpen) "on" else "off") + "/" + deviceConfigBean.getAlarmSeconds() + "s"
                // Light_alarm uses isNightVersionOpen on the whole bean, while Night_vision below
                // passes only the needNightVision value, so the two lines come from different
                // inputs.
                val openNightVision: Boolean =
                    DeviceConfigHelper.isNightVersionOpen(deviceConfigBean)
                val needNightVision: Int? = deviceConfigBean.getNeedNightVision()
                val threshold: Int? =
                    deviceConfigBean.getNightThresholdLevel()
                // Mode 1 means "IR"; any other value, including null, means "spotlight".
                val nightVisionMode =
                    if (deviceConfigBean.getNightVisionMode() != null && deviceConfigBean.getNightVisionMode() == 1) "IR" else "spotlight"
                var nightThreshold = "medium"
                // Threshold 1 gives "low" and 3 gives "high"; 2, null or anything else gives
                // "medium", so a full value reads like "on,IR,high".
                nightThreshold = when (threshold) {
                    1 -> "low"
                    3 -> "high"
                    2 -> "medium"
                    else -> "medium"
                }
                val nightVisionStr =
                    (if (DeviceConfigHelper.isNightVersionOpen(needNightVision)) "on" else "off") + "," + nightVisionMode + "," + nightThreshold
                // Tracking shows on or off, then the mode: null gives "null", 1 gives
                // "people_detection" and any other value gives "move_track".
                val motionTrackSettingStr =
                    (if (DeviceConfigHelper.isSportTrackOpen(deviceConfigBean)) "on" else "off") + "/" + when (deviceConfigBean.getMotionTrackMode()) {
                        null -> "null"
                        1 -> "people_detection"
                        else -> "move_track"
                    }
                optionSettingBuffer.append("Device_language:")
                    .append(deviceConfigBean.getDeviceLanguage())
                    .append("\n")
                    .append("deviceSupportLanguage:")
                    .append(deviceSupportLanguage)
                    .append("\n")
                    .append("Motion_detection:")
                    .append(motionSettingStr).append("\n")
                    .append("Record_video:")
                    .append(recordSettingStr).append(recordSeconds).append("\n")
                    .append("Sound_alarm:")
                    .append(alarmSettingStr).append("\n")
                    .append("Time_zone:")
                    .append(deviceConfigBean.getTimeZone()).append("\n")
                    .append("Light_alarm:")
                    .append(if (openNightVision) "on" else "off").append("\n")
                    .append("AI_detectionFree").append("\n")
                    .append("Night_vision:").append(nightVisionStr).append("\n")
                    .append("Motion_tracking:").append(motionTrackSettingStr).append("\n")
            }
            // The settings block follows the device lines, and three newlines leave blank lines
            // before the next device.
            stringBuilder.append(optionSettingBuffer).append("\n").append("\n").append("\n")
        }
        return stringBuilder.toString()
    }

    /**
     * 获取第一个设备的型号（CG1JA优先），无设备情况下返回unknown
     */
    fun getFirstDeviceOrCG1JaDeviceModelNo(): String? {
        // Returns the model name of the first device whose name equals "CG1JA" (case ignored);
        // otherwise the first device's model name, or "" when that device has no model. "unknown"
        // comes back only for a null or empty list.
        val deviceList = DeviceCacheManager.getInstance().all
        if (deviceList != null && deviceList.size > 0) {
            for (bean in deviceList) {
                if ("CG1JA".equals(bean.deviceModel?.modelName, ignoreCase = true)) {
                    return bean.deviceModel?.modelName ?: "" // 如果CG1JA放最上
                }
            }
            return deviceList[0].deviceModel?.modelName ?: ""
        }
        return "unknown"
    }

    /**
     * 根据当前baseUrl判断所在节点
     */
    val nodeDetail: NodeUrlType.Node
        get() {
            // Compares the saved base URL with two fixed addresses: the first means US, or CHINA
            // when isChinaPay is true; the second means EU; any other value gives CHINA. It is
            // worked out again on every read.
            val nodeConfig = AddxNetPrefs.getInstance(MyApp.getInstance())
                .baseUrl
            return if (nodeConfig == "https://api-us.feedback.example") {
                return if (AppFuntionHelper.isChinaPay()) {
                    NodeUrlType.Node.CHINA
                } else NodeUrlType.Node.US
            } else if (nodeConfig == "https://api-eu.feedback.example") {
                NodeUrlType.Node.EU
            } else {
                NodeUrlType.Node.CHINA
            }
        }
    val phoneInfo: String
        get() {
            val stringBuilder = StringBuilder()
            // Writes one line each for phone model, brand, supported ABIs joined with commas, SDK
            // level and the language name of the system locale.
            stringBuilder.append("Phone_model:").append(Build.MODEL).append("\n")
                .append("Phone_brand:").append(Build.BRAND).append("\n")
                .append("CPU:").append(Build.SUPPORTED_ABIS.joinToString(",")).append("\n")
                .append("System_version:").append(1).append("\n")
                .append("Phone_version:").append(Build.VERSION.SDK_INT).append("\n")
                .append("Phone_language:").append(
                    LocaleUtils.getSystemLocale(MyApp.getInstance()).displayLanguage
                ).append("\n")
            return stringBuilder.toString()
        }

    /**
     * Contact uses the given address, or getDefaultEmail when that is empty; User_id is read only
     * when isLogin is true and is "unknown" otherwise; Country is the saved locale's country in
     * upper case.
     */
    fun getUserInfo(address: String): String {
        val isLogin: Boolean = AccountManager.getInstance().isLogin()
        val locale: Locale = LanguageUtils.getSupportLocalBySaveLocal()
        val buffer: StringBuilder = StringBuilder()
        return buffer.append("Contact_address:")
            .append(if (TextUtils.isEmpty(address)) getDefaultEmail() else address)
            .append("\n")
            .append("User_id:")
            .append(if (isLogin) AccountManager.getInstance().getUser()!!.getId() else "unknown")
            .append("\n")
            .append("App_version:")
            .append(BeanMapUtils.getAppVersionName())
            .append("\n")
            .append("App_environment:")
            .append(getApiUploadInfo())
            .append("\n")
            .append("App_language:")
            .append(locale.language)
            .append("\n")
            .append("Country:")
            .append(
                locale.getCountry().uppercase(Locale.getDefault())
            )
            .append("\n")
            .toString()
    }

    /**
     * Returns a Pair of tier label and sub-tier text; without cached data, or for a user who is
     * not VIP, the result is ("No", "null").
     */
    fun getVipInfo(): Pair<String, String> {
        val vipInfo = StringBuilder()
        var isVip = "No"
        val userVipData: UserVipResponse.UserVipData? =
            AccountVipManager.get().cacheVipInfo
        if (userVipData != null && userVipData.vip) {
            // The label comes from the last digit of tierId: 23 gives 3 and "Vip3", 20 gives 0 and
            // "Vip4"; only 1 to 3 map directly and every other remainder gives "Vip4".
            isVip = when (userVipData.tierId % 10) {
                1 -> "Vip1"
                2 -> "Vip2"
                3 -> "Vip3"
                else -> "Vip4"
            }
            if (userVipData.subTierList != null && userVipData.subTierList.size > 0) {
                // Each sub-tier adds its name on one line and "start-end" on the next.
                for (subTier in userVipData.subTierList) {
                    vipInfo.append(subTier.tierName).append("\n")
                        .append(subTier.tierDateStart).append("-")
                        .append(subTier.tierDateEnd).append("\n")
                }
            }
        }
        // Text that is still empty, as for a VIP user with no sub-tiers, becomes "null" so the
        // field is never blank.
        if (TextUtils.isEmpty(vipInfo.toString())) {
            vipInfo.append("null")
        }
        return Pair<String, String>(isVip, vipInfo.toString())
    }

    /**
     * 获取zendesk需要的值
     */
    fun getZendeskUploadNode(): String {
        // CHINA maps to "SG", EU to "EU" and every other node to "US"; these codes differ from the
        // ones getApiUploadInfo uses.
        val nodeDetail = nodeDetail
        return if (nodeDetail == NodeUrlType.Node.CHINA) {
            "SG"
        } else if (nodeDetail == NodeUrlType.Node.EU) {
            "EU"
        } else {
            "US"
        }
    }
}
