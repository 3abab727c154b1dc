/*
 * Routes a checked-state change to one of two static handlers, chosen by the id fixed at
 * construction, so one listener class serves two screens through their shared
 * BaseDeviceConfigActivity type.
 */
package com.ai.addxsettings.ui;

import android.widget.CompoundButton;

public final class ConfigCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int                         id;
    public final BaseDeviceConfigActivity activity;

    public ConfigCheckListener(BaseDeviceConfigActivity activity, int id) {
        this.id        = id;
        this.activity  = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int                         id         = this.id;
        BaseDeviceConfigActivity activity  = this.activity;

        // Id 0 goes to the anti-flicker handler, and any other id goes to the setup handler, not
        // just 1; the cast throws if the activity does not match that id.
        switch (id) {
            case 0:
                AntiFlickerActivity.onSwitchChanged(
                        (AntiFlickerActivity) activity,
                        compoundButton,
                        isChecked
                );
                return;
            default:
                SetupActivity.onReverseSwitchChanged(
                        (SetupActivity) activity,
                        compoundButton,
                        isChecked
                );
                return;
        }
    }
}
