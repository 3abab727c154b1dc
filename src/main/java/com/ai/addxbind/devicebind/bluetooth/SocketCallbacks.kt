package com.ai.addxbind.devicebind.bluetooth

/**
 * Types that go with [SocketClient]: where to connect, what came back, and who is told about the
 * connection and the data it receives.
 */
class SocketCallbacks {

    /** A device's address on its AP: IP, port (as text) and the connect timeout in ms. */
    class SocketAddress(
        val remoteIP: String,
        val remotePort: String,
        val connectionTimeout: Int
    ) {
        /** The port as a number; 0 when the text is not one. */
        val remotePortIntegerValue: Int
            get() = remotePort.toIntOrNull() ?: 0

        override fun toString(): String = "$remoteIP:$remotePort"
    }

    /** One block of bytes read from the socket, with its text (UTF-8). */
    class ResponsePacket(val data: ByteArray) {
        val message: String = String(data, Charsets.UTF_8)

        override fun toString(): String = message
    }

    /** Told, on the main thread, when the client connects, disconnects and receives data. */
    interface ClientDelegate {
        fun onConnected(client: SocketClient?)

        fun onDisconnected(client: SocketClient?)

        fun onResponse(client: SocketClient?, responsePacket: ResponsePacket)
    }

    /** Told the client's state by the scan / send / notify helper tasks. */
    interface StateCallback {
        fun onState(client: SocketClient, state: SocketClient.State)
    }

    /** Told when a connect, write or state check finds the client not connected. */
    interface ErrorCallback {
        fun onError(client: SocketClient, message: String)
    }

    class SocketDelegate {
        /** Told about each received packet before the client delegates get it; override what you need. */
        abstract class ReceiveDelegate {
            open fun onReceivePacketBegin(client: SocketClient?, packet: ResponsePacket?) {
            }

            open fun onReceivePacketEnd(client: SocketClient?, packet: ResponsePacket?) {
            }
        }
    }
}
