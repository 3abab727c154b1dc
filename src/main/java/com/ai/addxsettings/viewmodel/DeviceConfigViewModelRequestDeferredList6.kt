/*
 * Fetches device attributes for serial sn from DeviceSettingCore and returns the GlobalSwap.await
 * result, which may be null.
 */
package com.ai.addxsettings.viewmodel

import com.ai.addxbase.GlobalSwap
import com.ai.settingcore.DeviceSettingCore
import com.ai.settingcore.model.response.DeviceAttributesResponse

internal suspend fun requestDeferredList6(sn: String): DeviceAttributesResponse? = GlobalSwap.await(
    DeviceSettingCore.getInstance().getDeviceAttributes(sn)
)
