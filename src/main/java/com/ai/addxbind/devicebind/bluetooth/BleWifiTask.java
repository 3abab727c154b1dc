/*
 * Runs one of two BleWifiManager handlers on its owner, picked by the action code given at
 * construction.
 */
package com.ai.addxbind.devicebind.bluetooth;

/**
 * 替代lambda实现
 */
public final class BleWifiTask implements Runnable {

    public final int action;
    public final BleWifiManager owner;

    public BleWifiTask(BleWifiManager owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Action 0 reports a disconnect; any other code runs the connect-timeout handler instead.
        switch (this.action) {
            case 0:
                BleWifiManager.reportDisconnect(this.owner);
                break;
            default:
                BleWifiManager.onConnectTimeout(this.owner);
                break;
        }
    }
}
