/*
 * Fetches the bird AI setting for serial sn from DeviceAICore through GlobalSwap.await.
 */
package com.ai.addxsettings.viewmodel

import com.ai.addx.model.response.AiBirdResponse
import com.ai.addxbase.GlobalSwap
import com.ai.settingcore.DeviceAICore

internal suspend fun requestDeferredList7(sn: String): AiBirdResponse? = GlobalSwap.await(
    DeviceAICore.instance.getBirdAiSetting(sn)
)
