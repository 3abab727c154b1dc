/*
 * Binds one device, one target location and that row's checkbox in the multi-device rebind list,
 * so that checking the box moves the device to the location through the adapter's static helper.
 */
package com.ai.addxsettings.ui;

import android.widget.CompoundButton;

import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.LocationBean;
import com.google.android.material.checkbox.MaterialCheckBox;

final class MultiDeviceCheckListener implements CompoundButton.OnCheckedChangeListener {

    final RebindLocationForMultiDeviceActivity.Adapter adapter;
    final DeviceBean device;
    final LocationBean location;
    final MaterialCheckBox checkBox;

    MultiDeviceCheckListener(RebindLocationForMultiDeviceActivity.Adapter adapter,
                             DeviceBean device, LocationBean location,
                             MaterialCheckBox checkBox) {
        this.adapter = adapter;
        this.device = device;
        this.location = location;
        this.checkBox = checkBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking does nothing, and only a change to checked triggers the move, with the
        // checkbox passed along.
        if (isChecked) {
            RebindLocationForMultiDeviceActivity.Adapter.moveDeviceToLocation(adapter, device, location, checkBox);
        }
    }
}
