/*
 * Confirm-click handler that hands the activity and its rename dialog to
 * RenameDeviceActivity.submitRename and keeps no state of its own.
 */
package com.ai.addxsettings.ui;

import android.view.View;

import com.ai.addxbase.view.dialog.CommonCornerDialog;

final class RenameConfirmListener implements View.OnClickListener {

    final RenameDeviceActivity activity;
    final CommonCornerDialog dialog;

    RenameConfirmListener(RenameDeviceActivity activity, CommonCornerDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        RenameDeviceActivity.submitRename(activity, dialog);
    }
}
