/*
 * Routes a click on the device selection screen by a fixed action code: 0 starts QR code scanning,
 * and any other value confirms the selection.
 */
package com.ai.feedbackui.ui;

import android.view.View;

public final class SelectionDeviceClickListener implements View.OnClickListener  {
    public final int action;
    public final SelectionDeviceActivity activity;

    public SelectionDeviceClickListener(SelectionDeviceActivity selectionDeviceActivity, int i) {

        this.action = i;
        this.activity = selectionDeviceActivity;
    }

    @Override public final void onClick(View view) {

        // Every code other than 0 falls to the default branch.
        switch (action) {
            case 0:
                activity.startScanQrCode();
                return;
            default:
                activity.confirmSelection();
                return;
        }
    }
}
