/*
 * Reports the outcome of a video download once sharing ends, as an analytics event built from the
 * first record of the batch, and shows a toast. Progress updates are ignored.
 */
package com.a4x.a4xlibrary.ui;

import util.ToastUtils;
import app.live.report.BindDiscoverListener;
import app.download.ShareProgressListener;
import app.download.ShareFinishCallback;
import app.download.DownloadHelper;
import androidx.annotation.Nullable;

import com.a4x.a4xlibrary.R;
import com.a4x.a4xlibrary.model.response.RecordBean;

import java.util.HashMap;
import java.util.List;

final class DownloadFinishListener implements ShareProgressListener {
    /**
     * The downloaded items, read as RecordBean; it may be null or empty, and then no event is
     * reported.
     */
    final List records;

    @Override // ShareProgressListener
    public void onProgress(int progress, int total, float percent) {
    }

    DownloadFinishListener(List list) {
        this.records = list;
    }

    @Override // ShareProgressListener
    public void onFinish(boolean isSuccess, @Nullable List<String> filePaths, @Nullable ShareFinishCallback callback) {
        // The helper is told the result before anything else, so this still happens when there are
        // no records to report.
        DownloadHelper.getInstance().downloadCompleted(isSuccess);
        List list = this.records;
        if (list != null && !list.isEmpty()) {
            // Only the first record describes the event, even when several were downloaded.
            HashMap segmentation = BindDiscoverListener.get()
                    .getSegmentation(BindDiscoverListener.BindTrackReporter.libraryVideoListVideoDownload);
            // The (int) cast drops any fraction of the period before the seconds suffix is added.
            segmentation.put("video_duration", ((int) ((RecordBean) this.records.get(0)).getPeriod()) + "s");
            segmentation.put("video_size", (((RecordBean) this.records.get(0)).getFileSize() / 1024) + "KB");
            segmentation.put("videoId", ((RecordBean) this.records.get(0)).getTraceId());
            segmentation.put("result", isSuccess);
            BindDiscoverListener.get().reportEvent(segmentation);
        }
        // The toast is shown whether or not an event was reported.
        if (!isSuccess) {
            ToastUtils.showShort(R.string.download_faild_and_try);
        } else {
            ToastUtils.showShort(R.string.record_success);
        }
    }
}
