/*
 * Defers one of two AddDevice1Activity actions into a Runnable: the code given at construction
 * picks which static activity method run calls, passing it the held activity.
 */
package com.ai.addxbind.devicebind.ui;

public final class AddDevice1Runnable implements Runnable {
    public final int action;
    public final AddDevice1Activity target;

    public AddDevice1Runnable(AddDevice1Activity addDevice1Activity, int action) {
        this.action = action;
        this.target = addDevice1Activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                AddDevice1Activity.runDelayedTask(this.target);
                return;
            // Any code other than 0 goes to startBleSearch, so an unknown code never makes run a
            // no-op.
            default:
                AddDevice1Activity.startBleSearch(this.target);
                return;
        }
    }
}
