/*
 * On any bus event, whatever its payload, the app runs initABTest.
 */
package com.ai.guard.vicohome.modules

import com.ai.guard.vicohome.MyApp
import com.blankj.rxbus.RxBus

internal class InitAbTestCallback : RxBus.Callback<Any?>() {
    override fun onEvent(o: Any?) {
        MyApp.getMyAppInstance().initABTest()
    }
}
