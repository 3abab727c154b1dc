/*
 * Reports a failed device scan and auto-select as listener error -404.
 */
package com.ai.addxbind.devicebind

import com.ai.addxbase.ResultListener
import app.device.model.Sim4gInfoBean

fun reportSim4gNotFound(callback: ResultListener<Sim4gInfoBean>) {
        callback.onError(-404, "scan and auto select device error")
}
