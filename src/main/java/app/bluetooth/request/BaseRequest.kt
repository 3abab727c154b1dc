/*
 * Base for JSON request messages. Each one takes its messageType from the given key, the socket
 * client's current token, and a messageId built from elapsed time at construction.
 */
package app.bluetooth.request

import android.os.SystemClock
import com.ai.addx.model.JsonBean
import com.ai.addxbase.bluetooth.APRequestKey
import com.ai.addxbase.bluetooth.LocalWebSocketClient

open class BaseRequest(messageTypeBean: APRequestKey) : JsonBean {

    var messageType: String?

    var token: String?

    var messageId: String?

    init {
        messageType = messageTypeBean.nameValue
        token = LocalWebSocketClient.INSTANCE.mCurrentToken
        messageId = "msg-${SystemClock.elapsedRealtime()}"
    }

}
