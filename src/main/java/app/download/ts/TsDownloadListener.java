package app.download.ts;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

/**
 * Whole-file download events of a TsTask, passed on from FileDownloader: loading (pending, with
 * bytes so far and total), start, progress, then one of complete, paused or error.
 */
public abstract class TsDownloadListener {

    final FileDownloadListener listener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            onLoading(soFarBytes, totalBytes);
        }

        @Override
        protected void started(BaseDownloadTask task) {
            onStart();
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            onProgressUpdate(TsTask.of(task), soFarBytes, totalBytes);
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            onComplete(TsTask.of(task));
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            onPaused();
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            onError(TsTask.of(task), e);
        }

        @Override
        protected void warn(BaseDownloadTask task) {
        }
    };

    protected abstract void onStart();

    protected abstract void onPaused();

    protected abstract void onError(TsTask task, Throwable e);

    protected abstract void onProgressUpdate(TsTask task, long soFarBytes, long totalBytes);

    protected abstract void onLoading(long downSize, long totalSize);

    protected abstract void onComplete(TsTask task);
}
