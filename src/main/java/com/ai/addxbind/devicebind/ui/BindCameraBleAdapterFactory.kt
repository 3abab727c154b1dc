/*
 * Supplies a new BlueToothAdapter on every invoke, as a no-argument factory object.
 */
package com.ai.addxbind.devicebind.ui

import app.functions.Invoker0
import com.ai.addxbind.devicebind.bluetooth.BlueToothAdapter

object BindCameraBleAdapterFactory: Invoker0<BlueToothAdapter> {
    override fun invoke(): BlueToothAdapter {
        return BlueToothAdapter()
    }

}
