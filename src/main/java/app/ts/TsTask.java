/*
 * Wraps a FileDownloader task in the Mp4Task base and narrows the chained setters to TsTask, so
 * calls can keep chaining TsTask methods.
 */
package app.ts;

import com.liulishuo.filedownloader.BaseDownloadTask;

import app.download.Mp4Download;

/**
 * A whole-file download task, made by app.ts.TsTaskFactory, reporting to an app.ts.TsTaskCallback.
 */
public class TsTask extends Mp4Download.Mp4Task {
    TsTask(BaseDownloadTask task) {
        super(task);
    }

    public TsTask setListener(TsTaskCallback callback) {
        // A null callback clears the listener; otherwise the callback's adapter listener receives
        // this task's events.
        task.setListener(callback == null ? null : callback.listener);
        return this;
    }

    @Override
    public TsTask setTag(Object tag) {
        super.setTag(tag);
        return this;
    }

    @Override
    public TsTask setPath(String path) {
        super.setPath(path);
        return this;
    }
}
