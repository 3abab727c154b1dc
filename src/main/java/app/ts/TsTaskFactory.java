/*
 * A single factory that creates a FileDownloader task for a URL on the process's downloader and
 * wraps it in a TsTask, whose setters then configure it.
 */
package app.ts;

import com.liulishuo.filedownloader.FileDownloader;

/**
 * Makes whole-file download tasks on the process's FileDownloader.
 */
public final class TsTaskFactory {
    private static final TsTaskFactory INSTANCE = new TsTaskFactory();

    private TsTaskFactory() {
    }

    public static TsTaskFactory getImpl() {
        return INSTANCE;
    }

    public TsTask create(String url) {
        return new TsTask(FileDownloader.getImpl().create(url));
    }
}
