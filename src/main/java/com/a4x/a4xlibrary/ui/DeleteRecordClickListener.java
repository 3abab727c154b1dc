/*
 * Deletes a set of records when its button is clicked. It sends recordIds to LibraryCore, then
 * uses the reply to decide whether to show a toast, dismiss the confirmation dialog, and report to
 * the callback with the stored target.
 */
package com.a4x.a4xlibrary.ui;

import util.ToastUtils;
import app.model.RemovedInfo;
import android.view.View;

import androidx.annotation.NonNull;

import com.a4x.a4xlibrary.LibraryCore;
import com.a4x.a4xlibrary.R;
import com.ai.addxbase.ResultListener;
import com.ai.addxbase.view.dialog.CommonCornerDialog;

import java.util.ArrayList;
import java.util.List;

final class DeleteRecordClickListener implements View.OnClickListener {
    final List recordIds;
    final CommonCornerDialog dialog;
    final BaseLibraryActivity.ResultCallback callback;
    final Object target;

    DeleteRecordClickListener(ArrayList recordIds, CommonCornerDialog dialog, PlayFinishCallback callback, RvEventRecordAdapter target) {
        this.recordIds = recordIds;
        this.dialog = dialog;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        LibraryCore.Companion.getSInstance().deleteRecord(this.recordIds, new ResultListener<RemovedInfo>() {
            @Override
            public void onSuccess(int code, @NonNull String msg, RemovedInfo removedInfo) {
                // A non-negative code with a body counts as an answer; a zero removed count keeps
                // the dialog open and shows a retry toast without calling the callback.
                if (code >= 0 && removedInfo != null) {
                    if (removedInfo.getRemoved() > 0) {
                        ToastUtils.showShort(R.string.delete_success);
                        dialog.dismiss();
                        // The callback gets true and the adapter passed in as target, only after
                        // the dialog is closed.
                        callback.callback(true, target);
                    } else {
                        ToastUtils.showShort(R.string.failed_to_delete_and_try);
                    }
                } else {
                    // A negative code or missing body closes the dialog silently: no toast and no
                    // callback.
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(int code, @NonNull String msg) {
                // A transport error reports false but leaves the dialog showing.
                callback.callback(false, target);
            }
        });
    }
}
