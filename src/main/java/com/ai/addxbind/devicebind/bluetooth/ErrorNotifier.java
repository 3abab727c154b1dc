/*
 * Runnable that passes the client's connection and an error callback to SocketClient.notifyError;
 * both are fixed when it is constructed.
 */
package com.ai.addxbind.devicebind.bluetooth;

final class ErrorNotifier implements Runnable {
    ErrorNotifier(SocketClient client, SocketCallbacks.ErrorCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    public void run() {
        SocketClient.notifyError(this.client.connection, this.callback);
    }

    final SocketClient client;
    final SocketCallbacks.ErrorCallback callback;
}
