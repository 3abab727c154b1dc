/*
 * Runnable that hands the client's connection and a state callback to SocketClient.notifyDiscover,
 * with both bound at construction.
 */
package com.ai.addxbind.devicebind.bluetooth;

final class DiscoverNotifier implements Runnable {
    DiscoverNotifier(SocketClient client, SocketCallbacks.StateCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    public void run() {
        SocketClient.notifyDiscover(this.client.connection, this.callback);
    }

    final SocketCallbacks.StateCallback callback;
    final SocketClient client;
}
