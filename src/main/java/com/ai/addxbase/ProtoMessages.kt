package com.ai.addxbase

/** Messages that serialize themselves to bytes. */
object ProtoMessages {
    interface Message2 {
        fun toByteArray(): ByteArray
    }
}
