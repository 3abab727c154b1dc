/*
 * Runnable that passes the client's connection and a state callback to
 * SocketClient.notifyProgress; both are bound at construction.
 */
package com.ai.addxbind.devicebind.bluetooth;

final class ProgressNotifier implements Runnable {

    ProgressNotifier(SocketClient client, SocketCallbacks.StateCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    public void run() {
        SocketClient.notifyProgress(this.client.connection, this.callback);
    }

    final SocketClient client;
    final SocketCallbacks.StateCallback callback;
}
