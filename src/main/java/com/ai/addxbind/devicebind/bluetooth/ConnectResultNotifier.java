/*
 * Wraps SocketClient.notifyConnectResult for the client's connection and an error callback as a
 * Runnable, so it runs on whichever thread executes it.
 */
package com.ai.addxbind.devicebind.bluetooth;

final class ConnectResultNotifier implements Runnable {
    ConnectResultNotifier(SocketClient client, SocketCallbacks.ErrorCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    public void run() {
        SocketClient.notifyConnectResult(this.client.connection, this.callback);
    }

    final SocketClient client;
    final SocketCallbacks.ErrorCallback callback;
}
