/*
 * Receives the share-user load result for DeviceSharedAdminActivity and ends the pull-to-refresh
 * state on both outcomes. On success with a non-null list, it replaces the adapter's data; on
 * error, it shows a generic toast. It reads the activity's package-private fields directly, and
 * the null checks cover a result that arrives before initData has run.
 */
package com.ai.addxsettings.ui.share;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.addx.model.SharedUserList;
import com.ai.addxbase.ResultListener;
import com.ai.addxsettings.R;

import util.ToastUtils;

import java.util.List;

final class ShareUserCallback implements ResultListener<List<SharedUserList.SharedUser>> {
   final DeviceSharedAdminActivity activity;
    ShareUserCallback(DeviceSharedAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode, @Nullable String error) {
        if (activity.listView != null) {
            activity.listView.onRefreshComplete();
        }
        // The error code and message are not shown to the user.
        ToastUtils.showShort(R.string.other_error_with_code);
    }

    @Override
    public void onSuccess(int errorCode, @NonNull String result, @Nullable List<SharedUserList.SharedUser> datas) {
        if (activity.listView != null) {
            activity.listView.onRefreshComplete();
        }
        // A null list leaves the current rows in place.
        if (datas != null && activity.adapter != null) {
            activity.adapter.replaceData(datas);
        }
    }
}
