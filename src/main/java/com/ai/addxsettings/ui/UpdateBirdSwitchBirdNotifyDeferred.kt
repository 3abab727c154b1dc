/*
 * Builds a bird AI setting bean with only the requested fields set and sends it through
 * DeviceAICore, with GlobalSwap awaiting the call.
 */
package com.ai.addxsettings.ui

import com.ai.addx.model.response.AiBirdResponse
import com.ai.addx.model.response.BaseResponse
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.view.CommonChooseItemView
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.settingcore.DeviceAICore

/**
 * Sends the bird AI settings read from the switch and notification views.
 * Returns null when the device has no serial number.
 */
internal suspend fun NotificationSettingActivity.updateBirdSwitchBirdNotifyDeferred(
    updateBirdSwitch: Boolean,
    updateBirdNotifi: Boolean
): BaseResponse? {
    val aiBirdSetting = AiBirdResponse.AiBirdSettingBean()

    // The switch view already shows the new value, and the caller toggles it back on failure.
    if (updateBirdSwitch) {
        aiBirdSetting.aiAnalyzeSwitch =
            findViewById<CommonSettingItemView>(R.id.ai_bird_switch).isSwitchCheck
    }

    // The inverse of the current check is sent because the caller flips the checkbox only after
    // success; for example, checked true sends false.
    if (updateBirdNotifi) {
        aiBirdSetting.aiNotifySwitch =
            !findViewById<CommonChooseItemView>(R.id.ai_bird_notification).isChecked
    }
    // The serial number is checked after the bean is built, and no request goes out without one.
    val serialNumber = device.serialNumber ?: return null
    return GlobalSwap.await(
        DeviceAICore.instance.updateBirdAiSetting(
            serialNumber,
            aiBirdSetting
        )
    )
}
