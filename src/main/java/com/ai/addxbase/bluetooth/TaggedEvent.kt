package com.ai.addxbase.bluetooth

/**
 * One subscription of LocalWebSocketClient: the message key it listens to and the callback that
 * gets the parsed messages and the socket open/close events; tag identifies the registration.
 */
class TaggedEvent<T>(
    val tag: Any,
    val key: String,
    val listener: LocalWebSocketClient.ClientCallback<T>
)
