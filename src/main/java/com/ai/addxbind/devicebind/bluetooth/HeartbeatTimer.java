/*
 * Sends a heartbeat on the client's connection about once per second.
 */
package com.ai.addxbind.devicebind.bluetooth;

import android.os.CountDownTimer;

final class HeartbeatTimer extends CountDownTimer {

    HeartbeatTimer(SocketClient client) {
        // A Long.MAX_VALUE total with a 1000 ms interval keeps it ticking practically without end.
        super(Long.MAX_VALUE, 1000L);
        this.client = client;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        (new Thread(new Runnable() {
            public void run() {
                SocketClient.sendHeartbeat(HeartbeatTimer.this.client.connection);
            }
        })).start();
    }

    @Override
    public void onFinish() {
        // Restarts only while the connection is still connected.
        if (this.client.connection.isConnected()) {
            this.start();
        }
    }

    final SocketClient client;
}
