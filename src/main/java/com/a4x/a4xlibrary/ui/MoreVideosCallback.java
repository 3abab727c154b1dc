/*
 * Receives the result of a "more videos" record-page request for one pager page. On success with a
 * non-empty list it refills that page's event adapter, consumes one filter entry, and then either
 * requests cloud VIP info or closes the loading dialog. On error it closes the dialog and shows a
 * toast.
 */
package com.a4x.a4xlibrary.ui;

import util.ToastUtils;
import app.model.RecordPage;

import com.a4x.a4xlibrary.R;
import com.belvovia.common.utils.LogUtils;
import com.ai.a4xstandarddesign.CustomerRecycleView;
import com.ai.addxbase.DeviceCacheManager;
import com.ai.addxbase.ResultListener;

import java.util.ArrayList;
import java.util.List;

final class MoreVideosCallback implements ResultListener<RecordPage> {
    final LibraryEventPlayActivity activity;
    final List list;
    final int position;

    @Override
    public void onError(int code, String msg) {
        int defaultPosition = LibraryEventPlayActivity.defaultPosition;
        this.activity.dismissLoadingDialog();
        // Code -2 selects the timeout message and any other code the generic error; the loading
        // dialog is dismissed first in both cases.
        if (code == -2) {
            ToastUtils.showShort(R.string.sdvideo_timeout);
        } else {
            ToastUtils.showShort(R.string.sdvideo_error);
        }
    }

    @Override
    public void onSuccess(int code, String msg, RecordPage filterResponse) {
        LogUtils.d(this.activity.tag, new Object[]{"more onSuccess code: " + code + " msg: " + msg + " listob: " + this.list.size() + " filterResponse: " + filterResponse.getTotal()});
        // An empty list leaves the page and filterEntryList untouched and only closes the dialog.
        if (!this.list.isEmpty()) {
            // The adapter is reached through the page view at position, then the
            // item_library_morevideo recycler inside it.
            RvEventRecordAdapter adapter = (RvEventRecordAdapter) ((CustomerRecycleView) this.activity.viewPagerAdapter.getViewByPos(this.position).findViewById(R.id.item_library_morevideo)).getRefreshableView().getAdapter();
            adapter.getData().clear();
            // A null list leaves the data empty after the clear, and setNewData then receives
            // null.
            if (filterResponse.getList() != null) {
                adapter.getData().addAll(filterResponse.getList());
            }
            adapter.setNewData(filterResponse.getList());
            adapter.notifyDataSetChanged();
            // Each successful refill removes the head of activity.filterEntryList, so that list
            // needs at least one entry here.
            this.activity.filterEntryList.remove(0);
            // Cloud VIP info is requested only when the first record has media type 2 and its
            // device, looked up by serial number in DeviceCacheManager, is cached and reports
            // admin; on that path this callback leaves the loading dialog open.
            if (filterResponse.getList() != null && !filterResponse.getList().isEmpty() && filterResponse.getList().get(0).getMediaType() == 2 && DeviceCacheManager.getInstance().get(filterResponse.getList().get(0).getSerialNumber()) != null && DeviceCacheManager.getInstance().get(filterResponse.getList().get(0).getSerialNumber()).isAdmin()) {
                LibraryEventPlayActivity.requestCloudVipInfo(this.activity, filterResponse.getList().get(0).getSerialNumber(), this.position);
            } else {
                this.activity.dismissLoadingDialog();
            }
        } else {
            this.activity.dismissLoadingDialog();
        }
    }

    MoreVideosCallback(LibraryEventPlayActivity activity, ArrayList list, int position) {
        this.activity = activity;
        this.list = list;
        this.position = position;
    }
}
