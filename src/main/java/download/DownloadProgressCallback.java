package download;

/**
 * app.progress.DownloadProgressCallback under the name the library's progress window uses.
 */
public interface DownloadProgressCallback extends app.progress.DownloadProgressCallback {
}
