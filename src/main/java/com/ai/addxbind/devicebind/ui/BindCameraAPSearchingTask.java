/*
 * A Runnable that calls one of three static steps on a BindCameraAPSearchingActivity: start
 * searching, handle the search timeout, or refresh the device list. The classId set at
 * construction picks the step and cannot change, so each step needs its own task instance.
 */
package com.ai.addxbind.devicebind.ui;

public final class BindCameraAPSearchingTask implements Runnable {
    public final int classId;
    public final BindCameraAPSearchingActivity activity;

    public BindCameraAPSearchingTask(BindCameraAPSearchingActivity bindCameraAPSearchingActivity, int i) {
        this.classId = i;
        this.activity = bindCameraAPSearchingActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.classId;
        BindCameraAPSearchingActivity bindCameraAPSearchingActivity = this.activity;
        // 0 starts searching, 1 handles the timeout, and any other value refreshes the list.
        switch (i) {
            case 0:
                BindCameraAPSearchingActivity.startSearching(bindCameraAPSearchingActivity);
                return;
            case 1:
                BindCameraAPSearchingActivity.onSearchTimeout(bindCameraAPSearchingActivity);
                return;
            default:
                BindCameraAPSearchingActivity.refreshDeviceList(bindCameraAPSearchingActivity);
                return;
        }
    }
}
