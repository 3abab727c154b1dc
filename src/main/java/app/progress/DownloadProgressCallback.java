package app.progress;

/**
 * Shows the progress of a batch download: item curr of total, at progress percent.
 */
public interface DownloadProgressCallback {
    void updateProgress(int curr, int total, int progress);

    void setShowProgress(Boolean showProgress);
}
