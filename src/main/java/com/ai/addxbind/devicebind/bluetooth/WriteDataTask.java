/*
 * Defers SocketClient.writeData on the client's connection, with an error callback and five
 * integers stored at construction, until the Runnable is executed.
 */
package com.ai.addxbind.devicebind.bluetooth;

/**
 * 执行写数据
 */
final class WriteDataTask implements Runnable {

    WriteDataTask(SocketClient client, SocketCallbacks.ErrorCallback callback, int first, int second, int third, int fourth, int fifth) {
        this.client = client;
        this.callback = callback;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    public void run() {
        // Arguments go in first-to-fifth constructor order; the differing order of the field
        // declarations below has no effect on the call.
        SocketClient.writeData(this.client.connection, this.callback, this.first, this.second, this.third, this.fourth, this.fifth);
    }

    final SocketCallbacks.ErrorCallback callback;
    final int third;
    final int first;
    final int fourth;
    final int fifth;
    final SocketClient client;
    final int second;
}
