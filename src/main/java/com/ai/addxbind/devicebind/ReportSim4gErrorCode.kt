/*
 * Reports a device error code as listener error -401, naming the code.
 */
package com.ai.addxbind.devicebind

import com.ai.addxbase.ResultListener
import app.device.model.Sim4gInfoBean

fun reportSim4gErrorCode(callback: ResultListener<Sim4gInfoBean>, code: Int) {
    callback.onError(-401, "device response error code is:" + code)
}
