/*
 * Defers SocketClient.connect on the client's connection as a Runnable; the error callback is
 * fixed at construction and passed through unchanged.
 */
package com.ai.addxbind.devicebind.bluetooth;

/**
 * 执行连接任务
 */
final class ConnectTask implements Runnable {

    ConnectTask(
            SocketClient client, SocketCallbacks.ErrorCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void run() {
        SocketClient.connect(this.client.connection, this.callback);
    }

    final SocketClient client;
    final SocketCallbacks.ErrorCallback callback;
}
