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

    /** Removes the task's record and its downloaded file(s) at path. */
    public boolean clear(int id, String targetFilePath) {
        return FileDownloader.getImpl().clear(id, targetFilePath);
    }
}
