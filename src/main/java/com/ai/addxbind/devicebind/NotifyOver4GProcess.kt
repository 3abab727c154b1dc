/*
 * Reports progress 10304 with the cable operation id, but only to listeners that are BindListener.
 */
package com.ai.addxbind.devicebind

import com.ai.addx.model.response.BindCableResponse

internal fun notifyOver4GProcess(listener: BindCallback, cableInfo: BindCableResponse.CableBindData) {
    if (listener is BindListener) {
        listener.onProcess(10304, cableInfo.operationId)
    }
}
