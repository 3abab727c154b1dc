/*
 * Routes a click to one of two DeviceSettingHelper actions, picked by the integer passed at
 * construction, so one class can serve several views.
 */
package com.ai.addxsettings.manager;

import android.view.View;

public final class SettingClickListener implements View.OnClickListener {
    // Selects which helper action this listener runs
    public final int actionId;
    public final DeviceSettingHelper helper;

    public SettingClickListener(DeviceSettingHelper deviceSettingHelper, int i) {
        this.actionId = i;
        this.helper = deviceSettingHelper;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        DeviceSettingHelper deviceSettingHelper = this.helper;
        // Only 0 maps to the no-network toast; any other value, such as 1 or -1, opens the device
        // base info page using the helper's own context and device bean.
        switch (i) {
            case 0:
                deviceSettingHelper.showNoNetworkToast();
                return;
            default:
                deviceSettingHelper.toDeviceBaseInfo(deviceSettingHelper.getContext(), deviceSettingHelper.getDeviceBean());
                return;
        }
    }
}
