/*
 * Handles the result of a record-list request for LibraryEventPlayActivity. The first success
 * hides the loading dialog, may show the empty view or set the notification record, and then has
 * the activity build its data; errors only hide the dialog and show a toast.
 */
package com.a4x.a4xlibrary.ui;

import util.ToastUtils;
import app.model.RecordPage;
import com.a4x.a4xlibrary.R;
import com.belvovia.common.utils.LogUtils;
import com.ai.addxbase.ResultListener;

import java.util.ArrayList;
import java.util.List;

final class FilterResponseCallback implements ResultListener<RecordPage> {
    final LibraryEventPlayActivity activity;
    /**
     * A one-element list shared with the caller that acts as a single-use token.
     */
    final List list;
    final int index;

    FilterResponseCallback(LibraryEventPlayActivity activity, ArrayList arrayList, int i) {
        this.activity = activity;
        this.list = arrayList;
        this.index = i;
    }

    @Override // com.ai.addxbase.ResultListener
    public void onSuccess(int code, String msg, RecordPage data) {
        this.activity.dismissLoadingDialog();
        List list = this.list;
        // Removing the token makes the size zero, so a later success with the same list only hides
        // the dialog.
        if (list.size() == 1) {
            LogUtils.i(this.activity.tag, "!!!filterResponse" + data.getList());
            list.remove(0);
            // An empty list shows the empty view, but a null list does not.
            if (data.getList() != null && data.getList().isEmpty()) {
                this.activity.setEmptyView();
            }
            // The record is set only when index is 0, and then it is always the first item of the
            // page.
            if (this.index == 0 && data.getList() != null && !data.getList().isEmpty()) {
                this.activity.notificationRecord = data.getList().get(this.index);
            }
            this.activity.initDataFor();
        }
    }

    @Override // com.ai.addxbase.ResultListener
    public void onError(int code, String msg) {
        this.activity.dismissLoadingDialog();
        // Code -2 gets its own timeout message; every other code gets the generic error.
        if (code == -2) {
            ToastUtils.showShort(R.string.sdvideo_timeout);
        } else {
            ToastUtils.showShort(R.string.sdvideo_error);
        }
    }
}
