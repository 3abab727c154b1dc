/*
 * A Runnable that branches on the classId set at construction; each branch reads one static member
 * of ApnSettingActivity, BindedLiveActivity or Sim4GInfoCheckActivity into a local and then
 * returns.
 */
package com.ai.addxbind.devicebind.ui;

public final class ActivityLaunchTask implements Runnable {
    public final int classId;

    public ActivityLaunchTask(int i) {
        this.classId = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any id other than 0 or 1 takes the Sim4GInfoCheckActivity branch.
        switch (this.classId) {
            case 0:
                ApnSettingActivity.ApnSettingLauncher apnSettingLauncher = ApnSettingActivity.ApnSettingLauncher;
                return;
            case 1:
                int i = BindedLiveActivity.DEFAULT_FLAG;
                return;
            default:
                Sim4GInfoCheckActivity.Companion companion = Sim4GInfoCheckActivity.Companion;
                return;
        }
    }
}
