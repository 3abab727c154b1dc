/*
 * Handles the result of a request to remove one shared user from a device. On success it closes
 * the dialog it was given, drops that user from the activity's shareUsers list and refreshes the
 * adapter. On failure it only shows a short error toast, and the dialog stays open.
 */
package com.ai.addxsettings.ui.share;

import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.addx.model.SharedUserList;
import com.ai.addxbase.ResultListener;
import com.ai.addxsettings.R;

import util.ToastUtils;

final class RemoveShareCallback implements ResultListener<Object> {
    final DeviceSharedAdminActivity activity;
    final Dialog dialog;
    final SharedUserList.SharedUser item;

    @Override
    public void onSuccess(int i, @NonNull String str, @Nullable Object obj) {
        dialog.dismiss();
        activity.shareUsers.remove(item);
        activity.adapter.notifyDataSetChanged();
    }

    RemoveShareCallback(DeviceSharedAdminActivity deviceSharedAdminActivity, Dialog dialog, SharedUserList.SharedUser sharedUser) {
        activity = deviceSharedAdminActivity;
        this.dialog = dialog;
        item = sharedUser;
    }

    @Override
    public void onError(int i, @Nullable String str) {
        // The user stays in the list, so the screen still matches the last successful state.
        ToastUtils.showShort(R.string.other_error_with_code);
    }
}
