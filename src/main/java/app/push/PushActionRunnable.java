/*
 * Wraps one of two static A4xPushBaseManager actions in a Runnable. Mode 0 runs the scheduled
 * retry, and any other mode runs unregistration, so the same class can be posted for either
 * action.
 */
package app.push;

import com.ai.guard.vicohome.push.A4xPushBaseManager;

public final class PushActionRunnable implements java.lang.Runnable {
    public final int mode;
    public final A4xPushBaseManager manager;

    public PushActionRunnable(A4xPushBaseManager manager, int i) {
        this.mode = i;
        this.manager = manager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        A4xPushBaseManager manager = this.manager;
        switch (i) {
            case 0:
                A4xPushBaseManager.scheduledRetry(manager);
                return;
            default:
                A4xPushBaseManager.runUnRegister(manager);
                return;
        }
    }
}
