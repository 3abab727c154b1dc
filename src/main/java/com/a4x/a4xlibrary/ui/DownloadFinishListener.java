package com.a4x.a4xlibrary.ui;

import androidx.annotation.Nullable;

import com.a4x.a4xlibrary.R;
import com.a4x.a4xlibrary.model.response.RecordBean;

import java.util.HashMap;
import java.util.List;

/**
 * Reports download analytics and shows a result toast. Progress updates are ignored.
 */
final class DownloadFinishListener implements RecordDownload.ShareProgressListener {
    final List records;

    @Override // RecordDownload.ShareProgressListener
    public void onProgress(int progress, int total, float percent) {
    }

    DownloadFinishListener(List list) {
        this.records = list;
    }

    @Override // RecordDownload.ShareProgressListener
    public void onFinish(boolean isSuccess, @Nullable List<String> filePaths, @Nullable RecordDownload.ShareFinishCallback callback) {
        // The helper is told the download completed before anything else, even when there are no
        // records.
        RecordDownload.DownloadHelper.getInstance().downloadCompleted(isSuccess);
        List list = this.records;
        // Analytics run only for a non-empty list and describe only the first record.
        if (list != null && !list.isEmpty()) {
            HashMap segmentation = LibraryAnalytics.Reporter.get()
                    .getSegmentation(LibraryAnalytics.Reporter.EventType.VIDEO_DOWNLOAD);
            // The int cast drops any fractional part of the period before "s" is appended.
            segmentation.put("video_duration", ((int) ((RecordBean) this.records.get(0)).getPeriod()) + "s");
            segmentation.put("video_size", (((RecordBean) this.records.get(0)).getFileSize() / 1024) + "KB");
            segmentation.put("videoId", ((RecordBean) this.records.get(0)).getTraceId());
            // The same flag also picks the success or failure toast below.
            segmentation.put("result", isSuccess);
            LibraryAnalytics.Reporter.get().reportEvent(segmentation);
        }
        if (!isSuccess) {
            ToastHelper.Companion.showShort(R.string.download_faild_and_try);
        } else {
            ToastHelper.Companion.showShort(R.string.record_success);
        }
    }
}
