/*
 * Forwards a click to a static dialog-button handler on BindCameraAPSearchingActivity for id 0, or
 * on BindCameraActivity for any other id, passing both the stored dialog view and the clicked
 * view.
 */
package com.ai.addxbind.devicebind.ui;

import android.view.View;

public final class ViewClickHandler implements View.OnClickListener {
    public final int classId;
    /**
     * Set once at construction; the clicked view given to onClick may be a different view.
     */
    public final View dialogView;

    public ViewClickHandler(View view, int i) {
        this.classId = i;
        this.dialogView = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                BindCameraAPSearchingActivity.onDialogButtonClick(this.dialogView, view);
                return;
            default:
                BindCameraActivity.onDialogButtonClick(this.dialogView, view);
                return;
        }
    }
}
