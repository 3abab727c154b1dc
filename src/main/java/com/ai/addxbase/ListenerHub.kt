package com.ai.addxbase

/** Hub of listeners; a Handler2.Listener is handed each reply the hub passes on. */
object ListenerHub {
    object Handler2 {
        interface Listener {
            fun reply(o: Any?)
        }
    }
}
