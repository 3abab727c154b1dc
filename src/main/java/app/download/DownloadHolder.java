/*
 * Wraps a progress callback so the queue controller can keep it weakly and push updates to it.
 */
package app.download;

import app.progress.DownloadProgressCallback;

public final class DownloadHolder {
    DownloadProgressCallback callback;

    public DownloadHolder(DownloadProgressCallback callback) {
        this.callback = callback;
    }


}
