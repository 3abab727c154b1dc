/*
 * Dispatches a switch change on the notification settings screen to one activity handler, chosen
 * by the index fixed at construction.
 */
package com.ai.addxsettings.ui;

import android.widget.CompoundButton;

public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int                           index;
    public final NotificationSettingActivity activity;

    public NotificationSwitchListener(NotificationSettingActivity activity, int index) {
        this.index     = index;
        this.activity  = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int                 index           = this.index;
        NotificationSettingActivity activity        = this.activity;
        // Only the bird handler receives the button, and no handler is given the new checked
        // state. Any index above 2 falls through to the doorbell handler.
        switch (index) {
            case 0:
                activity.onBirdSwitchChanged(compoundButton);
                return;
            case 1:
                activity.onLocalPushSwitchChanged();
                return;
            case 2:
                activity.onMergePushClick();
                return;
            default:
                activity.onDoorbellPushChanged();
                return;
        }
    }
}
