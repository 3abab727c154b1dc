/*
 * Turns FileDownloader's listener into seven abstract hooks for TsTask downloads.
 * TsTask.setListener and TsBatchDownloader attach the listener field, so one callback may serve
 * many tasks at once. started, progress, completed and error pass the TsTask that wraps the task,
 * found with TsTask.of, so a subclass can tell the tasks apart. pending, paused and warn pass
 * nothing.
 */
package app.download.ts;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

/**
 * Events of TsTask downloads, passed on from FileDownloader: pending, started, progress in
 * bytes (so far, total), then one of completed, paused or error; warn when an equal task is
 * already running.
 */
public abstract class TsTaskCallback {

    final FileDownloadListener listener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            onPending();
        }

        @Override
        protected void started(BaseDownloadTask task) {
            onTsStarted(TsTask.of(task));
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // Byte counts stay int here, while TsDownloadCallback widens them to long.
            onTsProgress(TsTask.of(task), soFarBytes, totalBytes);
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            onTsCompleted(TsTask.of(task));
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            onTsPaused();
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            onTsError(TsTask.of(task), e);
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            // FileDownloader calls warn instead of starting when an equal task is already running.
            onWarn();
        }
    };

    protected abstract void onPending();

    protected abstract void onTsStarted(TsTask task);

    protected abstract void onTsProgress(TsTask task, int soFarBytes, int totalBytes);

    protected abstract void onTsCompleted(TsTask task);

    protected abstract void onTsPaused();

    protected abstract void onTsError(TsTask task, Throwable throwable);

    protected abstract void onWarn();
}
