/*
 * Routes a switch's checked change to one of the AI settings screen's update methods. An integer
 * code fixed at construction picks the method. The new checked value is ignored: only the stored
 * target view is passed on.
 */
package com.ai.addxsettings.ui;

import android.view.View;
import android.widget.CompoundButton;

public final class AISettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AISettingActivity activity;
    public final View targetView;
    /**
     * 0 calls updatePersonSwitch, 1 updatePetSwitch and 2 updateVehicleSwitch; any other value
     * goes to handlePackageClick.
     */
    public final int switchType;

    public AISettingSwitchListener(View view, AISettingActivity activity, int i) {
        this.switchType = i;
        this.targetView = view;
        this.activity = activity;
    }

    /**
     * Fixes the code at 3, so a listener built this way always takes the default branch and calls
     * handlePackageClick.
     */
    public AISettingSwitchListener(AISettingActivity activity, View targetView) {
        this.switchType = 3;
        this.activity = activity;
        this.targetView = targetView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.switchType) {
            case 0:
                this.activity.updatePersonSwitch(targetView);
                return;
            case 1:
                this.activity.updatePetSwitch(targetView);
                return;
            case 2:
                this.activity.updateVehicleSwitch(targetView);
                return;
            default:
                this.activity.handlePackageClick(targetView);
                return;
        }
    }
}
