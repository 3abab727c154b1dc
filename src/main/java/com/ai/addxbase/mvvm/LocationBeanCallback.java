/*
 * Result handler for a location request made by LocationActivity. A negative code, a null bean or
 * an error callback each shows an error toast and leaves the screen open. A usable bean goes back
 * to the caller as the LOCATION_BEAN extra with RESULT_OK, and then the activity finishes.
 */
package com.ai.addxbase.mvvm;

import util.ToastUtils;
import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.addx.model.LocationBean;
import com.ai.addxbase.R;
import com.ai.addxbase.ResultListener;

final class LocationBeanCallback implements ResultListener<LocationBean> {

    final LocationActivity activity;
    final boolean isNewLocation;

    LocationBeanCallback(LocationActivity activity, boolean isNewLocation) {
        this.activity = activity;
        this.isNewLocation = isNewLocation;
    }

    @Override
    public void onSuccess(int code, @NonNull String msg, @Nullable LocationBean data) {
        if (code < 0) {
            // -2201 is the only code with its own message, which says the location name already
            // exists; every other negative code gets the generic error toast.
            if (code == -2201) {
                ToastUtils.showShort(R.string.location_name_exist);
            } else {
                ToastUtils.showShort(R.string.other_error_with_code);
            }
            return;
        }

        if (data == null) {
            ToastUtils.showShort(R.string.other_error_with_code);
            return;
        }

        // In mode 0, an existing location (isNewLocation false) first opens the Wi-Fi setup screen
        // with the returned id. Mode 3 adds a success toast. Other modes simply return the bean.
        if (activity.locationMode == 0) {
            if (!isNewLocation) {
                activity.toSetWifiActivity(activity.getContext(), data.getId(), null, false, activity.isFlowRegister);
            }
        } else if (activity.locationMode == 3) {
            ToastUtils.showShort(R.string.location_create_success);
        }

        // This runs for every mode, so the caller always receives the bean, even after the Wi-Fi
        // screen has been started.
        Intent intent = new Intent();
        intent.putExtra("LOCATION_BEAN", data);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onError(int code, @Nullable String msg) {
        ToastUtils.showShort(R.string.other_error_with_code);
    }

}
