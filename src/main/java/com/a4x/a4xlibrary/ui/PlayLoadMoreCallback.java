/*
 * Event-bus callback that asks the fragment for the next page of records, unless loading more has
 * been stopped. It ignores the payload.
 */
package com.a4x.a4xlibrary.ui;

import com.belvovia.common.utils.LogUtils;
import com.blankj.rxbus.RxBus;

class PlayLoadMoreCallback extends RxBus.Callback<Object> {
    final LibraryFragment fragment;
    @Override
    public void onEvent(Object json) {
        if (!fragment.isLoadingMoreStopped) {
            LogUtils.d(fragment.logTag,"PLAY_LOAD_MORE----------");
            // Requests the window one page past the current one. With pageIndex 2 and pageSize 20,
            // the bounds are 60 and 80, and the query uses the fragment's current day range.
            fragment.loadRecords((fragment.pageIndex + 1) * fragment.pageSize, (fragment.pageIndex + 2) * fragment.pageSize, fragment.currentDayRange());
        }
    }

    PlayLoadMoreCallback(LibraryFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
