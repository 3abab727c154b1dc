/*
 * A Runnable bound to one DeviceUpdateActivity that calls either its app time-out handler or its
 * next-click handler, depending on the classId set at construction.
 */
package com.ai.addxbind.devicebind.ui;

public final class DeviceUpdateTask implements Runnable {
    public final int classId;
    public final DeviceUpdateActivity activity;

    public DeviceUpdateTask(DeviceUpdateActivity deviceUpdateActivity, int i) {
        this.classId = i;
        this.activity = deviceUpdateActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.classId;
        DeviceUpdateActivity deviceUpdateActivity = this.activity;
        // Only 0 runs the time-out handler; any other id runs onNextClick.
        switch (i) {
            case 0:
                DeviceUpdateActivity.onAppTimeOut(deviceUpdateActivity);
                return;
            default:
                DeviceUpdateActivity.onNextClick(deviceUpdateActivity);
                return;
        }
    }
}
