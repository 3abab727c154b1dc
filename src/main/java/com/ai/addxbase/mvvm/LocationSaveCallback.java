/*
 * Result handler for saving a location. A negative code or an error callback shows the generic
 * error toast and keeps the screen open. Otherwise the activity's locationBean is returned with
 * isDelete false and RESULT_OK, a success toast is shown and the activity finishes.
 */
package com.ai.addxbase.mvvm;

import util.ToastUtils;
import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.addx.model.response.BaseResponse;
import com.ai.addxbase.R;
import com.ai.addxbase.ResultListener;

final class LocationSaveCallback implements ResultListener<BaseResponse> {

    final LocationActivity activity;

    LocationSaveCallback(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, @NonNull String msg, @Nullable BaseResponse data) {
        if (code < 0) {
            ToastUtils.showShort(R.string.other_error_with_code);
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("isDelete", false);
        // The activity's own bean is returned, not the response data, which is never read.
        intent.putExtra("LOCATION_BEAN", activity.locationBean);
        activity.setResult(Activity.RESULT_OK, intent);

        ToastUtils.showShort(R.string.location_save_success);
        activity.finish();
    }

    @Override
    public void onError(int code, @Nullable String msg) {
        ToastUtils.showShort(R.string.other_error_with_code);
    }

}
