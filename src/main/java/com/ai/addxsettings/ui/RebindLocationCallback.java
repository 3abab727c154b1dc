/*
 * Receives the result of moving a device to another location and updates the screen that asked for
 * it.
 */
package com.ai.addxsettings.ui;

import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.addx.model.LocationBean;
import com.ai.addxbase.GlobalSwap;
import com.ai.addxbase.ResultListener;
import com.ai.addxbase.mvvm.BaseActivity;
import com.ai.addxsettings.R;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Both callbacks do nothing when the adapter's activity reference returns null. Otherwise they
 * first dismiss the loading dialog.
 */
final class RebindLocationCallback implements ResultListener<Boolean> {
    final RebindLocationForMultiDeviceActivity.Adapter adapter;
    final LocationBean locationBean;
    final CheckBox checkBox;

    @Override
    public void onError(int type, @Nullable String message) {
        BaseActivity activity = adapter.activityRef.get();
        if (activity == null) {
            return;
        }
        activity.dismissLoadingDialog();
        Toaster.showShort(R.string.other_error_with_code);
        // Unchecks the box after a failed move, so it no longer shows the choice the user tapped.
        checkBox.setChecked(false);
    }

    @Override
    public void onSuccess(int type, @NonNull String message, @Nullable Boolean response) {
        BaseActivity activity = adapter.activityRef.get();
        if (activity == null) {
            return;
        }
        activity.dismissLoadingDialog();
        // Builds the success toast from a string resource, the device and the chosen location's
        // name, then closes the screen.
        Toaster.showShort(GlobalSwap.instance.resConfig(R.string.alerdy_move_location)
                .appendDevice()
                .append(locationBean.getLocationName())
                .build());
        activity.finish();
    }

    RebindLocationCallback(RebindLocationForMultiDeviceActivity.Adapter adapter, LocationBean bean, MaterialCheckBox box) {
        this.adapter = adapter;
        this.locationBean = bean;
        this.checkBox = box;
    }
}
