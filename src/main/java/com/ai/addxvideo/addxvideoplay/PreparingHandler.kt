/*
 * Handler that ignores each message's contents and just calls preparing() on the AudioPlayer it
 * was built with.
 */
package com.ai.addxvideo.addxvideoplay

import android.os.Handler
import android.os.Message

class PreparingHandler(val core: AudioPlayer) : Handler() {
    override fun handleMessage(msg: Message) {
        core.preparing()
    }
}
