/*
 * Sends a click in a notification-settings dialog to the settings activity, choosing between two
 * actions by an integer code; the dialog itself is handed to that action.
 */
package com.ai.addxsettings.ui;

import android.view.View;

import com.ai.addxbase.view.dialog.CommonCornerDialog;

public final class NotificationClickListener implements View.OnClickListener {
    public final NotificationSettingActivity activity;
    public final CommonCornerDialog dialog;
    public final int actionType;

    public NotificationClickListener(NotificationSettingActivity activity, CommonCornerDialog dialog, int i) {
        this.actionType = i;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int actionType = this.actionType;
        CommonCornerDialog dialog = this.dialog;
        NotificationSettingActivity activity = this.activity;
        // Code 0 turns off local push; every other value confirms merged push.
        switch (actionType) {
            case 0:
                activity.turnOffLocalPush(dialog);
                return;
            default:
                activity.onMergePushConfirm(dialog);
                return;
        }
    }
}
