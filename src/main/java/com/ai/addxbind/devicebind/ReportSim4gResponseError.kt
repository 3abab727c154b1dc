/*
 * Reports an erroneous device response to the listener as error -400.
 */
package com.ai.addxbind.devicebind

import com.ai.addxbase.ResultListener
import app.device.model.Sim4gInfoBean

fun reportSim4gResponseError(callback: ResultListener<Sim4gInfoBean>) {
    callback.onError(-400, "device response is error ")
}
