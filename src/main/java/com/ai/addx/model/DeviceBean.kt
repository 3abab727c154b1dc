/*
 * Holds one device's server-reported state as nullable fields and derives status strings and
 * capability answers from them. Most checks read one of three sources: online together with
 * deviceStatus for presence and shutdown, single bits of firmwareStatus for OTA state, and the
 * nested DeviceSupport and DeviceModel objects for features, where a missing nested object mostly
 * means unsupported. stringEventValue chains isDeviceSleep, isDeviceOnLine and isDeviceOffline in
 * a fixed priority. The copy methods refresh an existing instance in place: copy takes the cloud
 * fields, copyApData the locally held access-point fields, and copyDeviceBeanAllData runs both
 * plus the thumbnail fields. Identity rests on serialNumber alone, so beans for the same device
 * match in sets and maps.
 */
package com.ai.addx.model

import android.text.TextUtils
import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable
import java.util.Locale
import java.util.Objects

/**
 * The class is open and copy is open, so a subclass may override copy to carry its own extra
 * fields along with these.
 */
open class DeviceBean : Serializable {
    @JvmField
    var serialNumber: String? = null
    var mcuNumber: String? = null
    @JvmField
    var locationId: Int? = null
    @JvmField
    var deviceName: String? = null
    var activatedTime: Int? = null
    var modelNo: String? = null
    var macAddress: String? = null
    var activated: Int? = null
    var userId: Int? = null
    @JvmField
    var adminId: Int? = null
    @JvmField
    var locationName: String? = null
    var statusCode: Int? = null
    @JvmField
    var online: Int? = null
    @JvmField
    var awake: Int? = null
    /**
     * A bit set read by the OTA methods: bit 0 needOta, bit 1 userIgnoreOta, bit 2
     * isFirmwareUpdateing, bit 3 needForceOta, bit 4 suggestOta. Null reads as 0, so no bit is
     * set.
     */
    var firmwareStatus: Int? = null

    /**
     * 电池电量
     */
    @JvmField
    var batteryLevel: Int? = null

    /**
     * 信号强度
     */
    var signalStrength: Int? = null

    /**
     * wifi-SSID
     */
    var networkName: String? = null
    @JvmField
    var isCharging: Int? = null
    @JvmField
    var adminName: String? = null
    var adminEmail: String? = null
    @JvmField
    var adminPhone: String? = null
    var role: Int? = null
    var roleName: String? = null
    var firmwareId: String? = null


    var ai: List<Pair<*, *>>? = null


    var manufacturerId: Any? = null
    @JvmField
    var userSn: String? = null

    var personDetect: Int? = null
    var packagePush: Int? = null
    var timeZone: String? = null
    var timeZoneArea: String? = null
    var ip: String? = null
    var wifiChannel: Int? = null
    var recResolution: String? = null
    @JvmField
    var sdCard: SDCardData? = null
    @JvmField
    var deviceModel: DeviceModel? = null

    var pushIgnored: Boolean? = null
    var displayModelNo: String? = null
    var deviceSupport: DeviceSupport? = null
    var isAntiflickerSupport: Boolean? = null
    var displayGitSha: String? = null
    /**
     * Hand-written accessors for firmwareSupported, alongside the property's own getter and
     * setter. This setter takes a non-null Boolean, so it cannot set the field back to null.
     */
    fun isfirmwareSupported(): Boolean? {
        return firmwareSupported
    }

    fun setfirmwareSupported(firmwareSupported: Boolean) {
        this.firmwareSupported = firmwareSupported
    }

    @JvmField
    var thumbImgTime: Long? = null
    @JvmField
    var thumbImgUrl: String? = null
    var quantityCharge = false
    var newestFirmwareId: String? = null

    /**
     * Read together with online. With online 0, the values 11, 12 and 13 select the shutdown
     * getters below. Value 3 counts as sleep in isDeviceSleep only when dormancy support is 1.
     */
    var deviceStatus: Int? = null
    var deviceDormancyMessage //睡眠提示信息
            : String? = null
    var deviceDormancyWakeTime: Long? = null
    var codec: String? = null
    var firmwareSupported: Boolean? = null
    var defaultCodec: String? = null
    var showCodecChange: Boolean? = null
    var linkedPlatforms: String? = null
    var codecSupported: Boolean? = null
    var offlineTime: Long? = null

    /**
     * 设备vip
     */
    var deviceVipLevel: Int? = null

    /**
     * 直播声音b        true 打开    false 关闭
     */
    var liveAudioToggleOn: Boolean? = null
    var otaIgnored: Int? = null
    var wiredMacAddress //有线mac地址
            : String? = null
    @JvmField
    var icon: String? = null

    /**
     * 用来区分移动端展示设备种类
     * 2: 门铃 / Doorbell
     */
    @JvmField
    var modelCategory: Int? = null

    /**
     * 充电模式
     */
    var chargingMode: Int? = null

    /**
     * 按移开开关b
     */
    var alarmWhenRemoveToggleOn: Boolean? = null
    var deviceInVip //是否在vip服务中
            : Boolean? = null

    /**
     * 0:表示ip连接
     * 3:表示4g卡设备
     */
    var deviceNetType: Int? = null
    var customerId: String? = null
    var enableLiveChat: Boolean? = null
    var iccid: String? = null
    var imei: String? = null
    /**
     * Only sim4gStrengthValue reads this, mapping 0 to 4 onto strength words.
     */
    var signalLevel: Int? = null
    /**
     * needBuySim4gPlan requires exactly 0 here. Null does not match.
     */
    @JvmField
    var simThirdParty: Int? = null
    @JvmField
    var device4GDataVip //4G套餐是否在vip服务中
            : Boolean? = null
    var inBlackList: Boolean? = null
    var manualFloodlightLuminance //手动投光灯亮度
            : Int? = null
    var manualFloodlightSwitch //手动投光灯开关
            : Boolean? = null
    var isDelete = false

    /**
     * mIp, mPort and the AP fields below are transferred only by copyApData, never by copy.
     */
    var mIp: String? = null
    var mPort: Int? = null

    //character-encoded WiFi name
    @JvmField
    var apDeviceSSID: String? = null
    @JvmField
    var apDeviceSSIDPassword //character-encoded WiFi name password
            : String? = null
    @JvmField
    var apDeviceSSIDSafePassword //character-encoded WiFi name password
            : String? = null
    var isApSyncServer: Boolean? = null
    var lastAct: Int? = null //设备最后一次更新时间
    var apInfo: String? = null
    var apLanguage: String? = null


    @JvmField
    var mApType: Boolean? = null

    /**
     * freeLicenseEndTime is treated as epoch seconds: calculateRemainingDays multiplies it by 1000
     * before comparing with the current time in milliseconds.
     */
    var freeLicenseId: Int? = null

    var freeLicenseEndTime: Long? = null

    /**
     * None of the copy methods here transfers settings, ai or smallIcon, so these keep their old
     * values when an instance is refreshed from another.
     */
    var settings: DeviceConfigBean? = null

    var smallIcon: String? = null

    /**
     * Only formatStatus 0 counts as normal in isSdCardNormal. Status 13 is the one needFormat
     * reports, yet hasSdCardAndSupport still accepts it.
     */
    class SDCardData : Serializable {
        var total = 0
        var used = 0
        @JvmField
        var formatStatus = 0

        /**
         * Any non-zero formatStatus counts as not usable here, including 13, which needFormat
         * reports.
         */
        val isSdCardUnUseful: Boolean
            get() = formatStatus != 0

        fun needFormat(): Boolean {
            return formatStatus == 13
        }
    }

    /**
     * Mixes Boolean flags with Int flags. Most Int flags are compared with 1, directly or through
     * isBoolean, so other values such as 2 read as unsupported.
     */
    class DeviceSupport : Serializable {
        var supportVideo12Hours: Boolean? = false
        var deviceSupportMirrorFlip = false
        var deviceDormancySupport = 0
        var supportJson: DeviceSupportJson? = null
        var killKeepAlive = false
        var supportRotateCalibration = false
        var deviceSupportAlarm = false
        var supportStarlightSensor = false
        var p2pConnMgtStrategy = 0

        /**
         * 充电自动开机
         */
        var supportChargeAutoPowerOn = 0

        /**
         * 挂角支持报警音量
         */
        var supportAlarmVolume = 0

        /**
         * 挂角支持人声音量设置
         */
        var supportVoiceVolume = 0

        /**
         * 挂角支持哭声检测
         */
        var supportCryDetect = 0

        /**
         * PIR等待时间
         */
        var supportPirCooldown = 0
        var supportMechanicalDingDong = false

        /**
         * 是否持webrtc播放
         */
        var supportWebrtc = 0

        /**
         * 是否支持外接门铃
         */
        var supportDeviceCall = 0

        /**
         * 拉模组低功耗时，是否支持开关按移开开关报警
         */
        var supportAlarmWhenRemoveToggle = 0
        var supportIndoor: Boolean? = null
        var supportOtaAutoUpgrade = false
        /**
         * isSupportSdCardCooldown requires exactly 2 here, unlike the Int flags tested against 1.
         */
        var supportSdCardCooldown = 0
        var supportLiveSpeakerVolume: Int? = null
        var supportLiveAudioToggle: Int? = null
        var supportRecordingAudioToggle: Int? = null
        var floodlightLuminanceRange: DeviceSupportIntRange? = null
        var triggerFloodlightCooldownTimeOptions: List<String>? = null
        var supportPlanFloodlightLuminance = false
        var supportPlanFloodlightSwitch = false
        var supportTriggerFloodlightSwitch = false
        var supportManualFloodlightSwitch: Boolean = false
        var supportManualFloodlightLuminance = false
        var supportMagicPix = false
        var supportRecLamp = 0
        var deviceSupportResolution: List<String>? = null
        var deviceSupportResolutionV1: List<DeviceRatio>? = null
    }

    class DeviceSupportIntRange : Serializable {
        var min = 0
        var max = 0
        var interval = 0
    }

    class DeviceRatio : Serializable {
        var resolution: String? = null
        var resolutionDesc: String? = null
        var resolutionLevel: String? = null
    }

    /**
     * modelName drives isB0, isG1 and isG0. isCanRotate, canStandby, whiteLight and
     * supportMotionTrack feed the outer support checks.
     */
    class DeviceModel : Serializable {
        @JvmField
        var audioCodecType: String? = null

        /**
         * 设备是否支持旋转
         */
        var isCanRotate = false

        /**
         * 可插拔电池
         */
        @JvmField
        var canStandby = false

        /**
         * 设备人体检测
         */
        var devicePersonDetect = false

        /**
         * 支持白光灯
         */
        var whiteLight = false

        /**
         * 用来描述 SD卡支持哪些特性
         */
        var sdCardFeatures = 0

        var liveApp: String? = null
        var recApp: String? = null

        /**
         * isWebRTC reads this; a null value counts as WebRTC.
         */
        var streamProtocol: String? = null

        /**
         * A prefix match, so any modelName beginning with "CB" qualifies. A null modelName gives
         * false.
         */
        val isB0: Boolean
            get() = modelName != null && modelName!!.startsWith("CB")

        /**
         * An exact, case-sensitive comparison; "g1" does not match.
         */
        val isG1: Boolean
            get() = "G1" == modelName

        val isG0: Boolean
            get() = "G0" == modelName

        /**
         * 是否支持目标追踪
         */
        var supportMotionTrack = false

        /**
         * 设备型号名称
         */
        var modelName: String? = null
    }

    /**
     * 取admin邮箱或电话号码
     *
     * @return 账号
     */
    val adminAccount: String?
        get() = if (!TextUtils.isEmpty(adminPhone)) adminPhone else adminEmail

    /**
     * 是否是门铃
     *
     * @return true是门铃 false不是
     */
    fun doorbellDevice(): Boolean {
        return modelCategory == 2
    }

    fun isAdmin(): Boolean {
        // Kotlin == on Int? compares values and treats two nulls as equal. A bean with neither
        // userId nor adminId set therefore reports admin.
        return userId == adminId
    }
    fun isBoolean(o: Any): Boolean {
        // A Boolean is returned as is. Anything else is cast to Int and is true only for 1, so a
        // value of any other type throws ClassCastException. The Int support flags pass through
        // here, so 2 gives false.
        return if (o is Boolean) o else o as Int == 1
    }

    fun isDeviceOnLine(): Boolean {
        return online == 1
    }

    fun isDeviceOffline(): Boolean {
        // Requires online exactly 0 and a deviceStatus other than 11 or 12, with null status
        // counting as offline. Those two are the statuses isShutDownLowPower and
        // isShutDownPressKey report, so they are kept out of offline. Status 13
        // (isShutDownSolarLowPower) is not excluded and still counts as offline.
        return online == 0 &&
                (deviceStatus == null ||
                        (deviceStatus != null &&
                                deviceStatus != 11 &&
                                deviceStatus != 12
                                )
                        )

    }

    /**
     * 是否按键关机
     */
    @get:JSONField(serialize = false)
    val isShutDownPressKey: Boolean
        get() = online == 0 && deviceStatus == 12
    /**
     * 是否低电量关机
     */
    @get:JSONField(serialize = false)
    val isShutDownLowPower: Boolean
        get() = online == 0 && deviceStatus == 11

    /**
     * 是否太阳能低电量关机
     */
    @get:JSONField(serialize = false)
    val isShutDownSolarLowPower: Boolean
        get() = online == 0 && deviceStatus == 13

    /**
     * 在线且未唤醒时为低功耗
     */
    fun isLowPower(): Boolean {
        // Null awake never matches 0, so an online device with unknown awake state is not low
        // power.
        return isDeviceOnLine() && awake == 0
    }

    /**
     * 是否为wifi设备(deviceNetType == 0)
     */
    fun supportWifiSingnal(): Boolean {
        return deviceNetType == 0
    }

    /**
     * 当前 ota 状态是否为升级中
     * @return  true    设备升级中
     *          false   设备不是升级中
     */
    fun isFirmwareUpdateing(): Boolean {
        // The infix shr and and bind tighter than ==, so this reads as ((status shr 2) and 1) ==
        // 1. Example: firmwareStatus 5, binary 101, has bit 2 set, so this is true and needOta is
        // true as well.
        return (firmwareStatus ?: 0) shr 2 and 1 == 1
    }


    /**
     * 是否存在新的固件升级
     * @return  true    有新固件需要升级
     *          false   没有新固件需要升级
     */
    fun needOta(): Boolean {
        // Tests the lowest bit. Example: 9, binary 1001, gives true here and in needForceOta.
        return (firmwareStatus ?: 0) and 1 == 1
    }

    /**
     * 用户是否忽略本次升级
     * @return  true    本次忽略升级
     *          false   本次不忽略升级
     */
    fun userIgnoreOta(): Boolean {
        // Bit 1, value 2: firmwareStatus 2 or 3 gives true, while 1 or 4 gives false.
        return (firmwareStatus ?: 0) shr 1 and 1 == 1
    }

    /**
     * True once the cloud marks this device's update as ignored (otaIgnored 1).
     */
    fun otaIgnoredStatus(): Boolean {
        return otaIgnored == 1
    }

    /**
     * 是否需要强制升级
     * @return  true    强制升级
     *          false   非强制升级
     */
    fun needForceOta(): Boolean {
        // Bit 3, value 8. needBuySim4gPlan returns false whenever this bit is set.
        return (firmwareStatus ?: 0) shr 3 and 1 == 1
    }

    /**
     * 是否建议升级
     * @return  true    建议升级
     *          false   非建议升级
     */
    fun suggestOta(): Boolean {
        // Bit 4, value 16. Only the low five bits are read by any of these OTA checks.
        return (firmwareStatus ?: 0) shr 4 and 1 == 1
    }

    fun isSupportLight(): Boolean {
        // With no deviceModel, white light counts as unsupported.
        return if (deviceModel != null) {
            deviceModel!!.whiteLight
        } else false
    }

    val isWebRTC: Boolean
        get() = if (deviceModel != null) {
            if (deviceModel!!.streamProtocol != null) {
                !(deviceModel!!.streamProtocol!!.lowercase(Locale.getDefault())
                    .contains("rtsp") || deviceModel!!.streamProtocol!!.lowercase(
                    Locale.getDefault()
                )
                    .contains("rtmp"))
            } else true
        } else true

    /**
     * 是否支持镜像翻转
     * @return  true 支持
     *          false 不支持
     */
    fun isDeviceSupportMirrorFlip(): Boolean {
        return deviceSupport?.deviceSupportMirrorFlip ?: false
    }

    @JSONField(serialize = false)
    fun isSupportPirCooldown(): Boolean {
        // The safe call yields null without deviceSupport, and null is not 1, so a missing support
        // object reads as false.
        return deviceSupport?.supportPirCooldown == 1
    }

    @JSONField(serialize = false)
    fun isSupportSdCardCooldown(): Boolean {
        // Requires the value 2, not 1.
        return deviceSupport != null && deviceSupport?.supportSdCardCooldown == 2
    }

    val isSdCardNormal: Boolean
        get() = if (sdCard == null) false else sdCard!!.formatStatus == 0

    fun supportSdCard(): Boolean {
        // No card gives false. Any formatStatus other than 23 passes, including statuses that
        // isSdCardNormal rejects.
        return if (sdCard == null) false else sdCard!!.formatStatus != 23
    }

    /**
     * 是否有SD卡且支持查看
     */
    fun hasSdCardAndSupport(): Boolean {
        // Accepts status 0 and also 13, which needFormat reports, so a card needing formatting
        // still counts as present and supported.
        return sdCard != null && (sdCard!!.formatStatus == 0 || sdCard!!.formatStatus == 13)
    }

    fun is4GDevice(): Boolean {
        // A non-empty ICCID alone marks a 4G device. Otherwise deviceNetType must be 3; a null or
        // empty ICCID falls through to that check.
        return if (iccid != null && iccid!!.isNotEmpty()) {
            true
        } else deviceNetType == 3
    }

    val isKillKeepAlive: Boolean
        get() = if (deviceSupport?.killKeepAlive == null) false else deviceSupport?.killKeepAlive!!

    val stringEventValue: String
        get() = if (isDeviceSleep()) {
            "sleep"
        } else {
            if (isDeviceOnLine()) {
                "online"
            } else {
                if (isDeviceOffline()) {
                    "offline"
                } else {
                    "online"
                }
            }
        }

    /**
     * 返回 wifi-strength 信号强度的字符串值
     */
    val wifiStrengthValue: String
        get() {
            // A null signalStrength reads as 0, which falls into no_signal.
            val value = signalStrength ?: 0
            // The bands are half-open: [-50, 0) strong, [-70, -50) medium, [-200, -70) weak.
            // Example: -50 is strong, -70 is medium and -71 is weak. Zero, positive values and
            // anything below -200 give no_signal.
            return if (value >= -50 && value < 0) {
                "strong"
            } else if (value >= -70 && value < -50) {
                "medium"
            } else if (value >= -200 && value < -70) {
                "weak"
            } else "no_signal"
        }

    /**
     * 返回 4G 信号强度的字符串值
     */
    val sim4gStrengthValue: String
        get() {
            // A null signalLevel, or anything outside 0 to 4, reaches the else branch and gives
            // no_signal.
            return when (signalLevel) {
                0 -> "no_signal"
                1, 2 -> "weak"
                3 -> "medium"
                4 -> "strong"
                else -> "no_signal"
            }
        }

    fun needBuySim4gPlan(): Boolean {
        // The test device4GDataVip != true treats null as not in VIP. Example: a 4G device with
        // simThirdParty 0, device4GDataVip null and firmwareStatus 0 gives true. Setting
        // firmwareStatus to 8 makes it false.
        return is4GDevice() && simThirdParty == 0 && (device4GDataVip != true) && !needForceOta()
    }

    /**
     * 是否支持移开报警开关
     * @return true 支持
     *          false 不支持
     */
    @JSONField(serialize = false)
    fun isSupportDoorBellAlarm(): Boolean {
        return deviceSupport != null && deviceSupport?.supportAlarmWhenRemoveToggle == 1
    }

    /**
     * 是否支持低功耗休眠
     * @return true 支持
     *          false 不支持
     */
    @JSONField(serialize = false)
    fun isSupportSleep(): Boolean {
        // isDeviceSleep depends on this, so status 3 counts as sleep only when this flag is
        // exactly 1.
        return deviceSupport != null && deviceSupport?.deviceDormancySupport == 1
    }

    /**
     * 是否支持外接门铃
     * @return true 支持
     *          false 不支持
     */
    @JSONField(serialize = false)
    fun isSupportDeviceCall(): Boolean {
        return deviceSupport != null && deviceSupport?.supportDeviceCall == 1
    }

    /**
     * 是否支持机械按键DingDongDing
     * @return true 支持
     *          false 不支持
     */
    @JSONField(serialize = false)
    fun isSupportMechanicalDingDong(): Boolean {
        return deviceSupport != null && deviceSupport?.supportMechanicalDingDong == true
    }

    /**
     * 是否支持OTA自动升级
     * @return true 支持
     *          false 不支持
     */
    @JSONField(serialize = false)
    fun isSupportOtaAutoUpgrade(): Boolean {
        return deviceSupport != null && deviceSupport?.supportOtaAutoUpgrade == true
    }

    /**
     * 是否支持充电自动开机
     * @return true 支持
     *          false 不支持
     */
    @JSONField(serialize = false)
    fun isSupportChargeAutoPowerOn(): Boolean {
        // 默认是false
        return deviceSupport != null && deviceSupport?.supportChargeAutoPowerOn == 1
    }

    /**
     * 是否支持旋转
     * @return true 支持
     *          false 不支持
     */
    @JSONField(serialize = false)
    fun isSupportRocker(): Boolean {
        // The isCanRotate field is a non-null Boolean, so the only false-by-absence case is a
        // missing deviceModel.
        return deviceModel != null && deviceModel?.isCanRotate == true
    }

    /**
     * 是否可插拔电池
     *
     * @return 是true 否false
     */
    @JSONField(serialize = false)
    fun isSupportBattery(): Boolean {
        return deviceModel != null && deviceModel?.canStandby == true
    }

    /**
     * 是否支持运动自动追踪
     * @return true 支持
     *          false 不支持
     */
    fun isSupportSportAuto(): Boolean {
        return deviceModel != null && deviceModel?.supportMotionTrack == true
    }

    /**
     * 是否支持星光灯
     * @return true 支持
     *          false 不支持
     */
    @JSONField(serialize = false)
    fun supportStarlightSensor(): Boolean {
        return deviceSupport != null && deviceSupport?.supportStarlightSensor == true
    }

    @JSONField(serialize = false)
    fun supportRotateCalibration(): Boolean {
        return deviceSupport != null && deviceSupport?.supportRotateCalibration == true
    }

    fun isSupportAlarm(): Boolean {
        return deviceSupport != null && deviceSupport?.deviceSupportAlarm == true
    }

    /**
     * 是否支持人形检测
     */
    fun isSupportPersonDetect(): Boolean {
        // Always false, whatever personDetect or devicePersonDetect hold.
        return false
    }

    /**
     * 是否挂角支持哭声检测
     */
    fun isSupportCryDetection(): Boolean {
        // The Int flag is boxed and passed to isBoolean, so only the value 1 yields true.
        return deviceSupport != null && isBoolean(
            deviceSupport!!.supportCryDetect
        )
    }

    /**
     * 是否挂角支持报警音量
     */
    fun isSupportAlarmVolume(): Boolean {
        return deviceSupport != null && isBoolean(
            deviceSupport!!.supportAlarmVolume
        )
    }

    /**
     * 是否支持人声音量设置
     */
    fun isSupportVoiceVolume(): Boolean {
        return deviceSupport != null && isBoolean(
            deviceSupport!!.supportVoiceVolume
        )
    }

    /**
     * 设备是否在睡眠状态
     */
    @JSONField(serialize = false)
    fun isDeviceSleep(): Boolean {
        // When dormancy is not supported, status 3 is not sleep, and stringEventValue falls
        // through to the online and offline checks.
        return deviceStatus == 3 && isSupportSleep()
    }

    fun isSupportRecLamp(): Boolean {
        return deviceSupport != null && isBoolean(
            deviceSupport!!.supportRecLamp
        )
    }

    val firmwareVersionString: String
        get() = if (TextUtils.isEmpty(newestFirmwareId)) "" else newestFirmwareId!!
    val deviceModelName: String?
        get() = if (TextUtils.isEmpty(displayModelNo)) getDeviceModel().modelName else displayModelNo

    /**
     * deviceModel 为空时返回默认对象
     */
    fun getDeviceModel(): DeviceModel {
        // The fallback instance is new on each call and is not stored in deviceModel, so changes
        // made to it are lost. Use setDeviceModel to keep a model.
        return if (deviceModel == null) DeviceModel() else deviceModel!!
    }

    fun setDeviceModel(deviceModel: DeviceModel?) {
        this.deviceModel = deviceModel
    }

    /**
     * 是否支持webrtc播放
     *
     * @return true 支持
     * false 不支持
     */
    val isSupportWebrtc: Boolean
        get() = deviceSupport != null && isBoolean(
            deviceSupport!!.supportWebrtc
        )

    /**
     * 是否支持免费套餐
     * * @return true 是
     * * false 不是
     */
    fun supportFreeLicense(): Boolean {
        val expireDay = freeLicenseRemainDays()
        // freeLicenseRemainDays is null only without an end time and is otherwise between 0 and 7.
        // This is therefore true for an admin whenever freeLicenseEndTime is set, including after
        // it has passed.
        return isAdmin() && expireDay != null && expireDay >= 0
    }

    val sleepMsg: String
        get() = deviceDormancyMessage ?: ""

    /**
     * 获取设备离线时间
     *
     * @return 设备离线时间 为空时返回空字符串
     */
    val offlineTime_2: String
        get() = if (offlineTime != null) {
            // The offline time is rendered as its plain decimal number, with no date formatting.
            offlineTime.toString()
        } else ""

    private fun calculateRemainingDays(endTimeSeconds: Long): Int {
        // Seconds are converted to milliseconds for comparison with System.currentTimeMillis.
        val endTimeMillis = endTimeSeconds * 1000
        val currentTimeMillis = System.currentTimeMillis()

        // An end time already passed gives 0, never a negative count.
        if (currentTimeMillis > endTimeMillis) return 0

        val millisDiff = endTimeMillis - currentTimeMillis
        // Fractional days, computed in floating point.
        val days = millisDiff / (1000.0 * 60 * 60 * 24)

        // Truncates toward zero and caps at 7. Example: 2.5 days left gives 2, 30 days gives 7,
        // and less than one day gives 0, the same as expired.
        return when {
            days > 7.0 -> 7
            else -> days.toInt()
        }
    }

    fun freeLicenseRemainDays(): Int? {

        // Without an end time the result is null and no calculation runs.
        val endTimeSeconds = freeLicenseEndTime ?: return null

        return calculateRemainingDays(endTimeSeconds)

    }

    open fun copy(bean: DeviceBean?) {
        // A null source is ignored. Nested sdCard, deviceModel and deviceSupport are assigned by
        // reference, so both beans then share the same nested objects. The AP fields,
        // saveToLocalTime and isDelete are left to copyApData.
        if (bean != null) {
            serialNumber = bean.serialNumber
            mcuNumber = bean.mcuNumber
            locationId = bean.locationId
            deviceName = bean.deviceName
            activatedTime = bean.activatedTime
            modelNo = bean.modelNo
            macAddress = bean.macAddress
            activated = bean.activated
            userId = bean.userId
            adminId = bean.adminId
            locationName = bean.locationName
            statusCode = bean.statusCode
            online = bean.online
            awake = bean.awake
            firmwareStatus = bean.firmwareStatus
            batteryLevel = bean.batteryLevel
            signalStrength = bean.signalStrength
            networkName = bean.networkName
            isCharging = bean.isCharging
            adminName = bean.adminName
            adminEmail = bean.adminEmail
            adminPhone = bean.adminPhone
            role = bean.role
            roleName = bean.roleName
            firmwareId = bean.firmwareId
            manufacturerId = bean.manufacturerId
            userSn = bean.userSn
            personDetect = bean.personDetect
            packagePush = bean.packagePush
            timeZone = bean.timeZone
            timeZoneArea = bean.timeZoneArea
            ip = bean.ip
            wifiChannel = bean.wifiChannel
            recResolution = bean.recResolution
            sdCard = bean.sdCard
            deviceModel = bean.deviceModel
            pushIgnored = bean.pushIgnored
            displayModelNo = bean.displayModelNo
            deviceSupport = bean.deviceSupport
            isAntiflickerSupport = bean.isAntiflickerSupport
            displayGitSha = bean.displayGitSha
            thumbImgTime = bean.thumbImgTime
            thumbImgUrl = bean.thumbImgUrl
            quantityCharge = bean.quantityCharge
            newestFirmwareId = bean.newestFirmwareId
            deviceStatus = bean.deviceStatus
            deviceDormancyMessage = bean.deviceDormancyMessage
            deviceDormancyWakeTime = bean.deviceDormancyWakeTime
            codec = bean.codec
            firmwareSupported = bean.firmwareSupported
            defaultCodec = bean.defaultCodec
            showCodecChange = bean.showCodecChange
            linkedPlatforms = bean.linkedPlatforms
            codecSupported = bean.codecSupported
            offlineTime = bean.offlineTime
            deviceVipLevel = bean.deviceVipLevel
            liveAudioToggleOn = bean.liveAudioToggleOn
            otaIgnored = bean.otaIgnored
            wiredMacAddress = bean.wiredMacAddress
            icon = bean.icon
            modelCategory = bean.modelCategory
            chargingMode = bean.chargingMode
            alarmWhenRemoveToggleOn = bean.alarmWhenRemoveToggleOn
            deviceInVip = bean.deviceInVip
            deviceNetType = bean.deviceNetType
            customerId = bean.customerId
            enableLiveChat = bean.enableLiveChat
            iccid = bean.iccid
            imei = bean.imei
            signalLevel = bean.signalLevel
            simThirdParty = bean.simThirdParty
            device4GDataVip = bean.device4GDataVip
            inBlackList = bean.inBlackList
            manualFloodlightLuminance = bean.manualFloodlightLuminance
            manualFloodlightSwitch = bean.manualFloodlightSwitch

            freeLicenseId = bean.freeLicenseId

            freeLicenseEndTime = bean.freeLicenseEndTime

        }
    }

    /**
     * Transfers the locally held access-point state, including the stored SSID passwords, plus
     * saveToLocalTime, isDelete and lastAct. copy transfers none of these.
     */
    fun copyApData(source: DeviceBean) {
        mIp = source.mIp
        mPort = source.mPort
        apDeviceSSID = source.apDeviceSSID
        apDeviceSSIDPassword = source.apDeviceSSIDPassword
        apDeviceSSIDSafePassword = source.apDeviceSSIDSafePassword
        saveToLocalTime = source.saveToLocalTime
        isApSyncServer = source.isApSyncServer
        isDelete = source.isDelete
        lastAct = source.lastAct
        apInfo = source.apInfo
        apLanguage = source.apLanguage
        mApType = source.mApType

    }

    fun copyDeviceBeanAllData(source: DeviceBean) {
        // Runs copy, then the AP fields, then the thumbnail fields. copy and copyApData touch
        // disjoint fields, and copyOther sets the same two thumbnail values copy has already set,
        // so the order changes no result.
        copy(source)
        copyApData(source)
        copyOther(source)

    }

    fun copyOther(source: DeviceBean) {
        // Only the thumbnail time and URL. Useful when just the snapshot changed.
        thumbImgTime = source.thumbImgTime
        thumbImgUrl = source.thumbImgUrl
    }

    /**
     * Only copyApData transfers this value between beans.
     */
    var saveToLocalTime: Int? = null


    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is DeviceBean) return false
        val device = o
        // Identity is serialNumber alone. Beans with the same serial are equal however their other
        // fields differ, and two beans with null serials are equal. The is check lets a subclass
        // instance equal a plain DeviceBean.
        return serialNumber == device.serialNumber
    }

    override fun hashCode(): Int {
        // Hashes only serialNumber, to stay consistent with equals. A null serial gives a fixed
        // hash. Since serialNumber is a var, changing it while the bean sits in a hash set or map
        // key breaks lookup.
        return Objects.hash(serialNumber)
    }


}
