package com.ai.addxbind.devicebind.ui

import com.belvovia.common.utils.LogUtils

/**
 * Runs when the chat icon that setChatInfoIfNeed adds to a bind page's tool bar is tapped. The
 * type tells which page added it (0: APN settings); it is only logged, since those pages report
 * no click of their own.
 */
class ChatInfoCallback(private val type: Int) : Runnable {
    override fun run() {
        LogUtils.d("ChatInfoCallback", "chat info clicked, page type $type")
    }
}
