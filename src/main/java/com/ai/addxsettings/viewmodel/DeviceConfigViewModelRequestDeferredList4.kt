/*
 * Fetches person-detection details for one device and user, suspending on GlobalSwap.await over
 * the ApiClient request and returning its nullable PersonDetectionResponse.
 */
package com.ai.addxsettings.viewmodel

import com.ai.addx.model.request.PersonDetectEntry
import com.ai.addx.model.response.PersonDetectionResponse
import com.ai.addxbase.GlobalSwap
import com.ai.addxnet.ApiClient

// Extracted from DeviceConfigViewModel.kt  -  Deferred call #4
internal suspend fun requestDeferredList4(sn: String, userId: Int): PersonDetectionResponse? = GlobalSwap.await(
    ApiClient.getInstance().loadPersonDetectionDetailInfo(
        PersonDetectEntry().also {
            // The entry carries both the device serial and the user id.
            it.serialNumber = sn
            it.userId = userId
        }
    )
)
