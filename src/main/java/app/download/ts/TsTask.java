package app.download.ts;

import com.liulishuo.filedownloader.BaseDownloadTask;

/**
 * One file download (a TS segment or a whole video), run by FileDownloader. Created by
 * TsTaskFactory; callbacks arrive through a TsTaskCallback.
 */
public class TsTask {
    /** Key under which the FileDownloader task keeps its TsTask. */
    static final int WRAPPER_KEY = 0x54735461;

    protected final BaseDownloadTask task;

    protected TsTask(BaseDownloadTask task) {
        this.task = task;
        task.setTag(WRAPPER_KEY, this);
    }

    /** The TsTask that wraps the given FileDownloader task. */
    public static TsTask of(BaseDownloadTask task) {
        return (TsTask) task.getTag(WRAPPER_KEY);
    }

    public String getUrl() {
        return task.getUrl();
    }

    public String getPath() {
        return task.getPath();
    }

    public TsTask setPath(String path) {
        task.setPath(path);
        return this;
    }

    public Object getTag() {
        return task.getTag();
    }

    public TsTask setTag(Object tag) {
        task.setTag(tag);
        return this;
    }

    public TsTask setListener(TsTaskCallback callback) {
        task.setListener(callback == null ? null : callback.listener);
        return this;
    }

    /** Same as the other setListener, for a single-file download listener. */
    public TsTask setListener(TsDownloadCallback callback) {
        task.setListener(callback == null ? null : callback.listener);
        return this;
    }

    public int getId() {
        return task.getId();
    }

    public String getTargetFilePath() {
        return task.getTargetFilePath();
    }

    public TsTask setAutoRetryTimes(int autoRetryTimes) {
        task.setAutoRetryTimes(autoRetryTimes);
        return this;
    }

    public int start() {
        return task.start();
    }

    public boolean pause() {
        return task.pause();
    }

    public boolean reuse() {
        return task.reuse();
    }

    public boolean isRunning() {
        return task.isRunning();
    }

    public boolean isResuming() {
        return task.isResuming();
    }

    /** FileDownloader's status byte (e.g. -1 error, -3 completed). */
    public byte getStatus() {
        return task.getStatus();
    }

    public boolean isUsing() {
        return task.isUsing();
    }
}
