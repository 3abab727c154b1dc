/*
 * Handles the result of a firmware list request for ChooseFirmwareActivity. Both outcomes close
 * the loading dialog and end the pull-to-refresh, and a successful result replaces the activity's
 * firmware list and redraws its adapter.
 */
package com.ai.addxsettings.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.addx.model.response.AllFirewareResponse;
import com.ai.addxbase.ResultListener;

final class FirmwareListCallback implements ResultListener<AllFirewareResponse> {

    final ChooseFirmwareActivity activity;

    FirmwareListCallback(ChooseFirmwareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode, @Nullable String message) {
        activity.dismissLoadingDialog();
        activity.refreshView.onRefreshComplete();
    }

    @Override
    public void onSuccess(int code, @NonNull String message,
                          @Nullable AllFirewareResponse data) {
        activity.dismissLoadingDialog();
        activity.refreshView.onRefreshComplete();

        // A negative result code shows a toast with the code and message and leaves the current
        // list untouched.
        if (data.getResult() < 0) {
            Toaster.showShort("error code" + data.getResult() + "::::" + data.getMsg());
            return;
        }
        // Only a non-null list replaces the contents, so a payload without a list keeps the old
        // entries.
        if (data.getData() != null && data.getData().getList() != null) {
            activity.firmwareList.clear();
            activity.firmwareList.addAll(data.getData().getList());
            activity.adapter.notifyDataSetChanged();
        }
    }
}
