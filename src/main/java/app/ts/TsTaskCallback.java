/*
 * Adapts FileDownloader's listener to abstract hooks. The package-private listener field is what
 * TsTask.setListener installs on a task, and each library event calls one hook. The int byte
 * counts are widened to long. pending passes no task, and paused and warn pass neither a task nor
 * counts.
 */
package app.ts;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import app.download.Mp4Download;
import app.download.ts.TsTask;

/**
 * Events of whole-file downloads, passed on from FileDownloader with byte counts as long:
 * pending, started, progress (current, total), then one of completed, paused or error; warn when
 * an equal task is already running.
 */
public abstract class TsTaskCallback {

    /**
     * One adapter exists per callback object, and every task given this callback reports through
     * it.
     */
    final FileDownloadListener listener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            onPending(soFarBytes, totalBytes);
        }

        @Override
        protected void started(BaseDownloadTask task) {
            onStarted(of(task));
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // Example: 1 MiB received of 4 MiB arrives as onProgress(task, 1048576, 4194304).
            onProgress(of(task), soFarBytes, totalBytes);
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            onCompleted(of(task));
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // The paused byte counts are dropped, so a subclass that needs them has to keep the
            // last onProgress values itself.
            onPaused();
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            onError(of(task), e);
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            onWarn();
        }
    };

    /**
     * Hooks that take a task get the object TsTask.of returns for the library task, cast to
     * Mp4Task.
     */
    private static Mp4Download.Mp4Task of(BaseDownloadTask task) {
        return (Mp4Download.Mp4Task) TsTask.of(task);
    }

    protected abstract void onPending(long current, long total);

    protected abstract void onStarted(Mp4Download.Mp4Task task);

    protected abstract void onProgress(Mp4Download.Mp4Task task, long current, long total);

    protected abstract void onCompleted(Mp4Download.Mp4Task task);

    protected abstract void onPaused();

    protected abstract void onError(Mp4Download.Mp4Task task, Throwable t);

    protected abstract void onWarn();
}
