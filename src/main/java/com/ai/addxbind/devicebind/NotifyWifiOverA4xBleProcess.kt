/*
 * Reports progress 10304 with the AP operation id; other BindCallback types get nothing.
 */
package com.ai.addxbind.devicebind

import com.ai.addx.model.BindApResponse

internal fun notifyWifiOverA4xBleProcess(listener: BindCallback, data: BindApResponse.DataBean) {
    if (listener is BindListener) {
        listener.onProcess(10304, data.operationId)
    }
}
