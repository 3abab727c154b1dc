/*
 * Routes a checked-state change from a CompoundButton to one of two handlers on
 * SleepSettingMainFragment, chosen by the index fixed at construction, so one listener class
 * serves two different switches.
 */
package com.ai.addxsettings.ui.fragment;

import android.widget.CompoundButton;

public final class SleepSettingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SleepSettingMainFragment fragment;
    public final int index;

    public SleepSettingCheckedListener(SleepSettingMainFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.index;
        final SleepSettingMainFragment fragment = this.fragment;
        // Index 0 selects the sleep handler; any other value, not only 1, falls through to the
        // schedule handler.
        switch (i) {
            case 0:
                fragment.onSleepSwitchChanged(compoundButton, z);
                return;
            default:
                fragment.onScheduleSwitchChanged(compoundButton, z);
                return;
        }
    }
}
