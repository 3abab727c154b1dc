package app.download.ts;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadQueueSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a set of TsTasks together (in parallel) with one callback, on FileDownloader's queue set.
 */
public final class TsBatchDownloader {
    private final FileDownloadQueueSet queueSet;

    public TsBatchDownloader(TsTaskCallback callback) {
        queueSet = new FileDownloadQueueSet(callback.listener);
    }

    /** How many times each task is retried after a failure. */
    public TsBatchDownloader setAutoRetryTimes(int times) {
        queueSet.setAutoRetryTimes(times);
        return this;
    }

    public TsBatchDownloader downloadTogether(List<? extends TsTask> tasks) {
        List<BaseDownloadTask> list = new ArrayList<>(tasks.size());
        for (TsTask task : tasks) {
            list.add(task.task);
        }
        queueSet.downloadTogether(list);
        return this;
    }

    public void start() {
        queueSet.start();
    }
}
