/*
 * Click handler that opens the invite screen for the activity's device, passing that device's
 * serial number to startInviteActivity.
 */
package com.ai.addxsettings.ui.share;

import android.view.View;

final class ShareClickListener implements View.OnClickListener {
    final DeviceSharedAdminActivity activity;

    ShareClickListener(DeviceSharedAdminActivity deviceSharedAdminActivity) {
        activity = deviceSharedAdminActivity;
    }

    @Override
    public void onClick(View view) {
        DeviceSharedAdminActivity.startInviteActivity(activity, activity.device.serialNumber);
    }
}
