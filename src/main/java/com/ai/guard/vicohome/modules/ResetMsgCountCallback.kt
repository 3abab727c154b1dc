/*
 * On each bus event, the Boolean payload is ignored and the message handler's count is reset.
 */
package com.ai.guard.vicohome.modules

import com.ai.guard.vicohome.notification.MsgHandler
import com.blankj.rxbus.RxBus

internal class ResetMsgCountCallback : RxBus.Callback<Boolean>() {
    override fun onEvent(aBoolean: Boolean) {
        MsgHandler.getInstance().resetMsgCount()
    }
}
