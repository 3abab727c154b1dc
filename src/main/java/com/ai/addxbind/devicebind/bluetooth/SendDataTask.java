/*
 * Defers SocketClient.sendData on the client's connection, with a state callback and five integers
 * captured at construction.
 */
package com.ai.addxbind.devicebind.bluetooth;

final class SendDataTask implements Runnable {
    SendDataTask(SocketClient client, SocketCallbacks.StateCallback callback, int first, int second, int third, int fourth, int fifth) {
        this.client = client;
        this.callback = callback;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    public void run() {
        // The five ints are passed in constructor order, first to fifth, regardless of the order
        // the fields are declared below.
        SocketClient.sendData(this.client.connection, this.callback, this.first, this.second, this.third, this.fourth, this.fifth);
    }

    final SocketCallbacks.StateCallback callback;
    final int first;
    final int second;
    final int fifth;
    final SocketClient client;
    final int third;
    final int fourth;
}
