package com.ai.addxsettings.viewmodel

import com.ai.addx.model.DeviceBean
import com.ai.addx.model.request.SerialNoEntry
import com.ai.addxbase.GlobalSwap
import com.ai.settingcore.DeviceSettingApiClient
import com.ai.settingcore.model.response.DeviceCloudServiceResponse

// Extracted from DeviceConfigViewModel.kt  -  Deferred call #8
internal suspend fun requestDeferredList8(deviceBean: DeviceBean, isApConn: Boolean, sn: String): DeviceCloudServiceResponse? =
    if (!deviceBean.isAdmin() || isApConn || !deviceBean.isDeviceOnLine()){
        // Only an online admin outside AP mode queries the cloud service; otherwise an empty result
        DeviceCloudServiceResponse().apply {
            // Skipped requests yield result 0 with null data, so callers must null-check data.
            result = 0
            data = null
        }
    }else {
        // Only this branch suspends; the other returns immediately without a request.
        GlobalSwap.await(
            DeviceSettingApiClient.sInstance
                .queryDeviceCloudVipInfo(SerialNoEntry(sn))
        )
    }
