package com.ai.addxbase

/** Event bus sink; a Callback2 turns each event handed to the sink into what is sent on. */
object LiveEventBus {
    object Sink {
        interface Callback2 {
            fun apply(target: Any?): Any
        }
    }
}
