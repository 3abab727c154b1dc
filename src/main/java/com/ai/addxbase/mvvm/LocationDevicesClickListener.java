/*
 * Click handler that opens the multi-device rebind screen by class name through ActivityJumper,
 * passing the given devices as DEVICE_BEAN_LIST, and then dismisses the dialog.
 */
package com.ai.addxbase.mvvm;

import android.content.Intent;
import android.view.View;

import com.ai.addxbase.ActivityJumper;
import com.ai.addxbase.view.dialog.CommonCornerDialog;

import java.util.ArrayList;
import java.util.List;

final class LocationDevicesClickListener implements View.OnClickListener {

    final LocationActivity activity;
    final List devices;
    final CommonCornerDialog dialog;

    LocationDevicesClickListener(LocationActivity activity, List devices, CommonCornerDialog dialog) {
        this.activity = activity;
        this.devices = devices;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The devices are copied into an ArrayList so the Serializable overload of putExtra
        // applies; the List interface itself is not Serializable.
        ArrayList list = new ArrayList<>(devices);
        Intent intent = new Intent();
        intent.putExtra("DEVICE_BEAN_LIST", list);
        ActivityJumper.jumpToActivityByClassName(activity, "com.ai.addxsettings.ui.RebindLocationForMultiDeviceActivity", intent);
        this.dialog.dismiss();
    }
}
