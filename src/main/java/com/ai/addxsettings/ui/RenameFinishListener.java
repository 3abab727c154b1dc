/*
 * Click handler that closes the rename screen by finishing the activity, without saving or asking
 * for confirmation.
 */
package com.ai.addxsettings.ui;

import android.view.View;

final class RenameFinishListener implements View.OnClickListener {

    final RenameDeviceActivity activity;

    RenameFinishListener(RenameDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
