/*
 * Receives the end of a batch download of selected records. Success clears the selection on the
 * fragment's displayed records and shows a success toast. Failure totals the batch given to the
 * constructor, reports it as an analytics event, and then shows a retry toast. Progress updates
 * are ignored.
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
import com.a4x.a4xlibrary.model.response.RecordEventBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class RecordDownloadListener implements ShareProgressListener {

    final LibraryFragment fragment;
    final ArrayList<RecordBean> records;

    RecordDownloadListener(LibraryFragment fragment, ArrayList<RecordBean> records) {
        this.fragment = fragment;
        this.records = records;
    }

    @Override
    public void onProgress(int progress, int tolal, float speed) {
    }

    @Override
    public void onFinish(boolean success, @Nullable List<String> paths, @Nullable ShareFinishCallback callback) {
        // The helper learns the outcome before any UI change, on both paths.
        DownloadHelper.getInstance().downloadCompleted(success);
        if (success) {
            for (RecordEventBean recordEventBean : fragment.records) {
                recordEventBean.setSelect(false);
            }
            fragment.refreshRecordAdapter();
            ToastUtils.showShort(R.string.record_success);
        } else {
            StringBuilder videosEvent = new StringBuilder();
            int videoDurationSum = 0;
            int videoSizeSum = 0;
            // Example: files of 1536 and 2048 bytes give a size sum of 3584, reported as "3KB"
            // after integer division; periods 4 and 6 give "10s".
            for (int i = 0; i < records.size(); i++) {
                RecordBean record = records.get(i);
                videoSizeSum += record.getFileSize();
                videoDurationSum += (int) record.getPeriod();
                // Each trace id is followed by a comma, so ids a and b give "a,b,".
                videosEvent.append(record.getTraceId()).append(",");
            }

            HashMap<String, Object> segmentation = BindDiscoverListener.get().getSegmentation(BindDiscoverListener.BindTrackReporter.libraryVideoListSelectedDownload);
            segmentation.put("video_duration_sum", videoDurationSum + "s");    //总时长
            segmentation.put("video_size_sum", videoSizeSum / 1024 + "KB");    //总大小
            segmentation.put("videoId", videosEvent.toString());
            segmentation.put("result", success);    //下载结果
            BindDiscoverListener.get().reportEvent(segmentation);
            ToastUtils.showShort(R.string.download_faild_and_try);
        }

    }
}
