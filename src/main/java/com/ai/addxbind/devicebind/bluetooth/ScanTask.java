/*
 * Runnable that calls SocketClient.scan on the client's connection, passing the state callback
 * supplied at construction.
 */
package com.ai.addxbind.devicebind.bluetooth;

final class ScanTask implements Runnable {
    ScanTask(SocketClient client, SocketCallbacks.StateCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    public void run() {
        SocketClient.scan(this.client.connection, this.callback);
    }

    final SocketCallbacks.StateCallback callback;
    final SocketClient client;
}
