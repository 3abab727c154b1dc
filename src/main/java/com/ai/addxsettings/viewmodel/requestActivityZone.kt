/*
 * Suspends until the activity-zone request for one serial number completes, then returns its
 * response as it is, possibly null, with no result check.
 */
package com.ai.addxsettings.viewmodel

import com.ai.addx.model.request.ZoneGetEntry
import com.ai.addx.model.response.ZoneGetResponse
import com.ai.addxbase.GlobalSwap.await
import com.ai.addxnet.ApiClient

suspend fun requestActivityZone(
    sn: String
): ZoneGetResponse? {
    val requestEntry = ZoneGetEntry()
    requestEntry.serialNumber = sn
    return ApiClient.getInstance().getActivityZone(requestEntry).await()
}
