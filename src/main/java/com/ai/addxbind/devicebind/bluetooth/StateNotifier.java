/*
 * Runnable that passes the client's connection and an error callback to SocketClient.notifyState;
 * both are fixed at construction.
 */
package com.ai.addxbind.devicebind.bluetooth;

final class StateNotifier implements Runnable {

    StateNotifier(SocketClient client, SocketCallbacks.ErrorCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    public void run() {
        SocketClient.notifyState(this.client.connection, this.callback);
    }

    final SocketClient client;
    final SocketCallbacks.ErrorCallback callback;
}
