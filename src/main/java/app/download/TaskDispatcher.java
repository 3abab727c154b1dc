/*
 * Runnable that defers one of three calls, chosen by kind: 0 parses M3u8 content, 1 builds the
 * cloud-save fragment's tabs, and any other value confirms a permission rationale.
 */
package app.download;

import app.permission.PermissionPageStep;

import com.a4x.payment.fragment.CloudSaveFragment;

import java.util.List;

public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;
    public final boolean flag;

    /**
     * The target comes first; its runtime type and the payload's must match what run casts them to
     * for the given kind.
     */
    public TaskDispatcher(Object task, int i,Object payload, boolean flag) {
        this.kind = i;
        this.target = task;
        this.payload = payload;
        this.flag = flag;
    }

    /**
     * Fixes kind to 1, the tab-building path.
     */
    public TaskDispatcher(CloudSaveFragment cloudSaveFragment, List list, boolean flag) {
        this.kind = 1;
        this.target = cloudSaveFragment;
        this.payload = list;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean flag = this.flag;
        Object payload = this.payload;
        Object target = this.target;
        if (kind == 0) {
            ((M3u8Downloader) target).parseM3u8Content(flag, (String) payload);
        } else if (kind != 1) {
            PermissionPageStep.onRationaleConfirmed((PermissionPageStep) target, flag, (List) payload);
        } else {
            CloudSaveFragment.buildTabs((CloudSaveFragment) target, (List) payload, flag);
        }
    }
}
