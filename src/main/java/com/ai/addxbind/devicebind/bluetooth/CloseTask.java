/*
 * Runnable that closes the client's connection through SocketClient.close each time it runs.
 */
package com.ai.addxbind.devicebind.bluetooth;

final class CloseTask implements Runnable {

    CloseTask(SocketClient client) {
        this.client = client;
    }

    public void run() {
        SocketClient.close(this.client.connection);
    }

    final SocketClient client;
}
