/*
 * Runnable that disconnects the client's connection through SocketClient.disconnect whenever it is
 * executed.
 */
package com.ai.addxbind.devicebind.bluetooth;

/**
 * 断开连接任务
 */
final class DisconnectTask implements Runnable {
    public void run() {
        SocketClient.disconnect(this.client.connection);
    }

    DisconnectTask(SocketClient client) {
        this.client = client;
    }

    final SocketClient client;
}
