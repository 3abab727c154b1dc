package app.download;

import com.liulishuo.filedownloader.BaseDownloadTask;

/**
 * Whole-file (MP4) downloads: the task type and the callback base used for them. The tasks are
 * made by app.ts.TsTaskFactory and report through app.ts.TsTaskCallback.
 */
public final class Mp4Download {
    private Mp4Download() {
    }

    /** A whole-file download task. */
    public static class Mp4Task extends app.download.ts.TsTask {
        protected Mp4Task(BaseDownloadTask task) {
            super(task);
        }
    }

    /** Callback base for whole-file downloads. */
    public abstract static class Mp4DownloadAdapter extends app.ts.TsTaskCallback {
    }
}
