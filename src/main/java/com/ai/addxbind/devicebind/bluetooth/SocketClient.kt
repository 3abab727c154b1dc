/*
 * Keeps at most one TCP connection per client to a device address. It connects on a worker thread,
 * reads blocks of bytes until the stream ends, and hands each block to the registered delegates on
 * the main thread. A state machine, changed only under the object's lock, guards the socket field
 * (Disconnected, then Connecting, then Connected, then Disconnected again). Connect failures,
 * disconnect(), send failures and the read loop all funnel into finishDisconnect, whose identity
 * checks let only the first of them clear the socket and post onDisconnected. The companion
 * functions adapt the client to callback-style helpers that report its state or an error message.
 */
package com.ai.addxbind.devicebind.bluetooth

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.io.IOException
import java.io.InputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A plain TCP client for talking to a device on its own AP during binding: connect to [address]
 * on a worker thread, send text, read whatever the device answers. Delegates are told on the main
 * thread.
 */
class SocketClient {

    enum class State {
        Disconnected,
        Connecting,
        Connected
    }

    /**
     * Must be set before connect(), which otherwise only logs. A port text that is not a number
     * connects to port 0.
     */
    var address: SocketCallbacks.SocketAddress? = null

    /** The connection the helper tasks (ConnectTask, ScanTask, ...) act on: this client. */
    @JvmField
    val connection: SocketClient = this

    /**
     * Written only inside synchronized blocks, but read without the lock by isConnected,
     * sendString and the companion helpers, so it is volatile.
     */
    @Volatile
    var state: State = State.Disconnected
        private set

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Copy-on-write lists let a delegate register or remove itself while a notification loop is
     * running on the main thread; registering the same delegate twice keeps one entry.
     */
    private val clientDelegates = CopyOnWriteArrayList<SocketCallbacks.ClientDelegate>()
    private val receiveDelegates = CopyOnWriteArrayList<SocketCallbacks.SocketDelegate.ReceiveDelegate>()

    @Volatile
    private var socket: Socket? = null

    fun registerSocketClientDelegate(delegate: SocketCallbacks.ClientDelegate) {
        if (!clientDelegates.contains(delegate)) {
            clientDelegates.add(delegate)
        }
    }

    fun removeSocketClientDelegate(delegate: SocketCallbacks.ClientDelegate) {
        clientDelegates.remove(delegate)
    }

    fun registerSocketClientReceiveDelegate(delegate: SocketCallbacks.SocketDelegate.ReceiveDelegate) {
        if (!receiveDelegates.contains(delegate)) {
            receiveDelegates.add(delegate)
        }
    }

    fun removeSocketClientReceiveDelegate(delegate: SocketCallbacks.SocketDelegate.ReceiveDelegate) {
        receiveDelegates.remove(delegate)
    }

    val isConnected: Boolean
        get() = state == State.Connected

    /**
     * Connects to [address] on a worker thread; the delegates then get onConnected, or
     * onDisconnected when the connection fails. Does nothing while connecting or connected.
     */
    fun connect() {
        val target = address ?: run {
            Log.w(TAG, "connect without address")
            return
        }
        // The check and the move to Connecting happen together under the lock, so two quick
        // connect() calls start only one thread.
        synchronized(this) {
            if (state != State.Disconnected) {
                return
            }
            state = State.Connecting
        }
        Thread({ runConnection(target) }, "SocketClient-$target").start()
    }

    private fun runConnection(target: SocketCallbacks.SocketAddress) {
        val newSocket = Socket()
        try {
            // Blocks this worker thread for up to connectionTimeout ms; a timeout of 0 waits
            // without limit.
            newSocket.connect(
                InetSocketAddress(target.remoteIP, target.remotePortIntegerValue),
                target.connectionTimeout
            )
        } catch (e: IOException) {
            Log.w(TAG, "connect $target failed: ${e.message}")
            closeQuietly(newSocket)
            // With a null socket, finishDisconnect acts only while the state is still Connecting,
            // so a failure after disconnect() has already reported the end reports nothing more.
            finishDisconnect(null)
            return
        }
        synchronized(this) {
            if (state != State.Connecting) {
                // disconnect() was called while the connection was being made
                closeQuietly(newSocket)
                return
            }
            // The socket is published only now, so sendString and disconnect() see null until the
            // connection is fully made.
            socket = newSocket
            state = State.Connected
        }
        mainHandler.post { clientDelegates.forEach { it.onConnected(this) } }
        // The read loop runs on the same worker thread and holds it for the whole connection.
        readLoop(newSocket)
    }

    private fun readLoop(connected: Socket) {
        // One buffer is reused for every read, so each block is copied to its exact size (a
        // 12-byte read gives a 12-byte packet) before the later main-thread post. Packets follow
        // read boundaries, not message boundaries.
        val buffer = ByteArray(4096)
        try {
            val input: InputStream = connected.getInputStream()
            while (true) {
                val count = input.read(buffer)
                if (count < 0) {
                    break
                }
                if (count == 0) {
                    continue
                }
                val packet = SocketCallbacks.ResponsePacket(buffer.copyOf(count))
                mainHandler.post {
                    // For each packet, the receive delegates' begin runs first, then the client
                    // delegates' onResponse, then the receive delegates' end.
                    receiveDelegates.forEach { it.onReceivePacketBegin(this, packet) }
                    clientDelegates.forEach { it.onResponse(this, packet) }
                    receiveDelegates.forEach { it.onReceivePacketEnd(this, packet) }
                }
            }
        } catch (e: IOException) {
            Log.d(TAG, "read ended: ${e.message}")
        }
        // Reached on end of stream (-1) or a read error. If disconnect() or a send failure already
        // cleared this socket, the call does nothing.
        finishDisconnect(connected)
    }

    /** Sends the text as UTF-8; null sends nothing. Written on a worker thread. */
    fun sendString(message: String?) {
        if (message == null) {
            return
        }
        // Taken once, so the worker thread writes to this socket even if the field changes before
        // it runs.
        val connected = socket
        if (connected == null || state != State.Connected) {
            Log.w(TAG, "sendString while not connected")
            return
        }
        val bytes = message.toByteArray(Charsets.UTF_8)
        Thread({
            try {
                val output = connected.getOutputStream()
                output.write(bytes)
                output.flush()
            } catch (e: IOException) {
                Log.w(TAG, "send failed: ${e.message}")
                // Closing after a write error also makes the blocked read fail; the read loop's
                // own finishDisconnect then finds the socket already cleared.
                finishDisconnect(connected)
            }
        }, "SocketClient-send").start()
    }

    /** Closes the connection (or stops one being made); the delegates get onDisconnected. */
    fun disconnect() {
        val current: Socket?
        synchronized(this) {
            if (state == State.Disconnected) {
                return
            }
            // A null socket while the state is not Disconnected means the connection is still
            // being made.
            current = socket
            if (current == null) {
                // still connecting: the connecting thread closes its socket when it sees this
                socket = null
                state = State.Disconnected
            }
        }
        if (current == null) {
            mainHandler.post { clientDelegates.forEach { it.onDisconnected(this) } }
        } else {
            // Closing the socket makes the blocked read throw; the read loop's later
            // finishDisconnect then finds the socket already cleared.
            finishDisconnect(current)
        }
    }

    /** Goes to Disconnected once per connection and tells the delegates. */
    private fun finishDisconnect(closing: Socket?) {
        synchronized(this) {
            // A non-null socket that is no longer the current one has already been handled, so
            // this call does nothing.
            if (closing != null && socket !== closing) {
                return
            }
            // A null socket comes only from a failed connect and counts only while that attempt is
            // still Connecting.
            if (closing == null && state != State.Connecting) {
                return
            }
            socket = null
            state = State.Disconnected
        }
        closing?.let { closeQuietly(it) }
        mainHandler.post { clientDelegates.forEach { it.onDisconnected(this) } }
    }

    private fun closeQuietly(s: Socket) {
        try {
            s.close()
        } catch (e: IOException) {
            Log.d(TAG, "close: ${e.message}")
        }
    }

    companion object {
        private const val TAG = "SocketClient"
        private const val HEARTBEAT = "heartbeat\n"

        @JvmStatic
        fun close(c: SocketClient) = c.disconnect()

        @JvmStatic
        fun disconnect(c: SocketClient) = c.disconnect()

        @JvmStatic
        fun connect(c: SocketClient, callback: SocketCallbacks.ErrorCallback) {
            // Only starts the attempt; success or failure arrives later through the client
            // delegates.
            if (c.address == null) callback.onError(c, "no address") else c.connect()
        }

        @JvmStatic
        fun notifyConnectResult(c: SocketClient, callback: SocketCallbacks.ErrorCallback) {
            if (!c.isConnected) callback.onError(c, "connect failed: ${c.state}")
        }

        @JvmStatic
        fun notifyError(c: SocketClient, callback: SocketCallbacks.ErrorCallback) =
            callback.onError(c, "state ${c.state}")

        @JvmStatic
        fun notifyState(c: SocketClient, callback: SocketCallbacks.ErrorCallback) {
            if (c.state == State.Disconnected) callback.onError(c, "disconnected")
        }

        @JvmStatic
        fun notifyDiscover(c: SocketClient, callback: SocketCallbacks.StateCallback) = callback.onState(c, c.state)

        @JvmStatic
        fun notifyProgress(c: SocketClient, callback: SocketCallbacks.StateCallback) = callback.onState(c, c.state)

        @JvmStatic
        fun notifyRead(c: SocketClient, callback: SocketCallbacks.StateCallback) = callback.onState(c, c.state)

        @JvmStatic
        fun scan(c: SocketClient, callback: SocketCallbacks.StateCallback) {
            if (c.state == State.Disconnected) c.connect()
            callback.onState(c, c.state)
        }

        @JvmStatic
        fun sendData(c: SocketClient, callback: SocketCallbacks.StateCallback, a: Int, b: Int, d: Int, e: Int, f: Int) {
            // The five numbers go as comma-separated text with no line end (1, 2, 3, 4, 5 sends
            // "1,2,3,4,5"). The callback gets the state at call time, since the write runs on its
            // own thread.
            c.sendString("$a,$b,$d,$e,$f")
            callback.onState(c, c.state)
        }

        @JvmStatic
        fun writeData(c: SocketClient, callback: SocketCallbacks.ErrorCallback, a: Int, b: Int, d: Int, e: Int, f: Int) {
            if (c.isConnected) c.sendString("$a,$b,$d,$e,$f") else callback.onError(c, "write while ${c.state}")
        }

        @JvmStatic
        fun sendHeartbeat(c: SocketClient) {
            // The line-terminated heartbeat is sent only while Connected; in any other state the
            // call does nothing.
            if (c.isConnected) c.sendString(HEARTBEAT)
        }
    }
}
