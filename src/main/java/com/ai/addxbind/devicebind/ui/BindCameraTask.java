/*
 * A Runnable that runs one static bind step on a BindCameraActivity: start the bind, handle its
 * timeout, check the result or retry. The final classId picks the step, so distinct steps need
 * distinct instances.
 */
package com.ai.addxbind.devicebind.ui;

public final class BindCameraTask implements Runnable {
    public final int classId;
    public final BindCameraActivity activity;

    public BindCameraTask(BindCameraActivity bindCameraActivity, int i) {
        this.classId = i;
        this.activity = bindCameraActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.classId;
        BindCameraActivity bindCameraActivity = this.activity;
        // Ids 0, 1 and 2 map to start, timeout and result check; any other value, negatives
        // included, retries.
        switch (i) {
            case 0:
                BindCameraActivity.startBind(bindCameraActivity);
                return;
            case 1:
                BindCameraActivity.onBindTimeout(bindCameraActivity);
                return;
            case 2:
                BindCameraActivity.checkBindResult(bindCameraActivity);
                return;
            default:
                BindCameraActivity.retryBind(bindCameraActivity);
                return;
        }
    }
}
