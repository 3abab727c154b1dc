/*
 * Returns a device's user config, either from the server or from the local cache.
 */
package com.ai.addxsettings.viewmodel

import com.ai.addx.model.DeviceConfigBean
import com.ai.addx.model.request.SerialNoEntry
import com.ai.addx.model.response.UserConfigResponse
import com.ai.addxbase.DeviceConfigHelper
import com.ai.addxbase.GlobalSwap.await
import com.ai.addxnet.ApiClient

/**
 * 请求用户配置
 *  非第一次进入，且已经从远端加载过配置
 */
suspend fun requestUserConfig(
    model: DeviceConfigViewModel,
    sn: String
): UserConfigResponse? {
    val cacheConfig: DeviceConfigBean? = DeviceConfigHelper.getCacheConfigOrNull(sn)
    // The network is used when nothing is cached or the model hasn't loaded yet, so a cached bean
    // alone isn't trusted on first entry.
    if (cacheConfig == null || !model.loadedOnFirstEnter) {

        val resp = ApiClient.getInstance().getUserConfig(SerialNoEntry(sn)).await()
        // Only a result of exactly 0 sets the flag and refreshes the cache. Any other response is
        // still returned, so the next call tries the network again.
        if (null != resp && resp.result == 0) {
            model.loadedOnFirstEnter = true
            DeviceConfigHelper.cacheConfig(resp.data)
        }
        return resp
    } else {
        // This built response sets only data and leaves its other fields at their defaults.
        val resp = UserConfigResponse()
        resp.data = cacheConfig
        return resp
    }
}
