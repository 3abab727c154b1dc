/*
 * Converts a device and its optional config into one DeviceAttributesBean, keyed by the device's
 * serial number. Fixed and real-time attributes are filled by serializing the device to JSON with
 * fastjson and parsing that text back into each target class, so only fields whose names match are
 * copied. Modifiable attributes form a list of name/value/options/type entries. Config-based
 * entries are built only when the config is non-null, and several are added only when the device
 * reports support for them. While reading the config, the code also writes to it:
 * motionSensitivity is changed when it is missing or zero.
 */
package com.ai.addxsettings.utils

import com.ai.addx.model.DeviceBean
import com.ai.addx.model.DeviceConfigBean
import com.ai.addxbase.DeviceConfigHelper
import com.ai.settingcore.SleepPlanValues
import com.ai.settingcore.model.response.DeviceAttributesBean
import com.ai.settingcore.model.response.DeviceAttributesResponse
import com.alibaba.fastjson.JSON
import java.util.Locale

fun transformationAttributes(
    addxDevice: DeviceBean?,
    addxDeviceConfig: DeviceConfigBean?
): DeviceAttributesBean {
    val ret = DeviceAttributesBean()
    ret.serialNumber = addxDevice?.serialNumber
    // The safe-call chain tolerates a null parse result. When the object exists, supportWhiteLight
    // comes from isSupportLight() and roleName is always "admin", whatever the JSON held.
    ret.fixedAttributes = JSON.parseObject(
        JSON.toJSONString(addxDevice),
        DeviceAttributesResponse.FixedAttributes::class.java
    )?.apply { supportWhiteLight = addxDevice?.isSupportLight() == true }?.apply {
        roleName = "admin"
    }
    ret.realTimeAttributes = JSON.parseObject(
        JSON.toJSONString(addxDevice),
        DeviceAttributesResponse.RealTimeAttributes::class.java
    )
    val modifiables = mutableListOf<DeviceAttributesResponse.Modifiable>()
    // Inside run, `this` is the config. When the config is null, this whole block is skipped and
    // the list ends up holding only the deviceName entry.
    addxDeviceConfig?.run {
        val open = DeviceConfigHelper.isMotionDetectionOpen(this)
        modifiables.add(
            DeviceAttributesResponse.Modifiable().also {
                it.name = "pirSwitch"
                it.value = open
                it.type = "SWITCH"
            })

        // a missing or zero sensitivity is stored back as 1
        if (motionSensitivity == null || motionSensitivity == 0) {
            motionSensitivity = 1
        }
        val sensitivity = motionSensitivity
        // Maps the numeric level to a label: 3 is LOW, 2 is MID, 1 is HIGH, 4 is AUTO, and any
        // other code is LOW. For example, a stored 0 is first rewritten to 1 and then shows as
        // HIGH.
        val pirSensitivityValue = when (sensitivity) {
            3 -> SleepPlanValues.LOW
            2 -> SleepPlanValues.MID
            1 -> SleepPlanValues.HIGH
            4 -> SleepPlanValues.AUTO
            else -> SleepPlanValues.LOW
        }
        // Uses the same code-to-label mapping as the value above. Unknown codes also become LOW,
        // so [3, 5] yields [LOW, LOW]. A null list falls back to HIGH, MID, LOW, which has no
        // AUTO.
        val pirOptions = motionSensitivityOptionList?.map {
            when (it) {
                3 -> SleepPlanValues.LOW
                2 -> SleepPlanValues.MID
                1 -> SleepPlanValues.HIGH
                4 -> SleepPlanValues.AUTO
                else -> SleepPlanValues.LOW
            }
        } ?: listOf(SleepPlanValues.HIGH, SleepPlanValues.MID, SleepPlanValues.LOW)
        modifiables.add(
            DeviceAttributesResponse.Modifiable().also {
                it.name = "pirSensitivity"
                it.value = pirSensitivityValue
                it.options = pirOptions
                it.type = "ENUM"
            }
        )

        // A null videoSeconds leaves the value null. When videoSecondsValues is null, the options
        // list stays empty rather than null.
        val pirRecordTime =
            videoSeconds?.run { SleepPlanValues.getAPRecordDuration(this.toInt()) }
        val pirRecordTimeOptions = mutableListOf<String>().apply {
            videoSecondsValues?.forEach { this.add(SleepPlanValues.getAPRecordDuration(it)) }
        }
        modifiables.add(
            DeviceAttributesResponse.Modifiable().also {
                it.name = "pirRecordTime"
                it.value = pirRecordTime
                it.options = pirRecordTimeOptions
                it.type = "ENUM"
            }
        )
        // Both cooldown entries are added together, and only for devices that support PIR
        // cooldown.
        if (addxDevice?.isSupportPirCooldown() == true) {
            modifiables.add(
                DeviceAttributesResponse.Modifiable().also {
                    it.name = "pirCooldownSwitch"
                    it.value = coolDownEnable
                    it.type = "SWITCH"
                }
            )
            modifiables.add(
                DeviceAttributesResponse.Modifiable().also {
                    it.name = "pirCooldownTime"
                    it.value = coolDownCurrentValue?.run { SleepPlanValues.getAPRecordDuration(this.toInt()) }
                    it.options =
                        mutableListOf<String>().also { list -> coolDownValues?.forEach { time -> list.add(SleepPlanValues.getAPRecordDuration(time)) } }
                    it.type = "ENUM"
                }
            )
        }

        if (addxDevice?.isSupportSportAuto() == true) {
            val motionAutoTrackValue = DeviceConfigHelper.isSportTrackOpen(this)
            modifiables.add(
                DeviceAttributesResponse.Modifiable().also {
                    it.name = "motionTrackingSwitch"
                    it.value = motionAutoTrackValue
                    it.type = "SWITCH"
                }
            )
        }

        if (addxDevice?.isDeviceSupportMirrorFlip() == true) {
            // Only a mirrorFlip of exactly 1 counts as on; every other value, including null,
            // gives false.
            val flipValue = mirrorFlip == 1
            modifiables.add(
                DeviceAttributesResponse.Modifiable().also {
                    it.name = "videoFlipSwitch"
                    it.value = flipValue
                    it.type = "SWITCH"
                }
            )
        }
        if (addxDevice?.isAntiflickerSupport == true) {
            val videoAntiFlickerValue = DeviceConfigHelper.isAntiFlickerOpen(this)
            modifiables.add(
                DeviceAttributesResponse.Modifiable().also {
                    it.name = "videoAntiFlickerSwitch"
                    it.value = videoAntiFlickerValue
                    it.type = "SWITCH"
                }
            )
            modifiables.add(
                DeviceAttributesResponse.Modifiable().also {
                    it.name = "videoAntiFlickerFrequency"
                    // The value is the antiflicker number with "Hz" appended, so 50 becomes "50Hz"
                    // and matches one of the two fixed options.
                    it.value = "${antiflicker}Hz"
                    it.options = listOf("50Hz", "60Hz")
                    it.type = "ENUM"
                }
            )
        }

        val nightVersionSwitchValue = DeviceConfigHelper.isNightVersionOpen(this)
        modifiables.add(
            DeviceAttributesResponse.Modifiable().also {
                it.name = "nightVisionSwitch"
                it.value = nightVersionSwitchValue
                it.type = "SWITCH"
            }
        )
        // The mode is chosen by passing nightVisionMode itself to the helper: true gives WHITE,
        // otherwise INFRARED. This differs from the switch above, which passes the whole config.
        val nightVersionModeValue =
            if (DeviceConfigHelper.isNightVersionOpen(nightVisionMode)) SleepPlanValues.WHITE else SleepPlanValues.INFRARED
        modifiables.add(
            DeviceAttributesResponse.Modifiable().also {
                it.name = "nightVisionMode"
                it.value = nightVersionModeValue
                it.type = "ENUM"
            }
        )
        val recordIndicateLightValue = DeviceConfigHelper.isRecordIndicateLightOpen(this)
        modifiables.add(
            DeviceAttributesResponse.Modifiable().also {
                it.name = "recLampSwitch"
                it.value = recordIndicateLightValue
                it.type = "SWITCH"
            }
        )
        val motionAlertValue = DeviceConfigHelper.isAlarmOpen(this)
        modifiables.add(
            DeviceAttributesResponse.Modifiable().also {
                it.name = "motionAlertSwitch"
                it.value = motionAlertValue
                it.type = "SWITCH"
            }
        )
        // Formats the seconds as a number followed by "s", so 10 gives "10s" and matches the fixed
        // options.
        val alarmDurationValue =
            String.format(Locale.getDefault(), "%ds", alarmSeconds)
        modifiables.add(
            DeviceAttributesResponse.Modifiable().also {
                it.name = "alarmDuration"
                it.value = alarmDurationValue
                it.options = listOf("5s", "10s", "15s")
                it.type = "ENUM"
            }
        )
        val whiteFlashValue = DeviceConfigHelper.isWhiteFlashOpen(this)
        modifiables.add(
            DeviceAttributesResponse.Modifiable().also {
                it.name = "alarmFlashLightSwitch"
                it.value = whiteFlashValue
                it.type = "SWITCH"
            }
        )
        // The volume and language entries get no type. Only voiceLanguage gets options, taken
        // directly from deviceSupportLanguage.
        val alarmVolumeValue = alarmVolume
        modifiables.add(
            DeviceAttributesResponse.Modifiable().also {
                it.name = "alarmVolume"
                it.value = alarmVolumeValue
            }
        )
        val voiceLanguageValue = deviceLanguage
        modifiables.add(
            DeviceAttributesResponse.Modifiable().also {
                it.name = "voiceLanguage"
                it.value = voiceLanguageValue
                it.options = deviceSupportLanguage
            }
        )

        val voiceVolumeValue = voiceVolume
        modifiables.add(
            DeviceAttributesResponse.Modifiable().also {
                it.name = "voiceVolume"
                it.value = voiceVolumeValue
            }
        )
    }
    // The deviceName entry is added outside the config block, so it is always the last entry, even
    // when the config is null.
    modifiables.add(
        DeviceAttributesResponse.Modifiable().also {
            it.name = "deviceName"
            it.type = "TEXT"
            it.value = addxDevice?.deviceName
        }
    )
    ret.modifiableAttributes = modifiables
    return ret
}
