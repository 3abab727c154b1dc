package app.download.ts;

import com.liulishuo.filedownloader.FileDownloader;

/**
 * Makes TsTasks on the process's FileDownloader.
 */
public class TsTaskFactory {
    private static final TsTaskFactory INSTANCE = new TsTaskFactory();

    protected TsTaskFactory() {
    }

    public static TsTaskFactory getImpl() {
        return INSTANCE;
    }

    public TsTask create(String url) {
        return new TsTask(FileDownloader.getImpl().create(url));
    }
}
