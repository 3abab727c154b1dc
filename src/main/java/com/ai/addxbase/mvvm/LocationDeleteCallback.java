/*
 * Handles the reply to a location delete request. A code of zero or more counts as success: it
 * shows a toast and finishes the activity with RESULT_OK. A negative code with a non-empty device
 * list opens a dialog about the devices still using the location. A negative code with no devices,
 * or a request error, only shows an error toast.
 */
package com.ai.addxbase.mvvm;

import util.ToastUtils;
import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.addx.model.DeviceBean;
import com.ai.addxbase.ResultListener;
import com.ai.addxbase.R;
import com.ai.addxbase.view.dialog.CommonCornerDialog;

import java.util.List;

final class LocationDeleteCallback implements ResultListener<List<DeviceBean>> {
    LocationDeleteCallback(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, @NonNull String message, @Nullable List<DeviceBean> data) {
        LocationActivity activity = this.activity;
        // Only negative codes are failures; for example, code 0 takes the success branch.
        if (code < 0) {
            // With no device list there is nothing to offer, so a failure such as code -1 with an
            // empty list just shows the error toast.
            if (data == null || data.isEmpty()) {
                ToastUtils.showShort(R.string.other_error_with_code);
                return;
            }
            // Devices still use this location: offer to change their location
            CommonCornerDialog dialog = new CommonCornerDialog(activity)
                    .setMessage(activity.getString(R.string.n_device_use_this_location, data.size()))
                    .setLeftText(R.string.cancel)
                    .setLeftTextColor(activity.getResources().getColor(R.color.theme_color))
                    .setRightText(R.string.change)
                    .setRightTextColor(activity.getResources().getColor(R.color.dialog_button_black));
            // The left button's listener gets only the dialog. The right button's listener also
            // gets the activity and the device list.
            dialog.setLeftClickListener(new CommonCornerDialogDismissListener(dialog));
            dialog.setRightClickListener(new LocationDevicesClickListener(activity, data, dialog));
            dialog.show();
        } else {
            ToastUtils.showShort(R.string.delete_success);
            Intent intent = new Intent();
            intent.putExtra("isDelete", true);
            // activity.locationBean is read here, so it must be set before the delete result
            // arrives.
            intent.putExtra("LOCATION_BEAN", activity.locationBean);
            // The caller gets isDelete plus the bean that was deleted.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public void onError(int code, @Nullable String message) {
        ToastUtils.showShort(R.string.other_error_with_code);
    }

    final LocationActivity activity;
}
