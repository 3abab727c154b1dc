/*
 * Result listener for one filtered record query in a batch download, with one query for each
 * selected trace. Its LibraryFragment holds the shared progress counters and queue. A success adds
 * the returned records to the fragment's download queue and increments the done counter, and a
 * failure increments the fail counter. Once the done count alone reaches selectedTraceCount, the
 * queue goes to downloadInternal and the state is reset. If done plus failed reaches the total
 * first, only the reset runs. For example, with 3 traces, 2 successes and 1 failure, done never
 * reaches 3, so the sum of 3 triggers a reset and nothing is downloaded.
 */
package com.a4x.a4xlibrary.ui;

import app.model.RecordPage;
import com.a4x.a4xlibrary.model.response.RecordEventBean;
import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.request.FilterEntry;
import com.ai.addxbase.ResultListener;

final class FilterRecordCallback implements ResultListener<RecordPage> {
    final LibraryFragment fragment;
    final FilterEntry entry;
    /**
     * Used here only in the log lines.
     */
    final RecordEventBean bean;
    @Override
    public void onError(int code, String msg) {

                                    LogUtils.d(fragment.logTag,"getRecordByFilter-----onError--sn:"+entry.getSerialNumber()+"--getVideoEvent:"+bean.getVideoEventKey());
                                    fragment.downloadFailCount.incrementAndGet();
                                    // Both counts are read after the increment, so the callback
                                    // that completes the batch is the one that resets.
                                    int doneCount = fragment.downloadDoneCount.get();
                                    int failCount = fragment.downloadFailCount.get();
                                    int sum = doneCount + failCount;
                                    if (sum == fragment.selectedTraceCount) {
                                        LibraryFragment.resetDownloadState(fragment);
                                    }
    }

    @Override
    public void onSuccess(int code, String msg, RecordPage data) {

                                    LogUtils.d(fragment.logTag,"getRecordByFilter-----doOnNext--sn:"+entry.getSerialNumber()+"--getVideoEvent:"+bean.getVideoEventKey());
                                    // Locks on the fragment so appends from callbacks that finish
                                    // close together do not run into each other on the queue.
                                    synchronized (fragment) {
                                        // A null or empty page adds nothing but still counts as
                                        // done below.
                                        if (null != data && null != data.getList() && !data.getList().isEmpty()) {
                                            fragment.downloadQueue.addAll(data.getList());
                                        }
                                    }
                                    fragment.downloadDoneCount.incrementAndGet();
                                    // Reached only when every selected trace succeeded. If the
                                    // queue is still empty, the state is reset without a download.
                                    if (fragment.downloadDoneCount.get() ==  fragment.selectedTraceCount) {
                                        if (!fragment.downloadQueue.isEmpty()) {
                                            LibraryFragment.downloadInternal(fragment,fragment.downloadQueue);
                                        }
                                        LibraryFragment.resetDownloadState(fragment);
                                    } else {
                                        int doneCount = fragment.downloadDoneCount.get();
                                        int failCount = fragment.downloadFailCount.get();
                                        int sum = doneCount + failCount;
                                        if (sum == fragment.selectedTraceCount) {
                                            LibraryFragment.resetDownloadState(fragment);
                                        }
                                    }
    }

    FilterRecordCallback(LibraryFragment fragment, FilterEntry entry, RecordEventBean traceEntity) {
        this.fragment = fragment;
        this.entry = entry;
        this.bean = traceEntity;
    }
}
