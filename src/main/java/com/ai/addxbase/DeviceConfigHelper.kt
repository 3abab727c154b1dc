/*
 * Stores per-device configuration in CacheStore and turns its raw fields into on/off answers. Each
 * bean is kept under CACHE_USER_CONFIG_ plus its serial number, so cacheConfig and the getters
 * must build the same key. Most checks come in pairs: the bean overload pulls one field with a
 * null-safe call and hands it to an Int overload that treats only 1 as on. The cooldown helpers
 * instead pick their source field by whether APDeviceManager reports an AP connection.
 */
package com.ai.addxbase

import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.DeviceConfigBean
import com.ai.addxbase.bluetooth.APDeviceManager
import com.alibaba.fastjson.JSON
import app.cache.CacheStore

object DeviceConfigHelper {

    /**
     * A null config is still written, under CACHE_USER_CONFIG_null, because the string template
     * renders a null serial number as the text null.
     */
    @JvmStatic
    @Synchronized
    fun cacheConfig(config: DeviceConfigBean?) {
        CacheStore.getInstance(true)
            .put("CACHE_USER_CONFIG_${config?.serialNumber}", config)
        LogUtils.d("DeviceConfigHelp", "cacheUserConfig==${JSON.toJSON(config)}")
    }


    /**
     * Never returns null: a missing entry yields a fresh default DeviceConfigBean, but a stored
     * object of another type makes the cast throw.
     */
    @JvmStatic
    fun getCacheConfig(sn: String): DeviceConfigBean {
        val config = CacheStore.getInstance(true)
            .getSerializable("CACHE_USER_CONFIG_${sn}")
        LogUtils.d("DeviceConfigHelp", "getLocalUserConfig==${JSON.toJSON(config)}")
        return config as DeviceConfigBean? ?: DeviceConfigBean()

    }

    /**
     * Unlike getCacheConfig, a missing entry and an entry of another type both give null here,
     * because as? does not throw.
     */
    @JvmStatic
    fun getCacheConfigOrNull(sn: String): DeviceConfigBean? {
        val config = CacheStore.getInstance(true)
            .getSerializable("CACHE_USER_CONFIG_${sn}")
        LogUtils.d("DeviceConfigHelp", "getLocalUserConfig==${JSON.toJSON(config)}")
        return config as? DeviceConfigBean

    }

    /**
     * Only exactly 1 counts as on; null, 0, 2 or any other value give false. The other Int
     * overloads below keep the same rule.
     */
    @JvmStatic
    fun isAlarmOpen(startDistance: Int?): Boolean {
        return startDistance == 1
    }

    /**
     * A null config reaches the Int overload as null and so yields false.
     */
    @JvmStatic
    fun isAlarmOpen(config: DeviceConfigBean?): Boolean {
        return isAlarmOpen(config?.needAlarm)
    }

    @JvmStatic
    fun isRecordOpen(startDistance: Int?): Boolean {
        return startDistance == 1
    }

    @JvmStatic
    fun isRecordOpen(config: DeviceConfigBean?): Boolean {
        return isRecordOpen(config?.needVideo)
    }

    @JvmStatic
    fun isWhiteFlashOpen(startDistance: Int?): Boolean {
        return startDistance == 1
    }

    @JvmStatic
    fun isWhiteFlashOpen(config: DeviceConfigBean?): Boolean {
        return isWhiteFlashOpen(config?.whiteLightScintillation)
    }

    @JvmStatic
    fun isMotionDetectionOpen(startDistance: Int?): Boolean {
        return startDistance == 1
    }

    @JvmStatic
    fun isMotionDetectionOpen(config: DeviceConfigBean?): Boolean {
        return isMotionDetectionOpen(config?.needMotion)
    }

    @JvmStatic
    fun isAntiFlickerOpen(startDistance: Int?): Boolean {
        return startDistance == 1
    }

    @JvmStatic
    fun isAntiFlickerOpen(config: DeviceConfigBean?): Boolean {
        return isAntiFlickerOpen(config?.antiflickerSwitch)
    }

    @JvmStatic
    fun isNightVersionOpen(startDistance: Int?): Boolean {
        return startDistance == 1
    }

    @JvmStatic
    fun isNightVersionOpen(config: DeviceConfigBean?): Boolean {
        return isNightVersionOpen(config?.needNightVision)
    }


    @JvmStatic
    fun isSportTrackOpen(startDistance: Int?): Boolean {
        return startDistance == 1
    }

    @JvmStatic
    fun isSportTrackOpen(config: DeviceConfigBean?): Boolean {
        return if (config == null) false else {
            isSportTrackOpen(config.motionTrack)
        }
    }
    /**
     * Reversed default: null and 0 both give true, and any other value gives false.
     */
    @JvmStatic
    fun isSportTrackMove(mode: Int?): Boolean {
        return mode == null || mode == 0
    }

    @JvmStatic
    fun isSportTrackMove(config: DeviceConfigBean?): Boolean {
        // A null config also gives true, unlike the on/off checks, which give false for it.
        return config == null || isSportTrackMove(config.motionTrackMode)
    }

    @JvmStatic
    fun isRecordIndicateLightOpen(startDistance: Int?): Boolean {
        return startDistance == 1
    }

    @JvmStatic
    fun isRecordIndicateLightOpen(config: DeviceConfigBean?): Boolean {
        return isRecordIndicateLightOpen(config?.recLamp)
    }

    @JvmStatic
    fun isPersonDetectionOpen(startDistance: Int?): Boolean {
        return startDistance == 1
    }

    @JvmStatic
    fun isPersonDetectionOpen(config: DeviceConfigBean?): Boolean {
        return isPersonDetectionOpen(config?.devicePersonDetect)
    }

    @JvmStatic
    fun isMechanicalDingDongSwitch(startDistance: Int?): Boolean {
        return startDistance == 1
    }

    @JvmStatic
    fun isMechanicalDingDongSwitch(config: DeviceConfigBean?): Boolean {
        return config != null && isMechanicalDingDongSwitch(config.mechanicalDingDongSwitch)
    }

    /**
     * With an AP connection the flat coolDownEnable flag is read, otherwise the nested
     * cooldown.userEnable; any missing value gives false.
     */
    @JvmStatic
    fun isCoolDownStateOpen(config: DeviceConfigBean?): Boolean {
        return if (APDeviceManager.INSTANCE.mIsApConn) config?.coolDownEnable
            ?: false else config?.cooldown?.userEnable ?: false
    }

    /**
     * When apConn is set, support comes from the device bean's supportPirCooldown being 1,
     * otherwise from the config's cooldown.isDeviceSupport; missing values give false.
     */
    @JvmStatic
    fun supportCoolDown(deviceConfigBean: DeviceConfigBean?, deviceBean: DeviceBean?): Boolean {
        return if (APDeviceManager.INSTANCE.apConn)
            deviceBean?.deviceSupport?.supportPirCooldown == 1
        else
            deviceConfigBean?.cooldown?.isDeviceSupport ?: false
    }

    /**
     * The AP path converts coolDownCurrentValue with toInt, and the other path returns
     * cooldown.value as it is.
     */
    @JvmStatic
    fun getCooldownIntervalTime(config: DeviceConfigBean): Int {
        return if (APDeviceManager.INSTANCE.mIsApConn) {
            config.coolDownCurrentValue.toInt()
        } else {
            config.cooldown.value
        }
    }

    /**
     * Only 1 gives true; 0, other values or a missing field give false.
     */
    @JvmStatic
    fun isChargeAutoPowerOnOpen(config: DeviceConfigBean?): Boolean {
        return config?.chargeAutoPowerOnSwitch?.let { it == 1 } ?: false
    }

    @JvmStatic
    fun isDeviceVoiceOpen(config: DeviceConfigBean?): Boolean {
        return config?.voiceVolumeSwitch?.let { it == 1 } ?: false
    }

    @JvmStatic
    fun isSupportDeviceCall(config: DeviceConfigBean?): Boolean {
        return config?.deviceCallToggleOn ?: false

    }

}
