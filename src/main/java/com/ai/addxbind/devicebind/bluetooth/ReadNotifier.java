/*
 * Runnable that passes the client's connection and a state callback to SocketClient.notifyRead,
 * both fixed at construction.
 */
package com.ai.addxbind.devicebind.bluetooth;

final class ReadNotifier implements Runnable {
    ReadNotifier(SocketClient client, SocketCallbacks.StateCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    public void run() {
        SocketClient.notifyRead(this.client.connection, this.callback);
    }

    final SocketClient client;
    final SocketCallbacks.StateCallback callback;
}
